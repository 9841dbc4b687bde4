package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

/**
 * Click callback with no arguments, used by the throttled and network-checked helpers.
 */
public interface ViewClicklistener {
    void onClick();
}
