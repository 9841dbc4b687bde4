/*
 * Binds the search-result layout. The constructor maps the inflated tree into five slots: root,
 * included title bar, refresh layout, empty-message text and list. It exposes those views as final
 * fields. Every inflate and bind path ends in that constructor, which clears the root's layout
 * tag, attaches this binding to the root and marks everything dirty. mDirtyFlags is the only state
 * of its own and is read and written under this instance's lock. Invalidation, pending checks,
 * lifecycle owner and the execute pass are all forwarded to the included title-bar binding, since
 * this layout holds no binding expressions of its own.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySearchResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView textNoMsg;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    private final LinearLayout mRootLayout;
    /**
     * Starts with every bit set, so the first executeBindings runs. Bit 0 (1L) marks a title-bar
     * change and bit 1 (2L) a full invalidate.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout, slot 1 the include, and slots 2 to 4 the views in
        // VIEWS_WITH_IDS. The size must equal the count given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 holds one include, tagged titlebar_back, whose binding is stored at index 1.
        INCLUDES.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.refresh_layout, 2);
        VIEWS_WITH_IDS.put(R.id.text_no_msg, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
    }

    public ActivitySearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable local field, id 0, which onFieldChange maps to the
        // included title bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind matched, so after construction a second bind on this view
        // throws.
        this.mRootLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.textNoMsg = (TextView) bindings[3];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        setContainedBinding(this.titlebarBack);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchResultBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied, then hands
        // the view straight to bind.
        return bind(inflater.inflate(R.layout.activity_search_result, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted. A view from another layout, or
        // one already bound, throws, e.g. "view tag isn't correct on view:null".
        if ("layout/activity_search_result_0".equals(view.getTag())) {
            return new ActivitySearchResultBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the flags; any nonzero value keeps hasPendingBindings
            // true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        // Cascades so the included title bar is rebound in the same pass.
        this.titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when this binding is clean but the included one is not.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // fieldId 0 is the whole-object change id; any narrower property change returns false and
        // schedules no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Read and clear under the lock, so a flag set by another thread after this point
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work; this pass does nothing else.
        executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
