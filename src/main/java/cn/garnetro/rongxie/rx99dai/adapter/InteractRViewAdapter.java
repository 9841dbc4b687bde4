/*
 * Binds forum post rows (a head row and numbered replies) into a RecyclerView. Each row shows an
 * avatar, the poster, a shortened time, a like count, the content, an optional quoted reply and a
 * nested list of up to five replies parsed from JSON. The full bind, onBindViewHolder(holder,
 * position), builds a row from the bean list the caller passes in. The payload overload redraws
 * only the like views. The two share selectedPosition: a payload bind records the liked row, and
 * later full binds of that row keep showing its count plus one. Clicks go to listeners set through
 * the setters, and addItem inserts a row and rebinds everything.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import cn.garnetro.rongxie.rx99dai.utils.filerelated.FileUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.GsonUtil;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.widget.mdui.CatchBugLinearLayoutManager;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InteractRViewAdapter extends RecyclerView.Adapter {
    /**
     * Taken from the parent in onCreateViewHolder. RecyclerView creates a holder before it binds
     * one, so the Glide call and the nested adapters in onBindViewHolder find this set.
     */
    private Context context;
    /**
     * The caller's list itself is kept, not copied. addItem inserts into it and getItemCount reads
     * its size, so changes made outside show up after the next notify call.
     */
    private List<InteractEntity.TablesBean.RowsBean> beans;

    private OnItemClickListener itemClickListener;
    private OnDianzanClickListener dianzanClickListener;
    private OnHuifuClickListener huifuClickListener;
    private OnChakanGengduoClickListener chakanGengduoClickListener;

    /**
     * Index of the single row drawn as already liked, or -1 for none. Only the payload bind sets
     * it, so liking a second row moves the mark, and the first row returns to its stored count on
     * its next full bind.
     */
    private int selectedPosition = -1;


    public InteractRViewAdapter(List<InteractEntity.TablesBean.RowsBean> beans) {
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
        // An empty payload list means a full rebind. Any non-empty payload is treated as a like on
        // this row, whatever it holds.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Logger.e("payload走了!!!");
            // Recording the position makes later full binds of this row, such as after it scrolls
            // back into view, repeat the liked look instead of reverting it.
            selectedPosition = position;
            int newdzcount = beans.get(position).getNewdzcount();
            InteractViewHolder oldViewHolder = (InteractViewHolder) holder;
            // Shows the stored count plus one, e.g. 7 becomes 8. The bean is not updated here, so
            // the +1 is added again on each redraw while selectedPosition points at this row.
            oldViewHolder.likeCountText.setText("" + (newdzcount + 1));
            oldViewHolder.likeIcon.setSelected(true);

            // Turning clicks off stops this row from firing onDianzanClick a second time.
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
        // Trimmed once here, so the name label and the reply callback both get the poster without
        // surrounding spaces.
        final String poster = bean.getPoster().trim();
        //发帖时间
        String postdatetime = bean.getPostdatetime();

        final String message = bean.getMessage();
        final int newdzcount = bean.getNewdzcount();
        final String hufu = bean.getHufu();
        final Object photo = bean.getPhoto();

        //设置用户头像
        if (ishead) {
            // The head row takes its image from FileUtils.getBitmap() instead of the bean's photo,
            // and falls back to the default avatar drawable when that returns null.
            Bitmap bitmap = FileUtils.getBitmap();
            if (bitmap != null) {
                oldHolder.avatar.setImageBitmap(bitmap);
            } else {
                try {
                    // Any exception from setting the default drawable is swallowed, and the view
                    // keeps whatever image it had before.
                    oldHolder.avatar.setImageResource(R.drawable.wode_luntan_touxiang);
                } catch (Exception e) {
                }
            }
        } else {
            // Other rows load photo's string form with Glide, center-cropped. A null photo, or one
            // whose string is empty, gets the default drawable, which also replaces an image left
            // over from a recycled row.
            if (photo != null) {
                if (TextUtils.isEmpty(photo.toString())) {
                    oldHolder.avatar.setImageResource(R.drawable.wode_luntan_touxiang);
                } else {
                    Glide.with(context).load(photo.toString()).centerCrop().into(oldHolder.avatar);
                }
            } else {
                oldHolder.avatar.setImageResource(R.drawable.wode_luntan_touxiang);
            }
        }
        //设置用户昵称
        oldHolder.nameText.setText(poster);
        //设置“楼”
        if (ishead) {
            oldHolder.floorText.setVisibility(View.GONE);
        } else {
            // The floor label is the adapter position plus one, so position 2 shows 3 followed by
            // the floor character. Because addItem rebinds every row, these numbers shift after an
            // insert.
            oldHolder.floorText.setText((position + 1) + "楼");
            oldHolder.floorText.setVisibility(View.VISIBLE);
        }

        //设置评论时间
        if (ishead) {
            oldHolder.addressText.setText(postdatetime);
        } else {
            // Non-head rows cut the time to month, day, hours and minutes. The part before the
            // space loses its first five characters, and the part after keeps only its first five,
            // so yyyy-MM-dd HH:mm:ss becomes MM-dd HH:mm. The value needs a space, and each part
            // must be long enough, or split or substring throws.
            String[] s = postdatetime.split(" ");
            String ymd_head = s[0];
            String ymd_tail = s[1];
            String ymd_head_month = ymd_head.substring(5, ymd_head.length());
            String ymd_tail_hours = ymd_tail.substring(0, 5);
            oldHolder.addressText.setText(ymd_head_month + " " + ymd_tail_hours);
        }
        //设置点赞数
        if (ishead) {
            // The head row has no like count, no like icon and no reply button.
            oldHolder.likeCountText.setVisibility(View.GONE);
            oldHolder.likeIcon.setVisibility(View.GONE);
            //设置回复信息
            oldHolder.replyButton.setVisibility(View.GONE);
        } else {
            // A full bind of the row the payload bind recorded repeats the liked state. Every
            // other row gets its stored count, an unselected icon and clicks turned back on, which
            // matters because holders are reused between rows.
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
            // The quoted reply block comes from the bean's hfnicheng, hftime and hfcontent. The
            // divider follows it here, but the reply-list step below can turn the divider on
            // again.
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
            // hufu is a JSON string that GsonUtil parses into HuifuEntity. When the result or its
            // rows are null, this step changes no views.
            HuifuEntity huifuEntity = GsonUtil.fromJson(hufu, HuifuEntity.class);
            if (huifuEntity != null && huifuEntity.getRows() != null) {
                oldHolder.dividerLine.setVisibility(View.VISIBLE);
                oldHolder.replyList.setVisibility(View.VISIBLE);
                List<HuifuEntity.RowsBean> beanList = huifuEntity.getRows();

                // A new layout manager and a new adapter are set on every bind, so a reused holder
                // always shows this row's own replies.
                oldHolder.replyList.setLayoutManager(new CatchBugLinearLayoutManager(context));
                // More than five replies are cut to the first five and the view-all button is
                // shown, e.g. 8 rows show 5 plus the button. Exactly 5 rows show all of them and
                // hide the button. subList gives a view over the parsed list, not a copy.
                if (beanList.size() > 5) {
                    beanList = beanList.subList(0, 5);
                    oldHolder.viewAllButton.setVisibility(View.VISIBLE);
                    CommonAdapter<HuifuEntity.RowsBean> huifuAdapter = new CommonAdapter<HuifuEntity.RowsBean>(context, R
                            .layout.item_luntan_huifu, beanList) {
                        @Override
                        protected void convert(ViewHolder holder, HuifuEntity.RowsBean bean, int position) {
                            // Each nested row shows the trimmed nickname followed by a colon, the
                            // reply text, and the time cut the same way as the outer row, from
                            // yyyy-MM-dd HH:mm:ss to MM-dd HH:mm.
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
                    // Five or fewer replies are all shown and the view-all button is hidden. Each
                    // item is bound the same way as in the branch above.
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
            // With no reply JSON, the nested list and the button are hidden, and the divider
            // depends only on isHuifu.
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
            try {
                // position and pid are captured at bind time. If no like listener has been set,
                // the NullPointerException is caught and a bottom toast is shown instead.
                dianzanClickListener.onDianzanClick(position, pid);
            } catch (NullPointerException e) {
                ToastUtils.showBottomToast("请等待数据加载!");
            }
        });
        //回复按钮点击事件
        oldHolder.replyButton.setOnClickListener(view -> {
            try {
                // Passes the trimmed poster along with position and pid. An unset listener is
                // handled the same way, with the toast.
                huifuClickListener.onHuifuClick(position, pid, poster);
            } catch (NullPointerException e) {
                ToastUtils.showBottomToast("请等待数据加载!");
            }
        });
        //查看全部评论点击事件
        oldHolder.viewAllButton.setOnClickListener(view -> {
            try {
                // Passes only the row's position. The button is visible only when the row has more
                // than five replies.
                chakanGengduoClickListener.onChakanGengduoClick(position);
            } catch (NullPointerException e) {
                ToastUtils.showBottomToast("请等待数据加载!");
            }
        });


    }

    /**
     * Inserts into the shared list, then rebinds every row through notifyDataSetChanged, which
     * also renumbers the floor labels after the insert point. position must lie between 0 and the
     * list size, or List.add throws.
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
     * The click handlers read these fields when a click happens, not at bind time, so a listener
     * set or replaced after binding still receives clicks.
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
     * Holds the looked-up views of item_interact so that each bind reuses them instead of
     * searching the layout again.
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


            // Kept as a plain View because only its visibility is ever changed.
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
