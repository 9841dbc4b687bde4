/*
 * Binds the activity_license_score layout: it looks up its buttons, image views, rows, text and
 * edit fields, progress bar and two X5CoreWebView views once, and exposes them as final fields
 * beside a nested TitlebarBackBinding. bind checks the root tag before building an instance, and
 * the constructor turns a 22-slot view array into fields. mDirtyFlags, guarded by a lock on this,
 * records whether this binding or the title bar needs rebinding; invalidateAll,
 * onChangeTitlebarBack, hasPendingBindings and executeBindings share it. Every lifecycle or rebind
 * call is also passed on to the title bar binding, which is the only thing a binding pass updates.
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

public class ActivityLicenseScoreBinding extends android.databinding.ViewDataBinding  {

    /**
     * The root in slot 0 includes titlebar_back, whose binding takes slot 1; the 22 here and the
     * 22 in the constructor must stay equal.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"titlebar_back"}, new int[] {1}, new int[] {cn.garnetro.rongxie.rx99dai.R.layout.titlebar_back});
        // Ids fill slots 2 through 21 in the layout's order; for example, R.id.webView_yzm maps to
        // 18, which the constructor reads into webViewYzm.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_csxz, 2);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_city, 3);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_jsznum, 4);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_jsz_haoma, 5);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_num, 6);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_shibie_zb, 7);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_jszbh, 8);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_jsz_dangan, 9);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_bh, 10);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_shibie_fy, 11);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_jszrq, 12);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_jsz_riqi, 13);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_rq, 14);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_yzm, 15);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_yym, 16);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.progressBar, 17);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.webView_yzm, 18);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.linear_change_yzm, 19);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.button_login, 20);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.webView, 21);
    }
    // views
    @NonNull
    public final android.widget.Button buttonLogin;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivJszDangan;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivJszHaoma;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivJszRiqi;
    @NonNull
    public final android.widget.ImageView ivShibieFy;
    @NonNull
    public final android.widget.ImageView ivShibieZb;
    @NonNull
    public final android.widget.LinearLayout linearChangeYzm;
    @NonNull
    public final android.widget.LinearLayout linearCsxz;
    @NonNull
    public final android.widget.LinearLayout linearJszbh;
    @NonNull
    public final android.widget.LinearLayout linearJsznum;
    @NonNull
    public final android.widget.LinearLayout linearJszrq;
    @NonNull
    public final android.widget.LinearLayout linearYzm;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    /**
     * The included title bar's binding from slot 1; the lifecycle and rebind methods below call it
     * directly.
     */
    @Nullable
    public final cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding titlebarBack;
    /**
     * Comes from the view with id tv_bh (slot 10), so that view must be an EditText or the cast in
     * the constructor throws ClassCastException.
     */
    @NonNull
    public final android.widget.EditText editBh;
    @NonNull
    public final android.widget.TextView tvCity;
    /**
     * Read from slot 6, which R.id.tv_num fills, and cast to EditText.
     */
    @NonNull
    public final android.widget.EditText editNum;
    @NonNull
    public final android.widget.TextView tvRq;
    /**
     * Read from slot 16, which R.id.tv_yym fills, and also cast to EditText.
     */
    @NonNull
    public final android.widget.EditText editYym;
    @NonNull
    public final cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView webView;
    @NonNull
    public final cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView webViewYzm;

    public ActivityLicenseScoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which is the title bar registered by
        // setContainedBinding.
        super(bindingComponent, root, 1);
        // Fills 22 slots from the include and id tables; the field casts that follow assume each
        // slot holds the type named in its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.buttonLogin = (android.widget.Button) bindings[20];
        this.ivJszDangan = (android.support.v7.widget.AppCompatImageView) bindings[9];
        this.ivJszHaoma = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.ivJszRiqi = (android.support.v7.widget.AppCompatImageView) bindings[13];
        this.ivShibieFy = (android.widget.ImageView) bindings[11];
        this.ivShibieZb = (android.widget.ImageView) bindings[7];
        this.linearChangeYzm = (android.widget.LinearLayout) bindings[19];
        this.linearCsxz = (android.widget.LinearLayout) bindings[2];
        this.linearJszbh = (android.widget.LinearLayout) bindings[8];
        this.linearJsznum = (android.widget.LinearLayout) bindings[4];
        this.linearJszrq = (android.widget.LinearLayout) bindings[12];
        this.linearYzm = (android.widget.LinearLayout) bindings[15];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once the views are mapped.
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[17];
        this.titlebarBack = (cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) bindings[1];
        // Makes the title bar's changes reach onFieldChange as local field 0.
        setContainedBinding(this.titlebarBack);
        this.editBh = (android.widget.EditText) bindings[10];
        this.tvCity = (android.widget.TextView) bindings[3];
        this.editNum = (android.widget.EditText) bindings[6];
        this.tvRq = (android.widget.TextView) bindings[14];
        this.editYym = (android.widget.EditText) bindings[16];
        this.webView = (cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView) bindings[21];
        this.webViewYzm = (cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView) bindings[18];
        // setRootTag links this binding to the root view. invalidateAll then overwrites the
        // all-ones value that the field initializer set once super returned, leaving 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: bit 0x1 is cleared and bit 0x2 set, while the title bar is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        titlebarBack.invalidateAll();
        // Schedules the pass that calls executeBindings; this runs whether or not anything was
        // pending before.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. Example: after onChangeTitlebarBack sets 0x1, this returns true
            // until the next executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Outside the lock; the nested binding's pending work is reported as this binding's.
        if (titlebarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar follows the same owner as this binding.
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebarBack((cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebarBack(cn.garnetro.rongxie.rx99dai.databinding.TitlebarBackBinding TitlebarBack, int fieldId) {
        // A change reported as BR._all sets 0x1 and asks for a rebind by returning true; any other
        // field id leaves the flags untouched and returns false.
        if (fieldId == cn.garnetro.rongxie.rx99dai.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-reset under the lock: bits set by another thread after this point survive
            // into mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included title bar's pending bindings at once; no view of this layout is
        // written here.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityLicenseScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_license_score under root, attaching when attachToRoot is true, and
        // casts the binding that DataBindingUtil returns.
        return (ActivityLicenseScoreBinding) DataBindingUtil.inflate(inflater, R.layout.activity_license_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLicenseScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent given; delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate that is not attached, then bind, which runs the tag check before
        // construction.
        return bind(inflater.inflate(R.layout.activity_license_score, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLicenseScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLicenseScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this exact tag; a null tag or one from another layout
        // fails, and the message includes the tag found.
        if (!"layout/activity_license_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLicenseScoreBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted as set, and no value is kept.
        return true;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titlebarBack
        flag 1 (0x2L): null
    flag mapping end*/
}
