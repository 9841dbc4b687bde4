/*
 * Holds direct references to the views of the activity_curloan_detail layout and to the binding of
 * its included title bar, all filled from one walk of the view tree. inflate or bind builds or
 * takes the tree, checks its layout tag and calls the constructor. The constructor maps views into
 * a 33-slot array, assigns the fields and marks everything dirty. After that the class binds
 * nothing itself. It passes invalidation, pending checks, the lifecycle owner and binding
 * execution on to the title bar binding, and guards its own dirty bits with the object's lock.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.widget.scrollbiew.OverScrollView;

public class ActivityCurloanDetailBinding extends ViewDataBinding {
	
	/**
	 * Tells mapBindings that the view in slot 0, the root, holds one titlebar_back include whose
	 * binding goes into slot 1; filled in the static block.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	
	/**
	 * Maps view resource ids to slots 2 to 32 of the binding array, so mapBindings can place views
	 * that have an id but no binding tag.
	 */
	@Nullable
	private static final SparseIntArray viewIds;
	
	@NonNull
	public final AppCompatButton btnShenqing;
	
	@NonNull
	public final ImageView imageView;
	
	@NonNull
	public final ImageView ivApplyMaterial;
	
	@NonNull
	public final ImageView ivIcon;
	
	@NonNull
	public final View ivLine2;
	
	@NonNull
	public final View ivLine3;
	
	@NonNull
	public final View lineviewGonglie;
	
	@NonNull
	public final LinearLayout llFuwuRexian;
	
	@NonNull
	public final LinearLayout llItem1;
	
	@NonNull
	public final LinearLayout llItem2;
	
	@NonNull
	public final OverScrollView overScrollView;
	
	@NonNull
	public final RelativeLayout rlShenqingGonglue;
	
	@NonNull
	public final LinearLayout rootLayout;
	
	@NonNull
	public final TextView tvApplyMaterial;
	
	@NonNull
	public final TextView tvChenggonglv;
	
	@NonNull
	public final TextView tvCount;
	
	@NonNull
	public final TextView tvCrowd;
	
	@NonNull
	public final TextView tvDaikuanTiaojian;
	
	@NonNull
	public final TextView tvEduFanwei;
	
	@NonNull
	public final TextView tvHuankuanFangshi;
	
	@NonNull
	public final TextView tvLilv;
	
	@NonNull
	public final TextView tvLilvtype;
	
	@NonNull
	public final AppCompatTextView tvMiaoshu;
	
	@NonNull
	public final TextView tvPingjunEdu;
	
	@NonNull
	public final TextView tvPjunYongshi;
	
	@NonNull
	public final TextView tvQita;
	
	@NonNull
	public final TextView tvQixian;
	
	@NonNull
	public final TextView tvShenqingZiliao;
	
	@NonNull
	public final TextView tvTitle;
	
	@NonNull
	public final TextView tvZuigaoEdu;
	
	@NonNull
	public final TextView tvZuikuaiTime;
	
	/**
	 * Binding of the included title bar, taken from slot 1; every relay method below dereferences
	 * it.
	 */
	@Nullable
	public final TitlebarBackBinding titlebarBack;
	
	@NonNull
	public final View viewLine4;
	// one bit per included binding, the highest bit marks "invalidate all"
	private long dirtyFlags = -1;
	
	/**
	 * The 1 passed to super is the number of observed local fields, which matches the single case
	 * in onFieldChange. mapBindings walks the tree once and returns 33 slots: 0 is the root, 1 the
	 * title bar binding, and 2 to 32 the views listed in viewIds. The casts below throw
	 * ClassCastException if a view's type in the layout no longer matches.
	 */
	public ActivityCurloanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 33, includes, viewIds);
		this.btnShenqing = (AppCompatButton) bindings[32];
		this.imageView = (ImageView) bindings[25];
		this.ivApplyMaterial = (ImageView) bindings[28];
		this.ivIcon = (ImageView) bindings[3];
		this.ivLine2 = (View) bindings[14];
		this.ivLine3 = (View) bindings[20];
		this.lineviewGonglie = (View) bindings[30];
		this.llFuwuRexian = (LinearLayout) bindings[31];
		this.llItem1 = (LinearLayout) bindings[8];
		this.llItem2 = (LinearLayout) bindings[15];
		this.overScrollView = (OverScrollView) bindings[2];
		this.rlShenqingGonglue = (RelativeLayout) bindings[27];
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout marker string that bind checked, once mapBindings has read it;
		// setRootTag below then attaches this binding to the root view.
		this.rootLayout.setTag(null);
		this.tvApplyMaterial = (TextView) bindings[29];
		this.tvChenggonglv = (TextView) bindings[9];
		this.tvCount = (TextView) bindings[6];
		this.tvCrowd = (TextView) bindings[5];
		this.tvDaikuanTiaojian = (TextView) bindings[23];
		this.tvEduFanwei = (TextView) bindings[17];
		this.tvHuankuanFangshi = (TextView) bindings[19];
		this.tvLilv = (TextView) bindings[12];
		this.tvLilvtype = (TextView) bindings[13];
		this.tvMiaoshu = (AppCompatTextView) bindings[21];
		this.tvPingjunEdu = (TextView) bindings[10];
		this.tvPjunYongshi = (TextView) bindings[11];
		this.tvQita = (TextView) bindings[26];
		this.tvQixian = (TextView) bindings[16];
		this.tvShenqingZiliao = (TextView) bindings[24];
		this.tvTitle = (TextView) bindings[4];
		this.tvZuigaoEdu = (TextView) bindings[7];
		this.tvZuikuaiTime = (TextView) bindings[18];
		this.titlebarBack = (TitlebarBackBinding) bindings[1];
		// Registers the title bar binding as contained in this one, so it takes part in this
		// binding's passes.
		setContainedBinding(this.titlebarBack);
		this.viewLine4 = (View) bindings[22];
		setRootTag(root);
		// Starts fully dirty, so the first pass also runs the title bar's bindings.
		invalidateAll();
	}
	
	/**
	 * Assigns 0x2 instead of ORing it in, because the all bit sits above the title bar's bit 0x1
	 * and a full rebind covers that bit. Then the title bar is invalidated and a rebind is
	 * requested.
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
	 * Reports pending work if any own bit is set, including the initial -1, and otherwise asks the
	 * title bar binding.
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
	 * Gives the title bar binding the same owner, so both observe against one lifecycle.
	 */
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		titlebarBack.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * Local field 0 is the title bar binding; any other id is not observed here and returns false.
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
	 * Only field id 0 sets bit 0x1 and returns true; for example, flags 0x0 become 0x1. Other
	 * field ids leave the flags unchanged.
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
	 * Takes and clears the flags under the lock, so a change that arrives while this runs sets
	 * fresh bits for a later pass. Then it runs the title bar's pending bindings.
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
	public static ActivityCurloanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * DataBindingUtil does the inflation and builds this binding, and the result attaches to root
	 * only when attachToRoot is true.
	 */
	@NonNull
	public static ActivityCurloanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityCurloanDetailBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_curloan_detail, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityCurloanDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and without attaching, then passes the view through bind and its tag
	 * check.
	 */
	@NonNull
	public static ActivityCurloanDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_curloan_detail, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityCurloanDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Any tag other than the exact marker string, null included, throws RuntimeException before a
	 * binding is built.
	 */
	@NonNull
	public static ActivityCurloanDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		if (!"layout/activity_curloan_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCurloanDetailBinding(bindingComponent, view);
	}
	static {
		// 33 must equal the slot count passed to mapBindings in the constructor.
		includes = new ViewDataBinding.IncludedLayouts(33);
		includes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
		viewIds = new SparseIntArray();
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.overScrollView, 2);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_icon, 3);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_title, 4);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_crowd, 5);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_count, 6);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_zuigao_edu, 7);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_item1, 8);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_chenggonglv, 9);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_pingjun_edu, 10);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_pjun_yongshi, 11);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_lilv, 12);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_lilvtype, 13);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_line2, 14);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_item2, 15);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_qixian, 16);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_edu_fanwei, 17);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_zuikuai_time, 18);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_huankuan_fangshi, 19);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_line3, 20);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_miaoshu, 21);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.view_line4, 22);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_daikuan_tiaojian, 23);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_shenqing_ziliao, 24);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.imageView, 25);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_qita, 26);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.rl_shenqing_gonglue, 27);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_apply_material, 28);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_apply_material, 29);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.lineview_gonglie, 30);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.ll_fuwu_rexian, 31);
		viewIds.put(cn.garnetro.rongxie.rx99dai.R.id.btn_shenqing, 32);
	}
}
