package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.recognization;

/**
 * States of a recognizer run. StatusRecogListener moves through them and MessageStatusRecogListener
 * hands the current one to the screen's Handler in Message.arg1: the screens read STATUS_FINISHED
 * (final text in obj) and STATUS_ERROR.
 */
public interface IStatus {

    /** Idle: no run, or the last run has finished. */
    int STATUS_NONE = 2;

    /** The engine is ready and listening. */
    int STATUS_READY = 3;

    /** Speech has begun. */
    int STATUS_SPEAKING = 4;

    /** Speech has ended, the recording is being recognized. */
    int STATUS_RECOGNITION = 5;

    /** The final result has arrived. */
    int STATUS_FINISHED = 6;

    /** The run ended with a recognition error. */
    int STATUS_ERROR = 7;
}
