/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: a RecyclerView with
 * pull-to-refresh (a header that grows as the list is pulled down at its top) and load-more (a
 * footer that loads the next page when the list is scrolled to its end), an empty view, and a
 * scroll listener that tells up from down. The app wraps its adapter in LRecyclerViewAdapter.
 * Only the members the app calls.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    public interface LScrollListener {
        /** The content moves up (the finger swipes up, further into the list). */
        void onScrollUp();

        /** The content moves down (back towards the top). */
        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }

    private static final float DRAG_RATE = 2f;

    private final LinearLayout refreshHeader;
    private final ImageView arrowView;
    private final ProgressBar refreshProgress;
    private final TextView refreshHint;
    private final int refreshHeight;

    private final LinearLayout loadMoreFooter;
    private final ProgressBar loadMoreProgress;
    private final TextView loadMoreHint;
    private String loadingText = "正在加载...";
    private String noMoreText = "没有更多了";

    private LRecyclerViewAdapter wrapAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LScrollListener scrollListener;
    private View emptyView;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private float lastY = -1;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        refreshHeight = (int) (60 * density);

        refreshHeader = new LinearLayout(context);
        refreshHeader.setOrientation(LinearLayout.HORIZONTAL);
        refreshHeader.setGravity(Gravity.CENTER);
        arrowView = new ImageView(context);
        refreshProgress = new ProgressBar(context);
        refreshProgress.setIndeterminate(true);
        refreshProgress.setVisibility(GONE);
        refreshHint = new TextView(context);
        refreshHint.setTextColor(Color.GRAY);
        refreshHint.setText("下拉刷新");
        refreshHint.setPadding((int) (10 * density), 0, 0, 0);
        int icon = (int) (24 * density);
        refreshHeader.addView(arrowView, new LinearLayout.LayoutParams(icon, icon));
        refreshHeader.addView(refreshProgress, new LinearLayout.LayoutParams(icon, icon));
        refreshHeader.addView(refreshHint);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        loadMoreFooter = new LinearLayout(context);
        loadMoreFooter.setOrientation(LinearLayout.HORIZONTAL);
        loadMoreFooter.setGravity(Gravity.CENTER);
        loadMoreProgress = new ProgressBar(context);
        loadMoreProgress.setIndeterminate(true);
        loadMoreHint = new TextView(context);
        loadMoreHint.setTextColor(Color.GRAY);
        loadMoreHint.setPadding((int) (10 * density), 0, 0, 0);
        loadMoreFooter.addView(loadMoreProgress, new LinearLayout.LayoutParams(icon, icon));
        loadMoreFooter.addView(loadMoreHint);
        loadMoreFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        showFooter(false, "");
    }

    // ---------------------------------------------------------------- adapter

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        wrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapAdapter != null) {
            wrapAdapter.attach(refreshEnabled ? refreshHeader : null, loadMoreEnabled ? loadMoreFooter : null);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        checkEmpty();
    }

    /** Shown instead of the list while the app's adapter holds no items. */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || getAdapter() == null) {
            return;
        }
        int items = wrapAdapter != null ? wrapAdapter.innerCount() : getAdapter().getItemCount();
        emptyView.setVisibility(items == 0 ? VISIBLE : GONE);
        setVisibility(items == 0 ? GONE : VISIBLE);
    }

    // ---------------------------------------------------------------- settings

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        scrollListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.attach(refreshEnabled ? refreshHeader : null, enabled ? loadMoreFooter : null);
        }
    }

    /** Indicator style of the refresh header (the stand-in always shows a plain spinner). */
    public void setRefreshProgressStyle(int style) {
    }

    /** Indicator style of the load-more footer (the stand-in always shows a plain spinner). */
    public void setLoadingMoreProgressStyle(int style) {
    }

    /** The arrow shown in the header while it is pulled. */
    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    /** Colours (resources) of the header's indicator, hint text and background. */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        Context context = getContext();
        refreshProgress.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, indicatorColor)));
        refreshHint.setTextColor(ContextCompat.getColor(context, hintColor));
        refreshHeader.setBackgroundColor(ContextCompat.getColor(context, backgroundColor));
    }

    /**
     * Footer texts while loading, when there is no more, and after a network error (the stand-in's
     * footer has no network-error state, so that one is not shown).
     */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        loadingText = loading;
        noMoreText = noMore;
        if (this.noMore) {
            showFooter(false, noMoreText);
        }
    }

    // ---------------------------------------------------------------- refresh and load more

    /** Opens the header at the top of the list and starts a refresh. */
    public void refresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    /** Starts a refresh unless a page is being loaded. */
    public void forceToRefresh() {
        if (loadingMore) {
            return;
        }
        refresh();
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        setHeaderHeight(refreshHeight);
        arrowView.setVisibility(GONE);
        refreshProgress.setVisibility(VISIBLE);
        refreshHint.setText("正在刷新...");
        refreshListener.onRefresh();
    }

    /**
     * Ends a refresh or a page load; itemCount is the number of items now in the list. After a
     * refresh the footer is ready to load the next page again.
     */
    public void refreshComplete(int itemCount) {
        if (refreshing) {
            refreshing = false;
            refreshHint.setText("刷新完成");
            refreshProgress.setVisibility(GONE);
            setHeaderHeight(0);
            showFooter(false, "");
        }
        if (loadingMore) {
            loadingMore = false;
            showFooter(false, noMore ? noMoreText : "");
        }
    }

    /** true: the list has all items; the footer says so and no further page is loaded. */
    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        showFooter(false, noMore ? noMoreText : "");
    }

    private void showFooter(boolean loading, String text) {
        loadMoreProgress.setVisibility(loading ? VISIBLE : GONE);
        loadMoreHint.setText(text);
        loadMoreFooter.setVisibility(loading || !text.isEmpty() ? VISIBLE : INVISIBLE);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
    }

    private boolean headerOnTop() {
        return refreshHeader.getParent() != null && refreshHeader.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (refreshEnabled && refreshListener != null && !refreshing && !loadingMore && headerOnTop()) {
                    int height = refreshHeader.getLayoutParams().height + (int) (dy / DRAG_RATE);
                    if (height > 0 || refreshHeader.getLayoutParams().height > 0) {
                        setHeaderHeight(height);
                        arrowView.setVisibility(VISIBLE);
                        refreshProgress.setVisibility(GONE);
                        boolean release = height >= refreshHeight;
                        arrowView.setRotation(release ? 180 : 0);
                        refreshHint.setText(release ? "释放立即刷新" : "下拉刷新");
                        if (height > 0) {
                            return false;
                        }
                    }
                }
                break;
            default:
                lastY = -1;
                if (refreshEnabled && refreshListener != null && !refreshing && headerOnTop()) {
                    if (refreshHeader.getLayoutParams().height >= refreshHeight) {
                        startRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            // This stub passes the step's dx and dy; LRecyclerView passes the total distance
            // scrolled so far.
            scrollListener.onScrolled(dx, dy);
            // This stub reports a direction on every step; LRecyclerView reports it once, after
            // the content has moved a short distance that way, and again only after the direction
            // turns.
            if (dy > 0) {
                scrollListener.onScrollUp();
            } else if (dy < 0) {
                scrollListener.onScrollDown();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(state);
        }
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled
                || refreshing || loadingMore || noMore) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (!(manager instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        int total = getAdapter().getItemCount();
        // Only a list longer than the screen loads more when its end is reached.
        if (manager.getChildCount() > 0 && last >= total - 1 && total > manager.getChildCount()) {
            loadingMore = true;
            showFooter(true, loadingText);
            loadMoreListener.onLoadMore();
        }
    }
}
