/*
 * Binds fragment_current_loan, whose root holds an included current_sort_title_new layout beside a
 * list and an image view. The constructor resolves the include into a child
 * CurrentSortTitleNewBinding and makes it a contained binding. This class observes that child as
 * its one local field. Invalidation, pending checks, lifecycle owner and rebinds each pass through
 * to the child, so parent and child stay in step. The parent binds nothing itself: its dirty flags
 * only record that a rebind was requested.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FragmentCurrentLoanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(
            4);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The include inside slot 0 (the root), tagged current_sort_title_new, is inflated from
        // that layout and stored at slot 1.
        includedLayouts.setIncludes(0, new String[]{"current_sort_title_new"}, new int[]{1},
                new int[]{R.layout.current_sort_title_new});
        // Plain views take the slots after the include: recyclerView at 2 and iv_huidingbu at 3.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 2);
        viewIds.put(R.id.iv_huidingbu, 3);
    }

    @NonNull
    public final AppCompatImageView ivHuidingbu;
    @NonNull
    public final LRecyclerView recyclerView;
    @Nullable
    public final CurrentSortTitleNewBinding sortTitle;
    /**
     * Bit 1 (value 2) is set by invalidateAll; bit 0 (value 1) is set when the included binding
     * reports a change.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentCurrentLoanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, id 0, which onFieldChange maps to sortTitle.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Four slots: root 0, include 1, list 2, image 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        ivHuidingbu = (AppCompatImageView) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag((Object) null);
        recyclerView = (LRecyclerView) bindings[2];
        sortTitle = (CurrentSortTitleNewBinding) bindings[1];
        // Registers sortTitle as a child of this binding, so its rebinds run through this one.
        setContainedBinding(sortTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the child too means a full refresh covers the included title bar as well.
        this.sortTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is read under the lock; the child is asked afterwards
            // through its own method.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.sortTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe under one lifecycle.
        this.sortTitle.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeSortTitle(CurrentSortTitleNewBinding SortTitle, int fieldId) {
        // Only field id 0 marks this binding dirty; other ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; a true result tells the base class this binding
        // needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSortTitle((CurrentSortTitleNewBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Only the dirty flags are cleared; the included layout binds itself
        synchronized (this) {
            long pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // After the parent's flags are cleared, the child's pending bindings run in the same pass.
        executeBindingsOn(this.sortTitle);
    }

    @NonNull
    public static FragmentCurrentLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurrentLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this class for its layout id, attaching
        // to root only when asked.
        return (FragmentCurrentLoanBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_current_loan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCurrentLoanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurrentLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used, so the XML root's layout parameters are dropped before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_current_loan, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCurrentLoanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurrentLoanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different root tag ends in the exception below rather than a half-built
        // binding.
        if ("layout/fragment_current_loan_0".equals(view.getTag())) {
            return new FragmentCurrentLoanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
