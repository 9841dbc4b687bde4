/*
 * Wraps layout activity_qrcode_icon_item, which is made of a root LinearLayout, the included
 * titlebar_back binding and one RecyclerView with an id. mapBindings fills three slots (root 0,
 * include 1, list 2) from the static tables. All binding work is passed on to titlebarBack, and
 * mDirtyFlags notes an include change (0x1) or a full invalidation (0x2).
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

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityQrcodeIconItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The only view with an id, read from slot 2.
     */
    @NonNull
    public final RecyclerView rvQrCodeIcon;

    /**
     * Binding of the included titlebar_back layout, taken from slot 1.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as -1 and becomes 0x2 when the constructor calls invalidateAll. Every access to it is
     * locked on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityQrcodeIconItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 root, 1 include, 2 the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the marker tag cleared, bind() on this same view again throws.
        this.mboundView0.setTag(null);
        this.rvQrCodeIcon = (RecyclerView) bindings[2];
        titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);

        setRootTag(root);
        // Schedules the first pass, so the include gets bound without an explicit call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending 0x1; the pass does the same work for any nonzero
            // flags.
            mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while the include still has work, even when this binding's flags are zero.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the include follows the same lifecycle.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0, the single observed slot from the constructor, belongs to the
                // include.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Field id 0 sets 0x1 and returns true to request a rebind; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a bit set afterwards survives for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // No view here takes a bound value; only the include's bindings are run.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityQrcodeIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQrcodeIconItemBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qrcode_icon_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeIconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view detached, with no parent, and passes it through bind()'s tag check.
        return bind(inflater.inflate(R.layout.activity_qrcode_icon_item, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeIconItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeIconItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not carrying this layout's marker tag, including one already bound,
        // with a RuntimeException.
        if (!"layout/activity_qrcode_icon_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeIconItemBinding(bindingComponent, view);
    }

    static {
        // The 3 must match the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView id resolves to slot 2, which the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rv_qr_code_icon, 2);
    }
}
