package cn.garnetro.rongxie.rx99dai.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.advert.AdvertEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.banner.BannerEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * Banner page of an advert row: shows the picture address and, on a tap, opens the link of the
 * advert at the same position in the advert list named by key (e.g. "home_centre").
 */
public class AdvertImageHolderView implements Holder<String> {

    private final AdvertEntity advert;
    private final String key;
    private ImageView imageView;

    public AdvertImageHolderView(AdvertEntity advert, String key) {
        this.advert = advert;
        this.key = key;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateItem(Context context, int position, String pictureAddress) {
        Glide.with(context)
                .load(pictureAddress)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.moren3x)
                .centerCrop()
                .into(imageView);
        imageView.setOnClickListener(v -> {
            List<BannerEntity> adverts = advertsOf(key);
            if (adverts == null || position >= adverts.size()) {
                return;
            }
            new IntentUtils.Builder(context)
                    .setClass(GongjuLinkWebViewActivity.class)
                    .putExtra("gongju.TITLE", "")
                    .putExtra("gongju.URL", adverts.get(position).getChainedAddress())
                    .putExtra("gongju.NEED_CITY", "0")
                    .build()
                    .startActivity(true);
        });
    }

    private List<BannerEntity> advertsOf(String key) {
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
