/*
 * Holds references to the views of the activity_faxian_dingyue_liebiao layout: a recycler view
 * plus included title bar and progress wheel bindings. The constructor maps 5 slots in one tree
 * walk and marks everything dirty. Invalidation, pending checks, the lifecycle owner and execution
 * then go to both included bindings, title bar first. Own dirty bits are changed only under the
 * object's lock.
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
import android.widget.RelativeLayout;

public class ActivityFaxianDingyueLiebiaoBinding extends ViewDataBinding {
	
	/**
	 * The progress wheel include sits in slot 1, the relative layout, and goes into slot 3; the
	 * title bar include sits in slot 0, the root, and goes into slot 2.
	 */
	@Nullable
	private static final IncludedLayouts includes;
	
	@Nullable
	private static final SparseIntArray viewIds;
	
	@Nullable
	public final LayoutProgressWheelBinding progressWheel;
	
	@NonNull
	public final RecyclerView recyclerView;
	
	@NonNull
	private final LinearLayout rootLayout;
	
	/**
	 * Found as slot 1 through its binding tag, since it is not in viewIds; it holds the progress
	 * wheel include.
	 */
	@NonNull
	private final RelativeLayout relativeLayout;
	
	@Nullable
	public final TitlebarBackBinding titlebarBack;
	// one bit per included binding, the highest bit marks "invalidate all"
	private long dirtyFlags = -1;
	
	/**
	 * super receives 2 observed local fields. The 5 slots are: 0 root, 1 relative layout, 2 title
	 * bar, 3 progress wheel, 4 recycler view.
	 */
	public ActivityFaxianDingyueLiebiaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.relativeLayout = (RelativeLayout) bindings[1];
		// Clears the marker tag on the relative layout too, once mapBindings has read it.
		this.relativeLayout.setTag(null);
		this.progressWheel = (LayoutProgressWheelBinding) bindings[3];
		setContainedBinding(this.progressWheel);
		this.recyclerView = (RecyclerView) bindings[4];
		this.titlebarBack = (TitlebarBackBinding) bindings[2];
		setContainedBinding(this.titlebarBack);
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * 0x4 marks a full rebind, above the per-include bits 0x1 and 0x2, and overwrites them.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4;
		}
		titlebarBack.invalidateAll();
		progressWheel.invalidateAll();
		requestRebind();
	}
	
	/**
	 * Own bits are checked first, then the title bar, then the progress wheel.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (titlebarBack.hasPendingBindings()) {
			return true;
		}
		if (progressWheel.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titlebarBack.setLifecycleOwner(lifecycleOwner);
		progressWheel.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * Local field 0 maps to the title bar and 1 to the progress wheel.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
			return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
			case 1 :
			return onChangeProgressWheel((LayoutProgressWheelBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}
	/**
	 * Field id 0 sets bit 0x2 and returns true; for example, 0x0 becomes 0x2. Other field ids are
	 * ignored.
	 */
	private boolean onChangeProgressWheel(LayoutProgressWheelBinding ProgressWheel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Clears the flags under the lock before running both included bindings, title bar first.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(titlebarBack);
		executeBindingsOn(progressWheel);
	}
	@NonNull
	public static ActivityFaxianDingyueLiebiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityFaxianDingyueLiebiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityFaxianDingyueLiebiaoBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_faxian_dingyue_liebiao, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityFaxianDingyueLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityFaxianDingyueLiebiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_faxian_dingyue_liebiao, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityFaxianDingyueLiebiaoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Any tag other than this layout's exact marker string, null included, throws
	 * RuntimeException.
	 */
	@NonNull
	public static ActivityFaxianDingyueLiebiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_faxian_dingyue_liebiao_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityFaxianDingyueLiebiaoBinding(bindingComponent, view);
	}
	static {
		// The calls can come in any order, because each one is stored under its parent slot index,
		// 1 here and 0 below.
		includes = new IncludedLayouts(5);
		includes.setIncludes(1, new String[] {"layout_progress_wheel"}, new int[] {3}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.layout_progress_wheel});
		includes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {2}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
		viewIds = new SparseIntArray();
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.recyclerView, 4);
	}
}
