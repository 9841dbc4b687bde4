/*
 * Binds the views of the activity_baoxian_sd_shangchuan layout to typed public fields and keeps
 * the included titlebar_back binding in step with this one. Every inflate and bind overload ends
 * in the constructor. The constructor maps the view tree once into a 23-slot array, copies the
 * slots into the final fields and requests the first rebind. The dirtyFlags field is shared by
 * invalidateAll, onChangeTitlebar and executeBindings: the first two set bits, and executeBindings
 * takes and clears them. Lifecycle owner, invalidation and pending-work checks are all forwarded
 * to the nested title bar binding.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

/**
 * Declares no layout variables of its own. Its only observed source is the included title bar
 * binding, registered as local field 0.
 */
public class ActivityBaoxianSdShangchuanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final AppCompatEditText etBbr;
    @NonNull
    public final AppCompatEditText etBbrSfz;
    @NonNull
    public final AppCompatEditText etBdh;
    @NonNull
    public final AppCompatEditText etCjh;
    @NonNull
    public final AppCompatEditText etCph;
    @NonNull
    public final AppCompatEditText etCpm;
    @NonNull
    public final AppCompatEditText etFdj;
    @NonNull
    public final AppCompatEditText etGsSd;
    @NonNull
    public final AppCompatEditText etZbe;
    @NonNull
    public final AppCompatImageView ivBbr;
    @NonNull
    public final LinearLayout llCjh;
    @NonNull
    public final LinearLayout llCph;
    @NonNull
    public final LinearLayout llFdj;
    @NonNull
    public final LinearLayout llGsSd;
    /**
     * Slot 0 of the mapped array. It is private because callers reach the root through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final AppCompatTextView tvBdh;
    @NonNull
    public final AppCompatTextView tvGs;
    @NonNull
    public final View viewCjh;
    @NonNull
    public final View viewCph;
    @NonNull
    public final View viewFdj;
    @NonNull
    public final View viewGsSd;
    /**
     * Bit 0x2 requests a full rebind and bit 0x1 records a change reported by the title bar
     * binding. It starts at -1 with every bit set, and after construction it is only touched
     * inside synchronized (this).
     */
    private long dirtyFlags;

    public ActivityBaoxianSdShangchuanBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observer slot in the base class, used for the included binding as
        // local field 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Walks the inflated tree once and returns 23 slots indexed as set up in the static block.
        // Each cast below must match the view type at that index, or construction throws
        // ClassCastException.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 23, ActivityBaoxianSdShangchuanBinding.includedLayouts, ActivityBaoxianSdShangchuanBinding.viewIds);
        this.etBbr = (AppCompatEditText) mapBindings[20];
        this.etBbrSfz = (AppCompatEditText) mapBindings[22];
        this.etBdh = (AppCompatEditText) mapBindings[18];
        this.etCjh = (AppCompatEditText) mapBindings[12];
        this.etCph = (AppCompatEditText) mapBindings[9];
        this.etCpm = (AppCompatEditText) mapBindings[7];
        this.etFdj = (AppCompatEditText) mapBindings[15];
        this.etGsSd = (AppCompatEditText) mapBindings[5];
        this.etZbe = (AppCompatEditText) mapBindings[19];
        this.ivBbr = (AppCompatImageView) mapBindings[21];
        this.llCjh = (LinearLayout) mapBindings[11];
        this.llCph = (LinearLayout) mapBindings[8];
        this.llFdj = (LinearLayout) mapBindings[14];
        this.llGsSd = (LinearLayout) mapBindings[4];
        // The root is found through its layout tag, and the tag is then cleared, so a later bind
        // on this same view fails the tag check.
        this.rootLayout = (LinearLayout) mapBindings[0];
        (this.rootLayout).setTag(null);
        this.recyclerView = (RecyclerView) mapBindings[2];
        this.titlebarBack = (TitlebarBackBinding) mapBindings[1];
        // Makes this binding the parent of the included one, so the title bar's rebinds are driven
        // from here.
        this.setContainedBinding(this.titlebarBack);
        this.tvBdh = (AppCompatTextView) mapBindings[17];
        this.tvGs = (AppCompatTextView) mapBindings[3];
        this.viewCjh = (View) mapBindings[13];
        this.viewCph = (View) mapBindings[10];
        this.viewFdj = (View) mapBindings[16];
        this.viewGsSd = (View) mapBindings[6];
        // Attaches this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll uses titlebarBack.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityBaoxianSdShangchuanBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSdShangchuanBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for this layout id. With attachToRoot false, the
        // parent only supplies layout params.
        return (ActivityBaoxianSdShangchuanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_baoxian_sd_shangchuan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianSdShangchuanBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSdShangchuanBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against one.
        // The view then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_baoxian_sd_shangchuan, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaoxianSdShangchuanBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaoxianSdShangchuanBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root carries this tag only until a binding is built on it. Example: calling bind
        // twice on the same inflated view throws on the second call, with "view tag isn't correct
        // on view:null".
        if ("layout/activity_baoxian_sd_shangchuan_0".equals(view.getTag())) {
            return new ActivityBaoxianSdShangchuanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 leaves only the full-rebind bit, replacing any earlier bits rather than
            // adding to them.
            this.dirtyFlags = 2L;
        }
        // Invalidates the nested title bar as well, so both redraw on the next pass.
        this.titlebarBack.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released. A clean parent still reports pending work when the
        // title bar has some.
        if (this.titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the included title bar binding; no other field is observed.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeTitlebar((TitlebarBackBinding) object, fieldId);
    }

    private boolean onChangeTitlebar(final TitlebarBackBinding object, final int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, flags 0 become 1 and flags 2
        // become 3, and returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Reads and zeroes the flags in one locked step. A change that lands during this pass then
        // sets bits again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings right away, inside this pass.
        this.executeBindingsOn(this.titlebarBack);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    static {
        // Sized 23 to match the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(23);
        (ActivityBaoxianSdShangchuanBinding.includedLayouts).setIncludes(0, new String[] { "titlebar_back" }, new int[] { 1 }, new int[] { R.layout.titlebar_back });
        viewIds = new SparseIntArray();
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.recycler_view, 2);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.tv_gs, 3);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.ll_gs_sd, 4);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_gs_sd, 5);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.view_gs_sd, 6);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_cpm, 7);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.ll_cph, 8);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_cph, 9);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.view_cph, 10);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.ll_cjh, 11);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_cjh, 12);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.view_cjh, 13);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.ll_fdj, 14);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_fdj, 15);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.view_fdj, 16);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.tv_bdh, 17);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_bdh, 18);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_zbe, 19);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_bbr, 20);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.iv_bbr, 21);
        ActivityBaoxianSdShangchuanBinding.viewIds.put(R.id.et_bbr_sfz, 22);
    }
}
