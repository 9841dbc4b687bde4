package cn.garnetro.rongxie.rx99dai.mvvm.view.act;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityRechargeBinding;
import cn.garnetro.rongxie.rx99dai.entity.RechargeEntity;
import cn.garnetro.rongxie.rx99dai.entity.WxEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.RechargeModel;
import cn.garnetro.rongxie.rx99dai.mvvm.model.UserInfoModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxCodeConstants;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 话费充值: the user enters a number, picks one of the amounts the server offers for it and pays
 * with WeChat. The order is saved first (type save), then the prepaid WeChat order is made (type
 * pre_order) and sent as a PayReq. WXPayEntryActivity answers every pay result with RxBus code
 * 420; the saved order is then submitted (type submit) and the server's answer decides whether
 * the top-up went through.
 */
public class RechargeActivity extends BaseBindingActivity<ActivityRechargeBinding> {

    private final ArrayList<RechargeEntity.MoneyBean> amounts = new ArrayList<>();
    private CommonAdapter<RechargeEntity.MoneyBean> amountAdapter;
    private int selected = -1;
    /**
     * The number the amounts were fetched for; they are only valid for it.
     */
    private String queriedPhone;
    /**
     * The saved order waiting for the pay result; null when no payment is under way.
     */
    private String pendingOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews() {
        binding.titlebarBack.tvTitlebarTitle.setText("话费充值");
        binding.titlebarBack.tvAddMore.setText("充值记录");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);

        binding.recyclerMoney.setLayoutManager(new GridLayoutManager(context, 3));
        amountAdapter = new CommonAdapter<RechargeEntity.MoneyBean>(context, R.layout.item_recharge_money, amounts) {
            @Override
            protected void convert(ViewHolder holder, RechargeEntity.MoneyBean bean, int position) {
                holder.setText(R.id.tv_money, bean.getMoney() + "元");
                holder.setText(R.id.tv_price, "售价" + bean.getPrice() + "元");
                holder.getView(R.id.ll_money).setBackgroundColor(position == selected
                        ? Color.parseColor("#BBDEFB") : Color.WHITE);
                holder.setOnClickListener(R.id.ll_money, v -> selectAmount(position));
            }
        };
        binding.recyclerMoney.setAdapter(amountAdapter);
        showPayMoney();
    }

    @Override
    protected void initData() {
        subscribePayResult();
        // The user's own number is offered first.
        binding.etPhone.setText(UserInfoModel.getInstance().getAllMobile());
        queryAmounts(binding.etPhone.getText().toString());
    }

    @Override
    protected void initListeners() {
        RxViewUtils.throttleClick(binding.titlebarBack.ivBack, 1, this::finishWithAnimation);
        RxViewUtils.throttleClick(binding.titlebarBack.tvAddMore, 1, () -> new IntentUtils.Builder(context)
                .setClass(RechargeRecordActivity.class)
                .build().startActivity(true));
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                queryAmounts(s.toString());
            }
        });
        RxViewUtils.clickWithNetworkCheck(binding.btnPay, this::pay);
    }

    /**
     * Fetches the amounts for a complete number; any other text clears them.
     */
    private void queryAmounts(String phone) {
        if (phone.equals(queriedPhone)) {
            return;
        }
        queriedPhone = null;
        amounts.clear();
        selected = -1;
        amountAdapter.notifyDataSetChanged();
        binding.tvArea.setText("");
        showPayMoney();
        if (!isPhone(phone)) {
            return;
        }
        queriedPhone = phone;
        RechargeModel.getInstance().requestRecharge(UserInfoModel.getInstance().getToken(), phone)
                .observe(this, entity -> {
                    // An answer for a number the user has changed since is dropped.
                    if (entity == null || !phone.equals(queriedPhone)) {
                        return;
                    }
                    if (!"suc".equals(entity.getResult())) {
                        ToastUtils.showBottomToast(entity.getMsg());
                        return;
                    }
                    binding.tvArea.setText(entity.getArea());
                    if (entity.getList() != null) {
                        amounts.addAll(entity.getList());
                    }
                    selected = amounts.isEmpty() ? -1 : 0;
                    amountAdapter.notifyDataSetChanged();
                    showPayMoney();
                });
    }

    private void selectAmount(int position) {
        selected = position;
        amountAdapter.notifyDataSetChanged();
        showPayMoney();
    }

    private void showPayMoney() {
        binding.tvPayMoney.setText(selected < 0 ? "" : "实付金额：" + amounts.get(selected).getPrice() + "元");
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private void pay() {
        String phone = binding.etPhone.getText().toString();
        if (!isPhone(phone)) {
            ToastUtils.showBottomToast("请输入正确的手机号码");
            return;
        }
        if (selected < 0 || !phone.equals(queriedPhone)) {
            ToastUtils.showBottomToast("请选择充值金额");
            return;
        }
        RechargeEntity.MoneyBean amount = amounts.get(selected);
        String token = UserInfoModel.getInstance().getToken();
        showLoadingDialog();
        RechargeModel.getInstance().saveOrder(token, phone, amount.getMoney(), amount.getShelftype())
                .observe(this, order -> {
                    if (order == null || !"suc".equals(order.getResult())) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast(order == null ? "下单失败，请稍后再试" : order.getMsg());
                        return;
                    }
                    pendingOrderId = order.getId();
                    // A prepaid order comes only with a "suc" answer; otherwise the model shows the
                    // server's message and posts null, and the order is not submitted.
                    RechargeModel.getInstance().createWxOrder(token, phone, amount.getMoney())
                            .observe(this, wx -> {
                                dismissLoadingDialog();
                                if (wx != null) {
                                    sendPayRequest(wx);
                                } else {
                                    pendingOrderId = null;
                                }
                            });
                });
    }

    private void sendPayRequest(WxEntity wx) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, wx.getAppid());
        api.registerApp(wx.getAppid());
        PayReq req = new PayReq();
        req.appId = wx.getAppid();
        req.partnerId = wx.getPartnerid();
        req.prepayId = wx.getPrepayid();
        req.packageValue = wx.getPackageValue();
        req.nonceStr = wx.getNoncestr();
        req.timeStamp = wx.getTimestamp();
        req.sign = wx.getSign();
        // sendReq fails when WeChat is missing; the order then stays unpaid and is not submitted.
        if (!api.sendReq(req)) {
            pendingOrderId = null;
            ToastUtils.showBottomToast("请先安装微信客户端");
        }
    }

    /**
     * WXPayEntryActivity posts 420 on code 0 for every pay result, paid or not; the submit answer
     * tells which.
     */
    private void subscribePayResult() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(code -> {
            if (code != RxCodeConstants.CODE_420 || pendingOrderId == null) {
                return;
            }
            String orderId = pendingOrderId;
            pendingOrderId = null;
            RechargeModel.getInstance().submitOrder(UserInfoModel.getInstance().getToken(), orderId)
                    .observe(this, result -> {
                        if (result == null) {
                            return;
                        }
                        ToastUtils.showBottomToast(result.getMsg());
                        if ("suc".equals(result.getResult())) {
                            new IntentUtils.Builder(context)
                                    .setClass(RechargeRecordActivity.class)
                                    .build().startActivityAndFinish(true);
                        }
                    });
        }));
    }

    @Override
    protected void releaseResources() {

    }
}
