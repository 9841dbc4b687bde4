/*
 * Screen for paying a traffic violation on the user's behalf. It supplies only its layout resource
 * to the base binding activity and leaves the view, data, listener and cleanup hooks empty.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangDaijiaoBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;

/**
 * 查询违章代缴
 */
public class WeiZhangDaijiaoActivity extends BaseBindingActivity<ActivityWeiZhangDaijiaoBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wei_zhang_daijiao;
    }

    @Override
    protected void initViews() {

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
}
