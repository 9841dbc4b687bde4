/*
 * Shows licence photo entries in a grid. An entry of type "addImage" becomes a 40x40 dp add button
 * whose throttled clicks go to the ViewClicklistener passed in. Every other entry loads its URL
 * with Glide and gets a delete icon. Tapping delete posts an RxBus message carrying the image id;
 * the adapter does not remove the entry itself, so the list changes only if a subscriber does it.
 * Tapping a photo opens ShowMaterialImageActivity with the whole photo list, the JszEntity, the
 * position and the image's on-screen bounds.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.JszEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.JszPhotoEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car.ShowMaterialImageActivity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.ViewClicklistener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.Map;

public class PhotoSelectAdapter extends CommonAdapter<JszPhotoEntity> {
    private ArrayList<JszPhotoEntity> photoList;
    private Map<Integer, AppCompatTextView> progressViews;
    private ViewClicklistener clickListener;
    private static final int REQUEST_CODE = 101;
    private JszEntity jszEntity;

    /**
     * photoList keeps the list reference that is also handed to CommonAdapter, so the viewer
     * receives the same entries the grid shows.
     */
    public PhotoSelectAdapter(Context context, int layoutId, ArrayList<JszPhotoEntity> datas, JszEntity jsz, ViewClicklistener click) {
        super(context, layoutId, datas);
        this.photoList = datas;
        progressViews = new ArrayMap<>();
        clickListener = click;
        jszEntity = jsz;
    }

    @Override
    protected void convert(final ViewHolder holder, final JszPhotoEntity photoEntity, int position) {
        AppCompatImageView imageView = holder.getView(R.id.iv_icon);
        AppCompatImageView ivDelete = holder.getView(R.id.iv_delete);
        final AppCompatTextView tvProgress = holder.getView(R.id.tv_progress);
        // getType must be non-null. Layout params and delete visibility are set in both branches
        // because a holder may move between the add-button and photo variants.
        if (photoEntity.getType().equals("addImage")) {
            //点击添加照片
            imageView.setImageResource(R.drawable.jt_rztianjiatupian);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(mContext, 40), DensityUtils.dp2px(mContext, 40)));
            ivDelete.setVisibility(View.GONE);
            RxViewUtils.throttleClick(imageView, 1, clickListener);
        } else {
            //用户选择的图片，正常展示
            imageView.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(mContext, 60), DensityUtils.dp2px(mContext, 40)));
            ivDelete.setVisibility(View.VISIBLE);
            // Posts code 414 on RxBus channel 0 with this entry's image id; the receiver decides
            // what deletion means.
            RxViewUtils.clickWithNetworkCheck(ivDelete, () -> RxBus.getInstance().postWithCode(
                    0, new RxBusBaseMessage(414, photoEntity.getImg_id())));

            // DiskCacheStrategy.SOURCE makes Glide cache the original downloaded data rather than
            // the resized result.
            Glide.with(mContext).load(photoEntity.getUrl()).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            // Keyed by adapter position, so binding the same position again replaces the stored
            // view.
            progressViews.put(position, tvProgress);
            Bundle bundle = new Bundle();
            // The bundle carries the full photoList under "string.Value" and is built at bind
            // time.
            bundle.putParcelableArrayList("string.Value", photoList);
            RxViewUtils.throttledClicks(imageView, 1).subscribe(o -> {//点击单张图片查看大图
                // The location is read at click time, so LEFT/TOP are the image's current screen
                // coordinates in pixels, with WIDTH/HEIGHT taken from its measured size.
                int[] location = new int[2];
                imageView.getLocationOnScreen(location);
                IntentUtils utils = new IntentUtils.Builder(mContext)
                                        .putExtra("bundle", (Parcelable) bundle)
                        .putExtra("mJszEntity",jszEntity)
                        .putExtra("int.Position", position)
                        .putExtra("jszPhotoEntity", photoList.get(position))
                        .putExtra("LEFT", location[0]).putExtra("TOP", location[1])
                        .putExtra("WIDTH", imageView.getWidth()).putExtra("HEIGHT", imageView.getHeight())
                        .setClass(ShowMaterialImageActivity.class).build();
                // mContext must be an Activity, because the next line casts it to call
                // overridePendingTransition(0, 0), which turns off the default window animation.
                mContext.startActivity(utils.getIntent());
                ((Activity) mContext).overridePendingTransition(0, 0);
            });
        }
    }

}
