/*
 * Holds typed references to three LinearLayout sections of the act_jizhang layout, to its
 * LinearLayout root and to the binding of the included titlebar_back layout. Views are looked up
 * once in the constructor from the slot tables built in the static block, and no values are ever
 * written into them. The binding's only state is a dirty-flag word. Invalidation, pending checks,
 * the lifecycle owner and execution each also reach the title bar binding.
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
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActJizhangBinding extends ViewDataBinding {
    /**
     * One include entry: index 0 is the root, and the title bar binding goes into index 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These three fields come from slots 3, 2 and 4 respectively, per sViewsWithIds.
     */
    @NonNull
    public final LinearLayout llRenqingwanglai;
    @NonNull
    public final LinearLayout llRichangshenghuo;
    @NonNull
    public final LinearLayout llYoujieyouhuan;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Five slots: 0 is the root, 1 is the title bar, and 2 to 4 are the three sections.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_richangshenghuo, 2);
        sViewsWithIds.put(R.id.ll_renqingwanglai, 3);
        sViewsWithIds.put(R.id.ll_youjieyouhuan, 4);
    }

    public ActJizhangBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Returns an array of length 5 whose entries are cast below; if a slot held a view of
        // another type, the cast would throw a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llRenqingwanglai = (LinearLayout) bindings[3];
        this.llRichangshenghuo = (LinearLayout) bindings[2];
        this.llYoujieyouhuan = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Without this call the title bar's own pending bindings would not run with this binding.
        setContainedBinding(this.titlebarBack);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.titlebarBack.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word, whether 1, 2 or 3, means this binding still needs executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Otherwise the answer depends on the child alone.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0:
                return this.onTitlebarChanged((TitlebarBackBinding) object, fieldId);
        }

        return false;
    }

    private boolean onTitlebarChanged(TitlebarBackBinding Titlebar, int fieldId) {
        // Field ids other than 0 from the child are ignored and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the same lock as the other synchronized blocks, so the
        // next check sees 0 unless a change came in since.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titlebarBack);
    }

    @NonNull
    public static ActJizhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActJizhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation to DataBindingUtil, which also creates the binding for the
        // act_jizhang root.
        return (ActJizhangBinding) DataBindingUtil.inflate(inflater, R.layout.act_jizhang, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActJizhangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActJizhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root comes back unattached and is then checked by bind.
        return bind(inflater.inflate(R.layout.act_jizhang, null, false), bindingComponent);
    }

    @NonNull
    public static ActJizhangBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActJizhangBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_jizhang_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActJizhangBinding(bindingComponent, view);
        }
    }
}
