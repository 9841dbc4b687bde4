/*
 * Binds the activity_login_new layout to typed fields. The layout is a ConstraintLayout with
 * twelve views that have ids, and it has no includes or variables. mapBindings fills 13 slots from
 * the id table, and the constructor casts each slot into its field. The dirty-flag methods track
 * only the single invalidate bit, because nothing in the layout is observed or computed. The
 * inflate path that takes only an inflater, and both bind overloads, pass through the root tag
 * check in bind.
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

public class ActivityLoginNewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Each id maps to its slot. Slot 0 is the root and has no entry, so the twelve ids give 13
        // slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_zhuce_text, 2);
        sViewsWithIds.put(R.id.tv_shuru, 3);
        sViewsWithIds.put(R.id.tv_86, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.iv_chongzhi, 6);
        sViewsWithIds.put(R.id.line_view, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
        sViewsWithIds.put(R.id.iv_qq_login, 9);
        sViewsWithIds.put(R.id.iv_weixin_login, 10);
        sViewsWithIds.put(R.id.iv_weibo_login, 11);
        sViewsWithIds.put(R.id.tv_xieyi, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Field names differ from the layout ids; go by the slot. For example, the constructor casts
     * slot 12 (tv_xieyi) into agreementText and slot 2 (tv_zhuce_text) into registerText.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView agreementText;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView areaCodeText;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView clearIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView closeIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView hintText;
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView nextText;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText phoneInput;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView qqLoginIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView weiboLoginIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView weixinLoginIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView registerText;

    public ActivityLoginNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0: nothing in this layout is observed, so onFieldChange has
        // nothing to route.
        super(bindingComponent, root, 0);
        // 13 is one more than the highest slot, 12, in the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.agreementText = (android.support.v7.widget.AppCompatTextView) bindings[12];
        this.areaCodeText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.clearIcon = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.closeIcon = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.hintText = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.lineView = (android.view.View) bindings[7];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Drops the layout tag that mapBindings used to find the root. setRootTag then stores the
        // binding under its own key.
        this.mboundView0.setTag(null);
        this.nextText = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.phoneInput = (android.support.v7.widget.AppCompatEditText) bindings[5];
        this.qqLoginIcon = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.registerText = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.weiboLoginIcon = (android.support.v7.widget.AppCompatImageView) bindings[11];
        this.weixinLoginIcon = (android.support.v7.widget.AppCompatImageView) bindings[10];
        setRootTag(root);
        // Called after every field is set, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    /**
     * With no includes, invalidation only sets flag 0 (0x1) and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until the next executeBindings. For example, flags of 0x1 give true
     * and 0 gives false.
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

    /**
     * Always false, because no observed field was registered to report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist in this layout. Any id returns true and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Only takes and zeroes the flags under the lock. No view here has a bound expression, so
     * there is nothing to set.
     */
    @Override
    protected void executeBindings() {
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
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_login_new, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, and it honours root and
        // attachToRoot.
        return android.databinding.DataBindingUtil.<ActivityLoginNewBinding>inflate(inflater, R.layout.activity_login_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's compiled root tag, including a root that
        // an earlier binding already cleared to null.
        if (!"layout/activity_login_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
