/*
 * Gives typed access to the views of the activity_other_assets_detail layout: a text view, three
 * edit texts, a save button and an included title bar under a LinearLayout root. The static
 * inflate and bind calls end in the constructor, which fills a 7-entry slot array through
 * mapBindings and links the nested title bar binding to this one. The rebind cycle applies no
 * values of its own. invalidateAll or a title bar property change sets bits in dirtyFlags and
 * schedules a pass, and executeBindings clears them and runs the title bar's bindings. All access
 * to dirtyFlags is under the instance lock.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityOtherAssetsDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at 0, the titlebar_back include at 1, and the five id-mapped views
        // at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {R.layout.titlebar_back});
        // The same slot numbers are read back in the constructor. For example, button_save is 6,
        // cast to buttonSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_assets_name, 2);
        sViewsWithIds.put(R.id.et_assets_money, 3);
        sViewsWithIds.put(R.id.et_assets_num, 4);
        sViewsWithIds.put(R.id.et_bc, 5);
        sViewsWithIds.put(R.id.button_save, 6);
    }

    @NonNull
    public final Button buttonSave;
    @NonNull
    public final EditText etAssetsMoney;
    @NonNull
    public final EditText etAssetsNum;
    @NonNull
    public final EditText etBc;
    /**
     * Slot 1. Annotated nullable, yet used without a check in invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final TextView tvAssetsName;
    /**
     * Private, so callers use getRoot() for the root view.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 is a title bar change and 0x2 a full invalidation. The initial -1 marks the new
     * binding pending.
     */
    private long dirtyFlags = -1L;

    public ActivityOtherAssetsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, the title bar.
        super(bindingComponent, root, 1);
        // A missing view leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Assigned in name order, not slot order. For example, buttonSave reads slot 6 before
        // etAssetsMoney reads slot 3.
        this.buttonSave = ((Button) bindings[6]);
        this.etAssetsMoney = ((EditText) bindings[3]);
        this.etAssetsNum = ((EditText) bindings[4]);
        this.etBc = ((EditText) bindings[5]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clearing the marker tag makes a second bind on this root throw.
        this.rootLayout.setTag(null);
        this.titlebarBack = ((TitlebarBackBinding) bindings[1]);
        // Links the title bar to this binding so its rebind requests are routed here.
        setContainedBinding(this.titlebarBack);
        this.tvAssetsName = ((TextView) bindings[2]);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags. Only 0x2 remains, and a pending 0x1 is dropped because the
                // full pass covers it.
                dirtyFlags = 0x2L;
        }
        // Gives the title bar pending work so executeBindingsOn runs its pass.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits come first. If none are set, the title bar's pending state decides.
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
        // The nested binding gets the same lifecycle owner as this one.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Property id 0 sets 0x1 and returns true, which asks the caller for a rebind. Other ids
        // are ignored.
        switch (fieldId) {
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
            // Reads and clears the flags together, so a change during the nested pass sets a fresh
            // bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The whole pass is running the title bar's pending bindings.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityOtherAssetsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherAssetsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The optional parent gives layout params. Attachment follows attachToRoot.
        return (ActivityOtherAssetsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_other_assets_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtherAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherAssetsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked and bound by bind.
        return bind(inflater.inflate(R.layout.activity_other_assets_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOtherAssetsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtherAssetsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null, foreign or already cleared tag throws a RuntimeException that includes the tag
        // found.
        if (!"layout/activity_other_assets_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOtherAssetsDetailBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is reported as set and the value is discarded.
        return true;
    }
}
