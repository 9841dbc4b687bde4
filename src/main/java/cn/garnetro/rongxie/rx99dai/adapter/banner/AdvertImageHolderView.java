package cn.garnetro.rongxie.rx99dai.adapter.banner;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;

import java.util.List;

/**
 * Banner page of an advert row: shows the picture address and, on a tap, opens the link of the
 * advert at the same position in the advert list named by key (e.g. "home_centre").
 */
public class AdvertImageHolderView extends LinkImageHolderView<String> {

    private final AdvertEntity advert;
    private final String key;

    public AdvertImageHolderView(AdvertEntity advert, String key) {
        super(R.drawable.moren3x);
        this.advert = advert;
        this.key = key;
    }

    @Override
    public void updateItem(Context context, int position, String pictureAddress) {
        showPicture(context, pictureAddress, v -> {
            // The list is read when the page is tapped, so a list that changed inside advert since
            // binding is used.
            List<BannerEntity> adverts = advertsOf(key);
            // An unknown key, a missing list or a position past its end ignores the tap.
            if (adverts == null || position >= adverts.size()) {
                return;
            }
            linkPage(context, adverts.get(position).getChainedAddress(), "0").build().startActivity(true);
        });
    }

    private List<BannerEntity> advertsOf(String key) {
        // A String switch throws NullPointerException for a null key.
        switch (key) {
            case "home_centre":
                return advert.getHome_centre();
            case "home_bottom":
                return advert.getHome_bottom();
            case "life_centre":
                return advert.getLife_centre();
            case "life_bottom":
                return advert.getLife_bottom();
            case "car_centre":
                return advert.getCar_centre();
            case "finance_centre":
                return advert.getFinance_centre();
            default:
                return null;
        }
    }
}
