package cn.garnetro.rongxie.rx99dai.widget.scrollbiew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that can be pulled a little past its top and bottom edges and springs back when
 * released.
 */
public class OverScrollView extends ScrollView {

    /** How far past an edge the content can be pulled, in dp. */
    private static final int MAX_OVER_SCROLL_DP = 80;

    private final int maxOverScroll;

    public OverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 80 dp in pixels, for example 240 at density 3.
        maxOverScroll = (int) (MAX_OVER_SCROLL_DP * context.getResources().getDisplayMetrics().density);
        // ALWAYS lets the content be pulled even when it is shorter than the view.
        setOverScrollMode(OVER_SCROLL_ALWAYS);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only a drag goes past the edge; a fling stops at it.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, isTouchEvent ? maxOverScroll : maxOverScrollY, isTouchEvent);
    }
}
