/*
 * Binds the activity_account_list layout by taking its tagged root and handing nineteen views,
 * from the back icon and totals to the empty-state text, list and voice panel, to public final
 * fields. The static table assigns each view id a slot, the constructor walks the tree once into
 * an array by those slots, and the fields read them back. The layout has no variables or observed
 * fields. The single dirty bit only marks a pending pass, which updates nothing.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityAccountListBinding extends android.databinding.ViewDataBinding {

    /**
     * No include table: the layout pulls in no other binding, so each slot is a view.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds each view id's slot number in the mapped array; ids take 1 to 19 because 0 belongs to
     * the root, hence 20 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_jiyibi, 3);
        sViewsWithIds.put(R.id.tv_zhichu, 4);
        sViewsWithIds.put(R.id.tv_zhichu_miaoshu, 5);
        sViewsWithIds.put(R.id.tv_shouru, 6);
        sViewsWithIds.put(R.id.tv_shouru_miaoshu, 7);
        sViewsWithIds.put(R.id.tv_rizi, 8);
        sViewsWithIds.put(R.id.tv_empty, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.ll_yuyin, 11);
        sViewsWithIds.put(R.id.iv_yuyin_close, 12);
        sViewsWithIds.put(R.id.tv_yuyin_miaoshu, 13);
        sViewsWithIds.put(R.id.wave_view, 14);
        sViewsWithIds.put(R.id.iv_yuyin_zhuangtai, 15);
        sViewsWithIds.put(R.id.tv_shanghua_quxiao, 16);
        sViewsWithIds.put(R.id.rl_bottom_voice, 17);
        sViewsWithIds.put(R.id.view_mac_bg, 18);
        sViewsWithIds.put(R.id.iv_mac, 19);
    }
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivBack;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivMac;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivYuyinClose;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivYuyinZhuangtai;
    @NonNull
    public final android.widget.LinearLayout llYuyin;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlBottomVoice;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEmpty;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvJiyibi;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvRizi;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvShanghuaQuxiao;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvShouru;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvShouruMiaoshu;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvYuyinMiaoshu;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvZhichu;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvZhichuMiaoshu;
    @NonNull
    public final android.view.View viewMacBg;
    @NonNull
    public final cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju.WaveView waveView;

    /**
     * Called by bind after the root's tag has been checked. The third super argument of 0 says
     * there are no observed fields.
     */
    public ActivityAccountListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills slot 0 with the root and slots 1 to 19 with the views whose ids the table lists,
        // all in one pass over the tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Slot numbers here must match the static block; R.id.iv_back went to 1, so bindings[1] is
        // the back image. A mismatch hands out the wrong view or throws ClassCastException.
        this.ivBack = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.ivMac = (android.support.v7.widget.AppCompatImageView) bindings[19];
        this.ivYuyinClose = (android.support.v7.widget.AppCompatImageView) bindings[12];
        this.ivYuyinZhuangtai = (android.support.v7.widget.AppCompatImageView) bindings[15];
        this.llYuyin = (android.widget.LinearLayout) bindings[11];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's layout tag has served its purpose in bind and the tree walk, so it is
        // cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rlBottomVoice = (android.widget.RelativeLayout) bindings[17];
        this.tvEmpty = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.tvJiyibi = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.tvRizi = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.tvShanghuaQuxiao = (android.support.v7.widget.AppCompatTextView) bindings[16];
        this.tvShouru = (android.support.v7.widget.AppCompatTextView) bindings[6];
        this.tvShouruMiaoshu = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.tvTitle = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.tvYuyinMiaoshu = (android.support.v7.widget.AppCompatTextView) bindings[13];
        this.tvZhichu = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.tvZhichuMiaoshu = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.viewMacBg = (android.view.View) bindings[18];
        this.waveView = (cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.gongju.WaveView) bindings[14];
        setRootTag(root);
        // Leaves one dirty bit set and schedules a pass, so the new binding reports pending work
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings, which clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this class's own flags are checked, since no included binding exists here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is no field change to act on and false comes back.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // No variable exists in this layout; the value is dropped and true comes back whatever the
        // id.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read-and-clear happens under the lock, so later invalidations are kept for the
            // next pass; the copied flags feed no view update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the overload that takes
        // one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_account_list through DataBindingUtil, attaching to root only if
        // attachToRoot is true, and gets back this binding type.
        return android.databinding.DataBindingUtil.<ActivityAccountListBinding>inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_account_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation, then bind checks the new root's tag before the constructor runs.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_account_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that is not the freshly inflated root of this layout; a missing tag is
        // also rejected, since equals on null is false.
        if (!"layout/activity_account_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountListBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
