package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui;

import android.app.Activity;

import byc.imagewatcher.ImageWatcher;

/**
 * Builds the full-screen picture viewer of a screen: an ImageWatcher laid over the activity's
 * content, hidden until it is asked to show pictures.
 */
public class ImageWatcherUtils {

    private ImageWatcherUtils() {
    }

    /**
     * Takes an activity because the viewer is laid over that activity's content.
     */
    public static ImageWatcher buildImageWatcher(Activity activity) {
        return ImageWatcher.Helper.with(activity).create();
    }
}
