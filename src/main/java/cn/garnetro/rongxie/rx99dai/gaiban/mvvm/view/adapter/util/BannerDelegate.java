/*
 * Acts as the banner row type in a multi-type list of UtilListEntity, claiming items whose
 * isBanner() is true. On bind, it picks which advert image list to show. The choice comes from the
 * screen flag given at construction and, for the home and life screens, also from the row
 * position. setupBanner turns that list into picture URLs and configures the ConvenientBanner. A
 * single image is shown without looping, while two or more loop with a centred dot indicator. Each
 * page is built by AdvertImageHolderView with the whole advert and a key naming the slot.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ItemViewDelegate;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.adapter.banner.AdvertImageHolderView;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.ConvenientBanner;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BannerDelegate implements ItemViewDelegate<UtilListEntity> {
    private Context context;
    /**
     * Selects which screen's advert slots this delegate reads. A value outside the four handled
     * cases leaves the banner unconfigured.
     */
    private UiFlag flag;

    public BannerDelegate(Context context, UiFlag flag) {
        this.context = context;
        this.flag = flag;
    }

    @Override
    public boolean isForViewType(UtilListEntity item, int position) {
        return item.isBanner();
    }

    @Override
    public void convert(ViewHolder holder, UtilListEntity item, int position) {
        Logger.e("BannerDelegate position :" + position);
        AdvertEntity advert = item.getAdvertEntity();
        ConvenientBanner convenientBanner = holder.getView(R.id.convenientBanner);
        switch(flag) {
            case HOME_FRAGMENT:
                setHomeBanner(convenientBanner, advert, position);
                break;
            case LIFE_FRAGMENT:
                setLifeBanner(convenientBanner, advert, position);
                break;
            case CAR_FRAGMENT:
                setCarBanner(convenientBanner, advert);
                break;
            case FINANCE_FRAGMENT:
                setFinanceBanner(convenientBanner, advert);
                break;
            default:
                break;
        }
    }

    private void setHomeBanner(ConvenientBanner convenientBanner, AdvertEntity advert, int position) {
        // Position 1 is treated as the centre slot. Any other position, for example 3, shows the
        // bottom slot.
        if(position == 1) {
            setupBanner(convenientBanner, advert, advert.getHome_centre(), "home_centre");
        } else {
            setupBanner(convenientBanner, advert, advert.getHome_bottom(), "home_bottom");
        }
    }

    private void setLifeBanner(ConvenientBanner convenientBanner, AdvertEntity advert, int position) {
        // Same rule as the home screen: position 1 gets the centre slot, any other position gets
        // the bottom slot.
        if(position == 1) {
            setupBanner(convenientBanner, advert, advert.getLife_centre(), "life_centre");
        } else {
            setupBanner(convenientBanner, advert, advert.getLife_bottom(), "life_bottom");
        }
    }

    /**
     * Car and finance screens have only a centre slot, so position is not consulted.
     */
    private void setCarBanner(ConvenientBanner convenientBanner, AdvertEntity advert) {
        setupBanner(convenientBanner, advert, advert.getCar_centre(), "car_centre");
    }

    private void setFinanceBanner(ConvenientBanner convenientBanner, AdvertEntity advert) {
        setupBanner(convenientBanner, advert, advert.getFinance_centre(), "finance_centre");
    }

    /**
     * Does nothing when the list is null or yields no URLs, so the banner keeps whatever pages its
     * view already had. The key string is handed to each page holder along with the advert.
     */
    private void setupBanner(ConvenientBanner convenientBanner, AdvertEntity advert, List<BannerEntity> bannerEntities, String key) {
        if(bannerEntities != null) {
            List<String> url = new ArrayList<>();
            for (int i = 0; i < bannerEntities.size() ; i++) {
                url.add(bannerEntities.get(i).getPictureAddress());
            }

            if (!url.isEmpty()) {
                if(url.size() == 1){//如果只有一张图就不轮播
                    convenientBanner.setCanLoop(false);
                    convenientBanner.setPages(() -> new AdvertImageHolderView(advert, key), url);
                } else {
                    convenientBanner.setCanLoop(true);//开启轮播
                    // Only the looping case gets dot indicators, built from the normal and focused
                    // drawables and centred horizontally.
                    convenientBanner.setPages(() -> new AdvertImageHolderView(advert, key), url)
                            .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Every banner row uses the same small banner layout, whichever screen it is on.
        return R.layout.banner_small;
    }
}
