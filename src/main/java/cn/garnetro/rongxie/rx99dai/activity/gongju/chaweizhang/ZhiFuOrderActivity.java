/*
 * Shows a traffic-fine payment order and pays it through Alipay. initViews fills in the owner,
 * plate, order number, fine and fee from the launching Intent, and cha_wei_zhang_flag decides
 * which extras hold them. When the agreement box is ticked, tapping pay asks the view model for an
 * Alipay order string. PayTask then runs on a worker thread and hands its result map to payHandler
 * on the main thread. A 9000 status goes through handleAlipayResult and submitWzdjPayResult to the
 * server, while any other status opens ZhiFuShiBaiActivity. The car-info row lets the user edit
 * the owner, and the change comes back through onActivityResult.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityZhiFuOrderBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.AlipayWzdjEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderDetailEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.UpLoadFilesEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.alipay.AlipayTradeAppPayResponse;
import cn.garnetro.rongxie.rx99dai.utils.alipay.PayResult;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Map;

import rx.Subscriber;

/**
 * All state sits in fields that initViews sets once and that the click handlers and callbacks read
 * later; userOrderIds, not orderIds, keys both server calls.
 */
public class ZhiFuOrderActivity extends BaseBindingActivity<ActivityZhiFuOrderBinding> {
    /**
     * Tag that marks a Message as carrying the map returned by payV2.
     */
    private static final int PAY_MESSAGE_WHAT = 1;
    private WeiZhangViewModel weiZhangViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * userId holds whatever UserInfoViewModel.getToken returns and is sent as the user parameter
     * of both server calls.
     */
    private String userId, scoreType;
    private String carNo, ownerName, ownerMobile, orderIds, userOrderIds, recordId;
    private String flag;
    private CheWeiZhangItemEntity daiJiaoEntity;
    private CheWeiZhangItemEntity.ListBean wzItem;
    private double money, serviceFee;
    private MyOrderDetailEntity orderDetail;
    /**
     * Starts ticked; the pay button refuses to proceed while this is false.
     */
    private boolean agreed = true;
    private double totalPrice;
    /**
     * Order string returned by queryAlipayOrder and read by the worker thread that calls payV2; on
     * a reply other than suc it holds the server's message instead.
     */
    private String payInfo;
    /**
     * Set to "1" or "2" in the first two flag branches and left empty for the others.
     */
    private String sourceType = "";
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only messages whose what is 1, the value of PAY_MESSAGE_WHAT, are handled; any other
            // message is dropped.
            if (msg.what != 1) {
                return;
            }
            // msg.obj is the map payV2 returned; PayResult reads the status and result strings out
            // of it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                // Alipay's answer goes to the server, whose confirmation opens the success screen.
                handleAlipayResult(payResult.getResult(), payResult.getResultStatus());
            } else {
                // Any status other than 9000 opens the failure screen, and nothing is sent to the
                // server.
                new IntentUtils.Builder(context)
                        .setClass(ZhiFuShiBaiActivity.class)
                        .build()
                        .startActivity(true);
            }
        }
    };

    @Override
    protected void initViews() {
        // Both view models are scoped to this activity, so they live until it finishes.
        weiZhangViewModel = ViewModelProviders.of(ZhiFuOrderActivity.this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(ZhiFuOrderActivity.this).get(UserInfoViewModel.class);
        userId = userInfoViewModel.getToken();
        binding.titlebar.tvTitlebarTitle.setText("支付订单");
        Intent intent = getIntent();
        // The flag picks the data source: "1" a single violation item, "2" an order detail, "3"
        // loose extras, "4" an item plus an upload result; null or any other value falls to the
        // last branch.
        flag = intent.getStringExtra("cha_wei_zhang_flag");
        if (flag != null && flag.equals("1")) {
            wzItem = intent.getParcelableExtra("car_wei_zhang_item_entity");
            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
            scoreType = String.valueOf(wzItem.getScoreType());
            carNo = wzItem.getCarNo();
            orderIds = wzItem.getRecordId();
            // getMoney and getServiceFee must hold numeric strings; null or non-numeric text makes
            // the parse throw here.
            money = Double.parseDouble(wzItem.getMoney());
            String toServiceFee = wzItem.getServiceFee();
            Logger.d("serviceFee-->" + toServiceFee);
            serviceFee = Double.valueOf(toServiceFee);
            userOrderIds = wzItem.getUserOrderId();
            recordId = wzItem.getRecordId();
            sourceType = "1";
        } else if (flag != null && flag.equals("2")) {
            // This branch sets no money, serviceFee, scoreType or recordId, so both amounts stay
            // 0.0 and the total shows 0.0.
            orderDetail = intent.getParcelableExtra("car_wei_zhang_item_entity");
            carNo = orderDetail.getOrder().getCarno();
            orderIds = orderDetail.getOrder().getOrderid();
            userOrderIds = orderDetail.getOrder().getUserOrderId();
            sourceType = "2";
            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
        } else if (flag != null && flag.equals("3")) {
            recordId = intent.getStringExtra("record_id_string_builder");
            scoreType = intent.getStringExtra("score_Type");
            carNo = intent.getStringExtra("car.che_pai");
            // Missing double extras read as 0.0 and then show as ￥0.0.
            serviceFee = intent.getDoubleExtra("service_fee", 0.0);
            money = intent.getDoubleExtra("total_price", 0.0);
            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
            userOrderIds = intent.getStringExtra("user_order_ids");
            orderIds = intent.getStringExtra("order_ids");

        } else if (flag != null && flag.equals("4")) {
            CheWeiZhangItemEntity.ListBean wzei = intent.getParcelableExtra("car_wei_zhang_item_entity");
            // Here the order ids come from the upload result rather than from the violation item.
            UpLoadFilesEntity upLoadFilesEntity = intent.getParcelableExtra("up_load_files_entity");
            recordId = intent.getStringExtra("record_id_string_builder");
            scoreType = String.valueOf(wzei.getScoreType());
            carNo = wzei.getCarNo();
            serviceFee = Double.parseDouble(wzei.getServiceFee());
            money = Double.parseDouble(wzei.getMoney());
            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
            userOrderIds = upLoadFilesEntity.getUserOrderIds();
            orderIds = upLoadFilesEntity.getOrderids();
        } else {
            recordId = intent.getStringExtra("record_id_string_builder");
            carNo = intent.getStringExtra("car.che_pai");
            daiJiaoEntity = intent.getParcelableExtra("car_wei_zhang_dai_jiao_entity");
            serviceFee = intent.getDoubleExtra("service_fee", 0.0);
            money = intent.getDoubleExtra("total_price", 0.0);
            // This branch needs the car_wei_zhang_dai_jiao_entity extra; without it daiJiaoEntity
            // is null and the owner lookups throw.
            ownerMobile = daiJiaoEntity.getOwnermobile();
            ownerName = daiJiaoEntity.getOwnername();
            userOrderIds = intent.getStringExtra("user_order_ids");
            orderIds = intent.getStringExtra("order_ids");
            // scoreType comes from the value stored under score_Type in SpUtils instead of from
            // the Intent.
            scoreType = SpUtils.getString("score_Type");
        }
        // String concatenation turns a missing name or mobile into the word null, so both missing
        // gives null(null).
        binding.userInfoText.setText(ownerName + "(" + ownerMobile + ")");
        binding.carPlateText.setText(carNo);
        binding.orderNoText.setText(orderIds);
        binding.fineText.setText("￥" + money);
        binding.serviceFeeText.setText("￥" + serviceFee);
        // The total is a plain double sum, e.g. fine 200.0 and fee 30.0 give 230.0, shown as
        // ￥230.0元 and as 230.0, using Java's default double formatting.
        totalPrice = money + serviceFee;
        binding.continuePayText.setText("￥" + totalPrice + "元");
        binding.totalPayText.setText(totalPrice + "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebar.ivBack, unused -> finishWithAnimation());
        RxViewUtils.onViewClick(binding.serviceAgreementText, unused -> new IntentUtils.Builder(context)
                .putExtra("jiao_fei_xu_zhi_and_xie_yi", "2")
                .setClass(JiaoFeiXuZhiAndXieYiActivity.class)
                .build()
                .startActivity(true));
        // Each tap flips agreed and swaps the check icon to match.
        RxViewUtils.onViewClick(binding.serviceAgreementIcon, unused -> {
            if (agreed) {
                agreed = false;
                binding.serviceAgreementIcon.setImageResource(R.drawable.duihao_xuanzhong_false);
            } else {
                agreed = true;
                binding.serviceAgreementIcon.setImageResource(R.drawable.duihao_xuanzhong_true);
            }
        });

        // Every tap while agreed starts a new queryAlipayOrder request.
        RxViewUtils.onViewClick(binding.payLayout, unused -> {
            if (agreed) {
                // The pay request is keyed by userOrderIds, not orderIds.
                weiZhangViewModel.queryAlipayOrder(userId, userOrderIds)
                        .subscribe(new Subscriber<AlipayWzdjEntity>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // onError and onNext both call dismissLoadingDialog before doing
                                // anything else.
                                showMessageDialog("订单生成中");
                            }

                            @Override
                            public void onCompleted() {

                            }


                            @Override
                            public void onError(Throwable e) {
                                dismissLoadingDialog();
                                ToastUtils.showBottomToast("订单生成失败");
                            }

                            @Override
                            public void onNext(AlipayWzdjEntity out) {
                                dismissLoadingDialog();
                                // payInfo is stored before the switch because both branches use
                                // it: as the order string for payV2 on suc, or as the toast text
                                // otherwise.
                                payInfo = out.getMsg();
                                // 订单生成成功，支付
                                switch (out.getResult()) {
                                    case "suc":
                                        // payV2 waits for the Alipay flow to end, so it runs on a
                                        // fresh thread and its result goes back through
                                        // payHandler.
                                        Runnable payRunnable = () -> {
                                            //构造调用支付宝支付的对象
                                            PayTask alipay = new PayTask(ZhiFuOrderActivity.this);
                                            //发起支付
                                            Map<String, String> result = alipay.payV2(payInfo, true);

                                            //交给 Handler 解析返回结果
                                            Message msg = new Message();
                                            msg.what = PAY_MESSAGE_WHAT;
                                            msg.obj = result;
                                            // sendMessage queues the message on the main thread,
                                            // where handleMessage reads it.
                                            payHandler.sendMessage(msg);
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                        break;
                                    default:
                                        ToastUtils.showBottomToast(payInfo);
                                }
                            }
                        });
            } else {
                ToastUtils.showBottomToast("必须同意服务协议");
            }
        });


        // Opens the owner editor with request code 10 and passes back the current values and the
        // flag; daiJiaoEntity is null unless launch took the last flag branch.
        RxViewUtils.onViewClick(binding.carInfoLayout, unused -> new IntentUtils.Builder(context)
                .putExtra("car.che_pai", carNo)
                .putExtra("service_fee", serviceFee)
                .putExtra("score_Type", scoreType)
                .putExtra("total_price", money)
                .putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE", ownerMobile)
                .putExtra("CAR_DETAIL_ENTITY_OWNERNAME", ownerName)
                .putExtra("record_id_string_builder", recordId)
                .putExtra("cha_wei_zhang_flag", flag)
                .putExtra("zhifubuchong", "1")
                .putExtra("car_wei_zhang_dai_jiao_entity", daiJiaoEntity)
                .setClass(CheZhuXinXiActivity.class)
                .build()
                .startActivityForResult(10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent leaves the owner as it was.
        if (data == null) {
            return;
        }

        // Only request code 10 from the car-info row with RESULT_OK updates the owner; amounts and
        // order ids are not touched.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            ownerMobile = data.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = data.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
            binding.userInfoText.setText(ownerName + "(" + ownerMobile + ")");
        }
    }

    /**
     * 解析支付宝返回的 resultInfo，把其中的字段组装成 JSON 后提交支付结果。
     *
     * @param resultInfo   支付宝返回的明文
     * @param resultStatus 支付状态
     */
    private void handleAlipayResult(String resultInfo, String resultStatus) {
        String appId;
        String authAppId;
        String charset;
        String code;
        String msg;
        String outTradeNo;
        String sellerId;
        String timestamp;
        String totalAmount;
        String tradeNo;
        String signData;
        // resultInfo must be a JSON string with an "alipay_trade_app_pay_response" object.
        // Malformed input makes Gson throw, and a missing object leaves bean null, which fails on
        // the next line.
        AlipayTradeAppPayResponse.AlipayTradeAppPayResponseBean bean = new Gson()
                .fromJson(resultInfo, AlipayTradeAppPayResponse.class).getResponse();
        // The ten fields are copied one by one so they can be sent again under Alipay's snake_case
        // keys.
        appId = bean.getAppId();
        authAppId = bean.getAuthAppId();
        charset = bean.getCharset();
        code = bean.getCode();
        msg = bean.getMsg();
        outTradeNo = bean.getOutTradeNo();
        sellerId = bean.getSellerId();
        timestamp = bean.getTimestamp();
        totalAmount = bean.getTotalAmount();
        tradeNo = bean.getTradeNo();

        // buildEscapedJsonObject takes alternating key and value arguments; the string it returns
        // is what the server receives as resultValue.
        signData = RetrofitUtils.getInstance()
                .buildEscapedJsonObject("app_id", appId,
                        "auth_app_id", authAppId,
                        "charset", charset,
                        "code", code,
                        "msg", msg,
                        "out_trade_no", outTradeNo,
                        "seller_id", sellerId,
                        "timestamp", timestamp,
                        "total_amount", totalAmount,
                        "trade_no", tradeNo);
        Logger.d("resultInfo->" + resultInfo + "<-resultStatus->" + resultStatus + "<--toJson-->" + signData);
        // The server gets userOrderIds with the 9000 status, the same key used when the order
        // string was requested.
        submitWzdjPayResult(userId,
                userOrderIds,
                resultStatus,
                signData);
    }

    /**
     * @param userId      当前用户ID
     * @param orderIds    订单ID，多个时用逗号分隔
     * @param resultCode  支付状态
     * @param resultValue 支付宝返回内容组装成的 JSON
     */
    private void submitWzdjPayResult(String userId,
                                     String orderIds,
                                     String resultCode,
                                     String resultValue) {
        // A success reply posts 406 on the bus and opens the success screen. A "fail" reply or an
        // error leaves the user on this screen.
        weiZhangViewModel
                .createAlipayOrder(
                        userId,
                        orderIds,
                        resultCode,
                        resultValue)
                .subscribe(new Subscriber<AlipayWzdjEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Logger.d("getWzdjPayOk--->" + e);
                    }

                    @Override
                    public void onNext(AlipayWzdjEntity out) {
                        switch (out.getResult()) {
                            case "suc":
                                RxBus.getInstance().postWithCode(0, 406);
                                new IntentUtils.Builder(context)
                                        .putExtra("car.che_pai", carNo)
                                        .setClass(ZhiFuChengGongActivity.class)
                                        .build()
                                        .startActivity(true);
                                // This screen finishes after opening the success screen, so back
                                // does not return to a paid order.
                                finishWithAnimation();
                                break;
                            // Results other than suc and fail also fall through the switch with no
                            // action.
                            case "fail":
                                break;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhi_fu_order;
    }

    @Override
    protected void releaseResources() {

    }
}
