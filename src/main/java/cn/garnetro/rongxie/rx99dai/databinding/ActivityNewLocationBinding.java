/*
 * Gives typed access to the eleven id-carrying views of the activity_new_location layout: edit
 * text, grid, list, image and text views under a LinearLayout root. The static inflate and bind
 * calls end in the constructor, which fills a 12-entry slot array with mapBindings and casts each
 * slot to its field. There are no includes, no observed fields and no bound expressions. The
 * rebind cycle only sets and clears one dirty bit under the instance lock, and no view is written
 * by executeBindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityNewLocationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags, so mapBindings places views only by the root marker and the id table
        // below.
        sIncludes = null;
        // Eleven ids map to slots 1 to 11, and slot 0 is the root. That makes the 12 entries the
        // constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lr_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.linear_search, 3);
        sViewsWithIds.put(R.id.iv_suosou, 4);
        sViewsWithIds.put(R.id.et_sousuo, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.tv_dingwei_chengshi, 7);
        sViewsWithIds.put(R.id.tv_dingwei, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.gv_hotcity, 10);
        sViewsWithIds.put(R.id.list_city, 11);
    }

    @NonNull
    public final AppCompatEditText etSousuo;
    @NonNull
    public final GridView gvHotcity;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivSuosou;
    @NonNull
    public final LinearLayout linearSearch;
    @NonNull
    public final ListView listCity;
    @NonNull
    public final LinearLayout lrTitle;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView tvDingwei;
    @NonNull
    public final TextView tvDingweiChengshi;
    /**
     * Private here, so callers reach the root view through getRoot().
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only bit 0x1 is used. -1 marks the new binding pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ActivityNewLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero locally observed fields, so no change notification reaches onFieldChange with a
        // known id.
        super(bindingComponent, root, 0);
        // A view missing from the layout leaves its slot null, and the matching field is then null
        // too.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Assigned in name order, not slot order. For example, etSousuo reads slot 5 and gvHotcity
        // reads slot 10.
        this.etSousuo = ((AppCompatEditText) bindings[5]);
        this.gvHotcity = ((GridView) bindings[10]);
        this.ivBack = ((ImageView) bindings[2]);
        this.ivClear = ((ImageView) bindings[6]);
        this.ivSuosou = ((ImageView) bindings[4]);
        this.linearSearch = ((LinearLayout) bindings[3]);
        this.listCity = ((ListView) bindings[11]);
        this.lrTitle = ((LinearLayout) bindings[1]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the activity_new_location marker from the root, so a second bind on the same view
        // throws.
        this.rootLayout.setTag(null);
        this.textView3 = ((TextView) bindings[9]);
        this.tvDingwei = ((TextView) bindings[8]);
        this.tvDingweiChengshi = ((TextView) bindings[7]);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the single bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending just means the bit is still set, since there is no nested binding to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every localFieldId yields false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bit is the whole pass. After it, hasPendingBindings returns false until
        // invalidateAll is called again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNewLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The given parent supplies layout params. The view is attached only when attachToRoot is
        // true.
        return (ActivityNewLocationBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_new_location, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_new_location, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, a foreign tag, or a root already bound (tag cleared) throws.
        if (!"layout/activity_new_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewLocationBinding(bindingComponent, view);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set. Every id is reported as accepted and the value is
        // dropped.
        return true;
    }
}
