package cn.garnetro.rongxie.rx99dai.databinding;

import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;

/**
 * Binds activity_search_city: a coloured header with the title bar, the search card that slides up
 * into it, and the city list.
 */
public class ActivitySearchCityBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes, so null is passed straight to mapBindings.
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 9 are the id'd views; 10 slots in all, matching the
        // mapBindings count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_bg, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back_image, 3);
        sViewsWithIds.put(R.id.titlebar_title_text, 4);
        sViewsWithIds.put(R.id.add_more_text, 5);
        sViewsWithIds.put(R.id.linear_search, 6);
        sViewsWithIds.put(R.id.search_icon, 7);
        sViewsWithIds.put(R.id.search_edit, 8);
        sViewsWithIds.put(R.id.city_list, 9);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView addMoreText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView backImage;
    @android.support.annotation.NonNull
    public final android.widget.ListView cityList;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout frameBg;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearSearch;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.EditText searchEdit;
    @android.support.annotation.NonNull
    public final android.widget.ImageView searchIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView titlebarTitleText;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout toolbar;
    /**
     * All bits set at creation; the constructor's invalidateAll narrows this to 0x1, the only
     * flag.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchCityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed fields: no included bindings or observables to watch.
        super(bindingComponent, root, 0);
        // The count 10 must exceed the highest slot in sViewsWithIds, 9 for city_list, or a view
        // would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each index is the slot its id maps to: add_more_text is 5, back_image 3, city_list 9.
        this.addMoreText = (android.widget.TextView) bindings[5];
        this.backImage = (android.widget.ImageView) bindings[3];
        this.cityList = (android.widget.ListView) bindings[9];
        this.frameBg = (android.widget.FrameLayout) bindings[1];
        this.linearSearch = (android.widget.LinearLayout) bindings[6];
        // The root here is a FrameLayout, unlike the other screens; a different root type makes
        // this cast throw.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clearing the root tag removes the layout marker before the root is retagged with this
        // binding.
        this.rootLayout.setTag(null);
        this.searchEdit = (android.widget.EditText) bindings[8];
        this.searchIcon = (android.widget.ImageView) bindings[7];
        this.titlebarTitleText = (android.widget.TextView) bindings[4];
        this.toolbar = (android.widget.RelativeLayout) bindings[2];
        // setRootTag must come before invalidateAll; it ties the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag; with no includes there is nothing else to invalidate.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags decide; there is no included binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // With no declared variables, any id is still reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no id matches and a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only clears the flags; no view in this layout is bound to an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivitySearchCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_search_city, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySearchCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchCityBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, so parent layout params are not applied; bind
        // still checks the tag.
        return bind(inflater.inflate(R.layout.activity_search_city, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivitySearchCityBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivitySearchCityBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from activity_search_city fails this tag check and throws, null tag
        // included.
        if (!"layout/activity_search_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchCityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
