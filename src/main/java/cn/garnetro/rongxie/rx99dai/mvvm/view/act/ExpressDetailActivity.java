/*
 * Looks up a parcel by the "kuaidi.DANHAO" tracking number and shows the carrier's result page in
 * an X5 web view. initData first resolves the carrier code and loads the result page for that code
 * and number. It then fetches the carrier's name, logo and date, saves or updates the local
 * history record for the number, and posts an RxBus event when the record changes. When the page
 * finishes loading, onPageFinished trims the body down to the result list, detects an empty
 * result, and turns each link into a tel: link before showing the view. The loading dialog opened
 * in initViews is dismissed on every outcome of that check.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActKuaidiDetailBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ExpressHistroyData;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DatabaseViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.net.HttpUrlApi;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

import com.orhanobut.logger.Logger;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

/**
 * 快递查询详情
 */
public class ExpressDetailActivity extends BaseBindingActivity<ActKuaidiDetailBinding> implements X5CoreWebView.Listener {

    private LoanUtilsViewModel loanUtilsViewModel;
    private String comCode;
    private X5CoreWebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_kuaidi_detail;
    }

    @Override
    protected void initViews() {
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, this::finishWithAnimation);
        RxViewUtils.setTextWithRx(binding.titlebarBack.tvTitlebarTitle, "快递查询详情");

        webView = binding.webView;
        // The activity registers as the web view listener so that onPageFinished can post-process
        // the page.
        webView.setShowProgressbar(true);
        webView.setListener(this, this);

        showMessageDialog("查询中..");

    }

    @Override
    protected void initData() {
        loanUtilsViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);
        String kuaidiCode = getIntent().getStringExtra("kuaidi.DANHAO");
        // getLoanDetail yields the carrier code for the tracking number; everything after this
        // runs only once that code arrives.
        loanUtilsViewModel.getLoanDetail(kuaidiCode).observe(ExpressDetailActivity.this, comcode -> {
            Logger.e("comCode : " + comcode);

            comCode = comcode;
            // The URL is kuaidiBaseUrl plus result.jsp with com and nu query parameters, for
            // example result.jsp?com=X&nu=123.
            String url = HttpUrlApi.kuaidiBaseUrl + "result.jsp?com=" + comcode + "&nu=" + kuaidiCode;
            Logger.e("url : " + url);
            webView.loadUrl(url);

            loanUtilsViewModel.getExpressHistory(comCode).observe(this, data -> {
                assert data != null;
                String name = data.getName();
                String img_url = data.getImg_url();
                String time = data.getDate();
                String kuaidihao = getIntent().getStringExtra("kuaidi.DANHAO");
                DatabaseViewModel databaseViewModel = ViewModelProviders.of(this).get(DatabaseViewModel.class);
                // The stored record is read synchronously with getValue, so the branch depends on
                // whether that LiveData already holds a value.
                ExpressHistroyData expressHistroyData = (ExpressHistroyData) databaseViewModel.getExpressByNumber(kuaidihao).getValue();
                if (expressHistroyData != null) {
                    // An existing record is rewritten and saved only when its name, date or image
                    // URL differs, so unchanged data posts no event.
                    if (!(expressHistroyData.getName().equals(name) && expressHistroyData.getDate().equals(time) && expressHistroyData.getImageUrl().equals(img_url))) {
                        expressHistroyData.setDate(time);
                        expressHistroyData.setName(name);
                        expressHistroyData.setKuaidihao(kuaidihao);
                        expressHistroyData.setImageUrl(img_url);
                        expressHistroyData.save();
                        // Event 0x23 on RxBus code 0 is posted after each save, whether the record
                        // was updated or newly created.
                        RxBus.getInstance().postWithCode(0, 0x23);
                        Logger.e("快递数据更新了！");
                    }
                } else {
                    List<ExpressHistroyData> expressHistroyDataList = (List) databaseViewModel.getExpressHistory().getValue();
                    assert expressHistroyDataList != null;
                    // With no record yet, a new one is saved from the fetched name, the number,
                    // the date and the image.
                    databaseViewModel.saveExpressHistory(name, kuaidihao, time, img_url);
                    RxBus.getInstance().postWithCode(0, 0x23);
                    Logger.e("快递数据保存了！");
                }
            });
        });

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
    protected void onDestroy() {
        super.onDestroy();
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        // The decor view's children are removed first, then the web view is destroyed and the
        // field cleared.
        webView.destroy();
        webView = null;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }

    /**
     * X5CoreWebView回调监听区
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // First wraps the content of #result in a ul with class result-list and makes it the whole
        // body. The nested calls run in order because each one waits for the previous script's
        // callback.
        view.evaluateJavascript("$('body').html('<ul>' +$('#result').html()+'</ul>');$('ul').attr('class','result-list')", value -> {
            view.evaluateJavascript("document.getElementsByTagName('html')[0].outerHTML", (html) -> {//回调内容为当前页面的html文件的内容的json字符串结构需要通过Unicode解码才能看到原样
                Logger.e("html : " + html);
                // The returned HTML is a JSON-encoded string, so the empty check matches the
                // escaped form of a body that holds only an empty result-list. In that case the
                // page closes after the user confirms the dialog.
                if (html.contains("\\u003Cbody>\\u003Cul class=\\\"result-list\\\">\\u003C/ul>\\u003C/body>")) {
                    dismissLoadingDialog();
                    MdDialogUtils.showConfirmDialog(context, "提示", "很抱歉,未查到您的快递信息.", dialogView -> {
                        finishWithAnimation();
                    });
                } else {
                    view.evaluateJavascript("$('a').length", num -> {
                        // evaluateJavascript returns the link count as a string; the value "null"
                        // is treated as no result.
                        if (!num.equals("null")) {
                            int i = Integer.parseInt(num);
                            for (int j = 0; j < i; j++) {
                                // Each link's href becomes tel: plus its text, so tapping a phone
                                // number dials it.
                                view.evaluateJavascript("$('a').eq(" + j + ").attr('href','tel:'+$('a').eq(" + j + ").text()+'')", null);
                            }
                            dismissLoadingDialog();
                            // The web view is shown only after the links have been rewritten.
                            view.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showBottomToast("很抱歉,未查到您的快递信息.");
                            dismissLoadingDialog();
                        }
                    });
                }
            });
        });
    }

    @Override
    public void onVisitedHistoryUpdated(WebView webView, String url, boolean b) {

    }

    @Override
    public void onJsAlert(WebView webView, String url, String message, JsResult result) {

    }
}
