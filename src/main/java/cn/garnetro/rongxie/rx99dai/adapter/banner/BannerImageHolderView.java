package cn.garnetro.rongxie.rx99dai.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Banner page of the home top banner: shows the advert's picture and, on a tap, opens the link
 * of the advert at that position of the list.
 */
public class BannerImageHolderView implements Holder<BannerEntity> {

    private final List<BannerEntity> banners;
    private ImageView imageView;

    public BannerImageHolderView(List<BannerEntity> banners) {
        this.banners = banners;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateItem(Context context, int position, BannerEntity banner) {
        Glide.with(context)
                .load(banner.getPictureAddress())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.zjc2_shouyebannerbg2)
                .centerCrop()
                .into(imageView);
        imageView.setOnClickListener(v -> new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", "")
                .putExtra("gongju.URL", banners.get(position).getChainedAddress())
                .putExtra("gongju.NEED_CITY", "0")
                .build()
                .startActivity(true));
    }
}
