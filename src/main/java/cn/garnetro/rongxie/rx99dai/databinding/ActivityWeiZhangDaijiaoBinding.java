/*
 * Binds a layout holding a refresh container and a RecyclerView. One mapBindings walk finds the
 * root LinearLayout, the included title bar and two views by id, and keeps each in a final field.
 * Every static factory ends in the constructor, either directly or through DataBindingUtil. The
 * layout declares no variables, so invalidateAll, hasPendingBindings and executeBindings only keep
 * the included title bar binding in step with this one.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityWeiZhangDaijiaoBinding extends ViewDataBinding {

    /**
     * Says that binding slot 1 holds the titlebar_back layout included in the root view at slot 0.
     * The 4 is the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for mapBindings: refresh_layout goes to slot 2 and rv_my_wei_zhang to
     * slot 3. The cast indexes in the constructor rely on these values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMyWeiZhang;
    /**
     * Binding of the included title bar. Invalidation, pending checks, the lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    private final TitlebarBackBinding titlebarBack;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Pending-work bits. The start value -1 has every bit set, so the binding counts as pending
     * before its first pass. invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_my_wei_zhang, 3);
    }

    public ActivityWeiZhangDaijiaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields. This layout watches none, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Fills 4 slots in one walk of the view tree: 0 is the root, 1 the included title bar
        // binding, and 2 and 3 the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        rootLayout = ((LinearLayout) bindings[0]);
        // Clears the layout marker tag that bind checks. setRootTag then ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        titlebarBack = ((TitlebarBackBinding) bindings[1]);
        setContainedBinding(titlebarBack);
        refreshLayout = ((SmartRefreshLayout) bindings[2]);
        rvMyWeiZhang = ((RecyclerView) bindings[3]);
        setRootTag(root);
        // Starts invalidated, so the first binding pass is scheduled and it also rebinds the title
        // bar.
        invalidateAll();
    }

    @NonNull
    public static ActivityWeiZhangDaijiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangDaijiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and creates this binding type for the
        // layout.
        return (ActivityWeiZhangDaijiaoBinding) DataBindingUtil.<ActivityWeiZhangDaijiaoBinding>inflate(inflater, R.layout.activity_wei_zhang_daijiao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangDaijiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangDaijiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no LayoutParams from one. The result is then
        // wrapped through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_wei_zhang_daijiao, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangDaijiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangDaijiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout fails here with a RuntimeException
        // naming the tag found.
        if (!"layout/activity_wei_zhang_daijiao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeiZhangDaijiaoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included binding keeps its own flags, so it is marked dirty separately.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when this binding has any bit set, or when the title bar still has work.
            if (mDirtyFlags != 0L) {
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
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so the id is not looked at and true comes back for
        // any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and clears the bits under the same lock that writers use. A change arriving
            // later sets a fresh bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Nothing of this layout is bound from data. The pass only runs the title bar's bindings.
        executeBindingsOn(titlebarBack);
    }
}
