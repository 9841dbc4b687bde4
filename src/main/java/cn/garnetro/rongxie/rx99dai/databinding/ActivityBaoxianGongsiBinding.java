/*
 * Gives typed access to the views of the activity_baoxian_gongsi layout: a root LinearLayout, an
 * included titlebar_back binding, a RecyclerView and an IndexLayout. The inflate and bind
 * factories all reach the constructor, which fills a 4-slot array through mapBindings and the
 * static tables, then marks everything dirty. Rebinding only tracks a dirty-bit long, locked on
 * the instance, and forwards the actual work to the included title bar binding.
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
import cn.garnetro.rongxie.rx99dai.widget.indexlayout.IndexLayout;

public class ActivityBaoxianGongsiBinding extends ViewDataBinding {

    /**
     * Four slots: root 0, include 1, RecyclerView 2, IndexLayout 3.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final IndexLayout indexLayout;

    /**
     * Private here, so outside code reaches the root through getRoot rather than this field.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Binding of the included title bar in slot 1. Every rebind-related call below is forwarded to
     * it.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * Bit 0x1 is a change reported by the title bar, and 0x2 is a full invalidate. The starting
     * value -1L keeps a fresh instance pending.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with 0x2. A non-zero value is all that
            // hasPendingBindings checks.
            mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the lock is released, and pending work in either binding
        // returns true.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and keeps no value, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarBackChanged(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        // Snapshot and reset under the lock, so a change arriving afterwards is recorded again
        // instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All binding work lives in the included layout.
        executeBindingsOn(titlebarBack);
    }

    public ActivityBaoxianGongsiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the included binding at local id 0.
        super(bindingComponent, root, 1);
        // For example, R.id.index_layout is mapped to 3, so bindings[3] becomes indexLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.indexLayout = (IndexLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, the one bind checked.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Starts with flags 0x2 and a pending rebind.
        invalidateAll();
    }
    static {
        // Slot 0 holds one include named titlebar_back, bound into slot 1 from
        // R.layout.titlebar_back.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.index_layout, 3);
    }
    
    @NonNull
    public static ActivityBaoxianGongsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianGongsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root, optionally attaching, and returns the binding cast to this type.
        return (ActivityBaoxianGongsiBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_gongsi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianGongsiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianGongsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root view gets no parent layout params, and the result goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_baoxian_gongsi, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianGongsiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianGongsiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_baoxian_gongsi carries this tag. Anything else,
        // including a null tag, throws.
        if (!"layout/activity_baoxian_gongsi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaoxianGongsiBinding(bindingComponent, view);
    }
}
