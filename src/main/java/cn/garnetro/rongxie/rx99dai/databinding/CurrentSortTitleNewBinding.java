/*
 * Gives callers typed handles to the twelve id-bearing views of the current_sort_title_new layout
 * and to its LinearLayout root: four LinearLayouts, four text views and four image views. Every
 * inflate overload reaches the constructor, either through DataBindingUtil or through bind, which
 * first checks the root's layout tag. The constructor has mapBindings walk the view tree into a
 * 13-slot array keyed by the viewsWithIds table, copies each slot into a final field, then marks
 * the binding dirty. The layout has no variables or expressions, so a binding pass only clears
 * dirtyFlags, and every access to it happens under the object's monitor.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class CurrentSortTitleNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, which is found by its layout tag rather than by an id, so the table starts at 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Pending-work marker; any nonzero value means a binding pass is still owed. It is read and
     * written only inside synchronized (this).
     */
    private long dirtyFlags;
    @NonNull
    public final AppCompatImageView ivJine;
    @NonNull
    public final AppCompatImageView ivQixian;
    @NonNull
    public final AppCompatImageView ivRenqun;
    @NonNull
    public final AppCompatImageView ivShaixuan;
    @NonNull
    public final LinearLayout llJine;
    @NonNull
    public final LinearLayout llQixian;
    @NonNull
    public final LinearLayout llRenqun;
    @NonNull
    public final LinearLayout llShaixuan;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvJine;
    @NonNull
    public final AppCompatTextView tvQixian;
    @NonNull
    public final AppCompatTextView tvRenqun;
    @NonNull
    public final AppCompatTextView tvShaixuan;

    static {
        // Slot numbers must match the indices the constructor reads back. For example,
        // R.id.ll_renqun goes to slot 1, and the constructor assigns slot 1 to llRenqun.
        // Renumbering one side without the other would cast the wrong view.
        viewsWithIds.put(R.id.ll_renqun, 1);
        viewsWithIds.put(R.id.tv_renqun, 2);
        viewsWithIds.put(R.id.iv_renqun, 3);
        viewsWithIds.put(R.id.ll_jine, 4);
        viewsWithIds.put(R.id.tv_jine, 5);
        viewsWithIds.put(R.id.iv_jine, 6);
        viewsWithIds.put(R.id.ll_qixian, 7);
        viewsWithIds.put(R.id.tv_qixian, 8);
        viewsWithIds.put(R.id.iv_qixian, 9);
        viewsWithIds.put(R.id.ll_shaixuan, 10);
        viewsWithIds.put(R.id.tv_shaixuan, 11);
        viewsWithIds.put(R.id.iv_shaixuan, 12);
    }

    /**
     * Expects a view tree that already exists; nothing is inflated here. Each cast below throws
     * ClassCastException if the layout puts a different view type under that id.
     */
    public CurrentSortTitleNewBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // The trailing 0 tells the base class that this binding observes no fields.
        super(dataBindingComponent, root, 0);
        // Starts nonzero, so hasPendingBindings already reports true before invalidateAll runs at
        // the end of the constructor.
        this.dirtyFlags = -1;
        // 13 slots: the twelve table entries plus the root at slot 0.
        Object[] bindings = mapBindings(dataBindingComponent, root, 13, includedLayouts, viewsWithIds);
        this.ivJine = (AppCompatImageView) bindings[6];
        this.ivQixian = (AppCompatImageView) bindings[9];
        this.ivRenqun = (AppCompatImageView) bindings[3];
        this.ivShaixuan = (AppCompatImageView) bindings[12];
        this.llJine = (LinearLayout) bindings[4];
        this.llQixian = (LinearLayout) bindings[7];
        this.llRenqun = (LinearLayout) bindings[1];
        this.llShaixuan = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the "layout/current_sort_title_new_0" tag that bind tested. A second bind on this
        // same view object therefore throws.
        this.rootLayout.setTag(null);
        this.tvJine = (AppCompatTextView) bindings[5];
        this.tvQixian = (AppCompatTextView) bindings[8];
        this.tvRenqun = (AppCompatTextView) bindings[2];
        this.tvShaixuan = (AppCompatTextView) bindings[11];
        // Attaches this binding to the root view, so DataBindingUtil can look it up from the view
        // later.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so this write and the
        // clear there cannot interleave.
        synchronized (this) {
            // Any nonzero value means "pending" to hasPendingBindings(); this layout only needs one
            // bit.
            this.dirtyFlags = 1;
        }
        // Called outside the lock; the base class decides when executeBindings actually runs.
        requestRebind();
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after each
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Executes the bindings; this layout has no expressions, so only the flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long flags;
            flags = this.dirtyFlags;
            // Resetting to 0 is what makes hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    /**
     * Uses the default component. attachToRoot behaves as in LayoutInflater: when it is true, the
     * new view is added to root.
     */
    @NonNull
    public static CurrentSortTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CurrentSortTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for
        // R.layout.current_sort_title_new.
        return (CurrentSortTitleNewBinding) DataBindingUtil.inflate(inflater, R.layout.current_sort_title_new, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CurrentSortTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CurrentSortTitleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams. bind then validates the resulting view.
        return bind(inflater.inflate(R.layout.current_sort_title_new, null, false), bindingComponent);
    }

    @NonNull
    public static CurrentSortTitleNewBinding bind(@NonNull View view) {
        // Uses the component that was set as the default through DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CurrentSortTitleNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other string fails. Examples are a view from another layout, or this
        // view after an earlier bind cleared its tag.
        if ("layout/current_sort_title_new_0".equals(view.getTag())) {
            return new CurrentSortTitleNewBinding(bindingComponent, view);
        }
        // The message includes the tag actually found, which shows which layout the view came
        // from.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Sets a layout variable; this layout declares none.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments whatever variableId is passed.
        return true;
    }

    // Observable field change callback; nothing is observed here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind.
        return false;
    }
}
