/*
 * Serves a fixed list of fragments to a ViewPager: page i is fragments.get(i), and the page count
 * is the list size.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * @Desc: ViewPager 的 Fragment Adapter
 */
public class KeepAnAccountFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    /**
     * Keeps the caller's list itself, so later changes to that list change what the pager serves.
     */
    public KeepAnAccountFragmentAdapter(FragmentManager fm, List<Fragment> fra) {
        super(fm);
        fragments = fra;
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
