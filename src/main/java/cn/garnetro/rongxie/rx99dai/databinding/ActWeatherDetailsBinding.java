/*
 * Wraps the inflated act_weather_details layout and exposes its content area, inner LinearLayout,
 * ViewPager and an included weather title bar. A 6-slot array holds the root FrameLayout at 0, a
 * title container at 1, the nested title binding at 2, and three id-mapped views at 3 to 5. The
 * constructor has mapBindings fill the array once and casts each slot into its field.
 * Invalidation, pending checks, lifecycle owner and rebinding are all passed on to the nested
 * title binding. No variables are bound here.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.BR;

public class ActWeatherDetailsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the slot count given to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view at slot 1, the title container rather than the root,
        // and its binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"activity_weather_title"},
            new int[] {2},
            new int[] {cn.garnetro.rongxie.rx99dai.R.layout.activity_weather_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_root, 3);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_content, 4);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    /**
     * Slot 1, found by binding tag rather than by id; it holds the included title and stays
     * private.
     */
    @NonNull
    private final android.widget.LinearLayout titleContainer;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout rootLinear;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * Nested binding for the included activity_weather_title layout, taken from slot 2.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.ActivityWeatherTitleBinding titlebar;

    public ActWeatherDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title binding, handled as localFieldId 0 below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.rootLinear = (android.widget.LinearLayout) bindings[3];
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Slots 0 and 1 both carry the layout's binding tags; each is cleared once mapping has
        // used it.
        this.frameRoot.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[1];
        this.titleContainer.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        this.titlebar = (cn.garnetro.rongxie.rx99dai.databinding.ActivityWeatherTitleBinding) bindings[2];
        // Registers this binding as the title binding's container, so its changes reach
        // onFieldChange here.
        setContainedBinding(this.titlebar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-refresh bit 0x2, drops any pending 0x1 bit, and invalidates the title binding,
     * whose flags are kept separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding's flags or the title binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same owner on to the title binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((cn.garnetro.rongxie.rx99dai.databinding.ActivityWeatherTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1 and returns true, which lets the base class schedule a rebind; any
     * other fieldId returns false.
     */
    private boolean onChangeTitlebar(cn.garnetro.rongxie.rx99dai.databinding.ActivityWeatherTitleBinding Titlebar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive during the pass set
        // them again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending bindings; nothing else is bound here.
        executeBindingsOn(titlebar);
    }

    @NonNull
    public static ActWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActWeatherDetailsBinding) DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.act_weather_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, and then goes through bind for
     * the tag check.
     */
    @NonNull
    public static ActWeatherDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.act_weather_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActWeatherDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged "layout/act_weather_details_0"; any other view throws
     * RuntimeException, with its tag in the message.
     */
    @NonNull
    public static ActWeatherDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_weather_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWeatherDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebar
        flag 1 (0x2L): null
    flag mapping end*/
}
