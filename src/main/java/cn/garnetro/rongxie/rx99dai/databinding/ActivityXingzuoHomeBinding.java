/*
 * Binds the activity_xingzuo_home layout to typed view fields. The constructor makes one pass over
 * the inflated tree with the data binding library's mapBindings, then reads each view out of the
 * returned array by the slot that viewIdMap gave its id. Callers enter through the static inflate
 * and bind factories. The tag check in bind guards the constructor, and the constructor ends by
 * scheduling a first binding pass. The layout binds no variables, so pendingFlags only records
 * whether a rebind is outstanding, under the lock on this.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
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

public class ActivityXingzuoHomeBinding extends ViewDataBinding {

    /**
     * Null means no included layouts are expanded into the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each R.id to its index in the bindings array. Index 0 is kept for the root view, so the
     * ids use 1 to 21.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with all bits set, and the constructor's call to invalidateAll resets it to 1. It is
     * read and written only inside synchronized (this).
     */
    private long pendingFlags = -1;
    @NonNull
    public final AppCompatButton btnXuexing;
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
    public final AppCompatImageView ivShezhi;
    @NonNull
    public final AppCompatImageView ivTitleBg;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivXingzuo;
    @NonNull
    public final LinearLayout llCapture;
    @NonNull
    public final LinearLayout llCaptureHead;
    /**
     * Private, unlike the other views; callers reach the root through the base class's getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RelativeLayout rlXingzuo;
    @NonNull
    public final ScrollView svCapture;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabs;
    @NonNull
    public final AppCompatTextView tvDizhi;
    @NonNull
    public final AppCompatTextView tvShijian;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvXingzuo;
    @NonNull
    public final cn.garnetro.rongxie.rx99dai.widget.mdui.HackyViewPager viewpager;
    static {
        // Each id must map to a distinct index. SparseIntArray.put overwrites an earlier entry for
        // the same id, and the constructor reads fixed indices.
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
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
        viewIdMap.put(R.id.iv_shezhi, 12);
        viewIdMap.put(R.id.rl_xingzuo, 13);
        viewIdMap.put(R.id.iv_xingzuo, 14);
        viewIdMap.put(R.id.tv_xingzuo, 15);
        viewIdMap.put(R.id.tv_dizhi, 16);
        viewIdMap.put(R.id.tv_shijian, 17);
        viewIdMap.put(R.id.iv_qiehuan, 18);
        viewIdMap.put(R.id.btn_xuexing, 19);
        viewIdMap.put(R.id.tabs, 20);
        viewIdMap.put(R.id.viewpager, 21);
    }
    /**
     * The 0 passed to the base constructor is the number of observable local fields, and this
     * binding watches none.
     */
    public ActivityXingzuoHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 22 is the highest index (21 for viewpager) plus one for the root at index
        // 0. If the layout lacks one of these ids, its index stays null and so does the matching
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap);
        this.btnXuexing = (AppCompatButton) bindings[19];
        this.ivBack = (AppCompatImageView) bindings[9];
        this.ivCeshiHead = (AppCompatImageView) bindings[3];
        this.ivCeshiLogo = (AppCompatImageView) bindings[5];
        this.ivCeshiWebview = (AppCompatImageView) bindings[4];
        this.ivFenxiang = (AppCompatImageView) bindings[11];
        this.ivQiehuan = (AppCompatImageView) bindings[18];
        this.ivShezhi = (AppCompatImageView) bindings[12];
        this.ivTitleBg = (AppCompatImageView) bindings[8];
        // A cast to a library or custom view class. If the layout's element type changes, the
        // constructor throws ClassCastException here.
        this.ivXingzuo = (de.hdodenhof.circleimageview.CircleImageView) bindings[14];
        this.llCapture = (LinearLayout) bindings[2];
        this.llCaptureHead = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the "layout/activity_xingzuo_home_0" tag that bind matched, once the root has
        // been captured at index 0.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[7];
        this.rlXingzuo = (RelativeLayout) bindings[13];
        this.svCapture = (ScrollView) bindings[1];
        this.tabs = (com.flyco.tablayout.SlidingTabLayout) bindings[20];
        this.tvDizhi = (AppCompatTextView) bindings[16];
        this.tvShijian = (AppCompatTextView) bindings[17];
        this.tvTitle = (AppCompatTextView) bindings[10];
        this.tvXingzuo = (AppCompatTextView) bindings[15];
        this.viewpager = (cn.garnetro.rongxie.rx99dai.widget.mdui.HackyViewPager) bindings[21];
        // Links this binding to the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long __dataBindingTempFlags = 0;
        synchronized(this) {
            __dataBindingTempFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    @NonNull

    public static ActivityXingzuoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the root's layout parameters are resolved against root,
        // and attachToRoot decides whether it is added there.
        return (ActivityXingzuoHomeBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_xingzuo_home, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ActivityXingzuoHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout_* attributes on the XML root get no parent to
        // resolve against, then validates the tag through bind.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_xingzuo_home, null, false), bindingComponent);
    }
    @NonNull

    public static ActivityXingzuoHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. Any other view,
        // including one whose tag is null, reaches the RuntimeException below.
        if ("layout/activity_xingzuo_home_0".equals(view.getTag())) {
            return new ActivityXingzuoHomeBinding(bindingComponent, view);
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
