package cn.garnetro.rongxie.rx99dai.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Banner page of a picture that opens an advert's link page on a tap.
 */
public abstract class LinkImageHolderView<T> implements Holder<T> {

    private final int placeholderId;
    /**
     * There is one image view per holder, and showPicture uses the one from the last createView,
     * so createView must run first.
     */
    private ImageView imageView;

    protected LinkImageHolderView(int placeholderId) {
        this.placeholderId = placeholderId;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Loads the picture into the page (the placeholder meanwhile); a tap calls onTap.
     */
    protected void showPicture(Context context, String pictureAddress, View.OnClickListener onTap) {
        // SOURCE keeps the original download in the disk cache rather than the resized copies.
        Glide.with(context)
                .load(pictureAddress)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(placeholderId)
                .centerCrop()
                .into(imageView);
        // The listener is replaced on each update, so a tap uses the item bound last.
        imageView.setOnClickListener(onTap);
    }

    /**
     * The link page of an advert's address, without a title.
     */
    protected static IntentUtils.Builder linkPage(Context context, String url, String needCity) {
        return new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", "")
                .putExtra("gongju.URL", url)
                .putExtra("gongju.NEED_CITY", needCity);
    }
}
