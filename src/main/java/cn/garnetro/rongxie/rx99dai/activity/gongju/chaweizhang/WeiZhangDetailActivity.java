/*
 * Shows one traffic violation's details and binds the pay button to the next step of the payment
 * flow. Data arrives in one of two ways. When the intent extra my_order_list_flag is "1", the
 * order ids and state come from extras and the violation is fetched with queryMyOrderDetail.
 * Otherwise a parcelled violation item supplies everything directly. Both paths copy the item into
 * the string fields, fill the same views, map the numeric order state to a label, and route the
 * pay button per state to a different activity with different extras. initViews must run before
 * initData, because it creates the view models and sets the userId that the order path sends.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.entity.car.MyOrderDetailEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.AllCapTransformationMethod;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.net.URLEncoder;
import java.util.List;

import rx.Subscriber;

/**
 * 违章详情
 */

public class WeiZhangDetailActivity extends BaseBindingActivity<ActivityWeiZhangDetailBinding> {

    /**
     * Violation fields copied from whichever item initData receives. Click handlers and
     * loadStaticMap read them later, so they must be set before those run.
     */
    private String time;
    private String address;
    private String behavior;
    private String score;
    private String money;
    private String dealStatus;
    private String carNo;
    /**
     * Count of violations that can be paid on the user's behalf. It is read from an extra only on
     * the car-detail path and shown in violationNumberText.
     */
    private String keDaiJiaoNumber;
    /**
     * Order state as a decimal string "1" to "8". It decides both the status label and where the
     * pay button leads.
     */
    private String orderState;
    /**
     * Order id that the state-2 pay button on the order path and the remark row both pass to
     * ShangChuanZhengJianActivity.
     */
    private String userOrderIds;

    /**
     * Confirmation dialog for state 1, kept as a field so the dialog's inner click handler can
     * dismiss it.
     */
    private AlertDialog dialog;
    private WeiZhangViewModel weiZhangViewModel;
    private String userId;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Remark text. When it is non-empty the remark row is shown, and clicking the row opens the
     * upload screen with WEI_ZHANG_ZI_LIAO "1".
     */
    private String remark;

    //可代缴标志
    private String kdjFlag;
    /**
     * Owner mobile and name from the car-detail path, forwarded as received to the screens opened
     * in states 1, 2 and 6.
     */
    private String ownerMobile;
    private String ownerName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wei_zhang_detail;
    }

    @Override
    protected void initViews() {
        // Both view models are scoped to this activity, so later lookups with this activity return
        // the same instances.
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // The value from getToken serves as the user id for the order-detail query.
        userId = userInfoViewModel.getToken();
        binding.titlebarBack.tvTitlebarTitle.setTransformationMethod(new AllCapTransformationMethod());
        subscribeEvents();

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra, or any value other than "1", takes the car-detail branch below.
        if(intent.getStringExtra("my_order_list_flag")!=null && intent.getStringExtra("my_order_list_flag").equals("1")){
            // Order path: the ids and the state come from the order list extras, and the violation
            // itself is fetched by id instead of being passed in.
            userOrderIds = intent.getStringExtra("user_order_ids");
            orderState = intent.getStringExtra("my_order_state");
            // On this path the remark comes from an extra, not from the fetched item.
            remark = intent.getStringExtra("WEI_ZHANG_ITEM_REMARK");
            Logger.d("MY_ORDER_STATE--->"+orderState);
            // The request sends userId as set in initViews. onStart shows a loading dialog, and
            // both onCompleted and onError close it.
            weiZhangViewModel.queryMyOrderDetail(userId,userOrderIds).subscribe(new Subscriber<MyOrderDetailEntity>(){

                @Override
                public void onStart() {
                    super.onStart();
                    showMessageDialog("加载中");
                }

                @Override
                public void onCompleted() {
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request leaves contentContainer hidden and shows the empty view
                    // instead.
                    dismissLoadingDialog();
                    binding.emptyView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(MyOrderDetailEntity myOrderDetailEntity) {
                    // The screen is filled only for status "suc" with at least one list entry. Any
                    // other status, or an empty list, shows the empty view.
                    String resultcode = myOrderDetailEntity.getStatus();
                    if(resultcode!=null && resultcode.equals("suc")) {
                        List<CheWeiZhangItemEntity.ListBean> listBeen = myOrderDetailEntity.getList();
                        if (listBeen.size() > 0) {
                            //填充违章item
                            if(remark!=null && !remark.isEmpty()){
                                binding.remarkLayout.setVisibility(View.VISIBLE);
                                binding.remarkText.setText(remark);
                            }

                            // Only the first entry is displayed, and any further entries are
                            // ignored.
                            CheWeiZhangItemEntity.ListBean itemModel = listBeen.get(0);
                            time = itemModel.getTime();
                            address = itemModel.getAddress();
                            behavior = itemModel.getBehavior();
                            carNo = itemModel.getCarNo();
                            score = itemModel.getScore();
                            itemModel.getScoreType();
                            money = itemModel.getMoney();
                            dealStatus = itemModel.getIsdeal();
                            itemModel.getRecordId();
                            itemModel.getNote();

                            // address must be set before loadStaticMap, which encodes it into the
                            // map request.
                            binding.locationText.setText(address);
                            loadStaticMap();
                            binding.violationDescText.setText(behavior);
                            binding.violationTimeText.setText(time);
                            //订单状态
                            switch (orderState){
                                case 1 + "":
                                    binding.orderStateText.setText("可代缴");
                                    break;
                                case 2 + "":
                                    binding.orderStateText.setText("待支付");
                                    break;
                                case 3 + "":
                                    binding.orderStateText.setText("代缴中");
                                    break;
                                case 4 + "":
                                    binding.orderStateText.setText("代缴成功");
                                    break;
                                case 5 + "":
                                    binding.orderStateText.setText("退款中");
                                    break;
                                case 6 + "":
                                    binding.orderStateText.setText("待支付");
                                    break;
                                case 7 + "":
                                    binding.orderStateText.setText("已取消");
                                    break;
                                case 8 + "":
                                    binding.orderStateText.setText("已退款");
                                    break;
                                default:
                                    binding.orderStateLayout.setVisibility(View.GONE);
                                    break;
                            }
                            binding.handledStateText.setText(dealStatus);
                            // Only these two texts change the colour; any other dealStatus keeps
                            // the current text colour.
                            switch (dealStatus){
                                case "未处理":
                                    binding.handledStateText.setTextColor(context.getResources().getColor(R.color.fc3e3e));
                                    break;
                                case "已处理":
                                    binding.handledStateText.setTextColor(context.getResources().getColor(R.color.colorText3));
                                    break;
                            }
                            binding.pointsText.setText(score);

                            // This path prefixes the fine with ￥, while the car-detail path shows
                            // money as received.
                            binding.fineText.setText("￥"+money);

                            binding.violationNumberText.setText(keDaiJiaoNumber);
                            binding.titlebarBack.tvTitlebarTitle.setText(carNo);
                            // Pay button routing for the order path. States without a case get no
                            // click handler here. Each lambda captures the response object and the
                            // fields as they are when clicked.
                            switch (orderState){
                                case 1+"":
                                    RxViewUtils.clickWithNetworkCheck(binding.payButton, () -> {
                                        new IntentUtils.Builder(context)
                                                .putExtra("car.che_pai",carNo)
                                                .putExtra("WEI_ZHANG_TIME",time)
                                                .setClass(WeiZhangJiaoFeiActivity.class)
                                                .build()
                                                .startActivity(true);
                                    });
                                    break;
                                case 2+"":
                                    RxViewUtils.clickWithNetworkCheck(binding.payButton, () -> {
                                        // The whole fetched response, not just its first item, is
                                        // forwarded as car_wei_zhang_item_entity, with
                                        // WEI_ZHANG_ZI_LIAO "3".
                                        new IntentUtils.Builder(context).putExtra("user_order_ids",userOrderIds).putExtra("WEI_ZHANG_ZI_LIAO","3").putExtra("car_wei_zhang_item_entity",myOrderDetailEntity).putExtra("WEI_ZHANG_ITEM_REMARK",remark).setClass(ShangChuanZhengJianActivity.class).build().startActivity(true);
                                    });
                                    break;
                                case 6+"":
                                    RxViewUtils.clickWithNetworkCheck(binding.payButton, () -> {
                                        // The order path sends cha_wei_zhang_flag "2" to the
                                        // payment screen; the car-detail path sends "1".
                                        new IntentUtils.Builder(context).putExtra("car_wei_zhang_item_entity",myOrderDetailEntity).putExtra("cha_wei_zhang_flag","2").setClass(ZhiFuOrderActivity.class).build().startActivity(true);
                                    });
                                    break;
                                default:
                                    // Other states only swap the background drawable and attach no
                                    // click handler.
                                    binding.payButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_duanxin_start_shape));
                                    break;

                            }
                            // Content is revealed only after every field above has been filled.
                            binding.contentContainer.setVisibility(View.VISIBLE);
                        }else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            });


        }else{
            // Car-detail path: the violation arrives as a parcelable ListBean and is read straight
            // away, with no network call or loading dialog.
            CheWeiZhangItemEntity.ListBean parcelableExtra = intent.getParcelableExtra("car_detail_item_entity");
            keDaiJiaoNumber = intent.getStringExtra("ke_dai_jiao_wei_zhang_number");
            kdjFlag = intent.getStringExtra("CAR_DETAIL_ENTITY_KDJ");
            ownerMobile = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERMOBILE");
            ownerName = intent.getStringExtra("CAR_DETAIL_ENTITY_OWNERNAME");
            // A missing or "0" can-pay flag hides the submit area; any other value leaves it
            // visible.
            if(kdjFlag==null || kdjFlag.equals("0")){
                binding.submitLayout.setVisibility(View.GONE);
            }
            remark = parcelableExtra.getRemark();
            if(remark!=null && !remark.isEmpty()){
                binding.remarkLayout.setVisibility(View.VISIBLE);
                binding.remarkText.setText(remark);
            }
            // userOrderIds is taken from the item here, so the remark row's click handler also has
            // an order id on this path.
            userOrderIds = parcelableExtra.getUserOrderId();
            time = parcelableExtra.getTime();
            address = parcelableExtra.getAddress();
            behavior = parcelableExtra.getBehavior();
            carNo = parcelableExtra.getCarNo();
            score = parcelableExtra.getScore();
            parcelableExtra.getScoreType();
            money = parcelableExtra.getMoney();
            dealStatus = parcelableExtra.getIsdeal();
            // Unlike the order path, the state comes from the item itself rather than from an
            // extra.
            orderState = parcelableExtra.getState();
            parcelableExtra.getRecordId();
            parcelableExtra.getNote();

            binding.locationText.setText(address);
            loadStaticMap();
            binding.violationDescText.setText(behavior);
            binding.violationTimeText.setText(time);
            //订单状态
            switch (orderState){
                case 1 + "":
                    binding.orderStateText.setText("可代缴");
                    break;
                case 2 + "":
                    binding.orderStateText.setText("待支付");
                    break;
                case 3 + "":
                    binding.orderStateText.setText("代缴中");
                    break;
                case 4 + "":
                    binding.orderStateText.setText("代缴成功");
                    break;
                case 5 + "":
                    binding.orderStateText.setText("退款中");
                    break;
                case 6 + "":
                    binding.orderStateText.setText("待支付");
                    break;
                case 7 + "":
                    binding.orderStateText.setText("已取消");
                    break;
                case 8 + "":
                    binding.orderStateText.setText("已退款");
                    break;
                default:
                    binding.orderStateLayout.setVisibility(View.GONE);
                    break;
            }

            binding.handledStateText.setText(dealStatus);
            // dealStatus must be non-null here as well; only these two values recolour the text.
            switch (dealStatus){
                case "未处理":
                    binding.handledStateText.setTextColor(context.getResources().getColor(R.color.fc3e3e));
                    break;
                case "已处理":
                    binding.handledStateText.setTextColor(context.getResources().getColor(R.color.colorText3));
                    break;
            }

            binding.pointsText.setText(score);

            // Shown without a currency prefix, unlike the order path.
            binding.fineText.setText(money);

            // keDaiJiaoNumber comes from the extra read above.
            binding.violationNumberText.setText(keDaiJiaoNumber);
            binding.titlebarBack.tvTitlebarTitle.setText(carNo);
            // Pay button routing for the car-detail path. Every target receives the parcel item
            // plus the owner details, and states without a case get no click handler.
            switch (orderState){
                case 1+"":
                    RxViewUtils.clickWithNetworkCheck(binding.payButton, () -> {
                        // State 1 first asks for confirmation. The dialog's continue button then
                        // opens CheZhuXinXiActivity with cha_wei_zhang_flag "10".
                        View view = getLayoutInflater().inflate(R.layout.dialog_wei_zhang_jiao_fei_ti_shi, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setView(view);
                        // Each click builds a new dialog and overwrites the field, so the inner
                        // handler dismisses the most recent one.
                        dialog = builder.create();
                        // The continue button is the only control in the dialog that moves
                        // forward.
                        dialog.setCanceledOnTouchOutside(false);
                        AppCompatButton nextButton = ((AppCompatButton) view.findViewById(R.id.btn_ji_xu_ti_jiao));
                        dialog.show();
                        RxViewUtils.clickWithNetworkCheck(nextButton, () -> {
                            new IntentUtils.Builder(context).putExtra("car_wei_zhang_item_entity",parcelableExtra).putExtra("cha_wei_zhang_flag","10").putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE",ownerMobile).putExtra("CAR_DETAIL_ENTITY_OWNERNAME",ownerName).setClass(CheZhuXinXiActivity.class).build().startActivity(true);
                            // Dismissed after the next screen is started, so the dialog is closed
                            // if the user comes back.
                            dialog.dismiss();
                        });
                    });
                    break;
                case 2+"":
                    RxViewUtils.clickWithNetworkCheck(binding.payButton, () -> {
                        // The car-detail path sends WEI_ZHANG_ZI_LIAO "2" with the parcel item;
                        // the order path sends "3" with the order ids instead.
                        new IntentUtils.Builder(context).putExtra("car_wei_zhang_item_entity",parcelableExtra).putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE",ownerMobile).putExtra("CAR_DETAIL_ENTITY_OWNERNAME",ownerName).putExtra("WEI_ZHANG_ZI_LIAO","2").setClass(ShangChuanZhengJianActivity.class).build().startActivity(true);
                    });
                    break;
                case 6+"":
                    RxViewUtils.clickWithNetworkCheck(binding.payButton, () -> {
                        new IntentUtils.Builder(context).putExtra("car_wei_zhang_item_entity",parcelableExtra).putExtra("CAR_DETAIL_ENTITY_OWNERMOBILE",ownerMobile).putExtra("CAR_DETAIL_ENTITY_OWNERNAME",ownerName).putExtra("cha_wei_zhang_flag","1").setClass(ZhiFuOrderActivity.class).build().startActivity(true);
                    });
                    break;
                default:
                    binding.payButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_duanxin_start_shape));
                    break;

            }
            // Content is revealed only after every field above has been filled.
            binding.contentContainer.setVisibility(View.VISIBLE);
        }







    }


    /**
     * Sizes the map image to the full display width at a 2:1 ratio, then loads a static map image
     * centred on and marked at the violation address. For example, a display 1080 pixels wide
     * gives a 1080 by 540 image.
     */
    private void loadStaticMap() {

        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams layoutParams = binding.staticMapImage.getLayoutParams();
        layoutParams.width = defaultDisplay.getWidth();
        // Integer division rounds odd widths down, so a width of 721 gives a height of 360.
        layoutParams.height = layoutParams.width/2;
        binding.staticMapImage.setLayoutParams(layoutParams);

        // The one-argument URLEncoder.encode uses the platform default charset. Spaces become +
        // and non-ASCII characters become percent-escaped byte sequences.
        String result = URLEncoder.encode(address);

        // The encoded address serves as both the map centre and the marker position, so the pin
        // sits in the middle at zoom 15.
        String url = "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_AK&mcode=YOUR_MCODE&center="+result+"&zoom=15&markers="+result;

        // the request url carries the API key, so only the encoded address is logged
        Logger.d("encode-->"+result);
        // centerCrop fills the 2:1 box and crops any part of the returned image that falls outside
        // it.
        Glide.with(context).load(url).centerCrop().into(binding.staticMapImage);
    }


    @Override
    protected void initListeners() {
        // Each click on this screen, including the back arrow, is bound through
        // clickWithNetworkCheck.
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
        // The info icon opens the payment notice and agreement screen.
        RxViewUtils.clickWithNetworkCheck(binding.jiaoFeiInfoIcon, () -> {
            new IntentUtils.Builder(context)
                    .putExtra("jiao_fei_xu_zhi_and_xie_yi","1")
                    .setClass(JiaoFeiXuZhiAndXieYiActivity.class)
                    .build()
                    .startActivity(true);
        });
        // This handler is bound even while the remark row is hidden. It reads userOrderIds and
        // remark when clicked, so it sees the values initData set.
        RxViewUtils.clickWithNetworkCheck(binding.remarkLayout, () -> {
            new IntentUtils.Builder(context).putExtra("user_order_ids",userOrderIds).putExtra("WEI_ZHANG_ZI_LIAO", "1").putExtra("WEI_ZHANG_ITEM_REMARK", remark).setClass(ShangChuanZhengJianActivity.class).build().startActivity(true);
        });
    }

    @Override
    protected void releaseResources() {

    }

    /**
     * Listens on event bus code 0 for Integer values. The value 406 closes this screen, and any
     * other value is ignored. The subscription is handed to addSubscription rather than kept in a
     * field here.
     */
    private void subscribeEvents() {
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class).subscribe(value -> {
            switch (value) {
                case 406:

                    finishWithAnimation();
                    break;

            }
        }));
    }
}
