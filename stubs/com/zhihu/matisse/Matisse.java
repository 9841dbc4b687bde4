/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: the image picker. Here the picker
 * is the device's gallery: MatisseActivity returns the images found in the folder named by the
 * system property matisse.dir (none when it is unset).
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** Result extras of MatisseActivity. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The chosen images as URIs. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
        return result != null ? result : new ArrayList<Uri>();
    }

    /** The chosen images as file paths. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> result = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return result != null ? result : new ArrayList<String>();
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /** mediaTypeExclusive: whether one pick may mix types (not kept; the folder pick mixes none). */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }
}
