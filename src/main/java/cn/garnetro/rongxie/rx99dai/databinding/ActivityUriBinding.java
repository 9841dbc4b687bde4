/*
 * Binds the activity_uri layout: under a LinearLayout root it holds the included titlebar_back
 * layout and the qr_code_webview X5CoreWebView, both published as public fields. Whichever inflate
 * or bind overload is used, the constructor maps the tree into an array once and takes each field
 * from its fixed index. The included binding is watched as local field 0, and this class forwards
 * invalidation, pending checks, lifecycle owner and execution to it. All changes to mDirtyFlags
 * happen under synchronized(this): invalidateAll and onChangeTitlebarBack set it,
 * hasPendingBindings tests it and executeBindings resets it.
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
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

public class ActivityUriBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final X5CoreWebView qrCodeWebview;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, slot 1 the titlebar_back include declared inside it, and slot 2 the
        // web view, for 3 slots in all.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // The web view with R.id.qr_code_webview is placed in slot 2, matching the index read in
        // the constructor.
        sViewsWithIds.put(R.id.qr_code_webview, 2);
    }

    public ActivityUriBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, for the included titlebar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // mapBindings uses the include table and the id table together to place every view in a
        // single walk of root.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // The layout marker is dropped from the root once it is mapped, so a later bind on the
        // same view is rejected.
        this.mRoot.setTag(null);
        this.qrCodeWebview = (X5CoreWebView) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the include as contained in this binding, so its updates are carried out with
        // this one.
        setContainedBinding(this.titlebarBack);
        // Records this binding on the root view for later lookup from the view.
        setRootTag(root);
        // The -1 set above is replaced by 2 here, and the first rebind is scheduled.
        invalidateAll();
    }

    @NonNull
    public static ActivityUriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUriBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which handles attaching to root; the two-argument inflate
        // below never attaches.
        return DataBindingUtil.<ActivityUriBinding>inflate(inflater, R.layout.activity_uri, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUriBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUriBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_uri, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUriBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUriBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the "layout/activity_uri_0" tag. Views from other layouts and
        // roots that were already bound fail this check with a RuntimeException.
        if (!"layout/activity_uri_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUriBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 means refresh everything; 1 is left for changes coming from the include.
            this.mDirtyFlags = 2;
        }
        // Both bindings are marked dirty before requestRebind, so one frame handles both.
        this.titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // If the include still has unexecuted bindings, this binding is reported as pending too.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes under the same lifecycle owner as this binding.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the include, is handled; other ids return false and trigger
                // nothing.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // For field id 0 the change is recorded as bit value 1 and true asks the base class to
        // rebind; other field ids are dropped.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps hasPendingBindings consistent with
            // what this pass has consumed.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so only the include's pending bindings are
        // run.
        executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, but nothing is kept, as this class has no
        // variable fields.
        return true;
    }
}
