/*
 * Callbacks through which a wake-word engine reports a detected word with its result, a stop, an
 * error with code, message and result, and raw audio as a slice of a byte array.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.baiduasr.wakeup;

public interface IWakeupListener {
   void onSuccess(String word, WakeUpResult result);

   void onStop();

   void onError(int errorCode, String errorMessge, WakeUpResult result);

   void onAudioData(byte[] data, int offset, int length);
}
