package cn.garnetro.rongxie.rx99dai.databinding;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.BR;
import cn.garnetro.rongxie.rx99dai.R;

/**
 * Binds fragment_baoxian_shouye, the home tab: the policy groups as tabs over a pager, or the empty
 * state with its add button.
 */
public class FragmentBaoxianShouyeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Each id maps to a bindings slot. Slots 3 to 8 must match the casts in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 9 slots: root 0, the includes at 1 to 2 and the id'd views after them.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The includes belong to the root (index 0); their binding objects fill the slots.
        sIncludes.setIncludes(0, new String[]{"titlebar_back", "layout_progress_wheel"}, new int[]{1, 2}, new int[]{R.layout.titlebar_back, R.layout.layout_progress_wheel});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.ll_empty, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnAdd;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llContent;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llEmpty;
    @android.support.annotation.NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @android.support.annotation.Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding includeTitle;
    @android.support.annotation.Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.LayoutProgressWheelBinding includeLoading;
    /**
     * Every bit starts set, so the binding is pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaoxianShouyeBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 2 observed fields: the included bindings.
        super(bindingComponent, root, 2);
        // The slot count of 9 must equal the IncludedLayouts size. Slots 1 and 2 hold the two
        // include bindings, not views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAdd = (android.widget.Button) bindings[5];
        this.includeLoading = (cn.garnetro.rongxie.rx99dai.databinding.LayoutProgressWheelBinding) bindings[2];
        this.includeTitle = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        this.llContent = (android.widget.LinearLayout) bindings[6];
        this.llEmpty = (android.widget.LinearLayout) bindings[4];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the layout marker before the root is retagged with this
        // binding.
        this.rootLayout.setTag(null);
        this.tabLayout = (com.flyco.tablayout.CommonTabLayout) bindings[7];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[8];
        // Both include fields must be assigned before these calls. The calls follow the include
        // order in sIncludes.
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.includeLoading);
        // setRootTag must come before invalidateAll; it ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1 and 0x2 belong to the includes, and 0x4 is the full rebind. Assigning 0x4
            // clears, for example, a pending 0x3 left by both includes.
            mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated too, so one pass rebinds all three bindings.
        includeTitle.invalidateAll();
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, title first. The first pending one returns
        // true without asking the other.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (includeLoading.hasPendingBindings()) {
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
        includeTitle.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two observed fields given to super. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLoading((cn.garnetro.rongxie.rx99dai.databinding.LayoutProgressWheelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A whole-object change of the title sets bit 0x1. It must stay distinct from
                    // 0x2 for the loading include and 0x4 for a full rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            return false;
        }
    }
    private boolean onChangeIncludeLoading(cn.garnetro.rongxie.rx99dai.databinding.LayoutProgressWheelBinding IncludeLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // A whole-object change of the loading include sets bit 0x2. After both
                    // includes change, the flags read 0x3.
                    mDirtyFlags |= 0x2L;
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
        // The flags are read and zeroed in one locked step, so a change during the pass sets a bit
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The two includes are rebound, the title first. Nothing else in this layout is bound.
        executeBindingsOn(includeTitle);
        executeBindingsOn(includeLoading);
    }

    @android.support.annotation.NonNull
    public static FragmentBaoxianShouyeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBaoxianShouyeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_baoxian_shouye, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentBaoxianShouyeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBaoxianShouyeBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent leaves the root's layout params unresolved against any
        // container.
        return bind(inflater.inflate(R.layout.fragment_baoxian_shouye, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentBaoxianShouyeBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentBaoxianShouyeBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from fragment_baoxian_shouye fails this tag check and throws, null
        // tag included.
        if (!"layout/fragment_baoxian_shouye_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaoxianShouyeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): includeLoading
        flag 2 (0x4L): null
    flag mapping end*/
}
