/*
 * Pages through a list of photos, building one zoomable PhotoView per position. Each view's URL is
 * loaded with Glide, and any tap on a photo is forwarded to one shared listener. The created view
 * is itself the key object returned from instantiateItem. That is why isViewFromObject compares by
 * identity and destroyItem casts the object back to a View to remove it.
 */
package cn.garnetro.rongxie.rx99dai.adapter.car;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.entity.car.JszPhotoEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public class ShowImageAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount reads its current size, so changes to it need
     * notifyDataSetChanged to reach the pager.
     */
    private ArrayList<JszPhotoEntity> photos;


    public ShowImageAdapter(ArrayList<JszPhotoEntity> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object o) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return createPhotoView(container, position);
    }

    @NonNull
    public View createPhotoView(@NonNull ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        Glide
                .with(container.getContext())
                .load(photos.get(position).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(photoView);
        // PagerAdapter requires instantiateItem to add its page to the container; the page fills
        // the pager in both directions.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView imageView, float v, float v1) {
                // Reads the field at tap time, so a listener set after the page was created is
                // still used; tap coordinates are ignored.
                photoClickListener.onPhotoClick();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned for this position.
        container.removeView((View) object);
    }

    public interface PhotoClickListener {
        void onPhotoClick();
    }

    public void setPhotoClickListener(PhotoClickListener listener) {
        photoClickListener = listener;
    }

    /**
     * Shared by every page.
     */
    private PhotoClickListener photoClickListener;
}
