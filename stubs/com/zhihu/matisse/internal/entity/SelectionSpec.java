/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: the settings of the pick in
 * progress that MatisseActivity applies, from SelectionCreator.
 */
package com.zhihu.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class SelectionSpec {

    private static SelectionSpec current = new SelectionSpec();

    public Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    public int maxSelectable = 1;
    public final List<Filter> filters = new ArrayList<>();
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public static SelectionSpec getInstance() {
        return current;
    }

    /** Starts the settings of a new pick. */
    public static SelectionSpec getCleanInstance() {
        // Replaces the instance; the library resets one in place.
        current = new SelectionSpec();
        return current;
    }
}
