package cn.garnetro.rongxie.rx99dai.widget.topAlert;

/**
 * Called when a TopAlerter alert has gone.
 */
public interface OnHideAlertListener {
    /**
     * Runs at most once per shown alert, after its view has been removed.
     */
    void onHide();
}
