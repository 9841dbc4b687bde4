/*
 * Binds the act_weather_new_detail layout. It finds that layout's views once, exposes them as
 * fields, and hands data-binding lifecycle work to one included title binding. Each inflate and
 * bind factory ends in the constructor. The constructor maps the views by slot index, adopts the
 * include and calls invalidateAll to schedule a first pass. mDirtyFlags is the state shared
 * between methods: invalidateAll and onTitleChange set bits under the object lock,
 * hasPendingBindings reads them, and executeBindings clears them before running the include's own
 * pass.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.scrollbiew.CanOverScrollView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActWeatherNewDetailBinding extends ViewDataBinding {
    /**
     * Has 8 entries, matching the slot count passed to mapBindings, with one include entry.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 7 of the bindings array, so mapBindings can place these views by
     * their id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Worked example: the view in slot 1 (topLayout) contains the activity_weather_title
        // include, whose binding object is stored in slot 2.
        sIncludes.setIncludes(1, new String[] { "activity_weather_title" }, new int[] { 2 }, new int[] { R.layout.activity_weather_title });
        (sViewsWithIds = new SparseIntArray()).put(R.id.linear_root, 3);
        ActWeatherNewDetailBinding.sViewsWithIds.put(R.id.linear_content, 4);
        ActWeatherNewDetailBinding.sViewsWithIds.put(R.id.refresh_layout, 5);
        ActWeatherNewDetailBinding.sViewsWithIds.put(R.id.canOverScrollView, 6);
        ActWeatherNewDetailBinding.sViewsWithIds.put(R.id.recycler, 7);
    }
    
    @NonNull
    public final CanOverScrollView scrollView;
    @NonNull
    public final LinearLayout linearContent;
    @NonNull
    public final LinearLayout linearRoot;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LinearLayout topLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @Nullable
    public final ActivityWeatherTitleBinding titleBinding;
    /**
     * Bit 0x1 is set when the title binding reports a whole-object change, and bit 0x2 by
     * invalidateAll. It starts at -1 (every bit set) until the constructor's invalidateAll
     * replaces it with 2.
     */
    private long mDirtyFlags;
    
    public ActWeatherNewDetailBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 1 is the number of local field ids this binding dispatches on; it matches the single
        // case in onFieldChange.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        // Returns an 8-slot array: slots 0 and 1 are the root frame and top layout, slot 2 is the
        // title binding, and slots 3 to 7 are the id views. The tags on slots 0 and 1 are cleared
        // right after they are read.
        final Object[] bindings = mapBindings(dataBindingComponent, view, 8, ActWeatherNewDetailBinding.sIncludes, ActWeatherNewDetailBinding.sViewsWithIds);
        this.scrollView = (CanOverScrollView)bindings[6];
        this.linearContent = (LinearLayout)bindings[4];
        this.linearRoot = (LinearLayout)bindings[3];
        (this.rootFrame = (FrameLayout)bindings[0]).setTag((Object)null);
        (this.topLayout = (LinearLayout)bindings[1]).setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[7];
        this.refreshLayout = (SmartRefreshLayout)bindings[5];
        this.titleBinding = (ActivityWeatherTitleBinding)bindings[2];
        // Links the include to this binding as its container, so the two are handled as one tree.
        this.setContainedBinding((ViewDataBinding)this.titleBinding);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(view);
        // Must run after every field is assigned, because it dereferences titleBinding and
        // schedules the first binding pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 bit is replaced by the invalidate-all
            // bit.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the include too, then requestRebind queues executeBindings for this binding.
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending; otherwise the answer comes from the included
            // title binding.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so its observers follow the same lifecycle as this
        // binding.
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId 0 is the title include; any other id reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onTitleChange((ActivityWeatherTitleBinding)object, fieldId);
            }
        }
    }
    
    private boolean onTitleChange(final ActivityWeatherTitleBinding activityWeatherTitleBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            // Only field id 0 (a change to the whole include) marks this binding dirty. Returning
            // true lets the base class schedule a rebind. Other ids leave the flags untouched.
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are reset under the lock before the pass, so a change reported during the pass
            // sets fresh bits rather than being lost.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The whole pass consists of running the include's pending bindings.
        this.executeBindingsOn(this.titleBinding);
    }
    
    @NonNull
    public static ActWeatherNewDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        // Uses the app-wide default component; the work is done by the four-argument overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeatherNewDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates against the given parent and attaches the view only when
        // attachToRoot is true.
        return (ActWeatherNewDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_weather_new_detail, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static ActWeatherNewDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeatherNewDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not resolved against one,
        // then checks and binds through bind.
        return bind(layoutInflater.inflate(R.layout.act_weather_new_detail, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActWeatherNewDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActWeatherNewDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root view must carry this layout's tag. A view from another layout, or one with a
        // null tag, fails here with a RuntimeException.
        if (!"layout/act_weather_new_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWeatherNewDetailBinding(dataBindingComponent, view);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        // Accepts any variable id and value without storing them, and always reports success.
        return true;
    }
}
