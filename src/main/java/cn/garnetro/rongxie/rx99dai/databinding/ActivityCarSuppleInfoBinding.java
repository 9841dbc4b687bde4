package cn.garnetro.rongxie.rx99dai.databinding;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.BR;
import cn.garnetro.rongxie.rx99dai.R;

/**
 * Binds activity_car_supple_info: the extra car details (brand, dates, mileage, insurance) asked
 * before a car lookup.
 */
public class ActivityCarSuppleInfoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 15 slots: root 0, the include at 1 to 1 and the id'd views after them.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include belongs to the root (index 0); its binding object fills the slot.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_brand, 2);
        sViewsWithIds.put(R.id.ll_sprq, 3);
        sViewsWithIds.put(R.id.tv_sprq, 4);
        sViewsWithIds.put(R.id.iv_zc_time_question, 5);
        sViewsWithIds.put(R.id.et_mileage, 6);
        sViewsWithIds.put(R.id.ll_bxdq, 7);
        sViewsWithIds.put(R.id.tv_bxdq, 8);
        sViewsWithIds.put(R.id.tv_bxgs, 9);
        sViewsWithIds.put(R.id.ll_sgqk, 10);
        sViewsWithIds.put(R.id.tv_sgqk, 11);
        sViewsWithIds.put(R.id.ll_cxxz, 12);
        sViewsWithIds.put(R.id.tv_car_type, 13);
        sViewsWithIds.put(R.id.button_login, 14);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonLogin;
    @android.support.annotation.NonNull
    public final android.widget.EditText etMileage;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivZcTimeQuestion;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llBxdq;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llCxxz;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSgqk;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llSprq;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBrand;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBxdq;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBxgs;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCarType;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSgqk;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSprq;
    @android.support.annotation.Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding includeTitle;
    /**
     * Starts with every bit set, so the binding counts as pending from the start. The
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCarSuppleInfoBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 1 observed field: the included binding.
        super(bindingComponent, root, 1);
        // The 15 slots are 1 root, 1 include and the 13 id'd views at indices 2 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Each index here must match the one in sViewsWithIds; button_login is 14 in both places.
        // A mismatch casts the wrong view or fails the cast.
        this.buttonLogin = (android.widget.Button) bindings[14];
        this.etMileage = (android.widget.EditText) bindings[6];
        // The include fills slot 1, the index given to setIncludes.
        this.includeTitle = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        this.ivZcTimeQuestion = (android.widget.ImageView) bindings[5];
        this.llBxdq = (android.widget.LinearLayout) bindings[7];
        this.llCxxz = (android.widget.LinearLayout) bindings[12];
        this.llSgqk = (android.widget.LinearLayout) bindings[10];
        this.llSprq = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the layout marker before the root is retagged with this
        // binding.
        this.rootLayout.setTag(null);
        this.tvBrand = (android.widget.TextView) bindings[2];
        this.tvBxdq = (android.widget.TextView) bindings[8];
        this.tvBxgs = (android.widget.TextView) bindings[9];
        this.tvCarType = (android.widget.TextView) bindings[13];
        this.tvSgqk = (android.widget.TextView) bindings[11];
        this.tvSprq = (android.widget.TextView) bindings[4];
        // Registering includeTitle makes it observed field 0, so its changes reach onFieldChange.
        setContainedBinding(this.includeTitle);
        // setRootTag must come before invalidateAll; it ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1, the whole-binding bit. 0x1 is kept for changes reported by
            // includeTitle.
            mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated with this binding, so a full refresh reaches it too.
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in includeTitle counts as pending here, so a wait on this binding also
        // covers the title bar.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // With no declared variables, any id is still reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this screen.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is includeTitle; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change sets bit 0x1 and returns true to request a rebind. Single
            // field ids return false and leave the flags untouched.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock that invalidateAll and onChangeIncludeTitle
        // also take. A change landing mid-pass sets fresh bits and causes another pass rather than
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // None of the car detail views carry expressions, so a pass only runs the title bar's
        // pending bindings inline.
        executeBindingsOn(includeTitle);
    }

    @android.support.annotation.NonNull
    public static ActivityCarSuppleInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCarSuppleInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_car_supple_info, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCarSuppleInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCarSuppleInfoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root's layout params are not applied until
        // it is added to a container.
        return bind(inflater.inflate(R.layout.activity_car_supple_info, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCarSuppleInfoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCarSuppleInfoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_car_supple_info fails this tag check and throws, null
        // tag included.
        if (!"layout/activity_car_supple_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarSuppleInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
