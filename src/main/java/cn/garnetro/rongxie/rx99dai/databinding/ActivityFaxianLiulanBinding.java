/*
 * Binds the views of the activity_faxian_liulan layout to typed fields: a LinearLayout root, an
 * included titlebar_back layout and a FrameLayout with id fl_content. The static block records
 * which slot of a three-entry array each view takes. The constructor has mapBindings fill that
 * array and casts each slot into its field, and the static inflate and bind methods are how
 * callers get an instance. The only changing state is dirtyFlags, which is set by invalidation or
 * by title bar changes and cleared when executeBindings runs that bar's bindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityFaxianLiulanBinding extends ViewDataBinding {
    /**
     * Built once in the static block; says that slot 0, the root, holds the titlebar_back include,
     * whose binding goes in slot 1.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps ids of plain views to their slots; here only fl_content, slot 2.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds;
    // views
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityFaxianLiulanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the title
        // bar.
        super(bindingComponent, root, 1);
        // 3 is the array length, so it must exceed every slot used in the static tables, here 0, 1
        // and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sparseViewIds);
        this.flContent = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit value 1 marks a title bar change and 2 a full invalidation; -1 sets every bit until the
     * constructor's invalidateAll overwrites it with 2.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Dirtying the include before requestRebind means the scheduled pass also finds work
        // there.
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
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar; any other id returns false, so no rebind is
                // requested.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1 and returns true; other ids leave the flags unchanged.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change flagged during this pass sets
            // fresh bits for a later one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack);
    }

    static {
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{"titlebar_back"},
                new int[]{1},
                new int[]{R.layout.titlebar_back});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.fl_content, 2);
    }

    
    @NonNull
    public static ActivityFaxianLiulanBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaxianLiulanBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot,
                                          @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFaxianLiulanBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faxian_liulan,
                    root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityFaxianLiulanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaxianLiulanBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_faxian_liulan, null, false), bindingComponent);
    }
    
    @NonNull
    public static ActivityFaxianLiulanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaxianLiulanBinding bind(@NonNull View view,
                                          @Nullable DataBindingComponent bindingComponent) {
        // Constant-first equals also rejects a null tag, so any view but a fresh
        // activity_faxian_liulan root throws, for example one whose tag a constructor has already
        // cleared.
        if (!"layout/activity_faxian_liulan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaxianLiulanBinding(bindingComponent, view);
    }
    
}
