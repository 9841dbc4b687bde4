/*
 * Binds the activity_address_book layout, which has a root LinearLayout, one TextView found by id,
 * and the included titlebar_back layout. The static factories inflate or check a root, then build
 * the binding. The constructor maps the three slots and queues a pass. No variables are bound, so
 * later passes only clear mDirtyFlags and run the title bar binding's pending work. Invalidation,
 * pending checks and the lifecycle owner all pass through to that child.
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

public class ActivityAddressBookBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots in all: the root at 0, the include at 1, and textView2 at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"titlebar_back"},
                    new int[] {1},
                    new int[] { R.layout.titlebar_back});
    sViewsWithIds = new SparseIntArray();
    // textView2 is the only view with an id mapped into the binding, in slot 2.
    sViewsWithIds.put(R.id.textView2, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout layoutRoot;
  @NonNull
  public final android.widget.TextView textView2;
  @Nullable
  public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Every variable id is reported as set and nothing is stored.
      return true;
  }

@Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only local field 0, the include, is observed. The cast holds because that field was
            // registered as the title bar binding.
            return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
    switch (fieldId) {
      // 0: the whole included binding changed
      case 0: {
        synchronized(this) {
                // Marks bit 0x1 and returns true so the base class schedules a pass. Other field
                // ids fall through to false.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  public ActivityAddressBookBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
    // One observed local field: the include, at id 0.
    super(bindingComponent, view, 1);
    // After the walk, slot 0 holds the root, slot 1 the include's binding, and slot 2 textView2.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.layoutRoot = (android.widget.LinearLayout) bindings[0];
    // Drops the layout tag now that mapping is done; setRootTag below puts this binding on the
    // view.
    this.layoutRoot.setTag(null);
    this.textView2 = (android.widget.TextView) bindings[2];
    this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
    // Links the child so its rebind requests are routed through this binding.
    setContainedBinding(this.titlebarBack);
    setRootTag(view);
    // The first invalidation turns the all-ones initial flags into 0x2 and asks for a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets rather than ORs, so a full refresh replaces any single pending bit.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, so a full refresh reaches the title bar.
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
    // Own flags are 0 here, so pending work can only come from the include.
    if (titlebarBack.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the include on the same lifecycle owner as this binding.
    titlebarBack.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taken under the lock that onChangeTitlebarBack uses, so a concurrent change is either
        // cleared here or left for the next pass, never lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // batch finished
    executeBindingsOn(titlebarBack);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The class is chosen from the layout id, so this cast is tied to
    // R.layout.activity_address_book.
    return (ActivityAddressBookBinding) DataBindingUtil.inflate(inflater, R.layout.activity_address_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then checks the root's tag in bind.
    return bind(inflater.inflate(R.layout.activity_address_book, null, false), bindingComponent);
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root from another layout, or with no tag, throws here before the constructor tries to cast
    // its children.
    if (!"layout/activity_address_book_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAddressBookBinding(bindingComponent, view);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titlebarBack
      flag 1 (0x2L): null
    flag mapping end*/
}
