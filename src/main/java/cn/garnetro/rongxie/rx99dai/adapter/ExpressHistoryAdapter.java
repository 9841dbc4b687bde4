/*
 * Fills each ExpressHistroyData row with an icon, name, kuaidihao and date, and wires two taps.
 * Tapping the row opens ExpressDetailActivity with the kuaidihao under the extra "kuaidi.DANHAO".
 * Tapping the delete button hands the view, position and kuaidihao to the OnDelClick listener,
 * which is left to remove the row.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.dao.ExpressHistroyData;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ExpressDetailActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpressHistoryAdapter extends CommonAdapter<ExpressHistroyData> {


    private OnDelClick deleteClickListener;

    public ExpressHistoryAdapter(Context context, int layoutId, List<ExpressHistroyData> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, ExpressHistroyData historyEntity, final int position) {
        String img = historyEntity.getImageUrl();
        String txt = historyEntity.getName();
        String No = historyEntity.getKuaidihao();
        String date = historyEntity.getDate();

        CircleImageView headIv = holder.getView(R.id.iv_icon);
        // mContext comes from CommonAdapter. centerCrop fills the circular view, and
        // kuaiditubiao_kong is shown while the image loads.
        Glide.with(mContext)
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .placeholder(R.drawable.kuaiditubiao_kong)
                .into(headIv);

        // An empty name hides the name view, so the row shows only the number and date.
        holder.setVisible(R.id.tv_name, !txt.isEmpty());
        holder.setText(R.id.tv_name, txt);
        holder.setText(R.id.tv_kuaidihao, No);
        holder.setText(R.id.tv_date, date);

        holder.setOnClickListener(R.id.rl_item, view -> {
            new IntentUtils.Builder(mContext)
                    .setClass(ExpressDetailActivity.class)
                    .putExtra("kuaidi.DANHAO", No)
                    .build()
                    .startActivity(true);
        });

        holder.setOnClickListener(R.id.btn_del, view -> {
            // Passes the position captured at bind time; removing the entry and refreshing the
            // list are up to the listener.
            deleteClickListener.onDelete(view, position, No);
        });
    }

    public void setDeleteClickListener(OnDelClick deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public interface OnDelClick {
        void onDelete(View view, int position, String No);
    }
}
