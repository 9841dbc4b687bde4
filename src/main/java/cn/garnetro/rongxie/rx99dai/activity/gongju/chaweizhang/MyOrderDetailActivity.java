/*
 * Loads one order, identified by the "user_order_ids" extra, and fills the detail screen with its
 * violations, its order fields and a colored status badge. initViews must run first, because it
 * reads that extra and the token that initData sends. initData shows a loading dialog, queries
 * WeiZhangViewModel and hands the result to renderOrderDetail. The order's state code sets both
 * the badge's look and whether the submit button opens WeiZhangJiaoFeiActivity for this order's
 * car and time. A missing or non-"suc" status, an empty violation list or a failed request shows
 * tvEmpty and never reveals the content frame.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.car.MyOrderItemDetailAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMyOrderDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderDetailEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderListEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import java.util.List;

import rx.Subscriber;

public class MyOrderDetailActivity extends BaseBindingActivity<ActivityMyOrderDetailBinding> {
    private WeiZhangViewModel weiZhangViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Plate number of the loaded order. It is set in renderOrderDetail and read later by the
     * submit click handler.
     */
    private String carNo;
    /**
     * Order id taken from the intent in initViews. It is the key, with userId, for the detail
     * query.
     */
    private String userOrderIds;
    /**
     * Token from UserInfoViewModel, used as the user id for the query.
     */
    private String userId;
    @Override
    protected void initData() {
            // One request per call. onStart shows the dialog, and onCompleted or onError removes
            // it.
            weiZhangViewModel.queryMyOrderDetail(userId, userOrderIds)
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request only dismisses the dialog and shows tvEmpty;
                            // nothing else on the screen changes.
                            dismissLoadingDialog();
                            binding.tvEmpty.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(Object o) {
                            // The item is cast directly, so queryMyOrderDetail must emit
                            // MyOrderDetailEntity.
                            renderOrderDetail((MyOrderDetailEntity) o);
                        }

                        // Unlike the order list, this screen shows the dialog on every load
                        // without checking any refresh state.
                        @Override
                        public void onStart() {
                            super.onStart();
                            showMessageDialog("加载中");
                        }

                        // Fills every view from one response, in order: the violation list, the
                        // text fields, the badge, the submit button, and finally the content
                        // frame.
                        public void renderOrderDetail(MyOrderDetailEntity entity) {
                            String status = entity.getStatus();
                            // The null check sends a missing status to the else branch, where it
                            // shows tvEmpty the same as any value other than "suc".
                            if (status != null && status.equals("suc")) {
                                    List<CheWeiZhangItemEntity.ListBean> list = entity.getList();
                                    // Nothing is filled in unless the order has at least one
                                    // violation. With an empty list the screen shows tvEmpty even
                                    // if an order object came back.
                                    if (list.size() > 0) {
                                        binding.rvMyWeiZhang.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                        binding.rvMyWeiZhang.setAdapter(new MyOrderItemDetailAdapter(context, R.layout.item_weizhang_mingxi, list));
                                        // getOrder must be non-null whenever the list is
                                        // non-empty, because its getters are called below without
                                        // a check.
                                        MyOrderListEntity.ListBean order = entity.getOrder();
                                        carNo = order.getCarno();
                                        String fakuan = order.getFakuan();
                                        String orderid = order.getOrderid();
                                        String serviceMoney = order.getServiceFee();
                                        String time = order.getTime();
                                        String paytype = order.getPaytype();
                                        String actualMoney = order.getRealpay();
                                        String totalMoney = order.getTotal();
                                        String userOrderIds = order.getUserOrderId();
                                        String message = order.getRemark();
                                        String state = order.getState();
                                        binding.tvChePaiHao.setText(carNo);
                                        binding.tvOrderId.setText(orderid);
                                        binding.tvOrderTime.setText(time);
                                        binding.tvZhiFuFangShi.setText(paytype);
                                        // Amounts get the ￥ prefix unless the value is the literal
                                        // "未知", which is shown as is; for example, a fine of "200"
                                        // displays as "￥200".
                                        if (fakuan.equals("未知")) {
                                            binding.tvFaKuanJinE.setText(fakuan);
                                        } else {
                                            binding.tvFaKuanJinE.setText("￥" + fakuan);
                                        }
                                        // The service fee is always prefixed, with no check for
                                        // the "未知" value.
                                        binding.tvFuWuFei.setText("￥" + serviceMoney);
                                        // tvShiFuKuan is filled from getTotal and follows the same
                                        // "未知" rule as the fine.
                                        if (totalMoney.equals("未知")) {
                                            binding.tvShiFuKuan.setText(totalMoney);
                                        } else {
                                            binding.tvShiFuKuan.setText("￥" + totalMoney);
                                        }
                                        // State codes "1" to "8" each set the badge's text, color
                                        // and background. Codes 2 and 3 share the _lv style and
                                        // the "代缴中" label, but only 2 also reveals tvXuBuZiLiao
                                        // and tvTiShi, and 5 reveals tvTiShi too. Any other string
                                        // blanks the badge and uses the _kong background.
                                        switch (state) {
                                            case "1":
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.a57acf9));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_lan));
                                                binding.tvJiaoFeiState.setText("可代缴");
                                                break;
                                            case "2":
                                                binding.tvXuBuZiLiao.setVisibility(View.VISIBLE);
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.a00cb7c));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_lv));
                                                binding.tvJiaoFeiState.setText("代缴中");
                                                binding.tvTiShi.setVisibility(View.VISIBLE);
                                                break;
                                            case "3":
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.a00cb7c));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_lv));
                                                binding.tvJiaoFeiState.setText("代缴中");
                                                break;
                                            case "4":
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.colorText12));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_hui));
                                                binding.tvJiaoFeiState.setText("代缴成功");
                                                break;
                                            case "5":
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.colorText12));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_hui));
                                                binding.tvJiaoFeiState.setText("退款中");
                                                binding.tvTiShi.setVisibility(View.VISIBLE);
                                                break;
                                            case "6":
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.fc3e3e));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_hong));
                                                binding.tvJiaoFeiState.setText("待支付");
                                                break;
                                            case "7":
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.colorText12));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_hui));
                                                binding.tvJiaoFeiState.setText("已取消");
                                                break;
                                            case "8":
                                                binding.tvJiaoFeiState.setTextColor(context.getResources().getColor(R.color.colorText12));
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_hui));
                                                binding.tvJiaoFeiState.setText("已退款");
                                                break;
                                            default:
                                                binding.tvJiaoFeiState.setText("");
                                                binding.tvJiaoFeiState.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_line_shape_chaweizhang_kong));
                                                break;
                                        }
                                        // A second switch on the same state decides the submit
                                        // button. States 1, 2 and 6 get a click handler; all other
                                        // states only get the btn_bg_duanxin_start_shape
                                        // background, and this code attaches no handler to them.
                                        switch (state) {
                                            case "1":
                                            case "2":
                                            case "6":
                                                // Passes this order's plate and time under the keys
                                                // "car.che_pai" and "WEI_ZHANG_TIME", then finishes
                                                // this screen, so going back from the payment screen
                                                // skips it.
                                                RxViewUtils.onViewClick(binding.tvTiJiao, view -> {
                                                    new IntentUtils.Builder(context)
                                                            .putExtra("car.che_pai", carNo)
                                                            .putExtra("WEI_ZHANG_TIME", time)
                                                            .setClass(WeiZhangJiaoFeiActivity.class).build().startActivity(true);
                                                    finishWithAnimation();
                                                });
                                                break;
                                            default:
                                                binding.tvTiJiao.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_duanxin_start_shape));
                                                break;
                                        }
                                        // The content frame is revealed only on this path, after
                                        // every view above has been filled.
                                        binding.flContentNeiRong.setVisibility(View.VISIBLE);

                                    } else {
                                        binding.tvEmpty.setVisibility(View.VISIBLE);
                                    }
                            } else {
                                binding.tvEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                    });
    }

    @Override
    protected void initViews() {
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        userId = userInfoViewModel.getToken();
        binding.titlebarBack.tvTitlebarTitle.setText("订单详情");
        // initData sends this value with the query, so it has to be read here before initData
        // runs.
        userOrderIds = getIntent().getStringExtra("user_order_ids");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void releaseResources() {

    }
}
