/*
 * Binds the views of the activity_baoxian_sousuo layout: an EditText, a TagFlowLayout, a
 * RecyclerView and the LinearLayout and text views around them. There are no includes and nothing
 * is observed. The constructor maps 8 slots in one pass, fills the final fields from them and
 * requests a first rebind. dirtyFlags is set by invalidateAll and cleared by executeBindings, both
 * under synchronized (this), and no binding expression consumes it.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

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
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Has no includes, no variables and no observed fields, so its rebind pass only resets the dirty
 * flags.
 */
public class ActivityBaoxianSousuoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final EditText etSousuo;
    @NonNull
    public final TagFlowLayout flowLayout;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final LinearLayout llLishi;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerViewLishi;
    @NonNull
    public final AppCompatTextView tvQingchu;
    @NonNull
    public final AppCompatTextView tvQuxiao;
    /**
     * Bit 0x1 is the full-rebind bit. It starts at -1 and is reset to 0 by executeBindings.
     */
    private long dirtyFlags;

    public ActivityBaoxianSousuoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observer slots are reserved, since nothing is watched.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Returns 8 slots; each must hold the view type its cast below expects.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityBaoxianSousuoBinding.includedLayouts, ActivityBaoxianSousuoBinding.viewIds);
        this.etSousuo = (EditText) mapBindings[1];
        this.flowLayout = (TagFlowLayout) mapBindings[4];
        this.llHot = (LinearLayout) mapBindings[3];
        this.llLishi = (LinearLayout) mapBindings[5];
        // The root's layout tag is cleared once it has been used, so the same view cannot pass
        // bind a second time.
        this.rootLayout = (LinearLayout) mapBindings[0];
        (this.rootLayout).setTag(null);
        this.recyclerViewLishi = (RecyclerView) mapBindings[7];
        this.tvQingchu = (AppCompatTextView) mapBindings[6];
        this.tvQuxiao = (AppCompatTextView) mapBindings[2];
        // Records this binding on the root view for later lookup.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityBaoxianSousuoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSousuoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only lends layout params.
        return (ActivityBaoxianSousuoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_sousuo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianSousuoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSousuoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_baoxian_sousuo, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianSousuoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSousuoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound and so holding a null tag, makes this
        // throw RuntimeException.
        if ("layout/activity_baoxian_sousuo_0".equals(view.getTag())) {
            return new ActivityBaoxianSousuoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Unlike the bindings with includes, full invalidation here is bit 1, since there is
            // no child bit to leave room for.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // There is no nested binding to ask, so only the local flags count.
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Reads and clears the flags in one locked step; nothing else happens in the pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Always false, since no field is registered for observation.
        return false;
    }

    static {
        // No include is declared, so mapBindings gets null here.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        ActivityBaoxianSousuoBinding.viewIds.put(R.id.et_sousuo, 1);
        ActivityBaoxianSousuoBinding.viewIds.put(R.id.tv_quxiao, 2);
        ActivityBaoxianSousuoBinding.viewIds.put(R.id.ll_hot, 3);
        ActivityBaoxianSousuoBinding.viewIds.put(R.id.flow_layout, 4);
        ActivityBaoxianSousuoBinding.viewIds.put(R.id.ll_lishi, 5);
        ActivityBaoxianSousuoBinding.viewIds.put(R.id.tv_qingchu, 6);
        ActivityBaoxianSousuoBinding.viewIds.put(R.id.recycler_view_lishi, 7);
    }
}
