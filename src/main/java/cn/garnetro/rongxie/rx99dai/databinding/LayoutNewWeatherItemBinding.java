/*
 * Holds typed references to the views of the layout_new_weather_item layout so callers can reach
 * them without looking each one up. The static inflate and bind methods check the root tag, then
 * the constructor calls mapBindings, which walks the view tree once and puts each view into the
 * array slot that viewIdMap gives its id. The constructor casts each slot into a public final
 * field, so every field is set before a caller gets the binding. A single dirty bit tracks pending
 * work: the constructor's invalidateAll() sets it and requests a rebind, and executeBindings()
 * clears it under the same lock. With no bound variables or observed fields, the rebind has
 * nothing to write into the views.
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

public class LayoutNewWeatherItemBinding extends ViewDataBinding {

    /**
     * Passed to mapBindings as null, so no included layout gets its own binding object here.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root, so these slots run from 1 to 34. For example, R.id.arc_widget maps to 10, and
     * the constructor reads bindings[10] as arcWidget. Adding a view needs a new entry here, a
     * larger count in mapBindings and a matching field.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.fl_root, 1);
        viewIdMap.put(R.id.linear_weather_bg, 2);
        viewIdMap.put(R.id.linear_content, 3);
        viewIdMap.put(R.id.tv_wendu, 4);
        viewIdMap.put(R.id.tv_update_time, 5);
        viewIdMap.put(R.id.tv_weather_type, 6);
        viewIdMap.put(R.id.tv_weather_detail, 7);
        viewIdMap.put(R.id.tv_air_quality, 8);
        viewIdMap.put(R.id.tv_air_class, 9);
        viewIdMap.put(R.id.arc_widget, 10);
        viewIdMap.put(R.id.linear_recycler_bg, 11);
        viewIdMap.put(R.id.recycler_weather, 12);
        viewIdMap.put(R.id.linear_today_bg, 13);
        viewIdMap.put(R.id.tv_today_date, 14);
        viewIdMap.put(R.id.iv_today_weather, 15);
        viewIdMap.put(R.id.tv_today_temperature, 16);
        viewIdMap.put(R.id.tv_today_weather, 17);
        viewIdMap.put(R.id.tv_tomorrow_date, 18);
        viewIdMap.put(R.id.iv_tomorrow_weather, 19);
        viewIdMap.put(R.id.tv_tomorrow_temperature, 20);
        viewIdMap.put(R.id.tv_tomorrow_weather, 21);
        viewIdMap.put(R.id.myWeatherChart, 22);
        viewIdMap.put(R.id.linear_zwxzs, 23);
        viewIdMap.put(R.id.tv_zwxzs, 24);
        viewIdMap.put(R.id.linear_gmyf, 25);
        viewIdMap.put(R.id.tv_gmyf, 26);
        viewIdMap.put(R.id.linear_cyzs, 27);
        viewIdMap.put(R.id.tv_cyzs, 28);
        viewIdMap.put(R.id.linear_xczs, 29);
        viewIdMap.put(R.id.tv_xczs, 30);
        viewIdMap.put(R.id.linear_ydzs, 31);
        viewIdMap.put(R.id.tv_ydzs, 32);
        viewIdMap.put(R.id.linear_wr, 33);
        viewIdMap.put(R.id.tv_wr, 34);
    }

    /**
     * Each field below is assigned once in the constructor, from the slot that its id maps to in
     * viewIdMap.
     */
    @NonNull
    public final ArcWidget arcWidget;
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
    @NonNull
    public final LinearLayout myWeatherChart;
    @NonNull
    public final RecyclerView recyclerWeather;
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
     * The layout's root view, held in slot 0; it stays private because callers reach the root
     * through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;


    /**
     * Expects the root of an inflated layout_new_weather_item; the static bind() checks its tag
     * before calling here.
     */
    public LayoutNewWeatherItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The 0 is the number of observable fields for the base class to track; none are tracked,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the tree under root once; 35 sizes the array for the root plus the 34 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, includedLayouts, viewIdMap);
        // A cast throws ClassCastException if the view with that id in the XML is not the expected
        // type, for example if arc_widget became a plain View.
        this.arcWidget = (ArcWidget) bindings[10];
        this.flRoot = (FrameLayout) bindings[1];
        this.ivTodayWeather = (ImageView) bindings[15];
        this.ivTomorrowWeather = (ImageView) bindings[19];
        this.linearContent = (LinearLayout) bindings[3];
        this.linearCyzs = (LinearLayout) bindings[27];
        this.linearGmyf = (LinearLayout) bindings[25];
        this.linearRecyclerBg = (LinearLayout) bindings[11];
        this.linearTodayBg = (LinearLayout) bindings[13];
        this.linearWeatherBg = (LinearLayout) bindings[2];
        this.linearWr = (LinearLayout) bindings[33];
        this.linearXczs = (LinearLayout) bindings[29];
        this.linearYdzs = (LinearLayout) bindings[31];
        this.linearZwxzs = (LinearLayout) bindings[23];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() matched on; after this, calling bind() on the same
        // view throws because its tag is null.
        this.rootLayout.setTag(null);
        this.myWeatherChart = (LinearLayout) bindings[22];
        this.recyclerWeather = (RecyclerView) bindings[12];
        this.tvAirClass = (TextView) bindings[9];
        this.tvAirQuality = (TextView) bindings[8];
        this.tvCyzs = (TextView) bindings[28];
        this.tvGmyf = (TextView) bindings[26];
        this.tvTodayDate = (TextView) bindings[14];
        this.tvTodayTemperature = (TextView) bindings[16];
        this.tvTodayWeather = (TextView) bindings[17];
        this.tvTomorrowDate = (TextView) bindings[18];
        this.tvTomorrowTemperature = (TextView) bindings[20];
        this.tvTomorrowWeather = (TextView) bindings[21];
        this.tvUpdateTime = (TextView) bindings[5];
        this.tvWeatherDetail = (TextView) bindings[7];
        this.tvWeatherType = (TextView) bindings[6];
        this.tvWendu = (TextView) bindings[4];
        this.tvWr = (TextView) bindings[34];
        this.tvXczs = (TextView) bindings[30];
        this.tvYdzs = (TextView) bindings[32];
        this.tvZwxzs = (TextView) bindings[24];
        // Attaches this binding to the root view so it can be looked up from the view later, in
        // place of the tag cleared above.
        setRootTag(root);
        // Comes last so that every field is assigned before any rebind is scheduled.
        invalidateAll();
    }

    /**
     * Starts at -1, all bits set, so the binding reports pending work before the first
     * invalidateAll() call.
     */
    private long dirtyFlags = -1;

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        // 0x1 is the only flag bit, since the layout has no variables to track separately; it is
        // set under the same lock as the read-and-clear in executeBindings().
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read inside the lock so a concurrent invalidateAll() or executeBindings() cannot be
            // seen half-way.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variable fields to store into; the method returns true for any variableId and
     * keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under one lock, so an invalidateAll() that runs after the clear leaves
        // the bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * No observable fields are registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Uses the app-wide default component; passing the parent lets layout parameters be resolved
     * against it even when attachToRoot is false.
     */
    @NonNull
    public static LayoutNewWeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNewWeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates and binds in one step, picking this binding type from
        // the layout id.
        return (LayoutNewWeatherItemBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.layout_new_weather_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutNewWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNewWeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so root layout attributes that need a parent are not applied;
        // the result then goes through bind() and its tag check.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.layout_new_weather_item, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutNewWeatherItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutNewWeatherItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag when freshly inflated. A view from another layout, an
        // already-bound view whose tag was cleared, or a null tag all fail equals and throw, with
        // the actual tag in the message.
        if (!"layout/layout_new_weather_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNewWeatherItemBinding(bindingComponent, view);
    }
}
