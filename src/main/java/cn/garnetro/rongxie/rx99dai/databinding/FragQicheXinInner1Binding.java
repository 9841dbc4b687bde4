/*
 * Exposes four LinearLayouts of frag_qiche_xin_inner_1 as public fields while keeping the
 * LinearLayout root private, reachable through getRoot(). Callers obtain an instance from inflate,
 * which goes through DataBindingUtil or through bind. bind refuses any view not tagged
 * "layout/frag_qiche_xin_inner_1_0". The constructor lets mapBindings collect the views into a
 * five-slot array, assigns the fields and starts pending. With nothing to bind, each pass only
 * clears dirtyFlags inside the instance lock.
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

public class FragQicheXinInner1Binding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a binding pass has not yet run since the last invalidation.
     */
    private long dirtyFlags;
    @NonNull
    public final LinearLayout llAcgj;
    @NonNull
    public final LinearLayout llCsgz;
    @NonNull
    public final LinearLayout llJszcf;
    @NonNull
    public final LinearLayout llWzcx;
    /**
     * Kept private; getRoot() returns the same view to outside code.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Lookup uses the linear_* ids, not the field names. For example, R.id.linear_wzcx is slot
        // 1 and is assigned to llWzcx. These numbers must stay in step with the constructor.
        viewsWithIds.put(R.id.linear_wzcx, 1);
        viewsWithIds.put(R.id.linear_acgj, 2);
        viewsWithIds.put(R.id.linear_jszcf, 3);
        viewsWithIds.put(R.id.linear_csgz, 4);
    }

    public FragQicheXinInner1Binding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 0 observable fields.
        super(dataBindingComponent, root, 0);
        // Nonzero immediately, so hasPendingBindings is true throughout setup.
        this.dirtyFlags = -1;
        // Five slots: four table entries plus the root.
        Object[] bindings = mapBindings(dataBindingComponent, root, 5, includedLayouts, viewsWithIds);
        this.llAcgj = (LinearLayout) bindings[2];
        this.llCsgz = (LinearLayout) bindings[4];
        this.llJszcf = (LinearLayout) bindings[3];
        this.llWzcx = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, so the same view cannot be bound again.
        this.rootLayout.setTag(null);
        // Attaches this binding to its root view.
        setRootTag(root);
        // Queues the first pass.
        invalidateAll();
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Shares the lock with executeBindings, so setting and clearing never overlap.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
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
            // Back to 0; pending again only after invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static FragQicheXinInner1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheXinInner1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil producing this class for this layout id.
        return (FragQicheXinInner1Binding) DataBindingUtil.inflate(inflater, R.layout.frag_qiche_xin_inner_1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragQicheXinInner1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheXinInner1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates through bind.
        return bind(inflater.inflate(R.layout.frag_qiche_xin_inner_1, null, false), bindingComponent);
    }

    @NonNull
    public static FragQicheXinInner1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragQicheXinInner1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag leads to the exception below.
        if ("layout/frag_qiche_xin_inner_1_0".equals(view.getTag())) {
            return new FragQicheXinInner1Binding(bindingComponent, view);
        }
        // Includes the tag found, to show which layout the view came from.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Sets a layout variable; this layout declares none.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the value for any variableId.
        return true;
    }

    // Observable field change callback; nothing is observed here.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind is triggered.
        return false;
    }
}
