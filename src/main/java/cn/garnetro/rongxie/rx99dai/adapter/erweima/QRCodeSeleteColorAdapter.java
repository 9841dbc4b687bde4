/*
 * Shows a row of colour swatches. Each Integer in the data is an ARGB colour painted as a round
 * swatch with a light grey outline. Every bound row is reported to the SettingQRCodeCheckedColor
 * listener together with the list of all row layouts bound so far. The listener must be set before
 * binding, because the call is unchecked.
 */
package cn.garnetro.rongxie.rx99dai.adapter.erweima;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;

import java.util.ArrayList;

public class QRCodeSeleteColorAdapter extends CommonAdapter<Integer> {

    public QRCodeSeleteColorAdapter(Context context, int layoutId, ArrayList<Integer> datas) {
        super(context, layoutId, datas);
    }

    private ArrayList<ConstraintLayout> layoutArrayList = new ArrayList<>();

    @Override
    @SuppressLint("NewApi")
    protected void convert(ViewHolder holder, Integer color, int position) {
        ConstraintLayout layout = (ConstraintLayout) holder.getView(R.id.ll_qrcode_color);
        // Each bound row starts unselected; any selection is left to the listener.
        layout.setSelected(false);
        // Appended on each bind, so a recycled view that is bound again appears in the list more
        // than once.
        layoutArrayList.add(layout);
        int colorLine = Color.parseColor("#dfdfdf");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setStroke(1, colorLine);
        // Shape 1 is GradientDrawable.OVAL, and the outline drawn by setStroke is 1 pixel wide.
        drawable.setShape(1);
        AppCompatTextView tvColor = (AppCompatTextView) holder.getView(R.id.tv_color);
        tvColor.setBackground(drawable);

        // The listener receives the row layout, its colour and position, and the shared list of
        // bound layouts.
        colorListener.onColorChecked(layout,color,position,layoutArrayList);
    }


    public SettingQRCodeCheckedColor getColorListener() {
        return colorListener;
    }

    public void setColorListener(SettingQRCodeCheckedColor colorListener) {
        this.colorListener = colorListener;
    }

    private SettingQRCodeCheckedColor colorListener;

    public interface SettingQRCodeCheckedColor {
        void onColorChecked(View v, int color,int position,ArrayList layoutArrayList);
    }
}
