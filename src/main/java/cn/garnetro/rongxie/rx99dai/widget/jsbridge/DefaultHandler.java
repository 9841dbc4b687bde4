package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

/**
 * Receives the messages the page sends through the bridge (see {@link BridgeWebView} for the
 * format). On its own it only acknowledges a message: when the page asked for an answer, its
 * callback gets an empty string. Screens override {@link #handler} to act on the data.
 */
public class DefaultHandler {

    /**
     * @param data     the message's data, as the page sent it
     * @param function answers the page's callback; null when the page asked for no answer
     */
    public void handler(String data, CallBackFunction function) {
        // When the page gave a callbackId, its callback gets an empty responseData.
        if (function != null) {
            function.onCallBack("");
        }
    }
}
