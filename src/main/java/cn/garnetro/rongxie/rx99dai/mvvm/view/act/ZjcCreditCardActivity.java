/*
 * Hosts CreditCardFragmentV2 in the content frame under a titled back bar. When request 101
 * returns RESULT_OK with data, it posts the value 6 on RxBus code 0. Activity results reach super
 * only in that RESULT_OK-with-data case, and no instance state is saved.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.content.Intent;
import android.os.Bundle;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActZjcXkyBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.CreditCardFragmentV2;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class ZjcCreditCardActivity extends BaseBindingActivity<ActZjcXkyBinding> {
    @Override
    protected void initViews() {
        // Throttled so repeated taps within the throttle window finish the screen only once.
        RxViewUtils.throttleClick(binding.titleBar.ivBack,1,()->{
            finishWithAnimation();
        });
        RxViewUtils.setTextWithRx(binding.titleBar.tvTitlebarTitle,"信用卡");
        // Added on every initViews with commitAllowingStateLoss, which commits even if the state
        // has already been saved.
        getSupportFragmentManager().beginTransaction().add(binding.contentFrame.getId(),new CreditCardFragmentV2()).commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_zjc_xky;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Does not call super, so the activity and its fragments write nothing into outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Other results return early, so they never reach super or any fragment waiting on them.
        if (resultCode == RESULT_OK && intent != null) {
            if(requestCode==101){
                // Posts the Integer 6 on RxBus code 0 for subscribers of that code.
                RxBus.getInstance().postWithCode(0,6);
            }
            super.onActivityResult(requestCode, resultCode, intent);
        } else { return; }
    }

}
