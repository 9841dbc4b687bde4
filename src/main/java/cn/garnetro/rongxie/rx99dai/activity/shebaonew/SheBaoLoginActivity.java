package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

/**
 * 社保查询登录: the social security site of the user's city ("shebao.LOGIN_URL", from the city
 * list of getshebaoFlag), where the user logs in and reads the account.
 */
public class SheBaoLoginActivity extends BaseActivity implements View.OnClickListener {

    private X5CoreWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongju_web;
    }

    @Override
    protected void initViews() {
        TextView titleText = getView(R.id.tv_titlebar_title);
        titleText.setText("社保查询");
        webView = getView(R.id.wv_gongju);
    }

    @Override
    protected void initData() {
        String loginUrl = getIntent().getStringExtra("shebao.LOGIN_URL");
        if (TextUtils.isEmpty(loginUrl)) {
            ToastUtils.showBottomToast("您所在的城市暂未开放社保查询");
            closeActivity();
            return;
        }
        webView.loadUrl(loginUrl);
    }

    @Override
    protected void initListeners() {
        getView(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the site's pages before closing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            closeActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void releaseResources() {
        webView.destroy();
    }
}
