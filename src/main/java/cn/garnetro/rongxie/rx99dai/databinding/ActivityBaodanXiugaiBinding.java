/*
 * Wraps the activity_baodan_xiugai layout: a titlebar_back include above a CanOverScrollView that
 * contains a LinearLayout. bind checks the root's layout tag, then the constructor has mapBindings
 * fill 4 slots from the static include and id tables and casts them into fields. The included
 * TitlebarBackBinding is the only observed field (local id 0). Its changes set bit 0x1 of
 * dirtyFlags, a full invalidation sets 0x2, and each invalidate, pending, lifecycle-owner and
 * execute call is passed on to it.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.scrollbiew.CanOverScrollView;

public class ActivityBaodanXiugaiBinding extends ViewDataBinding {

    /**
     * Marks slot 1 under the root as a titlebar_back include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps scroll_view to slot 2 and ll_content to slot 3.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final CanOverScrollView scrollView;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityBaodanXiugaiBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, the titlebar include.
        super(bindingComponent, root, 1);
        // 4 slots: the root at 0, the titlebar include at 1, scrollView at 2 and llContent at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);
        this.llContent = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is dropped once the view is in slot 0; setRootTag then stores this
        // binding on it.
        this.rootLayout.setTag(null);
        this.scrollView = (cn.garnetro.rongxie.rx99dai.widget.scrollbiew.CanOverScrollView) bindings[2];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Registers the include as local field 0 so that its changes reach onFieldChange.
        setContainedBinding(titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the invalidate bit 0x2 alone.
            dirtyFlags = 0x2L;
        }
        // Invalidates the child too so both rebind in one pass.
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
        // The child's pending state also counts as pending here.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the titlebar; any other id returns false.
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only field id 0 sets the titlebar bit and returns true; other ids leave the flags as
        // they are.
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
            // The snapshot and clear happen under one lock; the local copy is not used further.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the titlebar include's pending bindings within this pass.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityBaodanXiugaiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanXiugaiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBaodanXiugaiBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baodan_xiugai, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaodanXiugaiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanXiugaiBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root.
        return bind(inflater.inflate(R.layout.activity_baodan_xiugai, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaodanXiugaiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaodanXiugaiBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views whose tag is not this layout's marker, including untagged ones, are rejected with
        // a RuntimeException.
        if (!"layout/activity_baodan_xiugai_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaodanXiugaiBinding(bindingComponent, view);
    }

    static {
        // The size 4 equals the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 2);
        viewsWithIds.put(R.id.ll_content, 3);
    }
}
