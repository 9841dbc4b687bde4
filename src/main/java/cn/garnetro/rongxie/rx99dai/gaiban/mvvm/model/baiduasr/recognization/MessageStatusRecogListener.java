package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization;

import android.os.Handler;
import android.os.Message;

/**
 * Passes every recognizer event on to a Handler: the message's what and arg1 are the status the
 * event leads to, obj is the final text (STATUS_FINISHED) or a description of the event.
 */
public class MessageStatusRecogListener extends StatusRecogListener {

    private Handler handler;

    public MessageStatusRecogListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAsrReady() {
        // super runs first in every override because sendStatusMessage reads the status it sets.
        super.onAsrReady();
        sendStatusMessage("引擎就绪，可以开始说话");
    }

    @Override
    public void onAsrBegin() {
        super.onAsrBegin();
        sendStatusMessage("检测到开始说话");
    }

    @Override
    public void onAsrEnd() {
        super.onAsrEnd();
        sendStatusMessage("检测到说话结束");
    }

    @Override
    public void onAsrFinalResult(String[] results) {
        super.onAsrFinalResult(results);
        // The text sent is the first, best candidate.
        sendStatusMessage(results[0]);
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage) {
        super.onAsrFinishError(errorCode, subErrorCode, descMessage);
        sendStatusMessage("识别错误，错误码：" + errorCode + "," + subErrorCode + "；" + descMessage);
    }

    @Override
    public void onAsrFinish() {
        super.onAsrFinish();
        sendStatusMessage("识别结束");
    }

    private void sendStatusMessage(String text) {
        // what and arg1 both carry the status. The message is handled on the handler's thread.
        Message msg = handler.obtainMessage(status, status, 0, text);
        handler.sendMessage(msg);
    }
}
