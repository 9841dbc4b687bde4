package cn.garnetro.rongxie.rx99dai.databinding;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.BR;
import cn.garnetro.rongxie.rx99dai.R;

/**
 * Binds activity_recharge: the phone number, its area, the grid of top-up amounts, the amount to
 * pay and the pay button.
 */
public class ActivityRechargeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 7 slots: root 0, the include at 1 and the id'd views after them.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include belongs to the root (index 0); its binding object fills the slot.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.tv_area, 3);
        sViewsWithIds.put(R.id.recycler_money, 4);
        sViewsWithIds.put(R.id.tv_pay_money, 5);
        sViewsWithIds.put(R.id.btn_pay, 6);
    }

    // views
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatButton btnPay;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatEditText etPhone;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerMoney;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvArea;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPayMoney;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
    /**
     * Starts with every bit set, so the binding counts as dirty from creation; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 1 observed field: the included binding.
        super(bindingComponent, root, 1);
        // The count 7 must match the IncludedLayouts size and exceed the highest slot in
        // sViewsWithIds (6), or a view would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each index must equal the slot its id maps to in sViewsWithIds; btn_pay is 6, so
        // bindings[6].
        this.btnPay = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.etPhone = (android.support.v7.widget.AppCompatEditText) bindings[2];
        this.recyclerMoney = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvArea = (android.widget.TextView) bindings[3];
        this.tvPayMoney = (android.widget.TextView) bindings[5];
        // The layout's root must be a LinearLayout; any other root type makes this cast throw.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the layout marker before the root is retagged with this
        // binding.
        this.rootLayout.setTag(null);
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Registers the include as observed field 0, which is how its changes reach onFieldChange.
        setContainedBinding(this.titlebarBack);
        // setRootTag must come before invalidateAll; it ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from the include is replaced by the
            // whole-layout flag.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so one rebind refreshes its views along with this
        // layout's.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as this binding's; it is checked outside the lock,
        // after this binding's own flags.
        if (titlebarBack.hasPendingBindings()) {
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
        // Passes the same owner on to the include so both observe under one lifecycle.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the include, is observed; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the include's properties sets flag 0x1; a single-property
            // change returns false.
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
        // Flags are read and cleared together under the lock, so a change arriving during the pass
        // sets fresh flags for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own; the pass only runs the include's pending
        // bindings.
        executeBindingsOn(titlebarBack);
    }

    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so no parent layout params apply; the view
        // still goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_recharge, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityRechargeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_recharge fails this tag check and throws, null
        // tag included.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
