/*
 * Binds saved bookkeeping templates with icon, name and a signed amount coloured by
 * transactionType. Tapping a row sets the template's code type and stores it as the current
 * template in the AccountModel singleton. It then posts the template on RxBus under code 5002,
 * wrapped in a message whose code is 0 for expense or 1 for income. In editable mode the delete
 * and adjust icons are shown, and the delete icon reports to an optional OnItemDeleteCallBack.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountModelListEntity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * @Desc: 账户模块的 模板Adapter
 */
public class AccountModelAdapter extends CommonAdapter<AccountModelListEntity.RowsBean.ModelBean> {


    /**
     * Controls whether the delete and adjust icons are visible and whether the delete icon gets a
     * listener.
     */
    private boolean editable;
    /**
     * Only "0" is treated as expense; any other value, including "1", is treated as income.
     */
    private String transactionType;
    private OnItemDeleteCallBack deleteCallBack;


    /**
     * @param transactionType 0代表支出，1代表收入
     * @param editable        是否显示删除图
     */
    public AccountModelAdapter(Context context, int layoutId, List<AccountModelListEntity.RowsBean.ModelBean> datas,
                               boolean editable, String transactionType) {
        super(context, layoutId, datas);
        this.editable = editable;
        this.transactionType = transactionType;
    }


    @Override
    protected void convert(ViewHolder holder, AccountModelListEntity.RowsBean.ModelBean modelBean, int position) {

        String id = modelBean.getId();
        String imgurls = modelBean.getImgurls();
        String name = modelBean.getName();
        String money = modelBean.getMoney();


        holder.setVisible(R.id.iv_shanchu, this.editable);
        holder.setVisible(R.id.iv_tiaozheng, this.editable);


        Glide.with(mContext)
                .load("https://images.example/" + imgurls)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .into((CircleImageView) holder.getView(R.id.iv_icon));

        holder.setText(R.id.tv_content, name);
        // Expense amounts read like "- 30" in red and income like "+ 30" in colorText15, with a
        // space after the sign, unlike the record list adapter.
        holder.setTextColor(R.id.tv_jine, transactionType.equals("0") ?
                ContextCompat.getColor(mContext, R.color.colorTextRed) : ContextCompat.getColor(mContext, R.color
                .colorText15));

        holder.setText(R.id.tv_jine, transactionType.equals("0") ? "- " + money : "+ " + money);
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //把选中的实体 Bean 存起来
                modelBean.setCodeType(transactionType.equals("0")?"0":"1");
                AccountModel.getInstance().setModelBean(modelBean);

                //发送选中的数据
                RxBusBaseMessage msg = new RxBusBaseMessage(transactionType.equals("0") ? 0 : 1,
                        modelBean);
                // Subscribers to code 5002 receive the message and can tell expense from income by
                // its code.
                RxBus.getInstance().postWithCode(5002, msg);
            }
        });

        if (editable) {
            holder.setOnClickListener(R.id.iv_shanchu, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteCallBack != null) {
                        deleteCallBack.onItemDelete(id, position);
                    }
                }
            });
        } else {
            // Clears the listener in non-editable mode so that a recycled row bound earlier as
            // editable cannot still fire a delete.
            holder.setOnClickListener(R.id.iv_shanchu, (View.OnClickListener) null);
        }

    }

    /**
     * Changes only the flag; rows pick it up when they are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setDeleteCallBack(OnItemDeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public interface OnItemDeleteCallBack {
        /**
         * Receives the template id, passed here as editFlag, and the position captured at bind
         * time.
         */
        void onItemDelete(String editFlag, int position);
    }

}
