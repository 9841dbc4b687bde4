/*
 * Wraps the inflated act_violation_inquiry layout and exposes 26 of its views as typed fields,
 * from the title bar and back icon to the inputs, question icons and the button. The id table
 * assigns those views to slots 1 to 26 of a 27-entry array, with slot 0 as the root. The
 * constructor has mapBindings fill that array once and casts each slot into its field. There are
 * no includes, variables or observed fields. The single dirty flag only tracks whether a binding
 * pass is still due, and that pass has nothing to apply.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;

public class ActViolationInquiryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings builds no nested bindings and nothing here needs
        // passing on to a child.
        sIncludes = null;
        // Maps each view id to its slot; the constructor must cast the same index, e.g. tv_cpnum
        // is slot 15 and becomes cpnumInput.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.bottom_line, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_titlebar_title, 4);
        sViewsWithIds.put(R.id.ll_share, 5);
        sViewsWithIds.put(R.id.tv_liulanqi, 6);
        sViewsWithIds.put(R.id.linear_shibie, 7);
        sViewsWithIds.put(R.id.iv_car_question, 8);
        sViewsWithIds.put(R.id.tv_smallcar, 9);
        sViewsWithIds.put(R.id.tv_lagercar, 10);
        sViewsWithIds.put(R.id.linear_csxz, 11);
        sViewsWithIds.put(R.id.tv_city, 12);
        sViewsWithIds.put(R.id.linear_cpnum, 13);
        sViewsWithIds.put(R.id.tv_sh, 14);
        sViewsWithIds.put(R.id.tv_cpnum, 15);
        sViewsWithIds.put(R.id.tv_newny, 16);
        sViewsWithIds.put(R.id.linear_fdjnum, 17);
        sViewsWithIds.put(R.id.iv_fdjquestion, 18);
        sViewsWithIds.put(R.id.tv_fdjnum, 19);
        sViewsWithIds.put(R.id.view_fdjnum, 20);
        sViewsWithIds.put(R.id.linear_cjnum, 21);
        sViewsWithIds.put(R.id.iv_cjhquestion, 22);
        sViewsWithIds.put(R.id.tv_cjnum, 23);
        sViewsWithIds.put(R.id.view_cjnum, 24);
        sViewsWithIds.put(R.id.button_login, 25);
        sViewsWithIds.put(R.id.tv_fwtk, 26);
    }
    // views
    @NonNull
    public final android.view.View bottomLine;
    /**
     * From button_login at slot 25.
     */
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final android.widget.ImageView carQuestionIcon;
    @NonNull
    public final android.widget.ImageView cjnumQuestionIcon;
    @NonNull
    public final android.widget.ImageView fdjnumQuestionIcon;
    @NonNull
    public final android.widget.LinearLayout cjnumLayout;
    @NonNull
    public final android.widget.LinearLayout cpnumLayout;
    @NonNull
    public final android.widget.LinearLayout csxzLayout;
    @NonNull
    public final android.widget.LinearLayout fdjnumLayout;
    @NonNull
    public final android.widget.LinearLayout shibieLayout;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @NonNull
    public final android.widget.TextView cityText;
    /**
     * Field names do not echo the ids: this EditText comes from tv_cjnum at slot 23.
     */
    @NonNull
    public final android.widget.EditText cjnumInput;
    /**
     * From tv_cpnum at slot 15.
     */
    @NonNull
    public final android.widget.EditText cpnumInput;
    /**
     * From tv_fdjnum at slot 19.
     */
    @NonNull
    public final android.widget.EditText fdjnumInput;
    /**
     * From tv_fwtk at slot 26.
     */
    @NonNull
    public final android.widget.TextView disclaimerText;
    @NonNull
    public final android.widget.TextView lagerCarText;
    /**
     * An ImageView even though its id, tv_liulanqi at slot 6, reads like a text view; casting it
     * to TextView would throw ClassCastException.
     */
    @NonNull
    public final android.widget.ImageView liulanqiView;
    @NonNull
    public final android.widget.TextView newnyText;
    @NonNull
    public final android.widget.TextView shText;
    @NonNull
    public final android.widget.TextView smallCarText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View cjnumUnderline;
    @NonNull
    public final android.view.View fdjnumUnderline;
    /**
     * The outer LinearLayout at slot 0; it is kept private, and callers reach it through the
     * binding's root view instead.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActViolationInquiryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // 27 must equal one more than the highest slot in sViewsWithIds, which is 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.bottomLine = (android.view.View) bindings[2];
        this.loginButton = (android.widget.Button) bindings[25];
        this.backIcon = (android.widget.ImageView) bindings[3];
        this.carQuestionIcon = (android.widget.ImageView) bindings[8];
        this.cjnumQuestionIcon = (android.widget.ImageView) bindings[22];
        this.fdjnumQuestionIcon = (android.widget.ImageView) bindings[18];
        this.cjnumLayout = (android.widget.LinearLayout) bindings[21];
        this.cpnumLayout = (android.widget.LinearLayout) bindings[13];
        this.csxzLayout = (android.widget.LinearLayout) bindings[11];
        this.fdjnumLayout = (android.widget.LinearLayout) bindings[17];
        this.shibieLayout = (android.widget.LinearLayout) bindings[7];
        this.shareLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that mapping has used it.
        this.rootLayout.setTag(null);
        this.titleLayout = (android.widget.RelativeLayout) bindings[1];
        this.cityText = (android.widget.TextView) bindings[12];
        this.cjnumInput = (android.widget.EditText) bindings[23];
        this.cpnumInput = (android.widget.EditText) bindings[15];
        this.fdjnumInput = (android.widget.EditText) bindings[19];
        this.disclaimerText = (android.widget.TextView) bindings[26];
        this.lagerCarText = (android.widget.TextView) bindings[10];
        this.liulanqiView = (android.widget.ImageView) bindings[6];
        this.newnyText = (android.widget.TextView) bindings[16];
        this.shText = (android.widget.TextView) bindings[14];
        this.smallCarText = (android.widget.TextView) bindings[9];
        this.titleText = (android.widget.TextView) bindings[4];
        this.cjnumUnderline = (android.view.View) bindings[24];
        this.fdjnumUnderline = (android.view.View) bindings[20];
        // Attaches this binding to the root view so the root can be resolved back to it later.
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass that only clears it again.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses; any non-zero value counts as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Has no child bindings to consult, so the answer depends only on mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so every call returns false and no change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the only effect; afterwards hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component. Through DataBindingUtil.inflate, attachToRoot decides
     * whether the result is added to root or only takes root's layout params.
     */
    @NonNull
    public static ActViolationInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActViolationInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActViolationInquiryBinding) DataBindingUtil.inflate(inflater, R.layout.act_violation_inquiry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActViolationInquiryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, and then goes through bind for
     * the tag check.
     */
    @NonNull
    public static ActViolationInquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_violation_inquiry, null, false), bindingComponent);
    }

    @NonNull
    public static ActViolationInquiryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view tagged "layout/act_violation_inquiry_0"; any other view throws
     * RuntimeException, with its tag in the message.
     */
    @NonNull
    public static ActViolationInquiryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_violation_inquiry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActViolationInquiryBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
