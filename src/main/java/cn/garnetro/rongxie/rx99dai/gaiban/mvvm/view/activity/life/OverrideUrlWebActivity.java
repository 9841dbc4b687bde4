/*
 * Shows a web page in a stack of AdvancedWebView pages that slide sideways. Most links a page
 * tries to open are pushed onto a new page that slides in from the right. Back or the back arrow
 * slides the top page away, and on the first page it finishes the activity. Every page reports to
 * this activity as its listener, so the shared fields currentIndex, overrideCount and flag tie
 * shouldOverrideUrl, onPageStarted and onPageFinished together. A page popped by goBack stays in
 * webViews and is reused by the next push.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.life;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityOverrideUrlBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.AdvancedWebView;

import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class OverrideUrlWebActivity extends BaseBindingActivity<ActivityOverrideUrlBinding>
        implements AdvancedWebView.Listener, AdvancedWebView.ShouldOverrideListener {

    /**
     * The first page from the layout, also stored at key 0 of webViews.
     */
    private AdvancedWebView webView;
    /**
     * Pages keyed by stack position. Keys are only ever put at 0 and at currentIndex + 1, so they
     * run from 0 without gaps.
     */
    private SparseArray<AdvancedWebView> webViews;
    /**
     * Slide distance in pixels: a covered page moves to minus this, a popped page to plus this.
     */
    private int screenWidth;
    /**
     * Key of the page on screen. Pushes raise it and goBack lowers it, never below 0.
     */
    private int currentIndex = 0;
    /**
     * Guards against pushing twice. A push happens only when the increment makes it exactly 1.
     * onPageStarted sets it to 1, so links fired while a page loads are ignored, and
     * onPageFinished resets it to 0.
     */
    private int overrideCount = 0;
    /**
     * Each of these two flags lets its page be reloaded once in onPageFinished.
     */
    private boolean hospitalArea = true;
    private boolean hospitalDepartment = true;
    /**
     * Set to 1 by those reloads so that the onPageStarted they cause does not show the loading
     * dialog again.
     */
    private int flag = 0;

    public OverrideUrlWebActivity() {
        webViews = new SparseArray<>();
    }

    //初始化view
    @Override
    protected void initViews() {

        binding.titlebarBack.tvTitlebarTitle.setText(getIntent().getStringExtra("gongju.TITLE"));
        //需要时为标题栏留出顶部边距
        String toubuNeed = getIntent().getStringExtra("gongju.link.need.toubu");
        if (toubuNeed != null && toubuNeed.equals("1")) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.flContent.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(45);
            binding.flContent.setLayoutParams(layoutParams);
        }

        //屏幕宽度
        screenWidth = resources.getDisplayMetrics().widthPixels;

        //倒叉
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        webView = binding.webView;
        webViews.put(currentIndex, webView);

        // Gives the first page the same listener setup as the pages created later.
        configureWebView(binding.webView);

    }


    //初始化数据
    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("gongju.URL");
        binding.webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, () -> goBack());
        RxViewUtils.throttleClick(binding.titlebarBack.tvFinish, 1, () -> {
            finishWithAnimation();
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page stack the same way as the back arrow instead of closing at once.
        goBack();
    }

    private void goBack() {

        // Above the first page: the page below slides back into view and the top page slides off
        // to the right, each over 200 ms.
        if (currentIndex != 0) {

            AdvancedWebView webViewBack = webViews.get(currentIndex - 1);
            webViewBack.animate().translationX(0).setDuration(200).start();

            AdvancedWebView removed = webViews.get(currentIndex);
            removed.animate()
                    .translationX(screenWidth).setDuration(200).start();

            //动画结束后暂停被移出的页面
            Observable.just(removed).delay(200, TimeUnit.MILLISECONDS).compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(webView -> {
                        // Pausing waits for the 200 ms slide to end, runs on the main thread, and
                        // is tied to the activity lifecycle by bindToLifecycle.
                        webView.onPause();
                    }, throwable -> {
                    });

            // The popped page is not removed or destroyed; it stays at its key and the next push
            // reuses it.
            currentIndex--;

        } else {
            finishWithAnimation();
        }
    }

    private void configureWebView(AdvancedWebView webView) {
        webView.setShowProgressbar(false);
        // Each page reports loading and link events back to this activity, so all pages share its
        // fields.
        webView.setListener((Activity) this, this);// Activity/Fragment ,监听事件
        webView.setShouldOverrideListener((Activity) this, this);
        webView.setJumpcode("444");
    }

    //资源释放等
    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();

        // Destroys by key 0 to size - 1, which reaches every page because the keys have no gaps.
        for (int i = 0; i < webViews.size(); i++) {
            webViews.get(i).destroy();
        }
        webViews.clear();
        webViews = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_override_url;
    }

    //--------------------webview start-------------------
    @Override
    public void shouldOverrideUrl(WebView view, String url) {

        Logger.e("onOverrideUrlLoading回调了 : url--> " + url);

        // These links load inside the current page. Interception is switched off for this load and
        // switched back on in onPageFinished.
        if (url.contains("openType=this") || url.contains("hospital/disease/")) {
            //在当前页面内打开

            AdvancedWebView aWebView = webViews.get(currentIndex);
            aWebView.setInterceptUrl(false);
            aWebView.loadUrl(url);

            return;
        }

        overrideCount++;
        // Only the first link since the last finished page pushes. For example, with overrideCount
        // at 0 the increment makes it 1 and a page is pushed. A second link before that page
        // starts makes it 2 and is dropped.
        if (overrideCount == 1) {
            // A page left at this key by an earlier goBack is reused rather than a new one being
            // created.
            if (webViews.get(currentIndex + 1) == null) {
                AdvancedWebView newWebView = new AdvancedWebView(this);
                configureWebView(newWebView);
                binding.flContent.addView(newWebView);
                webViews.put(currentIndex + 1, newWebView);
            }

            AdvancedWebView removed = webViews.get(currentIndex);
            AdvancedWebView aWebView = webViews.get(currentIndex + 1);

            // The current page slides left off screen while the next one slides to position 0,
            // over 200 ms.
            removed.animate().translationX(-screenWidth).setDuration(200).start();
            aWebView.animate().translationX(0).setDuration(200).start();

            // Resumes the page, which matters for a reused page that goBack paused.
            aWebView.onResume();
            aWebView.loadUrl(url);

            currentIndex++;

            // The new page stays hidden behind the loading dialog until onPageFinished shows it.
            aWebView.setVisibility(View.GONE);
            aWebView.setInterceptUrl(false);
            showMessageDialog("加载中..");

        }

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

        Logger.e("onWebViewPageStart: " + url);

        if (flag != 1) {
            showMessageDialog("加载中..");
        } else {
            flag = 0;
        }

        // Any link that arrives while this page loads now raises the count past 1 and is not
        // pushed.
        overrideCount = 1;
    }

    @Override
    public void onPageFinished(String url) {

        Logger.e("onWebViewPageFinished");
        // Re-arms pushing for the next link.
        overrideCount = 0;

        AdvancedWebView webViewCurrent = webViews.get(currentIndex);
        webViewCurrent.setInterceptUrl(true);

        // Each of these two pages is reloaded the first time it finishes, and flag keeps that
        // reload from showing the dialog again.
        if (url.equals("https://wy.guahao.com/search/getarea?from=%2Ffastorder%2Fhospital")) {
            if (hospitalArea) {
                hospitalArea = false;//只重定向一次
                webViewCurrent.loadUrl(url);
                flag = 1;
            }
        } else if (url.contains("https://wy.guahao.com/fastorder/department?hospitalId")) {
            if (hospitalDepartment) {
                hospitalDepartment = false;//只重定向一次
                webViewCurrent.loadUrl(url);
                flag = 1;
            }
        }

        // When a script is passed in, it runs on each finished page and the page is shown 500 ms
        // later; otherwise the page is shown at once.
        String hasJS = getIntent().getStringExtra("gongju.has_js");
        if (hasJS != null) {
            webViewCurrent.loadUrl("javascript:" + hasJS);
            webViewCurrent.postDelayed(() -> {
                webViewCurrent.setVisibility(View.VISIBLE);
                dismissLoadingDialog();
            }, 500);
        } else {
            webViewCurrent.setVisibility(View.VISIBLE);
            dismissLoadingDialog();
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    //--------------------webview end-------------------

}
