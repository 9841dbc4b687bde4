/*
 * Gives typed access to the act_kuaidi_chaxun layout: an edit text, an image view, a button, two
 * text views, a RecyclerView and the LinearLayout root, plus the binding of the included
 * titlebar_back layout. The static block decides which view lands in which slot, and the
 * constructor casts each slot into its field once. From then on, the binding's own state is just a
 * dirty-flag word. Invalidation and pending checks combine this word with the child title bar, and
 * executeBindings clears the flags before running the child. The static inflate and bind methods
 * are the entry points.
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActKuaidiChaxunBinding extends ViewDataBinding {
    /**
     * The include table: slot 0 is the root that hosts titlebar_back, and slot 1 receives its
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnChaxun;
    @NonNull
    public final AppCompatEditText etKuaidi;
    @NonNull
    public final AppCompatImageView ivSaoyisao;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView tvKuaidi;
    @NonNull
    public final AppCompatTextView tvLishiChaxun;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    /**
     * Bit 1 is set by a title bar change and bit 2 by invalidateAll; executeBindings resets the
     * word to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Eight slots in total: the root, the include, and six mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_kuaidi, 2);
        sViewsWithIds.put(R.id.iv_saoyisao, 3);
        sViewsWithIds.put(R.id.tv_kuaidi, 4);
        sViewsWithIds.put(R.id.btn_chaxun, 5);
        sViewsWithIds.put(R.id.tv_lishi_chaxun, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public ActKuaidiChaxunBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // For example, bindings[2] is the edit text with id et_kuaidi and bindings[7] is the
        // RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnChaxun = (AppCompatButton) bindings[5];
        this.etKuaidi = (AppCompatEditText) bindings[2];
        this.ivSaoyisao = (AppCompatImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout marker string from the root view's tag.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.tvKuaidi = (AppCompatTextView) bindings[4];
        this.tvLishiChaxun = (AppCompatTextView) bindings[6];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value leaves hasPendingBindings true, so replacing a pending 1 with 2
            // still leaves a bind due.
            this.mDirtyFlags = 2L;
        }

        // The child is reset as well, so the title bar rebinds too.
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

        // Checked after the lock is released, so this binding's lock is not held while the child
        // is queried.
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
        // Ignores the value and answers true for any id, since there is nothing to store.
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
        // A child change with field id 0 ORs in bit 1: flags 0 become 1 and flags 2 become 3.
        // Returning true requests a rebind.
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
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Runs the included title bar's pending bindings as part of this pass.
        this.executeBindingsOn(this.titlebarBack);
    }

    @NonNull
    public static ActKuaidiChaxunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiChaxunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent may be null; with attachToRoot false, it only supplies layout params for the
        // root.
        return (ActKuaidiChaxunBinding) DataBindingUtil.inflate(inflater, R.layout.act_kuaidi_chaxun, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActKuaidiChaxunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiChaxunBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_kuaidi_chaxun, null, false), bindingComponent);
    }

    @NonNull
    public static ActKuaidiChaxunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActKuaidiChaxunBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from act_kuaidi_chaxun lacks this tag and makes bind throw.
        if (!"layout/act_kuaidi_chaxun_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActKuaidiChaxunBinding(bindingComponent, view);
        }
    }
}
