package cn.garnetro.rongxie.rx99dai.activity.erweima.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.BasicScannerActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityTextBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

/**
 * 扫描结果: 文本 (also Wi-Fi and other kinds shown as text), from "SCAN_RESULT".
 */
public class TextActivity extends BaseBindingActivity<ActivityTextBinding> {

    /**
     * Also used for Wi-Fi and every type without its own screen.
     */
    public static void start(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, TextActivity.class).putExtras(bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initViews() {
        binding.erweimaTitlebarBack.tvTitlebarTitle.setText("扫描结果");
    }

    @Override
    protected void initData() {
        // A Wi-Fi code shows the SSID, password and security lines built in BasicScannerActivity.
        binding.tvScannerResult.setText(getIntent().getStringExtra(BasicScannerActivity.SCAN_RESULT));
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.erweimaTitlebarBack.ivBack, view -> finishWithAnimation());
    }

    @Override
    protected void releaseResources() {

    }
}
