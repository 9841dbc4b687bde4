/*
 * Shows a credit card application page in a web view: initData reads a title and a URL from the
 * launching intent, puts the title in the title bar and loads the URL. Lifecycle and
 * activity-result calls are passed on to the web view, and back navigation walks its history
 * before the activity closes. Downloads the page requests are handed to another app through a view
 * intent once the storage permission is granted.
 */
package cn.garnetro.rongxie.rx99dai.activity.creditcard;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.AdvancedWebView;

import com.jaeger.library.StatusBarUtil;

/**
 * 申请信用卡界面
 */
public class CreditCardApplyActivity extends BaseActivity implements AdvancedWebView.Listener {

    /**
     * Bound in initViews and null until then, so every later use relies on initViews having run
     * first.
     */
    ImageView backButton;
    TextView titleView;
    AdvancedWebView webView;

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleView = (TextView) findView(R.id.tv_titlebar_title);
        webView = (AdvancedWebView) findView(R.id.webView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xky_apply;
    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // These two keys are the ones CreditDetailActivity puts when its apply button is tapped.
        String xinyong_title = intent.getStringExtra("creditcard.TITLE");
        String xinyong_url = intent.getStringExtra("creditcard.URL");
        titleView.setText(xinyong_title);
        // The listener is set before loadUrl, so callbacks from the first load already reach this
        // activity.
        webView.setListener(this, this);
        webView.loadUrl(xinyong_url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The web view is paused before super.onPause, the mirror of onResume, where it resumes
        // after super.onResume.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes on to the web view as well, whatever its request code.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When webView.onBackPressed returns false, the press is consumed here and the activity
        // stays open; only a true result lets super handle it.
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favIcon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String filename) {
        // The storage permission is requested first, and the subscriber runs with the user's
        // answer.
        permissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // URLs with this prefix are dropped with no message; any other URL goes
                        // out in an ACTION_VIEW intent so another app handles it.
                        if (url.startsWith("http://180.153.")) {
                            return;
                        } else {
                            new IntentUtils.Builder(context)
                                    .setAction(Intent.ACTION_VIEW)
                                    .setData(Uri.parse(url))
                                    .build()
                                    .startActivity(false);
                        }
                    } else {
                        // On denial the user only gets a toast and nothing is opened.
                        ToastUtils.showBottomToast("权限被拒绝了,无法进行下载!");
                    }
                });
    }

    @Override
    protected void initListeners() {
        // The title-bar back icon closes the activity at once, without stepping through web
        // history.
        RxViewUtils.onViewClick(backButton, o -> closeActivity());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history when it can. Otherwise back closes the activity, and the
        // key event still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
        // Before this the decor view's children are removed, which detaches the web view from the
        // window; then the reference is dropped.
        webView = null;
    }
}
