package cn.garnetro.rongxie.rx99dai.widget.mdui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row with a swipe menu: the first child is the row's content and fills the width, the
 * other children (the menu buttons) sit to its right. Swiping left reveals the buttons, swiping
 * right or closeMenu hides them. Only one row is open at a time; getViewCache returns it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /** The row whose menu is open, or null. */
    private static SwipeMenuLayout viewCache;

    private final int touchSlop;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on every pass, since it is summed from the visible buttons below.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The content gets exactly the row's width, and the buttons get their own width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            int childHeightSpec = i == 0
                    ? getChildMeasureSpec(heightMeasureSpec, 0, lp.height)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // The menu buttons take the row's height.
        int rowHeight = getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Buttons are laid out past the right edge, so they are off-screen until scrollX grows
            // toward menuWidth.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Touching another row closes the open one.
                if (viewCache != null && viewCache != this) {
                    // Closing the open row happens on every down in another row, whether or not
                    // this row then swipes.
                    viewCache.closeMenu();
                }
                // A tap on the open row's content closes it and is not passed on.
                return getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The move must pass the slop and be more horizontal than vertical. Vertical drags
                // are left to the parent list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    // Stops the parent list from taking the gesture once a horizontal swipe has
                    // begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // This path handles the gesture when no child claimed the down. Here only the slop
                // is checked, not the direction.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (!dragging) {
                    return true;
                }
                // A finger moving left raises scrollX. For example, scrollX 50 with lastX 200 and
                // x 180 gives 70, kept within 0..menuWidth.
                int scroll = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scroll)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging && getScrollX() == 0) {
                    // A plain tap on a closed row is a click on the row.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        performClick();
                    }
                } else if (!dragging) {
                    closeMenu();
                } else if (getScrollX() > menuWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void openMenu() {
        // This row becomes the open one before its animation runs, so a down elsewhere can close
        // it mid-animation.
        viewCache = this;
        smoothScrollTo(menuWidth);
    }

    /**
     * Hides the menu buttons again.
     */
    public void closeMenu() {
        if (viewCache == this) {
            viewCache = null;
        }
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int target) {
        // Cancels the running animation so two animators never fight over scrollX.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewCache == this) {
            viewCache = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Resets the scroll so a row that is attached again starts closed.
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
