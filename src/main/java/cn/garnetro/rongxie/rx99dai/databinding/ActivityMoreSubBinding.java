/*
 * Binds activity_more_sub, where a root LinearLayout holds an included title bar and a
 * RelativeLayout that contains a RecyclerView and an included progress wheel. Slots from the
 * static tables feed mapBindings, the constructor casts them into fields and registers both
 * includes as child bindings, and every factory ends in that constructor. mDirtyFlags has three
 * bits: 0x1 for a title bar change, 0x2 for a progress wheel change and 0x4 for a full invalidate.
 * Each lifecycle, invalidate and pending check is applied to both children, title bar first, and
 * executeBindings flushes them in that order.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityMoreSubBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    
    static {
        // Five slots: 0 root, 1 content RelativeLayout, 2 title bar include, 3 progress wheel
        // include, 4 RecyclerView; the constructor's mapBindings uses the same 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The title bar include sits under slot 0, the root, and its binding is stored in slot 2.
        includedLayouts.setIncludes(0, new String[] {"titlebar_back"}, new int[] {2}, new int[] {R.layout.titlebar_back});
        // The progress wheel include sits under slot 1, the RelativeLayout, not under the root,
        // and its binding is stored in slot 3.
        includedLayouts.setIncludes(1, new String[] {"layout_progress_wheel"}, new int[] {3}, new int[] {R.layout.layout_progress_wheel});
        viewIdMap = new SparseIntArray();
        // Only the RecyclerView is found by id; the RelativeLayout in slot 1 is absent from this
        // map and is reached through its layout tag.
        viewIdMap.put(R.id.recyclerView, 4);
    }
    
    /**
     * Bits: 0x1 title bar, 0x2 progress wheel, 0x4 full invalidate; the initial -1 sets them all
     * until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout contentLayout;
    @Nullable
    public final LayoutProgressWheelBinding progressWheel;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    
    public ActivityMoreSubBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two observed local fields: id 0 is the title bar and id 1 is the progress wheel,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Both tagged containers, the root and the RelativeLayout, have their layout marker tags
        // cleared after mapping.
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressWheel = (LayoutProgressWheelBinding) bindings[3];
        // Each include is registered as a child, so its changes arrive with its local id and it is
        // rebound with this binding.
        setContainedBinding(this.progressWheel);
        this.recyclerView = (RecyclerView) bindings[4];
        this.titlebarBack = (TitlebarBackBinding) bindings[2];
        setContainedBinding(this.titlebarBack);
        // Attaches this binding to the root, so DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Last, because invalidateAll dereferences both titlebarBack and progressWheel, which must
        // already be assigned.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone marks everything stale, so it replaces any earlier 0x1 or 0x2 bits rather
            // than being OR-ed in.
            mDirtyFlags = 0x4L;
        }
        // Both children are invalidated, so all three bindings refresh in the same pass.
        titlebarBack.invalidateAll();
        progressWheel.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, a progress wheel change leaves 0x2 set, so this returns true until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked in turn; either one still having work makes this binding
        // pending.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        if (progressWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class stores the owner, and both includes receive the same one.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
        progressWheel.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to the title bar handler and id 1 to the progress wheel handler; any
        // other id returns false.
        switch (localFieldId) {
            case 0: {
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
            }
            case 1: {
                return onProgressWheelChanged((LayoutProgressWheelBinding) object, fieldId);
            }
        }
        return false;
    }
    
    private boolean onTitlebarBackChanged(TitlebarBackBinding titlebarBack, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the title bar (field id 0) sets bit 0x1 and requests a
            // rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onProgressWheelChanged(LayoutProgressWheelBinding progressWheel, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the progress wheel sets bit 0x2; other field ids are
            // ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock keeps a change that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of its own, so the pass flushes the title bar and then the progress
        // wheel.
        executeBindingsOn(titlebarBack);
        executeBindingsOn(progressWheel);
    }
    
    @NonNull
    public static ActivityMoreSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMoreSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through the binding mapper for this layout id; when attachToRoot is true,
        // the view is added to root.
        return (ActivityMoreSubBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_more_sub, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityMoreSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMoreSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_more_sub, null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivityMoreSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMoreSubBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the variant-0 marker tag of activity_more_sub; otherwise a
        // RuntimeException is thrown that shows the actual tag.
        if (!"layout/activity_more_sub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoreSubBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): progressWheel
        flag 2 (0x4L): null
    flag mapping end*/

}
