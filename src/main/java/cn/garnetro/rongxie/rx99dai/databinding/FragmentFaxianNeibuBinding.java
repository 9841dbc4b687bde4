/*
 * Binds the fragment_faxian_neibu layout. The constructor walks the inflated view tree once and
 * keeps typed references to the views that fragment code uses. It also nests the
 * layout_progress_wheel include as a child binding. No variables are bound, so rebinding only
 * manages this binding's own dirty bits and passes each step on to progressWheelLayout:
 * invalidation, pending-state checks, lifecycle owner and execution. A change inside the child
 * arrives through onFieldChange and marks bit 0. Every static inflate and bind overload ends in
 * the constructor.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentFaxianNeibuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 10 binding slots. The view in slot 2 holds an include whose child binding
        // is placed in slot 4, built from layout_progress_wheel.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[] {"layout_progress_wheel"},
                new int[] {4}, new int[] {R.layout.layout_progress_wheel});
        // Views located by resource id, each mapped to its slot in the bindings array. Slots 0, 1
        // and 2 are not listed because those views are found by their binding tags, which the
        // constructor clears; slot 4 is the include's binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zhuanti_head, 3);
        sViewsWithIds.put(R.id.recyclerView_sub, 5);
        sViewsWithIds.put(R.id.rl_item, 6);
        sViewsWithIds.put(R.id.tv_zanwu, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.tv_tuijian, 9);
    }
    // bit 0: included progress wheel layout changed; bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final LayoutProgressWheelBinding progressWheelLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView tuijianText;
    @NonNull
    public final AppCompatTextView zanwuText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewSub;
    @Nullable
    public final View zhuantiHead;

    /**
     * The third super argument reserves one observable slot, slot 0, which setContainedBinding
     * fills with the include; onFieldChange depends on that slot number. In the mapped array,
     * index 0 is the SmartRefreshLayout root and index 1 is the LinearLayout beneath it.
     */
    public FragmentFaxianNeibuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[1];
        // The tag only served to locate this view during mapping, so it is cleared and left free
        // for other uses.
        this.mboundView0.setTag(null);
        this.progressWheelLayout = (LayoutProgressWheelBinding) bindings[4];
        // Registers the include as observable slot 0, so any change in it is reported back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.progressWheelLayout);
        this.headerLayout = (RelativeLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.itemLayout = (RelativeLayout) bindings[6];
        this.refreshLayout = (SmartRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.tuijianText = (AppCompatTextView) bindings[9];
        this.zanwuText = (AppCompatTextView) bindings[7];
        this.recyclerView = (RecyclerView) bindings[8];
        this.recyclerViewSub = (RecyclerView) bindings[5];
        this.zhuantiHead = (View) bindings[3];
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Starts fully dirty, so the first scheduled pass runs executeBindings and the include's
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        progressWheelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressWheelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressWheelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressWheelChanged((LayoutProgressWheelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning the child changed as a whole, sets bit 0 and returns true to
     * request a rebind. Example: after invalidateAll the flags are 0x2; a child change makes them
     * 0x3, and the next executeBindings resets them to 0. Any other field id leaves the flags
     * alone.
     */
    private boolean onProgressWheelChanged(LayoutProgressWheelBinding ProgressWheel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressWheelLayout);
    }

    @NonNull
    public static FragmentFaxianNeibuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaxianNeibuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.fragment_faxian_neibu to this binding class and calls
        // the constructor.
        return DataBindingUtil.<FragmentFaxianNeibuBinding>inflate(inflater, R.layout.fragment_faxian_neibu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFaxianNeibuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaxianNeibuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then goes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_faxian_neibu, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFaxianNeibuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaxianNeibuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, including one with a null
        // tag, throws instead of being mapped as if it had this layout's shape.
        if (!"layout/fragment_faxian_neibu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFaxianNeibuBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
