/*
 * Gives typed access to a RelativeLayout root, two image views and four text views, with no
 * includes and no observed fields. The constructor fills seven slots from one walk of the view
 * tree, assigns the fields, tags the root and requests a pass. The flags hold a single
 * full-invalidation bit. A binding pass only clears it, since the class declares no variables and
 * binds no view properties, so the views are changed only through their public fields.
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

public class ActivityZhinanzhenBinding extends ViewDataBinding {

    /**
     * Null because the layout has no include, so no slot holds a child binding.
     */
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps six view IDs to slots 1 through 6. The static block fills it before any instance
     * exists.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatImageView compassIcon;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView directionText;

    @NonNull
    public final AppCompatTextView seaLevelText;

    @NonNull
    public final AppCompatTextView angleText;

    @NonNull
    public final AppCompatTextView coordinatesText;

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. It is read and cleared only
     * under synchronized(this).
     */
    private long dirtyFlags = -1;

    public ActivityZhinanzhenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and six mapped views at 1 through 6, matching the viewIds
        // entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.backIcon = (AppCompatImageView) bindings[1];
        this.compassIcon = (AppCompatImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping. The binding itself is then stored by
        // setRootTag.
        this.rootLayout.setTag(null);
        this.directionText = (AppCompatTextView) bindings[4];
        this.seaLevelText = (AppCompatTextView) bindings[6];
        this.angleText = (AppCompatTextView) bindings[3];
        this.coordinatesText = (AppCompatTextView) bindings[5];
        // DataBindingUtil.getBinding(root) returns this instance after this call.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass once all fields are set.
        invalidateAll();
    }

    static {

        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_back, 1);
        viewIds.put(R.id.iv_luopan, 2);
        viewIds.put(R.id.tv_jiaodu, 3);
        viewIds.put(R.id.tv_fangwei, 4);
        viewIds.put(R.id.tv_jingweidu, 5);
        viewIds.put(R.id.tv_haiba, 6);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit here, the full-invalidation bit.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, pending depends on this object's own flags alone.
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
        // No field is observed, so every notification returns false and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A pass only resets the flags to 0. There is no expression to evaluate.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityZhinanzhenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhinanzhenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates this layout through DataBindingUtil. When attachToRoot is true, the tree is
        // added to root.
        return (ActivityZhinanzhenBinding) DataBindingUtil.<ActivityZhinanzhenBinding>inflate(inflater, R.layout.activity_zhinanzhen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityZhinanzhenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhinanzhenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation with no parent, then the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_zhinanzhen, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityZhinanzhenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhinanzhenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's tag equals this layout's marker. A null tag
        // also fails.
        if (!"layout/activity_zhinanzhen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityZhinanzhenBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
