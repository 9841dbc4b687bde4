/*
 * Maps the views of the activity_gongjijin_detail_new layout into public typed fields once, at
 * construction. These include two web views, a wave view, an amount and type text pair, a summary
 * block and a detail RecyclerView. Each inflate overload either lets DataBindingUtil build the
 * binding or inflates the layout and passes the root through bind, which checks its tag before the
 * constructor runs mapBindings over 16 slots. No variables or observed fields exist, so each
 * rebind only forwards to the included black title bar. The single dirty-flag field is guarded by
 * the instance lock.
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
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju.WaveView;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

public class ActivityGongjijinDetailNewBinding extends ViewDataBinding {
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
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @Nullable
    private final TitlebarBackBlackBinding titlebarBackBlack;
    @NonNull
    public final RelativeLayout rlGongjijinZongJinE;
    @NonNull
    public final RecyclerView rvGongjijinXiangxi;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView tvGongjijinJine;
    @NonNull
    public final AppCompatTextView tvGongjijinLeixing;
    @NonNull
    public final TextView tvGongjuBeijing;
    @NonNull
    public final WaveView waveView;
    @NonNull
    public final X5CoreWebView webViewGengxin;
    @NonNull
    public final X5CoreWebView webViewGengxinImageurl;

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        // 16 slots: 0 root, 1 contentLayout, 2 the title bar include, 3 to 15 the id-mapped views
        // below. The count must exceed the largest index used.
        sIncludes = new IncludedLayouts(16);
        // The titlebar_back_black include inside the root goes to slot 2.
        sIncludes.setIncludes(0, new String[] {"titlebar_back_black"}, new int[] {2},
                new int[] {R.layout.titlebar_back_black});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers, not the order of the fields, decide where each view lands in the array;
        // for example, rv_gongjijin_xiangxi is put at 15 and read back from bindings[15].
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.fm_zong, 4);
        sViewsWithIds.put(R.id.rl_gongjijin_zong_jin_e, 5);
        sViewsWithIds.put(R.id.tv_gongjijin_leixing, 6);
        sViewsWithIds.put(R.id.tv_gongjijin_jine, 7);
        sViewsWithIds.put(R.id.iv_gongjijin_gengxin, 8);
        sViewsWithIds.put(R.id.wave_view, 9);
        sViewsWithIds.put(R.id.fl_nengrong, 10);
        sViewsWithIds.put(R.id.webView_gengxin, 11);
        sViewsWithIds.put(R.id.iv_gengxin_yzm, 12);
        sViewsWithIds.put(R.id.webView_gengxin_imageurl, 13);
        sViewsWithIds.put(R.id.tv_gongju_beijing, 14);
        sViewsWithIds.put(R.id.rv_gongjijin_xiangxi, 15);
    }

    public ActivityGongjijinDetailNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array is filled once; the fields below copy from it and the array is not
        // kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.flNengrong = (FrameLayout) bindings[10];
        this.fmZong = (FrameLayout) bindings[4];
        this.ivGengxinYzm = (AppCompatImageView) bindings[12];
        this.ivGongjijinGengxin = (AppCompatImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // rootLayout and contentLayout were found by tag rather than by id, and both tags are
        // cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titlebarBackBlack = (TitlebarBackBlackBinding) bindings[2];
        // Makes the title bar a child so lifecycle owner and rebinds pass to it.
        setContainedBinding(this.titlebarBackBlack);
        this.rlGongjijinZongJinE = (RelativeLayout) bindings[5];
        this.rvGongjijinXiangxi = (RecyclerView) bindings[15];
        this.scrollView = (NestedScrollView) bindings[3];
        this.tvGongjijinJine = (AppCompatTextView) bindings[7];
        this.tvGongjijinLeixing = (AppCompatTextView) bindings[6];
        this.tvGongjuBeijing = (TextView) bindings[14];
        this.waveView = (WaveView) bindings[9];
        this.webViewGengxin = (X5CoreWebView) bindings[11];
        this.webViewGengxinImageurl = (X5CoreWebView) bindings[13];
        // Lets DataBindingUtil retrieve this binding from the root view.
        setRootTag(root);
        // The first invalidation schedules the initial pass that binds the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because the only thing to redo is the child's pass.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child before requesting the rebind that will run it.
        titlebarBackBlack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own flags left, pending work can still come from the title bar.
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
        // No fields are observed, so notifications never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every variableId is reported as set, with no effect.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a later invalidateAll is seen as new work.
            mDirtyFlags = 0;
        }
        // This pass only drives the title bar's bindings.
        executeBindingsOn(titlebarBackBlack);
    }

    @NonNull
    public static ActivityGongjijinDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongjijinDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGongjijinDetailNewBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_gongjijin_detail_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGongjijinDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongjijinDetailNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and no attachment, then routed through bind.
        return bind(inflater.inflate(R.layout.activity_gongjijin_detail_new, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGongjijinDetailNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongjijinDetailNewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The expected tag belongs to this layout's root. Any other view, including one with a
        // null tag, throws with the tag in the message.
        if (!"layout/activity_gongjijin_detail_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGongjijinDetailNewBinding(bindingComponent, view);
    }
}
