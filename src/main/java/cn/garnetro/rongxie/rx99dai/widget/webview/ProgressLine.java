package cn.garnetro.rongxie.rx99dai.widget.webview;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The thin line along the top edge of a web view that shows how far its page has loaded.
 */
public class ProgressLine extends ProgressBar {

    private boolean shown = true;

    public ProgressLine(Context context) {
        // The horizontal style draws a bar rather than a spinner.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        // Hidden until the first progress below 100 arrives.
        setVisibility(GONE);
    }

    /**
     * Its height in pixels (3dp).
     */
    public int getLineHeight() {
        return (int) (3 * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the line while pages load (the default) or never.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
        if (!shown) {
            setVisibility(GONE);
        }
    }

    /**
     * The page's loading progress, 0 to 100; the line shows until it reaches 100.
     */
    public void onProgress(int progress) {
        // While not shown, updates are ignored. After turning it back on, the line appears only
        // with the next update.
        if (shown) {
            setProgress(progress);
            setVisibility(progress < 100 ? VISIBLE : GONE);
        }
    }
}
