package cn.garnetro.rongxie.rx99dai.gaiban.jiugetu.iamgeloader;

import android.app.Activity;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * Loads the picker's images from their files with Glide.
 */
public class GlideImageLoader {

    /**
     * Shows the image file at path in the view, decoded at about width x height pixels.
     */
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // override fixes the decode size, so grid cells don't load full pictures.
        // DiskCacheStrategy.ALL also keeps the resized result for scrolling back.
        Glide.with(activity)
                .load(new File(path))
                .override(width, height)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.moren3x)
                .into(imageView);
    }
}
