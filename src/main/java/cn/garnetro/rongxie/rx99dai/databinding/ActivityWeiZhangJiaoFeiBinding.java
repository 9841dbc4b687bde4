/*
 * Binds a layout with a refresh container, a RecyclerView, total and service-fee text views, a
 * submit row and an empty-state view. One mapBindings walk finds the root, the included title bar
 * and nine views by id, and each is kept in a final field. The inflate and bind factories all end
 * in the constructor, via DataBindingUtil or after the tag check in bind. With no variables, the
 * dirty bits only track a full invalidation and title bar changes, and each pass only runs the
 * title bar's bindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityWeiZhangJiaoFeiBinding extends ViewDataBinding {

    /**
     * Slot 1 holds the titlebar_back layout included in the root at slot 0, out of 11 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives mapBindings each id's slot: fl_content to 2 through tv_empty to 10. The constructor
     * casts rely on this order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final LinearLayout submitOrderLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView payableItemList;
    @NonNull
    public final AppCompatImageView emptyView;
    @NonNull
    public final AppCompatTextView serviceFeeText;
    @NonNull
    public final AppCompatTextView sumText;
    @NonNull
    public final AppCompatTextView totalPriceText;
    @NonNull
    public final AppCompatTextView selectedItemText;
    /**
     * Title bar binding at slot 1, watched as local field 0.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * 0x1 marks a title bar change and 0x2 a full invalidation. The initial -1 sets every bit, so
     * work is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_xuanzhong_item, 4);
        sViewsWithIds.put(R.id.tv_sum, 5);
        sViewsWithIds.put(R.id.rv_ke_dai_jiao_item, 6);
        sViewsWithIds.put(R.id.tv_fu_wu_fei, 7);
        sViewsWithIds.put(R.id.ll_tijiao_order, 8);
        sViewsWithIds.put(R.id.tv_total_price, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
    }

    public ActivityWeiZhangJiaoFeiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observed local field, the title bar binding, as id 0.
        super(bindingComponent, root, 1);
        // One tree walk fills 11 slots: 0 is the root, 1 the included binding, and 2 to 10 the id
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        contentContainer = ((FrameLayout) bindings[2]);
        submitOrderLayout = ((LinearLayout) bindings[8]);
        rootLayout = ((LinearLayout) bindings[0]);
        // Clears the marker tag bind looked for, so that setRootTag can link the root view to this
        // binding.
        this.rootLayout.setTag(null);
        refreshLayout = ((SmartRefreshLayout) bindings[3]);
        payableItemList = ((RecyclerView) bindings[6]);
        emptyView = ((AppCompatImageView) bindings[10]);
        serviceFeeText = ((AppCompatTextView) bindings[7]);
        sumText = ((AppCompatTextView) bindings[5]);
        totalPriceText = ((AppCompatTextView) bindings[9]);
        selectedItemText = ((AppCompatTextView) bindings[4]);
        titlebarBack = ((TitlebarBackBinding) bindings[1]);
        // Routes the title bar's rebind requests to this binding.
        setContainedBinding(titlebarBack);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityWeiZhangJiaoFeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangJiaoFeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWeiZhangJiaoFeiBinding) DataBindingUtil.<ActivityWeiZhangJiaoFeiBinding>inflate(inflater, R.layout.activity_wei_zhang_jiao_fei, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangJiaoFeiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangJiaoFeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_wei_zhang_jiao_fei, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangJiaoFeiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangJiaoFeiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the found tag when it is null or not this layout's
        // marker.
        if (!"layout/activity_wei_zhang_jiao_fei_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeiZhangJiaoFeiBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so 3 or 1 becomes 2.
            mDirtyFlags = 2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Title bar work alone keeps this binding pending, as this pass is what runs it.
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
        // No variables are declared; any id is answered with true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    // fieldId 0 marks a change of the whole included title bar binding
    private boolean onChangeTitlebarBack(TitlebarBackBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // ORs in bit 0x1 so a pending 0x2 stays. Returning true asks the base class for a
                // rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reads and resets the bits together under the lock, for example 3 to 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Runs the included title bar's bindings; no view here is set from data.
        executeBindingsOn(titlebarBack);
    }
}
