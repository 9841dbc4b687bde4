/*
 * Shows one fixed drawable in the bound photo view, set to scale 2 when the views are set up; the
 * layout id is supplied here, and the listener, data and release hooks do nothing.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.ninePic;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityNinePicBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;

public class NinePicActivity extends BaseBindingActivity<ActivityNinePicBinding> {

    @Override protected int getLayoutId() {
        return R.layout.activity_nine_pic;
    }

    @Override protected void initListeners() {

    }

    @Override protected void initViews() {
        binding.photoView.setImageResource(R.drawable.fadongji3x);
        binding.photoView.setScale(2);
    }

    @Override protected void initData() {

    }

    @Override protected void releaseResources() {

    }

}
