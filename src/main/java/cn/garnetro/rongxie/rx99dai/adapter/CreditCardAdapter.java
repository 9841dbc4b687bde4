/*
 * Binds CreCardEntity.CreditCardBean rows into RecyclerView items showing an image, a title, the
 * kazhong text and a count with the suffix "人". A tap reports only the position to the listener
 * set through setItemClickListener. clearData empties the list passed to the constructor and
 * refreshes the view.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.CreCardEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list object. clearData clears this same object, so the caller's list
     * empties too.
     */
    private List<CreCardEntity.CreditCardBean> cards;
    private Context context;
    private OnItemClickListener itemClickListener;

    public CreditCardAdapter(List<CreCardEntity.CreditCardBean> cards) {
        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_credit_card, null);

        // Stored for Glide to use in onBindViewHolder.
        context = parent.getContext();
        return new MyViewHolder(view);
    }

    /**
     * The lint warning is suppressed because the count text is built by concatenation instead of
     * coming from a resource.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        CreCardEntity.CreditCardBean creditCardBean = cards.get(position);
        String imageurl = creditCardBean.getImageurl();
        String title = creditCardBean.getTitle();
        String kazhong = creditCardBean.getKazhong();
        String shenqingcount = creditCardBean.getShenqingcount();

        // The bean's image path is appended to a fixed base address. fitCenter scales the image to
        // fit inside the view, and DiskCacheStrategy.SOURCE caches the original download instead
        // of the resized result.
        Glide.with(context).load("https://images.example/" + imageurl).fitCenter().
                placeholder (R.drawable.card).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.iconView);
        viewHolder.titleView.setText(title);
        viewHolder.kazhongView.setText(kazhong);
        // For example, a count of "120" shows "120人", and a null count shows "null人".
        viewHolder.countView.setText(shenqingcount + "人");

        viewHolder.itemLayout.setOnClickListener(v -> itemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Clears the list in place and redraws every item; afterwards getItemCount returns 0.
     */
    public void clearData() {
        cards.clear();
        notifyDataSetChanged();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private ImageView iconView;
        private TextView titleView;
        private TextView kazhongView;
        private TextView countView;

        public MyViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_rv_item);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            kazhongView = itemView.findViewById(R.id.tv_kazhong);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }

    /**
     * Has to be set before the first tap, because the click lambda calls it without a null check.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
