/*
 * Wraps the view tree of layout activity_qrcode. The constructor resolves 26 views by id and the
 * included titlebar_back binding into a 28-slot array and exposes them, together with the root
 * llRoot, as final fields. The static tables tie each id to the slot number that the constructor
 * reads back. Binding work is only passed on: invalidation, pending checks, lifecycle owner and
 * executeBindings act on titlebarBack, and mDirtyFlags marks an include change (0x1) or a full
 * invalidation (0x2).
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityQrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table shared by mapBindings and the constructor; both must agree on every number.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatEditText etWangzhi;
    @NonNull
    public final AppCompatEditText etWenBen;
    @NonNull
    public final AppCompatEditText etWifiName;
    @NonNull
    public final AppCompatEditText etWifiPassword;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final AppCompatImageView ivQrCode;
    @NonNull
    public final AppCompatImageView ivSaveIcon;
    @NonNull
    public final AppCompatImageView ivScewm;
    @NonNull
    public final LinearLayout llDianHua;
    @NonNull
    public final LinearLayout llMingPian;
    @NonNull
    public final LinearLayout llSaveIcon;
    @NonNull
    public final LinearLayout llShang;
    @NonNull
    public final LinearLayout llWangZhan;
    @NonNull
    public final LinearLayout llWangZhanView;
    @NonNull
    public final LinearLayout llWenBen;
    @NonNull
    public final LinearLayout llWenBenView;
    @NonNull
    public final LinearLayout llWifi;
    @NonNull
    public final LinearLayout llWifiView;
    @NonNull
    public final LinearLayout llXia;
    @NonNull
    public final LinearLayout llXinXi;
    /**
     * tvJiaMi and the three encryption text views occupy slots 18 to 21, and tvWifiTishi follows
     * in 22.
     */
    @NonNull
    public final AppCompatTextView tvJiaMi;
    @NonNull
    public final AppCompatTextView tvNoEncryption;
    @NonNull
    public final AppCompatTextView tvTishi;
    @NonNull
    public final AppCompatTextView tvWepEncryption;
    @NonNull
    public final AppCompatTextView tvWifiTishi;
    @NonNull
    public final AppCompatTextView tvWpaEncryption;

    /**
     * Binding object of the included titlebar_back layout, taken from slot 1.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * Root view from slot 0, exposed to callers; the constructor clears its tag.
     */
    @NonNull
    public final LinearLayout llRoot;
    /**
     * 0x1 marks a change reported by the include and 0x2 a full invalidation. It holds -1 only
     * until the constructor's invalidateAll runs, and every access to it is made under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * One observed slot (local id 0, the include) and 28 binding slots: root, include, and 26
     * views with ids.
     */
    public ActivityQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Each id resolves through the table, e.g. R.id.iv_qr_code maps to 23, so ivQrCode is
        // bindings[23].
        Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.etWangzhi = (AppCompatEditText) bindings[11];
        this.etWenBen = (AppCompatEditText) bindings[14];
        this.etWifiName = (AppCompatEditText) bindings[16];
        this.etWifiPassword = (AppCompatEditText) bindings[17];
        this.flBottom = (FrameLayout) bindings[24];
        this.ivQrCode = (AppCompatImageView) bindings[23];
        this.ivSaveIcon = (AppCompatImageView) bindings[26];
        this.ivScewm = (AppCompatImageView) bindings[27];
        this.llDianHua = (LinearLayout) bindings[7];
        this.llMingPian = (LinearLayout) bindings[9];
        this.llSaveIcon = (LinearLayout) bindings[25];
        this.llShang = (LinearLayout) bindings[2];
        this.llWangZhan = (LinearLayout) bindings[3];
        this.llWangZhanView = (LinearLayout) bindings[10];
        this.llWenBen = (LinearLayout) bindings[4];
        this.llWenBenView = (LinearLayout) bindings[13];
        this.llWifi = (LinearLayout) bindings[5];
        this.llWifiView = (LinearLayout) bindings[15];
        this.llXia = (LinearLayout) bindings[6];
        this.llXinXi = (LinearLayout) bindings[8];
        this.llRoot = (LinearLayout) bindings[0];
        // Removing the layout marker from the root means a later bind() on this view fails the tag
        // check.
        this.llRoot.setTag(null);
        this.tvJiaMi = (AppCompatTextView) bindings[18];
        this.tvNoEncryption = (AppCompatTextView) bindings[21];
        this.tvTishi = (AppCompatTextView) bindings[12];
        this.tvWepEncryption = (AppCompatTextView) bindings[20];
        this.tvWifiTishi = (AppCompatTextView) bindings[22];
        this.tvWpaEncryption = (AppCompatTextView) bindings[19];
        titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Sets the flags to 0x2, invalidates the include and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment replaces any pending 0x1; executeBindings acts the same for any
            // nonzero value.
            mDirtyFlags = 0x2L;
        }
        // The include tracks its own dirty state, so it must be told separately.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, even when this binding's own flags are zero.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The include's change notifications arrive under local id 0, matching the one
                // slot reserved in the constructor.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Field id 0 sets 0x1 and returns true, which asks for a rebind; other ids return false
        // and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step keeps a concurrent change from being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass is running the include's bindings.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQrcodeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qrcode, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the view is built detached and then checked by
        // bind().
        return bind(inflater.inflate(R.layout.activity_qrcode, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view still carrying this layout's marker tag is accepted; otherwise a
        // RuntimeException names the tag that was found.
        if (!"layout/activity_qrcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQrcodeBinding(bindingComponent, view);
    }

    static {
        // Size 28 must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The include lives under slot 0, uses layout titlebar_back, and stores its binding in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 27; the constructor's casts assume these exact positions.
        sViewsWithIds.put(R.id.ll_shang, 2);
        sViewsWithIds.put(R.id.ll_wang_zhan, 3);
        sViewsWithIds.put(R.id.ll_wen_ben, 4);
        sViewsWithIds.put(R.id.ll_wifi, 5);
        sViewsWithIds.put(R.id.ll_xia, 6);
        sViewsWithIds.put(R.id.ll_dian_hua, 7);
        sViewsWithIds.put(R.id.ll_xin_xi, 8);
        sViewsWithIds.put(R.id.ll_ming_pian, 9);
        sViewsWithIds.put(R.id.ll_wang_zhan_view, 10);
        sViewsWithIds.put(R.id.et_wangzhi, 11);
        sViewsWithIds.put(R.id.tv_tishi, 12);
        sViewsWithIds.put(R.id.ll_wen_ben_view, 13);
        sViewsWithIds.put(R.id.et_wen_ben, 14);
        sViewsWithIds.put(R.id.ll_wifi_view, 15);
        sViewsWithIds.put(R.id.et_wifi_name, 16);
        sViewsWithIds.put(R.id.et_wifi_password, 17);
        sViewsWithIds.put(R.id.tv_jia_mi, 18);
        sViewsWithIds.put(R.id.tv_wpa_encryption, 19);
        sViewsWithIds.put(R.id.tv_wep_encryption, 20);
        sViewsWithIds.put(R.id.tv_no_encryption, 21);
        sViewsWithIds.put(R.id.tv_wifi_tishi, 22);
        sViewsWithIds.put(R.id.iv_qr_code, 23);
        sViewsWithIds.put(R.id.fl_bottom, 24);
        sViewsWithIds.put(R.id.ll_save_icon, 25);
        sViewsWithIds.put(R.id.iv_save_icon, 26);
        sViewsWithIds.put(R.id.iv_scewm, 27);
    }
}
