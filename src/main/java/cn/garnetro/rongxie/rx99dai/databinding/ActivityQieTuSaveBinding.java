/*
 * Wraps the view tree of layout activity_qie_tu_save. The constructor resolves 40 views by id,
 * plus the root and an included title-bar binding, into one 42-slot array and keeps them as public
 * final fields, so callers reach views without lookups. The static tables built at class load tell
 * mapBindings which slot each id and the include occupy. The only live binding work is passed on:
 * invalidation, pending checks, lifecycle owner and executeBindings all reach titlebarBack.
 * mDirtyFlags records whether that include changed (0x1) or everything was invalidated (0x2).
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.view.SynthesizedImageView;

/**
 * Every view field is final and set once in the constructor, so it names the same view for the
 * whole life of the binding.
 */
public class ActivityQieTuSaveBinding extends ViewDataBinding {
    /**
     * Describes the one include: the parent slot that holds it, its layout name, and the slot its
     * binding fills. It is filled in the static block at the end of the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the same slot numbers back, so a number changed here must also change there.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * flTitle1 to flTitle9 take the odd slots 9 to 25. Each ivImageNTitle takes the slot right
     * after its frame, e.g. flTitle4 at 15 and ivImage4Title at 16.
     */
    @NonNull
    public final FrameLayout flTitle1;
    @NonNull
    public final FrameLayout flTitle2;
    @NonNull
    public final FrameLayout flTitle3;
    @NonNull
    public final FrameLayout flTitle4;
    @NonNull
    public final FrameLayout flTitle5;
    @NonNull
    public final FrameLayout flTitle6;
    @NonNull
    public final FrameLayout flTitle7;
    @NonNull
    public final FrameLayout flTitle8;
    @NonNull
    public final FrameLayout flTitle9;
    /**
     * ivImage1 to ivImage9 take the consecutive slots 32 to 40, apart from their title images in
     * 10 to 26.
     */
    @NonNull
    public final AppCompatImageView ivImage1;
    @NonNull
    public final AppCompatImageView ivImage1Title;
    @NonNull
    public final AppCompatImageView ivImage2;
    @NonNull
    public final AppCompatImageView ivImage2Title;
    @NonNull
    public final AppCompatImageView ivImage3;
    @NonNull
    public final AppCompatImageView ivImage3Title;
    @NonNull
    public final AppCompatImageView ivImage4;
    @NonNull
    public final AppCompatImageView ivImage4Title;
    @NonNull
    public final AppCompatImageView ivImage5;
    @NonNull
    public final AppCompatImageView ivImage5Title;
    @NonNull
    public final AppCompatImageView ivImage6;
    @NonNull
    public final AppCompatImageView ivImage6Title;
    @NonNull
    public final AppCompatImageView ivImage7;
    @NonNull
    public final AppCompatImageView ivImage7Title;
    @NonNull
    public final AppCompatImageView ivImage8;
    @NonNull
    public final AppCompatImageView ivImage8Title;
    @NonNull
    public final AppCompatImageView ivImage9;
    @NonNull
    public final AppCompatImageView ivImage9Title;
    @NonNull
    public final AppCompatImageView ivUserHead;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llShareWeiBo;
    @NonNull
    public final LinearLayout llShareWeiXin;
    @NonNull
    public final RelativeLayout rlImages;
    @NonNull
    public final RelativeLayout rlImagesTitle;
    @NonNull
    public final RelativeLayout rlTuPian;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SynthesizedImageView sivJiuGeTu;
    @NonNull
    public final AppCompatTextView tvContent;
    @NonNull
    public final AppCompatTextView tvShareShuoMing;
    @NonNull
    public final AppCompatTextView tvTiShi;
    @NonNull
    public final AppCompatTextView tvUser;

    /**
     * Binding object of the included erweima_titlebar_back layout, read from slot 1 rather than
     * looked up as a View.
     */
    @Nullable
    public final ErweimaTitlebarBackBinding titlebarBack;
    /**
     * Root LinearLayout from slot 0; it is kept so the constructor can clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit set of pending work: 0x1 when the include reported field 0 changed, 0x2 after
     * invalidateAll. It starts as -1 (all bits) and becomes 0x2 before the constructor returns.
     * Each method that reads or writes it does so inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observed slot, local id 0, which onFieldChange routes to
     * titlebarBack. The 42 equals the size given to IncludedLayouts, so every slot index fits the
     * array.
     */
    public ActivityQieTuSaveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills the slots: 0 is the root, 1 is the include, and the rest follow the id table. For
        // example, the view with R.id.tv_user lands in slot 29 and becomes tvUser.
        Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        this.flTitle1 = (FrameLayout) bindings[9];
        this.flTitle2 = (FrameLayout) bindings[11];
        this.flTitle3 = (FrameLayout) bindings[13];
        this.flTitle4 = (FrameLayout) bindings[15];
        this.flTitle5 = (FrameLayout) bindings[17];
        this.flTitle6 = (FrameLayout) bindings[19];
        this.flTitle7 = (FrameLayout) bindings[21];
        this.flTitle8 = (FrameLayout) bindings[23];
        this.flTitle9 = (FrameLayout) bindings[25];
        this.ivImage1 = (AppCompatImageView) bindings[32];
        this.ivImage1Title = (AppCompatImageView) bindings[10];
        this.ivImage2 = (AppCompatImageView) bindings[33];
        this.ivImage2Title = (AppCompatImageView) bindings[12];
        this.ivImage3 = (AppCompatImageView) bindings[34];
        this.ivImage3Title = (AppCompatImageView) bindings[14];
        this.ivImage4 = (AppCompatImageView) bindings[35];
        this.ivImage4Title = (AppCompatImageView) bindings[16];
        this.ivImage5 = (AppCompatImageView) bindings[36];
        this.ivImage5Title = (AppCompatImageView) bindings[18];
        this.ivImage6 = (AppCompatImageView) bindings[37];
        this.ivImage6Title = (AppCompatImageView) bindings[20];
        this.ivImage7 = (AppCompatImageView) bindings[38];
        this.ivImage7Title = (AppCompatImageView) bindings[22];
        this.ivImage8 = (AppCompatImageView) bindings[39];
        this.ivImage8Title = (AppCompatImageView) bindings[24];
        this.ivImage9 = (AppCompatImageView) bindings[40];
        this.ivImage9Title = (AppCompatImageView) bindings[26];
        this.ivUserHead = (AppCompatImageView) bindings[28];
        this.llShare = (LinearLayout) bindings[4];
        this.llShareWeiBo = (LinearLayout) bindings[6];
        this.llShareWeiXin = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that bind() checks. Calling bind()
        // again on this same view therefore throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.rlImages = (RelativeLayout) bindings[31];
        this.rlImagesTitle = (RelativeLayout) bindings[8];
        this.rlTuPian = (RelativeLayout) bindings[3];
        this.scrollView = (NestedScrollView) bindings[2];
        this.sivJiuGeTu = (SynthesizedImageView) bindings[41];
        this.tvContent = (AppCompatTextView) bindings[30];
        this.tvShareShuoMing = (AppCompatTextView) bindings[7];
        this.tvTiShi = (AppCompatTextView) bindings[27];
        this.tvUser = (AppCompatTextView) bindings[29];
        titlebarBack = (ErweimaTitlebarBackBinding) bindings[1];
        // Links the include to this binding as its container.
        setContainedBinding(this.titlebarBack);

        // Attaches this binding to the root view after every field is set, so DataBindingUtil can
        // return it for that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the include is bound without an
        // explicit executePendingBindings call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. That changes nothing here,
            // because executeBindings does the same work whatever bits are set.
            mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately or its
        // views would not be rebound.
        titlebarBack.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any bit set or the include still has work. After
     * executeBindings both are cleared, so the result is false until the next change.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        return true;
    }

    /**
     * Passes the owner down, so the include follows the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titlebarBack.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the only observed slot and belongs to titlebarBack. Any other id returns
     * false, which means no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitlebarBack((ErweimaTitlebarBackBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts: it sets bit 0x1 and returns true, so a rebind is requested. Any
     * other field id leaves the flags untouched.
     */
    private boolean onChangeTitlebarBack(ErweimaTitlebarBackBinding TitlebarBack, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen together under the lock, so a change flagged by another
        // thread after this point sets a fresh bit instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout takes a bound value; the pass only runs the include's pending
        // bindings.
        executeBindingsOn(titlebarBack);
    }

    @NonNull
    public static ActivityQieTuSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityQieTuSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQieTuSaveBinding) DataBindingUtil.inflate(inflater, R.layout.activity_qie_tu_save, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityQieTuSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
     * parent. It then goes through bind() and its tag check.
     */
    @NonNull
    public static ActivityQieTuSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_qie_tu_save, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityQieTuSaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's marker. An untagged view, a view from
     * another layout, or one already bound (its tag was cleared) fails with a RuntimeException
     * that shows the tag found.
     */
    @NonNull
    public static ActivityQieTuSaveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_qie_tu_save_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQieTuSaveBinding(bindingComponent, view);
    }

    static {
        // The 42 must match the slot count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The include sits under the view in slot 0; its layout is erweima_titlebar_back and its
        // binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"erweima_titlebar_back"}, new int[]{1}, new int[]{R.layout.erweima_titlebar_back});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 41, one per id in order. The constructor casts each slot to the view type it
        // expects, so a wrong pairing fails with a ClassCastException at bind time.
        sViewsWithIds.put(R.id.scroll_View, 2);
        sViewsWithIds.put(R.id.rl_tu_pian, 3);
        sViewsWithIds.put(R.id.ll_share, 4);
        sViewsWithIds.put(R.id.ll_share_wei_xin, 5);
        sViewsWithIds.put(R.id.ll_share_wei_bo, 6);
        sViewsWithIds.put(R.id.tv_share_shuo_ming, 7);
        sViewsWithIds.put(R.id.rl_images_title, 8);
        sViewsWithIds.put(R.id.fl_title1, 9);
        sViewsWithIds.put(R.id.iv_image1_title, 10);
        sViewsWithIds.put(R.id.fl_title2, 11);
        sViewsWithIds.put(R.id.iv_image2_title, 12);
        sViewsWithIds.put(R.id.fl_title3, 13);
        sViewsWithIds.put(R.id.iv_image3_title, 14);
        sViewsWithIds.put(R.id.fl_title4, 15);
        sViewsWithIds.put(R.id.iv_image4_title, 16);
        sViewsWithIds.put(R.id.fl_title5, 17);
        sViewsWithIds.put(R.id.iv_image5_title, 18);
        sViewsWithIds.put(R.id.fl_title6, 19);
        sViewsWithIds.put(R.id.iv_image6_title, 20);
        sViewsWithIds.put(R.id.fl_title7, 21);
        sViewsWithIds.put(R.id.iv_image7_title, 22);
        sViewsWithIds.put(R.id.fl_title8, 23);
        sViewsWithIds.put(R.id.iv_image8_title, 24);
        sViewsWithIds.put(R.id.fl_title9, 25);
        sViewsWithIds.put(R.id.iv_image9_title, 26);
        sViewsWithIds.put(R.id.tv_ti_shi, 27);
        sViewsWithIds.put(R.id.iv_user_head, 28);
        sViewsWithIds.put(R.id.tv_user, 29);
        sViewsWithIds.put(R.id.tv_content, 30);
        sViewsWithIds.put(R.id.rl_images, 31);
        sViewsWithIds.put(R.id.iv_image1, 32);
        sViewsWithIds.put(R.id.iv_image2, 33);
        sViewsWithIds.put(R.id.iv_image3, 34);
        sViewsWithIds.put(R.id.iv_image4, 35);
        sViewsWithIds.put(R.id.iv_image5, 36);
        sViewsWithIds.put(R.id.iv_image6, 37);
        sViewsWithIds.put(R.id.iv_image7, 38);
        sViewsWithIds.put(R.id.iv_image8, 39);
        sViewsWithIds.put(R.id.iv_image9, 40);
        sViewsWithIds.put(R.id.siv_jiu_ge_tu, 41);
    }
}
