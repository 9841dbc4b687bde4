package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization.StatusRecogListener;

/**
 * The account book's speech recognizer ("语音录入"), used press-to-talk: start() when the button is
 * held, stop() when it is let go, cancel() to drop the recording.
 *
 * Stand-in: the Baidu speech SDK (microphone recording plus Baidu's remote recognition service) is
 * not part of this build. This recognizer records nothing. It answers through the listener's
 * callbacks in the order the SDK does, always on the main thread:
 * start() -> onAsrReady, onAsrBegin; stop() -> onAsrEnd, onAsrFinalResult with the text set for the
 * run, onAsrFinish. The text is the system property "asr.result" (e.g. -Dasr.result=午饭 30元), read
 * at start(); without it nothing is "said": start() -> onAsrReady; stop() -> onAsrFinishError
 * (no speech), onAsrFinish. cancel() ends a run with onAsrFinish and no result; after release() no
 * callback of the run arrives.
 */
public class BaiduAsrRecognizerManager {

    private static final String TAG = "BaiduAsrRecognizer";

    /** System property with the text the stand-in recognizes. */
    private static final String RESULT_PROPERTY = "asr.result";

    /** Error code and sub code of a run without speech (no recognition result). */
    private static final int ERROR_NO_MATCH = 7;
    private static final int ERROR_NO_MATCH_SUB = 7001;

    /**
     * Callbacks are always posted, even from the main thread. The listener therefore never runs
     * inside start, stop or cancel, and sees any state the caller sets right after the call.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final StatusRecogListener listener;

    /** Counts the runs; a posted callback whose run is no longer current is dropped. */
    private int runId;

    /** A run is going on (started, not yet finished, cancelled or released). */
    private boolean running;

    /** The running run still records, i.e. stop() has not been called yet. */
    private boolean recording;

    /** What is "said" in the running run, null for no speech. */
    private String speech;

    public BaiduAsrRecognizerManager(Context context, StatusRecogListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a run with the given SDK parameters; a run still going on is cancelled first.
     */
    public void start(Map<String, Object> params) {
        // cancel() posts an onAsrFinish, but start() advances runId again below, so that finish is
        // dropped. The old run ends without onAsrFinish.
        if (running) {
            cancel();
        }
        Log.i(TAG, "asr.start " + params);
        // The property is read at every start, so a new value takes effect on the next run.
        String text = System.getProperty(RESULT_PROPERTY);
        // A blank or whitespace-only value counts as no speech. Other text is passed on untrimmed.
        speech = text == null || text.trim().isEmpty() ? null : text;
        running = true;
        recording = true;
        // This copy keeps the queued callbacks on this run's text.
        final String said = speech;
        // Advancing the id makes any callbacks still queued from earlier runs stale.
        post(++runId, () -> {
            listener.onAsrReady();
            if (said != null) {
                listener.onAsrBegin();
            }
        });
    }

    /**
     * Stops recording; the run then ends with its result or error.
     */
    public void stop() {
        // Without a run, or on a second stop(), nothing is posted.
        if (!recording) {
            return;
        }
        recording = false;
        final String said = speech;
        // The id is not advanced. A cancel, release or new start before this runs drops the
        // result.
        post(runId, () -> {
            if (said != null) {
                listener.onAsrEnd();
                listener.onAsrFinalResult(new String[]{said});
            } else {
                listener.onAsrFinishError(ERROR_NO_MATCH, ERROR_NO_MATCH_SUB, "no speech");
            }
            // running stays true until here. A start() between stop() and this callback cancels
            // the run, and this result is dropped.
            running = false;
            listener.onAsrFinish();
        });
    }

    /**
     * Drops the running run without a result.
     */
    public void cancel() {
        if (!running) {
            return;
        }
        running = false;
        recording = false;
        // A new id drops the run's queued ready or result callbacks, so only onAsrFinish arrives.
        post(++runId, listener::onAsrFinish);
    }

    /**
     * Ends the recognizer: the running run is dropped and no further callback arrives.
     */
    public void release() {
        // Advancing the id makes every queued callback stale, and nothing new is posted.
        runId++;
        running = false;
        recording = false;
    }

    private void post(final int id, final Runnable callbacks) {
        mainHandler.post(() -> {
            if (id == runId) {
                callbacks.run();
            }
        });
    }
}
