/*
 * Wraps the bank screen: a back title bar, a banner area with an image and a ConvenientBanner, and
 * six LinearLayout rows, all exposed as fields. Static tables place these in an 11-slot array that
 * the constructor reads. The dirty-flag methods share mDirtyFlags under the object's lock and pass
 * invalidation, pending checks, lifecycle owner and binding passes on to the nested title-bar
 * binding. inflate and bind create instances and reject a root whose tag does not name this
 * layout.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.BR;
import cn.garnetro.rongxie.rx99dai.R;

public class ActBankBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 11 slots: the root in 0, the title bar in 1 and the id-mapped views in 2 to 10. This
        // must match the count passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include is a direct child of the root, and its binding occupies slot 1.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        // A new view with an id needs an entry here and a larger slot count above before a field
        // can read it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_viewpager, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.convenientBanner, 4);
        sViewsWithIds.put(R.id.ll_wangdian, 5);
        sViewsWithIds.put(R.id.ll_qukuanji, 6);
        sViewsWithIds.put(R.id.ll_rengongfuwu, 7);
        sViewsWithIds.put(R.id.ll_cunkuanlilv, 8);
        sViewsWithIds.put(R.id.ll_daikuanlilv, 9);
        sViewsWithIds.put(R.id.ll_gongsiguanwang, 10);
    }

    // views
    @android.support.annotation.NonNull
    public final cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner convenientBanner;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivBanner;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCunkuanlilv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llDaikuanlilv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llGongsiguanwang;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llQukuanji;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llRengongfuwu;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llWangdian;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Named with an rl prefix but declared as a FrameLayout, so the layout must keep a FrameLayout
     * under this id.
     */
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout rlViewpager;
    /**
     * Filled from slot 1. The dirty-flag and lifecycle methods below call it without a null check.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * All bits set until the constructor narrows it to 0x2. Bit 0x1 records a title-bar change and
     * 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActBankBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field, local id 0, which is the title bar.
        super(bindingComponent, root, 1);
        // Returns 11 entries in slot order, and every cast below relies on those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.convenientBanner = (cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner) bindings[4];
        this.ivBanner = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.llCunkuanlilv = (android.widget.LinearLayout) bindings[8];
        this.llDaikuanlilv = (android.widget.LinearLayout) bindings[9];
        this.llGongsiguanwang = (android.widget.LinearLayout) bindings[10];
        this.llQukuanji = (android.widget.LinearLayout) bindings[6];
        this.llRengongfuwu = (android.widget.LinearLayout) bindings[7];
        this.llWangdian = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind checks, so binding this root again throws.
        this.rootLayout.setTag(null);
        this.rlViewpager = (android.widget.FrameLayout) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Makes the title bar a child binding whose passes run from this object.
        setContainedBinding(this.titlebarBack);
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Dirties both bindings and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2, invalidates the title bar too, then schedules rather than
     * runs a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    /**
     * True if this object has any bit set or the title bar reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything; there are no variable flags.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Gives the title bar the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is handled; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all notice sets 0x1; for example, flags 0x2 become 0x3. Other field ids return false
     * and change nothing.
     */
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            return false;
        }
    }

    /**
     * Clears the flags atomically under the lock, then runs only the title bar's bindings, because
     * no view here is bound to data.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack);
    }

    @android.support.annotation.NonNull
    public static ActBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns the binding for it, already constructed.
     */
    @android.support.annotation.NonNull
    public static ActBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.act_bank, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates unattached with no parent, then routes the view through bind for the tag check.
     */
    @android.support.annotation.NonNull
    public static ActBankBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_bank, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActBankBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the tag equals "layout/act_bank_0". A root already bound by
     * this class has a null tag and fails.
     */
    @android.support.annotation.NonNull
    public static ActBankBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBankBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
