/*
 * Binds the act_gongju_link layout to typed fields: a FrameLayout, a LineBridgeWebView, an image
 * view, a button and the LinearLayout root, which is public in this class. The included
 * titlebar_back layout becomes a contained child binding. Calls for invalidation, pending checks,
 * the lifecycle owner and execution all pass down to that child. No view receives a value from a
 * variable; the class only tracks whether a rebind is due. Instances are obtained through the
 * static inflate or bind methods.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.LineBridgeWebView;

public class ActGongjuLinkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Sparse map from view id to slot index; a view whose id is not listed here and that is not an
     * include gets no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btnHuoquBaogao;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final AppCompatImageView ivGameBg;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final LineBridgeWebView webView;
    /**
     * Every access below happens inside synchronized (this), so flag updates and the reset in
     * executeBindings never interleave.
     */
    private long mDirtyFlags;

    static {
        // Six slots: the root, the title bar include, then slots 2 to 5 for the four mapped ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.iv_game_bg, 4);
        sViewsWithIds.put(R.id.btn_huoqu_baogao, 5);
    }

    public ActGongjuLinkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field, id 0, which onFieldChange maps to the
        // included title bar.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll at the end of the constructor narrows the value
        // to 2.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnHuoquBaogao = (AppCompatButton) bindings[5];
        this.flContent = (FrameLayout) bindings[2];
        this.ivGameBg = (AppCompatImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's tag, which held the layout marker that bind checks.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        this.webView = (LineBridgeWebView) bindings[3];
        // Stores this binding on the root view so it can later be found from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidates the child as well, so the title bar is rebound along with this layout.
        this.titlebarBack.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar observes with the same owner as this binding.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Casts the observed object to the title bar binding registered as local field 0.
                return this.onTitlebarChanged((TitlebarBackBinding) object, fieldId);
        }

        return false;
    }

    private boolean onTitlebarChanged(TitlebarBackBinding Titlebar, int fieldId) {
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

        // All remaining work belongs to the child: executeBindingsOn runs the title bar's pending
        // bindings.
        this.executeBindingsOn(this.titlebarBack);
    }

    @NonNull
    public static ActGongjuLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActGongjuLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActGongjuLinkBinding) DataBindingUtil.inflate(inflater, R.layout.act_gongju_link, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActGongjuLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActGongjuLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_gongju_link, null, false), bindingComponent);
    }

    @NonNull
    public static ActGongjuLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActGongjuLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag string names this layout's root; a view from another layout, or one with no tag,
        // throws a RuntimeException here.
        if (!"layout/act_gongju_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActGongjuLinkBinding(bindingComponent, view);
        }
    }
}
