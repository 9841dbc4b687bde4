/*
 * Hosts a loan page in a web view, taking the URL and an optional title from the intent. It keeps
 * currentUrl in step with each page that starts loading, and a lazily built popup menu uses that
 * URL to reload the page or hand it to an outside browser. JavaScript alerts from the page show in
 * one reused MaterialDialog. Downloads go to another app through a view intent after the storage
 * permission is granted, and back navigation walks the web history before the activity closes.
 */
package cn.garnetro.rongxie.rx99dai.activity.currentloan;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.AdvancedWebView;

import com.orhanobut.logger.Logger;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * 贷款页面界面
 */

public class ShenqingDaikuanActivity extends BaseActivity implements AdvancedWebView.JsAlertLister, AdvancedWebView.Listener {

    ImageView backButton;
    TextView titleView;
    AdvancedWebView webView;
    ImageView browserButton;
    AppCompatImageView finishButton;
    /**
     * Starts as the intent URL and is replaced in onPageStarted, so it follows redirects and links
     * opened inside the page.
     */
    private String currentUrl;//当前页面链接
    /**
     * Built on the first showMenu call and reused after that.
     */
    private PopupWindow menuPopup;
    /**
     * Created by the first JavaScript alert; later alerts only change its message.
     */
    private MaterialDialog alertDialog;

    @Override
    protected void initViews() {
        backButton = (ImageView) findView(R.id.iv_back);
        titleView = (TextView) findView(R.id.tv_titlebar_title);
        webView = (AdvancedWebView) findView(R.id.wb_details);
        browserButton = (ImageView) findView(R.id.tv_liulanqi);
        finishButton = (AppCompatImageView) findView(R.id.tv_finish);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daikuanye;
    }

    @Override
    protected void initData() {
        finishButton.setVisibility(View.VISIBLE);
        browserButton.setVisibility(View.VISIBLE);
        Intent bundle = getIntent();
        String title = bundle.getStringExtra("view.Title");
        String url = bundle.getStringExtra("loan.URL");
        currentUrl = url;
        // With no title extra, the title bar keeps whatever text the layout gives it.
        if (null != title) {
            titleView.setText(title);
        }

        webView.setListener((Activity) this, (AdvancedWebView.Listener) this);
        webView.setJsAlertListener((Activity) this, (AdvancedWebView.JsAlertLister) this);

        // These settings are applied before loadUrl, so they are in place when the first page
        // starts loading.
        webView.setGeolocationEnabled(true);
        webView.setMixedContentAllowed(true);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.loadUrl(url);
        // 默认隐藏软键盘,弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception the web view throws while handling the result is logged and swallowed, so
        // the activity keeps running.
        try {
            webView.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.d("shenqingdaikuan ui mWebView.onActivityResult e : " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if (!webView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favIcon) {
        currentUrl = url;
    }

    @Override
    public void onPageFinished(String url) {
        // The page's own title replaces the bar text only when the intent carries this extra; its
        // value is never used, only whether it is present. webView is checked because
        // releaseResources sets it to null.
        String toolName = getIntent().getStringExtra("gongju.read.TITLE");
        if (null != toolName && null != webView) {
            String title = webView.getTitle();
            if (title != null) {
                titleView.setText(title);
            }
        }
    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, long contentLength, String mimetype, String filename) {
        permissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // URLs with this prefix are dropped silently; others are opened by another
                        // app.
                        if (url.startsWith("http://180.153.")) {
                            return;
                        } else {
                            try {
                                new IntentUtils.Builder(context)
                                        .setAction(Intent.ACTION_VIEW)
                                        .setData(Uri.parse(url))
                                        .build()
                                        .startActivity(false);
                            } catch (ActivityNotFoundException schemeException) {//没有对应的应用能打开这个链接
                                ToastUtils.showBottomToast("无法获取下载路径,请重试!");
                            }
                        }
                    } else {
                        ToastUtils.showBottomToast("权限被拒绝了,无法进行下载!");
                    }
                });
    }

    @Override
    public void onJsAlert(WebView view, String url, String message, JsResult result) {
        // The first alert builds the dialog, whose confirm button dismisses it. A second alert
        // with message "B" reuses the same dialog, sets "B" and shows it again.
        if (null == alertDialog) {
            alertDialog = new MaterialDialog(this)
                    .setTitle("提示")
                    .setMessage(message)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("确定", v -> alertDialog.dismiss());
            alertDialog.show();
        } else {
            alertDialog.setMessage(message);
            alertDialog.show();
        }
    }

    @Override
    protected void initListeners() {
        // All three title-bar buttons go through throttleClick. Back steps through web history and
        // closes the activity only when there is no page to go back to.
        RxViewUtils.throttleClick(browserButton, 1, this::showMenu);
        RxViewUtils.throttleClick(finishButton, 1, this::closeActivity);
        RxViewUtils.throttleClick(backButton, 1, () -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                closeActivity();
            }
        });
    }

    private void showMenu() {
        // The first call inflates the menu layout, configures the popup and wires both items.
        // Every call then shows it as a drop-down anchored to the browser button.
        if (null == menuPopup) {
            View view = View.inflate(this, R.layout.popwindow_liulanqi, null);
            view.setFocusable(true);
            menuPopup = new PopupWindow(view);
            configureMenuPopup();

            TextView refreshTv = (TextView) view.findViewById(R.id.tv_shuaxin);
            TextView browserTv = (TextView) view.findViewById(R.id.tv_liulanqi);

            RxViewUtils.throttleClick(refreshTv, 1, () -> {
                menuPopup.dismiss();
                // This reloads currentUrl, the last page that started, which can differ from the
                // intent URL.
                webView.loadUrl(currentUrl);
            });

            RxViewUtils.throttleClick(browserTv, 1, () -> {
                menuPopup.dismiss();
                // currentUrl is null only if the intent had no URL and no page has started since.
                if (null == currentUrl) {
                    ToastUtils.showBottomToast("找不到链接,请尝试重新打开!");
                    return;
                }
                // 用系统的浏览器打开当前的连接
                try {
                    new IntentUtils.Builder(context)
                            .setAction(Intent.ACTION_VIEW)
                            .setData(Uri.parse(currentUrl))
                            .build()
                            .startActivity(false);
                } catch (Exception e) {
                    Logger.e("handle intent error : " + e.getMessage());
                    ToastUtils.showBottomToast("打开网址出错,请尝试重新打开!");
                }

            });
            menuPopup.showAsDropDown(browserButton);
        } else {
            menuPopup.showAsDropDown(browserButton);
        }
    }

    private void configureMenuPopup() {
        // The width is 100dp converted to pixels and the height wraps the content. A fully
        // transparent background is still set, and focusable lets the popup take input focus while
        // it is shown.
        menuPopup.setWidth(DensityUtils.dp2px(100));
        menuPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        menuPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With web history, back goes one page back and the event stops here. Without it, the
        // activity is closed and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) this.getWindow().getDecorView()).removeAllViews();
        // The decor view's children are removed first, which detaches the web view. After this,
        // webView is null, which onPageFinished checks for.
        webView = null;
    }
}
