package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize, not served). Sharing to the
 * platforms is not rebuilt: share() and open() report the share as cancelled, onStart then
 * onCancel for the platform (the one set, else the first of the display list), to the callback on
 * the main thread after the call returns. The last share handed over is kept for a test to read
 * (lastForTest).
 */
public class ShareAction {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMShareListener callback;
    private Object media;

    private static ShareAction last;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... displayList) {
        this.displayList = displayList;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /** The text is not kept: nothing is shared. */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedias(UMImage... images) {
        this.media = images;
        return this;
    }

    /**
     * Shares to the platform set.
     */
    public void share() {
        last = this;
        reportCancelled(platform);
    }

    /**
     * Opens the share board of the display list.
     */
    public void open() {
        last = this;
        reportCancelled(platform != null ? platform
                : displayList != null && displayList.length > 0 ? displayList[0] : null);
    }

    private void reportCancelled(SHARE_MEDIA target) {
        UMShareListener listener = callback;
        if (listener == null || target == null) {
            return;
        }
        mainHandler.post(() -> {
            listener.onStart(target);
            listener.onCancel(target);
        });
    }

    /**
     * Stand-in only, for tests: the share last handed over (share() or open()), or null.
     */
    public static ShareAction lastForTest() {
        return last;
    }

    public SHARE_MEDIA[] getDisplayList() {
        return displayList;
    }

    /** The UMWeb, UMImage or UMImage[] handed over. */
    public Object getMedia() {
        return media;
    }
}
