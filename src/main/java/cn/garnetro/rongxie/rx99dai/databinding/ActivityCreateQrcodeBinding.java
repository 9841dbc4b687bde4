/*
 * Binds the activity_create_qrcode layout, a root FrameLayout whose inner LinearLayout holds an
 * included titlebar_back. Thirteen slots cover the root, that container, the include and ten views
 * found by id, among them an image view, an edit text and several text views. The constructor
 * casts each slot into a field, keeps the two containers private and registers the included
 * TitlebarBackBinding as its one observed child. Flag 0x2 marks a full rebind and flag 0x1 a
 * change in the child; executeBindings clears both and runs the child's bindings.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityCreateQrcodeBinding extends ViewDataBinding {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The include sits inside slot 1, not slot 0, because the title bar lives in the inner
		// LinearLayout; its binding is stored in slot 2.
		includedLayouts = new IncludedLayouts(13);
		includedLayouts.setIncludes(1, new String[] {"titlebar_back"},
				new int[] {2},
				new int[] {R.layout.titlebar_back});
		sViewsWithIds = new SparseIntArray();
		// Ids map to slots 3 to 12, and the constructor must read the same numbers; for example,
		// et_qc_code_name at slot 10 becomes etQrCodeName.
		sViewsWithIds.put(R.id.ll_create_qr_code, 3);
		sViewsWithIds.put(R.id.iv_create_qr_code, 4);
		sViewsWithIds.put(R.id.tv_qr_code_color, 5);
		sViewsWithIds.put(R.id.tv_add_logo, 6);
		sViewsWithIds.put(R.id.fl_bottom_code, 7);
		sViewsWithIds.put(R.id.rl_name, 8);
		sViewsWithIds.put(R.id.tv_name, 9);
		sViewsWithIds.put(R.id.et_qc_code_name, 10);
		sViewsWithIds.put(R.id.tv_save, 11);
		sViewsWithIds.put(R.id.tv_cancel, 12);
	}
	// views
	@NonNull
	private final FrameLayout rootFrame;
	@NonNull
	private final LinearLayout rootContainer;

	public ActivityCreateQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// One observed field, the title bar at local id 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds);
		this.etQrCodeName = (AppCompatEditText) bindings[10];
		this.flBottomCode = (FrameLayout) bindings[7];
		this.ivCreateQrCode = (AppCompatImageView) bindings[4];
		this.llCreateQrCode = (LinearLayout) bindings[3];
		this.rootFrame = (FrameLayout) bindings[0];
		// The root's tag is cleared once mapBindings has used it to identify the layout.
		this.rootFrame.setTag(null);
		this.rootContainer = (LinearLayout) bindings[1];
		// Slot 1 carried a tag so mapBindings could find the view holding the include, and that
		// tag is cleared here too.
		this.rootContainer.setTag(null);
		// rlName is cast to LinearLayout, so the view with that id must be a LinearLayout or a
		// subclass.
		this.rlName = (LinearLayout) bindings[8];
		this.tvAddLogo = (AppCompatTextView) bindings[6];
		this.tvCancel = (AppCompatTextView) bindings[12];
		this.tvName = (AppCompatTextView) bindings[9];
		this.tvQrCodeColor = (AppCompatTextView) bindings[5];
		this.tvSave = (AppCompatTextView) bindings[11];
		// Read from slot 2, the slot named in setIncludes.
		this.titlebarBack = (TitlebarBackBinding) bindings[2];
		// Routes rebind requests from the title bar through this binding.
		setContainedBinding(this.titlebarBack);
		setRootTag(root);
		invalidateAll();

	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Replaces any earlier flags with the single full-rebind bit.
				mDirtyFlags = 0x2L;
		}
		// Invalidates the child too, so a full rebind covers the title bar's views.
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
		// The child is checked after the local flags because it may have work pending on its own.
		if (this.titlebarBack.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		 // Passes the owner down, since the child does not inherit it.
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
				// Local id 0 is the title bar, cast from the observed object.
				return onTitlebarBackChanged((TitlebarBackBinding) object, fieldId);
		}
		return false;
	}
	private boolean onTitlebarBackChanged(TitlebarBackBinding TitlebarBack, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
						// Only a whole-object change (fieldId 0) sets flag 0x1 and asks for a
						// rebind; other ids return false.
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
			// Snapshot and reset happen together under the lock, so no flag set in between is
			// lost.
			mDirtyFlags = 0;
		}
		// The only binding work here is to run the title bar's pending bindings.
		executeBindingsOn(titlebarBack);
	}
	@NonNull
	public final AppCompatEditText etQrCodeName;
	@NonNull
	public final FrameLayout flBottomCode;
	@NonNull
	public final AppCompatImageView ivCreateQrCode;
	@NonNull
	public final LinearLayout llCreateQrCode;
	@NonNull
	public final LinearLayout rlName;
	@NonNull
	public final AppCompatTextView tvAddLogo;
	@NonNull
	public final AppCompatTextView tvCancel;
	@NonNull
	public final AppCompatTextView tvName;
	@NonNull
	public final AppCompatTextView tvQrCodeColor;
	@NonNull
	public final AppCompatTextView tvSave;
	@Nullable
	public final TitlebarBackBinding titlebarBack;
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): titlebar_back
        flag 1 (0x2L): null
	flag mapping end*/
	@NonNull
	public static ActivityCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// This overload chooses the parent and whether to attach; the others route here or through
		// bind.
		return (ActivityCreateQrcodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_create_qrcode, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCreateQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates detached, with no parent, then passes through the tag check in bind.
		return bind(inflater.inflate(R.layout.activity_create_qrcode, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityCreateQrcodeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityCreateQrcodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A wrong or null tag throws before any binding is built, and the message shows the tag
		// that was found.
		if (!"layout/activity_create_qrcode_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityCreateQrcodeBinding(bindingComponent, view);
	}
}
