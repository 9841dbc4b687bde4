package cn.garnetro.rongxie.rx99dai.widget.topAlert;

/**
 * Called when a TopAlerter alert appears.
 */
public interface OnShowAlertListener {
    /**
     * Runs right after the alert is added, as the slide-in starts rather than when it ends.
     */
    void onShow();
}
