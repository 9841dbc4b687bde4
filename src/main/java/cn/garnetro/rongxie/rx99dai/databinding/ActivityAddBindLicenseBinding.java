/*
 * Binds the activity_add_bind_license layout to typed fields: a root LinearLayout, a RecyclerView,
 * a Button, and the included titlebar_back layout held as its own TitlebarBackBinding. The static
 * inflate and bind factories create an instance. The constructor maps the view tree once, links
 * the included binding as a child, tags the root, and marks everything dirty. No variables are
 * bound, so each pass only clears mDirtyFlags and forwards to the title bar binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all cascade into that child.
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

public class ActivityAddBindLicenseBinding extends ViewDataBinding {

  /**
   * Says that the layout at index 0 includes titlebar_back, and that its binding goes to slot 1 of
   * the mapped array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its slot in the mapped array. Views found by id take the slots after the
   * include, here 2 and 3.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
                    new int[] {1},
                    new int[] { R.layout.titlebar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler, 2);
    sViewsWithIds.put(R.id.button_bind, 3);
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

  public ActivityAddBindLicenseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // The 1 is the number of locally observed fields. The title bar binding is local field 0, the
    // only case onFieldChange handles.
    super(bindingComponent, view, 1);
    // Walks the inflated tree once and fills a 4-slot array: 0 is the root, 1 the include's
    // binding, 2 the RecyclerView and 3 the Button. The casts below depend on this order.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.buttonBind = (android.widget.Button) bindings[3];
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag once mapping is done. setRootTag then stores this binding on
    // the view, so it can be found from the view later.
    this.layoutRoot.setTag(null);
    this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
    this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
    // Makes this binding the container of the title bar binding, so the child's rebind requests go
    // through this one.
    setContainedBinding(this.titlebarBack);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than OR-ing them. 0x2 is flag 1, the full-refresh bit, and
        // it covers any pending 0x1.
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
    // Own flags are clean here, so the title bar binding decides. After a pass sets mDirtyFlags to
    // 0, a change inside the include still makes this return true.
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
      // Returns true for every variable id and stores nothing; executeBindings reads no variable.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the flags.
        // Returning true tells the base class to schedule a rebind.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    // Any other field id from the include is ignored and does not cause a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and zeroes the flags in one locked step, so a flag raised while the pass runs stays
    // set for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(titlebarBack);
  }

  @NonNull
  public static ActivityAddBindLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBindLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class from the layout id, so the cast holds for
    // R.layout.activity_add_bind_license.
    return (ActivityAddBindLicenseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_bind_license, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddBindLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBindLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks and binds the new root.
    return bind(inflater.inflate(R.layout.activity_add_bind_license, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAddBindLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBindLicenseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout must carry the tag layout/activity_add_bind_license_0. A view from
    // any other layout, or with no tag, fails here, and its tag goes into the message.
    if (!"layout/activity_add_bind_license_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddBindLicenseBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titlebarBack
      flag 1 (0x2L): null
    flag mapping end*/
}
