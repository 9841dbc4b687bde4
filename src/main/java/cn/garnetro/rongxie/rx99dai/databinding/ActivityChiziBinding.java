/*
 * Binds the activity_chizi layout, a root FrameLayout with one image view, iv_back, and nothing
 * observed. mapBindings fills a two-slot array, and the constructor keeps the root and the image
 * view. With no included layout and no expressions, the binding cycle only sets and clears a
 * single dirty flag.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityChiziBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// There is no include, so null is passed to mapBindings, and only the id table decides
		// slot filling.
		includedLayouts = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_back, 1);
	}
	// views
	@NonNull
	private final FrameLayout rootLayout;

	public ActivityChiziBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observed local fields, so no change notifications reach onFieldChange.
		super(bindingComponent, root, 0);
		// Two slots: 0 is the root and 1 is iv_back from the id table.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
		// ivBack is declared further down; a final field may be assigned here wherever it is
		// declared, as long as it is assigned exactly once.
		this.ivBack = (AppCompatImageView) bindings[1];
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();

	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// With no contained binding, 0x1 is the only flag. requestRebind schedules the
				// pass that clears it.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Only local flags count, since there is no child binding to ask.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {

		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, as there are no observed fields whose change could matter.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Clearing the flag is the whole binding pass, so afterwards hasPendingBindings
			// returns false.
			mDirtyFlags = 0;
		}
	}
	@NonNull
	public final AppCompatImageView ivBack;
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
	flag mapping end*/
	@NonNull
	public static ActivityChiziBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityChiziBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast relies on the returned binding being created for this layout resource.
		return (ActivityChiziBinding)DataBindingUtil.inflate(inflater, R.layout.activity_chizi, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityChiziBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityChiziBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.activity_chizi, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityChiziBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityChiziBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Throws for a missing or different tag, which includes a view already bound once, since
		// the constructor clears the root's tag.
		if (!"layout/activity_chizi_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityChiziBinding(bindingComponent, view);
	}
}
