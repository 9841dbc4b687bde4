/*
 * Gives typed access to the views of the activity_baoxian_chanping_liebiao layout: a root
 * LinearLayout, an included titlebar_back layout with its own binding, a SlidingTabLayout, several
 * LinearLayout rows with text and image views, an extra text view and a HackyViewPager. Every
 * static inflate or bind entry point ends in the constructor. The constructor asks mapBindings to
 * fill a 17-slot array from the two tables built in the static block, casts each slot into its
 * field and marks the binding dirty. No variables are held here. A single long of dirty bits,
 * guarded by synchronizing on the instance, records pending work, and executeBindings clears it
 * and passes the work to the included binding.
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

public class ActivityBaoxianChanpingLiebiaoBinding extends ViewDataBinding {

    /**
     * One entry per slot of the bindings array (17). Only slot 0, the root, has an include
     * registered.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);

    /**
     * Maps a view's resource id to its slot, 2 through 16. Slot 0 is the root and slot 1 is the
     * include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppCompatImageView ivGongsi;

    @NonNull
    public final AppCompatImageView ivPaixu;

    @NonNull
    public final AppCompatImageView ivRenqun;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llGongsi;

    @NonNull
    public final LinearLayout llPaixu;

    @NonNull
    public final LinearLayout llRenqun;

    @NonNull
    public final LinearLayout llShaixuan;

    @NonNull
    public final LinearLayout llSxBar;

    @NonNull
    public final SlidingTabLayout tabs;

    /**
     * Child binding for the included titlebar_back layout, taken from slot 1. Invalidation,
     * pending checks, the lifecycle owner and rebinding are all forwarded to it.
     */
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
    public final AppCompatTextView tvZanwu;

    @NonNull
    public final HackyViewPager viewPager;
    /**
     * Bit 0x1 means the included title bar reported a change, and 0x2 means a full invalidate. The
     * starting value -1L has every bit set, so a new instance reads as pending until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR, so an earlier -1L or 0x1 becomes 0x2. Any non-zero value
            // still counts as pending.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass also refreshes the title bar.
        titlebarBack.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is asked outside this object's lock. The result is true if either binding has
        // work left.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout's observers follow the same lifecycle
        // as this one.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since no field here holds a bound variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field given the count of 1
        // passed to super. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarBackChanged(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Any other field id returns false and
        // leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset to zero under the lock, so a change that lands after this
        // point sets a bit again and shows as pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work. This class has no expressions of its own to
        // evaluate.
        executeBindingsOn(titlebarBack);
    }

    public ActivityBaoxianChanpingLiebiaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // For example, R.id.tabs is mapped to 2 in the static block, so bindings[2] is cast to
        // SlidingTabLayout below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivGongsi = (AppCompatImageView) bindings[12];
        this.ivPaixu = (AppCompatImageView) bindings[6];
        this.ivRenqun = (AppCompatImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag on the root, the same tag that bind checks before calling this
        // constructor.
        this.rootLayout.setTag(null);
        this.llGongsi = (LinearLayout) bindings[10];
        this.llPaixu = (LinearLayout) bindings[4];
        this.llRenqun = (LinearLayout) bindings[7];
        this.llShaixuan = (LinearLayout) bindings[13];
        this.llSxBar = (LinearLayout) bindings[3];
        this.tabs = (SlidingTabLayout) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.titlebarBack);
        this.tvGongsi = (AppCompatTextView) bindings[11];
        this.tvPaixu = (AppCompatTextView) bindings[5];
        this.tvRenqun = (AppCompatTextView) bindings[8];
        this.tvShaixuan = (AppCompatTextView) bindings[14];
        this.tvZanwu = (AppCompatTextView) bindings[15];
        this.viewPager = (HackyViewPager) bindings[16];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Sets the flags to 0x2 and requests the first rebind.
        invalidateAll();
    }
    static {
        // The view in slot 0 contains one include named titlebar_back, which is placed in slot 1
        // and inflated from R.layout.titlebar_back.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.ll_sx_bar, 3);
        sViewsWithIds.put(R.id.ll_paixu, 4);
        sViewsWithIds.put(R.id.tv_paixu, 5);
        sViewsWithIds.put(R.id.iv_paixu, 6);
        sViewsWithIds.put(R.id.ll_renqun, 7);
        sViewsWithIds.put(R.id.tv_renqun, 8);
        sViewsWithIds.put(R.id.iv_renqun, 9);
        sViewsWithIds.put(R.id.ll_gongsi, 10);
        sViewsWithIds.put(R.id.tv_gongsi, 11);
        sViewsWithIds.put(R.id.iv_gongsi, 12);
        sViewsWithIds.put(R.id.ll_shaixuan, 13);
        sViewsWithIds.put(R.id.tv_shaixuan, 14);
        sViewsWithIds.put(R.id.tv_zanwu, 15);
        sViewsWithIds.put(R.id.viewpager, 16);
    }
    
    /**
     * Same as the four-argument form, using the default DataBindingComponent.
     */
    @NonNull
    public static ActivityBaoxianChanpingLiebiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianChanpingLiebiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaches it when attachToRoot is true,
        // and returns this binding type.
        return (ActivityBaoxianChanpingLiebiaoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_chanping_liebiao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianChanpingLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianChanpingLiebiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.activity_baoxian_chanping_liebiao, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianChanpingLiebiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianChanpingLiebiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails here. For a null tag the
        // message ends in "null".
        if (!"layout/activity_baoxian_chanping_liebiao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaoxianChanpingLiebiaoBinding(bindingComponent, view);
    }
}
