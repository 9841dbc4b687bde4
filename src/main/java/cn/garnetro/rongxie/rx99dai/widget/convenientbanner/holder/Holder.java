package cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner: makes the page view, then fills it with that page's item.
 * Each page gets its own holder.
 */
public interface Holder<T> {

    /**
     * Called first; the returned view is added to the banner.
     */
    View createView(Context context);

    /**
     * position is the index of data in the banner's list.
     */
    void updateItem(Context context, int position, T data);
}
