/*
 * Binds the activity_license_detail layout by finding its views once, exposing them as final
 * fields and nesting the titlebar_back layout as a TitlebarBackBinding. The static bind and
 * inflate methods check the root's tag and then call the constructor. The constructor maps the
 * view tree into a 17-slot array, copies the slots into fields and marks the binding dirty.
 * mDirtyFlags is read and written only while holding a lock on this, by invalidateAll,
 * onChangeTitlebarBack, hasPendingBindings and executeBindings, and each of these also passes its
 * work on to the title bar binding. The layout declares no variables, so a binding pass only runs
 * the title bar's own bindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityLicenseDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * Slot 0 is the root, and it includes titlebar_back, whose binding goes into slot 1; the size
     * 17 must equal the slot count that the constructor passes to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
        // Maps view ids to slots 2 through 16. For example, R.id.tv_jsznum maps to 3, so the
        // constructor reads tvJsznum from bindings[3]; a new view needs an entry here, a larger
        // count in both places and a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.nest_scroll, 2);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_jsznum, 3);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_bianhao, 4);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_date, 5);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_zhoqi, 6);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_update_time, 7);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_wznum, 8);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_day_num, 9);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.switch_auto_get_name, 10);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_wbd, 11);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_bind, 12);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_ybd, 13);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_add_bind, 14);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.recycler, 15);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.recyclerView, 16);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearWbd;
    @NonNull
    public final android.widget.LinearLayout linearYbd;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nestScroll;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Switch switchAutoGetName;
    /**
     * Taken from slot 1; invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
     * all call into it, so it must be set before the constructor reaches invalidateAll.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
    @NonNull
    public final android.widget.TextView tvAddBind;
    @NonNull
    public final android.widget.TextView tvBianhao;
    @NonNull
    public final android.widget.TextView tvBind;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvDayNum;
    @NonNull
    public final android.widget.TextView tvJsznum;
    @NonNull
    public final android.widget.TextView tvUpdateTime;
    @NonNull
    public final android.widget.TextView tvWznum;
    @NonNull
    public final android.widget.TextView tvZhoqi;

    public ActivityLicenseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: titlebarBack is local field 0, which is
        // why onFieldChange has only case 0.
        super(bindingComponent, root, 1);
        // Walks the view tree and returns 17 slots filled using the include table and the id table
        // above; each cast below must match the type of the view in its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.linearWbd = (android.widget.LinearLayout) bindings[11];
        this.linearYbd = (android.widget.LinearLayout) bindings[13];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root.
        this.rootLayout.setTag(null);
        this.nestScroll = (android.support.v4.widget.NestedScrollView) bindings[2];
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[15];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.switchAutoGetName = (android.widget.Switch) bindings[10];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Registers the title bar binding, so that its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.titlebarBack);
        this.tvAddBind = (android.widget.TextView) bindings[14];
        this.tvBianhao = (android.widget.TextView) bindings[4];
        this.tvBind = (android.widget.TextView) bindings[12];
        this.tvDate = (android.widget.TextView) bindings[5];
        this.tvDayNum = (android.widget.TextView) bindings[9];
        this.tvJsznum = (android.widget.TextView) bindings[3];
        this.tvUpdateTime = (android.widget.TextView) bindings[7];
        this.tvWznum = (android.widget.TextView) bindings[8];
        this.tvZhoqi = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root before the first invalidate. The field initializer of
        // mDirtyFlags (all ones) has already run, after super returned, so invalidateAll then
        // replaces it with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the title bar is dropped; the
                // nested invalidateAll below marks the title bar itself dirty instead.
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        // Asks the base class to schedule a binding pass, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 0x2, so this returns true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title bar counts as pending here too, even when this
        // binding's own flags are clear.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner down so that the title bar observes the same lifecycle.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered; any other id returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // a single-property change returns false and sets no bit.
        if (fieldId == cn.garnetro.rongxie.rx99dai.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear are done together under the lock, so a flag set after this point
            // stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work in this class: runs the title bar's pending bindings now.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_license_detail under root, attaching it only when
        // attachToRoot is true, and the result is cast to this class.
        return (ActivityLicenseDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_license_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_license_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLicenseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout fails here, and so does
        // a null tag, in which case the message shows "null".
        if (!"layout/activity_license_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLicenseDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
