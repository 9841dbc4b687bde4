/*
 * Binds the activity_maintenance_program layout: the root LinearLayout, the included title bar, a
 * RecyclerView and a save Button are found once and exposed as fields, so callers need no
 * findViewById. The static tables tell mapBindings which array slot each view lands in, the
 * constructor casts those slots into fields, and every static inflate and bind overload ends in
 * that constructor. The layout declares no variables, so mDirtyFlags only records a title bar
 * change and a full invalidate. requestRebind leads the data binding library to executeBindings,
 * which forwards the work to the title bar binding.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityMaintenanceProgramBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    
    static {
        // Four slots in all: 0 is the root, 1 the included titlebar_back binding, 2 the
        // RecyclerView and 3 the save Button; the constructor passes the same count 4 to
        // mapBindings, so the two numbers must agree.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly under slot 0, the root, and its binding object is stored in
        // slot 1.
        includedLayouts.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {R.layout.titlebar_back});
        viewIdMap = new SparseIntArray();
        // Views with no binding expressions are located by their id and placed in the given slot,
        // so bindings[3] ends up being the view with id button_save.
        viewIdMap.put(R.id.recycler, 2);
        viewIdMap.put(R.id.button_save, 3);
    }
    
    /**
     * Bit 0x1 marks a title bar change and 0x2 a full invalidate; it starts as -1, with all bits
     * set, until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button saveButton;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final RecyclerView recyclerView;
    
    public ActivityMaintenanceProgramBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is the title bar binding,
        // which is what onFieldChange expects.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap);
        this.saveButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root, so the tag no
        // longer sits on the view.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the include as a child, so its changes reach onFieldChange and it is rebound
        // together with this binding.
        setContainedBinding(this.titlebarBack);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // This must come after every field is assigned, because invalidateAll dereferences
        // titlebarBack; it also queues the first rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: the 0x2 bit alone means everything is stale, and it
            // covers any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        // Cascades into the include, so its views are refreshed in the same pass.
        titlebarBack.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Just after construction this returns true because of 0x2; once executeBindings zeroes
        // the flags, the answer depends only on the child.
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
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the include the same lifecycle owner, so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the title bar binding, is the only observed field; any other id reports
        // no change.
        switch (localFieldId) {
            case 0: {
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
            }
        }
        return false;
    }
    
    private boolean onTitlebarBackChanged(TitlebarBackBinding titlebarBack, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole child changed; it sets 0x1 and returns true so a rebind
            // is scheduled, while other field ids are ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags inside one lock, so a change that arrives during the
            // rebind sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work is running the title bar's
        // pending bindings.
        executeBindingsOn(titlebarBack);
    }
    
    @NonNull
    public static ActivityMaintenanceProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMaintenanceProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; when attachToRoot is true
        // the inflated view is added to root.
        return (ActivityMaintenanceProgramBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_maintenance_program, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityMaintenanceProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMaintenanceProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then binds the new
        // root view.
        return bind(inflater.inflate(R.layout.activity_maintenance_program, null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivityMaintenanceProgramBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMaintenanceProgramBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's marker tag for variant 0; any other view
        // throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_maintenance_program_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaintenanceProgramBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
    
}
