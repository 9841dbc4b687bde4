/*
 * Wraps the activity_baodan_shanngchuan layout: a root LinearLayout with a titlebar_back include
 * and a RecyclerView. bind checks the root's layout tag before the constructor runs. The
 * constructor has mapBindings fill 3 slots (root, include, recycler_view) using the static tables,
 * and registers the include's binding as the single observed field. Invalidation, pending checks,
 * lifecycle owner and execution all go through to that child. Bit 0x1 of dirtyFlags records a
 * titlebar change and bit 0x2 a full invalidation.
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

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBaodanShanngchuanBinding extends ViewDataBinding {

    /**
     * Records that slot 0 contains the titlebar_back include at slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * All bits set at start, so hasPendingBindings is true until executeBindings first clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityBaodanShanngchuanBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed fields, here only the titlebar include.
        super(bindingComponent, root, 1);
        // 3 slots: the root at 0, the titlebar include at 1 and recycler_view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker tag is cleared once the view has been captured into slot 0.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Registers the child as local field 0, so onFieldChange hears about its changes.
        setContainedBinding(titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit 0x2, dropping the initial -1.
            dirtyFlags = 0x2L;
        }
        // Also marks the child dirty so it rebinds in the same pass.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the include also makes this binding report pending.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local id 0 exists; unknown ids fall through and return false.
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Field id 0 marks the titlebar bit and returns true; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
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
        synchronized (this) {
            // Flags are cleared under the lock in the same step that reads them; the local copy is
            // not used again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included titlebar's bindings during this binding's pass.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityBaodanShanngchuanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanShanngchuanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBaodanShanngchuanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baodan_shanngchuan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaodanShanngchuanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanShanngchuanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then validates and binds in bind.
        return bind(inflater.inflate(R.layout.activity_baodan_shanngchuan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaodanShanngchuanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanShanngchuanBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the root's tag is not this layout's marker; a null tag throws as well.
        if (!"layout/activity_baodan_shanngchuan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaodanShanngchuanBinding(bindingComponent, view);
    }

    static {
        // The size 3 equals the slot count given to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 2);
    }
}
