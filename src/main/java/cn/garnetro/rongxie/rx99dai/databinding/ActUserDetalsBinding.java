/*
 * Wraps the inflated act_user_detals layout and exposes each of its views as a typed field, so
 * callers never look views up by id. The static tables assign 40 view ids and one included
 * titlebar layout to slots of a 42-entry array. The constructor has mapBindings fill that array
 * once and casts each slot into its field. The included titlebar is a nested binding, so
 * invalidation, pending-binding checks, lifecycle owner and rebinding are all passed on to it. No
 * variables are bound, so the dirty flags only record whether the titlebar needs a rebind.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.BR;

public class ActUserDetalsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout; mapBindings uses it to build the nested titlebar binding
     * in slot 1.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 42 to match the slot count passed to mapBindings; the two numbers must stay equal.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(42);
        // The include sits inside the view at slot 0 (the root), is named titlebar_back_black, and
        // its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_back_black"},
            new int[] {1},
            new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back_black});
        // Maps view ids to slots for views found by id rather than by binding tag; slots 2 to 41
        // follow in order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the constructor, e.g. tv_phone is
        // slot 4 and becomes phoneText, tv_nicheng is slot 3 and becomes nicknameText.
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_head, 2);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_nicheng, 3);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_phone, 4);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_wei_zhang_dai_jiao_item, 5);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_wei_zhang_dai_jiao_item, 6);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_wei_zhang_dai_jiao_item, 7);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_xiaoxi_jiantou_1, 8);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_hongdian_1, 9);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_xiaoxi_tongzhi, 10);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_xiaoxi_tongzhi, 11);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_xiaoxi_tongzhi, 12);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_xiaoxi_jiantou, 13);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_hongdian, 14);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_shoucang, 15);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_shoucang, 16);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_shoucang, 17);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_dingyue, 18);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_dingyue, 19);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_dingyue, 20);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_liulan, 21);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_lanlan, 22);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_liulan, 23);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_xinzeng_zixun, 24);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_xinzeng_zixun, 25);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_xinzeng_zixun, 26);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.view_line_zixun, 27);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_wodefabu, 28);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_wodefabu, 29);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_wodefabu, 30);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.view_line_fabu, 31);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_share, 32);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_kefu, 33);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_kefu, 34);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_kefu, 35);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_jiantou3, 36);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_qingchu_huancun, 37);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_qingchu_huancun, 38);
        // ll_pinfen at slot 39 becomes ratingLayout and ll_gesture at slot 40 becomes
        // gestureLayout; field names do not echo the ids, so follow the slot number.
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_pinfen, 39);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_gesture, 40);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_tuichu, 41);
    }
    // views
    @NonNull
    public final android.widget.ImageView dingyueIcon;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.ImageView hongdianIcon;
    @NonNull
    public final android.widget.ImageView noticeHongdianIcon;
    @NonNull
    public final android.widget.ImageView jiantou3Icon;
    @NonNull
    public final android.widget.ImageView kefuIcon;
    @NonNull
    public final android.widget.ImageView browseIcon;
    @NonNull
    public final android.widget.ImageView favoriteIcon;
    @NonNull
    public final android.widget.ImageView violationIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView myPostIcon;
    @NonNull
    public final android.widget.ImageView noticeArrowIcon;
    @NonNull
    public final android.widget.ImageView noticeArrowTopIcon;
    @NonNull
    public final android.widget.ImageView noticeIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView consultIcon;
    @NonNull
    public final android.widget.LinearLayout gestureLayout;
    @NonNull
    public final android.widget.LinearLayout ratingLayout;
    @NonNull
    public final android.widget.LinearLayout clearCacheLayout;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.RelativeLayout subscribeLayout;
    @NonNull
    public final android.widget.RelativeLayout kefuLayout;
    @NonNull
    public final android.widget.RelativeLayout browseLayout;
    @NonNull
    public final android.widget.RelativeLayout favoriteLayout;
    @NonNull
    public final android.widget.RelativeLayout violationLayout;
    @NonNull
    public final android.widget.RelativeLayout myPostLayout;
    @NonNull
    public final android.widget.RelativeLayout noticeLayout;
    @NonNull
    public final android.widget.RelativeLayout consultLayout;
    @NonNull
    public final android.widget.TextView subscribeText;
    @NonNull
    public final android.widget.TextView kefuText;
    @NonNull
    public final android.widget.TextView browseText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView nicknameText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView clearCacheText;
    @NonNull
    public final android.widget.TextView favoriteText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView logoutText;
    @NonNull
    public final android.widget.TextView violationText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView myPostText;
    @NonNull
    public final android.widget.TextView noticeText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView consultText;
    @NonNull
    public final android.view.View myPostDivider;
    @NonNull
    public final android.view.View consultDivider;
    /**
     * The outer LinearLayout at slot 0; it is kept private, and callers reach it through the
     * binding's root view instead.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Nested binding for the included titlebar_back_black layout, taken from slot 1; the views of
     * that layout are reached through it.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBlackBinding titlebar;

    public ActUserDetalsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed local fields; the single one is the titlebar,
        // handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the 42-slot array; a slot's type depends on what
        // the tables above place there.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.dingyueIcon = (android.widget.ImageView) bindings[19];
        this.avatar = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.hongdianIcon = (android.widget.ImageView) bindings[14];
        this.noticeHongdianIcon = (android.widget.ImageView) bindings[9];
        this.jiantou3Icon = (android.widget.ImageView) bindings[36];
        this.kefuIcon = (android.widget.ImageView) bindings[34];
        this.browseIcon = (android.widget.ImageView) bindings[22];
        this.favoriteIcon = (android.widget.ImageView) bindings[16];
        this.violationIcon = (android.widget.ImageView) bindings[6];
        this.myPostIcon = (android.support.v7.widget.AppCompatImageView) bindings[29];
        this.noticeArrowIcon = (android.widget.ImageView) bindings[13];
        this.noticeArrowTopIcon = (android.widget.ImageView) bindings[8];
        this.noticeIcon = (android.widget.ImageView) bindings[11];
        this.consultIcon = (android.support.v7.widget.AppCompatImageView) bindings[25];
        this.gestureLayout = (android.widget.LinearLayout) bindings[40];
        this.ratingLayout = (android.widget.LinearLayout) bindings[39];
        this.clearCacheLayout = (android.widget.LinearLayout) bindings[37];
        this.shareLayout = (android.widget.LinearLayout) bindings[32];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping has used it.
        this.rootLayout.setTag(null);
        this.subscribeLayout = (android.widget.RelativeLayout) bindings[18];
        this.kefuLayout = (android.widget.RelativeLayout) bindings[33];
        this.browseLayout = (android.widget.RelativeLayout) bindings[21];
        this.favoriteLayout = (android.widget.RelativeLayout) bindings[15];
        this.violationLayout = (android.widget.RelativeLayout) bindings[5];
        this.myPostLayout = (android.widget.RelativeLayout) bindings[28];
        this.noticeLayout = (android.widget.RelativeLayout) bindings[10];
        this.consultLayout = (android.widget.RelativeLayout) bindings[24];
        this.subscribeText = (android.widget.TextView) bindings[20];
        this.kefuText = (android.widget.TextView) bindings[35];
        this.browseText = (android.widget.TextView) bindings[23];
        this.nicknameText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.phoneText = (android.widget.TextView) bindings[4];
        this.clearCacheText = (android.widget.TextView) bindings[38];
        this.favoriteText = (android.widget.TextView) bindings[17];
        this.logoutText = (android.support.v7.widget.AppCompatTextView) bindings[41];
        this.violationText = (android.widget.TextView) bindings[7];
        this.myPostText = (android.support.v7.widget.AppCompatTextView) bindings[30];
        this.noticeText = (android.widget.TextView) bindings[12];
        this.consultText = (android.support.v7.widget.AppCompatTextView) bindings[26];
        this.titlebar = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBlackBinding) bindings[1];
        // Registers this binding as the titlebar's container, so titlebar changes reach
        // onFieldChange here.
        setContainedBinding(this.titlebar);
        this.myPostDivider = (android.view.View) bindings[31];
        this.consultDivider = (android.view.View) bindings[27];
        // Attaches this binding to the root view so the root can be resolved back to it later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which also binds the
        // titlebar.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x2, the full-refresh bit, and drops any pending 0x1 titlebar
     * bit. It then invalidates the titlebar as well, since its own flags are separate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Without this call the included layout would keep its old state after a full invalidate.
        titlebar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's flags are set or if the titlebar still has work. For example,
     * right after executeBindings clears mDirtyFlags to 0, a still-dirty titlebar makes this
     * return true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner on to the titlebar so both bindings observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the titlebar, is observed; any other id returns false, which asks for no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBlackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR._all sets bit 0x1 and returns true, which lets the base class
     * schedule a rebind. Any other fieldId returns false and changes nothing here.
     */
    private boolean onChangeTitlebar(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBlackBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that lands during this pass sets
        // them again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the titlebar's pending bindings; this binding has no expressions of its own to
        // apply.
        executeBindingsOn(titlebar);
    }

    /**
     * Uses the default binding component. Through DataBindingUtil.inflate, attachToRoot decides
     * whether the inflated layout is added to root or only takes root's layout params.
     */
    @NonNull
    public static ActUserDetalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUserDetalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActUserDetalsBinding) DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.act_user_detals, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActUserDetalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, and then goes through bind for
     * the tag check.
     */
    @NonNull
    public static ActUserDetalsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.act_user_detals, null, false), bindingComponent);
    }

    @NonNull
    public static ActUserDetalsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged "layout/act_user_detals_0"; a view from any other layout throws
     * RuntimeException, with its tag in the message.
     */
    @NonNull
    public static ActUserDetalsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_user_detals_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActUserDetalsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
