/*
 * Binds the act_xuanze_pinpai layout. It exposes a recycler, a QuickIndexBar, a current-index text
 * view, and two included bindings: a title bar and a progress wheel. The factories check the root
 * tag and construct the binding. The constructor maps the views by slot, adopts both includes and
 * calls invalidateAll so a first pass is queued. mDirtyFlags holds bits for each include and for
 * invalidate-all. The lifecycle methods forward every call to the title bar and then to the
 * progress wheel, so the three bindings stay in step.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.indexbar.QuickIndexBar;

public class ActXuanzePinpaiBinding extends ViewDataBinding {
    /**
     * Has 7 entries, equal to the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resolves three views by id: the recycler to slot 4, the index bar to slot 5, and the
     * current-index text to slot 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title bar is included directly in the root (slot 0), and its binding goes into slot
        // 2.
        sIncludes.setIncludes(0, new String[] { "titlebar_back" }, new int[] { 2 }, new int[] { R.layout.titlebar_back });
        // The progress wheel is included inside the view in slot 1 (relativeRoot) and stored in
        // slot 3.
        sIncludes.setIncludes(1, new String[] { "layout_progress_wheel" }, new int[] { 3 }, new int[] { R.layout.layout_progress_wheel });
        (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 4);
        ActXuanzePinpaiBinding.sViewsWithIds.put(R.id.qib_letter, 5);
        ActXuanzePinpaiBinding.sViewsWithIds.put(R.id.tv_current_indeax, 6);
    }
    
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout relativeRoot;
    @Nullable
    public final LayoutProgressWheelBinding progressWheel;
    @NonNull
    public final QuickIndexBar letterIndexBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView currentIndexText;
    @Nullable
    public final TitlebarBackBinding titleBar;
    /**
     * Bit 0x1 marks a title bar change, 0x2 a progress wheel change, and 0x4 invalidate-all. It is
     * -1 until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags;
    
    public ActXuanzePinpaiBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two local field ids are reserved, matching onFieldChange cases 0 (title bar) and 1
        // (progress wheel).
        super(dataBindingComponent, view, 2);
        this.mDirtyFlags = -1L;
        // Slots: 0 root, 1 relativeRoot, 2 title bar, 3 progress wheel, 4 recycler, 5 index bar, 6
        // current-index text. The tags on slots 0 and 1 are cleared afterwards.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 7, ActXuanzePinpaiBinding.sIncludes, ActXuanzePinpaiBinding.sViewsWithIds);
        (this.rootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.relativeRoot = (RelativeLayout)bindings[1]).setTag((Object)null);
        this.progressWheel = (LayoutProgressWheelBinding)bindings[3];
        // Makes this binding the container of the progress wheel include.
        this.setContainedBinding((ViewDataBinding)this.progressWheel);
        this.letterIndexBar = (QuickIndexBar)bindings[5];
        this.recyclerView = (RecyclerView)bindings[4];
        this.currentIndexText = (AppCompatTextView)bindings[6];
        this.titleBar = (TitlebarBackBinding)bindings[2];
        // Makes this binding the container of the title bar include as well.
        this.setContainedBinding((ViewDataBinding)this.titleBar);
        // Attaches this binding to the root view so it can be looked up from it.
        this.setRootTag(view);
        // Must stay after the include fields are assigned, because it calls into both of them.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the invalidate-all bit, discarding any narrower include
            // bits.
            this.mDirtyFlags = 4L;
        }
        // Invalidates the includes first, then requestRebind schedules this binding's pass.
        this.titleBar.invalidateAll();
        this.progressWheel.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true as soon as one source has pending work: this binding's flags first,
            // then the title bar, then the progress wheel.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.progressWheel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to each include so they all observe under the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.progressWheel.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId selects the include that reported the change; ids other than 0 and 1 return
        // false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onTitleBarChange((TitlebarBackBinding)object, fieldId);
            }
            case 1: {
                return this.onProgressWheelChange((LayoutProgressWheelBinding)object, fieldId);
            }
        }
    }
    
    private boolean onTitleBarChange(final TitlebarBackBinding titlebarBackBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Field id 0 (a change to the whole include) sets bit 0x1. True asks the base class to
            // rebind; other ids return false.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    private boolean onProgressWheelChange(final LayoutProgressWheelBinding layoutProgressWheelBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Field id 0 sets bit 0x2. Both includes changing gives 0x3, and a later invalidateAll
            // resets the flags to 4.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock so concurrent reports after this point mark a new
            // pass.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The pass runs only the includes' pending bindings, in a fixed order.
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.progressWheel);
    }
    
    @NonNull
    public static ActXuanzePinpaiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Delegates using the default component.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActXuanzePinpaiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates under the parent, attaching only if attachToRoot is true.
        return (ActXuanzePinpaiBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_xuanze_pinpai, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static ActXuanzePinpaiBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActXuanzePinpaiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attaches nothing, then binds through the tag-checked bind.
        return bind(layoutInflater.inflate(R.layout.act_xuanze_pinpai, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActXuanzePinpaiBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActXuanzePinpaiBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects a root that does not carry this layout's tag, including a null tag, with a
        // RuntimeException.
        if (!"layout/act_xuanze_pinpai_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActXuanzePinpaiBinding(dataBindingComponent, view);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Always returns true and keeps nothing; no variable id is acted on.
        return true;
    }
}
