/*
 * Binds activity_mineutil_edit, whose root LinearLayout holds an included title bar, a TabLayout
 * and three RecyclerViews, and exposes these as fields. The static tables assign each view a slot,
 * mapBindings fills an array by those slots, and the constructor casts the array entries into
 * fields; every inflate and bind overload ends in that constructor. The layout has no variables,
 * so the only state is mDirtyFlags, which records a title bar change (0x1) or a full invalidate
 * (0x2). A rebind clears the flags and forwards to the title bar binding.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityMineutilEditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    
    static {
        // Six slots: 0 root, 1 title bar include, 2 wode list, 3 zuijin list, 4 tab, 5
        // recyclerView; the constructor's mapBindings uses the same 6.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The include is a direct child of the root (slot 0) and its binding occupies slot 1.
        includedLayouts.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {R.layout.titlebar_back});
        viewIdMap = new SparseIntArray();
        // Views are matched by id, so recycler_view_wode is placed in slot 2 and read back as
        // wodeRecyclerView.
        viewIdMap.put(R.id.recycler_view_wode, 2);
        viewIdMap.put(R.id.recycler_view_zuijin, 3);
        viewIdMap.put(R.id.tab, 4);
        viewIdMap.put(R.id.recyclerView, 5);
    }
    
    /**
     * Starts with all bits set (-1); the constructor's invalidateAll then replaces this with the
     * full-invalidate bit 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView wodeRecyclerView;
    @NonNull
    public final RecyclerView zuijinRecyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    
    public ActivityMineutilEditBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 1 is the count of observed local fields; local id 0 is the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewIdMap);
        // The casts follow the slot numbers; a view whose type differs from its cast throws a
        // ClassCastException while binding.
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag that mapBindings read from the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.wodeRecyclerView = (RecyclerView) bindings[2];
        this.zuijinRecyclerView = (RecyclerView) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the include, so its changes come back through onFieldChange and it is rebound
        // with this binding.
        setContainedBinding(this.titlebarBack);
        // Tags the root with this binding, so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Must follow all the field assignments, since invalidateAll uses titlebarBack; it also
        // queues the first pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment: 0x2 already stands for everything, so any 0x1 set earlier is
            // redundant.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so it refreshes in the same pass.
        titlebarBack.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag, such as 0x2 right after construction, means work remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local flags, the answer comes from the child's own pending state.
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
        // Forwards the owner to the title bar binding, so both use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; other ids return false and trigger no rebind.
        switch (localFieldId) {
            case 0: {
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
            }
        }
        return false;
    }
    
    private boolean onTitlebarBackChanged(TitlebarBackBinding titlebarBack, int fieldId) {
        switch (fieldId) {
            // A change to the whole child (field id 0) sets 0x1 and returns true; other field ids
            // are ignored.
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
            // Copies and zeroes the flags under the lock, so changes that arrive during the pass
            // set fresh bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout binds no expressions, so the pass consists of flushing the title bar.
        executeBindingsOn(titlebarBack);
    }
    
    @NonNull
    public static ActivityMineutilEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMineutilEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The binding class is found through the layout id; when attachToRoot is true, the view is
        // added to root.
        return (ActivityMineutilEditBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_mineutil_edit, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityMineutilEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMineutilEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks and binds the new root.
        return bind(inflater.inflate(R.layout.activity_mineutil_edit, null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivityMineutilEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMineutilEditBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's variant-0 tag is accepted; any other view throws, and
        // the message shows the tag it found.
        if (!"layout/activity_mineutil_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineutilEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
    
}
