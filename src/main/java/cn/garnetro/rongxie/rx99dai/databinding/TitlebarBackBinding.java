/*
 * Gives callers typed references to the views of the titlebar_back layout, resolved once at
 * construction. bind() checks that the view carries this layout's root tag, and the inflate()
 * overloads reach the constructor either through bind() or through DataBindingUtil. The
 * constructor has mapBindings() fill a 17-slot array, with the root in slot 0 and sixteen
 * identified views in slots 1 to 16, and casts each slot into its field. The only state shared
 * across methods is mDirtyFlags. invalidateAll() sets it, executeBindings() clears it and
 * hasPendingBindings() reads it, all synchronized on the instance.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class TitlebarBackBinding extends ViewDataBinding {
    /**
     * Null because no included bound layouts exist, so mapBindings() makes no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each slot number pairs an id with the constructor index it is read from, for example
        // tv_date at 4 becomes tvDate through bindings[4].
        VIEW_IDS.put(R.id.bottom_line, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_finish, 3);
        VIEW_IDS.put(R.id.tv_date, 4);
        VIEW_IDS.put(R.id.tv_titlebar_title, 5);
        VIEW_IDS.put(R.id.iv_xiajiantou, 6);
        VIEW_IDS.put(R.id.iv_location, 7);
        VIEW_IDS.put(R.id.tv_add_more, 8);
        VIEW_IDS.put(R.id.ll_shoucang, 9);
        VIEW_IDS.put(R.id.iv_shoucang, 10);
        VIEW_IDS.put(R.id.ll_share, 11);
        VIEW_IDS.put(R.id.iv_share, 12);
        VIEW_IDS.put(R.id.tv_liulanqi, 13);
        VIEW_IDS.put(R.id.iv_gongju_gengxin, 14);
        VIEW_IDS.put(R.id.iv_gongju_list_icon, 15);
        // 16 is the highest slot, so mapBindings() is asked for 17 entries. A new id needs the
        // next number and a larger count.
        VIEW_IDS.put(R.id.iv_gongju_add_icon, 16);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Held as a plain View, so any element type with id bottom_line is accepted.
     */
    @NonNull
    public final View bottomLine;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivGongjuAddIcon;
    @NonNull
    public final ImageView ivGongjuGengxin;
    @NonNull
    public final ImageView ivGongjuListIcon;
    @NonNull
    public final AppCompatImageView ivLocation;
    /**
     * The cast in the constructor throws ClassCastException unless the iv_share element is an
     * ImageView or a subclass.
     */
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivShoucang;
    @NonNull
    public final AppCompatImageView ivXiajiantou;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llShoucang;
    @NonNull
    public final TextView tvAddMore;
    @NonNull
    public final TextView tvDate;
    /**
     * Typed AppCompatImageView, so the tv_finish element in this layout must be that class or a
     * subclass for the cast to succeed.
     */
    @NonNull
    public final AppCompatImageView tvFinish;
    @NonNull
    public final ImageView tvLiulanqi;
    @NonNull
    public final TextView tvTitlebarTitle;
    /**
     * Any nonzero start marks the binding pending from creation; invalidateAll() later overwrites
     * it with 1.
     */
    private long mDirtyFlags = -1;

    public TitlebarBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passing 17 sizes the array for root plus sixteen ids. A VIEW_IDS number of 17 or more
        // would fall outside it.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS);
        this.bottomLine = (View) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.ivGongjuAddIcon = (ImageView) bindings[16];
        this.ivGongjuGengxin = (ImageView) bindings[14];
        this.ivGongjuListIcon = (ImageView) bindings[15];
        this.ivLocation = (AppCompatImageView) bindings[7];
        this.ivShare = (ImageView) bindings[12];
        this.ivShoucang = (ImageView) bindings[10];
        this.ivXiajiantou = (AppCompatImageView) bindings[6];
        this.llShare = (LinearLayout) bindings[11];
        this.llShoucang = (LinearLayout) bindings[9];
        // Slot 0 is the view passed in as root, and the next line clears its layout tag, so this
        // class's bind() will reject that view from then on.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddMore = (TextView) bindings[8];
        this.tvDate = (TextView) bindings[4];
        this.tvFinish = (AppCompatImageView) bindings[3];
        this.tvLiulanqi = (ImageView) bindings[13];
        this.tvTitlebarTitle = (TextView) bindings[5];
        // Ordering matters: setRootTag(root) needs the fields assigned, and invalidateAll()
        // schedules the first rebind last.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value stays pending until executeBindings() runs.
            mDirtyFlags = 1;
        }
        // Runs after the lock is released; the binding stays pending until executeBindings() runs.
        requestRebind();
    }

    // reports whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronised so a concurrent invalidateAll() or executeBindings() cannot interleave
            // with this read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // executes pending bindings; this layout has no variables, so it only clears the flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting here is what lets hasPendingBindings() report false; no other method in
            // this class writes 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in super), so there is never a change to
        // react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Without declared variables, every id and value is accepted and dropped, and true is
        // returned.
        return true;
    }

    @NonNull
    public static TitlebarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitlebarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.titlebar_back into root, attaching only when
        // attachToRoot is true, and returns its binding.
        return DataBindingUtil.inflate(inflater, R.layout.titlebar_back, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TitlebarBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitlebarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind() for the tag check.
        return bind(inflater.inflate(R.layout.titlebar_back, null, false), bindingComponent);
    }

    @NonNull
    public static TitlebarBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitlebarBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal keeps a null tag from throwing NullPointerException. Any
        // mismatch, including a view already bound by this class, ends in the RuntimeException
        // below.
        if (!"layout/titlebar_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitlebarBackBinding(bindingComponent, view);
    }
}
