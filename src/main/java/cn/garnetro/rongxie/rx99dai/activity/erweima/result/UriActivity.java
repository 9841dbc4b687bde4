package cn.garnetro.rongxie.rx99dai.activity.erweima.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.activity.erweima.BasicScannerActivity;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityUriBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.mylhyl.zxing.scanner.result.URIResult;

/**
 * 扫描结果: 网址, opened in the web view; "SCAN_RESULT" holds a URIResult.
 */
public class UriActivity extends BaseBindingActivity<ActivityUriBinding> {

    public static void start(Activity activity, Bundle bundle) {
        activity.startActivity(new Intent(activity, UriActivity.class).putExtras(bundle));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uri;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("扫描结果");
    }

    @Override
    protected void initData() {
        // Only a URI bundle holds a URIResult here. A String under this key would fail the cast.
        URIResult uriResult = (URIResult) getIntent().getSerializableExtra(BasicScannerActivity.SCAN_RESULT);
        if (uriResult != null) {
            // With no result the page stays blank.
            binding.qrCodeWebview.loadUrl(uriResult.getUri());
        }
    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The web view is resumed and paused together with the activity.
        binding.qrCodeWebview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.qrCodeWebview.onPause();
    }

    @Override
    protected void releaseResources() {
        // The web view is destroyed here and must not be used afterwards.
        binding.qrCodeWebview.destroy();
    }
}
