/*
 * Gives typed access to the views of the activity_baodan_jindu layout, including a nested
 * TitlebarBackBinding for its titlebar_back include. Construction goes through bind, which checks
 * the root tag; mapBindings then fills a 4-slot array from the include and id tables in the static
 * block. The included binding is registered as the one observed field, so its changes mark this
 * binding dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also act on that child. dirtyFlags uses bit 0x1 for a titlebar change and bit 0x2 for a full
 * invalidation.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBaodanJinduBinding extends ViewDataBinding {

    /**
     * Describes the titlebar_back include inside the root; the mapBindings call in the constructor
     * reads it.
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
    @NonNull
    public final AppCompatTextView tvZanwu;
    /**
     * -1 sets every bit, so a rebind stays pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityBaodanJinduBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the included titlebar binding, with local id 0.
        super(bindingComponent, root, 1);
        // 4 slots: the root at 0, the titlebar include at 1, tv_zanwu at 2 and recycler_view at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Registers the include as local field 0 so that its changes arrive in onFieldChange.
        setContainedBinding(titlebarBack);
        this.tvZanwu = (android.support.v7.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, one above the 0x1 bit that titlebar changes set.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its views are rebound in the same pass.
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
        // Pending work in the included binding also counts as pending here.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the titlebar include registered in the constructor; any other id
                // returns false.
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only field id 0 sets the titlebar bit and reports a change. Any other id returns false
        // without marking this binding dirty.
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
        // The flags are read and cleared under the lock; no local expressions use the snapshot.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityBaodanJinduBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanJinduBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBaodanJinduBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baodan_jindu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaodanJinduBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanJinduBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_baodan_jindu, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaodanJinduBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanJinduBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or a null one, throws.
        if (!"layout/activity_baodan_jindu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaodanJinduBinding(bindingComponent, view);
    }

    static {
        // The size 4 matches the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) holds one titlebar_back include, which is stored at slot 1.
        includedLayouts.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_zanwu, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }
}
