/*
 * Gives typed access to a layout's views: the root LinearLayout, two text views and the binding of
 * an included title bar layout. The constructor maps the view tree once into an indexed array and
 * copies each field from a fixed slot. It then tags the root with this binding and requests a
 * first pass. The title bar is held as a child binding, so invalidation, pending checks, the
 * lifecycle owner and each binding pass are handed on to it. No variables are declared, so a
 * binding pass only refreshes the title bar.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityZhiFuChengGongBinding extends ViewDataBinding {

    private static final IncludedLayouts includes;

    /**
     * Maps view IDs to slot indexes in the array that mapBindings returns. A view that is not the
     * root, not an include and not listed here gets no slot.
     */
    private static final SparseIntArray viewIds;

    @NonNull
    public final AppCompatTextView continueText;

    @NonNull
    public final AppCompatTextView orderText;

    @Nullable
    public final TitlebarBackBinding titlebar;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bit set of pending work, guarded by this object's monitor. It starts at -1, with every bit
     * set, and the constructor's invalidateAll replaces that with 2.
     */
    private long dirtyFlags = -1;

    public ActivityZhiFuChengGongBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. The only one is the title bar binding,
        // which is local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the tree once and fills four slots: 0 is the root, 1 is the title bar binding, and
        // 2 and 3 are the two views listed in viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.continueText = (AppCompatTextView) bindings[2];
        this.orderText = (AppCompatTextView) bindings[3];
        this.titlebar = (TitlebarBackBinding) bindings[1];
        // Makes this binding the parent of the title bar binding, so the title bar's own rebind
        // requests are routed through this binding.
        setContainedBinding(this.titlebar);
        // Stores this binding in the root view's tag, which is where DataBindingUtil.getBinding
        // looks for it later.
        setRootTag(root);
        // Must run after every field is assigned, because invalidateAll dereferences titlebar.
        invalidateAll();
    }

    static {
        // The include sits inside slot 0 (the root), fills slot 1 and uses the titlebar_back
        // layout. The size, 4, matches the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_ji_xu_cha_wei_zhang, 2);
        viewIds.put(R.id.tv_my_order, 3);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 rather than OR-ing it in drops the narrower 0x1 bit, which a full
                // invalidation already covers.
                dirtyFlags = 2;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when this binding is clean but the title bar has work queued.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other id returns false, which
        // schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(TitlebarBackBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole observed object changed. Returning true makes the base
            // class schedule a rebind; any other field id is ignored.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so anything flagged during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebar);
    }
    @NonNull
    public static ActivityZhiFuChengGongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuChengGongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters.
        return (ActivityZhiFuChengGongBinding) DataBindingUtil.<ActivityZhiFuChengGongBinding>inflate(inflater, R.layout.activity_zhi_fu_cheng_gong, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZhiFuChengGongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuChengGongBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree is detached and gets no parent layout parameters,
        // then binds it.
        return bind(inflater.inflate(R.layout.activity_zhi_fu_cheng_gong, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZhiFuChengGongBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuChengGongBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including a null tag, by
        // throwing a RuntimeException before a constructor would read the wrong slots.
        if (!"layout/activity_zhi_fu_cheng_gong_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZhiFuChengGongBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
