/*
 * Holds typed references to the five id-bearing views of erweima_titlebar_back and to its
 * RelativeLayout root: three image views and two text views. Inflation runs through
 * DataBindingUtil, or through LayoutInflater and then bind. bind accepts a view only if its tag is
 * "layout/erweima_titlebar_back_0". The constructor fills a six-slot array via mapBindings,
 * assigns the fields from it, and starts with bindings pending. The layout binds no data, so each
 * pass just resets dirtyFlags under the instance lock.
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
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ErweimaTitlebarBackBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Id-to-slot table shared by all instances. The static block fills it once, before any
     * constructor uses it.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Pending-bind marker; any nonzero value counts as pending.
     */
    private long dirtyFlags;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivGongjuAddIcon;
    @NonNull
    public final AppCompatImageView ivXiajiantou;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvSave;
    @NonNull
    public final AppCompatTextView tvTitlebarTitle;

    static {
        // Slots 1 to 5 here must agree with the indices read in the constructor. For example,
        // R.id.tv_save is slot 5 and becomes tvSave.
        viewsWithIds.put(R.id.iv_back, 1);
        viewsWithIds.put(R.id.tv_titlebar_title, 2);
        viewsWithIds.put(R.id.iv_xiajiantou, 3);
        viewsWithIds.put(R.id.iv_gongju_add_icon, 4);
        viewsWithIds.put(R.id.tv_save, 5);
    }

    public ErweimaTitlebarBackBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // No observable fields, hence 0.
        super(dataBindingComponent, root, 0);
        // Set nonzero at once, so the binding counts as pending for its whole setup.
        this.dirtyFlags = -1;
        // Six slots: index 0 for the root, 1 to 5 for the table entries.
        Object[] bindings = mapBindings(dataBindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.ivBack = (AppCompatImageView) bindings[1];
        this.ivGongjuAddIcon = (AppCompatImageView) bindings[4];
        this.ivXiajiantou = (AppCompatImageView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Wipes the layout tag that bind checked. Passing the same view object to bind afterwards
        // fails the tag test.
        this.rootLayout.setTag(null);
        this.tvSave = (AppCompatTextView) bindings[5];
        this.tvTitlebarTitle = (AppCompatTextView) bindings[2];
        // Stores this binding on the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Queues the initial binding pass.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because there is nothing finer to track.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has run after the latest invalidateAll.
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
            // After this, hasPendingBindings returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ErweimaTitlebarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErweimaTitlebarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes root and attachToRoot straight to DataBindingUtil. The cast relies on it
        // returning this class for this layout.
        return (ErweimaTitlebarBackBinding) DataBindingUtil.inflate(inflater, R.layout.erweima_titlebar_back, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ErweimaTitlebarBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErweimaTitlebarBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the view is built detached and its layout_ parameters are not
        // resolved against a parent.
        return bind(inflater.inflate(R.layout.erweima_titlebar_back, null, false), bindingComponent);
    }

    @NonNull
    public static ErweimaTitlebarBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ErweimaTitlebarBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a null tag fails the test without a
        // NullPointerException.
        if ("layout/erweima_titlebar_back_0".equals(view.getTag())) {
            return new ErweimaTitlebarBackBinding(bindingComponent, view);
        }
        // The RuntimeException carries the tag that was actually found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Sets a layout variable; this layout declares none.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and drops the value.
        return true;
    }

    // Observable field change callback; nothing is observed here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (0 was passed to super), so no change is ever handled.
        return false;
    }
}
