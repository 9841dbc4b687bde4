/*
 * Binds label and value rows inside one policy detail section. The value text can be tapped to
 * open the phone dialer, but only when the row's clickevent is 1. The dialer gets the value with
 * its hyphens removed. The click is decided inside the listener, so other clickevent values do
 * nothing on tap.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceWarrantyDetailEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import java.util.List;

/**
 * 保单详情子条目
 */
public class InsuranceWarrantyDetailItemAdapter extends CommonAdapter<InsuranceWarrantyDetailEntity.DataBean.ListBean> {
    private int mode = 0;

    public InsuranceWarrantyDetailItemAdapter(Context context, int layoutId, List<InsuranceWarrantyDetailEntity
            .DataBean.ListBean> datas) {
        super(context, layoutId, datas);

    }

    /**
     * The extra mode value is only stored; convert never reads it.
     */
    public InsuranceWarrantyDetailItemAdapter(Context context, int layoutId, List<InsuranceWarrantyDetailEntity
            .DataBean.ListBean> datas, int mode) {
        super(context, layoutId, datas);
        this.mode = mode;
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceWarrantyDetailEntity.DataBean.ListBean t, int position) {
        String leftvalue = t.getLeftvalue();
        final String rightValue = t.getRightvalue();
        // Captured by the listener, so each recycled view checks the event type of the row it was
        // last bound to.
        final int clickEvent = t.getClickevent();//0没有事件,1是打电话
        View tv_right = holder.getView(R.id.tv_right);
        // There is no default case, so for clickevent values other than 0 or 1, a recycled view
        // keeps whatever clickable state it last had.
        switch (clickEvent) {
            case 0:
                tv_right.setClickable(false);
                break;
            case 1:
                tv_right.setClickable(true);
                break;
        }
        holder.setText(R.id.tv_left, leftvalue).setText(R.id.tv_right, rightValue)
                .setOnClickListener(R.id.tv_right, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call. Example: "010-1234" becomes "tel:0101234".
                        if (clickEvent == 1) {
                            new IntentUtils.Builder(mContext)
                                    .setAction(Intent.ACTION_DIAL)
                                    .setData(Uri.parse("tel:" + rightValue.replace("-", "")))
                                    .build()
                                    .startActivity(true);
                        }
                    }
                });
    }

}
