/*
 * Binds the activity_forget_gesture layout to typed fields: a ConstraintLayout root with an
 * included titlebar_back, five AppCompatTextViews, three AppCompatEditTexts, two
 * AppCompatImageViews and an AppCompatButton. A static block assigns these views to thirteen
 * slots. The constructor asks mapBindings for the filled array and casts each slot into the field
 * for that view, so field order and slot order differ. Nothing here writes to the views. The only
 * work a rebind does is run the included title bar's bindings, which are tracked through
 * dirtyFlags.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityForgetGestureBinding extends ViewDataBinding {
    /**
     * One include: slot 0, the root, holds titlebar_back, whose binding fills slot 1.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Eleven plain views found by id, using slots 2 to 12.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds;
    // views
    @NonNull
    public final AppCompatTextView areaCodeText;
    @NonNull
    public final AppCompatButton completeButton;
    @NonNull
    public final AppCompatEditText nameEdit;
    @NonNull
    public final AppCompatEditText phoneEdit;
    @NonNull
    public final AppCompatEditText codeEdit;
    @NonNull
    public final AppCompatImageView resetImage;
    @NonNull
    public final AppCompatImageView rightImage;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final AppCompatTextView usernameLabel;
    @NonNull
    public final AppCompatTextView voiceText;
    @NonNull
    public final AppCompatTextView voiceCodeText;
    @NonNull
    public final AppCompatTextView sendCodeText;

    public ActivityForgetGestureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, used for the title bar in onFieldChange.
        super(bindingComponent, root, 1);
        // 13 must be greater than the highest slot in the static block, 12 for btn_wancheng.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sparseViewIds);
        this.areaCodeText = (AppCompatTextView) bindings[5];
        // Example: completeButton reads slot 12, which the static block gives to btn_wancheng, so
        // a mismatch between these tables and the casts yields the wrong view or a
        // ClassCastException.
        this.completeButton = (AppCompatButton) bindings[12];
        this.nameEdit = (AppCompatEditText) bindings[3];
        this.phoneEdit = (AppCompatEditText) bindings[7];
        this.codeEdit = (AppCompatEditText) bindings[9];
        this.resetImage = (AppCompatImageView) bindings[4];
        this.rightImage = (AppCompatImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that bind checked and mapBindings used.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        this.usernameLabel = (AppCompatTextView) bindings[2];
        this.voiceText = (AppCompatTextView) bindings[10];
        this.voiceCodeText = (AppCompatTextView) bindings[11];
        this.sendCodeText = (AppCompatTextView) bindings[8];
        // Attaches this binding to the root view so that later lookups by view can find it.
        setRootTag(root);
        // Starts dirty so the first executeBindings pass also runs the title bar's bindings.
        invalidateAll();
    }

    /**
     * Bit value 1 means the title bar changed and bit value 2 means everything is invalid; the -1
     * start is replaced by 2 in the constructor.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // The include is dirtied first so the rebind requested next has its work to do.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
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
                // Only local field 0 exists; it forwards the change to the title bar handler.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            // A true result asks the base class for a rebind; field ids other than 0 return false
            // and cause none.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing before the child runs keeps any bits set by later changes for the next
            // pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack);
    }

    static {
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(0,
                new String[]{"titlebar_back"},
                new int[]{1},
                new int[]{R.layout.titlebar_back});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.tv_yonghuming, 2);
        sparseViewIds.put(R.id.et_name, 3);
        sparseViewIds.put(R.id.iv_chongzhi, 4);
        sparseViewIds.put(R.id.tv_86, 5);
        sparseViewIds.put(R.id.iv_right, 6);
        // Example: et_phone maps to slot 7, and the constructor casts slot 7 to AppCompatEditText
        // for phoneEdit.
        sparseViewIds.put(R.id.et_phone, 7);
        sparseViewIds.put(R.id.tv_yzm, 8);
        sparseViewIds.put(R.id.et_yzm, 9);
        sparseViewIds.put(R.id.tv_yuyin, 10);
        sparseViewIds.put(R.id.tv_yuyin_yzm, 11);
        sparseViewIds.put(R.id.btn_wancheng, 12);
    }

    
    @NonNull
    public static ActivityForgetGestureBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetGestureBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable DataBindingComponent bindingComponent) {
        return (ActivityForgetGestureBinding)DataBindingUtil.inflate(inflater, R.layout.activity_forget_gesture,
                    root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityForgetGestureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetGestureBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent bindingComponent) {
        // No parent, so the root gets no container layout params; bind then validates the tag.
        return bind(inflater.inflate(R.layout.activity_forget_gesture, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityForgetGestureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityForgetGestureBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent bindingComponent) {
        // The literal is compared first so a null tag throws the RuntimeException instead of a
        // NullPointerException.
        if (!"layout/activity_forget_gesture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetGestureBinding(bindingComponent, view);
    }
    
}
