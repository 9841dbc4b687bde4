/*
 * Gives typed access to the views of the activity_my_order layout and keeps its nested title bar
 * binding in step with it. A static inflate or bind call reaches the constructor, which walks the
 * view tree once with mapBindings and casts each slot to a field. The layout binds no values of
 * its own, so the rebind cycle does work only for the title bar. The cycle is: invalidateAll or a
 * title bar change sets bits in dirtyFlags and schedules a rebind, then executeBindings clears the
 * bits and runs the title bar pass. Every method that reads or writes dirtyFlags holds the
 * instance lock.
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

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMyOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 is the title bar, and 2 to 4 are the views in the id table
        // below. setIncludes records that the include inside slot 0 is tagged titlebar_back and
        // fills slot 1 with a binding of R.layout.titlebar_back.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {R.layout.titlebar_back});
        // Maps ids of views that carry no binding tag to their slot, so mapBindings can place them
        // by id during its walk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_my_order, 3);
        sViewsWithIds.put(R.id.tv_empty, 4);
    }

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMyOrder;
    @NonNull
    public final AppCompatTextView tvEmpty;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a title bar change and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so the binding counts as pending before invalidateAll ever runs.
     */
    private long dirtyFlags = -1L;

    public ActivityMyOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of locally observed fields. Field 0 is the title bar, handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the layout/activity_my_order_0 marker from the root, so a second bind on the same
        // view fails the tag check in bind and throws.
        this.rootLayout.setTag(null);
        this.refreshLayout = ((SmartRefreshLayout) bindings[2]);
        this.rvMyOrder = ((RecyclerView) bindings[3]);
        this.tvEmpty = ((AppCompatTextView) bindings[4]);
        this.titlebarBack = ((TitlebarBackBinding) bindings[1]);
        // Links the title bar binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.titlebarBack);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. After this call only 0x2 is set and any pending 0x1 is
                // dropped, which is harmless because a full pass covers it.
                dirtyFlags = 0x2L;
        }
        // Without this the nested binding might report nothing pending, and executeBindingsOn
        // would then give it no work to do.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own bit, including the initial -1, counts as pending. Otherwise the answer comes
            // from the title bar.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title bar observes the same lifecycle as this binding.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Property id 0 sets bit 0x1 and returns true, which asks the caller to schedule a rebind.
        // Every other property id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives while the title bar
        // pass runs sets a fresh bit instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings. This layout has no expressions of its own to
        // apply.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent, if given, supplies layout params. The view is attached to it only when
        // attachToRoot is true.
        return (ActivityMyOrderBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_my_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container. The result then goes through the tag check in bind.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_my_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, a tag from another layout, or a view already bound here (its tag was
        // cleared) all throw.
        if (!"layout/activity_my_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing. Every id is reported as set and the value is discarded.
        return true;
    }
}
