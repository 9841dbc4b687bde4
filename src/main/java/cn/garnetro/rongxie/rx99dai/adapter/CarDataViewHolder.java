/*
 * Builds and fills one banner page that summarizes a CarDataEntry. createView inflates the layout
 * and caches every widget in fields. updateItem then writes the record's counts, money, valuations
 * and day counts into those widgets and wires the click handlers. createView has to run before
 * updateItem, because updateItem uses the cached views and the context stored there. Three taps
 * build a UtilItemEntity and go straight to UtilJumpManager; the other taps are handed to
 * subclasses through the abstract callbacks.
 */
package cn.garnetro.rongxie.rx99dai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.gaiban.UtilItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.manager.UtilJumpManager;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.convenientbanner.holder.Holder;

/**
 * Abstract so that each use supplies the close, violation, price and annual-check actions. The
 * holder itself only handles the jumps for the tvBxdq, tvBdjsz and linerBxjl rows.
 */
public abstract class CarDataViewHolder implements Holder<CarDataEntry> {
    /**
     * Saved by createView. The jump handlers use this field, not the context argument passed to
     * updateItem.
     */
    private Context context;
    private TextView tvChepai;
    private TextView tvWznum;
    private TextView tvWz;
    private TextView tvCf;
    private TextView tvFk;
    private TextView tvLbdqTitle;
    private TextView tvLbCx;
    private TextView tvBxCx;
    private TextView tvLbdq;
    private TextView tvBxdq;
    private TextView tvCgjCx;
    private TextView tvDyCx;
    private TextView tvAcgj;
    private TextView tvCdygj;
    private TextView tvBdjsz;
    private LinearLayout llayoutWz;
    private LinearLayout llayoutLbdq;
    private LinearLayout llayoutBxdq;
    private LinearLayout llayoutAcgj;
    private LinearLayout llayoutCdygj;
    private LinearLayout llayoutBdjsz;
    private LinearLayout linerBxjl;
    private ImageView imgClose;
    @Override
    public View createView(final Context context) {
        this.context=context;
        // Every call inflates a fresh view and overwrites all the cached widget fields, so the
        // fields always point at the most recently created page.
        View inflate = View.inflate(context, R.layout.layout_itme_view, null);
        tvChepai = inflate.findViewById(R.id.tv_chepai);
        tvWznum = inflate.findViewById(R.id.tv_wznum);
        tvWz = inflate.findViewById(R.id.tv_wz);
        tvCf = inflate.findViewById(R.id.tv_cf);
        tvFk = inflate.findViewById(R.id.tv_fk);
        tvLbdqTitle = inflate.findViewById(R.id.tv_lbdq_title);
        tvLbCx = inflate.findViewById(R.id.tv_lb_cx);
        tvBxCx = inflate.findViewById(R.id.tv_bx_cx);
        tvLbdq = inflate.findViewById(R.id.tv_lbdq);
        tvBxdq = inflate.findViewById(R.id.tv_bxdq);
        tvCgjCx = inflate.findViewById(R.id.tv_cgj_cx);
        tvDyCx = inflate.findViewById(R.id.tv_dy_cx);
        tvAcgj = inflate.findViewById(R.id.tv_acgj);
        tvCdygj = inflate.findViewById(R.id.tv_cdygj);
        tvBdjsz = inflate.findViewById(R.id.tv_bdjsz);
        llayoutWz = inflate.findViewById(R.id.linear_wzjl);
        llayoutLbdq = inflate.findViewById(R.id.linear_lbdq);
        llayoutBxdq = inflate.findViewById(R.id.linear_bxdq);
        llayoutAcgj = inflate.findViewById(R.id.linear_acgj);
        llayoutCdygj = inflate.findViewById(R.id.linear_cdygj);
        llayoutBdjsz = inflate.findViewById(R.id.linear_bdjsz);
        linerBxjl = inflate.findViewById(R.id.linear_byjl);
        imgClose = inflate.findViewById(R.id.image_close);
        return inflate;
    }

    @Override
    public void updateItem(Context context, final int position, final CarDataEntry data) {
        tvWznum.setText(data.getCount());
        // The plate text is the three parts, each upper-cased and joined with no separator; for
        // example "a", "b12", "c3" gives "AB12C3".
        tvChepai.setText(data.getCarNo1().toUpperCase() + data.getCarNo2().toUpperCase() + data.getCarNo3().toUpperCase());
        // The score gets the suffix "分" only when it is non-null, non-empty and not the literal
        // "未知". Otherwise the field shows "未知". For example, "12" shows "12分", while null, "" or
        // "未知" all show "未知".
        if (data.getScore()!=null&&!data.getScore().isEmpty()&&!data.getScore().equals("未知")){
            tvCf.setText(data.getScore()+"分");
        }else {
            tvCf.setText("未知");
        }

        // The count follows the same rule with the suffix "次", so "3" shows "3次".
        if (data.getCount()!=null&&!data.getCount().isEmpty()&&!data.getCount().equals("未知")){
            tvWz.setText(data.getCount()+"次");
        }else {
            tvWz.setText("未知");
        }

        // The money follows the same rule with the suffix "元".
        if (data.getMoney()!=null&&!data.getMoney().isEmpty()&&!data.getMoney().equals("未知")){
            tvFk.setText(data.getMoney()+"元");
        }else {
            tvFk.setText("未知");
        }


    tvWznum.setText(data.getCount());
        // A non-empty valuation gets the "万" suffix, sets the action text to "查看详情" and turns the
        // amount blue (#0072ff). An empty one only turns the amount grey (#999999) and leaves both
        // texts as the layout or an earlier bind set them.
        if (!data.getChegujia().equals("")){
            tvAcgj.setText(data.getChegujia()+"万");
            tvCgjCx.setText("查看详情");
            tvAcgj.setTextColor(Color.parseColor("#0072ff"));
        }else {
            tvAcgj.setTextColor(Color.parseColor("#999999"));
        }

        // The tvCdygj row is handled the same way, driven by getDiyajia().
        if (!data.getDiyajia().equals("")){
            tvCdygj.setText(data.getDiyajia()+"万");
            tvDyCx.setText("查看详情");
            tvCdygj.setTextColor(Color.parseColor("#0072ff"));
        }else {
            tvCdygj.setTextColor(Color.parseColor("#999999"));
        }
        if (data.getNJType().equals("lingbiao")) {
            tvLbdqTitle.setText("距下次年检");
        }else {
            tvLbdqTitle.setText("距下次年检");
        }
       // When getSetNJ() is "0", the action reads "立即查询" and the day text is greyed but not
       // rewritten. Otherwise the action reads "查看详情" and the days show in blue, with "0" shown as
       // "今天" rather than "0天"; for example, "15" shows "15天".
       if (!data.getSetNJ().equals("0")){
           tvLbCx.setText("查看详情");
           if (!data.getNJDays().equals("0")){
               tvLbdq.setText(data.getNJDays()+"天");
               tvLbdq.setTextColor(Color.parseColor("#0072ff"));
           }else {
               tvLbdq.setText("今天");
               tvLbdq.setTextColor(Color.parseColor("#0072ff"));
           }

       }else {
           tvLbCx.setText("立即查询");
           tvLbdq.setTextColor(Color.parseColor("#999999"));
       }

        // The tvBxdq row uses the same two-level rule, driven by getSetBX() and getBXDays().
        if (!data.getSetBX().equals("0")){
            tvBxCx.setText("查看详情");
            if (!data.getBXDays().equals("0")){
                tvBxdq.setText(data.getBXDays()+"天");
                tvBxdq.setTextColor(Color.parseColor("#0072ff"));
            }else {
                tvBxdq.setText("今天");
                tvBxdq.setTextColor(Color.parseColor("#0072ff"));
            }

        }else {
            tvBxCx.setText("立即查询");
            tvBxdq.setTextColor(Color.parseColor("#999999"));
        }

        tvBdjsz.setText(data.getJszcount());



        // Listeners are registered again on every bind, so each lambda captures this bind's data
        // and position rather than those of an earlier record.
        RxViewUtils.clickWithNetworkCheck(llayoutBxdq, () -> {
            UtilItemEntity utilItemEntity = new UtilItemEntity();
            // The suffix "&apptype=android" is appended directly, so the URL from getBXUrl() is
            // expected to already carry a query string; for example, "x?id=7" becomes
            // "x?id=7&apptype=android".
            utilItemEntity.setUrl(data.getBXUrl()+"&apptype=android");
            utilItemEntity.setName("车险到期");
            utilItemEntity.setCode("1101");
            UtilJumpManager.INSTANCE.jump(this.context, utilItemEntity);
        });

        RxViewUtils.clickWithNetworkCheck(llayoutLbdq, () -> {
            onAnnualClick(data);
        });

        RxViewUtils.clickWithNetworkCheck(llayoutWz, () -> {
            onViolationClick(data);
        });

        // The close callback receives the page position together with the record.
        RxViewUtils.clickWithNetworkCheck(imgClose, () -> {
            onCloseClick(position, data);
        });

        RxViewUtils.clickWithNetworkCheck(llayoutAcgj, () -> {
            onPriceClick(data, "0");
        });

        RxViewUtils.clickWithNetworkCheck(llayoutCdygj, () -> {
            //车贷押估价 0查询车价格   1查询车贷押
            onPriceClick(data, "1");
        });

        // Both branches send code "1107", the same name and the whole record as data. Flag "2" is
        // sent when getJszcount() is non-null and non-empty; otherwise flag "1" is sent.
        RxViewUtils.clickWithNetworkCheck(llayoutBdjsz, () -> {
            // 绑定驾驶证
            if (data.getJszcount()!=null&&!data.getJszcount().isEmpty()){
                UtilItemEntity utilItemEntity = new UtilItemEntity();
                utilItemEntity.setCode("1107");
                utilItemEntity.setName("绑定驾驶证");
                utilItemEntity.setFlag("2");
                utilItemEntity.setData(data);
                UtilJumpManager.INSTANCE.jump(this.context, utilItemEntity);
            }else {
                UtilItemEntity utilItemEntity = new UtilItemEntity();
                utilItemEntity.setCode("1107");
                utilItemEntity.setName("绑定驾驶证");
                utilItemEntity.setFlag("1");
                utilItemEntity.setData(data);
                UtilJumpManager.INSTANCE.jump(this.context, utilItemEntity);
            }
        });
        // Uses the same flag rule as the tvBdjsz row, keyed on getBycount() and sending code
        // "1108".
        RxViewUtils.clickWithNetworkCheck(linerBxjl, () -> {
            //保养记录
            if (data.getBycount()!=null&&!data.getBycount().isEmpty()){
                UtilItemEntity utilItemEntity = new UtilItemEntity();
                utilItemEntity.setCode("1108");
                utilItemEntity.setName("保养记录");
                utilItemEntity.setFlag("2");
                utilItemEntity.setData(data);
                UtilJumpManager.INSTANCE.jump(this.context, utilItemEntity);
            }else {
                UtilItemEntity utilItemEntity = new UtilItemEntity();
                utilItemEntity.setCode("1108");
                utilItemEntity.setName("保养记录");
                utilItemEntity.setFlag("1");
                utilItemEntity.setData(data);
                UtilJumpManager.INSTANCE.jump(this.context, utilItemEntity);
            }
        });
    }

    /**
     * 关闭点击事件回调
     */
    public abstract void onCloseClick(int position, CarDataEntry data);

    /**
     * 违章查询点击事件回调
     */
    public abstract void onViolationClick(CarDataEntry data);

    /**
     * 车价 车贷查询查看详情  status=0，车价 status=1，车贷详情
     */
    public abstract void onPriceClick(CarDataEntry data, String status);

    /**
     * 年检查询查看详情
     */
    public abstract void onAnnualClick(CarDataEntry data);
}
