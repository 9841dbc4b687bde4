/*
 * Binds the views of the activity_jiu_ge_tu layout to typed fields, so callers reach them without
 * looking each one up by id. The static block gives each view id a slot number. The constructor
 * has the library fill a 39-slot array from the view tree and casts each slot into its field, so
 * slot numbers and field types must agree with the layout. The class declares no variables,
 * expressions or observed fields, so the dirty-flag methods only set and clear one bit and never
 * write values to views.
 */
package cn.garnetro.rongxie.rx99dai.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityJiuGeTuBinding extends ViewDataBinding {

    /**
     * The layout has no include tags, so mapBindings gets null here and no child bindings are
     * created.
     */
    @SuppressWarnings("unused")
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings builds. Slot 0 is kept
     * for the root view, so numbering starts at 1. Moving a view to another slot here means
     * changing the matching index in the constructor too.
     */
    @SuppressWarnings("unused")
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.layout_title, 1);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.btn_select, 2);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_feng_xiang, 3);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.scroll_View, 4);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.rv_qie_pian, 5);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.layout_images_title, 6);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title1, 7);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image1_title, 8);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title2, 9);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image2_title, 10);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title3, 11);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image3_title, 12);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title4, 13);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image4_title, 14);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title5, 15);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image5_title, 16);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title6, 17);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image6_title, 18);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title7, 19);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image7_title, 20);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title8, 21);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image8_title, 22);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.fl_title9, 23);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image9_title, 24);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_user_head, 25);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_user, 26);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.tv_content, 27);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.layout_images, 28);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image1, 29);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image2, 30);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image3, 31);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image4, 32);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image5, 33);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image6, 34);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image7, 35);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image8, 36);
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.iv_image9, 37);
        // The highest slot is 38, which is why the constructor asks mapBindings for 39 slots.
        sViewsWithIds.put(cn.garnetro.rongxie.rx99dai.R.id.layout_progress, 38);
    }

    /**
     * Each public field holds the view found for its slot; all are final and assigned once in the
     * constructor.
     */
    @NonNull
    public final Button btnSelect;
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
     * The ivImageN views (slots 29 to 37) and the ivImageNTitle views (slots 8 to 24, each after
     * its flTitleN parent) are separate sets of nine. The same N sits in different slots in each
     * set, e.g. ivImage1 is slot 29 while ivImage1Title is slot 8.
     */
    @NonNull
    public final ImageView ivImage1;
    @NonNull
    public final ImageView ivImage1Title;
    @NonNull
    public final ImageView ivImage2;
    @NonNull
    public final ImageView ivImage2Title;
    @NonNull
    public final ImageView ivImage3;
    @NonNull
    public final ImageView ivImage3Title;
    @NonNull
    public final ImageView ivImage4;
    @NonNull
    public final ImageView ivImage4Title;
    @NonNull
    public final ImageView ivImage5;
    @NonNull
    public final ImageView ivImage5Title;
    @NonNull
    public final ImageView ivImage6;
    @NonNull
    public final ImageView ivImage6Title;
    @NonNull
    public final ImageView ivImage7;
    @NonNull
    public final ImageView ivImage7Title;
    @NonNull
    public final ImageView ivImage8;
    @NonNull
    public final ImageView ivImage8Title;
    @NonNull
    public final ImageView ivImage9;
    @NonNull
    public final ImageView ivImage9Title;
    @NonNull
    public final ImageView ivUserHead;
    @NonNull
    public final RelativeLayout layoutImages;
    @NonNull
    public final RelativeLayout layoutImagesTitle;
    @NonNull
    public final RelativeLayout layoutProgress;
    @NonNull
    public final RelativeLayout layoutTitle;
    /**
     * Slot 0, the root view itself; the constructor also clears its plain tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvQiePian;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvFengXiang;
    @NonNull
    public final TextView tvUser;
    /**
     * Bit set of pending work. Starting at -1L sets every bit, so the binding reports pending work
     * from creation; invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * Runs when bind() accepts a view. The third super argument is 0 because nothing in this
     * binding is observed.
     */
    public ActivityJiuGeTuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count must exceed the highest mapped slot (38) so every view with an id has a
        // place in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        // Casts follow the slot table: btn_select was given slot 2, so bindings[2] is the Button.
        // If a view's type in the layout differs from its cast, construction fails here with a
        // ClassCastException.
        this.btnSelect = (Button) bindings[2];
        this.flTitle1 = (FrameLayout) bindings[7];
        this.flTitle2 = (FrameLayout) bindings[9];
        this.flTitle3 = (FrameLayout) bindings[11];
        this.flTitle4 = (FrameLayout) bindings[13];
        this.flTitle5 = (FrameLayout) bindings[15];
        this.flTitle6 = (FrameLayout) bindings[17];
        this.flTitle7 = (FrameLayout) bindings[19];
        this.flTitle8 = (FrameLayout) bindings[21];
        this.flTitle9 = (FrameLayout) bindings[23];
        this.ivImage1 = (ImageView) bindings[29];
        this.ivImage1Title = (ImageView) bindings[8];
        this.ivImage2 = (ImageView) bindings[30];
        this.ivImage2Title = (ImageView) bindings[10];
        this.ivImage3 = (ImageView) bindings[31];
        this.ivImage3Title = (ImageView) bindings[12];
        this.ivImage4 = (ImageView) bindings[32];
        this.ivImage4Title = (ImageView) bindings[14];
        this.ivImage5 = (ImageView) bindings[33];
        this.ivImage5Title = (ImageView) bindings[16];
        this.ivImage6 = (ImageView) bindings[34];
        this.ivImage6Title = (ImageView) bindings[18];
        this.ivImage7 = (ImageView) bindings[35];
        this.ivImage7Title = (ImageView) bindings[20];
        this.ivImage8 = (ImageView) bindings[36];
        this.ivImage8Title = (ImageView) bindings[22];
        this.ivImage9 = (ImageView) bindings[37];
        this.ivImage9Title = (ImageView) bindings[24];
        this.ivUserHead = (ImageView) bindings[25];
        this.layoutImages = (RelativeLayout) bindings[28];
        this.layoutImagesTitle = (RelativeLayout) bindings[6];
        this.layoutProgress = (RelativeLayout) bindings[38];
        this.layoutTitle = (RelativeLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker string that bind() checks;
        // after this, the same view no longer passes that check.
        this.rootLayout.setTag(null);
        this.rvQiePian = (RecyclerView) bindings[5];
        this.scrollView = (NestedScrollView) bindings[4];
        this.tvContent = (TextView) bindings[27];
        this.tvFengXiang = (TextView) bindings[3];
        this.tvUser = (TextView) bindings[26];
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a pass of executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing them in; 0x1 is the only bit this binding
            // uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityJiuGeTuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, 
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJiuGeTuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJiuGeTuBinding)DataBindingUtil.inflate(inflater, cn.garnetro.rongxie.rx99dai.R.layout.activity_jiu_ge_tu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityJiuGeTuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
        DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJiuGeTuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.garnetro.rongxie.rx99dai.R.layout.activity_jiu_ge_tu, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityJiuGeTuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityJiuGeTuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_jiu_ge_tu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJiuGeTuBinding(bindingComponent, view);
    }
}
