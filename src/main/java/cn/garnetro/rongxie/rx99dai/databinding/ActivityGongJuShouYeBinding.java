/*
 * Gives an activity typed references to the views of the activity_gong_ju_shou_ye layout without
 * repeated view lookups. Every static inflate and bind path ends in the constructor, which has
 * mapBindings walk the view tree once and fill a 14-slot array, using the slot numbers registered
 * in the static block. The layout declares no variables. Invalidation, pending-work checks,
 * lifecycle owner and executeBindings are therefore passed on to the included title bar binding.
 * mDirtyFlags is read and written only under the instance lock.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju.WaveView;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

public class ActivityGongJuShouYeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flNengrong;
    @NonNull
    public final FrameLayout fmZong;
    @NonNull
    public final AppCompatImageView ivGengxinYzm;
    @NonNull
    public final AppCompatImageView ivGongjijinGengxin;
    @NonNull
    public final AppCompatImageView ivShebaoTubiao;
    @NonNull
    public final LinearLayout llBiaoTi;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    private final TitlebarBackBlackBinding titlebarBackBlack;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvGongjuBeijing;
    @NonNull
    public final WaveView waveView;
    @NonNull
    public final X5CoreWebView webViewGengxin;
    @NonNull
    public final X5CoreWebView webViewGengxinImageurl;

    /**
     * Starts at -1, so every bit is set and the binding counts as dirty before its first pass;
     * invalidateAll in the constructor then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // 14 slots cover index 0 (the root) through 13, the highest index registered below; index
        // 1 is contentLayout, 2 is the included title bar, and 3 to 13 are views found by id.
        sIncludes = new IncludedLayouts(14);
        // The include sits inside layout index 0, is named titlebar_back_black and lands in slot
        // 2, inflated from R.layout.titlebar_back_black; the constructor casts that slot to
        // TitlebarBackBlackBinding.
        sIncludes.setIncludes(0, new String[] {"titlebar_back_black"}, new int[] {2},
                new int[] {R.layout.titlebar_back_black});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.fm_zong, 4);
        sViewsWithIds.put(R.id.ll_biao_ti, 5);
        sViewsWithIds.put(R.id.iv_shebao_tubiao, 6);
        sViewsWithIds.put(R.id.iv_gongjijin_gengxin, 7);
        sViewsWithIds.put(R.id.wave_view, 8);
        sViewsWithIds.put(R.id.fl_nengrong, 9);
        sViewsWithIds.put(R.id.webView_gengxin, 10);
        sViewsWithIds.put(R.id.webView_gengxin_imageurl, 11);
        sViewsWithIds.put(R.id.iv_gengxin_yzm, 12);
        sViewsWithIds.put(R.id.tv_gongju_beijing, 13);
    }

    public ActivityGongJuShouYeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type found in its slot; a layout edit that changes a
        // view's class without changing this code fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.flNengrong = (FrameLayout) bindings[9];
        this.fmZong = (FrameLayout) bindings[4];
        this.ivGengxinYzm = (AppCompatImageView) bindings[12];
        this.ivGongjijinGengxin = (AppCompatImageView) bindings[7];
        this.ivShebaoTubiao = (AppCompatImageView) bindings[6];
        this.llBiaoTi = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was only needed so mapBindings could find this view, so it is cleared
        // afterwards.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titlebarBackBlack = (TitlebarBackBlackBinding) bindings[2];
        // Registers the title bar as a child, so this binding's lifecycle owner and rebind
        // requests can reach it.
        setContainedBinding(this.titlebarBackBlack);
        this.scrollView = (NestedScrollView) bindings[3];
        this.tvGongjuBeijing = (TextView) bindings[13];
        this.waveView = (WaveView) bindings[8];
        this.webViewGengxin = (X5CoreWebView) bindings[10];
        this.webViewGengxinImageurl = (X5CoreWebView) bindings[11];
        // Stores this binding on the root view so DataBindingUtil can return it later from the
        // view alone.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the title bar is bound once
        // even though nothing is ever set here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated first, so the rebind requested next also covers it.
        titlebarBackBlack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the title bar still has work. After executeBindings has
        // cleared mDirtyFlags to 0, the answer depends only on the child.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBackBlack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBackBlack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so every change notification is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variableId while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. An invalidateAll that arrives after this
        // point sets a bit again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is the title bar's own pending pass.
        executeBindingsOn(titlebarBackBlack);
    }

    @NonNull
    public static ActivityGongJuShouYeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongJuShouYeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGongJuShouYeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gong_ju_shou_ye,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGongJuShouYeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongJuShouYeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_gong_ju_shou_ye, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGongJuShouYeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongJuShouYeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag "layout/activity_gong_ju_shou_ye_0". A view from any
        // other layout, or one with no tag, throws RuntimeException quoting the tag it had.
        if (!"layout/activity_gong_ju_shou_ye_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGongJuShouYeBinding(bindingComponent, view);
    }
}
