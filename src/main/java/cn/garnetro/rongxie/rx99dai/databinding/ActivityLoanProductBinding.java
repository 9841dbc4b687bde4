/*
 * Binds the activity_loan_product layout to typed fields: a LinearLayout root, an included
 * titlebar_back layout exposed as its own binding, and the fl_content FrameLayout. The static
 * tables tell mapBindings which of three slots each view fills. The constructor casts the slots
 * into fields, links the included binding and marks everything dirty. The layout holds no
 * variables, so invalidation, the pending check, the lifecycle owner and each rebind are handled
 * here and then passed on to the title bar binding.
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

public class ActivityLoanProductBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 equals the slot count given to mapBindings. setIncludes says the view in slot 0
        // holds one include, titlebar_back, which is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"titlebar_back"},
                new int[] {1},
                new int[] {R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // fl_content is found by its id and placed in slot 2. Slot 0, the root, needs no entry
        // here.
        sViewsWithIds.put(R.id.fl_content, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included title bar, read from slot 1 and registered below as a contained
     * binding of this one.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
    @NonNull
    public final android.widget.FrameLayout flContent;

    public ActivityLoanProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of local observed fields. Index 0 is the one onFieldChange routes to
        // the title bar handler.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array of 3, with each view or included binding
        // at the slot the static tables give it.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings. setRootTag below stores this
        // binding on the root separately.
        this.mboundView0.setTag(null);
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Runs last so that every final field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2), replacing any earlier bits, then invalidates the title bar and
     * schedules a rebind.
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
     * Pending while any bit is set here or the title bar has work of its own. After
     * executeBindings zeroes 0x2, this still returns true if the title bar is dirty.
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
     * Passes the owner down so the included title bar uses the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled. Any other id returns false and leaves the
     * flags alone.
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
     * Field id 0 ORs in flag 0 (0x1), so flags of 0x2 after invalidateAll become 0x3. Other field
     * ids return false.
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

    /**
     * The layout declares no variables, so nothing is stored and every id gets true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Takes and zeroes the flags under the lock, so a change that arrives during the pass sets
     * fresh bits for the next rebind. It then runs the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public static ActivityLoanProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false. bind then checks the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.activity_loan_product, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoanProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and picks the binding class from the layout id.
        return android.databinding.DataBindingUtil.<ActivityLoanProductBinding>inflate(inflater, R.layout.activity_loan_product, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoanProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoanProductBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout was compiled with. A view from another layout
        // fails here with a RuntimeException. So does a root already bound once, because the
        // constructor set its plain tag to null.
        if (!"layout/activity_loan_product_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoanProductBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
