package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.wakeup;

/**
 * The data of a wake-up event, handed to IWakeupListener.onSuccess and onError. Its callers only
 * pass it on.
 */
public class WakeUpResult {
}
