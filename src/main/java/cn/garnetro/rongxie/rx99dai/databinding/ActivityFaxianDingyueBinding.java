/*
 * Holds references to the views of the activity_faxian_dingyue layout: a refresh layout, a text
 * view, a recycler view and two included bindings, one for a title bar and one for a progress
 * wheel. The constructor fills a 7-slot array in one tree walk and marks everything dirty. Every
 * lifecycle call then fans out to both included bindings in the same order, title bar first. Own
 * dirty bits are changed only under the object's lock.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFaxianDingyueBinding extends ViewDataBinding {
	
	/**
	 * The title bar include sits inside slot 0, the root, and goes into slot 2. The progress wheel
	 * include sits inside slot 1, the relative layout, and goes into slot 3.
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
	public final SmartRefreshLayout refreshLayout;
	
	@NonNull
	private final LinearLayout rootLayout;
	
	/**
	 * Not in viewIds, so mapBindings finds it as slot 1 through its binding tag; it is the parent
	 * that holds the progress wheel include.
	 */
	@NonNull
	private final RelativeLayout relativeLayout;
	
	@Nullable
	public final TitlebarBackBinding titlebarBack;
	
	@NonNull
	public final AppCompatTextView tvZanwu;
	// one bit per included binding, the highest bit marks "invalidate all"
	private long dirtyFlags = -1;
	
	/**
	 * super receives 2 observed local fields, one per included binding. The 7 slots are: 0 root, 1
	 * relative layout, 2 title bar, 3 progress wheel, 4 refresh layout, 5 text view, 6 recycler
	 * view.
	 */
	public ActivityFaxianDingyueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.relativeLayout = (RelativeLayout) bindings[1];
		// Both tagged containers have their marker tags cleared once mapping is done.
		this.relativeLayout.setTag(null);
		this.progressWheel = (LayoutProgressWheelBinding) bindings[3];
		setContainedBinding(this.progressWheel);
		this.recyclerView = (RecyclerView) bindings[6];
		this.refreshLayout = (SmartRefreshLayout) bindings[4];
		this.titlebarBack = (TitlebarBackBinding) bindings[2];
		setContainedBinding(this.titlebarBack);
		this.tvZanwu = (AppCompatTextView) bindings[5];
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * 0x4 is the all bit, above 0x1 for the title bar and 0x2 for the progress wheel; it replaces
	 * any per-include bits.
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
	 * Checks own bits first, then the title bar, then the progress wheel; the first that is
	 * pending returns true.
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
	 * Local field 0 is the title bar and 1 is the progress wheel, following the setIncludes order
	 * in the static block.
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
	 * Field id 0 sets bit 0x2; for example, flags 0x1 left by a title bar change become 0x3.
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
	 * Clears the flags under the lock, then runs the title bar's bindings before the progress
	 * wheel's.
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
	public static ActivityFaxianDingyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityFaxianDingyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityFaxianDingyueBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_faxian_dingyue, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityFaxianDingyueBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityFaxianDingyueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_faxian_dingyue, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityFaxianDingyueBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Throws RuntimeException unless the view's tag equals the layout marker string exactly.
	 */
	@NonNull
	public static ActivityFaxianDingyueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_faxian_dingyue_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityFaxianDingyueBinding(bindingComponent, view);
	}
	static {
		// 7 matches the slot count in the constructor.
		includes = new IncludedLayouts(7);
		includes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {2}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
		includes.setIncludes(1, new String[] {"layout_progress_wheel"}, new int[] {3}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.layout_progress_wheel});
		viewIds = new SparseIntArray();
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.refresh_layout, 4);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_zanwu, 5);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.recyclerView, 6);
	}
}
