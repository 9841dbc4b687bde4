/*
 * Failure screen opened when an Alipay payment does not return 9000; it offers only ways to leave.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityZhiFuShiBaiBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class ZhiFuShiBaiActivity extends BaseBindingActivity<ActivityZhiFuShiBaiBinding> {

    @Override
    protected void initViews() {
        // The my-orders link starts hidden, so its handler below runs only if that view is made
        // visible.
        binding.myOrderText.setVisibility(View.GONE);
        binding.titlebar.tvTitlebarTitle.setText("支付失败");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebar.ivBack, unused -> finishWithAnimation());
        // Retry only closes this screen and starts no new payment, so the activity beneath is
        // shown again.
        RxViewUtils.onViewClick(binding.retryPayText, unused -> {
            finishWithAnimation();
        });
        // Opens the order list, then finishes so this screen is not kept on the back stack.
        RxViewUtils.onViewClick(binding.myOrderText, unused -> {
            new IntentUtils.Builder(context)
                    .setClass(MyOrderActivity.class)
                    .build()
                    .startActivity(true);
            finishWithAnimation();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_fu_shi_bai;
    }

    @Override
    protected void releaseResources() {

    }

}
