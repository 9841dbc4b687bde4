package cn.garnetro.rongxie.rx99dai.widget.scrollbiew;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scroll view of the weather pages: the pull-past-the-edge scrolling of OverScrollView, and it
 * reports every change of its scroll position to a listener.
 */
public class CanOverScrollView extends OverScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public CanOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChanged(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the base class, for every change including a pull past an edge, where y can
        // be negative or beyond the scroll range.
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t);
        }
    }

    public interface OnScrollChangedListener {
        /** The new scroll position, in pixels. */
        void onScrollChanged(int x, int y);
    }
}
