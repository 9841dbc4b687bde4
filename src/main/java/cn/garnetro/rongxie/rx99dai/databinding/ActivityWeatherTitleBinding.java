/*
 * Binds the activity_weather_title layout, exposing twelve views under a LinearLayout root as
 * public fields. They are the rl_main_title bar, the back, location and weather images, four
 * nested LinearLayouts, the tv_city, tv_location and tv_wd text views, and a ProgressBar. Each
 * inflate and bind overload ends in the constructor, which walks the tree once and fills every
 * field from a fixed slot of the returned array. No includes, variables or observed fields exist,
 * so mDirtyFlags is the only mutable state. invalidateAll sets it, hasPendingBindings checks it
 * and executeBindings clears it, all inside synchronized(this).
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityWeatherTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivWeather;
    @NonNull
    public final LinearLayout linear;
    @NonNull
    public final LinearLayout linearCity;
    @NonNull
    public final LinearLayout linearCityWeather;
    @NonNull
    public final LinearLayout linearShowcity;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlMainTitle;
    @NonNull
    public final AppCompatTextView tvCity;
    @NonNull
    public final AppCompatTextView tvLocation;
    @NonNull
    public final TextView tvWd;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        // This layout has no include tags, so only the id table below guides mapBindings.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Containers with ids such as rl_main_title and linear_city get slots just like leaf
        // views. Slot 0 is kept for the root, so the twelve ids use 1 to 12. For example,
        // R.id.progressBar lands at 12 and becomes progressBar.
        sViewsWithIds.put(R.id.rl_main_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.linear_showcity, 3);
        sViewsWithIds.put(R.id.linear_city, 4);
        sViewsWithIds.put(R.id.iv_location, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.linear, 7);
        sViewsWithIds.put(R.id.linear_city_weather, 8);
        sViewsWithIds.put(R.id.iv_weather, 9);
        sViewsWithIds.put(R.id.tv_city, 10);
        sViewsWithIds.put(R.id.tv_wd, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    public ActivityWeatherTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are reserved, matching the onFieldChange below that always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 13 slots are the root plus twelve ids, and each cast below relies on the type of the
        // view mapped to that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds);
        this.ivBack = (AppCompatImageView) bindings[2];
        this.ivLocation = (ImageView) bindings[5];
        this.ivWeather = (ImageView) bindings[9];
        this.linear = (LinearLayout) bindings[7];
        this.linearCity = (LinearLayout) bindings[4];
        this.linearCityWeather = (LinearLayout) bindings[8];
        this.linearShowcity = (LinearLayout) bindings[3];
        this.mRoot = (LinearLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so bind rejects this view if it
        // is passed in again.
        this.mRoot.setTag(null);
        this.progressBar = (ProgressBar) bindings[12];
        this.rlMainTitle = (RelativeLayout) bindings[1];
        this.tvCity = (AppCompatTextView) bindings[10];
        this.tvLocation = (AppCompatTextView) bindings[6];
        this.tvWd = (TextView) bindings[11];
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // The -1 above becomes 1 here, and the first binding pass is requested.
        invalidateAll();
    }

    @NonNull
    public static ActivityWeatherTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeatherTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil, which handles attaching to root; the two-argument
        // inflate below always inflates with no parent.
        return DataBindingUtil.<ActivityWeatherTitleBinding>inflate(inflater, R.layout.activity_weather_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWeatherTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeatherTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without attaching, then relies on bind to verify the marker tag.
        return bind(inflater.inflate(R.layout.activity_weather_title, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWeatherTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeatherTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking the "layout/activity_weather_title_0" tag throws, as does one already
        // bound, because its tag was cleared during construction.
        if (!"layout/activity_weather_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWeatherTitleBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no observed sources there is a single flag, so 1 just means a pass is due.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything, as there are no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notice can schedule a rebind from this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag under the shared lock, so hasPendingBindings returns false after a
            // pass until invalidateAll is called again.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
