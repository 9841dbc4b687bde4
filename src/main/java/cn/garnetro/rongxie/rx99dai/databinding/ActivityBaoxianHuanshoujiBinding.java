/*
 * Gives typed access to the activity_baoxian_huanshouji layout: a root LinearLayout, an included
 * titlebar_back binding, two AppCompatEditText fields, an AppCompatTextView and an
 * AppCompatButton. The factories either inflate the layout or check a given view's tag, then call
 * the constructor. The constructor maps 6 slots via mapBindings and the static tables and marks
 * everything dirty. No variables are bound here. A dirty-bit long locked on the instance tracks
 * pending work, and executeBindings hands all rebinding to the included title bar binding.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityBaoxianHuanshoujiBinding extends ViewDataBinding {

    /**
     * Six slots: root 0, include 1, then etPhone, etYzm, tvYzm and btnTijiao in slots 2 to 5.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppCompatButton btnTijiao;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etYzm;

    /**
     * Private, so the root is reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Binding of the included title bar from slot 1, the only part that does any work at rebind
     * time.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    @NonNull
    public final AppCompatTextView tvYzm;
    /**
     * 0x1 means the title bar changed, and 0x2 means a full invalidate. The starting value -1L
     * counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any earlier bits in favour of 0x2.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the title bar is rebound too.
        titlebarBack.invalidateAll();
        // Asks for executeBindings to run later instead of running it here.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Queried after the lock is released. Pending work in either binding returns true.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the included binding, the one observed field. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarBackChanged(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true.
        switch (fieldId) {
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
        // Swap to zero under the lock, so a change arriving during the pass sets a bit again and
        // is seen as pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All binding work is delegated to the included layout.
        executeBindingsOn(titlebarBack);
    }

    public ActivityBaoxianHuanshoujiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, matching local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // For example, R.id.et_yzm is mapped to 3, so bindings[3] becomes etYzm.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnTijiao = (AppCompatButton) bindings[5];
        this.etPhone = (AppCompatEditText) bindings[2];
        this.etYzm = (AppCompatEditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's plain tag, which bind compared before construction.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.titlebarBack);
        this.tvYzm = (AppCompatTextView) bindings[4];
        setRootTag(root);
        // Flags become 0x2 and a first rebind is requested.
        invalidateAll();
    }
    static {
        // Slot 0 contains the titlebar_back include, bound into slot 1 from
        // R.layout.titlebar_back.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // Each resource id maps to the slot its view is cast from in the constructor.
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.et_yzm, 3);
        sViewsWithIds.put(R.id.tv_yzm, 4);
        sViewsWithIds.put(R.id.btn_tijiao, 5);
    }
    
    @NonNull
    public static ActivityBaoxianHuanshoujiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianHuanshoujiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root, attaching it only when attachToRoot is true.
        return (ActivityBaoxianHuanshoujiBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_huanshouji, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianHuanshoujiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianHuanshoujiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so no parent layout params are applied before the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_baoxian_huanshouji, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianHuanshoujiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianHuanshoujiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_baoxian_huanshouji, including one with a null tag,
        // throws here.
        if (!"layout/activity_baoxian_huanshouji_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaoxianHuanshoujiBinding(bindingComponent, view);
    }
}
