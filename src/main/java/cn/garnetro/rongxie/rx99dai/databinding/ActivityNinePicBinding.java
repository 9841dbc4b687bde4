/*
 * Gives typed access to the single photo view of the activity_nine_pic layout, under a
 * ConstraintLayout root. A static inflate or bind call leads to the constructor, which fills a
 * two-entry slot array through mapBindings. The rebind cycle only sets and clears one dirty bit
 * under the instance lock and writes no view.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

import com.github.chrisbanes.photoview.PhotoView;

public class ActivityNinePicBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Views are found only through the root marker and the id table.
        sIncludes = null;
        // photo_view takes slot 1, and the root is slot 0, giving two slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_view, 1);
    }

    @NonNull
    public final PhotoView photoView;
    /**
     * Private, so the root is reached through getRoot().
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 is the only flag. -1 makes a new binding pending at once.
     */
    private long dirtyFlags = -1L;

    public ActivityNinePicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No locally observed fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        // Removing the marker tag makes a repeat bind on this view fail the tag check.
        this.rootLayout.setTag(null);
        this.photoView = ((PhotoView) bindings[1]);
        // Makes this binding retrievable from the root view.
        setRootTag(root);
        // Sets the bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no nested binding, only this bit decides the answer.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bit is all the pass does. Nothing is written to photoView.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNinePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNinePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A given parent supplies layout params. Attachment follows attachToRoot.
        return (ActivityNinePicBinding)DataBindingUtil.inflate(inflater, R.layout.activity_nine_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNinePicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNinePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root's layout_ attributes go unresolved. The view then passes through
        // bind.
        return bind(inflater.inflate(R.layout.activity_nine_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNinePicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNinePicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker tag passes. Anything else, null included, throws.
        if (!"layout/activity_nine_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNinePicBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist. True is returned for any id and the value is ignored.
        return true;
    }
}
