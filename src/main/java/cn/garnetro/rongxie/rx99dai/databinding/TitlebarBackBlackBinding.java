/*
 * Wraps an inflated title bar layout so callers get typed references to its root and twelve
 * id-carrying child views without looking each one up. The static factories either inflate the
 * layout or take an existing view, check the root's layout tag, and pass it to the constructor.
 * The constructor reads each view from the array that mapBindings fills. mDirtyFlags holds the
 * pending-rebind state under the instance lock: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it. No variables or observable fields are bound, so a rebind changes
 * no view.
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

public class TitlebarBackBlackBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_line, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_finish, 3);
        sViewsWithIds.put(R.id.tv_titlebar_title, 4);
        sViewsWithIds.put(R.id.iv_xiajiantou, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
        sViewsWithIds.put(R.id.tv_add_more, 7);
        sViewsWithIds.put(R.id.ll_share, 8);
        sViewsWithIds.put(R.id.tv_liulanqi, 9);
        sViewsWithIds.put(R.id.iv_gongju_gengxin, 10);
        sViewsWithIds.put(R.id.iv_gongju_list_icon, 11);
        sViewsWithIds.put(R.id.iv_gongju_add_icon, 12);
    }
    // views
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
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvAddMore;
    @NonNull
    public final AppCompatImageView tvFinish;
    @NonNull
    public final ImageView tvLiulanqi;
    @NonNull
    public final TextView tvTitlebarTitle;

    public TitlebarBackBlackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 13 is the 12 entries in sViewsWithIds plus slot 0 for the root. Each cast below
        // assumes its slot holds the view type named, and a mismatch with the layout throws
        // ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bottomLine = (View) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.ivGongjuAddIcon = (ImageView) bindings[12];
        this.ivGongjuGengxin = (ImageView) bindings[10];
        this.ivGongjuListIcon = (ImageView) bindings[11];
        this.ivLocation = (AppCompatImageView) bindings[6];
        this.ivXiajiantou = (AppCompatImageView) bindings[5];
        this.llShare = (LinearLayout) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag string that bind checked, now that the view has been matched to
        // this class.
        this.rootLayout.setTag(null);
        this.tvAddMore = (TextView) bindings[7];
        // Despite the tv prefix, this is cast to AppCompatImageView, so the layout must declare an
        // image view with the id tv_finish.
        this.tvFinish = (AppCompatImageView) bindings[3];
        this.tvLiulanqi = (ImageView) bindings[9];
        this.tvTitlebarTitle = (TextView) bindings[4];
        setRootTag(root);
        // Marks the binding dirty so that a first, empty executeBindings pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, and schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so it sees a
            // concurrent set or clear whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observable fields, so no change notification can mark
        // this binding dirty.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every variableId and stores nothing, since there is no variable
        // field to receive a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step lets a set that lands afterwards
            // survive until the next pass. The copied flags go unused because no view here has a
            // bound expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static TitlebarBackBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitlebarBackBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds the binding
        // registered for that layout. The cast relies on titlebar_back_black being mapped to this
        // class.
        return (TitlebarBackBlackBinding)DataBindingUtil.inflate(inflater, R.layout.titlebar_back_black, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitlebarBackBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitlebarBackBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.titlebar_back_black, null, false), bindingComponent);
    }
    @NonNull
    public static TitlebarBackBlackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitlebarBackBlackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals, so a wrong view throws here instead of
        // being cast field by field.
        if (!"layout/titlebar_back_black_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitlebarBackBlackBinding(bindingComponent, view);
    }
}
