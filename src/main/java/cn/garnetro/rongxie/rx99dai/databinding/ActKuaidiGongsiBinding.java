/*
 * Links the act_kuaidi_gongsi layout to typed fields: the constructor has mapBindings walk the
 * inflated tree once and fill a six-slot array, using tags and the id-to-slot table built in the
 * static block. It then casts each slot into a public field and adopts the two included bindings,
 * the title bar and the progress wheel, as children. Every static inflate and bind helper ends in
 * that constructor after the root's tag is checked. One long of dirty bits, guarded by this
 * object's lock, records changes; executeBindings clears it and flushes both children, and sets no
 * view values of its own.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.indexbar.QuickIndexBarExpress;

public class ActKuaidiGongsiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final QuickIndexBarExpress quickIndexBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView currentIndexText;
    @Nullable
    public final LayoutProgressWheelBinding layoutProgressWheel;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout root;

    static {
        // Six slots in all: 0 is the root, 1 and 2 are the included layouts placed under the root
        // view, and 3 to 5 are plain views found by id. The count must match the 6 passed to
        // mapBindings in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"titlebar_back", "layout_progress_wheel"}, new int[]{1, 2},
                new int[]{R.layout.titlebar_back, R.layout.layout_progress_wheel});
        // Maps a view id to the array slot the constructor reads it from; for example,
        // R.id.qib_letter lands in slot 4 and becomes quickIndexBar.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 3);
        viewIds.put(R.id.qib_letter, 4);
        viewIds.put(R.id.tv_current_indeax, 5);
    }

    public ActKuaidiGongsiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of locally observed objects, one per included binding; onFieldChange
        // receives them as localFieldId 0 for the title bar and 1 for the progress wheel.
        super(bindingComponent, root, 2);
        // All bits are set so the binding counts as dirty from the start; invalidateAll at the end
        // replaces this with its own flag.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.root = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind matched, now that mapBindings has used it.
        this.root.setTag(null);
        this.quickIndexBar = (QuickIndexBarExpress) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.currentIndexText = (AppCompatTextView) bindings[5];
        this.layoutProgressWheel = (LayoutProgressWheelBinding) bindings[2];
        // Makes this binding the parent of the included one, so the child is flushed through
        // executeBindingsOn below.
        setContainedBinding(this.layoutProgressWheel);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        // Starting fully dirty makes the first executeBindings pass also run both included
        // layouts.
        invalidateAll();
    }

    @NonNull
    public static ActKuaidiGongsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiGongsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class from the layout id, so this cast holds only
        // while that id maps to this class.
        return (ActKuaidiGongsiBinding) DataBindingUtil.inflate(inflater, R.layout.act_kuaidi_gongsi, root, attachToRoot, component);
    }

    @NonNull
    public static ActKuaidiGongsiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiGongsiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root's layout_* attributes give it no LayoutParams until
        // it is added to a container; bind then runs the tag check.
        return bind(inflater.inflate(R.layout.act_kuaidi_gongsi, null, false), component);
    }

    @NonNull
    public static ActKuaidiGongsiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiGongsiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, ends in the
        // exception below, with that tag or null in its message.
        if ("layout/act_kuaidi_gongsi_0".equals(view.getTag())) {
            return new ActKuaidiGongsiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, kept apart from bits 1 and 2, which the per-child change
            // callbacks set.
            dirtyFlags = 4;
        }
        // Each child keeps its own dirty state, so both are invalidated before the rebind is
        // scheduled.
        titlebarBack.invalidateAll();
        layoutProgressWheel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; the children are asked only after it is released,
            // and pending work in any one of them makes the answer true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers inside the included layouts follow the same lifecycle as this
        // binding.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
        layoutProgressWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the order passed to super: 0 is titlebarBack, 1 is layoutProgressWheel, and
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
            case 1:
                return onChangeLayoutProgressWheel((LayoutProgressWheelBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only field id 0 sets the bit and returns true; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutProgressWheel(LayoutProgressWheelBinding LayoutProgressWheel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs each child's pending bindings in place; the title bar is flushed before the
        // progress wheel.
        executeBindingsOn(titlebarBack);
        executeBindingsOn(layoutProgressWheel);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
