package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

/**
 * The answer to one message of the page: a handler calls it once with the data that goes back to
 * the page's callback.
 */
public interface CallBackFunction {

    /**
     * Runs in the page on the main thread; null data leaves responseData out.
     */
    void onCallBack(String data);
}
