/*
 * Shows one of two web pages in a WebView, chosen by the string extra
 * "jiao_fei_xu_zhi_and_xie_yi": the value "1" picks the "缴费须知" title and page, and any other value
 * picks "服务协议". The back button closes the screen with an animation.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityJiaoFeiShuoMingBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class JiaoFeiXuZhiAndXieYiActivity extends BaseBindingActivity<ActivityJiaoFeiShuoMingBinding> {
    @Override
    protected void initData() {
        String jiaoFeiXuZhiAndXieYi = getIntent().getStringExtra("jiao_fei_xu_zhi_and_xie_yi");
        // Callers must always pass this extra, because equals is called on it directly.
        if (jiaoFeiXuZhiAndXieYi.equals("1")) {
            binding.titlebarBack.tvTitlebarTitle.setText("缴费须知");
            binding.webView.loadUrl("https://tools.example/Html/WeiZhangDaiJiao/WZDJ_jiaofeixuzhi.html");
        } else {
            binding.titlebarBack.tvTitlebarTitle.setText("服务协议");
            binding.webView.loadUrl("https://tools.example/Html/WeiZhangDaiJiao/WZDJ_fuwuxieyi.html");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jiao_fei_shuo_ming;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {
        // The back tap is routed through RxViewUtils.clickWithNetworkCheck before
        // finishWithAnimation runs.
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
    }

    @Override
    protected void releaseResources() {

    }
}
