/*
 * Binds the fragment_account_model layout and coordinates three nested bindings from included
 * layouts: two LayoutAcountModelHeaderBinding instances and one LayoutProgressWheelBinding. The
 * static block tells mapBindings that container slot 2 (llBottom) hosts the header includes at
 * slots 3 and 4, and that slot 1 (rlTop) hosts the progress wheel at slot 5. viewIds places the
 * remaining plain views in slots 6 to 12. Invalidation, the pending check, the lifecycle owner and
 * execution are each forwarded to all three children, and a change reported by a child sets that
 * child's dirty bit here.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class FragmentAccountModelBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Bits 1, 2 and 4 track changes reported through local fields 0, 1 and 2, and bit 8 is this
     * binding's own invalidation; -1 keeps every bit pending until the constructor runs
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final AppCompatImageView ivBianji;
    @Nullable
    public final LayoutAcountModelHeaderBinding headerFirst;
    @Nullable
    public final LayoutAcountModelHeaderBinding headerSecond;
    @NonNull
    public final LinearLayout llBianji;
    @NonNull
    public final LinearLayout llTianjia;
    @NonNull
    private final LinearLayout llTop;
    @NonNull
    private final RelativeLayout rlTop;
    @NonNull
    private final LinearLayout llBottom;
    /**
     * Taken from slot 5, the include declared for rlTop.
     */
    @Nullable
    public final LayoutProgressWheelBinding progressWheel;
    @NonNull
    public final RecyclerView recyclerViewIncome;
    @NonNull
    public final RecyclerView recyclerViewExpense;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView tvBianji;

    public FragmentAccountModelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of local observable field ids, matching the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3);
        // 13 slots: 0 to 2 are the tagged container views, 3 to 5 are nested bindings that
        // mapBindings builds from includedLayouts, and 6 to 12 are the views listed in viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewIds);
        this.ivBianji = (AppCompatImageView)bindings[10];
        this.headerFirst = (LayoutAcountModelHeaderBinding)bindings[4];
        // Makes this binding the child's container, so a rebind that the child requests is routed
        // through this binding.
        setContainedBinding(this.headerFirst);

        this.headerSecond = (LayoutAcountModelHeaderBinding)bindings[3];
        setContainedBinding(this.headerSecond);

        this.llBianji = (LinearLayout)bindings[9];
        this.llTianjia = (LinearLayout)bindings[12];
        this.llTop = (LinearLayout)bindings[0];
        // The three containers carried tags only so mapBindings could find them; clearing the
        // root's tag also means bind cannot succeed twice on the same root.
        this.llTop.setTag(null);
        this.rlTop = (RelativeLayout)bindings[1];
        this.rlTop.setTag(null);
        this.llBottom = (LinearLayout)bindings[2];
        this.llBottom.setTag(null);
        this.progressWheel = (LayoutProgressWheelBinding)bindings[5];
        setContainedBinding(this.progressWheel);
        this.recyclerViewIncome = (RecyclerView)bindings[8];
        this.recyclerViewExpense = (RecyclerView)bindings[7];
        this.scrollView = (NestedScrollView)bindings[6];
        this.tvBianji = (AppCompatTextView)bindings[11];

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 8, this binding's own state, because the children's bits are set
            // through onFieldChange.
            this.dirtyFlags = 8;
        }

        // The children are invalidated too, so a full rebind refreshes the included layouts as
        // well as this one.
        this.headerSecond.invalidateAll();
        this.headerFirst.invalidateAll();
        this.progressWheel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first and then asks each child outside it, so
            // one child with pending work makes the whole binding report pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (headerSecond.hasPendingBindings()) {
            return true;
        } else if (headerFirst.hasPendingBindings()) {
            return true;
        } else if (progressWheel.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each child so the included layouts follow the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerSecond.setLifecycleOwner(lifecycleOwner);
        this.headerFirst.setLifecycleOwner(lifecycleOwner);
        this.progressWheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the change handler: 0, 1 or 2 as sized in the constructor; any
        // other id is ignored and returns false.
        switch(localFieldId) {
            case 0:
                return onHeaderChanged((LayoutAcountModelHeaderBinding) object, fieldId);
            case 1:
                return onSecondHeaderChanged((LayoutAcountModelHeaderBinding) object, fieldId);
            case 2:
                return onProgressWheelChanged((LayoutProgressWheelBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onHeaderChanged(LayoutAcountModelHeaderBinding headerFirst, int fieldId) {
        // Only fieldId 0 marks bit 1; any other field id leaves dirtyFlags unchanged and returns
        // false, so no rebind is requested.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onSecondHeaderChanged(LayoutAcountModelHeaderBinding headerSecond, int fieldId) {
        // Same pattern with bit 2: for example, fieldId 0 turns dirtyFlags 0 into 2, so
        // hasPendingBindings returns true.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2;
                    return true;
                }
            default:
                return false;
        }
    }

    private boolean onProgressWheelChanged(LayoutProgressWheelBinding progressWheel, int fieldId) {
        // Same pattern with bit 4: fieldId 0 on dirtyFlags 2 gives 6, and both pending bits stay
        // set until executeBindings clears them.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 4;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because no expression here depends on them;
        // all three children run whichever bits were set.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // executeBindingsOn runs each child's pending bindings now, in the same pass as this
        // binding.
        executeBindingsOn(this.headerSecond);
        executeBindingsOn(this.headerFirst);
        executeBindingsOn(this.progressWheel);
    }

    @NonNull
    public static FragmentAccountModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another type.
        return (FragmentAccountModelBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_account_model, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAccountModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_account_model, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAccountModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAccountModelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than layout/fragment_account_model_0, including null, throws before
        // construction starts.
        if (!"layout/fragment_account_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAccountModelBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int propertyId, @Nullable Object value) {
        // True for any propertyId; value is ignored because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        // 13 must equal the slot count passed to mapBindings in the constructor.
        includedLayouts = new IncludedLayouts(13);
        // Container slot 2 holds two layout_acount_model_header includes, which go to slots 3 and
        // 4 in that order.
        includedLayouts.setIncludes(2, new String[]{"layout_acount_model_header", "layout_acount_model_header"}, new int[]{3, 4}, new int[]{R.layout.layout_acount_model_header, R.layout.layout_acount_model_header});
        // Container slot 1 holds one layout_progress_wheel include at slot 5.
        includedLayouts.setIncludes(1, new String[]{"layout_progress_wheel"}, new int[]{5}, new int[]{R.layout.layout_progress_wheel});
        viewIds = new SparseIntArray();
        // Plain views start at slot 6, after the three containers and the three includes.
        viewIds.put(R.id.scroll_view, 6);
        viewIds.put(R.id.recyclerView_zhichu, 7);
        viewIds.put(R.id.recyclerView_shouru, 8);
        viewIds.put(R.id.ll_bianji, 9);
        viewIds.put(R.id.iv_bianji, 10);
        viewIds.put(R.id.tv_bianji, 11);
        viewIds.put(R.id.ll_tianjia, 12);
    }
}
