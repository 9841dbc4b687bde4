package cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;

import com.jaeger.library.StatusBarUtil;

/**
 * 征信网页: the web pages the credit login screen opens (agreements, and the credit centre's own
 * register / find-password / find-login-name pages). A page that returns credentials hands the
 * login name and password typed into it back to the login screen when it closes.
 */
abstract class ZhengxinWebActivity extends BaseActivity {

    /** The credit centre's site (中国人民银行征信中心 个人信用信息服务平台). */
    static final String CREDIT_CENTRE_URL = "https://ipcrs.pbccrc.org.cn/";

    /** Reads the page's loginname/password fields whenever they change or the form is sent. */
    private static final String CREDENTIALS_HOOK = "javascript:(function(){"
            + "function read(){var n=document.getElementsByName('loginname')[0],p=document.getElementsByName('password')[0];"
            + "if(n&&p){zhengxin_obj.onCredentials(n.value,p.value);}}"
            + "document.addEventListener('change',read,true);document.addEventListener('submit',read,true);})();";

    private WebView webView;
    private volatile String loginName;
    private volatile String password;

    protected abstract String getPageTitle();

    protected abstract String getPageUrl();

    /**
     * Whether the login name and password typed into the page go back to the caller as the
     * "loginname" and "password" extras of a RESULT_OK.
     */
    protected boolean returnsCredentials() {
        return false;
    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorPrimaryDark), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_zhengxin_web;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initViews() {
        Toolbar toolbar = getView(R.id.toolbar);
        AppCompatTextView tvTitle = getView(R.id.tv_title);
        tvTitle.setText(getPageTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        webView = getView(R.id.wv_zhengxin);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        if (returnsCredentials()) {
            webView.addJavascriptInterface(this, "zhengxin_obj");
        }
    }

    @Override
    protected void initData() {
        webView.loadUrl(getPageUrl());
    }

    @Override
    protected void initListeners() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (returnsCredentials()) {
                    view.loadUrl(CREDENTIALS_HOOK);
                }
            }
        });
    }

    /**
     * Called by the page script, on a background thread.
     */
    @JavascriptInterface
    public void onCredentials(String loginName, String password) {
        this.loginName = loginName;
        this.password = password;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    //处理ToolBar中左上角的关闭按钮的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void close() {
        if (returnsCredentials() && !TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(password)) {
            setResult(RESULT_OK, new Intent().putExtra("loginname", loginName).putExtra("password", password));
        }
        closeActivity();
    }

    @Override
    protected void releaseResources() {
        webView.destroy();
    }
}
