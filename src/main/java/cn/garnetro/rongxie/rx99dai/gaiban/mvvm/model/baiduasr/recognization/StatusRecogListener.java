package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization;

import android.util.Log;

/**
 * Recognizer callbacks, called by BaiduAsrRecognizerManager in the order of a run:
 * onAsrReady, onAsrBegin, onAsrEnd, then onAsrFinalResult or onAsrFinishError, then onAsrFinish.
 * Each callback records the state it leads to in {@link #status}.
 */
public class StatusRecogListener implements IStatus {

    private static final String TAG = "StatusRecogListener";

    /** The recognizer's current state, one of the IStatus codes. */
    protected int status = STATUS_NONE;

    public void onAsrReady() {
        status = STATUS_READY;
    }

    public void onAsrBegin() {
        status = STATUS_SPEAKING;
    }

    public void onAsrEnd() {
        status = STATUS_RECOGNITION;
    }

    /**
     * @param results the recognized candidates, best first
     */
    public void onAsrFinalResult(String[] results) {
        // The results are not used here; subclasses read them.
        status = STATUS_FINISHED;
    }

    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage) {
        Log.e(TAG, "asr error " + errorCode + "," + subErrorCode + ": " + descMessage);
        status = STATUS_ERROR;
    }

    /** The run is over (also after a cancel); the recognizer is idle again. */
    public void onAsrFinish() {
        // This follows onAsrFinishError, so STATUS_ERROR lasts only until this call. Read the
        // status in the error callback.
        status = STATUS_NONE;
    }
}
