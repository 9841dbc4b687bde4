/*
 * Binds a simpler title bar layout with a root RelativeLayout and seven id-carrying views,
 * including a tv_back text view and a text-based tv_finish. Callers obtain an instance through
 * inflate, which creates the view tree, or through bind, which wraps an existing tree after
 * checking its root tag. Either way the constructor maps each view into a typed public field and
 * requests one rebind. mDirtyFlags, read and written only under the instance lock, tracks that
 * pending rebind, and executeBindings merely resets it since no data is bound.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class TitlebarBindingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_finish, 3);
        sViewsWithIds.put(R.id.tv_titlebar_title, 4);
        sViewsWithIds.put(R.id.tv_add_more, 5);
        sViewsWithIds.put(R.id.ll_share, 6);
        sViewsWithIds.put(R.id.tv_liulanqi, 7);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvAddMore;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final ImageView tvLiulanqi;
    @NonNull
    public final TextView tvTitlebarTitle;

    public TitlebarBindingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 = 7 mapped child ids + 1 root slot. Each cast below must match the view type declared
        // in titlebar_binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.llShare = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout tag string from the root after the tag check in bind has passed.
        this.rootLayout.setTag(null);
        this.tvAddMore = (TextView) bindings[5];
        this.tvBack = (TextView) bindings[2];
        // Unlike the other title bars, tv_finish here is cast to TextView, so this layout must
        // declare a text view with that id.
        this.tvFinish = (TextView) bindings[3];
        this.tvLiulanqi = (ImageView) bindings[7];
        this.tvTitlebarTitle = (TextView) bindings[4];
        setRootTag(root);
        // Leaves the binding dirty so that the next frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; bit 0 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here, and does so outside the
        // lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 passed to super), so there is no change to react
        // to.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing, as the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags atomically with the read, so a concurrent invalidateAll is not
            // lost. The local copy is unused because nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static TitlebarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitlebarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates titlebar_binding and builds its registered binding class, which
        // this cast expects to be this type.
        return (TitlebarBindingBinding)DataBindingUtil.inflate(inflater, R.layout.titlebar_binding, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TitlebarBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitlebarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params apply, and relies on bind for
        // validation.
        return bind(inflater.inflate(R.layout.titlebar_binding, null, false), bindingComponent);
    }
    @NonNull
    public static TitlebarBindingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TitlebarBindingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from a different layout, or one with no tag, throws here before any field is
        // assigned.
        if (!"layout/titlebar_binding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TitlebarBindingBinding(bindingComponent, view);
    }
}
