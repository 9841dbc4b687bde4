package cn.garnetro.rongxie.rx99dai.widget.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;

import java.lang.ref.WeakReference;

/**
 * A WebView for whole pages: JavaScript and storage on, page events, downloads and links it cannot
 * load reported to a {@link Listener}, JS alerts to a {@link JsAlertLister}, file choosers of the
 * page answered through the activity ({@link #onActivityResult}), and a thin progress line along
 * its top edge while a page loads.
 *
 * <p>With a jump code set, a {@link ShouldOverrideListener} and interception on
 * ({@link #setInterceptUrl}), the links the page opens are handed to that listener instead of
 * being loaded here (the screen of jump code "444" opens each as a new page).
 */
public class AdvancedWebView extends WebView {

    /**
     * Request code of the file chooser the page opens.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    private ProgressLine progressLine;
    private boolean geolocationEnabled;
    private boolean interceptUrl;
    private String jumpcode;
    /**
     * All three setters share this one reference, so the activity passed last is the one that
     * opens file choosers. Being weak, it does not keep the activity alive.
     */
    private WeakReference<Activity> activityRef;
    private Listener listener;
    private JsAlertLister jsAlertListener;
    private ShouldOverrideListener shouldOverrideListener;
    /**
     * Set only while a page's file chooser is open and cleared once its result is handed on, so no
     * result reaches the same callback twice.
     */
    private ValueCallback<Uri[]> fileCallback;

    public AdvancedWebView(Context context) {
        super(context);
        setUp(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    private void setUp(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        setWebViewClient(new AdvancedWebViewClient());
        setWebChromeClient(new AdvancedChromeClient());
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (listener != null) {
                listener.onDownloadRequested(url, userAgent, contentDisposition, contentLength, mimetype,
                        URLUtil.guessFileName(url, contentDisposition, mimetype));
            }
        });

        // WebView lays its children out with AbsoluteLayout params; x and y of 0 pin the line to
        // the top-left corner across the full width.
        progressLine = new ProgressLine(context);
        addView(progressLine, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                progressLine.getLineHeight(), 0, 0));
    }

    /**
     * @param activity opens the file choosers of the page; its results come back through
     *                 {@link #onActivityResult}
     */
    public void setListener(Activity activity, Listener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    public void setJsAlertListener(Activity activity, JsAlertLister jsAlertListener) {
        this.activityRef = new WeakReference<>(activity);
        this.jsAlertListener = jsAlertListener;
    }

    public void setShouldOverrideListener(Activity activity, ShouldOverrideListener shouldOverrideListener) {
        this.activityRef = new WeakReference<>(activity);
        this.shouldOverrideListener = shouldOverrideListener;
    }

    /**
     * The code of the tool entry the page was opened for; with one set, links may be handed to
     * the {@link ShouldOverrideListener}.
     */
    public void setJumpcode(String jumpcode) {
        this.jumpcode = jumpcode;
    }

    /**
     * Whether the links the page opens go to the {@link ShouldOverrideListener} (off until set).
     */
    public void setInterceptUrl(boolean interceptUrl) {
        this.interceptUrl = interceptUrl;
    }

    /**
     * Shows the progress line while pages load (the default) or never.
     */
    public void setShowProgressbar(boolean show) {
        progressLine.setShown(show);
    }

    /**
     * Lets pages ask for the position; they get it without a prompt when enabled.
     */
    public void setGeolocationEnabled(boolean enabled) {
        // The same flag also answers the page's position prompts in the chrome client.
        geolocationEnabled = enabled;
        getSettings().setGeolocationEnabled(enabled);
    }

    /**
     * Lets https pages load http resources.
     */
    public void setMixedContentAllowed(boolean allowed) {
        // Below Lollipop nothing is set and the platform's default mixed-content behaviour stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(allowed
                    ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Below Lollipop the call is skipped and third-party cookies keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
        }
    }

    /**
     * Hands the result of the page's file chooser to the page; other results are left alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, and results arriving with no chooser open, are left for the caller.
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileCallback == null) {
            return;
        }
        // Below Lollipop files stays null, so the page is told nothing was chosen. parseResult
        // also gives null on a cancelled chooser.
        Uri[] files = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            files = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
        }
        fileCallback.onReceiveValue(files);
        // Cleared so the next chooser starts from a clean state.
        fileCallback = null;
    }

    /**
     * Goes one page back when there is one.
     *
     * @return true when there was no page to go back to, so the activity may handle back
     */
    public boolean onBackPressed() {
        // Returns false after going back, so the caller must not also finish the screen.
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    private class AdvancedWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Invalid URLs are always consumed, even with no listener, so the WebView never tries
            // to load them.
            if (!URLUtil.isValidUrl(url)) {
                // tel:, app schemes: the WebView cannot load these
                if (listener != null) {
                    listener.onExternalPageRequest(url);
                }
                return true;
            }
            // All three must hold; otherwise the link loads here. Returning true keeps the WebView
            // from loading it.
            if (interceptUrl && jumpcode != null && shouldOverrideListener != null) {
                shouldOverrideListener.shouldOverrideUrl(view, url);
                return true;
            }
            return false;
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
                listener.onPageFinished(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (listener != null) {
                listener.onPageError(errorCode, description, failingUrl);
            }
        }
    }

    private class AdvancedChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressLine.onProgress(newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (jsAlertListener == null) {
                // With no listener the WebView's default alert handling applies.
                return super.onJsAlert(view, url, message, result);
            }
            jsAlertListener.onJsAlert(view, url, message, result);
            // the listener shows the message its own way; the page goes on at once
            result.confirm();
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The last argument, false, means the answer is not remembered, so each request is
            // answered from the current flag.
            callback.invoke(origin, geolocationEnabled, false);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            Activity activity = activityRef == null ? null : activityRef.get();
            if (activity == null) {
                // False tells the WebView no chooser was shown when the activity is gone.
                return false;
            }
            // Stored before starting the chooser and cleared again if no app takes the intent, so
            // no stale callback remains.
            fileCallback = filePathCallback;
            try {
                activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_PICKER);
            } catch (ActivityNotFoundException e) {
                fileCallback = null;
                return false;
            }
            return true;
        }
    }

    /**
     * Page events of an {@link AdvancedWebView}.
     */
    public interface Listener {

        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        /**
         * The page links to a file; filename is the name suggested for it.
         */
        void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength,
                                 String mimetype, String filename);

        /**
         * The page opens a link the WebView cannot load (tel:, app schemes).
         */
        void onExternalPageRequest(String url);
    }

    /**
     * JavaScript alerts of the page; the page goes on once this returns.
     */
    public interface JsAlertLister {

        void onJsAlert(WebView view, String url, String message, JsResult result);
    }

    /**
     * Gets the links the page opens while interception is on.
     */
    public interface ShouldOverrideListener {

        void shouldOverrideUrl(WebView view, String url);
    }
}
