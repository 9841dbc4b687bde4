/*
 * Binds the steps of a policy's progress, one row per step. Each row shows the step title, its
 * start time labelled "开始时间", and its expected completion time labelled "预计完成时间".
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceWarrantyProgressEntity;

import java.util.List;

public class WarrantyProgressAdapter extends CommonAdapter<InsuranceWarrantyProgressEntity.DataBean> {
    public WarrantyProgressAdapter(Context context, int layoutId, List<InsuranceWarrantyProgressEntity.DataBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, InsuranceWarrantyProgressEntity.DataBean t, int position) {
        t.getStatus();
        String time = t.getTime();
        String endtime = t.getEndtime();
        String title = t.getTitle();

        holder.setText(R.id.tv_time, "开始时间: "+time)
                .setText(R.id.tv_status, "预计完成时间: "+endtime)
                .setText(R.id.tv_bdzt, title);
    }

}
