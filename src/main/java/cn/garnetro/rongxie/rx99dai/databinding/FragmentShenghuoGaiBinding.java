/*
 * Binds the fragment_shenghuo_gai layout. The constructor maps the inflated tree once and keeps
 * typed references to its header text and edit row, the refresh and scroll containers, the weather
 * frame with its background image, texts and ProgressWheel widget, the wannianli block with its yi
 * and ji texts, and a RecyclerView. There are no includes, variables or observables, so the
 * dirty-flag methods only record whether a first pass is still owed, and executeBindings just
 * clears that state. Every static inflate and bind overload ends in the constructor.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.RoundImageView;
import cn.garnetro.rongxie.rx99dai.widget.mdui.ProgressWheel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentShenghuoGaiBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; progress_wheel is a plain view here, not a nested binding. Slots 1
        // through 19 are found by resource id, and slot 0 is the tagged root.
        sIncludes = null;
        // Each resource id maps to its slot in the bindings array. For example, tv_riqi maps to
        // slot 8, which the constructor casts to dateText; the cast must match the view type in
        // the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mime_caifu, 1);
        sViewsWithIds.put(R.id.linear_edit, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.framelayout_tianqi, 5);
        sViewsWithIds.put(R.id.iv_tianqi_bg, 6);
        sViewsWithIds.put(R.id.ll_tianqi, 7);
        sViewsWithIds.put(R.id.tv_riqi, 8);
        sViewsWithIds.put(R.id.tv_xingqi, 9);
        sViewsWithIds.put(R.id.tv_wendu, 10);
        sViewsWithIds.put(R.id.tv_tianqi_qingkuang, 11);
        sViewsWithIds.put(R.id.progress_wheel, 12);
        sViewsWithIds.put(R.id.tv_wendu_min_max, 13);
        sViewsWithIds.put(R.id.tv_fengli, 14);
        sViewsWithIds.put(R.id.tv_shidu, 15);
        sViewsWithIds.put(R.id.fl_wannianli, 16);
        sViewsWithIds.put(R.id.tv_yi, 17);
        sViewsWithIds.put(R.id.tv_ji, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
    }
    // bit 0: everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout wannianliLayout;
    @NonNull
    public final LinearLayout editLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView fengliText;
    @NonNull
    public final AppCompatTextView jiText;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView humidityText;
    @NonNull
    public final AppCompatTextView weatherText;
    @NonNull
    public final AppCompatTextView temperatureText;
    @NonNull
    public final AppCompatTextView temperatureRangeText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RoundImageView weatherBgImage;
    @NonNull
    public final FrameLayout weatherFrame;
    @NonNull
    public final AppCompatTextView weekdayText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView yiText;
    @NonNull
    public final LinearLayout tianqiLayout;
    @NonNull
    public final ProgressWheel progressWheel;
    @NonNull
    public final TextView caifuText;
    /**
     * Root LinearLayout at slot 0. It is held only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentShenghuoGaiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots are reserved, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // mapBindings fills a 20-entry array. The constructor then reads views by slot number, not
        // in field declaration order.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.wannianliLayout = (LinearLayout) bindings[16];
        this.editLayout = (LinearLayout) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.fengliText = (AppCompatTextView) bindings[14];
        this.jiText = (AppCompatTextView) bindings[18];
        this.dateText = (AppCompatTextView) bindings[8];
        this.humidityText = (AppCompatTextView) bindings[15];
        this.weatherText = (AppCompatTextView) bindings[11];
        this.temperatureText = (AppCompatTextView) bindings[10];
        this.temperatureRangeText = (AppCompatTextView) bindings[13];
        this.recyclerView = (RecyclerView) bindings[19];
        this.weatherBgImage = (RoundImageView) bindings[6];
        this.weatherFrame = (FrameLayout) bindings[5];
        this.weekdayText = (AppCompatTextView) bindings[9];
        this.scrollView = (NestedScrollView) bindings[4];
        this.yiText = (AppCompatTextView) bindings[17];
        this.tianqiLayout = (LinearLayout) bindings[7];
        this.progressWheel = (ProgressWheel) bindings[12];
        this.caifuText = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag only served to locate it during mapping; clearing it leaves the tag free
        // for other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can be looked up from the view later.
        setRootTag(root);
        // Marks bit 0 and schedules a pass, so the binding reports pending work until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
    }

    @NonNull
    public static FragmentShenghuoGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShenghuoGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.fragment_shenghuo_gai to this binding class and calls
        // the constructor.
        return DataBindingUtil.<FragmentShenghuoGaiBinding>inflate(inflater, R.layout.fragment_shenghuo_gai, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShenghuoGaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShenghuoGaiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then passes through
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_shenghuo_gai, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentShenghuoGaiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShenghuoGaiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag. Any other view, including one with a null tag,
        // throws instead of being mapped with the wrong slot layout.
        if (!"layout/fragment_shenghuo_gai_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShenghuoGaiBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
