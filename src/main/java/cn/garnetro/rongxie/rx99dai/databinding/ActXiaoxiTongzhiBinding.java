/*
 * Binds the act_xiaoxi_tongzhi layout. It exposes a recycler, an empty-state text view, and two
 * included bindings: a title bar and a progress wheel. Factories lead to the constructor, which
 * maps the views by slot, adopts both includes and schedules a first pass with invalidateAll.
 * mDirtyFlags holds one bit per include plus an invalidate-all bit. Every lifecycle call
 * (invalidateAll, hasPendingBindings, setLifecycleOwner, executeBindings) is forwarded to the
 * title bar first and then to the progress wheel.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActXiaoxiTongzhiBinding extends ViewDataBinding {
    /**
     * Has 6 entries, one for each slot passed to mapBindings, and describes the two includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the recycler in slot 4 and the empty text view in slot 5 by their view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 (relativeRoot) contains the progress wheel include, stored in slot 3.
        sIncludes.setIncludes(1, new String[] { "layout_progress_wheel" }, new int[] { 3 }, new int[] { R.layout.layout_progress_wheel });
        // The title bar is included directly in the root (slot 0), and its binding is stored in
        // slot 2.
        sIncludes.setIncludes(0, new String[] { "titlebar_back" }, new int[] { 2 }, new int[] { R.layout.titlebar_back });
        (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 4);
        ActXiaoxiTongzhiBinding.sViewsWithIds.put(R.id.tv_empty, 5);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout relativeRoot;
    @Nullable
    public final LayoutProgressWheelBinding progressWheel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView emptyView;
    @Nullable
    public final TitlebarBackBinding titleBar;
    /**
     * Bit 0x1 marks a title bar change, 0x2 a progress wheel change, and 0x4 invalidate-all. It
     * starts at -1 and becomes 4 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags;
    
    public ActXiaoxiTongzhiBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 2 reserves two local field ids: 0 for the title bar and 1 for the progress wheel,
        // matching the cases in onFieldChange.
        super(dataBindingComponent, view, 2);
        this.mDirtyFlags = -1L;
        // Resulting slots: 0 root, 1 relativeRoot, 2 title bar, 3 progress wheel, 4 recycler, 5
        // empty view. The tags on slots 0 and 1 are cleared after they are read.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 6, ActXiaoxiTongzhiBinding.sIncludes, ActXiaoxiTongzhiBinding.sViewsWithIds);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.relativeRoot = (RelativeLayout)bindings[1]).setTag((Object)null);
        this.progressWheel = (LayoutProgressWheelBinding)bindings[3];
        // Links each include to this binding as its container.
        this.setContainedBinding((ViewDataBinding)this.progressWheel);
        this.recyclerView = (RecyclerView)bindings[4];
        this.emptyView = (AppCompatTextView)bindings[5];
        this.titleBar = (TitlebarBackBinding)bindings[2];
        this.setContainedBinding((ViewDataBinding)this.titleBar);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Kept last because it dereferences both include fields, which must already be assigned.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 or 0x2 bit with the invalidate-all bit.
            this.mDirtyFlags = 4L;
        }
        // Both includes are invalidated before requestRebind queues this binding's own pass.
        this.titleBar.invalidateAll();
        this.progressWheel.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag word means a pass is pending. Otherwise each include is checked in
            // turn, and the first one with pending work returns true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.progressWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.progressWheel.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Dispatches by local field id: 0 is the title bar and 1 is the progress wheel. Unknown
        // ids report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onTitleBarChange((TitlebarBackBinding)object, fieldId);
            }
            case 1: {
                return this.onProgressWheelChange((LayoutProgressWheelBinding)object, fieldId);
            }
        }
    }
    
    private boolean onTitleBarChange(final TitlebarBackBinding titlebarBackBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Only field id 0 (a change to the whole include) sets bit 0x1 and returns true, which
            // lets the base class schedule a rebind.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    private boolean onProgressWheelChange(final LayoutProgressWheelBinding layoutProgressWheelBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Same rule as the title bar, using bit 0x2. Example: if both includes report id 0,
            // the flags become 0x3.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock so changes reported during the pass start a new
            // dirty set.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The pass only runs each include's pending bindings, title bar first.
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.progressWheel);
    }
    
    @NonNull
    public static ActXiaoxiTongzhiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the default component and delegates to the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActXiaoxiTongzhiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates under the given parent, attaching only when attachToRoot is
        // true.
        return (ActXiaoxiTongzhiBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_xiaoxi_tongzhi, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static ActXiaoxiTongzhiBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActXiaoxiTongzhiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached (null parent, not attached), then goes through bind for the tag check.
        return bind(layoutInflater.inflate(R.layout.act_xiaoxi_tongzhi, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActXiaoxiTongzhiBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActXiaoxiTongzhiBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root tag must name this layout; any other tag, including null, raises a
        // RuntimeException.
        if (!"layout/act_xiaoxi_tongzhi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActXiaoxiTongzhiBinding(dataBindingComponent, view);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Ignores the id and value and always returns true; this binding stores no variables.
        return true;
    }
}
