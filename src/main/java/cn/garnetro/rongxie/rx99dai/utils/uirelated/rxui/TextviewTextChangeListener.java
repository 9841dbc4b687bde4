package cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui;

/**
 * Gets the changed text as a String, after the delay.
 */
public interface TextviewTextChangeListener {
    void onTextChanged(String string);
}
