/*
 * Binds the fragment_home_gai layout. The constructor walks the inflated tree once and stores
 * typed references to the title bar and its icons, the refresh and scroll containers, the banner
 * and round image, the weather text views, and two RecyclerViews. It also nests the
 * layout_utilitem_title include as a child binding. No variables are bound, so rebinding only
 * manages this binding's dirty bits and forwards each step to utilitemTitle: invalidation,
 * pending-state checks, lifecycle owner and execution. A change inside the child arrives through
 * onFieldChange and sets bit 0. Every static inflate and bind overload ends in the constructor.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.RoundImageView;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeGaiBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all 24 binding slots. The view in slot 1 (headerLayout) holds an include whose
        // child binding is placed in slot 2, built from layout_utilitem_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[] {"layout_utilitem_title"},
                new int[] {2}, new int[] {R.layout.layout_utilitem_title});
        // Maps each resource id to its slot in the bindings array; slots 3 through 23 are covered
        // here. Slots 0 and 1 are found by their binding tags, and slot 2 is the include. For
        // example, linear_tianqi maps to slot 13, which the constructor casts to weatherLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_main_title, 3);
        sViewsWithIds.put(R.id.iv_location_black, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.iv_shezhi_black, 6);
        sViewsWithIds.put(R.id.iv_msg_black, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.fl_content, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.convenientBanner, 11);
        sViewsWithIds.put(R.id.roundImageView, 12);
        sViewsWithIds.put(R.id.linear_tianqi, 13);
        sViewsWithIds.put(R.id.tv_wendu, 14);
        sViewsWithIds.put(R.id.tv_wendu_fanwei, 15);
        sViewsWithIds.put(R.id.tv_tianqi_qingkuang, 16);
        sViewsWithIds.put(R.id.tv_shidu, 17);
        sViewsWithIds.put(R.id.tv_riqi, 18);
        sViewsWithIds.put(R.id.tv_fengli, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
        sViewsWithIds.put(R.id.recyclerView_recommend, 21);
        sViewsWithIds.put(R.id.tv_faxian_gengduo, 22);
        sViewsWithIds.put(R.id.iv_kefu, 23);
    }
    // bit 0: included title layout changed; bit 1: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView kefuIcon;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView faxianMoreText;
    @NonNull
    public final AppCompatTextView locationText;
    @NonNull
    public final RecyclerView recommendRecyclerView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RelativeLayout mainTitleLayout;
    @NonNull
    public final AppCompatImageView locationIcon;
    @NonNull
    public final AppCompatImageView msgIcon;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatImageView settingsIcon;
    @NonNull
    public final LinearLayout weatherLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView fengliText;
    @NonNull
    public final TextView humidityText;
    @NonNull
    public final TextView temperatureRangeText;
    @NonNull
    public final TextView temperatureText;
    @NonNull
    public final TextView weatherText;
    @Nullable
    public final LayoutUtilitemTitleBinding utilitemTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConvenientBanner convenientBanner;
    @NonNull
    public final RoundImageView roundImageView;
    /**
     * Root LinearLayout at slot 0. It is held only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * One observable slot is reserved, slot 0, for the included title binding. Fields are read by
     * the slot numbers from sViewsWithIds, not in declaration order, so a view that changes type
     * in the layout must change its cast here too.
     */
    public FragmentHomeGaiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.convenientBanner = (ConvenientBanner) bindings[11];
        this.flContent = (FrameLayout) bindings[9];
        this.utilitemTitle = (LayoutUtilitemTitleBinding) bindings[2];
        // Registers the include as observable slot 0, so its changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.utilitemTitle);
        this.kefuIcon = (AppCompatImageView) bindings[23];
        this.locationIcon = (AppCompatImageView) bindings[4];
        this.msgIcon = (AppCompatImageView) bindings[7];
        this.settingsIcon = (AppCompatImageView) bindings[6];
        this.weatherLayout = (LinearLayout) bindings[13];
        this.headerLayout = (LinearLayout) bindings[1];
        // The tag only located this view during mapping; clearing it leaves the tag free for other
        // uses.
        this.headerLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[20];
        this.recommendRecyclerView = (RecyclerView) bindings[21];
        this.refreshLayout = (SmartRefreshLayout) bindings[8];
        this.mainTitleLayout = (RelativeLayout) bindings[3];
        this.roundImageView = (RoundImageView) bindings[12];
        this.scrollView = (NestedScrollView) bindings[10];
        this.faxianMoreText = (AppCompatTextView) bindings[22];
        this.fengliText = (TextView) bindings[19];
        this.locationText = (AppCompatTextView) bindings[5];
        this.dateText = (TextView) bindings[18];
        this.humidityText = (TextView) bindings[17];
        this.weatherText = (TextView) bindings[16];
        this.temperatureText = (TextView) bindings[14];
        this.temperatureRangeText = (TextView) bindings[15];
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // Starts fully dirty, so the first scheduled pass runs executeBindings and, through it,
        // the include's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        utilitemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (utilitemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        utilitemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((LayoutUtilitemTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning the child changed as a whole, sets bit 0 and returns true to
     * request a rebind. Example: flags of 0x2 after invalidateAll become 0x3 after a title change,
     * and executeBindings then resets them to 0. Other field ids leave the flags unchanged.
     */
    private boolean onTitleChanged(LayoutUtilitemTitleBinding Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(utilitemTitle);
    }

    @NonNull
    public static FragmentHomeGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.fragment_home_gai to this binding class and calls the
        // constructor.
        return DataBindingUtil.<FragmentHomeGaiBinding>inflate(inflater, R.layout.fragment_home_gai, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeGaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied, then passes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_home_gai, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeGaiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeGaiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, including one with a null tag,
        // throws rather than being mapped with the wrong slot layout.
        if (!"layout/fragment_home_gai_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeGaiBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
