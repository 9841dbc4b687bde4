/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: the settings of one pick, under
 * the names the app calls (read from its call chains): b(boolean) = countable, c(boolean) =
 * capture, a(CaptureStrategy) = captureStrategy, b(int) = maxSelectable, a(Filter) = addFilter,
 * f(int) = gridExpectedSize, d(int) = restrictOrientation, a(float) = thumbnailScale,
 * a(GlideEngine) = imageEngine, d(boolean) = originalEnable, c(int) = maxOriginalSize (MB),
 * g(int) = forResult. The grid, camera and "original" settings belong to the real picker's screen
 * and are not kept; the folder pick applies the types, the filters, the count and the orientation.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.EnumSet;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final SelectionSpec spec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        spec = SelectionSpec.getCleanInstance();
        spec.mimeTypes = mimeTypes.isEmpty() ? EnumSet.noneOf(MimeType.class) : EnumSet.copyOf(mimeTypes);
    }

    /** countable */
    public SelectionCreator b(boolean countable) {
        return this;
    }

    /** capture */
    public SelectionCreator c(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    /** captureStrategy */
    public SelectionCreator a(CaptureStrategy captureStrategy) {
        return captureStrategy(captureStrategy);
    }

    /** maxSelectable */
    public SelectionCreator b(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        spec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (filter == null) {
            throw new IllegalArgumentException("filter cannot be null");
        }
        spec.filters.add(filter);
        return this;
    }

    /** addFilter */
    public SelectionCreator a(Filter filter) {
        return addFilter(filter);
    }

    /** gridExpectedSize */
    public SelectionCreator f(int size) {
        return this;
    }

    /** restrictOrientation (an ActivityInfo.SCREEN_ORIENTATION_ value) */
    public SelectionCreator d(int orientation) {
        spec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) {
            throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        }
        // Checked as in the library, but the scale is not kept.
        return this;
    }

    /** thumbnailScale */
    public SelectionCreator a(float scale) {
        return thumbnailScale(scale);
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    /** imageEngine */
    public SelectionCreator a(GlideEngine imageEngine) {
        return imageEngine(imageEngine);
    }

    /** originalEnable */
    public SelectionCreator d(boolean enable) {
        return this;
    }

    /** maxOriginalSize (MB) */
    public SelectionCreator c(int size) {
        return this;
    }

    /** forResult: opens the picker; its result comes to the activity's onActivityResult. */
    public void g(int requestCode) {
        Activity activity = matisse.getActivity();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
