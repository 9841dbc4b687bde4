/*
 * Lists logo choices for a QR code. Each QRCodeEntity supplies a name and a drawable that are
 * shown in the row. On every bind, the row layout, its position and the drawable are passed to the
 * SettingQRCodeCheckedLogo listener. That listener must be set beforehand, since the call is
 * unchecked.
 */
package cn.garnetro.rongxie.rx99dai.adapter.erweima;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.gongju.qrcode.QRCodeEntity;

import java.util.ArrayList;

public class QRCodeSeleteLogoAdapter extends CommonAdapter<QRCodeEntity> {


    public QRCodeSeleteLogoAdapter(Context context, int layoutId, ArrayList<QRCodeEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QRCodeEntity bean, int position) {
        // Found by the same id name the colour rows use, but cast to LinearLayout here, so the
        // logo item layout must declare that id on a LinearLayout.
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_qrcode_color);
        holder.setText(R.id.tv_qr_code_logo,bean.getName());
        Drawable drawable = bean.getDrawable();
        holder.setImageDrawable(R.id.iv_qr_code_logo,drawable);
        logoListener.onLogoChecked(layout,position,drawable);

    }

    //点击Logo时的回调
    public SettingQRCodeCheckedLogo getLogoListener() {
        return logoListener;
    }

    private SettingQRCodeCheckedLogo logoListener;
    public void setLogoListener(SettingQRCodeCheckedLogo logoListener) {
        this.logoListener = logoListener;
    }
    public interface SettingQRCodeCheckedLogo {
        void onLogoChecked(View v, int position,Drawable drawable);
    }
}
