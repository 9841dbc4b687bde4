/*
 * Supplies a fixed pager of two fragments, CarInnerFragment1 and then CarInnerFragment2, created
 * once in the constructor and returned by index.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.CarInnerFragment1;
import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.CarInnerFragment2;

import java.util.ArrayList;
import java.util.List;

public class CarViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Filled eagerly, so getItem returns the same two instances on every call, and only positions
     * 0 and 1 are valid.
     */
    List<Fragment> fragments=new ArrayList<>();
    public CarViewPagerAdapter(FragmentManager fm ) {
        super(fm);
        fragments.add(new CarInnerFragment1());
        fragments.add(new CarInnerFragment2());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
