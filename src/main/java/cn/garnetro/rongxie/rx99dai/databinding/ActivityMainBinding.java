/*
 * Turns the activity_main view tree into typed fields and a nested binding for the bottom layout.
 * The constructor reads all ten slots from mapBindings, records the bottom binding as contained
 * and sets flag 1. Every later call that changes binding state touches this binding first and then
 * the bottom binding: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. A
 * field change that the bottom binding reports under id 0 sets flag 0 here. Because the layout has
 * no variables, both flags only mark that a rebind is due.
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

/**
 * Binds activity_main. Slot 0 is the FrameLayout root, slot 1 is the included bottom layout, and
 * slots 2 to 9 hold eight views with ids. A rebind only passes on to the bottom binding.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 10 covers slots 0 to 9 and must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root in slot 0 holds one include named activity_bottom_new, which is placed in slot
        // 1.
        sIncludes.setIncludes(0,
                new String[] {"activity_bottom_new"},
                new int[] {1},
                new int[] {R.layout.activity_bottom_new});
        // Ids take slots 2 to 9 in this order. The root and the include need no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.fl_tianjia_baodan, 3);
        sViewsWithIds.put(R.id.iv_add_icon, 4);
        sViewsWithIds.put(R.id.ll_paizhao, 5);
        sViewsWithIds.put(R.id.ll_shoudong, 6);
        sViewsWithIds.put(R.id.ll_guanwang, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.view_mask, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Included bottom binding from slot 1. Annotated nullable, but the methods below call it
     * without a null check.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.ActivityBottomNewBinding bottomBinding;
    @NonNull
    public final android.widget.FrameLayout contentLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView addIcon;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView closeIcon;
    @NonNull
    public final android.widget.FrameLayout addReportLayout;
    @NonNull
    public final android.widget.LinearLayout officialLayout;
    @NonNull
    public final android.widget.LinearLayout photoLayout;
    @NonNull
    public final android.widget.LinearLayout manualLayout;
    @NonNull
    public final android.view.View maskView;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observed field, index 0, which onFieldChange maps to the bottom binding.
        super(bindingComponent, root, 1);
        // The slot count of 10 must match the size of sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addIcon = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.addReportLayout = (android.widget.FrameLayout) bindings[3];
        this.bottomBinding = (cn.garnetro.rongxie.rx99dai.databinding.ActivityBottomNewBinding) bindings[1];
        this.closeIcon = (android.support.v7.widget.AppCompatImageView) bindings[8];
        this.contentLayout = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag mapBindings used to recognise the root. setRootTag stores the
        // binding on the root under a separate key.
        this.mboundView0.setTag(null);
        // Field names do not follow the ids. officialLayout is slot 7 (ll_guanwang), photoLayout
        // is slot 5 (ll_paizhao) and manualLayout is slot 6 (ll_shoudong).
        this.officialLayout = (android.widget.LinearLayout) bindings[7];
        this.photoLayout = (android.widget.LinearLayout) bindings[5];
        this.manualLayout = (android.widget.LinearLayout) bindings[6];
        this.maskView = (android.view.View) bindings[9];
        // Records this binding as the container of the bottom binding.
        setContainedBinding(this.bottomBinding);
        setRootTag(root);
        // Comes after every field assignment so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 (flag 1), clearing a pending 0x1, then invalidates the bottom
     * binding and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when the flags here are 0, a dirty bottom binding makes this return true.
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Sets the owner on this binding first, then gives the same owner to the bottom binding.
        super.setLifecycleOwner(lifecycleOwner);
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0 is handled. Any other local id returns false without touching the
        // flags.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBinding((cn.garnetro.rongxie.rx99dai.databinding.ActivityBottomNewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x1, so flags of 0x2 become 0x3. Any other field id returns false.
     */
    private boolean onChangeBottomBinding(cn.garnetro.rongxie.rx99dai.databinding.ActivityBottomNewBinding BottomBinding, int fieldId) {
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
        // The layout has no variables. Every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock before the bottom binding runs, so changes
        // made during the pass set bits for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work in this layout is running the bottom binding's pending bindings.
        executeBindingsOn(bottomBinding);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBinding
        flag 1 (0x2L): null
    */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles root and attachToRoot and chooses the binding class from the
        // layout id.
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's compiled root tag causes a RuntimeException. That
        // includes a root already bound once, whose tag is then null.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): bottomBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
