package cn.garnetro.rongxie.rx99dai.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.CBViewHolderCreator;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages in a ViewPager, with a row of page dots over its bottom edge. Each page is made
 * by a Holder from the creator. While looping is on (the default) the banner turns to the next
 * page every few seconds and goes from the last page back to the first.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** Where the row of page dots sits. */
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /**
     * Milliseconds between two automatic page turns.
     */
    private static final long TURNING_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> dots = new ArrayList<>();
    private int[] indicatorIds;
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator holderCreator;
    private boolean canLoop = true;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Posts itself again only while looping is on and there are at least two items, so turning
     * canLoop off or shrinking the list ends the chain at its next run.
     */
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (canLoop && count > 1) {
                // Wraps past the last page. With 3 items on page 2, (2 + 1) % 3 = 0 goes back to
                // the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                postDelayed(this, TURNING_INTERVAL);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        // 10 dp of padding on every side of the row of dots.
        int padding = dp(10);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The default place is bottom centre; setPageIndicatorAlign only changes the horizontal
        // rule.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(indicatorLayout, params);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Dots are updated before the outer listener runs, so it already sees the new dot
                // highlighted.
                updateDots(position);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Shows one page per item, starting at the first. The page dots are cleared; set them again
     * with setPageIndicator.
     */
    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        // A null list shows no pages and never starts turning.
        this.datas = datas == null ? new ArrayList<T>() : datas;
        // The dots were made for the old list's size, so they go with it.
        indicatorIds = null;
        indicatorLayout.removeAllViews();
        dots.clear();
        viewPager.setAdapter(new BannerPagerAdapter());
        // Starts at the first item without a scroll animation.
        viewPager.setCurrentItem(0, false);
        // Cancels a turn pending for the old pages, so the next turn comes a full interval after
        // the new ones appear.
        restartTurning();
        return this;
    }

    /**
     * One dot per page: page_indicator[0] for the other pages, page_indicator[1] for the one shown.
     */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicator) {
        // Needs at least two ids, or the dots stay without images. The number of dots is the list
        // size at this call.
        indicatorIds = pageIndicator;
        indicatorLayout.removeAllViews();
        dots.clear();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        // Highlights the page shown now, not always the first.
        updateDots(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        // Each rule is set to TRUE or 0, and 0 clears it, so only the chosen horizontal rule stays
        // in effect.
        params.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        params.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        params.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    /**
     * true: the pages turn on their own and wrap around; false: they stay until swiped.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        restartTurning();
    }

    /**
     * The listener gets the positions of the pages, 0 being the first item.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    private void updateDots(int current) {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == current ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    private void restartTurning() {
        // Clears any pending turn first, so there is never more than one chain of turns.
        removeCallbacks(turningTask);
        // While detached nothing is posted; onAttachedToWindow starts turning again.
        if (canLoop && datas.size() > 1 && isAttachedToWindow()) {
            postDelayed(turningTask, TURNING_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the turns while the banner is off screen.
        removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every page gets a new holder. The creator must return a Holder<T>, or this cast
            // fails.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View page = holder.createView(container.getContext());
            // The pager position is the item's index; there is no offset for looping.
            holder.updateItem(container.getContext(), position, datas.get(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is treated as gone when the data changes, so the pager makes all pages
            // anew.
            return POSITION_NONE;
        }
    }
}
