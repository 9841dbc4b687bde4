/*
 * Binds the activity_barcode layout to typed fields for six text views and one image view, with an
 * included titlebar_back binding. The constructor maps the inflated tree into a nine-slot array
 * built from the include table and the id table, and assigns each slot to its field. Two dirty
 * bits drive rebinding: 0x1 when the title bar reports a change and 0x2 after invalidateAll.
 * executeBindings clears both and runs the title bar's pending bindings, because the layout binds
 * no values of its own. The static inflate overloads inflate the layout and hand it on, and bind
 * accepts only a root carrying this layout's tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBarcodeBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, title bar include 1, textView4 to textView9 in 2 to 7, and
        // imageView2 in 8, so 1 + 1 + 6 + 1 = 9.
        sIncludes = new IncludedLayouts(9);
        // The include sits under the root, slot 0. Its titlebar_back view becomes the binding
        // stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
            new int[] {1},
            new int[] {R.layout.titlebar_back});
        // Each id's slot number is the index the constructor reads. For example, R.id.imageView2
        // maps to 8 and is cast to ImageView from bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView4, 2);
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.textView6, 4);
        sViewsWithIds.put(R.id.textView7, 5);
        sViewsWithIds.put(R.id.textView8, 6);
        sViewsWithIds.put(R.id.textView9, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView imageView2;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    public ActivityBarcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, numbered 0 for onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree from root and fills each slot from the tables above. The 9
        // must equal the size given to IncludedLayouts.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageView2 = (ImageView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the root has been checked by bind, so it is cleared before setRootTag
        // stores this binding on the root.
        this.rootLayout.setTag(null);
        this.textView4 = (TextView) bindings[2];
        this.textView5 = (TextView) bindings[3];
        this.textView6 = (TextView) bindings[4];
        this.textView7 = (TextView) bindings[5];
        this.textView8 = (TextView) bindings[6];
        this.textView9 = (TextView) bindings[7];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Links the title bar as a child of this binding, so its rebind requests go through here.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Leaves the flags at 0x2 in place of the starting -1 and requests the first pass.
        invalidateAll();
    }

    /**
     * Assigning 0x2 discards a pending 0x1. The title bar is invalidated separately, so nothing of
     * its state is missed.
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
     * Returns true while this binding has a bit set or the title bar has pending work.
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
     * Keeps the title bar on the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is handled. Other ids fall through to false.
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
     * Field id 0 marks bit 0x1 and returns true, which leads to a rebind. For example, 0x2 becomes
     * 0x3. Any other field id returns false.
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
        // Taking and zeroing the flags in one locked step keeps a change that arrives during the
        // pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the title bar's bindings is the whole pass. No text or image value is set here.
        executeBindingsOn(titlebarBack);
    }
    /**
     * The layout declares no variables, so any id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
        

    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBarcodeBinding>inflate(inflater, R.layout.activity_barcode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching, then goes through bind so the tag check still runs.
     */
    @NonNull
    public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_barcode, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBarcodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBarcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged or differently tagged view throws, and the message includes the tag it
        // found, or null.
        if (!"layout/activity_barcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBarcodeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
