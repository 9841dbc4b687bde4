/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: one image the picker offers, as
 * the app's filters see it.
 */
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

import com.zhihu.matisse.MimeType;

public class Item {

    public final MimeType mimeType;
    /** Size in bytes. */
    public final long size;
    private final Uri uri;

    public Item(Uri uri, MimeType mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
