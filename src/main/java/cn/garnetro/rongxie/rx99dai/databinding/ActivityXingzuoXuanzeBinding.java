/*
 * Binds the activity_xingzuo_xuanze layout: a RelativeLayout root holding a back image and a
 * RecyclerView. bind checks the root tag. The constructor pulls both child views out of one
 * mapBindings pass at indices 1 and 2, then schedules a rebind. No data is bound, so the flag
 * methods only track whether that rebind is still due.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityXingzuoXuanzeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Two entries map iv_back and recycler_view to indices 1 and 2.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Read and written only under the lock on this.
     */
    private long pendingFlags = -1;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_back, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    }
    /**
     * The 0 is the count of observable fields, and none are watched.
     */
    public ActivityXingzuoXuanzeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 means index 0 for the root plus the two mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.ivBack = (AppCompatImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the marker tag bind checked, once the root is stored.
        this.rootLayout.setTag(null);
        // Only the view is exposed; any adapter or layout manager has to be set on it by the
        // caller.
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 and requesting a rebind together make hasPendingBindings
                // true until the pass runs.
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long __dataBindingTempFlags = 0;
        synchronized(this) {
            __dataBindingTempFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    @NonNull

    public static ActivityXingzuoXuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoXuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityXingzuoXuanzeBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_xingzuo_xuanze, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ActivityXingzuoXuanzeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoXuanzeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind for the tag check.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_xingzuo_xuanze, null, false), bindingComponent);
    }
    @NonNull

    public static ActivityXingzuoXuanzeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoXuanzeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, falls through to the RuntimeException.
        if ("layout/activity_xingzuo_xuanze_0".equals(view.getTag())) {
            return new ActivityXingzuoXuanzeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
