/*
 * Binds the activity_bnaoxian_tianjia_baodan layout to typed fields for a RecyclerView, a
 * submit-style button and the root LinearLayout, plus an included titlebar_back binding. The
 * constructor maps the tree into four slots and wires the title bar in as a child. Dirty bits
 * track a title bar change (0x1) and a full invalidation (0x2). executeBindings clears the bits
 * and runs only the title bar's pending bindings. The static inflate and bind methods create
 * instances, and bind refuses a root not tagged for this layout.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBnaoxianTianjiaBaodanBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, title bar include 1, recycler_view 2, btn_tijiao 3.
        sIncludes = new IncludedLayouts(4);
        // The include is a child of the root in slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
            new int[] {1},
            new int[] {R.layout.titlebar_back});
        // The slot numbers here are the indexes the constructor casts from. The two must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.btn_tijiao, 3);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatButton btnTijiao;
    /**
     * Public, so callers can reach the root LinearLayout directly. Its layout tag is cleared in
     * the constructor.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityBnaoxianTianjiaBaodanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar at local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnTijiao = (AppCompatButton) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // bind has checked this tag already, and it is cleared before setRootTag stores the
        // binding on the root.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // The title bar is made a contained child, so its rebind requests go through this binding.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the initial -1 and queues the first pass.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing, then invalidates the title bar and requests a rebind
     * covering both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has a bit set, or when the title bar still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
     * The included title bar is given the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 maps to the title bar, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarBackChange((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind follows. For example, 0x2 becomes 0x3.
     * Other field ids return false.
     */
    private boolean onTitlebarBackChange(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Snapshot and reset share one lock, so a change made while the pass runs sets a new bit
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings are all this pass runs.
        executeBindingsOn(titlebarBack);
    }
    /**
     * With no variables declared, every id is accepted and nothing is held.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
        

    @NonNull
    public static ActivityBnaoxianTianjiaBaodanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBnaoxianTianjiaBaodanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBnaoxianTianjiaBaodanBinding>inflate(inflater, R.layout.activity_bnaoxian_tianjia_baodan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBnaoxianTianjiaBaodanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then passes through bind so the tag is verified.
     */
    @NonNull
    public static ActivityBnaoxianTianjiaBaodanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bnaoxian_tianjia_baodan, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBnaoxianTianjiaBaodanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBnaoxianTianjiaBaodanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag for this layout is accepted. A null tag throws too, with null in the
        // message.
        if (!"layout/activity_bnaoxian_tianjia_baodan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBnaoxianTianjiaBaodanBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
