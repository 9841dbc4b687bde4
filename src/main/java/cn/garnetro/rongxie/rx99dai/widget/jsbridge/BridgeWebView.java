package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.garnetro.rongxie.rx99dai.widget.webview.WebLinks;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * A WebView with JavaScript on that reports its page events to a {@link Listener} and exchanges
 * messages with its page through a JS bridge.
 *
 * <p>The bridge opens with {@link #setDefaultHandler}: from the next page load on, the page has
 * the object {@code window.jsBridge}. Messages are JSON texts:
 * <pre>
 * page -> app   window.jsBridge.postMessage('{"data":"{\"id\":\"12\"}","callbackId":"cb_1"}')
 *               data        the message; a string, an object or array is passed on as its JSON text
 *               callbackId  optional; given, the handler's answer is sent back to the page
 * app -> page   window.onJsBridgeMessage('{"responseId":"cb_1","responseData":"..."}')
 *               the page defines this function; responseId is the callbackId of its message
 * </pre>
 * A message arrives on a WebView thread and is handed to the {@link DefaultHandler} on the main
 * thread; answers are run in the page on the main thread.
 */
public class BridgeWebView extends WebView {

    private static final String TAG = "BridgeWebView";

    /**
     * Name of the bridge object in the page.
     */
    private static final String BRIDGE_NAME = "jsBridge";
    /**
     * The page function that receives the answers.
     */
    private static final String PAGE_RECEIVER = "window.onJsBridgeMessage";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DefaultHandler defaultHandler;
    private Listener listener;
    private WeakReference<Activity> activityRef;

    public BridgeWebView(Context context) {
        super(context);
        setUp();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    private void setUp() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new BridgeWebViewClient());
        setWebChromeClient(new BridgeChromeClient());
    }

    /**
     * @param activity opens the links the WebView cannot load itself (tel:, app schemes)
     * @param listener gets the page events
     */
    public void init(Activity activity, Listener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    /**
     * Opens the bridge: the page's messages go to this handler.
     */
    public void setDefaultHandler(DefaultHandler handler) {
        if (defaultHandler == null) {
            addJavascriptInterface(new PageMessages(), BRIDGE_NAME);
        }
        defaultHandler = handler;
    }

    /**
     * Called with the loading progress of the page, 0 to 100.
     */
    protected void onLoadProgress(int progress) {
    }

    private void dispatch(String message) {
        DefaultHandler handler = defaultHandler;
        if (handler == null) {
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException e) {
            Log.w(TAG, "not a bridge message: " + message);
            return;
        }
        Object data = json.opt("data");
        String callbackId = json.isNull("callbackId") ? null : json.optString("callbackId");
        handler.handler(data == null || data == JSONObject.NULL ? null : data.toString(),
                callbackId == null ? null : responseData -> respond(callbackId, responseData));
    }

    private void respond(String callbackId, String responseData) {
        JSONObject response = new JSONObject();
        try {
            response.put("responseId", callbackId);
            response.put("responseData", responseData);
        } catch (JSONException e) {
            // only thrown for a null name
            return;
        }
        // loadUrl percent-decodes a javascript: URL, so each percent sign goes as %25 and reaches the
        // page as it was
        String script = "javascript:" + PAGE_RECEIVER + "("
                + JSONObject.quote(response.toString()).replace("%", "%25") + ");";
        mainHandler.post(() -> loadUrl(script));
    }

    /**
     * The object the page calls as window.jsBridge; it is called on a WebView thread.
     */
    private class PageMessages {

        @JavascriptInterface
        public void postMessage(String message) {
            mainHandler.post(() -> dispatch(message));
        }
    }

    private class BridgeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (URLUtil.isValidUrl(url)) {
                return false;
            }
            WebLinks.openOutside(activityRef, url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (listener != null) {
                listener.onPageFinished(view, url);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            if (listener != null) {
                listener.onPageUpdate(view, url, isReload);
            }
        }
    }

    private class BridgeChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            onLoadProgress(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (listener == null) {
                return super.onJsAlert(view, url, message, result);
            }
            listener.onJsAlert(view, url, message, result);
            // the listener shows the message its own way; the page goes on at once
            result.confirm();
            return true;
        }
    }

    /**
     * Page events of a {@link BridgeWebView}.
     */
    public interface Listener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        /**
         * The page's address entered the history; isReload when the page was reloaded.
         */
        void onPageUpdate(WebView view, String url, boolean isReload);

        /**
         * A JavaScript alert of the page; the page goes on once this returns.
         */
        void onJsAlert(WebView view, String url, String message, JsResult result);
    }
}
