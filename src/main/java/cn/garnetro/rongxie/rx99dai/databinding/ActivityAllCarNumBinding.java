/*
 * Binds the activity_all_car_num layout: a root LinearLayout, an empty-state AppCompatTextView, a
 * RecyclerView, a Button, and the included titlebar_back layout. Construction goes through the
 * static inflate or bind methods. The constructor resolves all five slots in one walk, registers
 * the include as a child, tags the root, and queues the first pass. Binding state is a single
 * mDirtyFlags word guarded by the instance lock. Each pass clears it and executes the include's
 * bindings; there are no variables of its own.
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

public class ActivityAllCarNumBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots: root 0, include 1, and tvEmpty, recycler and button_bind at 2, 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
                    new int[] {1},
                    new int[] { R.layout.titlebar_back});
    sViewsWithIds = new SparseIntArray();
    // Slot order follows this list: tv_empty 2, recycler 3, button_bind 4. The constructor reads
    // the same indices.
    sViewsWithIds.put(R.id.tv_empty, 2);
    sViewsWithIds.put(R.id.recycler, 3);
    sViewsWithIds.put(R.id.button_bind, 4);
  }
  // views
  @NonNull
  public final android.widget.Button buttonBind;
  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  @NonNull
  public final android.support.v7.widget.RecyclerView recycler;
  @Nullable
  public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView tvEmpty;

  public ActivityAllCarNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // The 1 counts observed local fields; only the include, at local id 0, is registered.
    super(bindingComponent, view, 1);
    // The size 5 must match sIncludes. The returned array is indexed exactly as that table and
    // sViewsWithIds set it up.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
    this.buttonBind = (android.widget.Button) bindings[4];
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag used during mapping. setRootTag then ties this binding to the root
    // view.
    this.layoutRoot.setTag(null);
    this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
    this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
    // Makes this binding the container of the title bar binding, so a change there triggers this
    // binding's pass.
    setContainedBinding(this.titlebarBack);
    this.tvEmpty = (android.support.v7.widget.AppCompatTextView) bindings[2];
    setRootTag(view);
    // Queues the first pass. Before this call, the all-ones initial flags already report the
    // binding as pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the full-refresh bit. Assigning it discards a pending 0x1, which the
        // refresh covers anyway.
        mDirtyFlags = 0x2L;
    }
    titlebarBack.invalidateAll();
    // Schedules the pass after the flags are set; the include has already been invalidated the
    // same way.
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked only when this binding's flags are 0. For example, after a pass clears them, a
    // change inside the title bar still returns true.
    if (titlebarBack.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titlebarBack.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and keeps nothing; executeBindings has no variables to apply.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the include. Any other id returns false, so nothing is rescheduled.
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
                // Raises bit 0x1 under the same lock that executeBindings uses to clear it. The
                // true result asks the base class for a rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    // Field ids other than 0 from the include leave the flags unchanged.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Clears before running the child, so a change that arrives during this pass sets the
        // flags again and is handled next time.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(titlebarBack);
  }

  @NonNull
  public static ActivityAllCarNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllCarNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil choosing the class by layout id, here
    // R.layout.activity_all_car_num.
    return (ActivityAllCarNumBinding) DataBindingUtil.inflate(inflater, R.layout.activity_all_car_num, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAllCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllCarNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and never attaches, then validates the root in bind.
    return bind(inflater.inflate(R.layout.activity_all_car_num, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAllCarNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAllCarNumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from activity_all_car_num carries this tag. Any other view throws with
    // its tag in the message, before any cast is attempted.
    if (!"layout/activity_all_car_num_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAllCarNumBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titlebarBack
      flag 1 (0x2L): null
    flag mapping end*/
}
