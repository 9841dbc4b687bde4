/*
 * Ties the act_msg_manager layout to typed view fields and one included title-bar binding. The
 * constructor lets mapBindings fill a ten-slot array from tags and the static id table, casts each
 * slot into its field, and registers the title bar as a child whose changes it observes. The
 * static inflate and bind entry points all reach the constructor only after the root's tag is
 * checked. Dirty state is a single long under this object's lock: bit 1 means the title bar
 * changed and bit 2 means full refresh. executeBindings clears it and flushes only the child.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;

public class ActMsgManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final ImageView classificationIcon;
    @NonNull
    public final ImageView latelyIcon;
    @Nullable
    public final TitlebarBindingBinding titlebarBinding;
    @NonNull
    public final TextView classificationText;
    @NonNull
    public final TextView latelyText;
    @NonNull
    public final LinearLayout linearClassification;
    @NonNull
    public final LinearLayout linearLately;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout root;

    static {
        // Ten slots: 0 is the root, 1 is the included title bar placed under the root view, and 2
        // to 9 come from the id table below. The size must equal the 10 given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"titlebar_binding"}, new int[]{1},
                new int[]{R.layout.titlebar_binding});
        // Each entry sends a view id to the slot its field is read from; for example,
        // R.id.tv_classification goes to slot 9, which becomes classificationText.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fragment_container, 2);
        viewIds.put(R.id.iv_add, 3);
        viewIds.put(R.id.linear_lately, 4);
        viewIds.put(R.id.iv_lately, 5);
        viewIds.put(R.id.tv_lately, 6);
        viewIds.put(R.id.linear_classification, 7);
        viewIds.put(R.id.iv_classification, 8);
        viewIds.put(R.id.tv_classification, 9);
    }

    public ActMsgManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed object, the included title bar, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Every bit set marks the binding dirty until invalidateAll, at the end of the
        // constructor, writes its own flag.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.addIcon = (ImageView) bindings[3];
        this.classificationIcon = (ImageView) bindings[8];
        this.latelyIcon = (ImageView) bindings[5];
        this.linearClassification = (LinearLayout) bindings[7];
        this.linearLately = (LinearLayout) bindings[4];
        this.root = (LinearLayout) bindings[0];
        // The root's layout tag has served bind and mapBindings, so it is cleared here.
        this.root.setTag(null);
        this.titlebarBinding = (TitlebarBindingBinding) bindings[1];
        // Registers the title bar as a child of this binding so executeBindings below can flush
        // it.
        setContainedBinding(this.titlebarBinding);
        this.classificationText = (TextView) bindings[9];
        this.latelyText = (TextView) bindings[6];
        setRootTag(root);
        // The first pass after construction therefore also runs the included title bar.
        invalidateAll();
    }

    @NonNull
    public static ActMsgManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMsgManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The returned object comes from DataBindingUtil's lookup for R.layout.act_msg_manager;
        // the cast fails if that layout maps to another binding class.
        return (ActMsgManagerBinding) DataBindingUtil.inflate(inflater, R.layout.act_msg_manager, root, attachToRoot, component);
    }

    @NonNull
    public static ActMsgManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMsgManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root gets no LayoutParams from its
        // layout_* attributes until something adds it to a container.
        return bind(inflater.inflate(R.layout.act_msg_manager, null, false), component);
    }

    @NonNull
    public static ActMsgManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMsgManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root carrying any tag other than this layout's, including no tag, is rejected with a
        // RuntimeException that prints the tag it found.
        if ("layout/act_msg_manager_0".equals(view.getTag())) {
            return new ActMsgManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit; bit 1 is left for title-bar changes reported through
            // onFieldChange.
            dirtyFlags = 2;
        }
        // The child holds separate dirty flags, so it is invalidated as well before the rebind is
        // requested.
        titlebarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock first; the child's pending state is asked only once the lock
            // is released.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title bar so its observers follow this binding's lifecycle.
        titlebarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the title bar, is tracked; every other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBinding((TitlebarBindingBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebarBinding(TitlebarBindingBinding TitlebarBinding, int fieldId) {
        // A change with field id 0 sets bit 1 and returns true; other field ids leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing in one locked step means a change made during the pass sets new
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The only work done here: the title bar's pending bindings run; this layout sets no view
        // values of its own.
        executeBindingsOn(titlebarBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
