package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import cn.garnetro.rongxie.rx99dai.widget.webview.ProgressLine;

/**
 * A {@link BridgeWebView} with a thin progress line along its top edge while a page loads, and
 * whose page scrolling can be switched off.
 */
public class LineBridgeWebView extends BridgeWebView {

    private ProgressLine progressLine;
    private boolean scrollEnabled = true;

    public LineBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addProgressLine(context);
    }

    private void addProgressLine(Context context) {
        progressLine = new ProgressLine(context);
        // Placed at x 0, y 0, full width and one line high, so it sits along the top edge.
        addView(progressLine, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                progressLine.getLineHeight(), 0, 0));
    }

    /**
     * Shows the progress line while pages load (the default) or never.
     */
    public void setShowProgressbar(boolean show) {
        progressLine.setShown(show);
    }

    /**
     * With false the page does not follow drags and shows no scroll bars; taps still reach it.
     */
    public void setScroll(boolean enabled) {
        scrollEnabled = enabled;
        // Scroll bars are switched off along with scrolling so none show while drags are ignored.
        setVerticalScrollBarEnabled(enabled);
        setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    protected void onLoadProgress(int progress) {
        progressLine.onProgress(progress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only moves are swallowed. Down and up still reach the page, so taps and clicks keep
        // working while drags do nothing.
        if (!scrollEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
