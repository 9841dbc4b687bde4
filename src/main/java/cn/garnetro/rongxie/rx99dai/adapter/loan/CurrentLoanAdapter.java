/*
 * Backs a RecyclerView of loan products, showing each HotproBean in one LoanViewHolder row. A row
 * holds a product photo loaded with Glide, the title, the target group and applicant count with
 * Chinese labels, and several text values copied straight from the bean. The list passed to the
 * constructor is used directly, so clearData, addData and getData all act on the caller's list.
 * Only clearData tells the RecyclerView about the change. Row taps report the bound position to
 * the OnItemClickListener, which must be set before any row is tapped.
 */
package cn.garnetro.rongxie.rx99dai.adapter.loan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.loan.ShouyeDataV2Entity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CurrentLoanAdapter extends RecyclerView.Adapter {

    private List<ShouyeDataV2Entity.HotproBean> dataList;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; onBindViewHolder needs it for Glide.
     */
    private Context context;

    public CurrentLoanAdapter(List<ShouyeDataV2Entity.HotproBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with no parent, so the root's layout_ attributes are not applied and the
        // RecyclerView gives the row default layout params.
        View inflate = View.inflate(context, R.layout.item_current_loan, null);
        LoanViewHolder holder = new LoanViewHolder(inflate);
        return holder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LoanViewHolder viewHolder = (LoanViewHolder) holder;
        ShouyeDataV2Entity.HotproBean bean = dataList.get(position);
        String photo = bean.getPhoto();
        String title = bean.getTitle();
        String jobtypes = bean.getJobtypes();
        String shenqingcount = bean.getShenqingcount();
        String maxed = bean.getMaxed();
        String pjed = bean.getPjed();
        String pjshijian = bean.getPjshijian();
        String lilv = bean.getLilv();
        String pjqx = bean.getPjqx();
        String dkqx = bean.getDkqx();
        // The bean's comment field is what ends up in the description view.
        String likenum = bean.getComment();
        String lilvtype = bean.getLilvtype();

        // DiskCacheStrategy.SOURCE keeps the original downloaded data in the disk cache rather
        // than the resized result.
        Glide.with(context)
                .load(photo)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .centerCrop()
                .placeholder(R.drawable.logoshuiyin120)
                .into(viewHolder.iconView);
        viewHolder.titleView.setText(title);
        viewHolder.crowdView.setText("适用人群 : " + jobtypes);
        viewHolder.countView.setText("申请人数 : " + shenqingcount);
        // Values are set as they arrive, with no null or format handling; note that pjqx goes into
        // the success-percentage view.
        viewHolder.successPercentView.setText(pjqx);
        viewHolder.avgCashView.setText(pjed);
        viewHolder.avgTimeView.setText(pjshijian);
        viewHolder.descriptionView.setText(likenum);
        viewHolder.consultRateView.setText(lilv);
        viewHolder.rateView.setText(lilvtype);
        viewHolder.maxEduView.setText(maxed);

        // Reports the position captured at bind time, and calls the listener without a null check,
        // so the listener must be set before a tap.
        viewHolder.itemLayout.setOnClickListener(view -> itemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Clears the caller's own list, because dataList is that same object.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method
     * afterwards for the new rows to appear.
     */
    public void addData(List<ShouyeDataV2Entity.HotproBean> dataList) {
        this.dataList.addAll(dataList);
    }

    /**
     * Returns the live list, so changes made through it affect the adapter directly.
     */
    public List<ShouyeDataV2Entity.HotproBean> getData() {
        return dataList;
    }


    /**
     * Looks up every row view once when the holder is created, so binding only has to set values.
     */
    private class LoanViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private TextView titleView;
        private TextView crowdView;
        private TextView successPercentView;
        private TextView maxEduView;
        private TextView countView;
        private TextView rateView;
        private TextView avgCashView;
        private TextView avgTimeView;
        private ImageView iconView;
        private AppCompatTextView descriptionView;
        private TextView consultRateView;

        public LoanViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_rv_item);
            iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            crowdView = (TextView) itemView.findViewById(R.id.tv_crowd);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            successPercentView = (TextView) itemView.findViewById(R.id.tv_success_percent);
            avgCashView = (TextView) itemView.findViewById(R.id.tv_avg_cash);
            avgTimeView = (TextView) itemView.findViewById(R.id.tv_avg_time);
            consultRateView = (TextView) itemView.findViewById(R.id.tv_consult_rate);
            maxEduView = (TextView) itemView.findViewById(R.id.tv_zuigao_edu);
            rateView = (TextView) itemView.findViewById(R.id.tv_lilv);
            descriptionView = (AppCompatTextView) itemView.findViewById(R.id.tv_miaoshu);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    private OnItemClickListener itemClickListener;

    /**
     * The listener is stored as given; onBindViewHolder's click handler calls it without checking
     * for null.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
