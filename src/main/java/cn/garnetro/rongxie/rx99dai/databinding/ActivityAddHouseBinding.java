/*
 * Binds the activity_add_house layout so callers can read and fill the house form through typed
 * fields: an address TextView, three EditTexts, a price TextView, a save Button, and the included
 * title bar binding. Instances come only from the static inflate and bind factories. The
 * constructor resolves every view in one tree walk and then schedules a first pass. No variables
 * are bound, so the binding logic is only dirty-flag bookkeeping under the instance lock, plus
 * forwarding each pass, invalidation and lifecycle owner to the nested TitlebarBackBinding.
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

public class ActivityAddHouseBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: root 0, include 1, and ids 2 through 7 below. This count must equal the length
    // passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
                    new int[] {1},
                    new int[] { R.layout.titlebar_back});
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the order of this list, from address at 2 to the save button at 7.
    sViewsWithIds.put(R.id.tv_house_address, 2);
    sViewsWithIds.put(R.id.et_house_name, 3);
    sViewsWithIds.put(R.id.et_house_size, 4);
    sViewsWithIds.put(R.id.et_house_unit_price, 5);
    // The view under R.id.et_house_price goes to slot 6, which the constructor casts to TextView
    // and stores in tvHousePrice.
    sViewsWithIds.put(R.id.et_house_price, 6);
    sViewsWithIds.put(R.id.button_save, 7);
  }
  // views
  @NonNull
  public final android.widget.Button buttonSave;
  @NonNull
  public final android.widget.EditText etHouseName;
  @NonNull
  public final android.widget.TextView tvHousePrice;
  @NonNull
  public final android.widget.EditText etHouseSize;
  @NonNull
  public final android.widget.EditText etHouseUnitPrice;
  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  @Nullable
  public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
  @NonNull
  public final android.widget.TextView tvHouseAddress;

  public ActivityAddHouseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // Declares one observed local field, the included title bar binding at local id 0.
    super(bindingComponent, view, 1);
    // Resolves all eight slots in one walk of the tree. Each cast below reads the slot that
    // sViewsWithIds or sIncludes assigned.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
    this.buttonSave = (android.widget.Button) bindings[7];
    this.etHouseName = (android.widget.EditText) bindings[3];
    // tvHousePrice is a TextView, so the caller sets this value rather than the user typing it.
    this.tvHousePrice = (android.widget.TextView) bindings[6];
    this.etHouseSize = (android.widget.EditText) bindings[4];
    this.etHouseUnitPrice = (android.widget.EditText) bindings[5];
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
    // Registers the include as a child, so its rebind requests go through this binding's pass.
    setContainedBinding(this.titlebarBack);
    this.tvHouseAddress = (android.widget.TextView) bindings[2];
    setRootTag(view);
    // Needed because the root tag was cleared above. This marks the full refresh and queues the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Cascades so that a full refresh also re-runs the title bar's bindings.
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
    // Reached only when this binding's own flags are 0. A pending change inside the include still
    // counts as pending here.
    if (titlebarBack.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down, so the include observes with the lifecycle the caller set here.
    titlebarBack.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // The layout declares no variables; any id is reported as handled and the value is dropped.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists. Any other id returns false, so no rebind is requested.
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
                // Marks flag 0, the titlebarBack bit in the mapping below, so hasPendingBindings
                // reports true until the next pass.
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
        // Clears the flags before the child pass runs, so a change raised during that pass is kept
        // for a later one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(titlebarBack);
  }

  @NonNull
  public static ActivityAddHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Goes through DataBindingUtil so a parent and attachToRoot are honored; the cast relies on
    // the layout id.
    return (ActivityAddHouseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_house, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddHouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent, then runs the same tag check as bind.
    return bind(inflater.inflate(R.layout.activity_add_house, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAddHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddHouseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from activity_add_house carries this tag. Binding any other view throws
    // instead of mis-casting its children.
    if (!"layout/activity_add_house_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddHouseBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titlebarBack
      flag 1 (0x2L): null
    flag mapping end*/
}
