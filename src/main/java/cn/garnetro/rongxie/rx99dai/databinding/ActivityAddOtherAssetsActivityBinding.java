/*
 * Binds the activity_add_other_assets_activity layout, an asset form: four EditTexts for name,
 * money, number and bc, a save Button, and the included title bar. The static inflate and bind
 * methods build the binding, either by checking the root's layout tag or by letting
 * DataBindingUtil choose the class from the layout id. The constructor maps every view, links the
 * include, and queues the first pass. At run time, changes to the include set a bit in
 * mDirtyFlags. Each pass clears the flags and executes the include's pending bindings, since this
 * layout binds no variables itself.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityAddOtherAssetsActivityBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: root 0, the titlebar_back include 1, and the five id views in slots 2 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
                    new int[] {1},
                    new int[] { R.layout.titlebar_back});
    sViewsWithIds = new SparseIntArray();
    // R.id.tv_assets_name goes to slot 2, which the constructor casts to EditText. The tv prefix
    // does not change the widget type.
    sViewsWithIds.put(R.id.tv_assets_name, 2);
    sViewsWithIds.put(R.id.et_assets_money, 3);
    sViewsWithIds.put(R.id.et_assets_num, 4);
    sViewsWithIds.put(R.id.et_bc, 5);
    sViewsWithIds.put(R.id.button_save, 6);
  }
  // views
  @NonNull
  public final android.widget.Button buttonSave;
  @NonNull
  public final android.widget.EditText etAssetsMoney;
  @NonNull
  public final android.widget.EditText etAssetsNum;
  @NonNull
  public final android.widget.EditText etBc;
  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  @Nullable
  public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
  @NonNull
  public final android.widget.EditText tvAssetsName;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The value is not kept; every id returns true, and executeBindings never reads a variable.
      return true;
  }

@Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the include, matching the count 1 passed to super. Other ids fall through
    // to false.
    switch (localFieldId) {
        case 0 :
            return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
    switch (fieldId) {
      // 0: the whole included binding changed
      case 0: {
        synchronized(this) {
                // Bit 0x1 records an include-wide change, and returning true asks the base class
                // for a rebind. The lock guards against a pass clearing the flags at the same
                // moment.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    // Field ids other than 0 from the include do not dirty this binding.
    return false;
  }

  public ActivityAddOtherAssetsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    super(bindingComponent, view, 1);
    // Fills a 7-element array in one traversal. The indices read below are fixed by sIncludes and
    // sViewsWithIds, so editing one without the other misplaces the casts.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
    this.buttonSave = (android.widget.Button) bindings[6];
    this.etAssetsMoney = (android.widget.EditText) bindings[3];
    this.etAssetsNum = (android.widget.EditText) bindings[4];
    this.etBc = (android.widget.EditText) bindings[5];
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // The layout tag has done its job once mapping is finished. Clearing it lets setRootTag attach
    // this binding to the root instead.
    this.layoutRoot.setTag(null);
    this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
    setContainedBinding(this.titlebarBack);
    this.tvAssetsName = (android.widget.EditText) bindings[2];
    setRootTag(view);
    // Replaces the all-ones start value with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. Any earlier 0x1 is overwritten, which is harmless because a
        // full refresh includes it.
        mDirtyFlags = 0x2L;
    }
    titlebarBack.invalidateAll();
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // If this binding has no flags left, the include's own state decides the answer.
    if (titlebarBack.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Calling super first stores the owner on this binding; the include then gets the same one.
    titlebarBack.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing happen together, so two passes cannot both see the same flags.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(titlebarBack);
  }

  @NonNull
  public static ActivityAddOtherAssetsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddOtherAssetsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The four-argument inflate respects root and attachToRoot. The chosen class depends on the
    // layout id, which is why the cast holds.
    return (ActivityAddOtherAssetsActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_other_assets_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddOtherAssetsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddOtherAssetsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the view is inflated standalone and then checked by bind.
    return bind(inflater.inflate(R.layout.activity_add_other_assets_activity, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAddOtherAssetsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddOtherAssetsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Guards the casts in the constructor. Only a root inflated from
    // activity_add_other_assets_activity has this tag, so any other view throws and reports the
    // tag it had.
    if (!"layout/activity_add_other_assets_activity_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddOtherAssetsActivityBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titlebarBack
      flag 1 (0x2L): null
    flag mapping end*/
}
