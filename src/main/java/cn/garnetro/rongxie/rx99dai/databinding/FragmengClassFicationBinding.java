/*
 * Binds the fragmeng_class_fication layout and exposes its root SmartRefreshLayout and one
 * RecyclerView as fields. mapBindings fills a two-slot array, with the root at slot 0 and the
 * recycler at the slot that viewIds gives it. The layout has no variables, so the dirty-flag
 * methods only schedule and clear an empty rebind. Obtain instances through inflate or bind, which
 * accept only a root tagged layout/fragmeng_class_fication_0.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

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

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmengClassFicationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * -1 keeps every bit pending until invalidateAll sets 1; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerClassfication;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmengClassFicationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and recycler_classfication at 1, as set in viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);
        this.recyclerClassfication = (RecyclerView) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        // With the tag cleared, a later bind on this same root fails the check in bind and throws.
        this.refreshLayout.setTag(null);

        // Links the root to this binding so the library can look the binding up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // Schedules executeBindings, which clears the flag set above; until then
        // hasPendingBindings returns true.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, because the constructor passes 0 local fields, so every change
        // report is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock that hasPendingBindings uses; nothing else runs
            // because the layout has no expressions.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static FragmengClassFicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmengClassFicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another type.
        return (FragmengClassFicationBinding) DataBindingUtil.inflate(inflater, R.layout.fragmeng_class_fication, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmengClassFicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmengClassFicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragmeng_class_fication, null, false), bindingComponent);
    }

    @NonNull
    public static FragmengClassFicationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmengClassFicationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, and the message shows the actual tag.
        if (!"layout/fragmeng_class_fication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmengClassFicationBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int propertyId, @Nullable Object value) {
        // True for any propertyId even though the layout has no variables; value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        viewIds = new SparseIntArray();
        // Only the recycler needs an entry, because the root gets slot 0 without one.
        viewIds.put(R.id.recycler_classfication, 1);
    }
}
