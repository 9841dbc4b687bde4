/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which is not served: a container
 * around one content view with pull-to-refresh (a header above the content, from the XML, from the
 * default creator, or a plain text header) and pull-up load-more (a text footer below it). It calls
 * the app's listeners when a refresh or load-more starts and closes again when the app finishes it.
 * Only the members the app calls.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** How far the header may be pulled, as a multiple of its height. */
    private static final float MAX_DRAG_RATE = 2.5f;
    /** The spinner moves half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreater defaultHeaderCreater;

    private RefreshHeader header;
    private View content;
    private final TextView footer;
    private final RefreshKernel kernel = new RefreshKernel() {
    };

    private RefreshState state = RefreshState.None;
    private int spinner;
    private int headerHeight;
    private int footerHeight;
    private boolean headerInitialized;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean noMoreData;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private ValueAnimator animator;
    private int[] primaryColors;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        footerHeight = DensityUtil.dp2px(50);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.DKGRAY);
        footer.setText("上拉加载更多");
    }

    /** Sets the creator of the header used by every refresh layout that has none of its own. */
    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        defaultHeaderCreater = creater;
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A header may be given in XML as a child that is a RefreshHeader.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The content is the first view added (from XML or code) that is neither header nor footer.
        if (content == null && child != footer && !(child instanceof RefreshHeader)
                && (header == null || child != header.getView())) {
            content = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeaderAndFooter();
    }

    private void ensureHeaderAndFooter() {
        if (header == null) {
            RefreshHeader created = defaultHeaderCreater != null
                    ? defaultHeaderCreater.createRefreshHeader(getContext(), this)
                    : null;
            header = created != null ? created : new ClassicsHeader(getContext());
            applyPrimaryColors();
        }
        View headerView = header.getView();
        if (headerView.getParent() == null) {
            addView(headerView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer.getParent() == null) {
            addView(footer, new MarginLayoutParams(LayoutParams.MATCH_PARENT, footerHeight));
        }
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int contentWidth = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        // Header and footer: full width, their own height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content) {
                LayoutParams lp = child.getLayoutParams();
                int hSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), hSpec);
            }
        }
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (header != null) {
            View headerView = header.getView();
            int h = headerView.getMeasuredHeight() > 0 ? headerView.getMeasuredHeight() : DensityUtil.dp2px(60);
            headerView.layout(left, top - h, left + headerView.getMeasuredWidth(), top);
            if (!headerInitialized || h != headerHeight) {
                headerHeight = h;
                headerInitialized = true;
                header.onInitialized(kernel, headerHeight, extendHeight());
            }
        }
        int bottom = getMeasuredHeight() - getPaddingBottom();
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footerHeight);
        applySpinner();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private int extendHeight() {
        return (int) (headerHeight * (MAX_DRAG_RATE - 1));
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    if (dy > 0 && canPullDown()) {
                        dragging = true;
                    } else if (dy < 0 && canPullUp()) {
                        dragging = true;
                    }
                    if (dragging) {
                        // Start counting from here so the spinner does not jump by the slop.
                        downY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (Math.abs(dy) > touchSlop && ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp()))) {
                        dragging = true;
                        downY = ev.getY();
                    }
                }
                if (dragging) {
                    onDrag(ev.getY() - downY, ev.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown() {
        return enableRefresh && state == RefreshState.None && !canScrollUp(content);
    }

    private boolean canPullUp() {
        return enableLoadMore && !noMoreData && state == RefreshState.None && !canScrollDown(content);
    }

    private static boolean canScrollUp(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean canScrollDown(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The finger moved by dy since the drag started. */
    private void onDrag(float dy, float x) {
        int offset = (int) (dy * DRAG_RATE);
        if (offset >= 0 && enableRefresh) {
            offset = Math.min(offset, (int) (headerHeight * MAX_DRAG_RATE));
            moveSpinner(offset);
            setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            header.onPulling(headerHeight == 0 ? 0 : offset * 1f / headerHeight, offset, headerHeight, extendHeight());
            if (header.isSupportHorizontalDrag() && getWidth() > 0) {
                header.onHorizontalDrag(x / getWidth(), (int) x, getWidth());
            }
        } else if (offset < 0 && enableLoadMore && !noMoreData) {
            offset = Math.max(offset, (int) (-footerHeight * MAX_DRAG_RATE));
            moveSpinner(offset);
            setState(-offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            footer.setText(-offset >= footerHeight ? "释放立即加载" : "上拉加载更多");
        } else {
            moveSpinner(0);
        }
    }

    private void onRelease() {
        if (state == RefreshState.ReleaseToRefresh) {
            header.onReleased(this, headerHeight, extendHeight());
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0, 0);
        }
    }

    // ---------------------------------------------------------------- spinner

    private void moveSpinner(int offset) {
        spinner = offset;
        applySpinner();
    }

    private void applySpinner() {
        if (content != null) {
            content.setTranslationY(spinner);
        }
        if (header != null) {
            header.getView().setTranslationY(Math.max(spinner, 0));
        }
        footer.setTranslationY(Math.min(spinner, 0));
    }

    /** Moves the spinner to target after delay ms; while it closes the header is told so. */
    private void animateSpinner(final int target, long delay) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(250);
        animator.setStartDelay(delay);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            moveSpinner(value);
            if (value > 0 && header != null && state != RefreshState.Refreshing) {
                header.onReleasing(headerHeight == 0 ? 0 : value * 1f / headerHeight, value, headerHeight, extendHeight());
            }
            if (animation.getAnimatedFraction() >= 1f && target == 0
                    && (state == RefreshState.RefreshFinish || state == RefreshState.LoadFinish)) {
                setState(RefreshState.None);
            }
        });
        animator.start();
    }

    private void setState(RefreshState newState) {
        if (newState != state) {
            RefreshState old = state;
            state = newState;
            if (header != null) {
                header.onStateChanged(this, old, newState);
            }
        }
    }

    // ---------------------------------------------------------------- refresh

    private void startRefresh() {
        ensureHeaderAndFooter();
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight > 0 ? headerHeight : DensityUtil.dp2px(60), 0);
        header.onStartAnimator(this, headerHeight, extendHeight());
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh(this);
        }
    }

    /** Finishes a running refresh: the header shows its result for the time it asks, then closes. */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            setState(RefreshState.RefreshFinish);
            int delay = header.onFinish(this, true);
            animateSpinner(0, Math.max(delay, 0));
        } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.None);
            animateSpinner(0, 0);
        }
        return this;
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    /** Opens the header and starts a refresh as if the user had pulled. */
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** One listener for both ends; it also enables load-more. */
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshLoadMoreListener = listener;
        refreshListener = null;
        loadMoreListener = null;
        enableLoadMore = true;
        return this;
    }

    /** Header and footer colours (resources), kept for a header made later. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        primaryColors = colors;
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (primaryColors == null) {
            return;
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (primaryColors.length > 0) {
            footer.setBackgroundColor(primaryColors[0]);
        }
        if (primaryColors.length > 1) {
            footer.setTextColor(primaryColors[1]);
        }
    }

    // ---------------------------------------------------------------- load more

    /** Setting a load-more listener enables pull-up loading. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = true;
        return this;
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        footer.setText("正在加载...");
        animateSpinner(-footerHeight, 0);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onLoadMore(this);
        }
    }

    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            footer.setText("加载完成");
            animateSpinner(0, 200);
        }
        return this;
    }

    /** Closes the footer; further pulls up load nothing. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    public RefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        footer.setText(noMore ? "没有更多数据了" : "上拉加载更多");
        return this;
    }
}
