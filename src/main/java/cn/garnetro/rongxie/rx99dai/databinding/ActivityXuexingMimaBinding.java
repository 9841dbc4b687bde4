/*
 * Binds the activity_xuexing_mima layout, which has the same scroll-capture header, title bar,
 * tabs and pager structure as the home screen but fewer ids. The constructor walks the inflated
 * tree once with mapBindings and casts each array entry to its field by the index in viewIdMap,
 * then schedules a first rebind. The static inflate and bind methods build the binding, and bind
 * rejects a view without this layout's tag. No variables exist, so pendingFlags only marks whether
 * a rebind is outstanding, guarded by the lock on this.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityXuexingMimaBinding extends ViewDataBinding {

    /**
     * Null: no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Gives the 14 ids indices 1 to 14, leaving 0 for the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 and becomes 1 in the constructor through invalidateAll, then 0 after
     * executeBindings.
     */
    private long pendingFlags = -1;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivCeshiHead;
    @NonNull
    public final AppCompatImageView ivCeshiLogo;
    @NonNull
    public final AppCompatImageView ivCeshiWebview;
    @NonNull
    public final AppCompatImageView ivFenxiang;
    @NonNull
    public final AppCompatImageView ivQiehuan;
    @NonNull
    public final AppCompatImageView ivTitleBg;
    @NonNull
    public final LinearLayout llCapture;
    @NonNull
    public final LinearLayout llCaptureHead;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final ScrollView svCapture;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabs;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final cn.garnetro.rongxie.rx99dai.widget.mdui.HackyViewPager viewpager;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // These indices differ from the home binding's for the same ids (for example, iv_qiehuan
        // is 18 there and 12 here), so values must not be copied between the classes.
        viewIdMap.put(R.id.sv_capture, 1);
        viewIdMap.put(R.id.ll_capture, 2);
        viewIdMap.put(R.id.iv_ceshi_head, 3);
        viewIdMap.put(R.id.iv_ceshi_webview, 4);
        viewIdMap.put(R.id.iv_ceshi_logo, 5);
        viewIdMap.put(R.id.ll_capture_head, 6);
        viewIdMap.put(R.id.rl_title, 7);
        viewIdMap.put(R.id.iv_title_bg, 8);
        viewIdMap.put(R.id.iv_back, 9);
        viewIdMap.put(R.id.tv_title, 10);
        viewIdMap.put(R.id.iv_fenxiang, 11);
        viewIdMap.put(R.id.iv_qiehuan, 12);
        viewIdMap.put(R.id.tabs, 13);
        viewIdMap.put(R.id.viewpager, 14);
    }
    /**
     * Passes 0 observable local fields to the base class.
     */
    public ActivityXuexingMimaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 = largest index 14 (viewpager) + 1 for the root. An id the layout lacks leaves a null
        // entry and a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap);
        this.ivBack = (AppCompatImageView) bindings[9];
        this.ivCeshiHead = (AppCompatImageView) bindings[3];
        this.ivCeshiLogo = (AppCompatImageView) bindings[5];
        this.ivCeshiWebview = (AppCompatImageView) bindings[4];
        this.ivFenxiang = (AppCompatImageView) bindings[11];
        this.ivQiehuan = (AppCompatImageView) bindings[12];
        this.ivTitleBg = (AppCompatImageView) bindings[8];
        this.llCapture = (LinearLayout) bindings[2];
        this.llCaptureHead = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is taken from index 0, and its layout marker tag is then cleared.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[7];
        this.svCapture = (ScrollView) bindings[1];
        // A cast to a library view type, which throws ClassCastException if the layout uses a
        // different class for tabs.
        this.tabs = (com.flyco.tablayout.SlidingTabLayout) bindings[13];
        this.tvTitle = (AppCompatTextView) bindings[10];
        this.viewpager = (cn.garnetro.rongxie.rx99dai.widget.mdui.HackyViewPager) bindings[14];
        // Registers this binding on the root, then invalidates so the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is set while the lock is held, and requestRebind runs after it is released.
        synchronized(this) {
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, counts as pending.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen in one synchronized block, so a concurrent invalidation
        // after it is not lost. No views are updated because there is nothing bound.
        long __dataBindingTempFlags = 0;
        synchronized(this) {
            __dataBindingTempFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    @NonNull

    public static ActivityXuexingMimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXuexingMimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which honours root and attachToRoot.
        return (ActivityXuexingMimaBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_xuexing_mima, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ActivityXuexingMimaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXuexingMimaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and false attach, then checks the result in bind.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_xuexing_mima, null, false), bindingComponent);
    }
    @NonNull

    public static ActivityXuexingMimaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXuexingMimaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact marker string passes. A view with any other tag, or none, causes the
        // RuntimeException.
        if ("layout/activity_xuexing_mima_0".equals(view.getTag())) {
            return new ActivityXuexingMimaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
