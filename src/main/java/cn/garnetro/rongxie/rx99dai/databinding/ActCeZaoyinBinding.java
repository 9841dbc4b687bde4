/*
 * Wraps the noise-measuring screen: a pointer image and a reading text view inside a relative
 * layout that also holds a second-style back title bar. The constructor reads five slots from the
 * static tables, clears the marker tags on the root and the relative layout, and registers the
 * title bar as a child. Its dirty-flag methods share mDirtyFlags under the object's lock and pass
 * invalidation, pending checks, lifecycle owner and binding passes to that title bar. inflate and
 * bind create instances and reject a root whose tag does not name this layout.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.BR;
import cn.garnetro.rongxie.rx99dai.R;

public class ActCeZaoyinBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root in 0, the relative layout in 1, the title bar in 2, and the image
        // and text view in 3 and 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // Unlike the other screens here, the include's parent is slot 1, the relative layout, not
        // the root; its binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"titlebar_back2"}, new int[]{2}, new int[]{R.layout.titlebar_back2});
        // Only the image and the text view are found by id. The relative layout is located by its
        // tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_zhizhen, 3);
        sViewsWithIds.put(R.id.tv_fenbei, 4);
    }

    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Private and found through its tag rather than an id, because it contains the include.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout relativeLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatImageView ivZhizhen;
    /**
     * Filled from slot 2. The dirty-flag and lifecycle methods call it without a null check.
     */
    @Nullable
    public final TitlebarBack2Binding titlebarBack2;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.AppCompatTextView tvFenbei;
    /**
     * All bits set until invalidateAll narrows it to 0x2. Bit 0x1 marks a title-bar change and 0x2
     * a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActCeZaoyinBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One observed field, local id 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1);
        // Returns five entries in slot order, and the casts below rely on those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivZhizhen = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag, so bind rejects this root if it is passed in again.
        this.rootLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        // The relative layout was tagged so mapBindings could find it without an id. Its tag is
        // cleared here as well.
        this.relativeLayout.setTag(null);
        this.tvFenbei = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.titlebarBack2 = (TitlebarBack2Binding) bindings[2];
        // Makes the title bar a child binding driven from this object's passes.
        setContainedBinding(this.titlebarBack2);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Dirties both bindings and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2, invalidates the title bar, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        titlebarBack2.invalidateAll();
        requestRebind();
    }

    /**
     * True if this object has any bit set or the title bar still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every id is accepted and ignored, and the result is always true.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same lifecycle owner to the title bar.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack2.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack2((TitlebarBack2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets 0x1; for example, 0x2 becomes 0x3. Other ids return false.
     */
    private boolean onChangeTitlebarBack2(TitlebarBack2Binding TitlebarBack2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            return false;
        }
    }

    /**
     * Zeroes the flags under the lock so later changes start a new set, then runs only the title
     * bar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack2);
    }

    @android.support.annotation.NonNull
    public static ActCeZaoyinBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns the binding for it, already constructed.
     */
    @android.support.annotation.NonNull
    public static ActCeZaoyinBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.act_ce_zaoyin, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActCeZaoyinBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates unattached with no parent and routes the result through bind for the tag check.
     */
    @android.support.annotation.NonNull
    public static ActCeZaoyinBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_ce_zaoyin, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActCeZaoyinBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the tag equals "layout/act_ce_zaoyin_0". A root this class
     * already bound has a null tag and fails.
     */
    @android.support.annotation.NonNull
    public static ActCeZaoyinBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_ce_zaoyin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCeZaoyinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack2
        flag 1 (0x2L): null
    flag mapping end*/
}
