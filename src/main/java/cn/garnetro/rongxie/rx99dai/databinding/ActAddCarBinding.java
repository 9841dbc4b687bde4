/*
 * Wraps the add-car screen's view tree, exposing each view that has an id as a typed field, plus a
 * nested binding for the back title bar. The static tables tell the base class which slot of a
 * 23-entry array each view lands in. The constructor fills the fields from that array and
 * registers the title bar as a child. invalidateAll, hasPendingBindings, onFieldChange and
 * executeBindings share mDirtyFlags under the object's lock and pass work on to the title bar,
 * because this layout binds no variables of its own. Instances come from inflate or bind, which
 * reject a root whose tag does not name this layout.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.BR;
import cn.garnetro.rongxie.rx99dai.R;

public class ActAddCarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The count of 23 covers the root in slot 0, the included title bar in slot 1 and the 21
        // id-mapped views in slots 2 to 22. It must equal the count passed to mapBindings in the
        // constructor, or the casts there read the wrong entries.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits directly under slot 0, the root, and its binding goes into slot 1. The
        // layout id tells the base class which child binding to create.
        sIncludes.setIncludes(0, new String[]{"titlebar_back"}, new int[]{1}, new int[]{R.layout.titlebar_back});
        // Maps view ids to slots. A new view with an id needs an entry here and a larger slot
        // count above, otherwise no field can reach it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_content, 2);
        sViewsWithIds.put(R.id.linearShibie, 3);
        sViewsWithIds.put(R.id.iv_car_question, 4);
        sViewsWithIds.put(R.id.tv_smallcar, 5);
        sViewsWithIds.put(R.id.tv_lagercar, 6);
        sViewsWithIds.put(R.id.linear_csxz, 7);
        sViewsWithIds.put(R.id.tv_city, 8);
        sViewsWithIds.put(R.id.linear_cpnum, 9);
        sViewsWithIds.put(R.id.tv_sh, 10);
        sViewsWithIds.put(R.id.tv_cpnum, 11);
        sViewsWithIds.put(R.id.tv_newny, 12);
        sViewsWithIds.put(R.id.linear_fdjnum, 13);
        sViewsWithIds.put(R.id.iv_fdjquestion, 14);
        sViewsWithIds.put(R.id.tv_fdjnum, 15);
        sViewsWithIds.put(R.id.view_fdjnum, 16);
        sViewsWithIds.put(R.id.linear_cjnum, 17);
        sViewsWithIds.put(R.id.iv_cjhquestion, 18);
        sViewsWithIds.put(R.id.tv_cjnum, 19);
        sViewsWithIds.put(R.id.view_cjnum, 20);
        sViewsWithIds.put(R.id.button_login, 21);
        sViewsWithIds.put(R.id.tv_fwtk, 22);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button buttonLogin;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCarQuestion;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivCjhQuestion;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivFdjQuestion;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearCjnum;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearContent;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearCpnum;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearCsxz;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearFdjnum;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout linearShibie;

    /**
     * Filled from slot 1 and registered as a child. invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all call it without a null check.
     */
    @Nullable
    public final TitlebarBackBinding titlebarBack;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvCity;
    /**
     * Declared as EditText, unlike its TextView neighbours, so the layout must keep an EditText
     * under this id or the cast in the constructor fails.
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText tvCjnum;
    @android.support.annotation.NonNull
    public final android.widget.EditText tvCpnum;
    @android.support.annotation.NonNull
    public final android.widget.EditText tvFdjnum;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvFwtk;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvLagercar;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvNewny;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSh;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSmallcar;
    @android.support.annotation.NonNull
    public final android.view.View viewCjnum;
    @android.support.annotation.NonNull
    public final android.view.View viewFdjnum;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set and is narrowed to 0x2 by the constructor's invalidateAll. Bit 0
     * (0x1) records a title-bar change and bit 1 (0x2) a full invalidation, as the flag mapping at
     * the end of the class lists.
     */
    private long mDirtyFlags = -1L;

    public ActAddCarBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The last argument declares one observed field. That is local field 0, which
        // onFieldChange routes to the title bar.
        super(bindingComponent, root, 1);
        // Walks the tree under root and returns 23 entries indexed by the slots above. Each cast
        // below depends on those slot numbers and on the view types in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.buttonLogin = (android.widget.Button) bindings[21];
        this.ivCarQuestion = (android.widget.ImageView) bindings[4];
        this.ivCjhQuestion = (android.widget.ImageView) bindings[18];
        this.ivFdjQuestion = (android.widget.ImageView) bindings[14];
        this.linearCjnum = (android.widget.LinearLayout) bindings[17];
        this.linearContent = (android.widget.LinearLayout) bindings[2];
        this.linearCpnum = (android.widget.LinearLayout) bindings[9];
        this.linearCsxz = (android.widget.LinearLayout) bindings[7];
        this.linearFdjnum = (android.widget.LinearLayout) bindings[13];
        this.linearShibie = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so passing this same root to bind again
        // throws.
        this.rootLayout.setTag(null);
        this.titlebarBack = (TitlebarBackBinding) bindings[1];
        // Makes the title bar a child binding of this one, so its own bindings are driven from
        // this object's passes.
        setContainedBinding(this.titlebarBack);
        this.tvCity = (android.widget.TextView) bindings[8];
        this.tvCjnum = (android.widget.EditText) bindings[19];
        this.tvCpnum = (android.widget.EditText) bindings[11];
        this.tvFdjnum = (android.widget.EditText) bindings[15];
        this.tvFwtk = (android.widget.TextView) bindings[22];
        this.tvLagercar = (android.widget.TextView) bindings[6];
        this.tvNewny = (android.widget.TextView) bindings[12];
        this.tvSh = (android.widget.TextView) bindings[10];
        this.tvSmallcar = (android.widget.TextView) bindings[5];
        this.viewCjnum = (android.view.View) bindings[20];
        this.viewFdjnum = (android.view.View) bindings[16];
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // Dirties this object and the title bar, and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone, then invalidates the title bar as well, so both
     * rebind on the next pass. requestRebind only schedules that pass; it does not run it now.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this object or the title bar has work left. For example, flags of 0
     * with a dirty title bar still give true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id, stores nothing and returns true; no variable bits exist in the flag
     * mapping.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to the title bar so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the title bar, is handled. Any other id returns false and leaves the
     * flags unchanged.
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
     * Only a BR._all notice sets bit 0x1. For example, pending flags of 0x2 become 0x3. Any other
     * field id returns false, so that change does not mark this layout dirty.
     */
    private boolean onChangeTitlebarBack(TitlebarBackBinding TitlebarBack, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
            return false;
        }
    }

    /**
     * Takes and clears the flags in one locked step, so a change that arrives during the pass sets
     * fresh bits for the next one. No view here is bound to data, so the pass only runs the title
     * bar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlebarBack);
    }

    /**
     * Inflates into the given parent using the default binding component.
     */
    @android.support.annotation.NonNull
    public static ActAddCarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns the binding for it, already constructed.
     */
    @android.support.annotation.NonNull
    public static ActAddCarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.act_add_car, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, using the default binding component.
     */
    @android.support.annotation.NonNull
    public static ActAddCarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then checks and wraps the result through bind.
     */
    @android.support.annotation.NonNull
    public static ActAddCarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_add_car, null, false), bindingComponent);
    }
    /**
     * Same as the two-argument bind, using the default binding component.
     */
    @android.support.annotation.NonNull
    public static ActAddCarBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view's tag is exactly this layout's marker. That fails
     * for a view from another layout and for a root this class has already bound, whose tag the
     * constructor set to null.
     */
    @android.support.annotation.NonNull
    public static ActAddCarBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_add_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActAddCarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
