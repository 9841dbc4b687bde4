/*
 * Draws forum post rows into a RecyclerView: a head row and numbered reply rows. Each row has an
 * avatar, the poster, a shortened time, a like count, the content, an optional quoted reply and a
 * nested list of at most five replies parsed from a JSON string. The full bind builds each row
 * from the caller's bean list. The payload bind redraws only the like views and records the liked
 * row in selectedPosition, which later full binds read to keep that row's count at plus one. Every
 * avatar, the head row's included, comes from the bean's photo, loaded by Glide at high priority,
 * and clicks go straight to listeners that must be set before the first click.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.entity.extbase.HuifuEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.InteractEntity;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InteractRemenRViewAdapter extends RecyclerView.Adapter {
    /**
     * Set in onCreateViewHolder from the parent. Binding always follows creation, so Glide and the
     * nested adapters can rely on it.
     */
    private Context context;
    /**
     * The caller's own list, not a copy. addItem inserts into it, and getItemCount reports its
     * size.
     */
    private List<InteractEntity.TablesBean.RowsBean> beans;

    private OnItemClickListener itemClickListener;
    private OnDianzanClickListener dianzanClickListener;
    private OnHuifuClickListener huifuClickListener;
    private OnChakanGengduoClickListener chakanGengduoClickListener;

    /**
     * Position of the one row shown as liked, or -1 when none is. Only the payload bind writes it,
     * so a later like on another row takes the mark away from the earlier one.
     */
    private int selectedPosition = -1;

    public InteractRemenRViewAdapter(List<InteractEntity.TablesBean.RowsBean> beans) {
        super();
        this.beans = beans;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = View.inflate(context, R.layout.item_interact, null);

        return new InteractViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // No payload means a normal full bind. Any payload at all is taken as a like on this
        // position.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Stored so that a later full rebind of the same row, for instance after recycling,
            // still shows it as liked.
            selectedPosition = position;
            int newdzcount = beans.get(position).getNewdzcount();
            InteractViewHolder oldViewHolder = (InteractViewHolder) holder;
            // Displays the stored count plus one, e.g. a count of 12 shows 13. The bean's count
            // itself stays the same.
            oldViewHolder.likeCountText.setText("" + (newdzcount + 1));
            oldViewHolder.likeIcon.setSelected(true);

            // Once liked, the icon stops taking clicks, so the same row cannot be liked twice from
            // this view.
            oldViewHolder.likeIcon.setClickable(false);
        }

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InteractViewHolder oldHolder = (InteractViewHolder) holder;
        InteractEntity.TablesBean.RowsBean bean = beans.get(position);

        final boolean ishead = bean.ishead();
        final boolean isHuifu = bean.isHuifu();
        final String hfcontent = bean.getHfcontent();
        final String hftime = bean.getHftime();
        final String hfnicheng = bean.getHfnicheng();
        final int fid = bean.getFid();
        final int pid = bean.getPid();
        final int tid = bean.getTid();
        // Trimmed once, and used both for the name label and for the reply click callback.
        final String poster = bean.getPoster().trim();
        //发帖时间
        String postdatetime = bean.getPostdatetime();

        final String message = bean.getMessage();
        final int newdzcount = bean.getNewdzcount();
        final String hufu = bean.getHufu();
        final Object photo = bean.getPhoto();

        //设置用户头像
        if (photo != null) {
            if (TextUtils.isEmpty(photo.toString())) {
                oldHolder.avatar.setImageResource(R.drawable.wode_luntan_touxiang);
            } else {
                // Loads photo's string form center-cropped at HIGH priority, so Glide runs these
                // loads ahead of its normal-priority requests.
                Glide.with(context).load(photo.toString()).priority(Priority.HIGH).centerCrop().into(oldHolder.avatar);
            }
        } else {
            oldHolder.avatar.setImageResource(R.drawable.wode_luntan_touxiang);
        }
        //设置用户昵称
        oldHolder.nameText.setText(poster);
        //设置“楼”
        if (ishead) {
            oldHolder.floorText.setVisibility(View.GONE);
        } else {
            // The floor label is position plus one, so the row at position 4 reads 5 followed by
            // the floor character. It changes whenever rows are inserted before it.
            oldHolder.floorText.setText((position + 1) + "楼");
            oldHolder.floorText.setVisibility(View.VISIBLE);
        }
        //设置评论时间
        if (ishead) {
            oldHolder.addressText.setText(postdatetime);
        } else {
            // Splits on the space, drops the first five characters of the date part and keeps the
            // first five of the time part, so yyyy-MM-dd HH:mm:ss is shown as MM-dd HH:mm. Input
            // without a space, or with shorter parts, throws from split indexing or substring.
            String[] s = postdatetime.split(" ");
            String ymd_head = s[0];
            String ymd_tail = s[1];
            String ymd_head_month = ymd_head.substring(5, ymd_head.length());
            String ymd_tail_hours = ymd_tail.substring(0, 5);
            oldHolder.addressText.setText(ymd_head_month + " " + ymd_tail_hours);
        }
        //设置点赞数
        if (ishead) {
            // The head row hides the like count, the like icon and the reply button.
            oldHolder.likeCountText.setVisibility(View.GONE);
            oldHolder.likeIcon.setVisibility(View.GONE);
            //设置回复信息
            oldHolder.replyButton.setVisibility(View.GONE);
        } else {
            // Matches the row marked by the payload bind. All other rows are reset to their stored
            // count, an unselected icon and clickable, because reused holders may still carry the
            // liked state.
            if (selectedPosition == position) {
                oldHolder.likeCountText.setText("" + (newdzcount + 1));
                oldHolder.likeIcon.setSelected(true);

                oldHolder.likeIcon.setClickable(false);
            } else {
                oldHolder.likeCountText.setText("" + newdzcount);
                oldHolder.likeIcon.setSelected(false);

                oldHolder.likeIcon.setClickable(true);
            }
            oldHolder.likeCountText.setVisibility(View.VISIBLE);
            oldHolder.likeIcon.setVisibility(View.VISIBLE);

            //设置回复信息
            oldHolder.replyButton.setVisibility(View.VISIBLE);
        }

        //设置评论内容
        oldHolder.contentText.setText(message);
        //设置回复
        if (isHuifu) {
            // Fills the quoted reply from the bean's hfnicheng, hftime and hfcontent. The divider
            // set here can be switched on again by the reply-list step that follows.
            oldHolder.dividerLine.setVisibility(View.VISIBLE);
            oldHolder.replyLayout.setVisibility(View.VISIBLE);
            oldHolder.replyNameText.setText(hfnicheng);
            oldHolder.replyTimeText.setText(hftime);
            oldHolder.replyContentText.setText(hfcontent);
        } else {
            oldHolder.dividerLine.setVisibility(View.GONE);
            oldHolder.replyLayout.setVisibility(View.GONE);
        }


        //设置回复list
        if (!TextUtils.isEmpty(hufu)) {
            // Parses the hufu JSON with GsonUtil. If parsing yields null or no rows, the views in
            // this step are left as they were.
            HuifuEntity huifuEntity = GsonUtil.fromJson(hufu, HuifuEntity.class);
            if (huifuEntity != null && huifuEntity.getRows() != null) {
                oldHolder.dividerLine.setVisibility(View.VISIBLE);
                oldHolder.replyList.setVisibility(View.VISIBLE);
                // Made non-focusable, so the nested list cannot take focus within the outer row.
                oldHolder.replyList.setFocusable(false);
                List<HuifuEntity.RowsBean> beanList = huifuEntity.getRows();

                // A fresh layout manager and adapter on each bind keep a reused holder from
                // showing another row's replies.
                oldHolder.replyList.setLayoutManager(new CatchBugLinearLayoutManager(context));
                // Caps the nested list at five items. With 6 or more rows, the first five are
                // shown and the view-all button appears; with 5 or fewer, all are shown and the
                // button is hidden. subList returns a view backed by the parsed list.
                if (beanList.size() > 5) {
                    beanList = beanList.subList(0, 5);
                    oldHolder.viewAllButton.setVisibility(View.VISIBLE);
                    CommonAdapter<HuifuEntity.RowsBean> huifuAdapter = new CommonAdapter<HuifuEntity.RowsBean>(context, R
                            .layout.item_luntan_huifu, beanList) {
                        @Override
                        protected void convert(ViewHolder holder, HuifuEntity.RowsBean bean, int position) {
                            // Each reply item shows the trimmed nickname with a trailing colon,
                            // the time shortened to MM-dd HH:mm as in the outer row, and the reply
                            // content.
                            String postnickname = bean.getPostnickname().trim();
                            String hftime = bean.getHftime();
                            String hfcontent = bean.getHfcontent();
                            holder.setText(R.id.tv_huifu_name, postnickname + ":");
                            String[] s = hftime.split(" ");
                            String ymd_head = s[0];
                            String ymd_tail = s[1];
                            String ymd_head_month = ymd_head.substring(5, ymd_head.length());
                            String ymd_tail_hours = ymd_tail.substring(0, 5);
                            holder.setText(R.id.tv_huifu_time, ymd_head_month + " " + ymd_tail_hours);
                            holder.setText(R.id.tv_huifu_content, hfcontent);

                        }
                    };
                    oldHolder.replyList.setAdapter(huifuAdapter);
                } else {
                    // Five or fewer replies need no cap, so the view-all button is hidden and each
                    // item is bound as above.
                    oldHolder.viewAllButton.setVisibility(View.GONE);
                    CommonAdapter<HuifuEntity.RowsBean> huifuAdapter = new CommonAdapter<HuifuEntity.RowsBean>(context, R
                            .layout.item_luntan_huifu, beanList) {
                        @Override
                        protected void convert(ViewHolder holder, HuifuEntity.RowsBean bean, int position) {
                            String postnickname = bean.getPostnickname().trim();
                            String hftime = bean.getHftime();
                            String hfcontent = bean.getHfcontent();
                            holder.setText(R.id.tv_huifu_name, postnickname + ":");
                            String[] s = hftime.split(" ");
                            String ymd_head = s[0];
                            String ymd_tail = s[1];
                            String ymd_head_month = ymd_head.substring(5, ymd_head.length());
                            String ymd_tail_hours = ymd_tail.substring(0, 5);
                            holder.setText(R.id.tv_huifu_time, ymd_head_month + " " + ymd_tail_hours);
                            holder.setText(R.id.tv_huifu_content, hfcontent);

                        }
                    };
                    oldHolder.replyList.setAdapter(huifuAdapter);
                }
            }
        } else {
            // No reply JSON: the nested list and the view-all button are hidden, and only isHuifu
            // decides the divider.
            oldHolder.replyList.setVisibility(View.GONE);
            oldHolder.viewAllButton.setVisibility(View.GONE);
            if (isHuifu) {
                oldHolder.dividerLine.setVisibility(View.VISIBLE);
            } else {
                oldHolder.dividerLine.setVisibility(View.GONE);
            }
        }

        //点赞按钮点击事件
        oldHolder.likeIcon.setOnClickListener(view -> {
            // The listener is called with no null check, so setOnDianzanClickListener must run
            // before any like icon is clicked. position and pid are the values from bind time.
            dianzanClickListener.onDianzanClick(position, pid);
        });
        //回复按钮点击事件
        oldHolder.replyButton.setOnClickListener(view -> {
            // Sends the bind-time position and pid and the trimmed poster. setOnHuifuClickListener
            // must have been called first.
            huifuClickListener.onHuifuClick(position, pid, poster);
        });
        //查看全部评论点击事件
        oldHolder.viewAllButton.setOnClickListener(view -> {
            // Sends only the position. This button is visible only on rows with more than five
            // replies, and its listener must be set beforehand.
            chakanGengduoClickListener.onChakanGengduoClick(position);
        });


    }

    /**
     * Inserts the bean at position and redraws the whole list, so every floor label after the
     * insert is renumbered. position outside 0 to size makes List.add throw.
     */
    public void addItem(int position, InteractEntity.TablesBean.RowsBean bean) {
        beans.add(position, bean);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The click lambdas read these fields at click time, so a listener set after the rows were
     * bound is still the one called.
     */
    public void setOnDianzanClickListener(OnDianzanClickListener listener) {
        dianzanClickListener = listener;
    }

    public void setOnHuifuClickListener(OnHuifuClickListener listener) {
        huifuClickListener = listener;
    }

    public void setOnChakanGengduoClickListener(OnChakanGengduoClickListener listener) {
        chakanGengduoClickListener = listener;
    }


    /**
     * item点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 点赞点击事件接口
     */
    public interface OnDianzanClickListener {
        void onDianzanClick(int position, int pid);
    }

    /**
     * 回复点击事件接口
     */
    public interface OnHuifuClickListener {
        void onHuifuClick(int position, int pid, String poster);
    }

    /**
     * 查看更多点击事件接口
     */
    public interface OnChakanGengduoClickListener {
        void onChakanGengduoClick(int position);
    }


    /**
     * Caches the views of item_interact once per holder, so that binding only sets their values.
     */
    private class InteractViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout itemLayout;
        private CircleImageView avatar;
        private TextView nameText;
        private TextView addressText;
        private ImageView likeIcon;
        private TextView likeCountText;
        private TextView replyButton;
        private TextView contentText;
        private TextView floorText;
        private RecyclerView replyList;
        private TextView viewAllButton;
        private RelativeLayout replyLayout;
        private TextView replyNameText;
        private TextView replyTimeText;
        private TextView replyContentText;
        private View dividerLine;

        public InteractViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_touxiang);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            likeCountText = (TextView) itemView.findViewById(R.id.tv_dianzanshu);
            replyButton = (TextView) itemView.findViewById(R.id.tv_huifu);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            floorText = (TextView) itemView.findViewById(R.id.tv_louceng);


            dividerLine = itemView.findViewById(R.id.view_line);
            replyList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            viewAllButton = (TextView) itemView.findViewById(R.id.tv_chakan_quanbu);

            replyLayout = (RelativeLayout) itemView.findViewById(R.id.rl_huifu);
            replyNameText = (TextView) itemView.findViewById(R.id.tv_huifu_name);
            replyTimeText = (TextView) itemView.findViewById(R.id.tv_huifu_time);
            replyContentText = (TextView) itemView.findViewById(R.id.tv_huifu_content);
        }
    }
}
