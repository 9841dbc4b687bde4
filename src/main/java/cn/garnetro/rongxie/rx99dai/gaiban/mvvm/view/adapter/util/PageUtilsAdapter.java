/*
 * Binds a grid or list of app utility entries in one of three modes chosen by flags. With
 * showAllItem set, the last row becomes an all-apps entry that opens the edit screen. With
 * showDetail set, rows show title, detail and icon, and a tap jumps to the utility. Otherwise rows
 * show icon and name. In that plain mode, a non-editable adapter opens the utility and saves it
 * through DatabaseModel, while an editable one badges entries already in the user's collection and
 * hands taps to OnEditItemClickCallBack. Flags are read at bind time, so set them before the list
 * is displayed or refreshed.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.util;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.app.config.RxApplication;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.AppCollectionUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.mineutil.MineUtilsEditActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DatabaseModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PageUtilsAdapter extends CommonAdapter<UtilItemEntity> {
    /**
     * Same string as the extra key the all-apps click puts on the intent.
     */
    public final static String TOTAL_UTIL_KEY = "total_util";
    private boolean showAllItem = false;
    private boolean showDetail = false;
    /**
     * Same list passed to super. It is used to find the last position and to copy items for the
     * edit screen.
     */
    private List<UtilItemEntity> items;
    private boolean editable = false;
    /**
     * Names in the user's own collection, compared with each item's name to choose the minus or
     * plus badge. Loaded in the constructor when editable, or in convert if editable was turned on
     * later.
     */
    private ArrayList<String> selectedNames;
    private PageUtilsAdapter.OnEditItemClickCallBack editClickCallBack;

    public PageUtilsAdapter(Context context, int layoutId, List<UtilItemEntity> data, boolean editable) {
        super(context, layoutId, data);
        this.items = data;
        this.editable = editable;
        if (editable) {
            this.selectedNames = AppCollectionUtils.getMineUtilNames();
        }
    }

    /**
     * Delegates with editable false. The raw list is cast unchecked, so its elements must be
     * UtilItemEntity.
     */
    public PageUtilsAdapter(Context context, int layoutId, List data) {
        this(context, layoutId, (List<UtilItemEntity>) data, false);
    }

    @Override
    protected void convert(ViewHolder holder, final UtilItemEntity item, final int position) {
        // Stores each bound item on the application instance, so after a full bind it holds the
        // most recently bound row.
        RxApplication.getInstance().setUtilItem(item);
        item.getUrl();
        String icon = item.getPhoto();
        String content = item.getName();
        item.getCode();
        item.getJs();
        item.getNeedjs();
        item.getNeedtoubu();
        item.getNotopenurl();
        String detail = item.getDetail();
        item.getIsShare();
        item.getDetailArray();
        // Checked before showDetail, so with both flags set the last row is still the all-apps
        // entry. For example, with 8 items, position 7 gets the all-apps icon and click.
        if (position == this.items.size() - 1 && this.showAllItem) {
            holder.setImageResource(R.id.iv_icon, R.drawable.zjc3_quanbuyinyong);
            holder.setText(R.id.tv_content, item.getName());
            holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilListEntity entity = new UtilListEntity();
                    // The edit screen gets a copy without the trailing "全部应用" placeholder; this
                    // adapter's own data keeps it.
                    List<UtilItemEntity> apps = new ArrayList<>(PageUtilsAdapter.this.items);
                    // Matching by name rather than position leaves the copy whole when the last
                    // entry is a real app. The copy is assumed non-empty.
                    if (((UtilItemEntity) apps.get(apps.size() - 1)).getName().equals("全部应用")) {
                        apps.remove(apps.size() - 1);
                    }

                    entity.setList(apps);
                    entity.setTitle("我的应用");
                    (new IntentUtils.Builder(PageUtilsAdapter.this.mContext)).setClass(MineUtilsEditActivity.class).putExtra("total_util", "1").putExtra("Pacel_Entity", entity).build().startActivity(true);
                }
            });
        } else if (this.showDetail) {
            holder.setText(R.id.tv_title, content);
            holder.setText(R.id.tv_detail, detail);
            // DiskCacheStrategy.SOURCE caches the original download rather than resized results.
            Glide.with(this.mContext).load(icon).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((AppCompatImageView) holder.getView(R.id.iv_icon));
            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UtilJumpManager.INSTANCE.jump(PageUtilsAdapter.this.mContext, item);
                }
            });
        } else {
            Glide.with(this.mContext).load(icon).diskCacheStrategy(DiskCacheStrategy.SOURCE).fitCenter().into((AppCompatImageView) holder.getView(R.id.iv_icon));
            // A null name becomes empty text, which also keeps the equals comparison below from
            // failing.
            if (content == null) {
                content = "";
            }

            holder.setText(R.id.tv_content, content);
            // The edit badge frame is shown only in editable mode, though the badge image is set
            // in both modes.
            holder.setVisible(R.id.fl_bg, this.editable);
            boolean isSelected = false;
            if (this.editable) {
                if (this.selectedNames == null) {
                    this.selectedNames = AppCollectionUtils.getMineUtilNames();
                }

                // The linear scan stops at the first equal name. isSelected stays false when no
                // name matches or the collection is empty.
                for (int i = 0; i < this.selectedNames.size(); ++i) {
                    String name = this.selectedNames.get(i);
                    assert content != null;

                    isSelected = content.equals(name);
                    if (isSelected) {
                        break;
                    }
                }
            }

            holder.setImageResource(R.id.iv_icon_bianji, isSelected ? R.drawable.zjc_bianjijian : R.drawable.zjc_bianjijia);
            if (!this.editable) {
                // Opening the utility and saving it to the database both run inside the one
                // throttled click.
                RxViewUtils.throttleClick(holder.getView(R.id.ll_item), 2, () -> {
                    UtilJumpManager.INSTANCE.jump(PageUtilsAdapter.this.mContext, item);
                    DatabaseModel.getInstance().saveUtilItem(item);
                });
            } else {
                // Selection state and position are captured at bind time, so the callback reports
                // what was shown when the cell was last bound, not any later change to
                // selectedNames.
                final boolean tempIsSelected = isSelected;
                holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PageUtilsAdapter.this.editClickCallBack != null) {
                            PageUtilsAdapter.this.editClickCallBack.onItemClick(position, tempIsSelected, item);
                        }

                    }
                });
            }

        }
    }

    public void setShowAllItem(boolean showAllItem) {
        this.showAllItem = showAllItem;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    /**
     * Turning this on after construction does not load selectedNames here; convert loads them only
     * while they are still null.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setOnEditItemClickCallBack(PageUtilsAdapter.OnEditItemClickCallBack callBack) {
        this.editClickCallBack = callBack;
    }

    /**
     * isSelected is true when the tapped item's name was found in the collection at bind time.
     */
    public interface OnEditItemClickCallBack {
        void onItemClick(int position, boolean isSelected, UtilItemEntity item);
    }
}
