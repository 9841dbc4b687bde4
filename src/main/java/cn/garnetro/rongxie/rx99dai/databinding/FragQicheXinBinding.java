/*
 * Collects typed references to thirteen id-bearing views of frag_qiche_xin plus its LinearLayout
 * root. They mix platform widgets, support containers such as ViewPager, RecyclerView and
 * NestedScrollView, the app's PagerSlidingTabStrip, and a SmartRefreshLayout. Every inflate
 * overload reaches the constructor, either via DataBindingUtil or via bind, which insists on the
 * root tag "layout/frag_qiche_xin_0". The constructor asks mapBindings for a fourteen-slot array,
 * casts each slot into its field and marks bindings pending. The layout declares nothing to bind,
 * so executeBindings only resets the dirty flag under the instance monitor.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.mdui.PagerSlidingTabStrip;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragQicheXinBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Id-to-slot table, filled once by the static block before any instance is built.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Pending marker, nonzero while a binding pass is owed.
     */
    private long dirtyFlags;
    @NonNull
    public final ViewPager cbPager;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llAdd;
    @NonNull
    public final LinearLayout llAddCar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout llShow;
    @NonNull
    public final PagerSlidingTabStrip pagerSliding;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The constructor's cast requires the layout to declare SmartRefreshLayout or a subclass of it
     * under R.id.refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvAddCar;
    @NonNull
    public final TextView tvCar;

    static {
        // Slots must match the constructor's indices, and several ids differ from their field
        // names. For example, R.id.linear_add_car is slot 4 and becomes llAddCar, and
        // R.id.linear_show is slot 10 and becomes llShow.
        viewsWithIds.put(R.id.rl_title, 1);
        viewsWithIds.put(R.id.tv_car, 2);
        viewsWithIds.put(R.id.iv_back, 3);
        viewsWithIds.put(R.id.linear_add_car, 4);
        viewsWithIds.put(R.id.tv_add_car, 5);
        viewsWithIds.put(R.id.refresh_layout, 6);
        viewsWithIds.put(R.id.scrollView, 7);
        viewsWithIds.put(R.id.linear_add, 8);
        viewsWithIds.put(R.id.iv_add, 9);
        viewsWithIds.put(R.id.linear_show, 10);
        viewsWithIds.put(R.id.pager_sliding, 11);
        viewsWithIds.put(R.id.cb_pager, 12);
        viewsWithIds.put(R.id.recyclerView, 13);
    }

    public FragQicheXinBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 0 because no fields are observed.
        super(dataBindingComponent, root, 0);
        // Nonzero from the start, so the binding is pending even before invalidateAll runs.
        this.dirtyFlags = -1;
        // 14 slots: thirteen table entries plus the root at index 0.
        Object[] bindings = mapBindings(dataBindingComponent, root, 14, includedLayouts, viewsWithIds);
        this.cbPager = (ViewPager) bindings[12];
        this.ivAdd = (ImageView) bindings[9];
        this.ivBack = (ImageView) bindings[3];
        this.llAdd = (LinearLayout) bindings[8];
        this.llAddCar = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind matched; binding this view a second time would throw.
        this.rootLayout.setTag(null);
        this.llShow = (LinearLayout) bindings[10];
        // Cast to the app's own tab strip class. Any other view type under R.id.pager_sliding
        // fails here with ClassCastException.
        this.pagerSliding = (PagerSlidingTabStrip) bindings[11];
        this.recyclerView = (RecyclerView) bindings[13];
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.scrollView = (NestedScrollView) bindings[7];
        this.tvAddCar = (TextView) bindings[5];
        this.tvCar = (TextView) bindings[2];
        // Attaches this binding to the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses to clear it.
            this.dirtyFlags = 1;
        }
        // Outside the lock; the base class schedules when executeBindings runs.
        requestRebind();
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // True from construction until the first pass, and again after each invalidateAll.
                return true;
            }
            return false;
        }
    }

    // Executes the bindings; this layout has no expressions, so only the flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags;
            flags = this.dirtyFlags;
            // Clearing to 0 ends the pending state until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragQicheXinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheXinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attachToRoot arguments go straight to DataBindingUtil. The cast assumes it
        // yields this class for R.layout.frag_qiche_xin.
        return (FragQicheXinBinding) DataBindingUtil.inflate(inflater, R.layout.frag_qiche_xin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragQicheXinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheXinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_ attributes get no LayoutParams. bind then checks
        // the tag.
        return bind(inflater.inflate(R.layout.frag_qiche_xin, null, false), bindingComponent);
    }

    @NonNull
    public static FragQicheXinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheXinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails the test.
        if ("layout/frag_qiche_xin_0".equals(view.getTag())) {
            return new FragQicheXinBinding(bindingComponent, view);
        }
        // Reports the tag actually found on the view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Sets a layout variable; this layout declares none.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is dropped for every variableId.
        return true;
    }

    // Observable field change callback; nothing is observed here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never trigger a rebind.
        return false;
    }
}
