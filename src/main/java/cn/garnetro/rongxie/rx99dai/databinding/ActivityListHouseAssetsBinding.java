/*
 * Binds the activity_list_house_assets layout, which holds a title bar include, an empty-state
 * text view and a RecyclerView. bind checks the root tag and then calls the constructor, which
 * maps four slots into fields. mDirtyFlags, locked on this, tracks pending work for invalidateAll,
 * hasPendingBindings, onChangeTitlebarBack and executeBindings, and each of these also reaches
 * into the nested title bar binding, the only part with bindings to run.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityListHouseAssetsBinding extends android.databinding.ViewDataBinding  {

    /**
     * Four slots: root 0, the titlebar_back include at 1, and ids at 2 and 3.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
        // R.id.tv_empty goes to slot 2 and R.id.recycler to slot 3, matching the indexes the
        // constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_empty, 2);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    /**
     * Slot 1; used without a null check by the lifecycle and rebind methods.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEmpty;

    public ActivityListHouseAssetsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Local field 0 is the title bar, the only observed field.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Title bar changes now come in through onFieldChange as local field 0.
        setContainedBinding(this.titlebarBack);
        this.tvEmpty = (android.support.v7.widget.AppCompatTextView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, so any pending 0x1 is lost here; the title bar's own invalidateAll
                // follows.
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero flags mean work is pending, for example 0x2 from construction until the
                // first executeBindings.
                return true;
            }
        }
        // Pending work in the title bar also makes this return true.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Same owner for the nested title bar.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false, requesting no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only BR._all sets 0x1 and returns true.
        if (fieldId == cn.garnetro.rongxie.rx99dai.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed in one locked step, so a flag set afterwards waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only the title bar's bindings.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityListHouseAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListHouseAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_list_house_assets under the given parent and casts the result to this
        // class.
        return (ActivityListHouseAssetsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_list_house_assets, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityListHouseAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListHouseAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, does not attach, and passes the view through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.activity_list_house_assets, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityListHouseAssetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityListHouseAssetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, throws with that tag in the
        // message.
        if (!"layout/activity_list_house_assets_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityListHouseAssetsBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id; nothing is stored.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
