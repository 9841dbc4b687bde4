/*
 * Binds the policy detail list, one row per section, each holding a nested list of label and value
 * rows. convert fills the section title and a 1-based index, and shows the status icon only on the
 * first row. It shows an edit button only for sections with a positive modelid; the button opens
 * WarrantyUploadActivity with the policy id and that modelid. A fresh
 * InsuranceWarrantyDetailItemAdapter is built for the section's list on every bind. setStyle only
 * changes which icon later binds use.
 */
package cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.model.entity.InsuranceWarrantyDetailEntity;
import cn.garnetro.rongxie.rx99dai.insurance.mvvm.view.activity.WarrantyUploadActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;

import java.util.List;

/**
 * 保单详情的适配器
 */
public class InsuranceWarrantyDetailAdapter extends CommonAdapter<InsuranceWarrantyDetailEntity.DataBean> {
    /**
     * Extra keys that WarrantyUploadActivity is launched with; the modelid is put as a String, not
     * an int.
     */
    public static final String WARRANTY_ID_KEY = "warranty_id";//保单ID
    public static final String WARRANTY_MODELID_KEY = "warranty_modelid";//保单子条目ID
    /**
     * Read on each bind, so a change made through setStyle shows only on rows bound after it; the
     * caller must refresh the adapter to update visible rows.
     */
    private int style;//状态图标样式,0 使用bx_bzz、其他使用bx_ysx
    /**
     * One policy id for the whole list, sent with every section's edit click.
     */
    private String warrantyId;//保单ID

    public InsuranceWarrantyDetailAdapter(Context context, int layoutId, List<InsuranceWarrantyDetailEntity.DataBean>
            datas, int style, String warrantyId) {
        super(context, layoutId, datas);
        this.style = style;
        this.warrantyId = warrantyId;
    }

    @Override
    protected void convert(ViewHolder holder, InsuranceWarrantyDetailEntity.DataBean t, int position) {
        LogUtils.log("position : " + position);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);

        String name = t.getTitle();//获取标题
        int modelId = t.getModelid();//获取子ID
        List<InsuranceWarrantyDetailEntity.DataBean.ListBean> list = t.getList();
        holder.setText(R.id.tv_title, name)
                .setVisible(R.id.tv_xiugai, modelId > 0)//有子ID时显示修改按钮
                .setVisible(R.id.iv_bbz, position == 0)     //只有第一条显示状态图标
                .setImageResource(R.id.iv_bbz, style == 0 ? R.drawable
                        .bx_bzz : R.drawable.bx_ysx)
                .setText(R.id.tv_index, String.valueOf(position + 1))
                .setOnClickListener(R.id.tv_xiugai, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到图片上传界面
                        new IntentUtils
                                .Builder(mContext)
                                .setClass(WarrantyUploadActivity.class)
                                .putExtra(WARRANTY_ID_KEY, warrantyId)
                                .putExtra(WARRANTY_MODELID_KEY, String.valueOf(modelId))
                                .build()
                                .startActivity(true);
                    }
                });//修改按钮,传入保单ID和子条目ID，同时跳转到图片上传界面
        // Rebinding a recycled row swaps in a new adapter and layout manager, so the nested list
        // always matches the current section.
        InsuranceWarrantyDetailItemAdapter adapter = new InsuranceWarrantyDetailItemAdapter(mContext,
                R.layout.layout_item_baodan_xiaotiaomu, list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置状态图标样式
     */
    public void setStyle(int style) {
        this.style = style;
    }
}
