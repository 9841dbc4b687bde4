/*
 * Binds each InsuranceCompanyEntity to a list row by writing its company name into tv_content. No
 * other field of the entity is shown, and this adapter sets no click handling of its own, so any
 * row taps must be wired by the caller.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceCompanyEntity;

import java.util.List;

public class InsuranceCompanyAdapter extends CommonAdapter<InsuranceCompanyEntity> {

    public InsuranceCompanyAdapter(Context context, int layoutId, List<InsuranceCompanyEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceCompanyEntity item, int position) {
        holder.setText(R.id.tv_content, item.getCompanyname());
    }
}
