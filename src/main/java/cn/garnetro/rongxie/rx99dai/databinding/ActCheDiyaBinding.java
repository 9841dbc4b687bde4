/*
 * Gives final, typed references to the views of the act_che_diya layout and ties in the included
 * titlebar_back layout as a child binding. The constructor resolves every view once through
 * mapBindings, using the slot tables built in the static block. After that the class only keeps
 * dirty flags and passes invalidation, pending checks, the lifecycle owner and execution on to the
 * title bar binding. Instances come from the static inflate and bind methods, and bind rejects a
 * root that lacks the expected layout tag.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActCheDiyaBinding extends ViewDataBinding {
    /**
     * Records one include: the root in slot 0 holds the titlebar_back layout, and that layout's
     * binding is stored in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnMaiche;
    @NonNull
    public final AppCompatImageView ivIcon;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final AppCompatTextView tvDiyaJiage;
    @NonNull
    public final AppCompatTextView tvNianfen;
    @NonNull
    public final AppCompatTextView tvPinpai;
    /**
     * Bit value 1 means the title bar reported a change and value 2 comes from invalidateAll; zero
     * means this binding itself has no bind pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Seven slots: 0 is the root, 1 is the title bar, and 2 to 6 are the ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.tv_pinpai, 3);
        sViewsWithIds.put(R.id.tv_nianfen, 4);
        sViewsWithIds.put(R.id.tv_diya_jiage, 5);
        sViewsWithIds.put(R.id.btn_maiche, 6);
    }

    public ActCheDiyaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills the slots; for example bindings[3] is the view with
        // id tv_pinpai, per the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnMaiche = (AppCompatButton) bindings[6];
        this.ivIcon = (AppCompatImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDiyaJiage = (AppCompatTextView) bindings[5];
        this.tvNianfen = (AppCompatTextView) bindings[4];
        this.tvPinpai = (AppCompatTextView) bindings[3];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Registers the title bar as a child so its pending work runs together with this binding.
        setContainedBinding(this.titlebarBack);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending title bar bit is replaced and flags 1 become
            // 2. Both values are nonzero, so hasPendingBindings still reports true.
            this.mDirtyFlags = 2L;
        }

        this.titlebarBack.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the child alone is enough to report true.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so every id is answered with true and the value is not
        // kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitlebarChanged((TitlebarBackBinding) object, fieldId);
        }

        return false;
    }

    private boolean onTitlebarChanged(TitlebarBackBinding Titlebar, int fieldId) {
        // Only field id 0 of the child marks this binding dirty: flags 0 become 1 and flags 2
        // become 3. Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing under one lock means a change that arrives afterwards sets a
            // new bit instead of being lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titlebarBack);
    }

    @NonNull
    public static ActCheDiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCheDiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCheDiyaBinding) DataBindingUtil.inflate(inflater, R.layout.act_che_diya, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCheDiyaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCheDiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the layout tag is checked on
        // this path too.
        return bind(inflater.inflate(R.layout.act_che_diya, null, false), bindingComponent);
    }

    @NonNull
    public static ActCheDiyaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCheDiyaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other view fails this check, including one whose tag is null, and the constructor is
        // never reached.
        if (!"layout/act_che_diya_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActCheDiyaBinding(bindingComponent, view);
        }
    }
}
