/*
 * Binds activity_move, whose root LinearLayout holds an included title bar, a SmartRefreshLayout
 * and a RecyclerView, and exposes them as fields. The static slot tables guide mapBindings, the
 * constructor casts the resulting array into fields and registers the title bar as a child, and
 * every inflate or bind overload ends in that constructor. With no layout variables, mDirtyFlags
 * only holds a title bar bit (0x1) and a full-invalidate bit (0x2). A rebind clears the flags and
 * forwards the work to the title bar binding.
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
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMoveBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    
    static {
        // Four slots: 0 root, 1 title bar include, 2 refresh layout, 3 classification list; the
        // constructor's mapBindings uses the same 4.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include is a child of slot 0 and its binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {R.layout.titlebar_back});
        viewIdMap = new SparseIntArray();
        // The view with id refresh_layout is placed in slot 2, and recycler_classfication, with
        // its id spelled that way, is placed in slot 3.
        viewIdMap.put(R.id.refresh_layout, 2);
        viewIdMap.put(R.id.recycler_classfication, 3);
    }
    
    /**
     * 0x1 marks a title bar change and 0x2 a full invalidate; -1 sets all bits until the
     * constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView classificationRecycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    
    public ActivityMoveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar binding as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        this.classificationRecycler = (RecyclerView) bindings[3];
        // Each cast must match the view's real type, including the refresh library's class; a
        // mismatch throws a ClassCastException here.
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the include, so its changes come back through onFieldChange.
        setContainedBinding(this.titlebarBack);
        // Stores this binding on the root, so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Placed after titlebarBack is assigned, because invalidateAll dereferences it; it also
        // queues the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags, because 0x2 already covers any pending title bar bit.
            mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag remains, for example 0x2 from the constructor until the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise the result depends on whether the title bar child still has work.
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
        // The title bar binding is given the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is watched; other ids return false and request no rebind.
        switch (localFieldId) {
            case 0: {
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
            }
        }
        return false;
    }
    
    private boolean onTitlebarBackChanged(TitlebarBackBinding titlebarBack, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole title bar binding changed; it sets 0x1 and returns true,
            // and other field ids are ignored.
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
            // Reading and zeroing under one lock keeps a change that arrives mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of its own to bind, so the pass only flushes the title bar.
        executeBindingsOn(titlebarBack);
    }
    
    @NonNull
    public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The binding is resolved from the layout id; when attachToRoot is true, the view is added
        // to root.
        return (ActivityMoveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_move, root,
                attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_move, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityMoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMoveBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's variant-0 marker tag; the exception message
        // shows the tag it found.
        if (!"layout/activity_move_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMoveBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
    
}
