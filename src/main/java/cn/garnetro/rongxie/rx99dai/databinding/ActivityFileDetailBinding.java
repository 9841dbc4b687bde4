/*
 * Binds the activity_file_detail layout to typed fields: a LinearLayout root with an included
 * titlebar_back, a SmartRefreshLayout, two search LinearLayouts, a plain View with id view_line, a
 * TextView with id text_no_msg and a RecyclerView. Static tables place these views in an
 * eight-slot array, which the constructor gets from mapBindings and casts into the fields. The
 * inflate and bind methods are the entry points. The title bar is the only child binding, so
 * dirtyFlags tracks only invalidation and title bar changes, and executeBindings only runs that
 * bar's bindings.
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
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFileDetailBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that the root, slot 0, includes titlebar_back and that the include's
     * binding takes slot 1.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Plain views found by id; the static block gives them slots 2 to 7.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds;
    // views
    @NonNull
    public final LinearLayout linearSearch;
    @NonNull
    public final LinearLayout linearSearchRoot;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textNoMsg;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final View viewLine;

    public ActivityFileDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 8 slots: the root, the title bar, then the six ids from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds);
        this.linearSearch = (LinearLayout) bindings[4];
        this.linearSearchRoot = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the root's marker tag, so it is cleared here.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.textNoMsg = (TextView) bindings[6];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Links the included binding to this one as its container.
        setContainedBinding(this.titlebarBack);
        this.viewLine = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so a pending title bar bit is absorbed into the full
            // invalidation.
            dirtyFlags = 2;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that executeBindings uses to clear the flags.
        synchronized (this) {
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
        // The include gets the same owner so its observers share this lifecycle.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock; executeBindingsOn then
            // runs only the title bar's pending bindings.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack);
    }

    static {
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0,
                new String[]{"titlebar_back"},
                new int[]{1},
                new int[]{R.layout.titlebar_back});
        sparseViewIds = new SparseIntArray();
        // Example: refresh_layout goes to slot 2, which the constructor casts to
        // SmartRefreshLayout, so the view in the layout must be of that type or construction
        // throws ClassCastException.
        sparseViewIds.put(R.id.refresh_layout, 2);
        sparseViewIds.put(R.id.linear_search_root, 3);
        sparseViewIds.put(R.id.linear_search, 4);
        sparseViewIds.put(R.id.view_line, 5);
        sparseViewIds.put(R.id.text_no_msg, 6);
        sparseViewIds.put(R.id.recyclerView, 7);
    }

    
    @NonNull
    public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the optional parent so its layout params apply; the cast assumes
        // DataBindingUtil returns this class for activity_file_detail.
        return (ActivityFileDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_file_detail,
                    root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFileDetailBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_file_detail, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityFileDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFileDetailBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the check and throws RuntimeException before any field is
        // set.
        if (!"layout/activity_file_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFileDetailBinding(bindingComponent, view);
    }
    
}
