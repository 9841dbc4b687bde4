package cn.garnetro.rongxie.rx99dai.activity.shebao;

import android.text.TextUtils;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

/**
 * The site of the user's city (its address in the extra urlKey, from the city list of
 * getshebaoFlag / getgongjijinFlag), where the user logs in and reads the account.
 */
public abstract class GongJuLoginActivity extends GongJuWebActivity {

    /**
     * The extra key holding the login address, fixed by the subclass.
     */
    private final String urlKey;

    protected GongJuLoginActivity(String title, String urlKey) {
        super(title);
        this.urlKey = urlKey;
    }

    @Override
    protected void initData() {
        String loginUrl = getIntent().getStringExtra(urlKey);
        // A missing or empty address means the city has no site, e.g. "您所在的城市暂未开放公积金查询". The
        // screen then closes.
        if (TextUtils.isEmpty(loginUrl)) {
            ToastUtils.showBottomToast("您所在的城市暂未开放" + title);
            closeActivity();
            return;
        }
        webView.loadUrl(loginUrl);
    }

    @Override
    public void onClick(View v) {
        // The title bar back goes through onBackPressed, so it also steps back through pages.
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
}
