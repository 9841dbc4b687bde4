/*
 * Binds the activity_category_util layout, a root LinearLayout that holds an included
 * titlebar_back and a RecyclerView. The static tables tell mapBindings where each view goes in a
 * three-slot array, and the constructor casts those slots into fields. The included
 * TitlebarBackBinding is the single observed child. Invalidation, pending checks, the lifecycle
 * owner and binding execution are each passed on to it after the local dirty flags are handled.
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
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityCategoryUtilBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The size 3 matches the count given to mapBindings. The include sits inside slot 0 (the
		// root), and its binding lands in slot 1.
		includedLayouts = new IncludedLayouts(3);
		includedLayouts.setIncludes(0, new String[] {"titlebar_back"},
				new int[] {1},
				new int[] {R.layout.titlebar_back});
		sViewsWithIds = new SparseIntArray();
		// The RecyclerView is found by its id and stored in slot 2, the only slot not taken by the
		// root or the include.
		sViewsWithIds.put(R.id.recyclerView, 2);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final RecyclerView recyclerView;
	@Nullable
	public final TitlebarBackBinding titlebarBack;

	public ActivityCategoryUtilBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 1 is the number of observed local fields; field 0 is the included title bar, which
		// is why onFieldChange has a case only for 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the tag mapBindings used to find this view. If this is the view passed to bind(),
		// a second bind() on it fails the tag check.
		this.rootLayout.setTag(null);
		this.recyclerView = (RecyclerView) bindings[2];
		this.titlebarBack = (TitlebarBackBinding) bindings[1];
		setContainedBinding(this.titlebarBack);
		setRootTag(root);
		invalidateAll();

	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, so the all-ones value from the field initializer, which
				// runs before this constructor body, becomes 0x2 after construction.
				mDirtyFlags = 0x2L;
		}
		// The child is invalidated as well, so its views rebind in the same pass.
		this.titlebarBack.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (this.titlebarBack.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		 this.titlebarBack.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {

		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Any id other than 0 is unknown here and reports no change.
				return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
		}
		return false;
	}
	private boolean onTitlebarBackChanged(TitlebarBackBinding TitlebarBack, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						// Only fieldId 0 sets flag 0x1 and returns true; other field ids return
						// false and request no rebind.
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
			// Copies and clears the flags under the lock, so changes that arrive while binding set
			// fresh flags for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// This layout binds no expressions of its own, so the pass only runs the title bar's
		// pending bindings.
		executeBindingsOn(titlebarBack);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): titlebar_back
        flag 1 (0x2L): null
	flag mapping end*/
	@NonNull
	public static ActivityCategoryUtilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCategoryUtilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityCategoryUtilBinding)DataBindingUtil.inflate(inflater, R.layout.activity_category_util, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityCategoryUtilBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCategoryUtilBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and no attachment, then goes through the same tag check as bind.
		return bind(inflater.inflate(R.layout.activity_category_util, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityCategoryUtilBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCategoryUtilBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A null tag also fails, because equals on the literal returns false for null.
		if (!"layout/activity_category_util_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCategoryUtilBinding(bindingComponent, view);
	}
}
