/*
 * Hosts a loan-matching web page and opens the native product detail screen when the page sends a
 * product. initViews finds the WebView and sets the title. initData then installs a bridge handler
 * that turns a page message into a product id and starts LoanProductDetailActivity with it, and
 * only after that loads the page with the saved city. Back navigation, from the key or the
 * title-bar icon, walks the page history before closing. The WebView is paused and resumed along
 * with the activity.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.loanutil;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.base.BaseActivity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WebProductJsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan.LoanProductDetailActivity;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.CallBackFunction;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.DefaultHandler;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoanPipeiActivity extends BaseActivity implements View.OnClickListener {
    private LineBridgeWebView webView;

    @Override
    protected void initViews() {
        getView(R.id.iv_back).setOnClickListener(this);
        ((TextView) getView(R.id.tv_titlebar_title)).setText("贷款匹配");
        webView = (LineBridgeWebView) getView(R.id.webView);
        webView.setScroll(true);
    }

    @Override
    protected void initData() {
        // The default handler receives bridge messages from the page. super.handler runs first,
        // then the message is turned into a product id.
        webView.setDefaultHandler(new DefaultHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                super.handler(data, function);
                // The page's message is parsed off the main thread and the detail screen is
                // started back on the main thread. A message that cannot be parsed is ignored.
                Observable.just(data)
                        .map(s -> GsonUtil.fromJson(s, WebProductJsEntity.class).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            Intent intent = new Intent(LoanPipeiActivity.this, LoanProductDetailActivity.class);
                            // The detail screen receives the parsed id under the extra key
                            // curloan.product_id.
                            intent.putExtra("curloan.product_id", result);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
                        }, throwable -> {
                        });
            }
        });

        // The city saved in preferences under the key "city" becomes the cityName query parameter.
        // It is inserted into the URL as stored.
        String city = SpUtils.getString("city");
        // The handler is installed before this load starts, so messages the page sends while
        // loading already reach it.
        webView.loadUrl(HttpUrlApi.gongjuBaseUrl + "dkmatch/match-index.html?cityName=" + city + "&apptype=android");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding the pause lets the WebView suspend its page work while the activity is not in
        // front. onResume undoes this.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // All views are removed from the window's decor view first, detaching the WebView, and
        // then the field reference is dropped.
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history and consumes the key, so leaving the
        // page needs one press per visited page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        // For back, the activity is closed before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so any click here closes the screen.
        closeActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_daikuan_pipei;
    }
}
