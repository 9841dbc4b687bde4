/*
 * Wraps a layout whose only tracked view is its root, a ProgressWheel, and exposes that view as a
 * field. bind() checks the root tag, then the constructor takes the root from slot 0, clears that
 * tag and marks the binding dirty. executeBindings() later clears the flag, with no variables to
 * write.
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
import cn.garnetro.rongxie.rx99dai.widget.mdui.ProgressWheel;

public class LayoutProgressWheelBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Null because no child view id is tracked, so mapBindings fills only slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    public final ProgressWheel progressWheel;


    public LayoutProgressWheelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // The count of 1 means the array holds just the root, which is the ProgressWheel itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap);
        this.progressWheel = (ProgressWheel) bindings[0];
        // Clears the layout tag that bind() checks, so bind() rejects this view from now on;
        // setRootTag below then links the binding to the view.
        this.progressWheel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long dirtyFlags = -1;

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single dirty bit; both this and the -1 start value make
            // hasPendingBindings() true until executeBindings() sets the field to zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    public static LayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent so the wheel's layout parameters can be resolved against it, with the
        // default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutProgressWheelBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.layout_progress_wheel, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProgressWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so any parent-dependent layout attributes on the wheel are not
        // applied.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.layout_progress_wheel, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutProgressWheelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutProgressWheelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from layout_progress_wheel and not yet bound carries this tag;
        // anything else, including a null tag, throws.
        if (!"layout/layout_progress_wheel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutProgressWheelBinding(bindingComponent, view);
    }
}
