/*
 * Binds the activity_che_zhu_xin_xi layout: a root LinearLayout with an included titlebar_back,
 * four edit texts, two LinearLayout rows and a button. mapBindings fills a nine-slot array, and
 * the constructor casts each slot into a field. The included TitlebarBackBinding is the one
 * observed child, and its changes and pending work are folded into this binding's dirty flags. No
 * expressions are bound here, so executeBindings only clears the flags and runs the child's
 * bindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityCheZhuXinXiBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Nine slots: 0 is the root, 1 is the included title bar, and 2 to 8 are the views listed
		// by id below.
		includedLayouts = new IncludedLayouts(9);
		includedLayouts.setIncludes(0, new String[] {"titlebar_back"},
				new int[] {1},
				new int[] {R.layout.titlebar_back});
		sViewsWithIds = new SparseIntArray();
		// Each put maps a view id to a slot, and the constructor must read that same slot; for
		// example, btn_tijiao goes to slot 8, which is read as btnSubmit.
		sViewsWithIds.put(R.id.tv_che_zhu_name, 2);
		sViewsWithIds.put(R.id.tv_phone_no, 3);
		sViewsWithIds.put(R.id.ll_jia_shi_zheng_no, 4);
		sViewsWithIds.put(R.id.tv_jia_shi_zheng_no, 5);
		sViewsWithIds.put(R.id.ll_jia_shi_zheng_dang_an_bian_no, 6);
		sViewsWithIds.put(R.id.tv_jia_shi_zheng_dang_an_bian_no, 7);
		sViewsWithIds.put(R.id.btn_tijiao, 8);
	}
	// views
	@NonNull
	public final AppCompatButton btnSubmit;
	@NonNull
	public final LinearLayout llArchiveNo;
	@NonNull
	public final LinearLayout llLicenseNo;
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	public final AppCompatEditText etVehicleName;
	@NonNull
	public final AppCompatEditText etArchiveNo;
	@NonNull
	public final AppCompatEditText etLicenseNo;
	@NonNull
	public final AppCompatEditText etPhoneNo;
	@Nullable
	public final TitlebarBackBinding titlebarBack;

	public ActivityCheZhuXinXiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds);
		// Field names do not follow the ids. Slot 2 (tv_che_zhu_name) is read as etVehicleName and
		// cast to AppCompatEditText, so the view in the layout must be of that type or the cast
		// throws ClassCastException.
		this.btnSubmit = (AppCompatButton) bindings[8];
		this.llArchiveNo = (LinearLayout) bindings[6];
		this.llLicenseNo = (LinearLayout) bindings[4];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.etVehicleName = (AppCompatEditText) bindings[2];
		this.etArchiveNo = (AppCompatEditText) bindings[7];
		this.etLicenseNo = (AppCompatEditText) bindings[5];
		this.etPhoneNo = (AppCompatEditText) bindings[3];
		this.titlebarBack = (TitlebarBackBinding) bindings[1];
		// Makes this binding the container of the child, so a rebind the child requests is routed
		// through this binding.
		setContainedBinding(this.titlebarBack);
		setRootTag(root);
		invalidateAll();

	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the bit the flag mapping labels null, set alone to force a full pass.
				mDirtyFlags = 0x2L;
		}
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
		// The child can have pending work even when this binding's own flags are zero, so it is
		// asked separately.
		if (this.titlebarBack.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		 // The child keeps its own lifecycle owner, so the owner is handed down explicitly.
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
				return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
		}
		return false;
	}
	private boolean onTitlebarBackChanged(TitlebarBackBinding TitlebarBack, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						// Flag 0x1 keeps mDirtyFlags non-zero, so hasPendingBindings reports true
						// until the next executeBindings clears it.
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
			dirtyFlags = mDirtyFlags;
			// Clearing inside the lock means a child change flagged after this point survives to
			// the next pass.
			mDirtyFlags = 0;
		}
		executeBindingsOn(titlebarBack);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): titlebar_back
        flag 1 (0x2L): null
	flag mapping end*/
	@NonNull
	public static ActivityCheZhuXinXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Falls back to the default component; the four-argument overload does the inflation.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCheZhuXinXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ActivityCheZhuXinXiBinding)DataBindingUtil.inflate(inflater, R.layout.activity_che_zhu_xin_xi, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityCheZhuXinXiBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCheZhuXinXiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent means the root's layout attributes from a parent are not applied, and
		// nothing is attached.
		return bind(inflater.inflate(R.layout.activity_che_zhu_xin_xi, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityCheZhuXinXiBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCheZhuXinXiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag. A view from another layout, or one whose tag was
		// already cleared, throws with the tag it found.
		if (!"layout/activity_che_zhu_xin_xi_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCheZhuXinXiBinding(bindingComponent, view);
	}
}
