/*
 * Binds the fragment_an_account layout, rooted in a NestedScrollView, to typed fields for its 25
 * non-root views: three buttons, three text inputs, one image, six LinearLayouts, eight text views
 * and four plain Views. mapBindings fills a 26-slot array, and each field is cast from the slot
 * that its resource id maps to in viewIds. Many field names differ from their resource ids, so
 * viewIds is where to check which view a field holds. The layout declares no variables or
 * observables, so the dirty-flag methods only schedule and clear an empty rebind.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class FragmentAnAccountBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * -1 keeps every bit pending until the constructor's invalidateAll sets 1; zero means no
     * rebind is pending.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final AppCompatButton btnTemplate;
    @NonNull
    public final AppCompatButton btnRepeat;
    @NonNull
    public final TextInputEditText etRemark;
    @NonNull
    public final TextInputEditText etBorrower;
    @NonNull
    public final TextInputEditText etAmount;
    @NonNull
    public final AppCompatImageView ivPhoto;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llRepaymentDate;
    @NonNull
    public final LinearLayout llBorrower;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final LinearLayout llExpenseType;
    @NonNull
    public final LinearLayout llExpenseAccount;
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    public final AppCompatTextView tvRepaymentLabel;
    @NonNull
    public final AppCompatTextView tvRepaymentDateValue;
    @NonNull
    public final AppCompatTextView tvBorrowerLabel;
    @NonNull
    public final AppCompatTextView tvExpenseTypeHint;
    @NonNull
    public final AppCompatTextView tvExpenseTypeValue;
    @NonNull
    public final AppCompatTextView tvDateLabel;
    @NonNull
    public final AppCompatTextView tvAccountHint;
    @NonNull
    public final AppCompatTextView tvAccountValue;
    @NonNull
    public final View viewRepaymentDate;
    @NonNull
    public final View viewBorrower;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewExpenseType;

    public FragmentAnAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 26 slots: the root scroll view at 0 and slots 1 to 25 from viewIds.
        Object[] bindings = mapBindings(bindingComponent, root, 26, includedLayouts, viewIds);
        // The buttons come from slots 23 to 25, which viewIds gives to btn_baocun, btn_moban and
        // btn_zaiji.
        this.btnSave = (AppCompatButton)bindings[23];
        this.btnTemplate = (AppCompatButton)bindings[24];
        this.btnRepeat = (AppCompatButton)bindings[25];
        // The inputs come from slots 22, 13 and 2 (et_beizhu, et_jiekuanren, et_jine); a wrong
        // slot throws ClassCastException if the type differs, or quietly binds the wrong view if
        // the type matches.
        this.etRemark = (TextInputEditText)bindings[22];
        this.etBorrower = (TextInputEditText)bindings[13];
        this.etAmount = (TextInputEditText)bindings[2];
        this.ivPhoto = (AppCompatImageView)bindings[6];
        // The LinearLayouts come from slots 1, 18, 11, 4, 7 and 15.
        this.llContent = (LinearLayout)bindings[1];
        this.llRepaymentDate = (LinearLayout)bindings[18];
        this.llBorrower = (LinearLayout)bindings[11];
        this.llDate = (LinearLayout)bindings[4];
        this.llExpenseType = (LinearLayout)bindings[7];
        this.llExpenseAccount = (LinearLayout)bindings[15];
        this.scrollView = (NestedScrollView)bindings[0];
        // Clearing the root's tag means a later bind on this same view fails the check in bind.
        this.scrollView.setTag(null);
        // The eight text views come from slots 19, 20, 12, 8, 9, 5, 16 and 17.
        this.tvRepaymentLabel = (AppCompatTextView)bindings[19];
        this.tvRepaymentDateValue = (AppCompatTextView)bindings[20];
        this.tvBorrowerLabel = (AppCompatTextView)bindings[12];
        this.tvExpenseTypeHint = (AppCompatTextView)bindings[8];
        this.tvExpenseTypeValue = (AppCompatTextView)bindings[9];
        this.tvDateLabel = (AppCompatTextView)bindings[5];
        this.tvAccountHint = (AppCompatTextView)bindings[16];
        this.tvAccountValue = (AppCompatTextView)bindings[17];
        // Typed as plain View, so these casts accept any view class at slots 21, 14, 3 and 10.
        this.viewRepaymentDate = (View)bindings[21];
        this.viewBorrower = (View)bindings[14];
        this.viewLine = (View)bindings[3];
        this.viewExpenseType = (View)bindings[10];

        this.setRootTag(root);
        // Sets the flag to 1 and schedules the first, empty, rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        // Schedules executeBindings, so hasPendingBindings stays true until that pass runs.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registers 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the shared lock; the local copy is unused because there is
            // nothing to bind.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    @NonNull
    public static FragmentAnAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if DataBindingUtil returns a binding of another type.
        return (FragmentAnAccountBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_an_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAnAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.fragment_an_account, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAnAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAnAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws, and the message shows the tag that was found.
        if (!"layout/fragment_an_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAnAccountBinding(bindingComponent, view);
        }
    }

    @Override
    public boolean setVariable(int propertyId, @Nullable Object value) {
        // True for any propertyId, and value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    static {
        viewIds = new SparseIntArray();
        // Slots run from 1 to 25; the highest slot must stay below the count of 26 passed to
        // mapBindings.
        viewIds.put(R.id.ll_content, 1);
        viewIds.put(R.id.et_jine, 2);
        viewIds.put(R.id.view_line, 3);
        viewIds.put(R.id.ll_riqi, 4);
        viewIds.put(R.id.tv_riqi, 5);
        viewIds.put(R.id.iv_paizhao, 6);
        viewIds.put(R.id.ll_zhichu_leixing, 7);
        viewIds.put(R.id.tv_leixiang_miaoshu, 8);
        viewIds.put(R.id.tv_leixing_neirong, 9);
        viewIds.put(R.id.view_zhichu_leixing, 10);
        viewIds.put(R.id.ll_jiekuanren, 11);
        viewIds.put(R.id.tv_jiekuanren, 12);
        viewIds.put(R.id.et_jiekuanren, 13);
        viewIds.put(R.id.view_jiekuanren, 14);
        viewIds.put(R.id.ll_zhichu_zhanghu, 15);
        viewIds.put(R.id.tv_zhanghu_miaoshu, 16);
        viewIds.put(R.id.tv_zhanghu_neirong, 17);
        viewIds.put(R.id.ll_huankuan_riqi, 18);
        viewIds.put(R.id.tv_huankuan_riqi, 19);
        viewIds.put(R.id.tv_huankuan_riqi_neirong, 20);
        viewIds.put(R.id.view_huankuanriqi, 21);
        viewIds.put(R.id.et_beizhu, 22);
        viewIds.put(R.id.btn_baocun, 23);
        viewIds.put(R.id.btn_moban, 24);
        viewIds.put(R.id.btn_zaiji, 25);
    }
}
