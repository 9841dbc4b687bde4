/*
 * Binds the views of the activity_baoxian_shoucang layout: a titlebar_back include, a
 * SlidingTabLayout, four LinearLayout rows with their text and image views, and a HackyViewPager.
 * The constructor reads all 15 slots from one mapBindings pass and hands back final typed fields.
 * Dirty state lives in dirtyFlags, guarded by synchronized (this). invalidateAll and
 * onChangeTitlebar set bits in it, and executeBindings clears it before running the nested title
 * bar. Invalidation, pending checks and the lifecycle owner are each passed on to the included
 * binding.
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
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.mdui.HackyViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Has no variables of its own; the only thing it observes is the title bar include at local field
 * 0.
 */
public class ActivityBaoxianShoucangBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final AppCompatImageView ivGongsi;
    @NonNull
    public final AppCompatImageView ivPaixu;
    @NonNull
    public final AppCompatImageView ivRenqun;
    @NonNull
    public final LinearLayout llGongsi;
    @NonNull
    public final LinearLayout llPaixu;
    @NonNull
    public final LinearLayout llRenqun;
    @NonNull
    public final LinearLayout llShaixuan;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final AppCompatTextView tvGongsi;
    @NonNull
    public final AppCompatTextView tvPaixu;
    @NonNull
    public final AppCompatTextView tvRenqun;
    @NonNull
    public final AppCompatTextView tvShaixuan;
    @NonNull
    public final HackyViewPager viewPager;
    /**
     * 0x2 means rebind everything and 0x1 means the title bar changed. It starts at -1 and is
     * changed under synchronized (this) once the object is built.
     */
    private long dirtyFlags;

    public ActivityBaoxianShoucangBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field is reserved for the included binding.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Returns a 15-entry array; a slot whose view type does not match its cast below makes
        // construction throw ClassCastException.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, ActivityBaoxianShoucangBinding.includedLayouts, ActivityBaoxianShoucangBinding.viewIds);
        this.ivGongsi = (AppCompatImageView) mapBindings[11];
        this.ivPaixu = (AppCompatImageView) mapBindings[5];
        this.ivRenqun = (AppCompatImageView) mapBindings[8];
        this.llGongsi = (LinearLayout) mapBindings[9];
        this.llPaixu = (LinearLayout) mapBindings[3];
        this.llRenqun = (LinearLayout) mapBindings[6];
        this.llShaixuan = (LinearLayout) mapBindings[12];
        // The root is located by its layout tag, which is cleared right after, so this view cannot
        // pass bind again.
        this.rootLayout = (LinearLayout) mapBindings[0];
        (this.rootLayout).setTag(null);
        this.tabLayout = (SlidingTabLayout) mapBindings[2];
        this.titlebarBack = (TitlebarBackBinding) mapBindings[1];
        // Registers this as the parent so the title bar's rebinds go through this binding.
        this.setContainedBinding(this.titlebarBack);
        this.tvGongsi = (AppCompatTextView) mapBindings[10];
        this.tvPaixu = (AppCompatTextView) mapBindings[4];
        this.tvRenqun = (AppCompatTextView) mapBindings[7];
        this.tvShaixuan = (AppCompatTextView) mapBindings[13];
        this.viewPager = (HackyViewPager) mapBindings[14];
        // Stores this binding on the root so it can be found from the view.
        this.setRootTag(root);
        // Placed last because it calls into titlebarBack, which must already be assigned.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityBaoxianShoucangBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianShoucangBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent is used only for layout params.
        return (ActivityBaoxianShoucangBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_shoucang, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianShoucangBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianShoucangBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied against one before
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_baoxian_shoucang, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianShoucangBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianShoucangBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root that still carries this tag is accepted. A view already bound has a null tag
        // and gets "view tag isn't correct on view:null".
        if ("layout/activity_baoxian_shoucang_0".equals(view.getTag())) {
            return new ActivityBaoxianShoucangBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with just the full-rebind bit, 2.
            this.dirtyFlags = 2L;
        }
        // Marks the nested title bar for a full rebind too.
        this.titlebarBack.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Consulted only when this binding's own flags are zero.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Any local field other than 0 is ignored and reported as unchanged.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeTitlebar((TitlebarBackBinding) object, fieldId);
    }

    private boolean onChangeTitlebar(final TitlebarBackBinding object, final int fieldId) {
        // fieldId 0 ORs in 0x1 (for example 2 becomes 3) and returns true so a rebind is
        // scheduled. Other ids leave the flags alone.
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
        // Snapshot and reset happen together under the lock, so bits set during the pass survive
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Executes the title bar's pending bindings as part of this pass.
        this.executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without keeping the value.
        return true;
    }

    static {
        // Capacity 15, the same slot count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        (ActivityBaoxianShoucangBinding.includedLayouts).setIncludes(0, new String[] { "titlebar_back" }, new int[] { 1 }, new int[] { R.layout.titlebar_back });
        viewIds = new SparseIntArray();
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.tabs, 2);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.ll_paixu, 3);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.tv_paixu, 4);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.iv_paixu, 5);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.ll_renqun, 6);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.tv_renqun, 7);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.iv_renqun, 8);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.ll_gongsi, 9);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.tv_gongsi, 10);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.iv_gongsi, 11);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.ll_shaixuan, 12);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.tv_shaixuan, 13);
        ActivityBaoxianShoucangBinding.viewIds.put(R.id.viewpager, 14);
    }
}
