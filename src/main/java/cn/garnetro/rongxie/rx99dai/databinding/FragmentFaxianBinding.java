/*
 * Exposes the tab strip and the view pager of the fragment_faxian layout as typed fields. The
 * fields are resolved once in the constructor from the slots that viewIds assigns. No expressions
 * or observed fields exist, so the rebind cycle only sets and clears one flag under the lock on
 * this. Callers obtain an instance through the inflate overloads or by binding an already inflated
 * view with the matching tag.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.widget.mdui.HackyViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public class FragmentFaxianBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final SlidingTabLayout tabs;
    @NonNull
    public final HackyViewPager viewPager;
    /**
     * One bit marks a pending rebind; zero means up to date.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tabs, 1);
        viewIds.put(R.id.viewpager, 2);
    }

    public FragmentFaxianBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered.
        super(bindingComponent, root, 0);
        // Fully dirty until invalidateAll narrows it to the single bit.
        this.dirtyFlags = -1L;
        // Three slots, the root plus the two mapped views; each must match its cast below or
        // construction fails.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag once it has served its purpose.
        rootLayout.setTag((Object) null);
        tabs = (SlidingTabLayout) bindings[1];
        viewPager = (HackyViewPager) bindings[2];
        // Lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked so the write cannot race the reset in executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and the value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound expressions: only the dirty flags are cleared
        synchronized (this) {
            long pendingFlags = this.dirtyFlags;
            // Read and reset together under the lock.
            this.dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentFaxianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaxianBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding-class lookup go through DataBindingUtil for this layout id.
        return (FragmentFaxianBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_faxian, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFaxianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaxianBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated parentless, then handed to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_faxian, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFaxianBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFaxianBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, null included, is rejected with the exception below.
        if ("layout/fragment_faxian_0".equals(view.getTag())) {
            return new FragmentFaxianBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
