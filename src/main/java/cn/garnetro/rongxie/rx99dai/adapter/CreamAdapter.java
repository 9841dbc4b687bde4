/*
 * Binds JinghuaEntity.RowsBean rows into RecyclerView cards showing an avatar loaded by Glide, a
 * name, a title, a nickname and a reply count. Tapping a card reports the row position and its tid
 * to the listener set through setItemClickListener. That listener is called without a guard, so it
 * has to be set before the first tap.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.extbase.JinghuaEntity;

import com.bumptech.glide.Glide;

import java.util.List;

public class CreamAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and never copied, so changes the caller makes to the list appear after the
     * adapter is notified.
     */
    private List<JinghuaEntity.RowsBean> items;
    private Context context;
    private OnItemClickListener itemClickListener;

    public CreamAdapter(List<JinghuaEntity.RowsBean> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent on each create and reused by Glide in onBindViewHolder. This works
        // because RecyclerView always creates a holder before binding it.
        context = parent.getContext();

        // Inflated with a null parent, so this call does not apply the root view's layout_*
        // attributes from item_cream.
        View view = View.inflate(context, R.layout.item_cream, null);
        return new CreamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CreamViewHolder viewHolder = (CreamViewHolder) holder;

        JinghuaEntity.RowsBean rowsBean = items.get(position);
        int tid = rowsBean.getTid();
        String title = rowsBean.getTitle();
        String photo = rowsBean.getPhoto();
        String nickname = rowsBean.getNickname();
        int replies = rowsBean.getReplies();
        String name = rowsBean.getName();

        // logoshuiyin120 is shown in the avatar while the photo loads.
        Glide.with(context).load(photo).placeholder(
                R.drawable.logoshuiyin120).into(viewHolder.avatarView);
        viewHolder.nameView.setText(name);
        viewHolder.contentView.setText(title);
        viewHolder.regionView.setText(nickname);
        // replies is an int, so concatenating "" turns it into text. Passed alone, setText would
        // read it as a string resource id.
        viewHolder.countView.setText(replies + "");

        // The lambda captures this bind's position and tid. A recycled view gets a new listener on
        // its next bind.
        viewHolder.itemLayout.setOnClickListener(v -> itemClickListener.onItemClick(position, tid));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class CreamViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private ImageView avatarView;
        private TextView nameView;
        private TextView contentView;
        private TextView regionView;
        private TextView countView;

        public CreamViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.rl_item);
            avatarView = itemView.findViewById(R.id.iv_touxiang);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            regionView = itemView.findViewById(R.id.tv_fenqu);
            countView = itemView.findViewById(R.id.tv_count);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int tid);
    }
}
