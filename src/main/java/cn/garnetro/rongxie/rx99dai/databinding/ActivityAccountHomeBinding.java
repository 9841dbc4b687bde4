/*
 * Binds the activity_account_home layout. It accepts or inflates that layout's root view, checks
 * the root's layout tag and walks the view tree once. It then hands twenty views, from the refresh
 * layout down to the voice panel, to public final fields, so callers reach them without lookups by
 * id. The static id-to-slot table decides which array slot each view lands in, and the constructor
 * reads those same slots. The layout has no variables or observed fields. The dirty-flag methods
 * therefore only record whether a binding pass is pending, and that pass updates no view.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityAccountHomeBinding extends android.databinding.ViewDataBinding {

    /**
     * No other layout is included here, so mapBindings gets no include table and every filled slot
     * holds a plain view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array mapBindings returns. Slot 0 is kept
     * for the root, so these twenty ids take slots 1 to 20 and the array needs 21 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.iv_jizhang_bg, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_benyue_zhichu, 5);
        sViewsWithIds.put(R.id.tv_benyue_shouru, 6);
        sViewsWithIds.put(R.id.ll_miaoshu, 7);
        sViewsWithIds.put(R.id.tv_miaoshu, 8);
        sViewsWithIds.put(R.id.btn_jiyibi, 9);
        sViewsWithIds.put(R.id.iv_tongji, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.ll_yuyin, 12);
        sViewsWithIds.put(R.id.iv_yuyin_close, 13);
        sViewsWithIds.put(R.id.tv_yuyin_miaoshu, 14);
        sViewsWithIds.put(R.id.wave_view, 15);
        sViewsWithIds.put(R.id.iv_yuyin_zhuangtai, 16);
        sViewsWithIds.put(R.id.tv_shanghua_quxiao, 17);
        sViewsWithIds.put(R.id.rl_bottom_voice, 18);
        sViewsWithIds.put(R.id.view_mac_bg, 19);
        sViewsWithIds.put(R.id.iv_mac, 20);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnJiyibi;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBack;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivJizhangBg;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivMac;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivTongji;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivYuyinClose;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivYuyinZhuangtai;
    @NonNull
    public final android.widget.LinearLayout llMiaoshu;
    @NonNull
    public final android.widget.LinearLayout llYuyin;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout rlBottomVoice;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvBenyueShouru;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvBenyueZhichu;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMiaoshu;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvShanghuaQuxiao;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvYuyinMiaoshu;
    @NonNull
    public final android.view.View viewMacBg;
    @NonNull
    public final cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju.WaveView waveView;

    /**
     * Expects the root view of activity_account_home, which bind checks by tag before calling
     * here. The 0 passed up means no observable fields are registered for change callbacks.
     */
    public ActivityAccountHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills the array by slot: the root goes to 0, and each view whose id
        // appears in sViewsWithIds goes to the slot mapped for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // Each cast reads the slot fixed in the static block; for example, R.id.btn_jiyibi was put
        // at 9, so bindings[9] is the button. Changing a slot there without changing it here
        // yields the wrong view or a ClassCastException.
        this.btnJiyibi = (android.support.v7.widget.AppCompatButton) bindings[9];
        this.ivBack = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.ivJizhangBg = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.ivMac = (android.support.v7.widget.AppCompatImageView) bindings[20];
        this.ivTongji = (android.support.v7.widget.AppCompatImageView) bindings[10];
        this.ivYuyinClose = (android.support.v7.widget.AppCompatImageView) bindings[13];
        this.ivYuyinZhuangtai = (android.support.v7.widget.AppCompatImageView) bindings[16];
        this.llMiaoshu = (android.widget.LinearLayout) bindings[7];
        this.llYuyin = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag the root carried for bind's check, once the walk no longer needs
        // it.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1];
        this.rlBottomVoice = (android.widget.RelativeLayout) bindings[18];
        this.tvBenyueShouru = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.tvBenyueZhichu = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.tvMiaoshu = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.tvShanghuaQuxiao = (android.support.v7.widget.AppCompatTextView) bindings[17];
        this.tvTitle = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.tvYuyinMiaoshu = (android.support.v7.widget.AppCompatTextView) bindings[14];
        this.viewMacBg = (android.view.View) bindings[19];
        this.waveView = (cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju.WaveView) bindings[15];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is in use because nothing is bound. The field starts with all
                // 64 bits set, and this narrows it to that bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which is where the bit gets cleared.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings runs; there is no
            // included binding to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change reaches this and nothing is made dirty
        // from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The layout declares no variables; the passed value is not kept, and true comes back for
        // any variableId.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during the pass sets
            // fresh bits for the next one. No bound expression reads the copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAccountHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component held by DataBindingUtil and delegates to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_account_home, adding it to root only when attachToRoot
        // is true, and returns the binding for the new view.
        return android.databinding.DataBindingUtil.<ActivityAccountHomeBinding>inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_account_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then passes the view to bind
        // for the tag check.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_account_home, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag after inflation. Any other view fails, as
        // does a null tag, since equals returns false for null.
        if (!"layout/activity_account_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountHomeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
