/*
 * Gives callers typed references to the views of the layout_weather_item layout, found once when
 * the binding is built instead of by id lookups later. A static bind() or inflate() checks the
 * root's layout tag and calls the constructor. The constructor has mapBindings() walk the view
 * tree, place each view listed in VIEW_IDS into a 38-slot array, and cast each slot into its
 * field. The layout has no variables or observable fields, so the only changing state is
 * mDirtyFlags. invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() reads
 * it, each under the instance lock.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.ArcWidget;
import cn.garnetro.rongxie.rx99dai.widget.scrollbiew.CanOverScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LayoutWeatherItemBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other bound layouts, so mapBindings() builds no child
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the array that mapBindings() returns. Slot 0 is kept for
     * the tagged root, so numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each number must equal the index the constructor reads for that view: fl_root goes to
        // slot 1, and bindings[1] becomes flRoot.
        VIEW_IDS.put(R.id.fl_root, 1);
        VIEW_IDS.put(R.id.linear_weather_bg, 2);
        VIEW_IDS.put(R.id.refresh_layout, 3);
        VIEW_IDS.put(R.id.canOverScrollView, 4);
        VIEW_IDS.put(R.id.linear_content, 5);
        VIEW_IDS.put(R.id.linear_show, 6);
        VIEW_IDS.put(R.id.tv_wendu, 7);
        VIEW_IDS.put(R.id.tv_update_time, 8);
        VIEW_IDS.put(R.id.tv_weather_type, 9);
        VIEW_IDS.put(R.id.tv_weather_detail, 10);
        VIEW_IDS.put(R.id.tv_air_quality, 11);
        VIEW_IDS.put(R.id.tv_air_class, 12);
        VIEW_IDS.put(R.id.arc_widget, 13);
        VIEW_IDS.put(R.id.linear_recycler_bg, 14);
        VIEW_IDS.put(R.id.recycler_weather, 15);
        VIEW_IDS.put(R.id.linear_today_bg, 16);
        VIEW_IDS.put(R.id.tv_today_date, 17);
        VIEW_IDS.put(R.id.iv_today_weather, 18);
        VIEW_IDS.put(R.id.tv_today_temperature, 19);
        VIEW_IDS.put(R.id.tv_today_weather, 20);
        VIEW_IDS.put(R.id.tv_tomorrow_date, 21);
        VIEW_IDS.put(R.id.iv_tomorrow_weather, 22);
        VIEW_IDS.put(R.id.tv_tomorrow_temperature, 23);
        VIEW_IDS.put(R.id.tv_tomorrow_weather, 24);
        VIEW_IDS.put(R.id.myWeatherChart, 25);
        VIEW_IDS.put(R.id.linear_zwxzs, 26);
        VIEW_IDS.put(R.id.tv_zwxzs, 27);
        VIEW_IDS.put(R.id.linear_gmyf, 28);
        VIEW_IDS.put(R.id.tv_gmyf, 29);
        VIEW_IDS.put(R.id.linear_cyzs, 30);
        VIEW_IDS.put(R.id.tv_cyzs, 31);
        VIEW_IDS.put(R.id.linear_xczs, 32);
        VIEW_IDS.put(R.id.tv_xczs, 33);
        VIEW_IDS.put(R.id.linear_ydzs, 34);
        VIEW_IDS.put(R.id.tv_ydzs, 35);
        VIEW_IDS.put(R.id.linear_wr, 36);
        // The highest slot is 37, which is why the constructor asks mapBindings() for 38 entries.
        // Adding a view here means raising that count too.
        VIEW_IDS.put(R.id.tv_wr, 37);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The constructor's cast throws ClassCastException if the element with id arc_widget is not an
     * ArcWidget or a subclass.
     */
    @NonNull
    public final ArcWidget arcWidget;
    @NonNull
    public final CanOverScrollView canOverScrollView;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView ivTodayWeather;
    @NonNull
    public final ImageView ivTomorrowWeather;
    @NonNull
    public final LinearLayout linearContent;
    @NonNull
    public final LinearLayout linearCyzs;
    @NonNull
    public final LinearLayout linearGmyf;
    @NonNull
    public final LinearLayout linearRecyclerBg;
    @NonNull
    public final LinearLayout linearShow;
    @NonNull
    public final LinearLayout linearTodayBg;
    @NonNull
    public final LinearLayout linearWeatherBg;
    @NonNull
    public final LinearLayout linearWr;
    @NonNull
    public final LinearLayout linearXczs;
    @NonNull
    public final LinearLayout linearYdzs;
    @NonNull
    public final LinearLayout linearZwxzs;
    /**
     * Declared LinearLayout, so the element with id myWeatherChart must be a LinearLayout or a
     * subclass for the cast to succeed.
     */
    @NonNull
    public final LinearLayout myWeatherChart;
    @NonNull
    public final RecyclerView recyclerWeather;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvAirClass;
    @NonNull
    public final TextView tvAirQuality;
    @NonNull
    public final TextView tvCyzs;
    @NonNull
    public final TextView tvGmyf;
    @NonNull
    public final TextView tvTodayDate;
    @NonNull
    public final TextView tvTodayTemperature;
    @NonNull
    public final TextView tvTodayWeather;
    @NonNull
    public final TextView tvTomorrowDate;
    @NonNull
    public final TextView tvTomorrowTemperature;
    @NonNull
    public final TextView tvTomorrowWeather;
    @NonNull
    public final TextView tvUpdateTime;
    @NonNull
    public final TextView tvWeatherDetail;
    @NonNull
    public final TextView tvWeatherType;
    @NonNull
    public final TextView tvWendu;
    @NonNull
    public final TextView tvWr;
    @NonNull
    public final TextView tvXczs;
    @NonNull
    public final TextView tvYdzs;
    @NonNull
    public final TextView tvZwxzs;
    /**
     * Starts at -1 so the binding reports itself dirty until the first executeBindings() call
     * clears it.
     */
    private long mDirtyFlags = -1;

    /**
     * The constructor does no tag check of its own and relies on bind() having made one. The 0
     * passed to super is the count of observable local fields, which is why onFieldChange() has
     * nothing to handle.
     */
    public LayoutWeatherItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings() walks root and its descendants once. The root, tagged with the layout name
        // and index 0, lands in slot 0, and each view whose id is a key of VIEW_IDS lands in its
        // mapped slot. For example, R.id.tv_wendu maps to 7, so that TextView ends up in
        // bindings[7] and then in tvWendu.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, INCLUDES, VIEW_IDS);
        this.arcWidget = (ArcWidget) bindings[13];
        this.canOverScrollView = (CanOverScrollView) bindings[4];
        this.flRoot = (FrameLayout) bindings[1];
        this.ivTodayWeather = (ImageView) bindings[18];
        this.ivTomorrowWeather = (ImageView) bindings[22];
        this.linearContent = (LinearLayout) bindings[5];
        this.linearCyzs = (LinearLayout) bindings[30];
        this.linearGmyf = (LinearLayout) bindings[28];
        this.linearRecyclerBg = (LinearLayout) bindings[14];
        this.linearShow = (LinearLayout) bindings[6];
        this.linearTodayBg = (LinearLayout) bindings[16];
        this.linearWeatherBg = (LinearLayout) bindings[2];
        this.linearWr = (LinearLayout) bindings[36];
        this.linearXczs = (LinearLayout) bindings[32];
        this.linearYdzs = (LinearLayout) bindings[34];
        this.linearZwxzs = (LinearLayout) bindings[26];
        // Slot 0 holds the root view itself, so rootLayout and root are the same object.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() tested, so a later call to this class's bind() on the
        // same view fails its check. setRootTag() then links the binding to the view.
        this.rootLayout.setTag(null);
        this.myWeatherChart = (LinearLayout) bindings[25];
        this.recyclerWeather = (RecyclerView) bindings[15];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.tvAirClass = (TextView) bindings[12];
        this.tvAirQuality = (TextView) bindings[11];
        this.tvCyzs = (TextView) bindings[31];
        this.tvGmyf = (TextView) bindings[29];
        this.tvTodayDate = (TextView) bindings[17];
        this.tvTodayTemperature = (TextView) bindings[19];
        this.tvTodayWeather = (TextView) bindings[20];
        this.tvTomorrowDate = (TextView) bindings[21];
        this.tvTomorrowTemperature = (TextView) bindings[23];
        this.tvTomorrowWeather = (TextView) bindings[24];
        this.tvUpdateTime = (TextView) bindings[8];
        this.tvWeatherDetail = (TextView) bindings[10];
        this.tvWeatherType = (TextView) bindings[9];
        this.tvWendu = (TextView) bindings[7];
        this.tvWr = (TextView) bindings[37];
        this.tvXczs = (TextView) bindings[33];
        this.tvYdzs = (TextView) bindings[35];
        this.tvZwxzs = (TextView) bindings[27];
        // setRootTag(root) must run after all fields are set, and invalidateAll() last, so the
        // scheduled rebind only ever sees a fully built object.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        // Only the flag write is locked; requestRebind() runs after the monitor is released.
        synchronized (this) {
            // Any nonzero value means pending; hasPendingBindings() only compares against 0.
            mDirtyFlags = 1;
        }
        // requestRebind() schedules the rebind for later rather than running it now, so
        // hasPendingBindings() stays true until executeBindings() runs.
        requestRebind();
    }

    // reports whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll() and executeBindings() use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only after executeBindings() has run with no invalidateAll() since.
        return false;
    }

    // executes pending bindings; this layout has no variables, so it only clears the flags
    @Override
    protected void executeBindings() {
        // The value read is never used; the lock only exists so the clear is atomic with respect
        // to invalidateAll() and hasPendingBindings().
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // This is the only place the flag returns to 0. After it, hasPendingBindings() is
            // false until the next invalidateAll().
            mDirtyFlags = 0;
        }
    }

    /**
     * No observable fields were registered, since super got a count of 0, so false is returned and
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The layout declares no variables: any variableId and value is accepted, nothing is stored,
     * and true is returned every time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Falls back to DataBindingUtil's default component, which is null unless one was set.
     */
    @NonNull
    public static LayoutWeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding for that layout as this class.
        return DataBindingUtil.inflate(inflater, R.layout.layout_weather_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against a
        // container. The view then goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.layout_weather_item, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWeatherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWeatherItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag yields false instead of a NullPointerException. A
        // view that is not this layout's root, or whose tag was already cleared by a constructor,
        // fails here before any cast is tried.
        if (!"layout/layout_weather_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWeatherItemBinding(bindingComponent, view);
    }
}
