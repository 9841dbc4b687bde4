/*
 * Binds the activity_add_assets layout. Its root holds an included titlebar_back layout and six
 * LinearLayout rows, ending in one for more. The constructor maps the tree into eight slots, with
 * the titlebar binding in slot 1 and the rows in 2 to 7, and registers the titlebar binding as
 * observed field 0. Invalidation, pending checks, lifecycle owner and binding passes are passed on
 * to that child. The child's whole-binding changes set dirty bit 0x1, while 0x2 stands for a full
 * invalidation.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityAddAssetsBinding extends android.databinding.ViewDataBinding {

    /**
     * Eight entries, one per slot of the mapped array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root at slot 0 includes titlebar_back, bound at slot 1 with layout
        // R.layout.titlebar_back.
        sIncludes.setIncludes(0, new String[] {"titlebar_back"},
            new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
        // The six row ids take slots 2 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_gjj, 2);
        sViewsWithIds.put(R.id.linear_sb, 3);
        sViewsWithIds.put(R.id.linear_fw, 4);
        sViewsWithIds.put(R.id.linear_qc, 5);
        sViewsWithIds.put(R.id.linear_jz, 6);
        sViewsWithIds.put(R.id.linear_more, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearFw;
    @NonNull
    public final android.widget.LinearLayout linearGjj;
    @NonNull
    public final android.widget.LinearLayout linearJz;
    @NonNull
    public final android.widget.LinearLayout linearMore;
    @NonNull
    public final android.widget.LinearLayout linearQc;
    @NonNull
    public final android.widget.LinearLayout linearSb;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityAddAssetsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One observed field, for the titlebar binding registered below.
        super(bindingComponent, root, 1);
        // Eight slots: root 0, titlebar binding 1, rows 2 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The slot must match the static table; R.id.linear_fw went to 4.
        this.linearFw = (android.widget.LinearLayout) bindings[4];
        this.linearGjj = (android.widget.LinearLayout) bindings[2];
        this.linearJz = (android.widget.LinearLayout) bindings[6];
        this.linearMore = (android.widget.LinearLayout) bindings[7];
        this.linearQc = (android.widget.LinearLayout) bindings[5];
        this.linearSb = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried for bind's check, once the walk no longer needs
        // it.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Makes the titlebar observed field 0, so its changes come through onFieldChange.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is left for titlebar changes.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so both rebind in the same round.
        this.titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the titlebar counts as pending here.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the titlebar on the same lifecycle owner as this binding.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(TitlebarBackBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case 0 :
                synchronized(this) {
                        // Sets the titlebar bit, for example turning 0x2 into 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No layout variables exist; the value is discarded and true is returned for any id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the titlebar's pending bindings within this pass.
        executeBindingsOn(titlebarBack);
    }
    @NonNull
    public static ActivityAddAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_add_assets, attaching to root only when attachToRoot
        // is true.
        return android.databinding.DataBindingUtil.<ActivityAddAssetsBinding>inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_add_assets, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAssetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation, then the tag check in bind.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_add_assets, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAssetsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAssetsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Anything but this layout's inflated root, including a view with a null tag, is rejected.
        if (!"layout/activity_add_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAssetsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
