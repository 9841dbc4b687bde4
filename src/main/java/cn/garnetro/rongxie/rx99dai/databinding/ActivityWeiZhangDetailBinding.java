/*
 * Binds a detail layout. One mapBindings walk finds the root LinearLayout, the included title bar
 * and twenty-one views by id, and keeps each in a final field for the activity to fill in. The
 * static inflate and bind factories all end in the constructor, directly or through
 * DataBindingUtil, and bind refuses a view without this layout's root tag. No variables are
 * declared, so the dirty flags only track a full invalidation and changes of the included title
 * bar. Each executeBindings pass just runs the title bar's bindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityWeiZhangDetailBinding extends ViewDataBinding {

    /**
     * Records that slot 1 holds the titlebar_back layout included inside the root at slot 0. 23 is
     * the total slot count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots during mapBindings: for example fl_content_nei_rong goes to slot 2
     * and tv_empty to slot 22. The cast indexes in the constructor must match these values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatImageView jiaoFeiInfoIcon;
    @NonNull
    public final AppCompatImageView staticMapImage;
    @NonNull
    public final LinearLayout orderStateLayout;
    @NonNull
    public final RelativeLayout remarkLayout;
    @NonNull
    public final RelativeLayout submitLayout;
    @NonNull
    public final AppCompatTextView locationText;
    @NonNull
    public final AppCompatTextView orderStateText;
    @NonNull
    public final AppCompatImageView emptyView;
    @NonNull
    public final AppCompatTextView handledStateText;
    @NonNull
    public final AppCompatTextView feeDescriptionText;
    @NonNull
    public final AppCompatTextView numberBiText;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatTextView remarkText;
    @NonNull
    public final AppCompatTextView violationNumberText;
    @NonNull
    public final AppCompatTextView fineText;
    @NonNull
    public final AppCompatTextView pointsText;
    @NonNull
    public final AppCompatTextView violationTimeText;
    @NonNull
    public final AppCompatTextView violationDescText;
    @NonNull
    public final AppCompatTextView youText;
    /**
     * Included title bar binding. It sits at slot 1 and is watched as local field 0.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 is set when the title bar binding changes, and 0x2 by invalidateAll. The
     * start value -1 has every bit set, so the binding is pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content_nei_rong, 2);
        sViewsWithIds.put(R.id.rl_remark, 3);
        sViewsWithIds.put(R.id.tv_remark, 4);
        sViewsWithIds.put(R.id.iv_jian_tou, 5);
        sViewsWithIds.put(R.id.tv_di_dian, 6);
        sViewsWithIds.put(R.id.tv_weizhang_shuoming, 7);
        sViewsWithIds.put(R.id.tv_weizhang_shijian, 8);
        sViewsWithIds.put(R.id.tv_is_chu_li_state, 9);
        sViewsWithIds.put(R.id.ll_order_state, 10);
        sViewsWithIds.put(R.id.tv_ding_dan_state, 11);
        sViewsWithIds.put(R.id.tv_weizhang_fakuan, 12);
        sViewsWithIds.put(R.id.tv_weizhang_koufen, 13);
        sViewsWithIds.put(R.id.iv_static_di_tu, 14);
        sViewsWithIds.put(R.id.rl_tijiao, 15);
        sViewsWithIds.put(R.id.tv_you, 16);
        sViewsWithIds.put(R.id.tv_wei_zhang_number, 17);
        sViewsWithIds.put(R.id.tv_number_bi, 18);
        sViewsWithIds.put(R.id.tv_jiaofeishuoming, 19);
        sViewsWithIds.put(R.id.iv_jiao_fei_shuo_ming, 20);
        sViewsWithIds.put(R.id.tv_qu_jiao_fei, 21);
        sViewsWithIds.put(R.id.tv_empty, 22);
    }

    public ActivityWeiZhangDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, id 0, which onFieldChange maps to the title bar
        // binding.
        super(bindingComponent, root, 1);
        // Fills 23 slots in one tree walk: slot 0 is the root, slot 1 the included binding, and
        // slots 2 to 22 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        contentContainer = ((FrameLayout) bindings[2]);
        arrowIcon = ((AppCompatImageView) bindings[5]);
        jiaoFeiInfoIcon = ((AppCompatImageView) bindings[20]);
        staticMapImage = ((AppCompatImageView) bindings[14]);
        rootLayout = ((LinearLayout) bindings[0]);
        // Removes the layout marker tag that bind checks. setRootTag below then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        orderStateLayout = ((LinearLayout) bindings[10]);
        remarkLayout = ((RelativeLayout) bindings[3]);
        submitLayout = ((RelativeLayout) bindings[15]);
        locationText = ((AppCompatTextView) bindings[6]);
        orderStateText = ((AppCompatTextView) bindings[11]);
        emptyView = ((AppCompatImageView) bindings[22]);
        handledStateText = ((AppCompatTextView) bindings[9]);
        feeDescriptionText = ((AppCompatTextView) bindings[19]);
        numberBiText = ((AppCompatTextView) bindings[18]);
        payButton = ((AppCompatButton) bindings[21]);
        remarkText = ((AppCompatTextView) bindings[4]);
        violationNumberText = ((AppCompatTextView) bindings[17]);
        fineText = ((AppCompatTextView) bindings[12]);
        pointsText = ((AppCompatTextView) bindings[13]);
        violationTimeText = ((AppCompatTextView) bindings[8]);
        violationDescText = ((AppCompatTextView) bindings[7]);
        youText = ((AppCompatTextView) bindings[16]);
        titlebarBack = ((TitlebarBackBinding) bindings[1]);
        // Routes rebind requests from the title bar binding to this binding, whose executeBindings
        // runs the title bar's pass.
        setContainedBinding(titlebarBack);
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityWeiZhangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and creates this binding type for the
        // layout.
        return (ActivityWeiZhangDetailBinding) DataBindingUtil.<ActivityWeiZhangDetailBinding>inflate(inflater, R.layout.activity_wei_zhang_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no LayoutParams from a
        // parent. The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_wei_zhang_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout throws a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_wei_zhang_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeiZhangDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. The full pass covers
            // the title bar as well.
            mDirtyFlags = 2L;
        }
        // The title bar keeps its own flags, so it is invalidated separately to be rebound in the
        // next pass too.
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
        // Work pending only in the included binding also counts, because this binding's pass is
        // what executes it.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so lifecycle-aware values in the title bar are observed with the
        // same owner as this layout.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables: any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id returns false, so no rebind is
        // requested for it.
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
                // ORs in the title bar bit, so a pending full invalidation stays: 2 becomes 3.
                // Returning true lets the base class request a rebind.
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
            // Snapshots and resets under the lock. For example, 3 is read and 0 stored, and a
            // title bar change landing afterwards sets 0x1 again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // No view of this layout is set from data. The pass only runs the included binding.
        executeBindingsOn(titlebarBack);
    }
}
