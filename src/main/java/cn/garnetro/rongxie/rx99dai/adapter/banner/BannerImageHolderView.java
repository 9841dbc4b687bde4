package cn.garnetro.rongxie.rx99dai.adapter.banner;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;

import java.util.List;

/**
 * Banner page of the home top banner: shows the advert's picture and, on a tap, opens the link
 * of the advert at that position of the list.
 */
public class BannerImageHolderView extends LinkImageHolderView<BannerEntity> {

    private final List<BannerEntity> banners;

    public BannerImageHolderView(List<BannerEntity> banners) {
        super(R.drawable.zjc2_shouyebannerbg2);
        this.banners = banners;
    }

    @Override
    public void updateItem(Context context, int position, BannerEntity banner) {
        showPicture(context, banner.getPictureAddress(),
                v -> linkPage(context, banners.get(position).getChainedAddress(), "0").build().startActivity(true));
    }
}
