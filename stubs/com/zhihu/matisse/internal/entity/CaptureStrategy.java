/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: where a photo taken from the
 * picker would be stored (public folder or not, FileProvider authority). The folder pick takes no
 * photos, so the strategy is not kept.
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
