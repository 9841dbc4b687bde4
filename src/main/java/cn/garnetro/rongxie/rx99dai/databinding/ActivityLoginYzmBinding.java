/*
 * Binds the activity_login_yzm layout, a ConstraintLayout with six views that have ids and no
 * includes, to typed fields. Two of those views are RecyclerViews. mapBindings fills seven slots
 * from the id table and the constructor casts them into fields. The layout holds no variables, so
 * the dirty flags only record that a rebind was requested, and executeBindings just clears them.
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

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityLoginYzmBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        // Ids fill slots 1 to 6. Slot 0 is the root, which mapBindings takes without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_yzm_fasong, 2);
        sViewsWithIds.put(R.id.tv_duanxin_yzm, 3);
        sViewsWithIds.put(R.id.recyclerView_number, 4);
        sViewsWithIds.put(R.id.tv_yuyin_yzm, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView closeIcon;
    /**
     * Field names do not follow the ids. For example, numberRecyclerView is slot 4
     * (recyclerView_number), and recyclerView is slot 6, whose id is also recyclerView.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView numberRecyclerView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView sendCodeText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView smsTab;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView voiceTab;

    public ActivityLoginYzmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observed fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.closeIcon = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the plain tag once mapBindings has used it. The binding is stored on the root by
        // setRootTag.
        this.mboundView0.setTag(null);
        this.numberRecyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.sendCodeText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.smsTab = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.voiceTab = (android.support.v7.widget.AppCompatTextView) bindings[5];
        setRootTag(root);
        // Placed after all field assignments, so the rebind it schedules never meets an unset
        // field.
        invalidateAll();
    }

    /**
     * Sets flag 0 (0x1), the only bit this binding uses, and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidateAll until executeBindings zeroes the flags, and false after
     * that.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the layout declares no variables, yet every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view carries an expression to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityLoginYzmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginYzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached. bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_login_yzm, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginYzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginYzmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles parent attachment and finds the binding class from the layout
        // id.
        return android.databinding.DataBindingUtil.<ActivityLoginYzmBinding>inflate(inflater, R.layout.activity_login_yzm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginYzmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginYzmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the tag is not this layout's compiled tag, including when
        // a previous binding has already set it to null.
        if (!"layout/activity_login_yzm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginYzmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
