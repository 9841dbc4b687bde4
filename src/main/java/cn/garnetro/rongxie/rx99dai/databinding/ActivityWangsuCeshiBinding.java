/*
 * Binds the activity_wangsu_ceshi layout to seven public fields under a LinearLayout root: the
 * btn_cesu button, the iv_back and iv_zhizhen images, and the tv_ip, tv_kuandai, tv_sudu and
 * tv_yys text views. Every inflate and bind overload reaches the constructor, which walks the tree
 * once and assigns each field from a fixed array slot. There are no includes, observed fields or
 * variables, so mDirtyFlags is the only changing state. invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, each under synchronized(this).
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityWangsuCeshiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnCesu;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivZhizhen;
    @NonNull
    public final AppCompatTextView tvIp;
    @NonNull
    public final AppCompatTextView tvKuandai;
    @NonNull
    public final AppCompatTextView tvSudu;
    @NonNull
    public final AppCompatTextView tvYys;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        // With no include tags in this layout, mapBindings gets null and resolves only the id
        // table.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 belongs to the root, so the seven ids take slots 1 to 7; for example R.id.tv_ip
        // goes to slot 6 and is read back as tvIp.
        sViewsWithIds.put(R.id.iv_zhizhen, 1);
        sViewsWithIds.put(R.id.tv_sudu, 2);
        sViewsWithIds.put(R.id.tv_kuandai, 3);
        sViewsWithIds.put(R.id.btn_cesu, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_ip, 6);
        sViewsWithIds.put(R.id.tv_yys, 7);
    }

    public ActivityWangsuCeshiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields are reserved, which is why onFieldChange below has nothing to
        // dispatch.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 8 slots are the root plus seven ids; editing the table above without this count and the
        // casts below would misplace or drop a view.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.btnCesu = (AppCompatButton) bindings[4];
        this.ivBack = (AppCompatImageView) bindings[5];
        this.ivZhizhen = (AppCompatImageView) bindings[1];
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so the same view cannot be bound a
        // second time.
        this.mRoot.setTag(null);
        this.tvIp = (AppCompatTextView) bindings[6];
        this.tvKuandai = (AppCompatTextView) bindings[3];
        this.tvSudu = (AppCompatTextView) bindings[2];
        this.tvYys = (AppCompatTextView) bindings[7];
        setRootTag(root);
        // Replaces the -1 with 1 and requests the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityWangsuCeshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWangsuCeshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles attaching to root when asked; the two-argument inflate below
        // always inflates without a parent.
        return DataBindingUtil.<ActivityWangsuCeshiBinding>inflate(inflater, R.layout.activity_wangsu_ceshi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWangsuCeshiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWangsuCeshiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, then its marker tag is checked in bind.
        return bind(inflater.inflate(R.layout.activity_wangsu_ceshi, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWangsuCeshiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWangsuCeshiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from other layouts, and roots whose tag the constructor has already cleared, fail
        // this check and raise a RuntimeException.
        if (!"layout/activity_wangsu_ceshi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWangsuCeshiBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices: with nothing observed, 1 only means a pass is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and nothing is stored, since there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notice never leads to a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, under the same lock as hasPendingBindings, which then reports
            // false until invalidateAll runs again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
