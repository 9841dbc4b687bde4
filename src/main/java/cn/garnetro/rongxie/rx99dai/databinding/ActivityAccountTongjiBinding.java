/*
 * Binds the activity_account_tongji layout. The root holds an included titlebar_back layout with
 * its own TitlebarBackBinding, plus eighteen views: a month label, arrow, two line markers, a
 * horizontal scroller, a line chart view and twelve text views. The constructor walks the tree
 * once, using the include table and the id table, and sets each field from its slot. It then
 * registers the titlebar binding as the one observed child at local field 0. Invalidation, pending
 * checks, lifecycle owner and each binding pass are all passed down to that child. Its
 * whole-binding changes come back through onFieldChange and set bit 0x1, while bit 0x2 marks a
 * full invalidation.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityAccountTongjiBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized to the 20 slots of the mapped array, so include data can be stored per slot.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Says the root (slot 0) contains one include, titlebar_back, whose binding goes in slot 1
        // with layout R.layout.titlebar_back; mapBindings builds that child binding while it
        // walks.
        sIncludes.setIncludes(0, new String[] {"titlebar_back"},
            new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
        // The views with ids take slots 2 to 19, after the root at 0 and the include at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_shouzhi_yuefen, 2);
        sViewsWithIds.put(R.id.iv_xiajiantou, 3);
        sViewsWithIds.put(R.id.view_line_shouru, 4);
        sViewsWithIds.put(R.id.view_line_zhichu, 5);
        sViewsWithIds.put(R.id.hsv, 6);
        sViewsWithIds.put(R.id.mpil, 7);
        sViewsWithIds.put(R.id.tv_yzzc, 8);
        sViewsWithIds.put(R.id.tv_yzsr, 9);
        sViewsWithIds.put(R.id.tv_yzye, 10);
        sViewsWithIds.put(R.id.tv_rczc, 11);
        sViewsWithIds.put(R.id.tv_rcsr, 12);
        sViewsWithIds.put(R.id.tv_rcye, 13);
        sViewsWithIds.put(R.id.tv_rqzc, 14);
        sViewsWithIds.put(R.id.tv_rqsr, 15);
        sViewsWithIds.put(R.id.tv_rqye, 16);
        sViewsWithIds.put(R.id.tv_jdzc, 17);
        sViewsWithIds.put(R.id.tv_jdsr, 18);
        sViewsWithIds.put(R.id.tv_jdye, 19);
    }
    // views
    @NonNull
    public final android.widget.HorizontalScrollView hsv;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivXiajiantou;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.lineview.MonthPayIncomeLineView mpil;
    /**
     * Included child binding; this class passes invalidation, pending checks, lifecycle owner and
     * binding passes through to it.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvJdsr;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvJdye;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvJdzc;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRcsr;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRcye;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRczc;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRqsr;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRqye;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRqzc;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvShouzhiYuefen;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvYzsr;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvYzye;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvYzzc;
    @NonNull
    public final android.view.View viewLineShouru;
    @NonNull
    public final android.view.View viewLineZhichu;

    public ActivityAccountTongjiBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 passed up reserves one observed-field slot, local field 0, which
        // setContainedBinding fills with the titlebar binding.
        super(bindingComponent, root, 1);
        // Twenty slots: root at 0, titlebar binding at 1, the id-mapped views at 2 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.hsv = (android.widget.HorizontalScrollView) bindings[6];
        this.ivXiajiantou = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the root carried for bind's check, once the walk no longer needs
        // it.
        this.rootLayout.setTag(null);
        this.mpil = (cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.lineview.MonthPayIncomeLineView) bindings[7];
        // Slot 1 holds a binding object rather than a view, because the static block declared slot
        // 1 an include.
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the child as observed field 0, so its changes arrive through onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.titlebarBack);
        // Slots must match the static block; R.id.tv_jdsr went to 18, so bindings[18] is that text
        // view.
        this.tvJdsr = (android.support.v7.widget.AppCompatTextView) bindings[18];
        this.tvJdye = (android.support.v7.widget.AppCompatTextView) bindings[19];
        this.tvJdzc = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.tvRcsr = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.tvRcye = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.tvRczc = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.tvRqsr = (android.support.v7.widget.AppCompatTextView) bindings[15];
        this.tvRqye = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.tvRqzc = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.tvShouzhiYuefen = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.tvYzsr = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.tvYzye = (android.support.v7.widget.AppCompatTextView) bindings[10];
        this.tvYzzc = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.viewLineShouru = (android.view.View) bindings[4];
        this.viewLineZhichu = (android.view.View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit and 0x1 is kept for titlebar changes. This
                // overwrites the all-ones start and any earlier 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views rebind in the same round.
        this.titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the titlebar still counts, so the two are reported as one unit.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that both observe on one lifecycle.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, the titlebar binding; any other id gives
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(TitlebarBackBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole included binding
            case 0 :
                synchronized(this) {
                        // After invalidateAll leaves 0x2, a titlebar change makes the flags 0x3;
                        // other fieldIds leave them unchanged and return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout declares no variables, so the value goes nowhere and true comes back for any
        // id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock, so changes arriving mid-pass set fresh bits for the
            // next one; the copy drives no view of this class.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the titlebar's pending bindings as part of this pass; there is nothing else to
        // update here.
        executeBindingsOn(titlebarBack);
    }
    @NonNull
    public static ActivityAccountTongjiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and forwards.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountTongjiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_account_tongji through DataBindingUtil, attaching to root only when
        // asked, and returns this binding with its child already built.
        return android.databinding.DataBindingUtil.<ActivityAccountTongjiBinding>inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_account_tongji, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountTongjiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountTongjiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind for the tag check.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_account_tongji, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountTongjiBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountTongjiBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout passes; other views and a null tag cause the
        // RuntimeException.
        if (!"layout/activity_account_tongji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountTongjiBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
