/*
 * Binds a layout with a refresh container, a RecyclerView, summary text views, a pay button and an
 * empty-state view. One mapBindings walk finds the root, the included title bar and seventeen
 * views by id, and stores them in final fields. Every inflate and bind factory ends in the
 * constructor, either directly or via DataBindingUtil after a tag check. No variables exist, so
 * the dirty bits only record a full invalidation or a title bar change. executeBindings runs
 * nothing but the included title bar's pass.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityWeiZhangItemBinding extends ViewDataBinding {

    /**
     * Slot 1 is the titlebar_back layout included within the root at slot 0. The layout uses 19
     * slots in all.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings: fl_content_nei_rong maps to 2 and tv_empty to 18. The
     * constructor's cast indexes follow it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout submitLayout;
    @NonNull
    public final RelativeLayout onSiteListLayout;
    @NonNull
    public final RecyclerView violationItemList;
    @NonNull
    public final AppCompatImageView emptyView;
    @NonNull
    public final AppCompatTextView fineValueText;
    @NonNull
    public final AppCompatTextView feeDescriptionText;
    @NonNull
    public final AppCompatTextView pointsLabelText;
    @NonNull
    public final AppCompatTextView pointsValueText;
    @NonNull
    public final AppCompatTextView numberBiText;
    @NonNull
    public final AppCompatButton payButton;
    @NonNull
    public final AppCompatTextView unhandledViolationText;
    @NonNull
    public final AppCompatTextView unhandledViolationValueText;
    @NonNull
    public final AppCompatTextView violationNumberText;
    @NonNull
    public final AppCompatTextView youText;
    @NonNull
    public final AppCompatImageView jiaoFeiInfoIcon;
    /**
     * Included title bar binding at slot 1, observed as local field 0.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 marks a title bar change and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content_nei_rong, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.tv_wei_chu_li_wei_zhang, 4);
        sViewsWithIds.put(R.id.tv_wei_chu_li_wei_zhang_value, 5);
        sViewsWithIds.put(R.id.tv_kou_fen, 6);
        sViewsWithIds.put(R.id.tv_kou_fen_value, 7);
        sViewsWithIds.put(R.id.tv_fa_kuan_value, 8);
        sViewsWithIds.put(R.id.rl_xian_chang_dan, 9);
        sViewsWithIds.put(R.id.rv_wei_zhang_Item, 10);
        sViewsWithIds.put(R.id.rl_tijiao, 11);
        sViewsWithIds.put(R.id.tv_you, 12);
        sViewsWithIds.put(R.id.tv_wei_zhang_number, 13);
        sViewsWithIds.put(R.id.tv_number_bi, 14);
        sViewsWithIds.put(R.id.tv_jiaofeishuoming, 15);
        sViewsWithIds.put(R.id.iv_jiao_fei_shuo_ming, 16);
        sViewsWithIds.put(R.id.tv_qu_jiao_fei, 17);
        sViewsWithIds.put(R.id.tv_empty, 18);
    }

    public ActivityWeiZhangItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title bar binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the tree once into 19 slots: root at 0, included binding at 1, and id views at 2
        // to 18.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        contentContainer = ((FrameLayout) bindings[2]);
        jiaoFeiInfoIcon = (AppCompatImageView) bindings[16];
        rootLayout = ((LinearLayout) bindings[0]);
        // Drops the marker tag that bind tested. setRootTag later links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        refreshLayout = ((SmartRefreshLayout) bindings[3]);
        submitLayout = ((RelativeLayout) bindings[11]);
        onSiteListLayout = ((RelativeLayout) bindings[9]);
        violationItemList = ((RecyclerView) bindings[10]);
        emptyView = ((AppCompatImageView) bindings[18]);
        fineValueText = ((AppCompatTextView) bindings[8]);
        feeDescriptionText = ((AppCompatTextView) bindings[15]);
        pointsLabelText = ((AppCompatTextView) bindings[6]);
        pointsValueText = ((AppCompatTextView) bindings[7]);
        numberBiText = ((AppCompatTextView) bindings[14]);
        payButton = ((AppCompatButton) bindings[17]);
        unhandledViolationText = ((AppCompatTextView) bindings[4]);
        unhandledViolationValueText = ((AppCompatTextView) bindings[5]);
        violationNumberText = ((AppCompatTextView) bindings[13]);
        youText = ((AppCompatTextView) bindings[12]);
        titlebarBack = ((TitlebarBackBinding) bindings[1]);
        // Makes rebind requests from the title bar go through this binding.
        setContainedBinding(titlebarBack);
        setRootTag(root);
        // Schedules the first pass with the invalidate-all bit set.
        invalidateAll();
    }

    @NonNull
    public static ActivityWeiZhangItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation into the optional parent and creates this binding
        // type.
        return (ActivityWeiZhangItemBinding) DataBindingUtil.<ActivityWeiZhangItemBinding>inflate(inflater, R.layout.activity_wei_zhang_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout attributes get no parent LayoutParams. bind
        // then checks the tag.
        return bind(inflater.inflate(R.layout.activity_wei_zhang_item, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWeiZhangItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeiZhangItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag ends in a RuntimeException that shows the tag found.
        if (!"layout/activity_wei_zhang_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeiZhangItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which the full pass covers anyway.
            mDirtyFlags = 2L;
        }
        // The included binding tracks its own flags, so it needs its own invalidation.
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
        // Counts as pending if only the title bar has work, since this binding's pass runs it.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner as this binding.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here; any id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched. Other ids return false and request no rebind.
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
                // Keeps existing bits: after invalidateAll the flags go from 2 to 3. The true
                // result leads the base class to request a rebind.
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
            // Takes the bits and zeroes them in one locked step, so a change arriving during the
            // pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The sole work is the title bar binding's pass.
        executeBindingsOn(titlebarBack);
    }
}
