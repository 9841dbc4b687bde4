/*
 * Full-screen relay screen that reads routing extras from its launch intent and forwards at once.
 * initViews stores the extras and initData uses them, so the fields must be filled first. Code "9"
 * opens MainActivity with pid under "gpush_payload_id". Every other code goes to
 * UtilJumpManager.jumpByCode with url appended to a fixed base address, after which finish()
 * closes this screen.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityIntermediateLoadingBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.MainActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

public class PreloadingActivity extends BaseBindingActivity<ActivityIntermediateLoadingBinding> {
    private String code, url, title, productId;
    private int pid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intermediate_loading;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature only takes effect before content is added, so it and the fullscreen
        // flag are set ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setStatusBarColor();

        if (getIntent() != null) {
            code = getIntent().getStringExtra("code");
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            // pid falls back to -1 when absent, while missing string extras stay null.
            pid = getIntent().getIntExtra("pid", -1);
            productId = getIntent().getStringExtra("productid");
        }
    }

    @Override
    protected void initData() {
        showLoadingDialog();

        // Only code "9" is routed here directly; every other value, whether known or not, is left
        // to UtilJumpManager.
        switch (code) {
            case "9":
                new IntentUtils.Builder(context).setClass(MainActivity.class)
                        .putExtra("gpush_payload_id", pid).build().startActivity(true);
                break;
            default:
                // The relative url from the intent is joined onto the base address here, so
                // callers pass only the path part.
                UtilJumpManager.INSTANCE.jumpByCode(
                        context,
                        code,
                        title,
                        "https://api.example/" + url,
                        pid,
                        productId,
                        "1");
                finish();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
