package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.currentloan.zhengxin.ZhengxinLoginActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActGongjuLinkBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.InsuranceWarrantyDetailActivity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.fragment.InsuranceUserWarrantyFragment;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.UmShareUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

/**
 * The in-app web page of the tools, banners, adverts, agreements and reports. Everything it shows
 * comes from the starter's extras:
 * <ul>
 * <li>"gongju.URL" the page; "gongju.TITLE" the title (empty: the page's own title is shown once
 * loaded, "gongju.read.TITLE" until then)</li>
 * <li>"gongju.isshare" "1" offers sharing the page with "gongju.share.title" and
 * "gongju.share.content"</li>
 * <li>"gongju.has_js" a script run in every loaded page; with "gongju.need_js" "1" the page stays
 * hidden until the script has had time to act</li>
 * <li>"gongju.url.not.open.url" an address (prefix) the page must not navigate to</li>
 * <li>"gameui_oritation" "1" landscape, "0" portrait (the game pages)</li>
 * <li>"zhengxin.jsversion_flag" set on the credit report: the downloaded tips script is run in it;
 * "zhengxin.iscanuse" "1" offers fetching a new report</li>
 * <li>the warranty id of InsuranceUserWarrantyFragment: offers the warranty's management page</li>
 * </ul>
 */
public class GongjuLinkWebViewActivity extends BaseBindingActivity<ActGongjuLinkBinding> implements LineBridgeWebView.Listener {

    /**
     * The tips script LoanUrilsModel.downloadZhengxinTips stores for the credit report page.
     */
    private static final String ZHENGXIN_TIPS_FILE = "xzjstips.txt";

    /**
     * Filled once from the extras in initViews and read by the page callbacks afterwards.
     */
    private String title;
    private String url;
    private String hasJs;
    private String needJs;
    private String notOpenUrl;
    private String orientation;
    private String zhengxinJsVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.act_gongju_link;
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        title = intent.getStringExtra("gongju.TITLE");
        url = intent.getStringExtra("gongju.URL");
        hasJs = intent.getStringExtra("gongju.has_js");
        needJs = intent.getStringExtra("gongju.need_js");
        notOpenUrl = intent.getStringExtra("gongju.url.not.open.url");
        orientation = intent.getStringExtra("gameui_oritation");
        zhengxinJsVersion = intent.getStringExtra("zhengxin.jsversion_flag");

        // An empty title is replaced by the page's own title in onPageFinished.
        binding.titlebarBack.tvTitlebarTitle.setText(TextUtils.isEmpty(title)
                ? intent.getStringExtra("gongju.read.TITLE") : title);
        //倒叉：直接关闭网页
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);

        if ("1".equals(intent.getStringExtra("gongju.isshare"))) {
            binding.titlebarBack.llShare.setVisibility(View.VISIBLE);
        }
        // A warranty page links to the warranty's own management page.
        if (intent.getStringExtra(InsuranceUserWarrantyFragment.KEY_ID) != null) {
            binding.titlebarBack.tvAddMore.setText("管理");
            binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        }
        binding.btnHuoquBaogao.setVisibility("1".equals(intent.getStringExtra("zhengxin.iscanuse"))
                ? View.VISIBLE : View.GONE);

        // The game pages turn the screen and show their background until the page has loaded.
        if ("1".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ("0".equals(orientation)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Any orientation value, not just "0" or "1", shows the game background. The first
        // finished page hides it.
        if (orientation != null) {
            binding.ivGameBg.setVisibility(View.VISIBLE);
        }
        // The page is hidden only when a script will run. Only that script's delayed call in
        // onPageFinished makes it visible again, so without a script the page would never show.
        if ("1".equals(needJs) && isScript(hasJs)) {
            binding.webView.setVisibility(View.INVISIBLE);
        }

        // Must come before loadUrl in initData; this activity receives the page callbacks.
        binding.webView.init(this, this);
    }

    @Override
    protected void initData() {
        // Without an address nothing loads and the screen stays open with an empty page.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showBottomToast("链接地址有误");
            return;
        }
        binding.webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        // The arrow walks the page history; tvFinish closes at once.
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, this::goBack);
        RxViewUtils.throttleClick(binding.titlebarBack.tvFinish, 1, this::finishWithAnimation);
        RxViewUtils.throttleClick(binding.titlebarBack.llShare, 1, this::sharePage);
        RxViewUtils.throttleClick(binding.titlebarBack.tvAddMore, 1, () -> new IntentUtils.Builder(context)
                .setClass(InsuranceWarrantyDetailActivity.class)
                .putExtra(InsuranceUserWarrantyFragment.KEY_ID,
                        getIntent().getStringExtra(InsuranceUserWarrantyFragment.KEY_ID))
                .build().startActivity(true));
        // 获取报告：重新登录征信中心取一份新报告
        RxViewUtils.throttleClick(binding.btnHuoquBaogao, 1, () -> new IntentUtils.Builder(context)
                .setClass(ZhengxinLoginActivity.class)
                .build().startActivityAndFinish(true));
    }

    private void sharePage() {
        Intent intent = getIntent();
        String shareTitle = intent.getStringExtra("gongju.share.title");
        new UmShareUtils.Builder((Activity) this)
                .setImageRes(R.drawable.icon_share)
                .setPlatforms(UmShareUtils.getSharePlatforms())
                .setText(intent.getStringExtra("gongju.share.content"))
                .setTitle(TextUtils.isEmpty(shareTitle) ? binding.titlebarBack.tvTitlebarTitle.getText().toString() : shareTitle)
                .setUrl(url)
                .build().share();
    }

    /**
     * Back walks the page history first and closes the page once there is none.
     */
    private void goBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finishWithAnimation();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key behaves like the arrow.
        goBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is paused and resumed with the activity, so page timers stop in the
        // background.
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    protected void releaseResources() {
        binding.webView.destroy();
    }

    /**
     * The server sends "undefined" for a tool without a script.
     */
    private static boolean isScript(String js) {
        return !TextUtils.isEmpty(js) && !"undefined".equals(js);
    }

    //--------------------webview start-------------------
    @Override
    public void onPageStarted(String pageUrl, Bitmap favicon) {
        // An address the tool must not open is stopped and the page stays where it was.
        if (isScript(notOpenUrl) && pageUrl != null && pageUrl.startsWith(notOpenUrl)) {
            binding.webView.stopLoading();
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String pageUrl) {
        // Only when the starter gave no title; a given title is never replaced.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(view.getTitle())) {
            binding.titlebarBack.tvTitlebarTitle.setText(view.getTitle());
        }
        binding.ivGameBg.setVisibility(View.GONE);

        if (isScript(hasJs)) {
            // Runs after every finished page, including later navigations, so the script must be
            // safe to run more than once.
            view.loadUrl("javascript:" + hasJs);
            // The script gets 500 ms to act before a hidden page is shown.
            view.postDelayed(() -> view.setVisibility(View.VISIBLE), 500);
        }
        if (!TextUtils.isEmpty(zhengxinJsVersion)) {
            // An empty tips file gives an empty string, and nothing is run.
            String tips = TextUtils.join("\n", FileUtils.readCache(ZHENGXIN_TIPS_FILE));
            if (!tips.isEmpty()) {
                view.loadUrl("javascript:" + tips);
            }
        }
    }

    @Override
    public void onPageUpdate(WebView view, String pageUrl, boolean isReload) {
    }

    @Override
    public void onJsAlert(WebView view, String pageUrl, String message, JsResult result) {
        // A page alert appears as a bottom toast, not a dialog.
        ToastUtils.showBottomToast(message);
    }
    //--------------------webview end-------------------
}
