package cn.garnetro.rongxie.rx99dai.activity.erweima.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.BasicScannerActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAddressBookBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

/**
 * 扫描结果: 名片 (contact card), the lines BasicScannerActivity wrote into "SCAN_RESULT".
 */
public class AddressBookActivity extends BaseBindingActivity<ActivityAddressBookBinding> {

    /**
     * Copies the bundle's extras into the Intent. SCAN_RESULT must be the String from
     * addressBookText.
     */
    public static void start(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, AddressBookActivity.class).putExtras(bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("名片");
    }

    @Override
    protected void initData() {
        // Shows the label lines. A missing extra leaves the view empty.
        binding.textView2.setText(getIntent().getStringExtra(BasicScannerActivity.SCAN_RESULT));
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
    }

    @Override
    protected void releaseResources() {

    }
}
