/*
 * Binds the custom-edit layout. It maps a four-slot view tree into public fields: slot 0 is the
 * root, slot 1 the included title bar, slot 2 the name editor and slot 3 the icon. Instances come
 * from the inflate overloads or from bind, and all of them pass through the constructor, which
 * checks nothing itself but relies on bind's tag test. mDirtyFlags, guarded by this instance's
 * lock, records pending work. Every lifecycle, invalidate and execute call is passed down to the
 * title-bar binding, because this layout binds no values directly.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivitySelfDefinedEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final AppCompatEditText editName;
    @NonNull
    public final AppCompatImageView iconImage;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * -1L sets all bits so the first pass is never skipped. invalidateAll later writes 2L, and a
     * title-bar change ORs in 1L.
     */
    private long mDirtyFlags = -1L;

    static {
        // Capacity 4 must match the count passed to mapBindings: root, include, et_name and
        // iv_icon.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the root holds the titlebar_back include at binding index 1.
        INCLUDES.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.et_name, 2);
        VIEWS_WITH_IDS.put(R.id.iv_icon, 3);
    }

    public ActivitySelfDefinedEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot is reserved, used by the included binding as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.editName = (AppCompatEditText) bindings[2];
        this.iconImage = (AppCompatImageView) bindings[3];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Nulling the layout tag means a later bind on the same root fails the tag check in bind.
        this.mRootLayout.setTag((Object) null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        // Attaches this binding to the root view so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySelfDefinedEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfDefinedEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which resolves the layout id back to this class and
        // constructs it.
        return (ActivitySelfDefinedEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_self_defined_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelfDefinedEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfDefinedEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // params.
        return bind(inflater.inflate(R.layout.activity_self_defined_edit, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelfDefinedEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfDefinedEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag ends in _0 for this layout. Any other tag, including null after a previous bind,
        // raises a RuntimeException naming the tag.
        if ("layout/activity_self_defined_edit_0".equals(view.getTag())) {
            return new ActivitySelfDefinedEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag value is enough to make hasPendingBindings return true.
            this.mDirtyFlags = 2L;
        }
        // Forwarded so the included title bar is refreshed together with this binding.
        this.titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only a whole-object change (fieldId 0) marks bit 0 and returns true to request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and reset happen under the lock so concurrent flagging is never lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Executes the title bar's pending bindings; this layout has no expressions of its own.
        executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
