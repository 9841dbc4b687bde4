package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.wakeup;

import android.util.Log;

/**
 * Wake-up listener that logs each event; subclasses add what the app does on a wake-up.
 */
public class SimpleWakeupListener implements IWakeupListener {

    private static final String TAG = "SimpleWakeupListener";

    /**
     * This only logs. A subclass can call super to keep the log line.
     */
    @Override
    public void onSuccess(String word, WakeUpResult result) {
        Log.i(TAG, "唤醒成功，唤醒词：" + word);
    }

    @Override
    public void onStop() {
        Log.i(TAG, "唤醒词识别结束");
    }

    @Override
    public void onError(int errorCode, String errorMessge, WakeUpResult result) {
        Log.e(TAG, "唤醒错误：" + errorCode + "；" + errorMessge);
    }

    /**
     * Audio chunks are dropped here. A subclass that needs them overrides this.
     */
    @Override
    public void onAudioData(byte[] data, int offset, int length) {
    }
}
