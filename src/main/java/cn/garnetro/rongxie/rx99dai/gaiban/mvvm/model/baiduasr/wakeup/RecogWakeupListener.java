/*
 * Wake-up listener that runs the inherited success handling and then posts a message with what
 * code 7001 to the Handler given at construction.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.wakeup;

import android.os.Handler;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.IStatus;

public class RecogWakeupListener extends SimpleWakeupListener implements IStatus {

    private static final String LOG_TAG = "RecogWakeupListener";
    private android.os.Handler handler;

    public RecogWakeupListener(Handler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onSuccess(String word, WakeUpResult result) {
        super.onSuccess(word, result);
        // The message is queued on the handler's Looper, so whatever reacts to it runs on that
        // thread, not on the callback thread.
        this.handler.sendMessage(handler.obtainMessage(7001));
    }
}
