/*
 * Sets a fixed page title, loads the URL passed in the intent extra "SHEBAO_AND_GONGJIJIN_TIPS"
 * into a web view, and closes with the finishing animation when the back icon is tapped.
 */
package cn.garnetro.rongxie.rx99dai.activity.shebaonew;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityTipsGongJuBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class TipsGongJuActivity extends BaseBindingActivity<ActivityTipsGongJuBinding> {

    private String url;

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("注册");
        // Kept in a field because initData, not this method, hands it to the web view. If the
        // extra is absent, the web view is given null.
        url = getIntent().getStringExtra("SHEBAO_AND_GONGJIJIN_TIPS");
    }

    @Override
    protected void initData() {
        binding.wvTips.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack,v -> {
            finishWithAnimation();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips_gong_ju;
    }

    @Override
    protected void releaseResources() {

    }
}
