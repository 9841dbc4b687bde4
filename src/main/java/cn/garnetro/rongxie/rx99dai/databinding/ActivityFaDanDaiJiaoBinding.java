/*
 * Holds direct references to the views of the activity_fa_dan_dai_jiao layout, which contains four
 * edit texts, two text views, a refresh layout and an included title bar. inflate or bind checks
 * the root's layout tag and calls the constructor, which fills a 10-slot array in one tree walk
 * and marks everything dirty. The rest of the class passes invalidation, pending checks, the
 * lifecycle owner and binding execution on to the title bar binding, and keeps its own dirty bits
 * under the object's lock.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityFaDanDaiJiaoBinding extends ViewDataBinding {
	
	/**
	 * The root in slot 0 holds a titlebar_back include whose binding goes into slot 1.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	
	/**
	 * Gives slots 2 to 9 to views found by id rather than by binding tag.
	 */
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final AppCompatEditText etChuFaRenName;
	
	@NonNull
	public final AppCompatEditText etChuFaRenPhone;
	
	@NonNull
	public final AppCompatEditText etFaDanBianHao;
	
	@NonNull
	public final AppCompatEditText etFaDanMoney;
	
	@NonNull
	public final LinearLayout llDaiJiaoFuWuTongZhi;
	
	@NonNull
	public final LinearLayout rootLayout;
	
	@NonNull
	public final SmartRefreshLayout refreshLayout;
	
	@Nullable
	public final TitlebarBackBinding titlebarBack;
	
	@NonNull
	public final AppCompatTextView tvChuFaTime;
	
	@NonNull
	public final AppCompatTextView tvQuJiaoFei;
	// one bit per included binding, the highest bit marks "invalidate all"
	private long dirtyFlags = -1;
	
	/**
	 * super receives 1 observed local field, the title bar binding. mapBindings returns 10 slots:
	 * 0 is the root, 1 the title bar, 2 the refresh layout, then the edit texts and text views as
	 * listed in viewIds.
	 */
	public ActivityFaDanDaiJiaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
		this.etChuFaRenName = (AppCompatEditText) bindings[4];
		this.etChuFaRenPhone = (AppCompatEditText) bindings[5];
		this.etFaDanBianHao = (AppCompatEditText) bindings[3];
		this.etFaDanMoney = (AppCompatEditText) bindings[7];
		this.llDaiJiaoFuWuTongZhi = (LinearLayout) bindings[8];
		this.refreshLayout = (SmartRefreshLayout) bindings[2];
		this.rootLayout = (LinearLayout) bindings[0];
		// Removes the layout marker string that bind checked, now that mapBindings has read it.
		this.rootLayout.setTag(null);
		this.tvChuFaTime = (AppCompatTextView) bindings[6];
		this.tvQuJiaoFei = (AppCompatTextView) bindings[9];
		this.titlebarBack = (TitlebarBackBinding) bindings[1];
		setContainedBinding(this.titlebarBack);
		setRootTag(root);
		invalidateAll();
	}
	
	/**
	 * Sets only the all bit 0x2, which sits above the title bar's bit 0x1, then invalidates the
	 * title bar and requests a rebind.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2;
		}
		titlebarBack.invalidateAll();
		requestRebind();
	}
	
	/**
	 * True while any own bit is set, including the initial -1; otherwise the title bar binding
	 * decides.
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
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		return variableSet;
	}
	
	/**
	 * Keeps the included title bar on the same lifecycle owner as this binding.
	 */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titlebarBack.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * Only local field 0, the title bar binding, is observed; other ids return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
			return onChangeTitlebarBack((TitlebarBackBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Field id 0 sets bit 0x1 and reports a change; any other field id is ignored.
	 */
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
	 * Snapshots and clears the flags under the lock before running the title bar's bindings, so
	 * changes made meanwhile are kept for the next pass.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(titlebarBack);
	}
	@NonNull
	public static ActivityFaDanDaiJiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityFaDanDaiJiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityFaDanDaiJiaoBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_fa_dan_dai_jiao, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityFaDanDaiJiaoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and then goes through bind, so the tag check applies.
	 */
	@NonNull
	public static ActivityFaDanDaiJiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_fa_dan_dai_jiao, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityFaDanDaiJiaoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * A missing or different tag on the view throws RuntimeException.
	 */
	@NonNull
	public static ActivityFaDanDaiJiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_fa_dan_dai_jiao_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityFaDanDaiJiaoBinding(bindingComponent, view);
	}
	static {
		// 10 must match the slot count used by mapBindings.
		includes = new ViewDataBinding.IncludedLayouts(10);
		includes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
		viewIds = new SparseIntArray();
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.refresh_layout, 2);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.et_fa_dan_bian_hao, 3);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.et_chu_fa_ren_name, 4);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.et_chu_fa_ren_phone, 5);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_chu_fa_time, 6);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.et_fa_dan_money, 7);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_dai_jiao_fu_wu_tong_zhi, 8);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_qu_jiao_fei, 9);
	}
}
