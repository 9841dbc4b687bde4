/*
 * Gives typed access to the views of the activity_an_account layout and holds no bound data. Every
 * static inflate and bind method ends in bind, which checks the root's layout tag and then runs
 * the constructor. The constructor has mapBindings fill a 14-slot array, using the id-to-slot
 * table from the static block, and casts each slot into a public field. The layout has no
 * variables or observed objects, so dirtyFlags is the only state: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityAnAccountBinding extends ViewDataBinding {

    /**
     * Null because this layout has no include tags, so mapBindings nests no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view id in the layout to its slot in the array built by mapBindings. Slot 0 is
     * kept for the root, so the 13 ids take slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivMoban;
    @NonNull
    public final AppCompatImageView ivShouru;
    @NonNull
    public final AppCompatImageView ivZhichu;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlMoban;
    @NonNull
    public final RelativeLayout rlShouru;
    @NonNull
    public final RelativeLayout rlZhichu;
    @NonNull
    public final AppCompatTextView tvMoban;
    @NonNull
    public final AppCompatTextView tvShouru;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvZhichu;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * executeBindings. After that, only bit 0x1, set by invalidateAll, is used.
     */
    private long dirtyFlags = -1L;

    /**
     * Passes 0 to the superclass because nothing in this layout is observed.
     */
    public ActivityAnAccountBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the root plus the 13 ids in viewsWithIds. If a view id is added to or removed from
        // the layout, this count and the table must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds);
        this.flTitle = (android.widget.FrameLayout) bindings[1];
        this.ivBack = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.ivMoban = (android.support.v7.widget.AppCompatImageView) bindings[6];
        this.ivShouru = (android.support.v7.widget.AppCompatImageView) bindings[12];
        this.ivZhichu = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is slot 0. Its tag held the layout marker that bind checks, and the tag is
        // cleared here before setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);
        this.rlMoban = (android.widget.RelativeLayout) bindings[4];
        this.rlShouru = (android.widget.RelativeLayout) bindings[10];
        this.rlZhichu = (android.widget.RelativeLayout) bindings[7];
        this.tvMoban = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.tvShouru = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.tvTitle = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.tvZhichu = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[13];
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 is replaced by the single invalidate bit.
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because invalidateAll and executeBindings write dirtyFlags under the same
        // monitor.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value, since the layout declares no variables to hold it.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll is not
        // lost. There are no expressions to evaluate, so the snapshot is not read further.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAnAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding from the root's layout tag;
        // the cast holds while that layout maps to this class.
        return (ActivityAnAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_an_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAnAccountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnAccountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_an_account, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAnAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnAccountBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from any other layout. A null tag also fails, because equals is called on
        // the literal, and the message shows the tag that was found.
        if (!"layout/activity_an_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnAccountBinding(bindingComponent, view);
    }

    static {
        includedLayouts = null;
        // Slot numbers here must match the casts in the constructor, such as viewpager at 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fl_title, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.rl_moban, 4);
        viewsWithIds.put(R.id.tv_moban, 5);
        viewsWithIds.put(R.id.iv_moban, 6);
        viewsWithIds.put(R.id.rl_zhichu, 7);
        viewsWithIds.put(R.id.tv_zhichu, 8);
        viewsWithIds.put(R.id.iv_zhichu, 9);
        viewsWithIds.put(R.id.rl_shouru, 10);
        viewsWithIds.put(R.id.tv_shouru, 11);
        viewsWithIds.put(R.id.iv_shouru, 12);
        viewsWithIds.put(R.id.viewpager, 13);
    }
}
