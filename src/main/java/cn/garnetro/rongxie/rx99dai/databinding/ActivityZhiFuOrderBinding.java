/*
 * Gives typed access to a larger layout: a content frame, a SmartRefreshLayout, several linear
 * layouts, two image views, eight text views and an included title bar binding. The constructor
 * walks the view tree once and assigns all sixteen fields from the seventeen-slot array that
 * mapBindings fills. The only observed field is the title bar binding. Bit 0x1 marks a change to
 * it and bit 0x2 marks a full invalidation. Each binding pass only runs the title bar's pending
 * work, because this class declares no variables and sets no view properties.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityZhiFuOrderBinding extends ViewDataBinding {

    /**
     * Records the single include: titlebar_back, nested in the root, at slot 1.
     */
    private static final IncludedLayouts includes;

    /**
     * Maps fifteen view IDs to slots 2 through 16. The root and the include take slots 0 and 1
     * through other paths.
     */
    private static final SparseIntArray viewIds;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView serviceAgreementIcon;

    @NonNull
    public final AppCompatImageView payIcon;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout carInfoLayout;

    @NonNull
    public final LinearLayout alipayLayout;

    @NonNull
    public final LinearLayout payLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView carPlateText;

    @NonNull
    public final AppCompatTextView fineText;

    @NonNull
    public final AppCompatTextView serviceFeeText;

    @NonNull
    public final AppCompatTextView serviceAgreementText;

    @NonNull
    public final AppCompatTextView orderNoText;

    @NonNull
    public final AppCompatTextView userInfoText;

    @NonNull
    public final AppCompatTextView continuePayText;

    @NonNull
    public final AppCompatTextView totalPayText;

    @Nullable
    public final TitlebarBackBinding titlebar;

    /**
     * Pending-work bits, read and written only inside synchronized(this). The initial -1 is
     * overwritten to 2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityZhiFuOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar binding, which onFieldChange sees as local id 0.
        super(bindingComponent, root, 1);
        // The 17 slots are the root, the included title bar and the fifteen mapped views. Each
        // cast below must match the view type at that slot, or construction throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewIds);
        this.contentFrame = (FrameLayout) bindings[2];
        this.serviceAgreementIcon = (AppCompatImageView) bindings[13];
        this.payIcon = (AppCompatImageView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. Other views keep whatever tag the layout gave them.
        this.rootLayout.setTag(null);
        this.carInfoLayout = (LinearLayout) bindings[4];
        this.alipayLayout = (LinearLayout) bindings[11];
        this.payLayout = (LinearLayout) bindings[15];
        // A SmartRefreshLayout from its library, so layout XML must declare that class at the
        // refresh_layout ID for this cast to hold.
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.carPlateText = (AppCompatTextView) bindings[6];
        this.fineText = (AppCompatTextView) bindings[8];
        this.serviceFeeText = (AppCompatTextView) bindings[9];
        this.serviceAgreementText = (AppCompatTextView) bindings[14];
        this.orderNoText = (AppCompatTextView) bindings[7];
        this.userInfoText = (AppCompatTextView) bindings[5];
        this.continuePayText = (AppCompatTextView) bindings[10];
        this.totalPayText = (AppCompatTextView) bindings[16];
        this.titlebar = (TitlebarBackBinding) bindings[1];
        // Makes this binding the parent of the title bar binding so that the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.titlebar);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        // Called last because invalidateAll touches titlebar, which must already be assigned.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(17);
        // Index 0 names the view that holds the include (the root). The arrays give its slot (1)
        // and its layout resource.
        includes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fl_content_neirong, 2);
        viewIds.put(R.id.refresh_layout, 3);
        viewIds.put(R.id.ll_che_zhu_xin_xi, 4);
        viewIds.put(R.id.tv_username_userphone, 5);
        viewIds.put(R.id.tv_car_pai_no, 6);
        viewIds.put(R.id.tv_order_no, 7);
        viewIds.put(R.id.tv_fa_kuan, 8);
        viewIds.put(R.id.tv_fu_wu_fei, 9);
        viewIds.put(R.id.tv_xu_zhi_fu, 10);
        viewIds.put(R.id.ll_zhi_fu_bao_zhi_fu, 11);
        viewIds.put(R.id.iv_zhifu_icon, 12);
        viewIds.put(R.id.iv_fu_wu_xie_yi, 13);
        viewIds.put(R.id.tv_fu_wu_xie_yi, 14);
        viewIds.put(R.id.ll_zhifu, 15);
        viewIds.put(R.id.tv_zong_zhifu, 16);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-invalidation bit. Assigning it clears any single 0x1 mark, which a
                // full pass makes redundant.
                dirtyFlags = 2;
        }
        // The child is invalidated before the rebind is scheduled, so the next pass also redraws
        // the title bar.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar keeps its own flags, so this binding counts as pending when either one has
        // work.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same owner, so LiveData it observes follows the same lifecycle
        // as this binding.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the title bar binding, the single field declared by the
                // constructor's count of 1.
                return onChangeTitlebar((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(TitlebarBackBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole object changed. Only then is bit 0x1 set and true
            // returned to schedule a rebind.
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
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change flagged mid-pass leaves new
            // bits set and is handled next time.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's pending bindings. This binding has no work of its own.
        executeBindingsOn(titlebar);
    }
    @NonNull
    public static ActivityZhiFuOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout resource with root and attachToRoot. With attachToRoot true, the new
        // tree is added to root.
        return (ActivityZhiFuOrderBinding) DataBindingUtil.<ActivityZhiFuOrderBinding>inflate(inflater, R.layout.activity_zhi_fu_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZhiFuOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent and no attach, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_zhi_fu_order, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZhiFuOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag equality check guards against binding a view from another layout. A mismatch or
        // a null tag throws before any slot is read.
        if (!"layout/activity_zhi_fu_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZhiFuOrderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
