/*
 * Binds the QR-code colour settings layout. It maps ten slots into fields: slot 0 the root, slot 1
 * the included title bar, and slots 2 to 9 the QR preview, two colour rows, four indicator images
 * and the colour list. Callers obtain an instance only through inflate or bind, and both reach the
 * constructor, which maps the views, detaches the root's layout tag and requests a full rebind.
 * mDirtyFlags, read and written under this instance's lock, tracks pending work. Invalidation,
 * lifecycle and execution are forwarded to the title-bar binding, as no view here has a bound
 * value.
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

public class ActivitySettingQrcodeColorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final AppCompatImageView beiImage;
    @NonNull
    public final AppCompatImageView qianImage;
    @NonNull
    public final AppCompatImageView qrCodeImage;
    @NonNull
    public final AppCompatImageView zhixiangBeiImage;
    @NonNull
    public final AppCompatImageView zhixiangQianImage;
    @NonNull
    public final LinearLayout bgColorLayout;
    @NonNull
    public final LinearLayout qgColorLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    public final RecyclerView colorRecyclerView;
    /**
     * All bits start set so the first executeBindings always runs; later, 2L marks invalidateAll
     * and 1L a title-bar change.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots, sized to the highest index below plus one (9 + 1); it must match the count
        // passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The root, index 0, contains the titlebar_back include, which is bound at index 1.
        INCLUDES.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Indexes 2 to 9 are assigned in the order these ids appear; the constructor casts each
        // slot by this numbering.
        VIEWS_WITH_IDS.put(R.id.iv_qr_code, 2);
        VIEWS_WITH_IDS.put(R.id.ll_bg_color, 3);
        VIEWS_WITH_IDS.put(R.id.iv_bei, 4);
        VIEWS_WITH_IDS.put(R.id.iv_zhixiang_bei, 5);
        VIEWS_WITH_IDS.put(R.id.ll_qg_color, 6);
        VIEWS_WITH_IDS.put(R.id.iv_qian, 7);
        VIEWS_WITH_IDS.put(R.id.iv_zhixiang_qian, 8);
        VIEWS_WITH_IDS.put(R.id.rv_color, 9);
    }

    public ActivitySettingQrcodeColorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one local field, id 0, for the included title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS);
        // Each cast must match the view type at that id in the layout, or construction throws
        // ClassCastException.
        this.beiImage = (AppCompatImageView) bindings[4];
        this.qianImage = (AppCompatImageView) bindings[7];
        this.qrCodeImage = (AppCompatImageView) bindings[2];
        this.zhixiangBeiImage = (AppCompatImageView) bindings[5];
        this.zhixiangQianImage = (AppCompatImageView) bindings[8];
        this.bgColorLayout = (LinearLayout) bindings[3];
        this.qgColorLayout = (LinearLayout) bindings[6];
        this.mRootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared so bind rejects this root from now on.
        this.mRootLayout.setTag((Object) null);
        this.colorRecyclerView = (RecyclerView) bindings[9];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        // Registers this binding on the root so it can be fetched back with
        // DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingQrcodeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingQrcodeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds this class from the layout id and builds it, honouring parent and
        // attachToRoot.
        return (ActivitySettingQrcodeColorBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting_qrcode_color, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingQrcodeColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingQrcodeColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so root layout params are not applied.
        return bind(inflater.inflate(R.layout.activity_setting_qrcode_color, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingQrcodeColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingQrcodeColorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor: a root from another layout would map
        // different views into the slots.
        if ("layout/activity_setting_qrcode_color_0".equals(view.getTag())) {
            return new ActivitySettingQrcodeColorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 1; any nonzero value means work is pending.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the include too, so both are rebound together.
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
        // The title bar's own pending work also makes this binding report pending.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0, a whole-object change, flags bit 0 and asks for a rebind by returning
        // true.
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
            // The swap happens under the lock so a change flagged mid-pass is kept for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs only the included binding's pending bindings.
        executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
