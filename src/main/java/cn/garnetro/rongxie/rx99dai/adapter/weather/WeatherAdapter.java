/*
 * Supplies a pager with WeatherFragment pages from a caller-owned list. The pager reads pages
 * through getCount and getItem. Because getItemPosition answers POSITION_NONE for every page, each
 * notifyDataSetChanged makes the pager drop its pages and rebuild them from the current list.
 */
package cn.garnetro.rongxie.rx99dai.adapter.weather;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.garnetro.rongxie.rx99dai.mvvm.view.frag.xin.WeatherFragment;

import java.util.ArrayList;

public class WeatherAdapter extends FragmentStatePagerAdapter {

    private ArrayList<WeatherFragment> fragments;
    private boolean isLocked = false;
    private FragmentManager fragmentManager;

    public WeatherAdapter(FragmentManager fm, ArrayList<WeatherFragment> fragments) {
        super(fm);
        fragmentManager = fm;
        fm.getFragments().clear();
        this.fragments = fragments;
    }

    /**
     * Only the list reference is swapped, so the pager shows the new pages once
     * notifyDataSetChanged runs.
     */
    public void setFragments(ArrayList<WeatherFragment> fragments) {
        this.fragments = fragments;
    }

    public int getFragmentCount() {
        return fragments.size();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
