/*
 * Holds typed references to the views of the activity_gong_ju_user_list layout: a refresh
 * container, a RecyclerView and an included title bar. Construction goes through mapBindings with
 * four slots. The title bar is the one child, and invalidation, pending checks, lifecycle owner
 * and executeBindings are forwarded to it. Unlike a binding with no observed fields, this one
 * reserves a local field id for the title bar. A change reported on it sets a dirty bit through
 * onFieldChange and onTitlebarBackChange. mDirtyFlags is accessed only under the instance lock.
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

import cn.garnetro.rongxie.rx99dai.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityGongJuUserListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvUserList;
    @Nullable
    public final TitlebarBackBinding titlebarBack;

    /**
     * All bits set at start. invalidateAll then replaces them with 0x2, and a title bar change ORs
     * in 0x1, so each cause has its own bit; both together give 0x3.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 the included title bar, 2 and 3 the views found by id
        // below.
        sIncludes = new IncludedLayouts(4);
        // The titlebar_back include inside the root lands in slot 1 and is inflated from
        // R.layout.titlebar_back.
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1},
                new int[] {R.layout.titlebar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.rv_user_list, 3);
    }

    public ActivityGongJuUserListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one local field id, number 0, which the switch in
        // onFieldChange matches.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings identify the root, leaving it unused.
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.rvUserList = (RecyclerView) bindings[3];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Links the title bar as a child so lifecycle and rebinds reach it.
        setContainedBinding(this.titlebarBack);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending 0x1 from a title bar change is folded
                // into this full invalidation.
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held only by the child, even when this binding's own flags are
        // zero.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 is registered, so any other id falls through to false and no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 is tracked only for the title bar.
                return onTitlebarBackChange((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitlebarBackChange(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's id for a change of the whole object; any narrower field
            // id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together keeps a change made between the two steps from being
        // dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run as part of this pass.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityGongJuUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongJuUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityGongJuUserListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_gong_ju_user_list,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGongJuUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongJuUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_gong_ju_user_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGongJuUserListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGongJuUserListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_gong_ju_user_list carries this tag. Binding any other view
        // throws before the constructor can mis-cast its slots.
        if (!"layout/activity_gong_ju_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGongJuUserListBinding(bindingComponent, view);
    }
}
