/*
 * Gives typed access to the four views of the activity_guahua_jiaozheng layout: a SurfaceView, two
 * image views and the root. The layout has no includes, variables or observed fields. The
 * binding's whole job is the one-time lookup in the constructor plus the dirty-flag bookkeeping
 * that the base class expects. executeBindings only clears the flag.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityGuahuaJiaozhengBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created inline; the static block below only fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivGuahua;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SurfaceView surface;

    /**
     * Every bit starts set, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 3 hold the id-mapped views, and slot 0 is the root, giving the array size of
        // 4 used in the constructor.
        sViewsWithIds.put(R.id.surface, 1);
        sViewsWithIds.put(R.id.iv_guahua, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
    }

    public ActivityGuahuaJiaozhengBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field ids: nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (AppCompatImageView) bindings[3];
        this.ivGuahua = (AppCompatImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag only served to locate the root during mapping and is dropped afterwards.
        this.rootLayout.setTag(null);
        this.surface = (SurfaceView) bindings[1];
        // Lets DataBindingUtil find this binding from the root view later.
        setRootTag(root);
        // Schedules one pass, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child binding, pending work depends only on this flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no notification can schedule a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is reported as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is cleared under the lock. Afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGuahuaJiaozhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuahuaJiaozhengBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGuahuaJiaozhengBinding) DataBindingUtil.inflate(inflater, R.layout.activity_guahua_jiaozheng,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGuahuaJiaozhengBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuahuaJiaozhengBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no parent layout params apply, then checked in bind.
        return bind(inflater.inflate(R.layout.activity_guahua_jiaozheng, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGuahuaJiaozhengBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuahuaJiaozhengBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or without this exact tag, throws RuntimeException, so the
        // constructor never receives a root whose slots it would mis-cast.
        if (!"layout/activity_guahua_jiaozheng_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuahuaJiaozhengBinding(bindingComponent, view);
    }
}
