/*
 * Binds the activity_leixing_type layout, which nests two included layouts, a title bar and a
 * progress wheel, each with its own child binding. Besides giving typed access to a button and a
 * RecyclerView, the class keeps both children in step with itself: invalidation, pending checks,
 * the lifecycle owner and each binding pass are all passed on to them. When a child changes as a
 * whole, its own bit is set in the shared dirty-flag word.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityLeixingTypeBinding extends ViewDataBinding {

    /**
     * Sized to the 6 slots. Each setIncludes call takes the parent slot, the layout names, the
     * child slots and the layout ids: the title bar (slot 2) sits under the root (slot 0), and the
     * progress wheel (slot 3) under the content layout (slot 1).
     */
    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(6);
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{2}, new int[]{R.layout.titlebar_back});
        sIncludes.setIncludes(1, new String[]{"layout_progress_wheel"}, new int[]{3}, new int[]{R.layout.layout_progress_wheel});
        // Only the two plain views with ids get slots in this table; slots 0 to 3 go to the root,
        // the content layout and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.btn_zidingyi, 5);
    }

    @NonNull
    public final AppCompatButton btnZidingyi;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout contentLayout;
    @Nullable
    public final LayoutProgressWheelBinding progressWheel;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * Dirty bits: 0x1 means the title bar changed, 0x2 the progress wheel, and 0x4 is set by
     * invalidateAll. -1L marks everything pending at first.
     */
    private long mDirtyFlags = -1L;

    public ActivityLeixingTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: local id 0 is the title bar and 1 the progress wheel, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnZidingyi = (AppCompatButton) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressWheel = (LayoutProgressWheelBinding) bindings[3];
        // Registers the child as contained in this binding, so a rebind the child requests goes
        // through this one.
        setContainedBinding(progressWheel);
        this.recyclerView = (RecyclerView) bindings[4];
        this.titlebarBack = (TitlebarBackBinding) bindings[2];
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
        // The parent is pending while either child is; the children are asked only after this
        // binding's own flags come back clear.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        if (progressWheel.hasPendingBindings()) {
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
            // 0x4 is the invalidate-all bit, kept apart from the per-child bits 0x1 and 0x2. Both
            // children are then invalidated too, so one call refreshes all three bindings.
            mDirtyFlags = 0x4L;
        }
        titlebarBack.invalidateAll();
        progressWheel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 goes to the title bar handler and 1 to the progress wheel handler; any
            // other id returns false.
            case 0 :
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
            case 1 :
                return onChangeProgressWheel((LayoutProgressWheelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // fieldId 0 stands for a change of the whole object. Only then is bit 0x1 set and true
        // returned, so a rebind follows; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressWheel(LayoutProgressWheelBinding ProgressWheel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included bindings observe with the same owner as this one.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
        progressWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding's own flags are cleared first; then each child runs its pending bindings
        // within this pass, the title bar before the progress wheel.
        executeBindingsOn(titlebarBack);
        executeBindingsOn(progressWheel);
    }
    @NonNull
    public static ActivityLeixingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, 
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeixingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLeixingTypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_leixing_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLeixingTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeixingTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_leixing_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLeixingTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeixingTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view not tagged with this layout's marker string, throwing a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_leixing_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLeixingTypeBinding(bindingComponent, view);
    }
}
