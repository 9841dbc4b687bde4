/*
 * Gives the act_qiche_details layout typed access to seven views found by id, plus the included
 * title bar, through a nine-slot array filled once by mapBindings in the constructor. Callers
 * reach the constructor through the static inflate or bind helpers, and bind checks the root's tag
 * first. The title bar is the one observed child: its change callback sets bit 1 of a lock-guarded
 * dirty long, invalidateAll sets bit 2 and schedules a rebind, and executeBindings clears the
 * flags and flushes that child. The binding sets no view values of its own.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.mdui.PagerSlidingTabStrip;

public class ActQicheDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final AppCompatButton buyButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final PagerSlidingTabStrip tabs;
    @NonNull
    public final AppCompatTextView yearText;
    @NonNull
    public final AppCompatTextView brandText;
    @NonNull
    public final AppCompatTextView priceText;
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @NonNull
    public final ViewPager viewPager;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout root;

    static {
        // Nine slots: root at 0, the included title bar at 1 under the root view, and the
        // id-mapped views at 2 to 8. The constructor's mapBindings call must use the same count.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1},
                new int[]{R.layout.titlebar_back});
        // Id-to-slot table read by mapBindings; for example, R.id.btn_maiche fills slot 8, which
        // the constructor casts to AppCompatButton as buyButton.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_icon, 2);
        viewIds.put(R.id.tv_pinpai, 3);
        viewIds.put(R.id.tv_nianfen, 4);
        viewIds.put(R.id.tv_xinchejia, 5);
        viewIds.put(R.id.tabs, 6);
        viewIds.put(R.id.viewpager, 7);
        viewIds.put(R.id.btn_maiche, 8);
    }

    public ActQicheDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the count of locally observed objects; here that is only the included title bar,
        // reported to onFieldChange as id 0.
        super(bindingComponent, root, 1);
        // Starts with all bits set; invalidateAll at the end of the constructor narrows this to
        // the full-refresh bit.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIds);
        this.buyButton = (AppCompatButton) bindings[8];
        this.iconImage = (AppCompatImageView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        // Drops the layout tag on the root that bind compared against.
        this.root.setTag(null);
        this.tabs = (PagerSlidingTabStrip) bindings[6];
        this.yearText = (AppCompatTextView) bindings[4];
        this.brandText = (AppCompatTextView) bindings[3];
        this.priceText = (AppCompatTextView) bindings[5];
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // After this call, the included title bar runs through this binding's executeBindings.
        setContainedBinding(this.titlebarBack);
        this.viewPager = (ViewPager) bindings[7];
        setRootTag(root);
        // Leaves the binding dirty, so the first pass also runs the title bar.
        invalidateAll();
    }

    @NonNull
    public static ActQicheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQicheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil maps the layout id to a binding class; this cast relies on that id
        // resolving to ActQicheDetailsBinding.
        return (ActQicheDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.act_qiche_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActQicheDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQicheDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so layout_* attributes on the root give it no LayoutParams
        // until it is attached somewhere; the view then goes through bind.
        return bind(inflater.inflate(R.layout.act_qiche_details, null, false), component);
    }

    @NonNull
    public static ActQicheDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQicheDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Constructs only when the root carries this layout's tag; a missing or different tag
        // throws, and the message shows the tag found.
        if ("layout/act_qiche_details_0".equals(view.getTag())) {
            return new ActQicheDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 stands for a full refresh, separate from bit 1, which title-bar changes set.
            dirtyFlags = 2;
        }
        // The title bar tracks its own dirtiness, so it is invalidated here too before
        // requestRebind.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags first, under the lock; the title bar is asked only after the lock is
            // released.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps observers inside the included title bar on the same owner as this binding.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the title bar; other ids report that nothing changed.
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        // Field id 0 sets bit 1 and returns true; any other field id changes nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset in one locked step, so a change arriving while the
            // title bar is flushed sets new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The whole pass: run the title bar's pending bindings.
        executeBindingsOn(titlebarBack);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
