/*
 * Binds the activity_baoxian_user_info layout to typed view fields and passes binding work to an
 * embedded titlebar_back binding. The constructor maps the inflated tree into an eight-slot array
 * using the include table and the id table, copies each slot into a field and attaches this
 * binding to the root. mDirtyFlags records either a full invalidation or a change reported by the
 * title bar. requestRebind leads to executeBindings, which clears those bits and runs the title
 * bar's pending bindings. The static inflate and bind methods are the entry points, and bind
 * accepts only a root tagged for this layout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityBaoxianUserInfoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots hold the root (0), the included title bar (1) and the six id-mapped views (2
        // to 7), so 1 + 1 + 6 = 8.
        sIncludes = new IncludedLayouts(8);
        // The include hangs under slot 0, the root. The view tagged titlebar_back becomes a
        // TitlebarBackBinding in slot 1, built from R.layout.titlebar_back.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
            new int[] {1},
            new int[] {R.layout.titlebar_back});
        // Maps each view id to its slot in the bindings array. The constructor casts by these same
        // indexes, so the two must stay in step or a cast fails.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_sfz, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.btn_tijiao, 7);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final AppCompatButton btnTijiao;
    @NonNull
    public final AppCompatEditText etAddress;
    @NonNull
    public final AppCompatEditText etEmail;
    @NonNull
    public final AppCompatEditText etName;
    @NonNull
    public final AppCompatEditText etSfz;
    @NonNull
    public final CircleImageView ivIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityBaoxianUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observed local fields. Local field 0 is titlebarBack, which
        // is the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnTijiao = (AppCompatButton) bindings[7];
        this.etAddress = (AppCompatEditText) bindings[5];
        this.etEmail = (AppCompatEditText) bindings[6];
        this.etName = (AppCompatEditText) bindings[3];
        this.etSfz = (AppCompatEditText) bindings[4];
        this.ivIcon = (CircleImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // bind has already checked the root's layout tag, so it is cleared here before setRootTag
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the title bar as a contained child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Until this call mDirtyFlags is -1, with every bit set. After it, only the invalidate-all
        // bit 0x2 remains and a first pass is scheduled.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than OR-ing, then invalidates the title bar so that
     * both are rebound in the same pass.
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
     * Reports true if any bit of this binding is set or the title bar still has work. The lock
     * covers only the read of this object's flags.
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
     * Passes the owner on so the included title bar works under the same lifecycle owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is observed. Any other id returns false and changes
     * nothing.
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
     * Field id 0 sets bit 0x1 and returns true, and the base class then schedules a rebind. For
     * example, flags of 0x2 after construction become 0x3. Other field ids return false and leave
     * the flags as they are.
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
        // The flags are read and zeroed under one lock, so a change reported during this pass sets
        // a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass runs the title bar's pending
        // bindings and nothing else.
        executeBindingsOn(titlebarBack);
    }
    /**
     * No variables are declared, so any id is reported as set and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
        

    @NonNull
    public static ActivityBaoxianUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaoxianUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaoxianUserInfoBinding>inflate(inflater, R.layout.activity_baoxian_user_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaoxianUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so no parent layout params are applied, then
     * passes the view through bind for the tag check.
     */
    @NonNull
    public static ActivityBaoxianUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_baoxian_user_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaoxianUserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaoxianUserInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag also fails here, because equals on null returns false, and the exception
        // message then shows null.
        if (!"layout/activity_baoxian_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaoxianUserInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
