/*
 * Binds the activity_gesture_login layout to typed fields: a LinearLayout root with an included
 * titlebar_back, a LockIndicator, a GestureLockViewGroup and four TextViews. The static block
 * gives each view a slot in an eight-entry array, which mapBindings fills and the constructor
 * casts into the fields. Callers obtain an instance through inflate or bind. Only the included
 * title bar has bindings to run, so dirtyFlags records invalidation and title bar changes, and
 * executeBindings clears the flags and runs that bar's bindings.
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
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.GestureLockViewGroup;
import cn.garnetro.rongxie.rx99dai.widget.LockIndicator;

public class ActivityGestureLoginBinding extends ViewDataBinding {
    /**
     * Marks slot 0, the root, as holding titlebar_back, with the include's binding in slot 1.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Plain views found by id; the static block gives them slots 2 to 7.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds;
    // views
    @NonNull
    public final GestureLockViewGroup gestureLockView;
    @NonNull
    public final TextView forgetGestureText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final LockIndicator lockIndicator;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView setTitleText;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityGestureLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: id 0, the title bar.
        super(bindingComponent, root, 1);
        // 8 slots: the root, the title bar include and the six ids listed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds);
        this.gestureLockView = (GestureLockViewGroup) bindings[6];
        this.forgetGestureText = (TextView) bindings[7];
        this.hintText = (TextView) bindings[5];
        // Example: lockindicator is slot 2, so the view with that id must be a LockIndicator or
        // this cast throws.
        this.lockIndicator = (LockIndicator) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's marker tag is no longer needed once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.setTitleText = (TextView) bindings[4];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit value 1 means a title bar change and bit value 2 means full invalidation; the
     * constructor's invalidateAll turns the initial -1 into 2.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Runs before requestRebind so that the scheduled pass sees the include as dirty.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The title bar may still be pending when this binding's own flags are zero.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the include follows this binding's lifecycle.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any local field id other than 0 returns false and requests no rebind.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1 under the lock and returns true; other field ids are ignored.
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reset under the lock so that changes arriving while the title bar binds mark a new
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack);
    }

    static {
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0,
                new String[]{"titlebar_back"},
                new int[]{1},
                new int[]{R.layout.titlebar_back});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.lockindicator, 2);
        sparseViewIds.put(R.id.text_phone, 3);
        sparseViewIds.put(R.id.text_set_title, 4);
        sparseViewIds.put(R.id.text_hint, 5);
        // id_gestureLockViewGroup is slot 6 and is cast to GestureLockViewGroup for
        // gestureLockView.
        sparseViewIds.put(R.id.id_gestureLockViewGroup, 6);
        sparseViewIds.put(R.id.text_forget_gesture, 7);
    }

    
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable DataBindingComponent bindingComponent) {
        // The optional parent supplies layout params; the cast expects DataBindingUtil to return
        // this class for activity_gesture_login.
        return (ActivityGestureLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gesture_login,
                    root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and passed to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_gesture_login, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityGestureLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGestureLoginBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any tag other than this layout's marker throws before the constructor
        // runs.
        if (!"layout/activity_gesture_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGestureLoginBinding(bindingComponent, view);
    }
    
}
