package cn.garnetro.rongxie.rx99dai.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Tencent's X5 WebView (the system WebView where no X5 core is installed) with JavaScript on,
 * page events reported to a {@link Listener}, and a thin progress line along its top edge while a
 * page loads.
 */
public class X5CoreWebView extends WebView {

    private ProgressLine progressLine;
    private Listener listener;
    private WeakReference<Activity> activityRef;

    public X5CoreWebView(Context context) {
        super(context);
        setUp(context);
    }

    public X5CoreWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    private void setUp(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new X5WebViewClient());
        setWebChromeClient(new X5ChromeClient());

        progressLine = new ProgressLine(context);
        // Gravity.TOP keeps the line on the top edge, full width and 3dp high.
        addView(progressLine, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                progressLine.getLineHeight(), Gravity.TOP));
    }

    /**
     * @param activity opens the links the WebView cannot load itself (tel:, app schemes)
     * @param listener gets the page events
     */
    public void setListener(Activity activity, Listener listener) {
        // Held weakly so the WebView does not keep the activity alive; once it is gone, outside
        // links open nothing.
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    /**
     * Shows the progress line while pages load (the default) or never.
     */
    public void setShowProgressbar(boolean show) {
        progressLine.setShown(show);
    }

    /**
     * The page is drawn by the inner view of the X5 WebView, so its scroll bars are set there too.
     */
    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        super.setHorizontalScrollBarEnabled(enabled);
        // getView() may return null or this view itself; only a distinct inner view is set as
        // well.
        View page = getView();
        if (page != null && page != this) {
            page.setHorizontalScrollBarEnabled(enabled);
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
        View page = getView();
        if (page != null && page != this) {
            page.setVerticalScrollBarEnabled(enabled);
        }
    }

    private class X5WebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Valid URLs load in the WebView. Others are handed to another app, and returning true
            // keeps the WebView from trying them.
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
                listener.onPageStarted(view, url, favicon);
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
                listener.onVisitedHistoryUpdated(view, url, isReload);
            }
        }
    }

    private class X5ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress reaching 100 hides the line again.
            progressLine.onProgress(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // With no listener the default alert handling applies.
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
     * Page events of an {@link X5CoreWebView}.
     */
    public interface Listener {

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        /**
         * The page's address entered the history; isReload when the page was reloaded.
         */
        void onVisitedHistoryUpdated(WebView view, String url, boolean isReload);

        /**
         * A JavaScript alert of the page; the page goes on once this returns.
         */
        void onJsAlert(WebView view, String url, String message, JsResult result);
    }
}
