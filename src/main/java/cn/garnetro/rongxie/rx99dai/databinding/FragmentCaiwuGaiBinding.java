/*
 * Binds the fragment_caiwu_gai layout to fourteen typed view fields, with a root LinearLayout kept
 * privately. Every inflate and bind overload funnels into the constructor. There, mapBindings
 * walks the tree once and places each view at the slot viewIds gives its id, and the constructor
 * then casts the slots to fields. No data is bound: one dirty bit, guarded by the lock on this,
 * records whether a rebind is pending, and the rebind pass only resets it.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentCaiwuGaiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final AppCompatImageView ivJizhangBg;
    @NonNull
    public final AppCompatImageView ivJizhangBgNoLogin;
    @NonNull
    public final LinearLayout linearAddAssets;
    @NonNull
    public final LinearLayout linearZhichu;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvBenyueShouzhi;
    @NonNull
    public final TextView tvJiyibi;
    @NonNull
    public final TextView tvMimeCaifu;
    @NonNull
    public final TextView tvShouru;
    @NonNull
    public final TextView tvShouzhi;
    @NonNull
    public final TextView tvZhichu;
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings runs.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootView;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_mime_caifu, 1);
        viewIds.put(R.id.linear_add_assets, 2);
        viewIds.put(R.id.refresh_layout, 3);
        viewIds.put(R.id.scrollView, 4);
        viewIds.put(R.id.iv_jizhang_bg, 5);
        viewIds.put(R.id.iv_jizhang_bg_no_login, 6);
        viewIds.put(R.id.tv_shouzhi, 7);
        viewIds.put(R.id.tv_benyue_shouzhi, 8);
        viewIds.put(R.id.linear_zhichu, 9);
        viewIds.put(R.id.tv_shouru, 10);
        viewIds.put(R.id.tv_zhichu, 11);
        viewIds.put(R.id.tv_jiyibi, 12);
        // recycler and recyclerView are both RecyclerViews; only their slots, 13 and 14, tell them
        // apart in the constructor.
        viewIds.put(R.id.recycler, 13);
        viewIds.put(R.id.recyclerView, 14);
    }

    public FragmentCaiwuGaiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll replaces them with the single flag.
        this.dirtyFlags = -1L;
        // The array has 15 entries, the 14 ids plus the root. If the XML changes a view's class,
        // the matching cast below fails when the binding is built.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIds);
        ivJizhangBg = (AppCompatImageView) bindings[5];
        ivJizhangBgNoLogin = (AppCompatImageView) bindings[6];
        linearAddAssets = (LinearLayout) bindings[2];
        linearZhichu = (LinearLayout) bindings[9];
        rootView = (LinearLayout) bindings[0];
        // Removes the marker tag now that binding has consumed it.
        rootView.setTag((Object) null);
        recycler = (RecyclerView) bindings[13];
        recyclerView = (RecyclerView) bindings[14];
        refreshLayout = (SmartRefreshLayout) bindings[3];
        scrollView = (NestedScrollView) bindings[4];
        tvBenyueShouzhi = (TextView) bindings[8];
        tvJiyibi = (TextView) bindings[12];
        tvMimeCaifu = (TextView) bindings[1];
        tvShouru = (TextView) bindings[10];
        tvShouzhi = (TextView) bindings[7];
        tvZhichu = (TextView) bindings[11];
        // Attaches this binding to the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // Schedules the first, empty, rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Queues executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Holds the same lock as the writers so the check sees the latest flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions: only the dirty flags are cleared
        synchronized (this) {
            long pendingFlags = this.dirtyFlags;
            // The reset happens under the lock so it pairs atomically with the read.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentCaiwuGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCaiwuGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil's mapping from layout id to binding class;
        // root is only the parent when attachToRoot is true.
        return (FragmentCaiwuGaiBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_caiwu_gai, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCaiwuGaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCaiwuGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_caiwu_gai, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCaiwuGaiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCaiwuGaiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a null or foreign tag falls through to the
        // exception.
        if ("layout/fragment_caiwu_gai_0".equals(view.getTag())) {
            return new FragmentCaiwuGaiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
