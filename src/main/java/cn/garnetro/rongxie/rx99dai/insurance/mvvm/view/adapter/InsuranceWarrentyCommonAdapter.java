/*
 * Binds the insurance home list of policy products into cards. Each card shows the name with its
 * category, status, company, insured person, policyholder, sum insured, premium and coverage
 * period. Status 0 shows "保障中" in active colours; any other value shows "已失效" in grey. The image
 * URLs string is split on commas, and only the first image is loaded as a thumbnail. A tap passes
 * the whole URL array to a callback, which the host must register with setImageClickCallBack.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceHomeUserEntity;
import cn.garnetro.rongxie.rx99dai.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * 保险首页保单列表适配器
 */
public class InsuranceWarrentyCommonAdapter extends CommonAdapter<InsuranceHomeUserEntity.DataBean.ProductlistBean> {

    /**
     * Null until set; taps on the thumbnail do nothing before a callback is registered.
     */
    private OnImageClickCallBack imageClickCallBack;

    public InsuranceWarrentyCommonAdapter(Context context, int layoutId,
                                          List<InsuranceHomeUserEntity.DataBean.ProductlistBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, InsuranceHomeUserEntity.DataBean.ProductlistBean t, int position) {
        final String name = t.getName(); //获取产品名(获取二级类型名)
        int baodanstatus = t.getBaodanstatus();//保险状态(0=保障中,1=已失效)
        final String companyname = t.getCompanyname(); //保险公司
        final String beibaoname = t.getBeibaoname(); //被保险人
        final String baoe = t.getBaoe(); //保额
        final String nianbaofei = t.getNianbaofei(); //保险费
        int baozhangtype = t.getBaozhangtype(); //保障类型(0=限期,1=终身)
        final String imageurls = t.getImageurls(); //保单缩略图(多张用,分割)
        String baozhang_start = t.getBaozhang_start(); //保障时间start
        String baozhang_end = t.getBaozhang_end(); //保障时间end
        String toubaoname = t.getToubaoname(); //投保人

        // Sum insured gets a "万" suffix and premium a "元" suffix. For coverage type 0 the period
        // reads "start - end"; any other type shows "终生".
        holder.setText(R.id.tv_name, name + "(" + t.getCategoryname() + ")")
                .setText(R.id.tv_bzzt, baodanstatus == 0 ?
                        "保障中" : "已失效")
                .setTextColor(R.id.tv_name, baodanstatus == 0 ? ContextCompat.getColor(mContext,
                        R.color.colorText34) : ContextCompat.getColor(mContext, R.color.colorText6))
                .setTextColor(R.id.tv_bzzt, baodanstatus == 0 ? ContextCompat.getColor(mContext,
                        R.color.colorPrimaryDark) : ContextCompat.getColor(mContext, R.color.colorText6))
                .setText(R.id.tv_gsm, companyname)
                .setText(R.id.tv_bbr, beibaoname)
                .setText(R.id.tv_tbr, toubaoname)
                .setVisible(R.id.ll_zbe, !baoe.isEmpty())
                .setText(R.id.tv_zbe, baoe + "万")
                .setText(R.id.tv_nbf, nianbaofei + "元")
                .setText(R.id.tv_yxqx, baozhangtype == 0 ?
                        baozhang_start + " - " + baozhang_end : "终生");

        final RoundImageView imageView = (RoundImageView) holder.getView(R.id.iv_icon);
        // With no URLs the thumbnail is GONE, so a listener left on a recycled view from an
        // earlier row cannot receive taps.
        imageView.setVisibility(imageurls.isEmpty() ? View.GONE : View.VISIBLE);
        imageView.setClickable(imageurls.isEmpty());
        if (!imageurls.isEmpty()) {
            // Example: "a.jpg,b.jpg" loads a.jpg into the thumbnail, and a tap hands over both
            // URLs.
            final String[] imageUrlArray = imageurls.split(",");
            Glide
                    .with(mContext)
                    .load(imageUrlArray[0])
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(imageView);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imageClickCallBack != null) {
                        imageClickCallBack.onImageClick(imageView, imageUrlArray);
                    }
                }
            });
        }

    }

    public void setImageClickCallBack(OnImageClickCallBack imageClickCallBack) {
        this.imageClickCallBack = imageClickCallBack;
    }

    /**
     * Host hook for thumbnail taps; gets the tapped view and every URL of that product.
     */
    public interface OnImageClickCallBack {
        void onImageClick(ImageView imageView, String[] imagesUrls);
    }
}
