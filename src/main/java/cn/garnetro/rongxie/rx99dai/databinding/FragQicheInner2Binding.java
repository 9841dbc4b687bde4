/*
 * Exposes four LinearLayouts of frag_qiche_inner_2 as public fields and keeps the root
 * LinearLayout private, so callers reach the root through getRoot(). An instance comes from one of
 * the inflate overloads or from bind, which rejects any view whose tag is not
 * "layout/frag_qiche_inner_2_0". The constructor then uses mapBindings to collect the views into a
 * five-slot array and copies them out. No data is bound, so the rebind cycle only sets and clears
 * one dirty flag under the instance lock.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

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

public class FragQicheInner2Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Keys are view ids; values are slots in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a binding pass is owed.
     */
    private long dirtyFlags;
    @NonNull
    public final LinearLayout llCdygs;
    @NonNull
    public final LinearLayout llCxzn;
    @NonNull
    public final LinearLayout llNjdq;
    @NonNull
    public final LinearLayout llNjjs;
    /**
     * Private, unlike the four row fields. Outside code uses getRoot(), which returns the same
     * view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Lookup goes by the linear_* ids even though the fields use ll* names. For example,
        // R.id.linear_cdygs fills slot 1, which the constructor assigns to llCdygs.
        viewsWithIds.put(R.id.linear_cdygs, 1);
        viewsWithIds.put(R.id.linear_njjs, 2);
        viewsWithIds.put(R.id.linear_njdq, 3);
        viewsWithIds.put(R.id.linear_cxzn, 4);
    }

    public FragQicheInner2Binding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        super(dataBindingComponent, root, 0);
        // Nonzero at once, so the binding reads as pending during setup.
        this.dirtyFlags = -1;
        // Five slots: the four table entries plus the root at 0.
        Object[] bindings = mapBindings(dataBindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.llCdygs = (LinearLayout) bindings[1];
        this.llCxzn = (LinearLayout) bindings[4];
        this.llNjdq = (LinearLayout) bindings[3];
        this.llNjjs = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind tested, so the same view cannot be passed to bind
        // again.
        this.rootLayout.setTag(null);
        // Links this binding to its root view for later lookup.
        setRootTag(root);
        // The first binding pass is requested here.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and requesting the rebind together keep hasPendingBindings true
            // until that pass runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, reports pending.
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
            // Resets the marker; hasPendingBindings stays false until invalidateAll is called
            // again.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragQicheInner2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheInner2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource and this class must stay paired, or the cast fails.
        return (FragQicheInner2Binding) DataBindingUtil.inflate(inflater, R.layout.frag_qiche_inner_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragQicheInner2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheInner2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; bind then validates the root tag.
        return bind(inflater.inflate(R.layout.frag_qiche_inner_2, null, false), bindingComponent);
    }

    @NonNull
    public static FragQicheInner2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheInner2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag falls through to the exception.
        if ("layout/frag_qiche_inner_2_0".equals(view.getTag())) {
            return new FragQicheInner2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Sets a layout variable; this layout declares none.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted and its value dropped.
        return true;
    }

    // Observable field change callback; nothing is observed here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never leads to a rebind.
        return false;
    }
}
