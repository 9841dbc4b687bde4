package cn.garnetro.rongxie.rx99dai.databinding;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * Binds activity_jiu_ge_qie_tu, the nine-grid cutter start page: take a photo or pick one from the
 * album.
 */
public class ActivityJiuGeQieTuBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null because the layout includes nothing.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot numbers must match the constructor's casts: btn_camera 1, btn_icon 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes, so null is passed straight to mapBindings.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 2 are the id'd views; 3 slots in all, matching the
        // mapBindings count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_camera, 1);
        sViewsWithIds.put(R.id.btn_icon, 2);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnCamera;
    @android.support.annotation.NonNull
    public final android.widget.Button btnIcon;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit is set at the start, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityJiuGeQieTuBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed fields: no included bindings or observables to watch.
        super(bindingComponent, root, 0);
        // The 3 here is root plus two buttons. A new id'd view needs a new slot and a larger
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnCamera = (android.widget.Button) bindings[1];
        this.btnIcon = (android.widget.Button) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the layout marker before the root is retagged with this
        // binding.
        this.rootLayout.setTag(null);
        // setRootTag must come before invalidateAll; it ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 0 (0x1) is the only flag and means a full rebind. There is no include to pass
            // it on to.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count; there is no included binding.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // With no declared variables, any id is still reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags under the lock, because the layout binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivityJiuGeQieTuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityJiuGeQieTuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_jiu_ge_qie_tu, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityJiuGeQieTuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityJiuGeQieTuBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_* attributes are not resolved against a
        // container.
        return bind(inflater.inflate(R.layout.activity_jiu_ge_qie_tu, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityJiuGeQieTuBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Uses the app-wide default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityJiuGeQieTuBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_jiu_ge_qie_tu fails this tag check and throws, null tag
        // included.
        if (!"layout/activity_jiu_ge_qie_tu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJiuGeQieTuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
