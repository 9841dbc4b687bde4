/*
 * Links the act_kuaidi_detail layout to an X5CoreWebView field and to the binding of its included
 * titlebar_back layout, with a private LinearLayout root. The constructor resolves the three slots
 * once and then invalidates everything. The class's own state is a dirty-flag word: invalidateAll
 * sets it, title bar changes OR into it, and executeBindings clears it before running the child.
 * The static inflate and bind methods create instances, and bind checks the root's layout tag
 * first.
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

public class ActKuaidiDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only one id is mapped: webview goes to slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final X5CoreWebView webView;
    /**
     * 0 means nothing is pending, 1 means the title bar changed, 2 means a full invalidation, and
     * 3 means both.
     */
    private long mDirtyFlags;

    static {
        // Three slots: the root, the title bar include, and the web view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }

    public ActKuaidiDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title bar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // bindings[2] is the view with id webview, cast to X5CoreWebView below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        this.webView = (X5CoreWebView) bindings[2];
        this.setRootTag(root);
        // Schedules an initial bind for this layout and the title bar.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.titlebarBack.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means executeBindings is still due.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle as this binding.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so any id returns true and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Changes from the title bar arrive as local field 0; other ids are ignored.
                return this.onTitlebarChanged((TitlebarBackBinding) object, fieldId);
        }

        return false;
    }

    private boolean onTitlebarChanged(TitlebarBackBinding Titlebar, int fieldId) {
        // Only field 0 counts; for example, flags 0 become 1, and true tells the framework a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock so that flag updates in onTitlebarChanged and invalidateAll
            // do not interleave with the reset.
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titlebarBack);
    }

    @NonNull
    public static ActKuaidiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActKuaidiDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_kuaidi_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActKuaidiDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the root comes back detached, and bind then validates its tag.
        return bind(inflater.inflate(R.layout.act_kuaidi_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActKuaidiDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the actual tag when the view is not this layout's root.
        if (!"layout/act_kuaidi_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActKuaidiDetailBinding(bindingComponent, view);
        }
    }
}
