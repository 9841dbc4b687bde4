/*
 * Binds the activity_account_edit layout: a root linear layout holding a recycler and one included
 * title bar binding. Factories inflate or take a view, check its tag, and build the binding. The
 * constructor maps three slots, adopts the include and schedules the first pass with
 * invalidateAll. mDirtyFlags, read and written under the object lock, records a title bar change
 * (0x1) or invalidate-all (0x2). Each lifecycle method forwards to the title bar.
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

public class ActivityAccountEditBinding extends ViewDataBinding {
    /**
     * Has 3 entries, the same count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resolves the recycler by its id into slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Worked example: the title bar is included in the root view (slot 0), and its binding is
        // stored in slot 1.
        sIncludes.setIncludes(0, new String[] { "titlebar_back" }, new int[] { 1 }, new int[] { R.layout.titlebar_back });
        (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 2);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitlebarBackBinding titleBar;
    /**
     * Bit 0x1 is a title bar change and 0x2 is invalidate-all. The value is -1 only until
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags;
    
    public ActivityAccountEditBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Reserves a single local field id, 0, for the title bar include; onFieldChange handles
        // only that id.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, slot 1 the title bar binding, and slot 2 the recycler. The root's
        // tag is cleared once it is read.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 3, ActivityAccountEditBinding.sIncludes, ActivityAccountEditBinding.sViewsWithIds);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.titleBar = (TitlebarBackBinding)bindings[1];
        // Makes this binding the container of the title bar include.
        this.setContainedBinding((ViewDataBinding)this.titleBar);
        // Attaches this binding to the root view so it can be found from that view.
        this.setRootTag(view);
        // Kept after every assignment, because invalidateAll reaches into titleBar.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the invalidate-all bit, replacing any pending 0x1.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated as well, then requestRebind schedules executeBindings.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass is due; otherwise the title bar's pending state
            // decides the result.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar so both bindings share one lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the title bar; any other id returns false and marks nothing.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onTitleBarChange((TitlebarBackBinding)object, fieldId);
            }
        }
    }
    
    private boolean onTitleBarChange(final TitlebarBackBinding titlebarBackBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Only field id 0 (a whole-include change) sets 0x1 and returns true, which lets the
            // base class request a rebind.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the pass, so changes arriving during the pass are kept
            // for the next one.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The pass consists only of the title bar's pending bindings.
        this.executeBindingsOn(this.titleBar);
    }
    
    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component through the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates under the parent and attaches only if attachToRoot is true.
        return (ActivityAccountEditBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_account_edit, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityAccountEditBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent, then binds through the tag-checked bind.
        return bind(layoutInflater.inflate(R.layout.activity_account_edit, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityAccountEditBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityAccountEditBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root without this layout's tag, including a null tag, raises a RuntimeException before
        // any mapping happens.
        if (!"layout/activity_account_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountEditBinding(dataBindingComponent, view);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Accepts any variable id and value, stores nothing and always returns true.
        return true;
    }
}
