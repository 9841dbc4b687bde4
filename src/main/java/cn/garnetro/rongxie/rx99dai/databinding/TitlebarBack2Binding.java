/*
 * Gives callers typed references to the views of the titlebar_back2 layout, resolved once when the
 * binding is created. bind() or an inflate() overload checks the root's layout tag and calls the
 * constructor. The constructor has mapBindings() place the root and the twelve identified views
 * into a 13-slot array, then casts each slot into its field. There are no variables or observable
 * fields, so the only shared state is the pending flag that invalidateAll(), hasPendingBindings()
 * and executeBindings() guard with the instance lock.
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

public class TitlebarBack2Binding extends ViewDataBinding {
    /**
     * Null since no bound layouts are included, so mapBindings() creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots run from 1 to 12, with 0 left for the root. Each number must match the index the
        // constructor reads, so iv_back at 2 becomes ivBack through bindings[2].
        VIEW_IDS.put(R.id.bottom_line, 1);
        VIEW_IDS.put(R.id.iv_back, 2);
        VIEW_IDS.put(R.id.tv_finish, 3);
        VIEW_IDS.put(R.id.tv_titlebar_title, 4);
        VIEW_IDS.put(R.id.iv_xiajiantou, 5);
        VIEW_IDS.put(R.id.iv_location, 6);
        VIEW_IDS.put(R.id.tv_add_more, 7);
        VIEW_IDS.put(R.id.ll_share, 8);
        VIEW_IDS.put(R.id.tv_liulanqi, 9);
        VIEW_IDS.put(R.id.iv_gongju_gengxin, 10);
        VIEW_IDS.put(R.id.iv_gongju_list_icon, 11);
        // Slot 12 is the highest, hence the array size of 13 passed to mapBindings().
        VIEW_IDS.put(R.id.iv_gongju_add_icon, 12);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Held as a plain View, so the bottom_line element may be of any view type.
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
    @NonNull
    public final AppCompatImageView ivXiajiantou;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final TextView tvAddMore;
    /**
     * Typed AppCompatImageView, so the tv_finish element must be that class or a subclass, or the
     * constructor's cast throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView tvFinish;
    /**
     * An ImageView as well; the cast fails if the tv_liulanqi element is of another type.
     */
    @NonNull
    public final ImageView tvLiulanqi;
    @NonNull
    public final TextView tvTitlebarTitle;
    /**
     * Nonzero from construction, so the binding counts as pending before any rebind has run.
     */
    private long mDirtyFlags = -1;

    public TitlebarBack2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 covers the root in slot 0 plus the twelve ids above. Slots whose id is not found stay
        // null in the returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS);
        this.bottomLine = (View) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.ivGongjuAddIcon = (ImageView) bindings[12];
        this.ivGongjuGengxin = (ImageView) bindings[10];
        this.ivGongjuListIcon = (ImageView) bindings[11];
        this.ivLocation = (AppCompatImageView) bindings[6];
        this.ivXiajiantou = (AppCompatImageView) bindings[5];
        this.llShare = (LinearLayout) bindings[8];
        // Slot 0 is the root passed in. Its layout tag is cleared next, so this class's bind() no
        // longer accepts that view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddMore = (TextView) bindings[7];
        this.tvFinish = (AppCompatImageView) bindings[3];
        this.tvLiulanqi = (ImageView) bindings[9];
        this.tvTitlebarTitle = (TextView) bindings[4];
        // Field assignment, then setRootTag(root), then invalidateAll(): the rebind is scheduled
        // only after every field exists.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending; executeBindings() is the only place that resets it to 0.
            mDirtyFlags = 1;
        }
        // Called after the lock is released, so only the flag write is serialised.
        requestRebind();
    }

    // reports whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // The only reset to zero here. hasPendingBindings() returns false from now until
            // invalidateAll() runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so nothing is observed and false is always
        // returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id and value is ignored and true is reported.
        return true;
    }

    @NonNull
    public static TitlebarBack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitlebarBack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates and binds in one step through DataBindingUtil, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.titlebar_back2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TitlebarBack2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitlebarBack2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind() so the same tag check applies.
        return bind(inflater.inflate(R.layout.titlebar_back2, null, false), bindingComponent);
    }

    @NonNull
    public static TitlebarBack2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitlebarBack2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one from another layout raises the exception before the constructor casts
        // any view.
        if (!"layout/titlebar_back2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitlebarBack2Binding(bindingComponent, view);
    }
}
