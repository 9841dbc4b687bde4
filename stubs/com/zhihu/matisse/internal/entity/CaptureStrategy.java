/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: where a photo taken from the
 * picker would be stored (public folder or not, FileProvider authority). The folder pick takes no
 * photos; the strategy is kept with the selection.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
