package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.view.View;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

/**
 * A page of the social security / housing fund sites on activity_gongju_web: the title bar with its
 * back button and the web view, which follows the activity's life.
 */
public abstract class GongJuWebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Fixed per subclass through its no-argument constructor, which the framework uses to create
     * the activity.
     */
    protected final String title;
    protected X5CoreWebView webView;

    protected GongJuWebActivity(String title) {
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gongju_web;
    }

    @Override
    protected void initViews() {
        TextView titleText = getView(R.id.tv_titlebar_title);
        titleText.setText(title);
        // webView is null until this runs; initData, onResume and onPause use it.
        webView = getView(R.id.wv_gongju);
    }

    @Override
    protected void initListeners() {
        getView(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view is resumed and paused together with the activity.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void releaseResources() {
        // The web view is destroyed here and must not be used afterwards.
        webView.destroy();
    }
}
