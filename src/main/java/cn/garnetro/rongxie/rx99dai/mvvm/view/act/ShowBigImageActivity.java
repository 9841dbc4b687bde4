/*
 * Shows one of two drawables chosen by the string extra "flag" in a photo view; the back button or
 * a touch-down that no view consumes closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.view.MotionEvent;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityShowBigImageBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

public class ShowBigImageActivity extends BaseBindingActivity<ActivityShowBigImageBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_big_image;
    }

    @Override
    protected void initViews() {

        // "flag" is compared as a string: "1" picks one drawable, "2" and "3" both pick the other,
        // and any other value leaves the image from the layout.
        if (getIntent().getStringExtra("flag").equals("1")) {
            binding.photoView.setImageResource(R.drawable.fadongji3x);
        } else if (getIntent().getStringExtra("flag").equals("2")) {
            binding.photoView.setImageResource(R.drawable.chejia3x);
        } else if (getIntent().getStringExtra("flag").equals("3")) {
            binding.photoView.setImageResource(R.drawable.chejia3x);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Only touches that no child view consumed reach here; finish() runs on the first down event
     * and the event is still passed to super.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
        }
        return super.onTouchEvent(event);
    }

}
