/*
 * Gives typed access to the activity_baoxian_guanyu layout, whose only bound parts are the root
 * LinearLayout and an included titlebar_back layout. The factories inflate or accept a view, check
 * its layout tag and construct the binding. The constructor maps two slots and marks everything
 * dirty. Dirty bits held under the instance lock record pending work, and each rebind, invalidate,
 * pending check or lifecycle change is passed on to the included binding.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBaoxianGuanyuBinding extends ViewDataBinding {

    /**
     * Two slots: the root at 0 and the included title bar at 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Private, so callers use getRoot to reach the root view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Included title bar binding from slot 1. All work this class does at rebind time happens
     * here.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * 0x1 marks a change from the title bar, and 0x2 marks a full invalidate. The starting value
     * -1L makes a new instance pending.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were set with 0x2.
            mDirtyFlags = 0x2L;
        }
        // The child is refreshed too on the next pass.
        titlebarBack.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked without holding the lock. Work in either binding counts as pending.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included layout gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and nothing is stored, since no variable fields exist here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the one field observed. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarBackChanged(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only field id 0 sets bit 0x1. Other field ids leave the flags unchanged and return
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a concurrent change is either consumed here or
        // left set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates to the included binding, the only thing this layout binds.
        executeBindingsOn(titlebarBack);
    }

    public ActivityBaoxianGuanyuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, handled in onFieldChange as id 0.
        super(bindingComponent, root, 1);
        // With no id table, only the root and the include in slot 1 are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the plain tag that bind compared.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Sets the flags to 0x2 and asks for the first rebind.
        invalidateAll();
    }
    static {
        // The root in slot 0 contains the titlebar_back include, mapped to slot 1 and
        // R.layout.titlebar_back.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        // No views besides the root and the include get a slot.
        sViewsWithIds = null;
    }
    
    @NonNull
    public static ActivityBaoxianGuanyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianGuanyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated under root and attached only when attachToRoot is true.
        return (ActivityBaoxianGuanyuBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_guanyu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianGuanyuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianGuanyuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with no parent, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_baoxian_guanyu, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianGuanyuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianGuanyuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_baoxian_guanyu passes. Any other or null tag throws.
        if (!"layout/activity_baoxian_guanyu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaoxianGuanyuBinding(bindingComponent, view);
    }
}
