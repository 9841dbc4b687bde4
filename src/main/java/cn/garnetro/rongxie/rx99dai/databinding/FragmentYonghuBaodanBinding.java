package cn.garnetro.rongxie.rx99dai.databinding;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * Binds fragment_yonghu_baodan: one insured person's policies, with the premium chart, the totals,
 * the kinds and the list.
 */
public class FragmentYonghuBaodanBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes, so null is passed straight to mapBindings.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 8 are the id'd views; 9 slots in all, matching the
        // mapBindings count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pie_chart, 1);
        sViewsWithIds.put(R.id.tv_zbf, 2);
        sViewsWithIds.put(R.id.tv_zbe, 3);
        sViewsWithIds.put(R.id.tv_yxbd, 4);
        sViewsWithIds.put(R.id.tv_njbf, 5);
        sViewsWithIds.put(R.id.tv_djbf, 6);
        sViewsWithIds.put(R.id.recycler_view_zl, 7);
        sViewsWithIds.put(R.id.recycler_view_bd, 8);
    }

    // views
    @android.support.annotation.NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewBd;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewZl;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDjbf;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNjbf;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvYxbd;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvZbe;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvZbf;
    /**
     * Starts as -1 (every bit set), so a binding counts as pending even before the constructor
     * calls invalidateAll. Only bit 0 is ever used (see the flag mapping).
     */
    private long mDirtyFlags = -1L;

    public FragmentYonghuBaodanBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed fields: no included bindings or observables to watch.
        super(bindingComponent, root, 0);
        // The 9 here must equal 1 for the root plus the 8 entries of sViewsWithIds. Adding an id'd
        // view to the layout means changing both.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.pieChart = (com.github.mikephil.charting.charts.PieChart) bindings[1];
        // The slot indices do not follow field order. Each cast must use the index that view's id
        // was given in sViewsWithIds, or a ClassCastException is thrown.
        this.recyclerViewBd = (android.support.v7.widget.RecyclerView) bindings[8];
        this.recyclerViewZl = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the layout marker before the root is retagged with this
        // binding.
        this.rootLayout.setTag(null);
        this.tvDjbf = (android.widget.TextView) bindings[6];
        this.tvNjbf = (android.widget.TextView) bindings[5];
        this.tvYxbd = (android.widget.TextView) bindings[4];
        this.tvZbe = (android.widget.TextView) bindings[3];
        this.tvZbf = (android.widget.TextView) bindings[2];
        // setRootTag must come before invalidateAll; it ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, so setting it marks the whole layout for rebinding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no variables, this is true only from invalidateAll until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no fields are observed; every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock as invalidateAll, so an
            // invalidate after this point is not lost. There are no expressions, so nothing is
            // applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static FragmentYonghuBaodanBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentYonghuBaodanBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil checks the inflated root's tag and returns this binding type. root and
        // attachToRoot behave as in LayoutInflater.inflate.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_yonghu_baodan, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentYonghuBaodanBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentYonghuBaodanBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams. The
        // caller must supply them when adding the view.
        return bind(inflater.inflate(R.layout.fragment_yonghu_baodan, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentYonghuBaodanBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Uses whatever component was set with DataBindingUtil.setDefaultComponent, which may be
        // null.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentYonghuBaodanBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from fragment_yonghu_baodan fails this tag check and throws, null tag
        // included.
        if (!"layout/fragment_yonghu_baodan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentYonghuBaodanBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
