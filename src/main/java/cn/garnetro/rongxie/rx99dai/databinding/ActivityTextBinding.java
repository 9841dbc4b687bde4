/*
 * Binds the activity_text layout, whose LinearLayout root holds the included erweima_titlebar_back
 * layout and the tv_scanner_result TextView, both exposed as public fields. Every inflate and bind
 * path ends in the constructor, which walks the view tree once into an array and takes each field
 * from a fixed slot. The included binding is observed as local field 0, so its changes,
 * invalidation, pending state, lifecycle owner and binding execution all pass through this class.
 * mDirtyFlags, guarded by synchronized(this), is the shared state that invalidateAll and
 * onChangeErweimaTitlebarBack set, hasPendingBindings reads and executeBindings clears.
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

public class ActivityTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvScannerResult;
    @Nullable
    public final ErweimaTitlebarBackBinding erweimaTitlebarBack;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        // The 3 slots hold the root at index 0, the include at index 1 and tv_scanner_result at
        // index 2; the first argument 0 names the root as the view that contains the include.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"erweima_titlebar_back"}, new int[]{1}, new int[]{R.layout.erweima_titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression get their slot from this table, so
        // R.id.tv_scanner_result lands at index 2, which the constructor casts to TextView.
        sViewsWithIds.put(R.id.tv_scanner_result, 2);
    }

    public ActivityTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed local field, which onFieldChange uses as id 0
        // for the included binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Fills the 3-slot array from includedLayouts and sViewsWithIds, so each cast below must
        // match the type of the view that lands in that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so the root stops carrying it once
        // mapped.
        this.mRoot.setTag(null);
        this.tvScannerResult = (TextView) bindings[2];
        this.erweimaTitlebarBack = (ErweimaTitlebarBackBinding) bindings[1];
        // Links the included binding to this one as its container, so the include is rebound as
        // part of this binding.
        setContainedBinding(this.erweimaTitlebarBack);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the -1 set above with 2 and schedules the first pass, so bindings run once even
        // though no variable is ever set.
        invalidateAll();
    }

    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the layout can be attached to root when attachToRoot is
        // true; the two-argument inflate below always inflates with a null parent and no
        // attachment.
        return DataBindingUtil.<ActivityTextBinding>inflate(inflater, R.layout.activity_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_text, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout fails here. So does a root that was already bound, because
        // the constructor cleared its marker tag. Both cases throw a RuntimeException.
        if (!"layout/activity_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTextBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 marks a full refresh, while bit value 1 is set by
            // onChangeErweimaTitlebarBack when the include reports a change.
            this.mDirtyFlags = 2;
        }
        // Marks the include dirty too, so both are refreshed by the one rebind request that
        // follows.
        this.erweimaTitlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still reports pending work when its own flags are clear, as long as the
        // included layout has unexecuted bindings.
        if (this.erweimaTitlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the include, so both bindings follow one lifecycle.
        this.erweimaTitlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included binding, the only observed field reserved in the
                // constructor; any other id returns false and asks for no rebind.
                return onChangeErweimaTitlebarBack((ErweimaTitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErweimaTitlebarBack(ErweimaTitlebarBackBinding ErweimaTitlebarBack, int fieldId) {
        // Only field id 0 marks this binding dirty; returning true lets the base class request a
        // rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and resetting the flags under the same lock as invalidateAll and
            // hasPendingBindings means a change that arrives after the reset stays pending for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Having no expressions of its own, this binding only needs to run the included binding's
        // pending work.
        executeBindingsOn(this.erweimaTitlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted, though nothing is stored, because this class has
        // no variable fields.
        return true;
    }
}
