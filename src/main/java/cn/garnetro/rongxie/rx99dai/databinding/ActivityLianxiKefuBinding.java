/*
 * Binds the activity_lianxi_kefu layout: a RecyclerView plus an included title bar that has its
 * own child binding. The constructor fills a 3-slot array and registers the title bar as a
 * contained binding. From then on, invalidation, pending checks, the lifecycle owner and each
 * binding pass are all passed on to that child. A change to the title bar as a whole sets bit 0x1,
 * while invalidateAll sets bit 0x2.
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

public class ActivityLianxiKefuBinding extends ViewDataBinding {

    /**
     * Sized to 3 slots; the title bar include takes slot 1, under the root at slot 0.
     */
    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(3);
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        // The RecyclerView is the only plain view with an id, and it takes slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * Bits: 0x1 means the title bar changed and 0x2 is a full invalidation. Starting at -1L marks
     * all work pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityLianxiKefuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, local id 0, is the title bar, as handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's flags are set or the title bar still has work; the child is
        // asked only after the own flags come back clear.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, then invalidates the title bar, so both rebind
            // on the next pass.
            mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only fieldId 0, a change of the whole child, sets bit 0x1 and returns true; other field
        // ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the title bar's observers follow this binding's owner.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's bindings run within this pass, after this binding's own flags are cleared.
        executeBindingsOn(titlebarBack);
    }
    @NonNull
    public static ActivityLianxiKefuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, 
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLianxiKefuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLianxiKefuBinding)DataBindingUtil.inflate(inflater, R.layout.activity_lianxi_kefu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLianxiKefuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLianxiKefuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_lianxi_kefu, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLianxiKefuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLianxiKefuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses a view that lacks this layout's marker tag, throwing a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_lianxi_kefu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLianxiKefuBinding(bindingComponent, view);
    }
}
