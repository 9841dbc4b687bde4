/*
 * Pages a list of fragments in a ViewPager, and lets the host swap in a whole new list. Fragments
 * are hidden and shown instead of detached, and their tags are recorded so setFragments can remove
 * them. Because getItemPosition always returns POSITION_NONE, notifyDataSetChanged rebuilds every
 * page. Since the old fragments were removed by tag, super.instantiateItem then calls getItem for
 * the new list.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险认证管理Adapter
 */
public class WarrantyFmAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    /**
     * Tags of fragments created so far, in the same format FragmentPagerAdapter uses when it adds
     * them; cleared after setFragments removes them.
     */
    private List<String> fragmentTags = new ArrayList<>();
    private List<Fragment> fragments;

    public WarrantyFmAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    //移除已添加的Fragment后替换数据并刷新界面
    public void setFragments(List<Fragment> fragments) {
        if (this.fragmentTags != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (int i = 0; i < this.fragmentTags.size(); i++) {
                ft.remove(fragmentManager.findFragmentByTag(this.fragmentTags.get(i)));
            }
            ft.commitAllowingStateLoss();
            // Runs the removal now, so that findFragmentByTag returns nothing for those tags when
            // pages are rebuilt.
            fragmentManager.executePendingTransactions();
            this.fragmentTags.clear();
        }
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag is recorded before super.instantiateItem, which reuses a fragment under that tag
        // or adds getItem(position) with it.
        fragmentTags.add(makeFragmentTag(container.getId(), this.getItemId(position)));
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Shows the fragment again in case destroyItem hid it earlier.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After a swap to a shorter list, the ViewPager can still destroy positions from the old
        // list; those are skipped.
        if (position >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(position);
        // Hides rather than detaches, so the fragment stays added and keeps its view.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    /**
     * Must match FragmentPagerAdapter's tag format, or findFragmentByTag would miss fragments the
     * superclass added.
     */
    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
