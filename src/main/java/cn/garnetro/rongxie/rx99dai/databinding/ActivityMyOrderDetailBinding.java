/*
 * Gives typed access to the views of the activity_my_order_detail layout: fifteen id-carrying
 * views plus an included title bar under a LinearLayout root. The static inflate and bind calls
 * lead to the constructor, which fills a 17-entry slot array through mapBindings and casts each
 * slot to its field. The only data flow is the rebind cycle. invalidateAll or a title bar property
 * change sets bits in dirtyFlags and schedules a pass, and executeBindings clears the bits and
 * runs the title bar's pass, since the layout binds nothing itself. dirtyFlags is always read and
 * written under the instance lock.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMyOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: the root at 0, the titlebar_back include at 1, and the fifteen
        // id-mapped views at 2 to 16. The count must match the 17 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {R.layout.titlebar_back});
        // Each id maps to one slot, and the constructor reads the same numbers. Changing a slot
        // here means changing the cast that reads it. For example, tv_empty is 16, read into
        // tvEmpty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content_nei_rong, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_che_pai_hao, 4);
        sViewsWithIds.put(R.id.tv_xu_bu_zi_liao, 5);
        sViewsWithIds.put(R.id.tv_jiao_fei_state, 6);
        sViewsWithIds.put(R.id.rv_my_wei_zhang, 7);
        sViewsWithIds.put(R.id.tv_order_id, 8);
        sViewsWithIds.put(R.id.tv_order_time, 9);
        sViewsWithIds.put(R.id.tv_zhi_fu_fang_shi, 10);
        sViewsWithIds.put(R.id.tv_fa_kuan_jin_e, 11);
        sViewsWithIds.put(R.id.tv_fu_wu_fei, 12);
        sViewsWithIds.put(R.id.tv_shi_fu_kuan, 13);
        sViewsWithIds.put(R.id.tv_ti_shi, 14);
        sViewsWithIds.put(R.id.tv_ti_jiao, 15);
        sViewsWithIds.put(R.id.tv_empty, 16);
    }

    @NonNull
    public final RelativeLayout flContentNeiRong;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvMyWeiZhang;
    @NonNull
    public final AppCompatTextView tvChePaiHao;
    @NonNull
    public final AppCompatTextView tvEmpty;
    @NonNull
    public final AppCompatTextView tvFaKuanJinE;
    @NonNull
    public final AppCompatTextView tvFuWuFei;
    @NonNull
    public final AppCompatTextView tvJiaoFeiState;
    @NonNull
    public final AppCompatTextView tvOrderId;
    @NonNull
    public final AppCompatTextView tvOrderTime;
    @NonNull
    public final AppCompatTextView tvShiFuKuan;
    @NonNull
    public final AppCompatTextView tvTiJiao;
    @NonNull
    public final AppCompatTextView tvTiShi;
    @NonNull
    public final AppCompatTextView tvXuBuZiLiao;
    @NonNull
    public final AppCompatTextView tvZhiFuFangShi;
    /**
     * Slot 1. Marked nullable, yet invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings use it without a check.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 0x1 is a title bar change and 0x2 a full invalidation. The initial -1 makes the new
     * binding pending from the start.
     */
    private long dirtyFlags = -1L;

    public ActivityMyOrderDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed field, id 0, the title bar.
        super(bindingComponent, root, 1);
        // One walk of the tree fills all 17 slots. A view missing from the layout leaves its slot
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order. For example, rvMyWeiZhang reads slot
        // 7 and then tvChePaiHao reads slot 4, so match fields by slot number, not by position in
        // this list.
        this.flContentNeiRong = ((RelativeLayout) bindings[2]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Removes the layout marker tag, so calling bind again on this root throws.
        this.rootLayout.setTag(null);
        this.refreshLayout = ((SmartRefreshLayout) bindings[3]);
        this.rvMyWeiZhang = ((RecyclerView) bindings[7]);
        this.tvChePaiHao = ((AppCompatTextView) bindings[4]);
        this.tvEmpty = ((AppCompatTextView) bindings[16]);
        this.tvFaKuanJinE = ((AppCompatTextView) bindings[11]);
        this.tvFuWuFei = ((AppCompatTextView) bindings[12]);
        this.tvJiaoFeiState = ((AppCompatTextView) bindings[6]);
        this.tvOrderId = ((AppCompatTextView) bindings[8]);
        this.tvOrderTime = ((AppCompatTextView) bindings[9]);
        this.tvShiFuKuan = ((AppCompatTextView) bindings[13]);
        this.tvTiJiao = ((AppCompatTextView) bindings[15]);
        this.tvTiShi = ((AppCompatTextView) bindings[14]);
        this.tvXuBuZiLiao = ((AppCompatTextView) bindings[5]);
        this.tvZhiFuFangShi = ((AppCompatTextView) bindings[10]);
        this.titlebarBack = ((TitlebarBackBinding) bindings[1]);
        // Links the title bar to this binding so its rebind requests are routed here.
        setContainedBinding(this.titlebarBack);
        // Keeps this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2. Any pending 0x1 is dropped, which is fine because
                // the full pass includes it.
                dirtyFlags = 0x2L;
        }
        // Ensures the title bar also reports pending work, so executeBindingsOn has something to
        // run.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, pending work in the title bar still makes this binding pending.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so both bindings follow the same lifecycle.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar. Other ids fall through and return false.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only property id 0 sets 0x1. Returning true asks the caller to schedule a rebind.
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
        // Swaps the flags to 0 under the lock before running the nested pass. A change during that
        // pass then sets a new bit and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only work of the pass is running the title bar's pending bindings.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was registered with DataBindingUtil, and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The optional parent supplies layout params. attachToRoot decides whether the view is
        // added to it.
        return (ActivityMyOrderDetailBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_my_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then binds through the tag check.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_my_order_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyOrderDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker tag passes. A null or foreign tag, or one already cleared by a
        // previous bind, throws a RuntimeException naming the tag found.
        if (!"layout/activity_my_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOrderDetailBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout holds no variables, so every id is accepted and the value is ignored.
        return true;
    }
}
