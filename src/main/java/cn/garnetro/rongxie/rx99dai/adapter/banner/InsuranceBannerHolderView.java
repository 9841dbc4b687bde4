package cn.garnetro.rongxie.rx99dai.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceAdvertEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Banner page of the insurance adverts: shows the picture and, on a tap, opens the advert's link
 * with its share settings.
 */
public class InsuranceBannerHolderView implements Holder<InsuranceAdvertEntity> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateItem(Context context, int position, InsuranceAdvertEntity advert) {
        Glide.with(context)
                .load(advert.getPictureAddress())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.moren3x)
                .centerCrop()
                .into(imageView);
        imageView.setOnClickListener(v -> new IntentUtils.Builder(context)
                .setClass(GongjuLinkWebViewActivity.class)
                .putExtra("gongju.TITLE", "")
                .putExtra("gongju.URL", advert.getChainedAddress())
                .putExtra("gongju.isshare", advert.getIsShare())
                .putExtra("gongju.share.title", advert.getSharetitle())
                .putExtra("gongju.share.content", advert.getSharecontent())
                .putExtra("gongju.NEED_CITY", "")
                .build()
                .startActivity(true));
    }
}
