/*
 * Binds the activity_bing_license layout to typed fields for a RecyclerView and a button, and owns
 * an included titlebar_back binding. Construction maps the tree into four slots, assigns the
 * fields, links the title bar as a child and schedules a first pass. mDirtyFlags holds 0x1 for a
 * title bar change and 0x2 for a full invalidation. executeBindings clears them and runs the title
 * bar's pending bindings. The static inflate methods create the layout, and bind checks the root's
 * tag before building the binding.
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
import android.widget.Button;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBingLicenseBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, title bar 1, recycler 2, button_bind 3.
        sIncludes = new IncludedLayouts(4);
        // The titlebar_back include lives under root slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
            new int[] {1},
            new int[] {R.layout.titlebar_back});
        // These slot numbers must agree with the constructor's casts, for example recycler at 2
        // cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.button_bind, 3);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final Button buttonBind;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recycler;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityBingLicenseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single observed local field is the title bar, local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonBind = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, before setRootTag records this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the title bar as contained here, so its rebinds go through this binding.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Turns the starting -1 flags into 0x2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2 and also invalidates the title bar, so both rebind in the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any bit set, otherwise whatever the title bar reports.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives the title bar the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the title bar, local field 0, is handled. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarBackChange((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets 0x1 and returns true, so a rebind is requested. With flags at 0, they become
     * 0x1. Other field ids return false.
     */
    private boolean onTitlebarBackChange(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Read and reset happen in one lock, so a concurrent change marks a new bit rather than
        // being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only forwards to the title bar. The layout has no bound values of its own.
        executeBindingsOn(titlebarBack);
    }
    /**
     * No variables are declared, so the method returns true for any id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
        

    @NonNull
    public static ActivityBingLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBingLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBingLicenseBinding>inflate(inflater, R.layout.activity_bing_license, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBingLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, then routes through bind for the tag
     * check.
     */
    @NonNull
    public static ActivityBingLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bing_license, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBingLicenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBingLicenseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this exact tag throws, and a null tag fails as well and shows as null in
        // the message.
        if (!"layout/activity_bing_license_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBingLicenseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
