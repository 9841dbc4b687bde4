/*
 * Binds the gesture-settings layout. It maps five slots into fields: slot 0 the root, slot 1 the
 * included title bar, slot 2 the open-gesture row, slot 3 the switch and slot 4 the change-gesture
 * row. Construction happens only through inflate or bind, and the constructor tags the root with
 * this binding and schedules a full rebind. Dirty state lives in mDirtyFlags under this instance's
 * lock. Rebinding, pending checks and lifecycle changes are forwarded to the title-bar binding,
 * the only place any bound values live.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivitySettingGestureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final LinearLayout changeGesture;
    @NonNull
    public final Switch isOpenGesture;
    @NonNull
    public final LinearLayout linearOpenGesture;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Initialised to all bits set so nothing is considered bound until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five slots: root 0, include 1, then linear_open_gesture 2, is_open_gesture 3 and
        // change_gesture 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // The include tagged titlebar_back sits directly under the root and is bound at index 1.
        INCLUDES.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.linear_open_gesture, 2);
        VIEWS_WITH_IDS.put(R.id.is_open_gesture, 3);
        VIEWS_WITH_IDS.put(R.id.change_gesture, 4);
    }

    public ActivitySettingGestureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field is declared, and it is filled by setContainedBinding with the
        // title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.changeGesture = (LinearLayout) bindings[4];
        this.isOpenGesture = (Switch) bindings[3];
        this.linearOpenGesture = (LinearLayout) bindings[2];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag once mapping is done, so this root cannot be bound a second time.
        this.mRootLayout.setTag((Object) null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        // Links the root view to this binding for lookups through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySettingGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Resolves through DataBindingUtil, so attachToRoot and the parent behave as in
        // LayoutInflater.inflate.
        return (ActivitySettingGestureBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting_gesture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingGestureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingGestureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Bypasses DataBindingUtil and calls bind directly on a parentless root.
        return bind(inflater.inflate(R.layout.activity_setting_gesture, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingGestureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingGestureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root inflated from a different layout, or already bound, fails here and throws.
        if ("layout/activity_setting_gesture_0".equals(view.getTag())) {
            return new ActivitySettingGestureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1; executeBindings resets the flags to 0.
            this.mDirtyFlags = 2L;
        }
        // Without this cascade the included title bar would keep its old bound values after
        // invalidateAll.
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
        // Checked after this binding's own flags, so the child is only asked when the parent is
        // clean.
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
        // Nonzero fieldIds are specific property changes and are ignored; only id 0 sets bit 0.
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
            // Taking and zeroing the flags inside the lock keeps a concurrent onChangeTitlebarBack
            // from being dropped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Delegates the whole pass to the included binding.
        executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
