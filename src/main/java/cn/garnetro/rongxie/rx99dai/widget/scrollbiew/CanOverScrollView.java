package cn.garnetro.rongxie.rx99dai.widget.scrollbiew;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scroll view of the weather pages: the same pull-past-the-edge scrolling as OverScrollView.
 */
public class CanOverScrollView extends OverScrollView {

    public CanOverScrollView(Context context) {
        super(context);
    }

    public CanOverScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
