/*
 * Binds activity_maintenance_records, a form made of text views, two edit fields, three arrow
 * images, a save Button and an included title bar, all looked up once and exposed as typed fields.
 * Slot numbers from the static block drive mapBindings, the constructor casts each slot to its
 * field, and every static factory ends in that constructor. The layout declares no variables, so
 * mDirtyFlags tracks only title bar changes (0x1) and a full invalidate (0x2). When a rebind runs,
 * executeBindings clears those flags and forwards the work to the title bar binding.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityMaintenanceRecordsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    
    static {
        // Twelve slots: 0 is the root, 1 the title bar include, and 2 to 11 the id-mapped views
        // below; the constructor's mapBindings call uses the same 12.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // The include sits under the root (slot 0) and its binding is stored in slot 1.
        includedLayouts.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {R.layout.titlebar_back});
        viewIdMap = new SparseIntArray();
        // Each entry maps a view id to a slot: tv_gongli goes to 7, for example, and is read back
        // as gongliEdit.
        viewIdMap.put(R.id.tv_cpnum, 2);
        viewIdMap.put(R.id.iv_arrow1, 3);
        viewIdMap.put(R.id.tv_pinpai, 4);
        viewIdMap.put(R.id.iv_arrow2, 5);
        viewIdMap.put(R.id.tv_baoyang_time, 6);
        viewIdMap.put(R.id.tv_gongli, 7);
        viewIdMap.put(R.id.tv_money, 8);
        viewIdMap.put(R.id.iv_arrow3, 9);
        viewIdMap.put(R.id.tv_xiangmu, 10);
        viewIdMap.put(R.id.button_save, 11);
    }
    
    /**
     * Bit 0x1 means the title bar changed and 0x2 means a full invalidate; the initial -1 sets
     * every bit until the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView baoyangTimeText;
    @NonNull
    public final TextView cpNumText;
    @NonNull
    public final AppCompatEditText gongliEdit;
    @NonNull
    public final AppCompatEditText moneyEdit;
    @NonNull
    public final AppCompatTextView pinpaiText;
    @NonNull
    public final AppCompatTextView xiangmuText;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final ImageView arrow1;
    @NonNull
    public final ImageView arrow2;
    @NonNull
    public final ImageView arrow3;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    
    public ActivityMaintenanceRecordsBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One observed local field: the title bar binding, as local id 0.
        super(bindingComponent, root, 1);
        // The array is indexed by the slot numbers above; the casts below depend only on the
        // index, not on the order they appear in.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12,
                includedLayouts, viewIdMap);
        // Each cast must match the type of the view in the layout; if a type differs, a
        // ClassCastException is thrown here at bind time.
        this.saveButton = (Button) bindings[11];
        this.arrow1 = (ImageView) bindings[3];
        this.arrow2 = (ImageView) bindings[5];
        this.arrow3 = (ImageView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker tag that mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Makes the title bar a child binding, so its change notifications arrive in onFieldChange
        // as local id 0.
        setContainedBinding(this.titlebarBack);
        this.baoyangTimeText = (AppCompatTextView) bindings[6];
        this.cpNumText = (TextView) bindings[2];
        this.gongliEdit = (AppCompatEditText) bindings[7];
        this.moneyEdit = (AppCompatEditText) bindings[8];
        this.pinpaiText = (AppCompatTextView) bindings[4];
        this.xiangmuText = (AppCompatTextView) bindings[10];
        // Attaches this binding to the root view, so DataBindingUtil.getBinding can look it up
        // again.
        setRootTag(root);
        // Runs after every field is assigned, because invalidateAll dereferences titlebarBack; it
        // also schedules the first binding pass.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, because 0x2 alone already marks everything as stale.
            mDirtyFlags = 0x2L;
        }
        // Marks the include stale too, so both refresh in the next pass.
        titlebarBack.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding still has any flag set; for example, a title bar change
            // leaves 0x1 here until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no local flags set, unfinished work in the child still counts as pending.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // After the base class stores the owner, it is passed down so the include uses the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the title bar, is observed; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0: {
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
            }
        }
        return false;
    }
    
    private boolean onTitlebarBackChanged(TitlebarBackBinding titlebarBack, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole child object; it sets bit 0x1 and
            // returns true to request a rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Taking the flags and clearing them inside one lock means a change that arrives
            // mid-pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions live in this layout, so the pass only flushes the title bar's bindings.
        executeBindingsOn(titlebarBack);
    }
    
    @NonNull
    public static ActivityMaintenanceRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMaintenanceRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; the binding class is
        // chosen from the layout id.
        return (ActivityMaintenanceRecordsBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_maintenance_records, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityMaintenanceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMaintenanceRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_maintenance_records, null, false),
                bindingComponent);
    }
    
    @NonNull
    public static ActivityMaintenanceRecordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityMaintenanceRecordsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's variant-0 marker tag; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_maintenance_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMaintenanceRecordsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
    
}
