/*
 * Binds a small layout with a root LinearLayout, two text views and an included title bar layout.
 * Construction maps the tree into four slots, assigns the fields, links the title bar as a child
 * binding, tags the root and requests a first pass. The title bar is the only observed field: a
 * whole-object change to it sets bit 0x1, and invalidateAll sets bit 0x2. Because no variables are
 * bound, a pass only runs the title bar's pending bindings.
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

public class ActivityZhiFuShiBaiBinding extends ViewDataBinding {

    /**
     * Tells mapBindings that the root holds one include, titlebar_back, which goes in slot 1.
     */
    private static final IncludedLayouts includes;
    /**
     * Gives the two text views their slots, 2 and 3. The root is always slot 0.
     */
    private static final SparseIntArray viewIds;

    @NonNull
    public final AppCompatTextView retryPayText;

    @NonNull
    public final AppCompatTextView myOrderText;

    @Nullable
    public final TitlebarBackBinding titlebar;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Guarded by this object's monitor. Set to -1 first, then to 2 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityZhiFuShiBaiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the title bar binding, numbered 0.
        super(bindingComponent, root, 1);
        // Four slots: root, title bar binding, then the two views mapped by viewIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag read during mapping. The binding itself is then stored on the root
        // by setRootTag.
        this.rootLayout.setTag(null);
        this.retryPayText = (AppCompatTextView) bindings[2];
        this.myOrderText = (AppCompatTextView) bindings[3];
        this.titlebar = (TitlebarBackBinding) bindings[1];
        // Links the title bar as a contained binding, so a change inside it can schedule a pass on
        // this binding.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        // Comes after all assignments, since invalidateAll calls into titlebar.
        invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_chong_xin_zhi_fu, 2);
        viewIds.put(R.id.tv_my_order, 3);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-invalidation bit 0x2. A pending 0x1 is absorbed
                // by the full pass.
                dirtyFlags = 2;
        }
        // Invalidates the child first so the scheduled pass also rebinds it.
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
        // A title bar with queued work keeps this binding pending even when its own flags are 0.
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
        // Both bindings get the same owner, so their observations stop and resume together.
        titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local id 0, the title bar, is handled. Other ids return false, meaning no
                // rebind.
                return onChangeTitlebar((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(TitlebarBackBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // Whole-object change (field id 0): sets bit 0x1 and returns true to request a pass.
            // Other field ids leave the flags untouched.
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
            // Copy-then-clear under the lock, so flags raised during the pass start another pass
            // rather than being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass consists only of the title bar's pending bindings.
        executeBindingsOn(titlebar);
    }
    @NonNull
    public static ActivityZhiFuShiBaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuShiBaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The typed result comes from DataBindingUtil.inflate with this layout resource.
        // attachToRoot decides whether the tree joins root.
        return (ActivityZhiFuShiBaiBinding) DataBindingUtil.<ActivityZhiFuShiBaiBinding>inflate(inflater, R.layout.activity_zhi_fu_shi_bai, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZhiFuShiBaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuShiBaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached result, going through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_zhi_fu_shi_bai, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZhiFuShiBaiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhiFuShiBaiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other tag, or null, throws a
        // RuntimeException.
        if (!"layout/activity_zhi_fu_shi_bai_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZhiFuShiBaiBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
