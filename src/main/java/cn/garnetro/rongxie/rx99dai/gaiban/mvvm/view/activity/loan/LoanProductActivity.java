/*
 * Hosts the online loan list. initViews sets the title, makes the back arrow close the activity
 * with its animation, and puts a CurrenttLoanFragment into the content container. The data,
 * listener and release hooks are empty, so the remaining work happens in the fragment.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.loan;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityLoanProductBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.fragment.loan.CurrenttLoanFragment;

public class LoanProductActivity extends BaseBindingActivity<ActivityLoanProductBinding> {
    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("在线贷款");
        binding.titlebarBack.ivBack.setOnClickListener(v -> {
            finishWithAnimation();
        });

        // Added only when no fragment is already in the container. commitAllowingStateLoss
        // also commits after state has been saved.
        if (getSupportFragmentManager().findFragmentById(binding.flContent.getId()) == null) {
            getSupportFragmentManager().beginTransaction().add(binding.flContent.getId(), new CurrenttLoanFragment()).commitAllowingStateLoss();
        }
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

    @Override
    protected int getLayoutId() {
        // Layout whose binding supplies the title bar and the flContent container used above.
        return R.layout.activity_loan_product;
    }
}
