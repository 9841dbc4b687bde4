/*
 * Shows a payment-success title with a back button and a link that reopens the violation list for
 * the same car. The order link is hidden when the screen opens. The plate comes from the
 * "car.che_pai" extra.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityZhiFuChengGongBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class ZhiFuChengGongActivity extends BaseBindingActivity<ActivityZhiFuChengGongBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_fu_cheng_gong;
    }

    @Override
    protected void initViews() {
        // The order link starts hidden, so its click handler only runs if the view is shown again.
        binding.orderText.setVisibility(View.GONE);
        binding.titlebar.tvTitlebarTitle.setText("支付成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.clickWithNetworkCheck(binding.titlebar.ivBack, () -> finishWithAnimation());

        RxViewUtils.onViewClick(binding.continueText, v -> {
            // Passes the same plate back so the violation list reopens for this car, as that
            // screen takes it with "zhi_fu_cheng_gong" "1": the prefix ("js") and the rest.
            String carNumber = getIntent().getStringExtra("car.che_pai");
            new IntentUtils.Builder(context)
                    .putExtra("js", carNumber.substring(0, 1))
                    .putExtra("car.che_pai", carNumber.substring(1))
                    .putExtra("zhi_fu_cheng_gong","1")
                    .setClass(WeiZhangItemActivity.class)
                    .build()
                    .startActivity(true);
            // This screen is closed after the launch, so pressing back from the list does not
            // return here.
            finishWithAnimation();
        });

        RxViewUtils.onViewClick(binding.orderText, v -> {
            // Opens the order list and closes this screen the same way.
            new IntentUtils.Builder(context)
                    .setClass(MyOrderActivity.class)
                    .build()
                    .startActivity(true);
            finishWithAnimation();
        });
    }

    @Override
    protected void releaseResources() {

    }
}
