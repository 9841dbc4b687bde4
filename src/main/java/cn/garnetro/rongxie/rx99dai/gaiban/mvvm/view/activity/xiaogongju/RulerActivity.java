/*
 * Static ruler screen: the layout supplies the whole display, and the only behaviour is a back
 * button that closes the activity.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.xiaogongju;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityChiziBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class RulerActivity extends BaseBindingActivity<ActivityChiziBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chizi;
    }

    @Override
    protected void setStatusBarColor() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Throttled with an interval of 1, so repeated quick taps on back run finishWithAnimation
        // only once.
        RxViewUtils.throttleClick(binding.ivBack, 1, this::finishWithAnimation);
    }

    @Override
    protected void releaseResources() {

    }
}
