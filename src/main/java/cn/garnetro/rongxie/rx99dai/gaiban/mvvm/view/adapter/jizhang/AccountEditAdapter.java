/*
 * Lists income or expense purpose types for editing. Each row shows the type name with a default
 * expense or income icon chosen by purposeFlag. Tapping the row opens SelfDefinedEditActivity with
 * the type's id and name, and tapping the delete icon asks AccountModel to delete that custom
 * type. On a "suc" result the item is removed from the shared list, the list is redrawn and an
 * RxBus event with code 2001 is posted; otherwise the returned message is shown as a toast.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.base.BaseBean;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.AccountModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang.SelfDefinedEditActivity;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import rx.Subscriber;

/**
 * @Desc: 支出、收入用途管理搭配的 AdapterList
 */
public class AccountEditAdapter extends CommonAdapter<IncomeOrOutTypeEntity.RowsBean.ListBean> {

    /**
     * Passed through unchanged to SelfDefinedEditActivity as account_jump_flag.
     */
    private String jumpFlag;
    /**
     * "0" picks the default expense icon and any other value the income icon; it is also forwarded
     * as yongtu_flag.
     */
    private String purposeFlag;
    /**
     * The same list object handed to CommonAdapter, kept so a successful delete can remove the
     * entry from it directly.
     */
    private List<IncomeOrOutTypeEntity.RowsBean.ListBean> beans;

    /**
     * Extra key under which the tapped type's name is sent to the edit screen.
     */
    public static final String ACCOUNT_TYPE_NAME = "account_type_name";



    public AccountEditAdapter(Context context, int layoutId, List<IncomeOrOutTypeEntity.RowsBean.ListBean> datas,
                              String jumpFlag, String purposeFlag) {
        super(context, layoutId, datas);
        beans = datas;
        this.jumpFlag = jumpFlag;
        this.purposeFlag = purposeFlag;
    }

    @Override
    protected void convert(ViewHolder holder, IncomeOrOutTypeEntity.RowsBean.ListBean bean, int position) {

        String id = bean.getId();
        String name = bean.getName();

        holder.setText(R.id.tv_content, name);
        Glide.with(mContext).load(purposeFlag.equals("0") ? R.drawable
                .zizhang_morenzhichu : R.drawable.zizhang_morenshouru)
                .centerCrop().into((AppCompatImageView) holder.getView(R.id.iv_icon));

        holder.setOnClickListener(R.id.ll_item, v -> {
            new IntentUtils.Builder(mContext).setClass(SelfDefinedEditActivity.class)
                    .putExtra("account_jump_flag", jumpFlag)
                    .putExtra("yongtu_flag", purposeFlag)
                    .putExtra("account_type_id", id)
                    .putExtra(ACCOUNT_TYPE_NAME, name)
                    .build().startActivity(true);
        });


        holder.setOnClickListener(R.id.iv_shanchu, v -> {
            // The position captured when the row was bound is the index removed on success.
            deleteItem(id, position);
        });
    }

    private void deleteItem(String id, int position) {

        AccountModel.getInstance().deleteCustomType(id).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object resp) {
                handleDeleteResult((BaseBean) resp);
            }

            public void handleDeleteResult(BaseBean bean) {
                // Only the exact result string "suc" counts as success; any other value shows the
                // returned message instead.
                if (bean.getResult().equals("suc")) {
                    beans.remove(position);
                    notifyDataSetChanged();
                    // After the removal, posts payload 0 under code 2001 to RxBus subscribers of
                    // that code.
                    RxBus.getInstance().postWithCode(0, 2001);
                } else {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }
        });
    }
}
