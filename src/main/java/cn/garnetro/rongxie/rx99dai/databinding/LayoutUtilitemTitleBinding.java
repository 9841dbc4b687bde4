/*
 * Gives typed access to a title row layout: a bar holding a title text, a "more" text, a right
 * arrow icon and a line view. The static inflate and bind methods check the root tag, then the
 * constructor lets mapBindings place each view that has an id into the slot set by viewIdMap and
 * casts it into a public field. Some field names differ from their ids (titleBar holds ll_title,
 * arrowIcon holds iv_right_arrow, lineView holds view_line), so the slot numbers tie fields to
 * views, not the names. One dirty bit is set on construction and cleared by executeBindings(),
 * which has no expressions to apply.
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
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class LayoutUtilitemTitleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Gives slots 1 to 5 to the child ids; slot 0 is the root. For example, tv_more maps to 3,
     * which is read below as moreText.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_title, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_more, 3);
        viewIdMap.put(R.id.iv_right_arrow, 4);
        viewIdMap.put(R.id.view_line, 5);
    }

    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final LinearLayout titleBar;
    /**
     * Typed as a plain View, so any view class placed at view_line in the XML casts without error.
     */
    @NonNull
    public final View lineView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final AppCompatTextView moreText;
    @NonNull
    public final AppCompatTextView titleText;


    public LayoutUtilitemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        super(bindingComponent, root, 0);
        // The count of 6 is the root plus the five mapped ids; a new id needs both a map entry and
        // a larger count, so the array has room for its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap);
        this.arrowIcon = (AppCompatImageView) bindings[4];
        this.titleBar = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that bind() matched on, so this root cannot be bound a second time
        // through bind().
        this.rootLayout.setTag(null);
        this.moreText = (AppCompatTextView) bindings[3];
        this.titleText = (AppCompatTextView) bindings[2];
        this.lineView = (View) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so pending bindings show before the first invalidateAll() call.
     */
    private long dirtyFlags = -1;

    // Marks everything dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the lone dirty bit under the same lock used by executeBindings() and
            // hasPendingBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @NonNull
    public static LayoutUtilitemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and passes the parent through, so layout parameters can
        // be resolved against it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUtilitemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutUtilitemTitleBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.layout_utilitem_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutUtilitemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUtilitemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind() for the tag check.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.layout_utilitem_title, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutUtilitemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutUtilitemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatch, including a null tag, throws with the tag that was found, so a view from the
        // wrong layout is easy to spot.
        if (!"layout/layout_utilitem_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutUtilitemTitleBinding(bindingComponent, view);
    }
}
