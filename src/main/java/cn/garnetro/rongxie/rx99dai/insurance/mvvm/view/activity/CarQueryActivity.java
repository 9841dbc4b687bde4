/*
 * Hosts CarFragment inside the layout's flContent container and styles the status bar; it loads no
 * data and registers no listeners of its own.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityCarChaxunBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.CarFragment;

import com.jaeger.library.StatusBarUtil;

/**
 * 车险查询的Activity
 */
public class CarQueryActivity extends BaseBindingActivity<ActivityCarChaxunBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_chaxun;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        CarFragment fragment = new CarFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        // The fragment is tagged "0"; commitAllowingStateLoss commits even if the activity state
        // was already saved, without throwing.
        ft.add(binding.flContent.getId(), fragment, "0").commitAllowingStateLoss();

    }

    @Override
    protected void setStatusBarColor() {
        // From API 23 the bar is white with dark icons, since light status bar icons need that
        // level; older versions get a translucent bar with alpha 68 instead.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
            StatusBarUtils.setLightStatusBar(this);
        }else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    /**
     * Not calling super means no view or fragment state is saved, so a recreated activity gets
     * only the CarFragment that initViews adds, not a restored copy as well.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
