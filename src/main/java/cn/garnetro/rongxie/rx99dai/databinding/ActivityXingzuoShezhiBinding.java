/*
 * Binds the activity_xingzuo_shezhi layout, a title bar over an edit text, four text views and a
 * save button, to typed fields. bind checks the root tag, then the constructor fills every field
 * from one mapBindings pass using the indices in viewIdMap and schedules a rebind. No variables
 * are declared, so the flag methods only record and clear a pending rebind under the lock on this.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;

public class ActivityXingzuoShezhiBinding extends ViewDataBinding {

    /**
     * No included layouts are merged into the array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Assigns indices 1 to 10 to the ids. Index 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
     */
    private long pendingFlags = -1;
    @NonNull
    public final AppCompatButton btnSave;
    @NonNull
    public final AppCompatEditText etTruename;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivTitleBg;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final AppCompatTextView tvChushengdi;
    @NonNull
    public final AppCompatTextView tvNianyue;
    @NonNull
    public final AppCompatTextView tvSex;
    @NonNull
    public final AppCompatTextView tvShijian;
    @NonNull
    public final AppCompatTextView tvTitle;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Each constructor read below depends on these exact numbers, so renumbering here means
        // editing the matching cast.
        viewIdMap.put(R.id.rl_title, 1);
        viewIdMap.put(R.id.iv_title_bg, 2);
        viewIdMap.put(R.id.iv_back, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.et_truename, 5);
        viewIdMap.put(R.id.tv_sex, 6);
        viewIdMap.put(R.id.tv_nianyue, 7);
        viewIdMap.put(R.id.tv_shijian, 8);
        viewIdMap.put(R.id.tv_chushengdi, 9);
        viewIdMap.put(R.id.btn_save, 10);
    }
    /**
     * The 0 tells the base class there are no observable fields to watch.
     */
    public ActivityXingzuoShezhiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the largest index, 10 for btnSave, plus the root. Missing ids leave null
        // entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        this.btnSave = (AppCompatButton) bindings[10];
        // This is the only editable view. Any text it holds is read straight from the widget,
        // since the binding keeps no model.
        this.etTruename = (AppCompatEditText) bindings[5];
        this.ivBack = (AppCompatImageView) bindings[3];
        this.ivTitleBg = (AppCompatImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag once the root is taken from index 0.
        this.rootLayout.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.tvChushengdi = (AppCompatTextView) bindings[9];
        this.tvNianyue = (AppCompatTextView) bindings[7];
        this.tvSex = (AppCompatTextView) bindings[6];
        this.tvShijian = (AppCompatTextView) bindings[8];
        this.tvTitle = (AppCompatTextView) bindings[4];
        // Attaches this binding to the root, and only then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is set under the lock and the rebind is requested after it, so no other thread
        // sees a half-updated state.
        synchronized(this) {
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True while a rebind is outstanding.
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Swapping the flags to 0 inside the lock keeps any later invalidation; nothing else runs
        // because no view is bound to data.
        long __dataBindingTempFlags = 0;
        synchronized(this) {
            __dataBindingTempFlags = pendingFlags;
            pendingFlags = 0;
        }
    }
    @NonNull

    public static ActivityXingzuoShezhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoShezhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation with the given parent and attach choice.
        return (ActivityXingzuoShezhiBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_xingzuo_shezhi, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static ActivityXingzuoShezhiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoShezhiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so root layout parameters from the XML are not resolved here. The
        // tag is then checked by bind.
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_xingzuo_shezhi, null, false), bindingComponent);
    }
    @NonNull

    public static ActivityXingzuoShezhiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static ActivityXingzuoShezhiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here and gets the exception below.
        if ("layout/activity_xingzuo_shezhi_0".equals(view.getTag())) {
            return new ActivityXingzuoShezhiBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    @Override
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
