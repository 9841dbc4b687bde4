/*
 * Binds the activity_maintenace_detail layout to typed fields: a LinearLayout root, an included
 * titlebar_back binding, a RecyclerView and five TextViews. mapBindings places them in eight slots
 * using the include and id tables, and the constructor casts the slots, links the included binding
 * and invalidates. The layout declares no variables, so the dirty flags only note that a rebind is
 * due. Each call that changes binding state is handled here first and then passed to the title bar
 * binding: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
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

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityMaintenaceDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots, which must equal the count passed to mapBindings. The root in slot 0 holds the
        // titlebar_back include, placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"titlebar_back"},
                new int[] {1},
                new int[] {R.layout.titlebar_back});
        // The six ids take slots 2 to 7. Slots 0 and 1 are already set by the root and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_program, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.tv_add, 6);
        sViewsWithIds.put(R.id.tv_history, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * The title bar binding from slot 1. It is registered as contained, and every override below
     * calls it with no null check.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
    /**
     * Field names differ from the ids. For example, addText is slot 6 (tv_add) and titleText is
     * slot 3 (tv_title).
     */
    @NonNull
    public final android.widget.TextView addText;
    @NonNull
    public final android.widget.TextView historyText;
    @NonNull
    public final android.widget.TextView nextText;
    @NonNull
    public final android.widget.TextView programText;
    @NonNull
    public final android.widget.TextView titleText;

    public ActivityMaintenaceDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observed field; onFieldChange routes index 0 to the title bar.
        super(bindingComponent, root, 1);
        // Fills the eight-slot array in a single pass over the view tree.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addText = (android.widget.TextView) bindings[6];
        this.historyText = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings. The binding is attached afterwards
        // by setRootTag.
        this.mboundView0.setTag(null);
        this.nextText = (android.widget.TextView) bindings[4];
        this.programText = (android.widget.TextView) bindings[2];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[3];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Records this binding as the title bar's container.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Last, so the first scheduled rebind finds every field set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, so any pending 0x1 is dropped. It then invalidates the title
     * bar and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty title bar keeps this true even after the flags here reach 0.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The title bar gets the same lifecycle owner right after this binding does.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 goes to the title bar handler. Other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1, so flags of 0 become 0x1 and flags of 0x2 become 0x3. Other field
     * ids change nothing and return false.
     */
    private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here. Every id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to 0 under the lock first, so a change during the title bar pass sets
        // bits for the next frame.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included title bar. Nothing else in this layout is
        // bound.
        executeBindingsOn(titlebarBack);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    */
    @NonNull
    public static ActivityMaintenaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMaintenaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_maintenace_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMaintenaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMaintenaceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil attaches to root as asked and picks the binding class from the layout
        // id.
        return android.databinding.DataBindingUtil.<ActivityMaintenaceDetailBinding>inflate(inflater, R.layout.activity_maintenace_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMaintenaceDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMaintenaceDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's compiled root tag throws a RuntimeException. That covers
        // views from other layouts and roots whose tag an earlier binding already set to null.
        if (!"layout/activity_maintenace_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaintenaceDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
