/*
 * Binds the act_qiche_guzhi layout to typed fields: two tagged LinearLayouts, nine views found by
 * id, and one included title bar, all taken from a twelve-slot array that mapBindings fills once
 * in the constructor. The static inflate and bind helpers all arrive at the constructor after the
 * root tag passes bind's check. A long of dirty bits under this object's lock tracks state: bit 1
 * is set when the title bar reports a change, bit 2 by invalidateAll. executeBindings clears the
 * flags and only flushes the title bar; this layout sets no view values of its own.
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
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActQicheGuzhiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final AppCompatButton evaluateButton;
    @NonNull
    public final AppCompatEditText mileageInput;
    @NonNull
    public final ImageView arrowIconOne;
    @NonNull
    public final ImageView arrowIconTwo;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView mileageLabel;
    @NonNull
    public final AppCompatTextView historyLabel;
    @NonNull
    public final AppCompatTextView brandLabel;
    @NonNull
    public final AppCompatTextView timeLabel;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    private final LinearLayout bottomLayout;

    static {
        // Twelve slots: 0 is the root and 1 a second tagged LinearLayout, 2 is the included title
        // bar under the root view, and 3 to 11 come from the id table. Any change must keep the 12
        // in mapBindings matching.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{2},
                new int[]{R.layout.titlebar_back});
        // Each id names the slot the constructor casts; for example, R.id.et_gongli is slot 8 and
        // becomes the AppCompatEditText field mileageInput.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_arrow1, 3);
        viewIds.put(R.id.tv_pinpai, 4);
        viewIds.put(R.id.iv_arrow2, 5);
        viewIds.put(R.id.tv_shijian, 6);
        viewIds.put(R.id.tv_gongli, 7);
        viewIds.put(R.id.et_gongli, 8);
        viewIds.put(R.id.btn_guzhi, 9);
        viewIds.put(R.id.tv_lishi, 10);
        viewIds.put(R.id.recyclerView, 11);
    }

    public ActQicheGuzhiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object, the title bar, which arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll, at the end, replaces them with the full-refresh bit.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        this.evaluateButton = (AppCompatButton) bindings[9];
        this.mileageInput = (AppCompatEditText) bindings[8];
        this.arrowIconOne = (ImageView) bindings[3];
        this.arrowIconTwo = (ImageView) bindings[5];
        this.topLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root; its layout tag, already used by bind, is cleared.
        this.topLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        // Slot 1 was located through its own binding tag rather than by id, and that tag is
        // cleared too.
        this.bottomLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.mileageLabel = (AppCompatTextView) bindings[7];
        this.historyLabel = (AppCompatTextView) bindings[10];
        this.brandLabel = (AppCompatTextView) bindings[4];
        this.timeLabel = (AppCompatTextView) bindings[6];
        this.titlebarBack = (TitlebarBackBinding) bindings[2];
        // Registers the title bar as a child so executeBindings can flush it.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Leaves every flag dirty, so the first pass also runs the title bar.
        invalidateAll();
    }

    @NonNull
    public static ActQicheGuzhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQicheGuzhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil chooses the class from R.layout.act_qiche_guzhi, and this cast relies on
        // that choice.
        return (ActQicheGuzhiBinding) DataBindingUtil.inflate(inflater, R.layout.act_qiche_guzhi, root, attachToRoot, component);
    }

    @NonNull
    public static ActQicheGuzhiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQicheGuzhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root's layout_* attributes yield no LayoutParams until it
        // joins a container; bind does the tag check.
        return bind(inflater.inflate(R.layout.act_qiche_guzhi, null, false), component);
    }

    @NonNull
    public static ActQicheGuzhiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQicheGuzhiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, gets a RuntimeException that prints the
        // tag it carried.
        if ("layout/act_qiche_guzhi_0".equals(view.getTag())) {
            return new ActQicheGuzhiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit; title-bar changes use bit 1.
            dirtyFlags = 2;
        }
        // The included title bar holds its own flags, so it is invalidated here as well.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock, then the title bar outside it; pending work in either gives
            // true.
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
        // Passes the owner to the title bar so its observers follow the same lifecycle.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the title bar, id 0, is observed; other ids give false.
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Field id 0 sets bit 1 and returns true; other field ids return false with the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step lets a change during the pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings; nothing in this layout is set directly.
        executeBindingsOn(titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
