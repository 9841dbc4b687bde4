package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media, not served): an image to
 * share (a bitmap, a file or a drawable resource), with its thumbnail and how it is compressed.
 * Nothing is shared here, so the image itself is not kept.
 */
public class UMImage {

    /**
     * Only QUALITY here; the SDK's enum also has SCALE.
     */
    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, int drawableRes) {
    }

    public void setThumb(UMImage thumb) {
    }
}
