/*
 * Binds saved QR code images into list rows. For each MediaBean it decodes the image file at the
 * bean's path, shows the name without its .jpg ending, and formats the timestamp as a date. It
 * then hands the row's views to a listener. The adapter wires no clicks itself: the
 * QRCodeIconItemButtonClickEvent set through setClickListener receives the row layout, the decoded
 * bitmap, the share and delete icons and the position on every bind, so it must be set before the
 * first row is bound.
 */
package cn.garnetro.rongxie.rx99dai.adapter.erweima;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode.MediaBean;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;

import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QRCodeIconItemAdapter extends CommonAdapter<MediaBean> {


    /**
     * Same list object the adapter was built with; here it is only read for its size in the log
     * line.
     */
    private List<MediaBean> beanList;

    public QRCodeIconItemAdapter(Context context, int layoutId, List<MediaBean> datas) {
        super(context, layoutId, datas);
        beanList = datas;
        Logger.d("mBeanList--->"+beanList.size());
    }

    @Override
    protected void convert(ViewHolder holder, MediaBean bean, int position) {
        String mimeType = bean.getPath();//二维码路径
        String displayName = bean.getDisplayName();//二维码名称
        String dateTime = bean.getDateTime();
        // The date string must be a decimal count of epoch milliseconds, or parseLong throws
        // NumberFormatException; for example "1000" formats as one second past the epoch in the
        // device's time zone.
        long time = Long.parseLong(dateTime);
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpleDateFormat.format(new Date(time));

        AppCompatImageView shareIcon = (AppCompatImageView) holder.getView(R.id.iv_qr_code_fen_Xiang);
        AppCompatImageView delIcon = (AppCompatImageView) holder.getView(R.id.iv_qr_code_del);
        LinearLayout llMessageView = (LinearLayout) holder.getView(R.id.ll_qr_code_icon_item);
        // Cuts at the last ".jpg", so "code_1.jpg" becomes "code_1", while a name without it, such
        // as "a.png", is shown unchanged.
        String nameString = StringUtils.substringBeforeLast(displayName, ".jpg");
        Bitmap bitmap = FileUtils.decodeBitmap(mimeType);
        holder.setText(R.id.tv_qr_code_name, nameString);
        holder.setText(R.id.tv_qr_code_time, date);
        holder.setImageBitmap(R.id.iv_qr_code_icon, bitmap);

       // Called on every bind with no null check, so the listener, not the adapter, sets up the
       // row's clicks, and it runs again each time a recycled row is rebound.
       clickListener.onItemButtonClick(llMessageView, bitmap, shareIcon, delIcon,position);



    }

    public QRCodeIconItemButtonClickEvent getClickListener() {
        return clickListener;
    }

    public void setClickListener(QRCodeIconItemButtonClickEvent clickListener) {
        this.clickListener = clickListener;
    }

    private QRCodeIconItemButtonClickEvent clickListener;
    public interface QRCodeIconItemButtonClickEvent{
        void onItemButtonClick(LinearLayout linearLayout, Bitmap bitmap, AppCompatImageView shareBtn, AppCompatImageView delBtn,int position);
    }
}
