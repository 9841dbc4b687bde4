/*
 * Binds the activity_list_license layout, which holds a titlebar_back include and a RecyclerView,
 * exposing both as fields. bind checks the root tag and the constructor maps three view slots.
 * Under a lock on this, mDirtyFlags marks pending work for invalidateAll, onChangeTitlebarBack,
 * hasPendingBindings and executeBindings, and every such call also goes to the title bar binding,
 * which is the only thing a binding pass runs.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityListLicenseBinding extends android.databinding.ViewDataBinding  {

    /**
     * Three slots: the root at 0, the included titlebar_back at 1 and the RecyclerView at 2; the
     * constructor passes the same count.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // The single id entry maps R.id.recycler to slot 2.
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * From slot 1; the lifecycle and rebind methods call it without checking for null.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;

    public ActivityListLicenseBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observed local field, the title bar, with id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind required.
        this.rootLayout.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Routes the title bar's change events to onFieldChange with local field 0.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // The all-ones field initializer is replaced here by 0x2, and a binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is replaced, and the next line invalidates the
                // title bar itself.
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 0x2 after construction, so true until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work counts as pending here.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only case 0 is registered; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
        // Whole-object changes set 0x1 and request a rebind; others set nothing and return false.
        if (fieldId == cn.garnetro.rongxie.rx99dai.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together, so flags raised after this wait for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings; this layout has none of its own.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityListLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_list_license under root, attaching if asked, and casts the result.
        return (ActivityListLicenseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_list_license, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityListLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.activity_list_license, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityListLicenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListLicenseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root lacking this exact tag, null included, raises a RuntimeException naming the
        // tag.
        if (!"layout/activity_list_license_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListLicenseBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id as set without storing a value.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
