package cn.garnetro.rongxie.rx99dai.adapter.banner;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertEntity;

/**
 * Banner page of the insurance adverts: shows the picture and, on a tap, opens the advert's link
 * with its share settings.
 */
public class InsuranceBannerHolderView extends LinkImageHolderView<InsuranceAdvertEntity> {

    public InsuranceBannerHolderView() {
        super(R.drawable.moren3x);
    }

    @Override
    public void updateItem(Context context, int position, InsuranceAdvertEntity advert) {
        // Passes an empty need-city flag, where the other banners pass "0", and sends the advert's
        // share settings to the link page.
        showPicture(context, advert.getPictureAddress(), v -> linkPage(context, advert.getChainedAddress(), "")
                .putExtra("gongju.isshare", advert.getIsShare())
                .putExtra("gongju.share.title", advert.getSharetitle())
                .putExtra("gongju.share.content", advert.getSharecontent())
                .build()
                .startActivity(true));
    }
}
