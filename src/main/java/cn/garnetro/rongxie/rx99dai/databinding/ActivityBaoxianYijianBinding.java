/*
 * Binds the activity_baoxian_yijian layout to typed fields for its edit text and button, and
 * carries an included titlebar_back binding. Construction maps the inflated tree into a four-slot
 * array, stores the slots in fields and registers the title bar as a child. Its bind work is
 * driven by two dirty bits, 0x1 for a title bar change and 0x2 for a full invalidation.
 * executeBindings clears both bits and runs only the title bar's pending bindings. The layout is
 * reached through the static inflate and bind methods, and bind rejects any root whose tag does
 * not name this layout.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBaoxianYijianBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root 0, the included title bar 1, et_yijian 2 and btn_tijiao 3.
        sIncludes = new IncludedLayouts(4);
        // Attaches the titlebar_back include under the root in slot 0 and puts its binding in slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
            new int[] {1},
            new int[] {R.layout.titlebar_back});
        // These indexes must match the casts in the constructor. Changing one side alone puts the
        // wrong view in a field or fails the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_yijian, 2);
        sViewsWithIds.put(R.id.btn_tijiao, 3);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatButton btnTijiao;
    @NonNull
    public final AppCompatEditText etYijian;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityBaoxianYijianBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, and the only one is the title bar at local
        // field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnTijiao = (AppCompatButton) bindings[3];
        this.etYijian = (AppCompatEditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag was checked in bind, so it is dropped here before setRootTag
        // records this binding on the root.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Makes this binding the container of the title bar, so the title bar's rebinds go through
        // this one.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, dropping any earlier 0x1, and invalidates the title bar too,
     * so that the next pass covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bits first, then asks the title bar. Either one having work is enough
     * for true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The title bar receives the same lifecycle owner, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title bar. Any other local field id returns false without touching the
     * flags.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitlebarBackChange((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x1 and returns true so the caller requests a rebind. If nothing else is
     * set, 0x0 becomes 0x1. Other field ids return false.
     */
    private boolean onTitlebarBackChange(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the same lock as the read means a change arriving mid-pass sets
        // a bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the title bar has bindings to run. This layout binds no values of its own.
        executeBindingsOn(titlebarBack);
    }
    /**
     * No variables exist here, so every id reports true and the argument is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
        

    @NonNull
    public static ActivityBaoxianYijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaoxianYijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaoxianYijianBinding>inflate(inflater, R.layout.activity_baoxian_yijian, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaoxianYijianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then reuses bind so the same tag check applies.
     */
    @NonNull
    public static ActivityBaoxianYijianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_baoxian_yijian, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaoxianYijianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaoxianYijianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag exactly. A null tag fails too, and the message then
        // prints null.
        if (!"layout/activity_baoxian_yijian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaoxianYijianBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
