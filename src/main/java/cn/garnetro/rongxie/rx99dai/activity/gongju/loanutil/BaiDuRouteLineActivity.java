/*
 * Shows a Baidu route or traffic page in a full-screen web view. initData reads the intent's
 * "baidu.Line" extra. For "0" it builds a route URL from origin and destination LatLng extras. For
 * "1" it builds a URL from two coordinate doubles. The web view is set up in initViews, paused and
 * resumed with the activity, and destroyed in releaseResources, and back presses step through its
 * page history first.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.widget.webview.AdvancedWebView;

import com.baidu.mapapi.model.LatLng;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

/**
 * @Function : 百度路线图<br/>
 */
public class BaiDuRouteLineActivity extends BaseActivity {

    private AdvancedWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_baidu_routeline;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_back).setOnClickListener($ -> closeActivity());
        ((TextView) findView(R.id.tv_titlebar_title)).setText(getIntent().getStringExtra("baidu.local.title"));
        webView = findView(R.id.webView);
        // Lets the loaded page ask for the device location, load http resources inside an https
        // page and set cookies, third-party ones included.
        webView.setGeolocationEnabled(true);
        webView.setMixedContentAllowed(true);  // 开启混合模式加载资源
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The cast assumes the web view sits in a LinearLayout; its height is then forced to the
        // full screen height in pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.height = resources.getDisplayMetrics().heightPixels;
        webView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void setStatusBarColor() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String Line = intent.getStringExtra("baidu.Line");
        // "0" is what BaiduSerchPoiActivity.openRoute sends; any value other than "0" or "1" loads
        // no page.
        if (Line.equals("0")) {
            LatLng local_origin = intent.getParcelableExtra("baidu.local_origin");
            LatLng local_distance = intent.getParcelableExtra("baidu.local_distance");
            double lantitude = local_origin.latitude;
            double longitude = local_origin.longitude;
            double lantitude1 = local_distance.latitude;
            double longitude1 = local_distance.longitude;

            // Longitude goes into s1/e1 and latitude into s2/e2, so an origin at latitude 30.5,
            // longitude 114.3 gives s1=114.3&s2=30.5.
            String url = "https://app.example/baiduditu.htm?s1=" + longitude + "&s2=" + lantitude + "&e1=" + longitude1 + "&e2=" + lantitude1;
            Logger.e("baiduline----" + url);
            webView.loadUrl(url);
        } else if (Line.equals("1")) {
            // A missing extra falls back to -1, and that value is put into the URL as is.
            double USER_JINGDU = intent.getDoubleExtra("baidu.USER_JINGDU", -1);
            double USER_WEIDU = intent.getDoubleExtra("baidu.USER_WEIDU", -1);
            String JiaoTongUrl = "https://app.example/baidujiaotong.htm?s1=" + USER_JINGDU + "&s2=" + USER_WEIDU;
            webView.loadUrl(JiaoTongUrl);
        }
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
    public void onBackPressed() {
        // A false result means the web view went back one page, so the activity stays open.
        if (!webView.onBackPressed())
            return;
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Back first goes through the web view's page history and closes the screen only when none
        // is left; other keys go to the base class.
        if (paramInt == KeyEvent.KEYCODE_BACK) {
            if (webView.onBackPressed())
                closeActivity();
            return true;
        }
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        webView.destroy();
        webView = null;
    }
}
