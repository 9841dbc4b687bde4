/*
 * Wraps the activity_baodan_xiangqing layout, whose root holds a titlebar_back include and a
 * RelativeLayout that holds a layout_progress_wheel include and a RecyclerView. bind checks the
 * root tag, then the constructor fills 5 slots through mapBindings using the static tables. It
 * registers two observed fields: local id 0 is the progress wheel binding and local id 1 is the
 * titlebar binding. The dirtyFlags bits are 0x1 for a progress wheel change, 0x2 for a titlebar
 * change and 0x4 for a full invalidation. Every lifecycle call — invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings — is passed on to both children,
 * titlebar first.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBaodanXiangqingBinding extends ViewDataBinding {

    /**
     * Holds two include entries: titlebar_back under the root and layout_progress_wheel under the
     * RelativeLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final LayoutProgressWheelBinding layoutProgressWheel;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Has no id in viewsWithIds; mapBindings finds it because it is the parent of the progress
     * wheel include.
     */
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * -1 leaves every bit set, so a rebind is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityBaodanXiangqingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observed fields, the two included bindings.
        super(bindingComponent, root, 2);
        // 5 slots: the root at 0, relativeLayout at 1, the titlebar include at 2, the progress
        // wheel include at 3 and recycler_view at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        // Its marker tag is cleared after capture, just as the root's is.
        this.relativeLayout.setTag(null);
        this.layoutProgressWheel = (cn.garnetro.rongxie.rx99dai.databinding.LayoutProgressWheelBinding) bindings[3];
        // Registered first, so the progress wheel gets local field id 0.
        setContainedBinding(layoutProgressWheel);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[4];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[2];
        // Registered second, so the titlebar gets local field id 1; onFieldChange relies on this
        // order.
        setContainedBinding(titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit, above the two per-include bits 0x1 and 0x2.
            dirtyFlags = 0x4L;
        }
        // Both children are invalidated so their views rebind in the same pass.
        titlebarBack.invalidateAll();
        layoutProgressWheel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work in either include makes this binding pending; the titlebar is checked
        // first.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes follow this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
        layoutProgressWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Ids follow the order of setContainedBinding in the constructor; swapping those
                // calls would send each change to the other handler.
                return onChangeLayoutProgressWheel((cn.garnetro.rongxie.rx99dai.databinding.LayoutProgressWheelBinding) object, fieldId);
            case 1:
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutProgressWheel(LayoutProgressWheelBinding LayoutProgressWheel, int fieldId) {
        // For field id 0, a progress wheel change sets bit 0x1 and returns true. Other ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // For field id 0, a titlebar change sets bit 0x2. For example, after both includes change,
        // dirtyFlags is 0x3.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared atomically; no local expressions consume them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the child bindings in the same order that invalidateAll and hasPendingBindings use.
        executeBindingsOn(titlebarBack);
        executeBindingsOn(layoutProgressWheel);
    }

    @NonNull
    public static ActivityBaodanXiangqingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanXiangqingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBaodanXiangqingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baodan_xiangqing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaodanXiangqingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanXiangqingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_baodan_xiangqing, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaodanXiangqingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanXiangqingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, throws with the tag found.
        if (!"layout/activity_baodan_xiangqing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaodanXiangqingBinding(bindingComponent, view);
    }

    static {
        // The size 5 matches the slot count in mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // The first argument is the parent's slot: relativeLayout (slot 1) holds the progress
        // wheel include at slot 3.
        includedLayouts.setIncludes(1, new String[]{"layout_progress_wheel"}, new int[]{3}, new int[]{R.layout.layout_progress_wheel});
        // The root (slot 0) holds the titlebar include at slot 2.
        includedLayouts.setIncludes(0, new String[]{"titlebar_back"}, new int[]{2}, new int[]{R.layout.titlebar_back});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 4);
    }
}
