/*
 * Matisse picker filter that rejects GIF items whose pixel bounds fall below a minimum width or
 * height, or whose byte size exceeds a limit. Matisse calls filter for each item: an
 * IncapableCause blocks the item, and null lets it through. constraintTypes limits the filter to
 * GIFs, and non-GIF items return null before any metadata is read.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.filter;

import android.content.Context;
import android.graphics.Point;

import cn.garnetro.rongxie.rx99dai.R;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Filters out GIFs that are smaller than the minimum dimensions or larger than the maximum file size.
 */
public class GifSizeFilter extends Filter {

    private int minWidth;
    private int minHeight;
    private int maxSize;

    /**
     * Stores the limits as given; maxSizeInBytes is compared with Item.size, so it must be in
     * bytes.
     */
    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            add(MimeType.GIF);
        }};
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering, from the Filter base class, checks the item against constraintTypes;
        // items outside that set are accepted without being measured.
        if (!needFiltering(context, item)) {
            return null;
        }

        // Reads the bitmap bounds from the content URI through the content resolver, so each GIF
        // that reaches this line costs one metadata read.
        Point size = PhotoMetadataUtils.getBitmapBound(context.getContentResolver(), item.getContentUri());
        // Any single failure rejects the item: with limits 100, 100 and 5242880 bytes, a 120x80
        // GIF fails on height, even when it is small in bytes.
        if (size.x < minWidth || size.y < minHeight || item.size > maxSize) {
            // The message gets minWidth and maxSize converted to megabytes; minHeight is not
            // passed to the message.
            return new IncapableCause(1, context.getString(R.string.error_gif,
                    minWidth,
                    String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }
        return null;
    }
}
