/*
 * Wraps the car-model list screen: a back title bar and one RecyclerView, exposed as fields. The
 * constructor reads a 3-slot array built from the static tables and registers the title bar as a
 * child. Its dirty-flag methods share mDirtyFlags under the object's lock and hand invalidation,
 * pending checks, lifecycle owner and binding passes to the title bar, because this layout binds
 * no variables. inflate and bind create instances and reject a root whose tag does not name this
 * layout.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.BR;
import cn.garnetro.rongxie.rx99dai.R;

public class ActCarModelBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three slots: the root in 0, the title bar in 1 and the RecyclerView in 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include hangs directly off the root, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Filled from slot 1. The methods below call it without a null check.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * All bits set until invalidateAll narrows it to 0x2. Bit 0x1 marks a title-bar change and 0x2
     * a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActCarModelBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field, local id 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1);
        // Builds the 3-entry array whose slot numbers the casts below depend on.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag read by bind, so the same root cannot be bound twice.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Makes the title bar a child binding driven from this object's passes.
        setContainedBinding(this.titlebarBack);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        // Marks both bindings dirty and schedules the first pass.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2, invalidates the title bar and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    /**
     * True while this object has a bit set or the title bar has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any id, keeps nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Hands the same lifecycle owner to the title bar.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets 0x1; for example, 0x2 becomes 0x3. Other ids return false.
     */
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            return false;
        }
    }

    /**
     * Reads and zeroes the flags in one locked step, then runs just the title bar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack);
    }

    @android.support.annotation.NonNull
    public static ActCarModelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns the binding for it, already constructed.
     */
    @android.support.annotation.NonNull
    public static ActCarModelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.act_car_model, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActCarModelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates unattached with no parent, then checks the tag through bind.
     */
    @android.support.annotation.NonNull
    public static ActCarModelBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_car_model, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActCarModelBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the tag equals "layout/act_car_model_0". Roots this class
     * already bound carry a null tag and fail.
     */
    @android.support.annotation.NonNull
    public static ActCarModelBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_car_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCarModelBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
