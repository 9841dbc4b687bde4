/*
 * Binds the activity_tips_gong_ju layout, which puts the included titlebar_back layout and the
 * wv_tips X5CoreWebView under a LinearLayout root and exposes both as public fields. The inflate
 * and bind paths all reach the constructor, which maps the tree once into an array and assigns
 * each field from a fixed index. The include is the single observed field, so invalidation,
 * pending checks, lifecycle owner changes and binding execution are passed on to it. mDirtyFlags
 * is the shared state: invalidateAll and onChangeTitlebarBack set it, hasPendingBindings reads it
 * and executeBindings clears it, each under synchronized(this).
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
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

public class ActivityTipsGongJuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final X5CoreWebView wvTips;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        // Three slots: the root at 0, the titlebar_back include at 1, and wv_tips at 2; the
        // include is declared on slot 0, its parent view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // R.id.wv_tips is mapped to slot 2, which the constructor casts to X5CoreWebView, so
        // changing this index means changing that cast too.
        sViewsWithIds.put(R.id.wv_tips, 2);
    }

    public ActivityTipsGongJuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the included titlebar binding, which
        // onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // One pass over root fills all three slots, so no findViewById calls are needed
        // afterwards.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.mRoot = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping, so bind can no longer match
        // this view.
        this.mRoot.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Makes this binding the container of the include, so the include's refresh is driven from
        // here.
        setContainedBinding(this.titlebarBack);
        this.wvTips = (X5CoreWebView) bindings[2];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Overrides the initial -1 with 2 and requests the first binding pass.
        invalidateAll();
    }

    @NonNull
    public static ActivityTipsGongJuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipsGongJuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil handle the optional attachment to root; the two-argument inflate
        // below always inflates without a parent and without attaching.
        return DataBindingUtil.<ActivityTipsGongJuBinding>inflate(inflater, R.layout.activity_tips_gong_ju, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTipsGongJuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipsGongJuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then checks the marker tag through bind.
        return bind(inflater.inflate(R.layout.activity_tips_gong_ju, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTipsGongJuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTipsGongJuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the "layout/activity_tips_gong_ju_0" tag passes; any other
        // view throws, including one already bound, whose tag the constructor cleared.
        if (!"layout/activity_tips_gong_ju_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTipsGongJuBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 stands for a full refresh; value 1 is reserved for changes reported by the
            // include.
            this.mDirtyFlags = 2;
        }
        // Invalidating the include here means one rebind request covers both bindings.
        this.titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is given the same lifecycle owner as this binding.
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the include reserved in the constructor; other ids fall through to
                // false, so no rebind is requested for them.
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Field id 0 sets bit value 1 and returns true so a rebind is scheduled; other field ids
        // leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset share the lock with invalidateAll, so an invalidation racing with
            // this pass is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // There are no expressions in this layout, so execution consists of running the include's
        // bindings.
        executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id while storing nothing, since no variable fields exist
        // here.
        return true;
    }
}
