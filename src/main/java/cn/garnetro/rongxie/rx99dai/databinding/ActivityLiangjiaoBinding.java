/*
 * Binds the activity_liangjiao layout: a SurfaceView, three image views and a text view, reached
 * through typed fields filled from a 6-slot array. There are no variables, includes or observed
 * fields, so the dirty-flag methods only set and clear bit 0x1 and never write to views. The
 * static inflate and bind methods are the ways to get an instance, and each ends in the tag check
 * in bind().
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityLiangjiaoBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Slots 1 to 5 go to the five views with ids; slot 0 is the root, which makes 6 slots in all.
     */
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_paishe, 4);
        sViewsWithIds.put(R.id.tv_miaoshu, 5);
    }

    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatImageView ivPaishe;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SurfaceView surface;
    @NonNull
    public final AppCompatTextView tvMiaoshu;
    /**
     * -1L marks every bit pending until invalidateAll sets 0x1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityLiangjiaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slot numbers follow the table: iv_back has slot 3, so bindings[3] is ivBack. A view
        // whose type in the layout differs from its cast fails here.
        this.ivBack = (AppCompatImageView) bindings[3];
        this.ivImage = (AppCompatImageView) bindings[2];
        this.ivPaishe = (AppCompatImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag on the root, so this view no longer passes the check in bind().
        this.rootLayout.setTag(null);
        this.surface = (SurfaceView) bindings[1];
        this.tvMiaoshu = (AppCompatTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared in one locked step; nothing is then applied to views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLiangjiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, 
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiangjiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiangjiaoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_liangjiao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiangjiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiangjiaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_liangjiao, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiangjiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiangjiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this exact marker tag is refused with a RuntimeException that names the
        // tag found.
        if (!"layout/activity_liangjiao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiangjiaoBinding(bindingComponent, view);
    }
}
