/*
 * Binds GetUserInfoEntity.ListBean rows by writing seven text fields. It then hands the row's
 * delete icon and outer layout, together with its userId, flag, lasttime and name, to the
 * OnDeleteItemClick listener. The adapter sets no click listeners itself, so any tap handling on
 * the row is set up by that callback during each bind.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.widget.LinearLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.gongju.GetUserInfoEntity;

import java.util.List;

public class GongJuUserListAdapter extends CommonAdapter<GetUserInfoEntity.ListBean> {


    /**
     * Called on every bind, not only on delete, so it must be set before the list is first shown.
     */
    private OnDeleteItemClick deleteItemListener;

    public GongJuUserListAdapter(Context context, int layoutId, List<GetUserInfoEntity.ListBean> gongJuUserInfoEntities) {
        super(context, layoutId, gongJuUserInfoEntities);
    }

    @Override
    protected void convert(ViewHolder holder, GetUserInfoEntity.ListBean userInfoEntity, int position) {
        String userName = userInfoEntity.getName();
        String userNumber = userInfoEntity.getIdcard();
        String zhangHao = userInfoEntity.getZh();
        String gongSiName = userInfoEntity.getGsmc();
        String shangCiUpdate = userInfoEntity.getLasttime();
        String jiaoCunState = userInfoEntity.getJczt();
        String city = userInfoEntity.getCity();
        //这一条数据的id
        String userId = userInfoEntity.getUserId();
        // Passed on to the callback as isNo, unchecked.
        String isNo = userInfoEntity.getFlag();

        holder.setText(R.id.tv_user_name, userName);
        holder.setText(R.id.tv_user_number, userNumber);
        holder.setText(R.id.tv_zhang_hao, zhangHao);
        holder.setText(R.id.tv_gong_si_name, gongSiName);
        holder.setText(R.id.tv_shang_ci_update, shangCiUpdate);
        holder.setText(R.id.tv_jiao_cun_state, jiaoCunState);
        holder.setText(R.id.tv_city, city);

        AppCompatImageView deleteItem = holder.getView(R.id.iv_delete_item);
        LinearLayout itemAll = holder.getView(R.id.ll_gongju_user_all);

        // Runs on each bind, including for recycled views, with the current row's views. Anything
        // the callback attaches to those views is therefore attached again each time.
        deleteItemListener.onDeleteItem(position,deleteItem,userId,itemAll,isNo,shangCiUpdate,userName);
    }

    public void setDeleteItemListener(OnDeleteItemClick deleteItemListener) {
        this.deleteItemListener = deleteItemListener;
    }

    public interface OnDeleteItemClick{
        void onDeleteItem(int position, AppCompatImageView deleteItem,String userId,LinearLayout itemLinear,String isNo,String shangCiUpdate,String userName);
    }
}
