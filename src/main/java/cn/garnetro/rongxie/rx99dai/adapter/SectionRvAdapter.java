/*
 * Binds forum-post rows into item_act_section views. Each row is in one of three states chosen by
 * displayorder: pinned when it is 1 or more, normal at 0, and pending review when it is below 0.
 * Pinned rows show a pin tag and the nickname in place of the time. The other two states show a
 * shortened time, and pending rows also overlay a pending image. A "from board" label appears only
 * on the user's own posts. A row tap reports its position to the OnItemClickListener, which must
 * be set before any tap.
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
import cn.garnetro.rongxie.rx99dai.entity.extbase.SimpleSectionEntity;

import java.util.List;

public class SectionRvAdapter extends RecyclerView.Adapter {
    private List<SimpleSectionEntity.RowsBean> rows;
    private Context context;
    private OnItemClickListener itemClickListener;

    public SectionRvAdapter(List<SimpleSectionEntity.RowsBean> rows) {
        this.rows = rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on each holder creation and kept for later use.
        context = parent.getContext();
        // Inflating with a null root means any layout_* attributes on the item layout's root
        // element are ignored.
        View shiyongView = View.inflate(context, R.layout.item_act_section, null);
        return new SectionViewHolder(shiyongView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SectionViewHolder sectionHolder = (SectionViewHolder) holder;
        SimpleSectionEntity.RowsBean bean = rows.get(position);
        // getNickname and getName must be non-null because both are trimmed.
        final String userName = bean.getNickname().trim();
        String timestamp = bean.getPostdatetime();
        String content = bean.getTitle();
        final int topPower = bean.getDisplayorder();
        int countFlower = bean.getReplies();
        boolean mine = bean.isMyFatie();
        final String oldBankuai = bean.getName().trim();
        sectionHolder.contentView.setText(content);
        // Pinned rows hide the time and pending image and put the nickname into topSectionView
        // instead of sectionView.
        if (topPower >= 1){//分区置顶状态，区域置顶
            sectionHolder.topView.setVisibility(View.VISIBLE);//置顶
            sectionHolder.timeView.setVisibility(View.GONE);
            sectionHolder.topSectionView.setVisibility(View.VISIBLE);//分区
            sectionHolder.sectionView.setVisibility(View.GONE);
            sectionHolder.pendingImage.setVisibility(View.GONE);
            sectionHolder.topSectionView.setText(userName);
        } else if (topPower == 0){//正常状态
            sectionHolder.topView.setVisibility(View.GONE);
            sectionHolder.timeView.setVisibility(View.VISIBLE);
            sectionHolder.topSectionView.setVisibility(View.GONE);
            sectionHolder.sectionView.setVisibility(View.VISIBLE);
            sectionHolder.pendingImage.setVisibility(View.GONE);
            // The timestamp must hold a space, with at least 5 characters on each side. The date
            // part drops its first 5 characters and the clock part keeps its first 5, so a date of
            // the form YYYY-MM-DD keeps only MM-DD, and HH:mm:ss becomes HH:mm.
            String[] temp = timestamp.split(" ");
            String time = temp[0];
            String time1 = temp[1];
            time = time.substring(5, time.length());
            time1 = time1.substring(0, 5);
            sectionHolder.timeView.setText(time + " " + time1);
        } else if (topPower < 0){//待审核状态
            sectionHolder.pendingImage.setVisibility(View.VISIBLE);
            sectionHolder.pendingImage.bringToFront();
            sectionHolder.topView.setVisibility(View.GONE);
            sectionHolder.timeView.setVisibility(View.VISIBLE);
            sectionHolder.topSectionView.setVisibility(View.GONE);
            sectionHolder.sectionView.setVisibility(View.VISIBLE);
            String[] temp = timestamp.split(" ");
            String time = temp[0];
            String time1 = temp[1];
            time = time.substring(5, time.length());
            time1 = time1.substring(0, 5);
            sectionHolder.timeView.setText(time + " " + time1);
        }
        // Set for every state, including pinned rows where this view is hidden.
        sectionHolder.sectionView.setText(userName);
        // Converted to a String because setText(int) would treat the count as a string resource
        // id.
        sectionHolder.countView.setText(countFlower + "");
        // boardView is hidden again on rows that are not the user's, so a recycled holder from a
        // "mine" row does not keep the label.
        if (mine){
            sectionHolder.boardView.setVisibility(View.VISIBLE);
            sectionHolder.boardView.setText("來自： " + oldBankuai + "版块");
        } else {
            sectionHolder.boardView.setVisibility(View.GONE);
        }
        // The listener receives the position captured at this bind.
        sectionHolder.rootLayout.setOnClickListener(v -> itemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    /**
     * Looks each child view up once, when the holder is created, so binds reuse the references.
     */
    private class SectionViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView contentView;
        TextView timeView;
        TextView topView;
        TextView sectionView;
        TextView topSectionView;
        TextView countView;
        ImageView pendingImage;
        TextView boardView;
        public SectionViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item);
            contentView = itemView.findViewById(R.id.tv_content);
            timeView = itemView.findViewById(R.id.tv_time);
            topView = itemView.findViewById(R.id.tv_zhiding);
            sectionView = itemView.findViewById(R.id.tv_fenqu);
            topSectionView = itemView.findViewById(R.id.tv_zhiding_fenqu);
            countView = itemView.findViewById(R.id.tv_count);
            pendingImage = itemView.findViewById(R.id.iv_daishenhe);
            boardView = itemView.findViewById(R.id.tv_bankuai);
        }
    }
    /************ 条目点击事件 ************/
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        // Must be called before rows can be tapped, since the row click calls this listener
        // directly.
        this.itemClickListener = itemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }


}
