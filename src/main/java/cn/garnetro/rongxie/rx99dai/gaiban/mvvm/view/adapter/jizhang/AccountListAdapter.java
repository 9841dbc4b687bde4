/*
 * Binds bookkeeping rows in one of three forms chosen by listType. For "0", "1" and "2" each row
 * is a single record with description, time and account, a signed coloured amount, and an optional
 * avatar and photo. Tapping the row opens KeepAnAcoountActivity with the record, photo taps go to
 * an OnImageClick listener and the delete button goes to an OnDelClick listener. For "3" the rows
 * are monthly totals and for "4" yearly totals; tapping either opens AccountListActivity with list
 * type "2" or "3" and the month or year. jumpFlag "2" switches record rows to name, jkdate and
 * type in place of typeName, date and jztype.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang.AccountListActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang.KeepAnAcoountActivity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AccountListAdapter extends CommonAdapter<AccountListEntity.RowsBean.ListBean> {


    /**
     * Chooses the binding branch: "0" to "2" for records, "3" for months, "4" for years; any other
     * value leaves the row unbound.
     */
    private String listType;
    /**
     * When "2", record rows read name, jkdate and type; the value is also forwarded to every
     * screen opened from a row.
     */
    private String jumpFlag;
    /**
     * Optional; without it the delete button does nothing.
     */
    private OnDelClick delClickListener;
    /**
     * Optional; without it photo taps do nothing.
     */
    private OnImageClick imageClickListener;

    /**
     * Extra keys read by the screens this adapter opens.
     */
    public static final String ACCOUNT_LIST_JZTYPE = "account_list_jztype";
    public static final String ACCOUNT_LIST_BEAN = "account_list_bean";
    public static final String ACCOUNT_LIST_FLAG = "account_list_flag";
    public static final String ACCOUNT_TIME = "account_time";
    public static final String ACCOUNT_YEAR = "account_year";

    public AccountListAdapter(Context context, int layoutId, List<AccountListEntity.RowsBean.ListBean> datas,
                              String listType, String jumpFlag) {
        super(context, layoutId, datas);
        this.listType = listType;
        this.jumpFlag = jumpFlag;
    }

    @Override
    protected void convert(ViewHolder holder, AccountListEntity.RowsBean.ListBean listBean, int position) {

        if (listType.equals("0")||listType.equals("1")||listType.equals("2")) {

            String id = listBean.getId();
            String jztype = listBean.getJztype();
            String date = listBean.getDate();
            String money = listBean.getMoney();
            String imgurl = listBean.getImgurl();
            String account = listBean.getAccount();
            String typeName = listBean.getTypeName();
            String photo = listBean.getPhoto();
            String jkdate = listBean.getJkdate();
            String hkdate = listBean.getHkdate();
            String type = listBean.getType();
            String name = listBean.getName();

            // The avatar view is shown only for a non-empty photo; an empty but non-null photo
            // still starts a Glide load into the hidden view.
            holder.setVisible(R.id.iv_icon, photo != null && !photo.isEmpty());
            if (photo != null) {
                Glide.with(mContext).load("https://images.example/" + photo)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .fitCenter().into((CircleImageView) holder.getView(R.id.iv_icon));
            }
            // With jumpFlag "2" the row shows name and jkdate, otherwise typeName and date; in
            // both cases the account follows after a single space.
            holder.setText(R.id.tv_miaoshu,jumpFlag.equals("2")?name: typeName);
            holder.setText(R.id.tv_time, jumpFlag.equals("2")?jkdate + " " + account:date + " " + account);
            // imgurl must be non-null here; an empty string hides the photo view.
            holder.setVisible(R.id.iv_paishe, !imgurl.isEmpty());

            // Normal rows treat jztype "1" or "3" as outgoing (red, "-") and any other value as
            // incoming ("+", colorText15). jumpFlag "2" rows treat type "1" as incoming and
            // anything else as outgoing. For example, jztype "3" with money "20" shows a red
            // "-20".
            if (!jumpFlag.equals("2")) {
                holder.setTextColor(R.id.tv_shouzhi, (jztype.equals("1") || jztype.equals("3")) ? mContext.getResources().getColor(R
                        .color.colorTextRed) : mContext.getResources().getColor(R.color.colorText15));
                holder.setText(R.id.tv_shouzhi, (jztype.equals("1") || jztype.equals("3")) ? "-" + money : "+" + money);
            }else{
                holder.setTextColor(R.id.tv_shouzhi,type.equals("1")? mContext.getResources().getColor(R
                        .color.colorText15) : mContext.getResources().getColor(R.color.colorTextRed));
                holder.setText(R.id.tv_shouzhi, type.equals("1")? "+" + money : "-" + money);
            }


            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The edit screen gets jztype directly, except under jumpFlag "2", where type
                    // "1" maps to "5" and any other type to "6". ACCOUNT_LIST_FLAG "1" and the
                    // whole record bean are sent along.
                    new IntentUtils.Builder(mContext)
                            .setClass(KeepAnAcoountActivity.class)
                            .putExtra("account_jump_flag", jumpFlag)
                            .putExtra(ACCOUNT_LIST_JZTYPE, jumpFlag.equals("2")?type.equals("1")?"5":"6":jztype)
                            .putExtra(ACCOUNT_LIST_FLAG, "1")
                            .putExtra(ACCOUNT_LIST_BEAN, listBean)
                            .build().startActivity(true);
                }
            });
            // Fetched directly because this view needs both a Glide load and clickability that
            // depends on whether a photo exists.
            AppCompatImageView ivImage = (AppCompatImageView) holder.getView(R.id.iv_paishe);

            if (!imgurl.isEmpty()) {
                Glide.with(mContext).load("https://images.example/" + imgurl)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .centerCrop()
                        .into(ivImage);
                // Clickability is set in both branches because rows are recycled; a view that held
                // a photo must stop responding once it is rebound to a record without one.
                ivImage.setClickable(true);
                ivImage.setOnClickListener(view -> {
                    if (imageClickListener != null) {
                        // The listener receives the view and the full image address, prefix
                        // included.
                        imageClickListener.onImageClick(ivImage, "https://images.example/" + imgurl);
                    }
                });
            } else {
                ivImage.setClickable(false);
            }


            holder.setOnClickListener(R.id.btn_del, view -> {
                if (delClickListener != null) {
                    // Only reports the position and record id; removing the row is left to the
                    // listener.
                    delClickListener.onDelClick(position, id);
                }
            });

        } else if (listType.equals("3")) {

            // month is what goes out as ACCOUNT_TIME, while moon is what the row and the title
            // display.
            String month = listBean.getMonth();
            String year = listBean.getYear();
            String shouru = listBean.getShouru();
            String zhichu = listBean.getZhichu();
            //月份
            String moon = listBean.getMoon();
            String type = listBean.getType();

            // The title sent on tap is built the same way, as year + "年" + moon + "月".
            holder.setText(R.id.tv_month, moon + "月");
            holder.setText(R.id.tv_year, year + "年");
            holder.setText(R.id.tv_shouru, "+" + shouru);
            holder.setText(R.id.tv_zhichu, "-" + zhichu);
            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new IntentUtils.Builder(mContext)
                            .setClass(AccountListActivity.class)
                            .putExtra("account_jump_flag", jumpFlag)
                            .putExtra("account_list_title", year + "年" + moon + "月")
                            .putExtra("account_list_type", "2")
                            .putExtra(ACCOUNT_TIME, month).build().startActivity(true);
                }
            });
        } else if (listType.equals("4")) {

            String zhichu = listBean.getZhichu();
            String shouru = listBean.getShouru();
            String year = listBean.getYear();

            // Year rows reuse the month layout: the year view is hidden and the year text goes
            // into the month view.
            holder.setVisible(R.id.tv_year, false);
            holder.setText(R.id.tv_month, year + "年");
            holder.setText(R.id.tv_shouru, "+" + shouru);
            holder.setText(R.id.tv_zhichu, "-" + zhichu);
            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The year is sent twice, as ACCOUNT_TIME and as ACCOUNT_YEAR, together with
                    // list type "3".
                    new IntentUtils.Builder(mContext)
                            .setClass(AccountListActivity.class)
                            .putExtra("account_jump_flag", jumpFlag)
                            .putExtra("account_list_title", year + "年")
                            .putExtra("account_list_type", "3")
                            .putExtra(ACCOUNT_TIME, year)
                            .putExtra(ACCOUNT_YEAR, year).build().startActivity(true);
                }
            });
        }
    }

    public void setDelClickListener(OnDelClick delClickListener) {
        this.delClickListener = delClickListener;
    }

    public void setImageClickListener(OnImageClick imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public interface OnDelClick {
        void onDelClick(int position, String id);
    }

    public interface OnImageClick {
        void onImageClick(ImageView view, String imageUrl);
    }
}
