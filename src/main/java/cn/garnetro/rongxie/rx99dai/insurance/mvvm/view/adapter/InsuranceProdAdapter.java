/*
 * Binds insurance product cards. Each card shows a Glide-loaded image plus the term, name,
 * subtitle, age range, coverage range, price and company. Tapping a card opens
 * GongjuLinkWebViewActivity with the product name, a target URL, share title and content, and the
 * product id as extras. It then sends an addclickcount request to InsuranceNetService with the
 * product id and the user's token. Both the result and any error of that request go to empty
 * callbacks, so neither changes the screen.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.InsuranceNetService;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceProdEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import rx.functions.Action1;

public class InsuranceProdAdapter extends CommonAdapter<InsuranceProdEntity> {


    public InsuranceProdAdapter(Context context, int layoutId, List<InsuranceProdEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceProdEntity item, int position) {
        String imageurl = item.getImageurl();
        String qixian = item.getXs_qixian();
        // These values are captured by the click listener below.
        final String name = item.getName();
        String miaoshu = item.getSubname();
        String ageMin = item.getXs_agemin();
        String ageMax = item.getXs_agemax();
        float baozhangMin = item.getBaoemin();
        float baozhangMax = item.getBaoemax();
        double jine = item.getPrice();
        String gongsi = item.getCompanyname();
        final String jumpUrl = item.getPageurl();
        final String jumpType = item.getTiaozhuantype(); // 0跳转内部产品详情 1 其他网页
        final String productId = item.getProductid();
        
        Glide.with(this.mContext)
                .load(imageurl)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.drawable.bx_jiazaitu)
                .centerCrop()
                .into((RoundImageView) holder.getView(R.id.iv_icon));
        // The age text shows only ageMin when ageMax is empty. Min "18" with max "60" gives
        // "18-60"; max "" gives "18".
        holder.setText(R.id.tv_qixian, "期限: " + qixian)
                .setText(R.id.tv_title, name)
                .setText(R.id.tv_miaoshu, miaoshu)
                .setText(R.id.tv_nianling, "投保年龄: " + (!ageMax.isEmpty() ? ageMin + "-" + ageMax : ageMin))
                .setText(R.id.tv_baozhang_jine, "保障金额: " + (baozhangMax == -1F ? "未知" : baozhangMin + "-" + baozhangMax + "万元"))
        .setText(R.id.tv_jine, String.valueOf(jine))
        .setText(R.id.tv_gongsi, gongsi)
                .setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // URL choice: jumpType "0" builds the in-app detail address from
                        // productId. Any other value, including "1", uses the item's pageurl.
                        new IntentUtils.Builder(mContext)
                                .setClass(GongjuLinkWebViewActivity.class)
                                .putExtra("gongju.TITLE", name)
                                .putExtra("gongju.NEED_CITY", "")
                                .putExtra("gongju.URL", 
                                        jumpType.equals("0") ? "http://api.insurance-service.example/baoxian/productdetail?productid=" + productId : jumpUrl)
                                .putExtra("gongju.isshare", "1")
                                .putExtra("gongju.page.insurance.prod", productId)
                                .putExtra("gongju.share.title", name)
                                .putExtra("gongju.share.content", miaoshu)
                                .build()
                                .startActivity(true);

                        // The click-count request starts right after the activity launch is
                        // requested. Nothing here binds it to a lifecycle.
                        InsuranceNetService.INSTANCE.fetchData(
                                "type", "addclickcount",
                                "productid", productId,
                                "apptype", "1",
                                "token", UserInfoModel.getInstance().getToken(),
                                "name", ""
                                
                        ).subscribe(new Action1<String>() {
                            @Override
                            public void call(String s) {
                                
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
                        
                    }
                });

    }
}
