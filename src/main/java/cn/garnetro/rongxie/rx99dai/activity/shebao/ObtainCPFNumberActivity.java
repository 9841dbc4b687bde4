/*
 * Shows a web page whose address arrives in the intent extras under "findpwd". A loading dialog
 * stays up until a page finishes loading. The title-bar back icon and the hardware back key both
 * step back through the page history first, and close the activity only when none is left. The
 * WebView is paused and resumed with the activity.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;

public class ObtainCPFNumberActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private BridgeWebView webView;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_obtain_cpfnumber;
    }

    @Override
    protected void initViews() {
        // The dialog opened here is closed by onPageFinished, which also runs for later pages and
        // just hides it again.
        showMessageDialog("加载中...");
        getView(R.id.tv_titlebar_title).setVisibility(View.GONE);
        backButton = (ImageView) getView(R.id.iv_back);
        webView = (BridgeWebView) findViewById(R.id.wv_gongjijin_accounts);
    }

    @Override
    protected void initData() {
        // 地址传参
        url = getIntent().getExtras().getString("findpwd");
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog is hidden before the base callback runs, on every finished page
                // including redirects.
                hideDialog();
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    closeActivity();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // The back key with no page history left closes the activity; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check guards the resume and pause forwarding in case they run when no WebView
        // is held.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void releaseResources() {
        if (webView != null) {
            ((ViewGroup) getWindow().getDecorView()).removeView(webView);
        }
    }
}
