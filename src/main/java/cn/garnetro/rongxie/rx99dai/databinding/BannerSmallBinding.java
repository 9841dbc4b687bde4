/*
 * Wraps a layout whose root view is a ConvenientBanner, exposing it as the banner field. The
 * layout has no includes, no other mapped views and no observed fields, so mapBindings returns a
 * single slot holding the root. Its one flag bit marks a full invalidation, and a binding pass
 * only clears it.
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

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner;

public class BannerSmallBinding extends ViewDataBinding {

    /**
     * Null since the layout has no include.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Null since no view besides the root needs a slot.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    public final ConvenientBanner banner;

    /**
     * Starts at -1 and becomes 1 when the constructor calls invalidateAll. Access is synchronized
     * on this object.
     */
    private long dirtyFlags = -1;

    public BannerSmallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // One slot, the root, which is the banner itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewIds);
        this.banner = (ConvenientBanner) bindings[0];
        // The banner is the root, so clearing its layout tag here comes before setRootTag stores
        // the binding on the same view.
        this.banner.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass that only clears it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so only this object's flags decide.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. Nothing else runs in the pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static BannerSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the banner_small layout resource. When attachToRoot is true, the tree is added to
        // root.
        return (BannerSmallBinding) DataBindingUtil.<BannerSmallBinding>inflate(inflater, R.layout.banner_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BannerSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then validates and binds it through bind.
        return bind(inflater.inflate(R.layout.banner_small, null, false), bindingComponent);
    }
    @NonNull
    public static BannerSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerSmallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker. Any other tag, or null, throws a
        // RuntimeException.
        if (!"layout/banner_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BannerSmallBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
