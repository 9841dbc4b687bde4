package cn.garnetro.rongxie.rx99dai.widget.verticaltablayout.badgeview;

/**
 * A number badge drawn at the top-right corner of a view.
 */
public interface Badge {

    /** The number shown; 0 hides the badge. */
    Badge setBadgeNumber(int number);

    /** Distance of the badge from the corner, in dp when isDpValue, else in pixels. */
    Badge setGravityOffset(float offset, boolean isDpValue);

    /**
     * Whether the badge background casts a small drop shadow below it.
     */
    Badge setShowShadow(boolean showShadow);
}
