/*
 * Shows a fixed about-us screen: the title text is set in code and the title bar's back icon
 * finishes with the base class's animation.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityBaoxianGuanyuBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;

public class InsuranceAboutActivity extends BaseBindingActivity<ActivityBaoxianGuanyuBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoxian_guanyu;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("关于我们");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
