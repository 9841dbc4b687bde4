/*
 * Binds the QR-code logo settings layout. It maps four slots into fields: slot 0 the root, slot 1
 * the included title bar, slot 2 the QR preview image and slot 3 the logo list. The inflate and
 * bind entry points all lead to the constructor, which maps views, clears and replaces the root
 * tag, and marks the binding dirty. Pending state is held in mDirtyFlags under this instance's
 * lock, and the title-bar binding receives every invalidate, lifecycle and execute call, since it
 * is the only part with bindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivitySettingQrcodeLogoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final AppCompatImageView qrCodeImage;
    @NonNull
    public final RecyclerView qrCodeLogoRecycler;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Set to all ones so the binding counts as dirty until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: root, include, iv_qr_code and rv_qr_code_logo, matching the count given to
        // mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The titlebar_back include under the root is bound at slot 1.
        INCLUDES.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_qr_code, 2);
        VIEWS_WITH_IDS.put(R.id.rv_qr_code_logo, 3);
    }

    public ActivitySettingQrcodeLogoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single local field slot is reserved for watching the included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.qrCodeImage = (AppCompatImageView) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        // After the tag is nulled, calling bind on this root again throws.
        this.mRootLayout.setTag((Object) null);
        this.qrCodeLogoRecycler = (RecyclerView) bindings[3];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingQrcodeLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingQrcodeLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which maps the layout id back to this class.
        return (ActivitySettingQrcodeLogoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting_qrcode_logo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingQrcodeLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingQrcodeLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, without a parent, then validated and wrapped by bind.
        return bind(inflater.inflate(R.layout.activity_setting_qrcode_logo, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingQrcodeLogoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingQrcodeLogoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, e.g. one whose tag was already cleared by
        // an earlier bind.
        if ("layout/activity_setting_qrcode_logo_0".equals(view.getTag())) {
            return new ActivitySettingQrcodeLogoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L replaces any earlier flags; executeBindings resets it to 0.
            this.mDirtyFlags = 2L;
        }
        // Keeps the included title bar in step with this invalidation.
        this.titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // If this binding is clean, the answer depends on the title bar alone.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the included binding.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Property-specific changes (fieldId not 0) are ignored and trigger no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and zeroing together under the lock means no flag set concurrently is lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The pass consists only of running the included binding.
        executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
