package cn.garnetro.rongxie.rx99dai.widget.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A {@link BridgeWebView} with a thin progress line along its top edge while a page loads, and
 * whose page scrolling can be switched off.
 */
public class LineBridgeWebView extends BridgeWebView {

    private ProgressBar progressLine;
    private boolean showProgressbar = true;
    private boolean scrollEnabled = true;

    public LineBridgeWebView(Context context) {
        super(context);
        addProgressLine(context);
    }

    public LineBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addProgressLine(context);
    }

    private void addProgressLine(Context context) {
        progressLine = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressLine.setMax(100);
        progressLine.setVisibility(GONE);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        addView(progressLine, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    /**
     * Shows the progress line while pages load (the default) or never.
     */
    public void setShowProgressbar(boolean show) {
        showProgressbar = show;
        if (!show) {
            progressLine.setVisibility(GONE);
        }
    }

    /**
     * With false the page does not follow drags and shows no scroll bars; taps still reach it.
     */
    public void setScroll(boolean enabled) {
        scrollEnabled = enabled;
        setVerticalScrollBarEnabled(enabled);
        setHorizontalScrollBarEnabled(enabled);
    }

    @Override
    protected void onLoadProgress(int progress) {
        if (!showProgressbar) {
            return;
        }
        progressLine.setProgress(progress);
        progressLine.setVisibility(progress < 100 ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
