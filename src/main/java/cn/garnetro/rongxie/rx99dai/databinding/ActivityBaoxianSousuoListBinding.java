/*
 * Binds the views of the activity_baoxian_sousuo_list layout: a search EditText, a
 * SmartRefreshLayout wrapping a RecyclerView, an empty-state text view, and a
 * layout_progress_wheel include. The include sits inside the RelativeLayout at slot 1, not
 * directly under the root. The constructor maps 8 slots once, clears the tags of both tagged
 * containers and requests the first rebind. dirtyFlags, guarded by synchronized (this), is set by
 * invalidateAll and onChangeProgressWheel and cleared by executeBindings, which then runs the
 * nested progress wheel binding. Invalidation, pending checks and the lifecycle owner are
 * forwarded to that nested binding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The included progress wheel at local field 0 is the only source this binding observes.
 */
public class ActivityBaoxianSousuoListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final EditText etSousuo;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1. It is mapped because it holds the include, and it stays private since no caller
     * needs it.
     */
    @NonNull
    private final RelativeLayout containerLayout;
    @Nullable
    public final LayoutProgressWheelBinding progressWheel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView tvEmpty;
    @NonNull
    public final AppCompatTextView tvQuxiao;
    /**
     * 0x2 is the full-rebind bit and 0x1 marks a change in the progress wheel binding. It starts
     * at -1.
     */
    private long dirtyFlags;

    public ActivityBaoxianSousuoListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observer slot is reserved for the progress wheel binding.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Returns 8 slots; the RelativeLayout at slot 1 must be tagged so mapBindings can find the
        // include inside it.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityBaoxianSousuoListBinding.includedLayouts, ActivityBaoxianSousuoListBinding.viewIds);
        this.etSousuo = (EditText) mapBindings[3];
        // Both the root and the container are found through their tags, and each tag is cleared
        // once mapped. A later bind on this root therefore fails.
        this.rootLayout = (LinearLayout) mapBindings[0];
        (this.rootLayout).setTag(null);
        this.containerLayout = (RelativeLayout) mapBindings[1];
        (this.containerLayout).setTag(null);
        this.progressWheel = (LayoutProgressWheelBinding) mapBindings[2];
        // Makes this binding the parent of the progress wheel so its rebinds run from here.
        this.setContainedBinding(this.progressWheel);
        this.recyclerView = (RecyclerView) mapBindings[6];
        this.refreshLayout = (SmartRefreshLayout) mapBindings[5];
        this.tvEmpty = (AppCompatTextView) mapBindings[7];
        this.tvQuxiao = (AppCompatTextView) mapBindings[4];
        // Attaches this binding to the root view for later lookup.
        this.setRootTag(root);
        // Called last because invalidateAll touches progressWheel.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityBaoxianSousuoListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSousuoListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // attachToRoot false means the parent is used only for layout params.
        return (ActivityBaoxianSousuoListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_sousuo_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianSousuoListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSousuoListBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is passed, so the root's layout_ attributes go unresolved; the result still
        // has to pass the tag check.
        return bind(inflater.inflate(R.layout.activity_baoxian_sousuo_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianSousuoListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSousuoListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts only a root still holding this tag. A second bind on the same view sees null and
        // throws.
        if ("layout/activity_baoxian_sousuo_list_0".equals(view.getTag())) {
            return new ActivityBaoxianSousuoListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-rebind bit alone, dropping any 0x1 already set.
            this.dirtyFlags = 2L;
        }
        // Also queues a full rebind of the nested progress wheel.
        this.progressWheel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0.
        if (this.progressWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any id other than 0 is not observed and returns false.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeProgressWheel((LayoutProgressWheelBinding) object, fieldId);
    }

    private boolean onChangeProgressWheel(final LayoutProgressWheelBinding object, final int fieldId) {
        // fieldId 0 ORs in 0x1 (for example 0 becomes 1) and returns true, which schedules a
        // rebind. Other ids change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Reading and zeroing under one lock keeps bits that arrive mid-pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the progress wheel's pending bindings inside this pass.
        this.executeBindingsOn(this.progressWheel);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and keeps no value.
        return true;
    }

    static {
        // The size 8 matches the slot count handed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        (ActivityBaoxianSousuoListBinding.includedLayouts).setIncludes(1, new String[] { "layout_progress_wheel" }, new int[] { 2 }, new int[] { R.layout.layout_progress_wheel });
        viewIds = new SparseIntArray();
        ActivityBaoxianSousuoListBinding.viewIds.put(R.id.et_sousuo, 3);
        ActivityBaoxianSousuoListBinding.viewIds.put(R.id.tv_quxiao, 4);
        ActivityBaoxianSousuoListBinding.viewIds.put(R.id.refresh_layout, 5);
        ActivityBaoxianSousuoListBinding.viewIds.put(R.id.recycler_view, 6);
        ActivityBaoxianSousuoListBinding.viewIds.put(R.id.tv_empty, 7);
    }
}
