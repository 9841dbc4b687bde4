/*
 * Wraps the add-weather-city layout and exposes its close icon, a text view and a RecyclerView as
 * fields. It has no included layouts and no bound variables. The constructor maps the tree into
 * four slots and fills the fields. The dirty-flag methods keep a single bit: invalidateAll sets
 * it, and executeBindings clears it without doing anything else. inflate and bind create instances
 * and reject a root whose tag does not name this layout.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

public class ActAddWeatherCityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes, so mapBindings receives null and uses only the id map below.
        sIncludes = null;
        // Slot 0 is the root and the ids fill slots 1 to 3, which matches the count of 4 used in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_bianji, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvBianji;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1, the only flag this
     * class uses.
     */
    private long mDirtyFlags = -1L;

    public ActAddWeatherCityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that bind checks, so the same root cannot be bound a second time.
        this.rootLayout.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvBianji = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the flag and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * There is no child binding to invalidate, so this sets 0x1 and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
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

    @android.support.annotation.NonNull
    public static ActAddWeatherCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns the binding for it, already constructed.
     */
    @android.support.annotation.NonNull
    public static ActAddWeatherCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.act_add_weather_city, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActAddWeatherCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then checks and wraps the result through bind.
     */
    @android.support.annotation.NonNull
    public static ActAddWeatherCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_add_weather_city, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActAddWeatherCityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the tag equals "layout/act_add_weather_city_0". A root
     * bound earlier fails this check because its tag was set to null.
     */
    @android.support.annotation.NonNull
    public static ActAddWeatherCityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_add_weather_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddWeatherCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
