/*
 * Gives typed access to every view of the fragment_baoxian_wode layout, collected in one walk of
 * the view tree. A caller gets an instance from one of the inflate or bind factories. Each factory
 * ends in the constructor, which lets mapBindings fill an array by the slot numbers in viewIds and
 * then casts each slot into a public field. The layout binds no expressions and observes no
 * fields. The only state is the dirty flag: invalidateAll sets it, hasPendingBindings reads it,
 * and executeBindings clears it, all under the lock on this.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.scrollbiew.OverScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentBaoxianWodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivJiantou3;
    @NonNull
    public final ImageView ivJindu;
    @NonNull
    public final ImageView ivKefu;
    @NonNull
    public final ImageView ivShoucang;
    @NonNull
    public final LinearLayout llGuanyu;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final LinearLayout llHuancun;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llShouji;
    @NonNull
    public final LinearLayout llYijian;
    @NonNull
    public final RelativeLayout rlJindu;
    @NonNull
    public final RelativeLayout rlKefu;
    @NonNull
    public final RelativeLayout rlShoucang;
    @NonNull
    public final AppCompatTextView tvHuancun;
    @NonNull
    public final TextView tvJindu;
    @NonNull
    public final TextView tvKefu;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvQingchuHuancun;
    @NonNull
    public final TextView tvShoucang;
    @NonNull
    public final AppCompatTextView tvTuichu;
    /**
     * A single bit (value 1) marks a pending rebind and zero means none; it is touched only inside
     * synchronized blocks.
     */
    private long dirtyFlags;
    @NonNull
    private final OverScrollView rootView;

    static {
        viewIds = new SparseIntArray();
        // For example, ll_head goes to slot 1, so the constructor reads llHead from bindings[1].
        viewIds.put(R.id.ll_head, 1);
        viewIds.put(R.id.iv_head, 2);
        viewIds.put(R.id.tv_name, 3);
        viewIds.put(R.id.tv_phone, 4);
        viewIds.put(R.id.rl_jindu, 5);
        viewIds.put(R.id.iv_jindu, 6);
        viewIds.put(R.id.tv_jindu, 7);
        viewIds.put(R.id.rl_shoucang, 8);
        viewIds.put(R.id.iv_shoucang, 9);
        viewIds.put(R.id.tv_shoucang, 10);
        viewIds.put(R.id.ll_share, 11);
        viewIds.put(R.id.rl_kefu, 12);
        viewIds.put(R.id.iv_kefu, 13);
        viewIds.put(R.id.tv_kefu, 14);
        viewIds.put(R.id.iv_jiantou3, 15);
        viewIds.put(R.id.ll_shouji, 16);
        viewIds.put(R.id.ll_yijian, 17);
        viewIds.put(R.id.ll_huancun, 18);
        viewIds.put(R.id.tv_qingchu_huancun, 19);
        viewIds.put(R.id.tv_huancun, 20);
        viewIds.put(R.id.ll_guanyu, 21);
        viewIds.put(R.id.tv_tuichu, 22);
    }

    public FragmentBaoxianWodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as dirty until invalidateAll narrows it
        // to the single flag.
        this.dirtyFlags = -1L;
        // 23 is the array size: the 22 mapped ids plus the root at index 0. Each cast below must
        // match the view class in the XML, or a ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, root, 23, includedLayouts, viewIds);
        ivHead = (CircleImageView) bindings[2];
        ivJiantou3 = (ImageView) bindings[15];
        ivJindu = (ImageView) bindings[6];
        ivKefu = (ImageView) bindings[13];
        ivShoucang = (ImageView) bindings[9];
        llGuanyu = (LinearLayout) bindings[21];
        llHead = (LinearLayout) bindings[1];
        llHuancun = (LinearLayout) bindings[18];
        llShare = (LinearLayout) bindings[11];
        llShouji = (LinearLayout) bindings[16];
        llYijian = (LinearLayout) bindings[17];
        rootView = (OverScrollView) bindings[0];
        // Drops the layout marker tag that bind has already checked, so that tag is not left on
        // the root.
        rootView.setTag((Object) null);
        rlJindu = (RelativeLayout) bindings[5];
        rlKefu = (RelativeLayout) bindings[12];
        rlShoucang = (RelativeLayout) bindings[8];
        tvHuancun = (AppCompatTextView) bindings[20];
        tvJindu = (TextView) bindings[7];
        tvKefu = (TextView) bindings[14];
        tvName = (AppCompatTextView) bindings[3];
        tvPhone = (TextView) bindings[4];
        tvQingchuHuancun = (TextView) bindings[19];
        tvShoucang = (TextView) bindings[10];
        tvTuichu = (AppCompatTextView) bindings[22];
        // Stores this binding on the root view so later lookups through DataBindingUtil find it
        // instead of binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locking on this keeps the flag write from interleaving with a rebind that is
            // clearing it on another thread.
            this.dirtyFlags = 1L;
        }
        // Only schedules executeBindings and does not run it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist to hold, so the value is dropped and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions: only the dirty flags are cleared
        synchronized (this) {
            // Reading and resetting under the same lock means an invalidation cannot slip in
            // between the two steps and be wiped.
            long pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentBaoxianWodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaoxianWodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds the binding registered for this layout id.
        return (FragmentBaoxianWodeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_baoxian_wode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBaoxianWodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaoxianWodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout parameters of the XML root are not applied; bind
        // then validates the result.
        return bind(inflater.inflate(R.layout.fragment_baoxian_wode, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBaoxianWodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaoxianWodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, does not match and ends in the exception below.
        if ("layout/fragment_baoxian_wode_0".equals(view.getTag())) {
            return new FragmentBaoxianWodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
