/*
 * Lists income or expense purpose types for picking. Built-in types (isuserdefined "0") load their
 * icon from the image host; the others get the default expense or income drawable chosen by
 * purposeFlag. Tapping a row returns the type bean and purposeFlag to the caller as a result and
 * closes the screen. While binding, it collects each isuserdefined value it sees, so
 * isTwoTypesSelected can report whether rows with two different values have been bound since the
 * last clear.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.jizhang;

import android.content.Context;
import android.support.v4.util.ArraySet;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.IncomeOrOutTypeEntity;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Set;

/**
 * @Desc: 支出、收入用途管理搭配的 Adapter
 */
public class AccountTypeAdapter extends CommonAdapter<IncomeOrOutTypeEntity.RowsBean.ListBean> {
    /**
     * Distinct isuserdefined values seen while binding; it grows as rows are bound and shrinks
     * only through clearSelection.
     */
    private Set<String> definedFlags = new ArraySet<>();
    private String jumpFlag;
    private String purposeFlag;
    private List<IncomeOrOutTypeEntity.RowsBean.ListBean> beans;

    public static final String TYPE_BEAN = "type_bean";


    public AccountTypeAdapter(Context context, int layoutId, List<IncomeOrOutTypeEntity.RowsBean.ListBean> datas,
                              String jumpFlag, String purposeFlag) {
        super(context, layoutId, datas);
        beans = datas;
        this.jumpFlag = jumpFlag;
        this.purposeFlag = purposeFlag;
    }

    @Override
    protected void convert(ViewHolder holder, IncomeOrOutTypeEntity.RowsBean.ListBean bean, int position) {

        String id = bean.getId();
        String name = bean.getName();
        String imgurl = bean.getImgurl();
        String isuserdefined = bean.getIsuserdefined();

        holder.setText(R.id.tv_content, name);
        // Added on every bind, and it records values rather than which rows are chosen.
        // isuserdefined must be non-null because equals is called on it next.
        definedFlags.add(isuserdefined);
        if (isuserdefined.equals("0")) {
            Glide.with(mContext).load("https://images.example/" + imgurl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into((CircleImageView) holder.getView(R.id.iv_icon));
        } else {
            Glide.with(mContext).load(
                    purposeFlag.equals("0") ? R.drawable.zizhang_morenzhichu
                            : R.drawable.zizhang_morenshouru)
                    .centerCrop()
                    .into((CircleImageView) holder.getView(R.id.iv_icon));
        }
        holder.setOnClickListener(R.id.ll_item, v -> {
            new IntentUtils.Builder(mContext)
                    .putExtra(TYPE_BEAN, bean)
                    .putExtra("yongtu_flag", purposeFlag)
                    .build().setResultAndFinish();

        });


        // The delete icon is always hidden in this picker.
        holder.setVisible(R.id.iv_shanchu, false);

    }

    /**
     * True when exactly two distinct values have been bound, for example "0" and "1"; a third
     * distinct value would make it false again.
     */
    public boolean isTwoTypesSelected() {
        return definedFlags.size() == 2;
    }

    public void clearSelection() {
        definedFlags.clear();
    }

    /**
     * Clears the set first, then rebinds the rows, which refill it from what gets bound.
     */
    public void resetSelection() {
        clearSelection();
        notifyDataSetChanged();
    }
}
