/*
 * Shows one car's traffic-violation record and links to the pages for paying fines, on-site
 * tickets, editing the car and help. initViews reads the car's identity from the launching Intent,
 * sets up the title bar and subscribes to RxBus codes. initData queries the violations for the
 * user token and full plate, then fills the summary, the list and the pay controls according to
 * the response status. Pull-to-refresh, RxBus code 403 and any result for request 407 all run
 * initData again. The edit label and an "edit" status both open the inquiry screen with request
 * code 407.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.car.CarWeiZhangItemAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangItemBinding;
import cn.garnetro.rongxie.rx99dai.entity.CarDataEntry;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.GongjuLinkWebViewActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.ViolationInquiryActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.filerelated.SpUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.AllCapTransformationMethod;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.DensityUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import rx.Subscriber;

public class WeiZhangItemActivity extends BaseBindingActivity<ActivityWeiZhangItemBinding> {
    private String engineNo;
    private String frameNo;
    private String carNo;
    private String userId;
    /**
     * Filled only by a successful load, so it stays null until then; the pay button listener
     * checks for that.
     */
    private String kdjTotalCount;
    private WeiZhangViewModel weiZhangViewModel;
    private UserInfoViewModel userInfoViewModel;
    private CarDataEntry carData;
    private CarWeiZhangItemAdapter adapter;
    private String carType;
    /**
     * Plate without its leading province part; carNo is always province followed by this value.
     */
    private String plateNumber;
    private String province;
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wei_zhang_item;
    }

    @Override
    protected void initViews() {
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // The token is sent as the first argument of the violation query and is read once, here.
        userId = userInfoViewModel.getToken();
        Intent intent = getIntent();
        String flag = intent.getStringExtra("zhi_fu_cheng_gong");
        // A flag of "1" means the car arrived as separate string extras; for example js "X" and
        // car.che_pai "AB123" give carNo "XAB123". A missing flag is null and falls to the parcel
        // branch.
        if (flag != null && flag.equals("1")) {
            plateNumber = intent.getStringExtra("car.che_pai");
            province = intent.getStringExtra("js");
            carType = intent.getStringExtra("car_type");
            engineNo = intent.getStringExtra("engine");
            frameNo = intent.getStringExtra("frameno");
            carNo = province + plateNumber;
        } else {
            // In this branch the Intent must carry a CarDataEntry, because the next line reads
            // from it directly.
            carData = intent.getParcelableExtra("CarDataEntry");
            // The three plate parts joined; part one is also used as province and parts two and
            // three as plateNumber, which matches the other branch.
            carNo = carData.getCarNo1() + carData.getCarNo2() + carData.getCarNo3();
            engineNo = carData.getEngineNo();
            frameNo = carData.getFrameNo();
            carType = carData.getCarType();
            province = carData.getCarNo1();
            plateNumber = carData.getCarNo2() + carData.getCarNo3();
            city = carData.getCity();
        }
        binding.titlebarBack.tvAddMore.setText("编辑");
        binding.titlebarBack.tvAddMore.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvFinish.setImageResource(R.drawable.xie3x);
        // The cast needs the label's parent to be a RelativeLayout; the label is moved 40dp in
        // from the right edge.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.titlebarBack.tvAddMore.getLayoutParams();
        layoutParams1.rightMargin = DensityUtils.dp2px(40.0F);
        binding.titlebarBack.tvAddMore.setLayoutParams(layoutParams1);
        // Only the display is upper-cased; carNo itself keeps its case for the query and the
        // extras.
        binding.titlebarBack.tvTitlebarTitle.setTransformationMethod(new AllCapTransformationMethod());
        binding.titlebarBack.tvTitlebarTitle.setText(carNo);
        binding.titlebarBack.tvLiulanqi.setVisibility(View.VISIBLE);
        binding.titlebarBack.tvLiulanqi.setImageResource(R.drawable.problem3x);
        // The help icon opens the common-questions page in the in-app web view.
        binding.titlebarBack.tvLiulanqi.setOnClickListener(
                v -> new IntentUtils.Builder(context)
                        .setClass(GongjuLinkWebViewActivity.class)
                        .putExtra("gongju.TITLE", "常见问题")
                        .putExtra("gongju.URL", "https://tools.example/carwzQAQ.aspx?classId=675")
                        .putExtra("gongju.NEED_CITY", "")
                        .build().startActivity(true)
        );

        // Registered after the car fields are set, because code 403 runs initData, which reads
        // carNo.
        registerRxBus();
    }



    @Override
    protected void initData() {
        // A raw Subscriber receives the result as Object, and onNext casts it to
        // CheWeiZhangItemEntity.
        weiZhangViewModel.queryCheWeiZhangItem(userId, carNo)
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // During pull-to-refresh the refresh header is the only progress
                        // indicator, so the loading dialog is shown only for other loads.
                        if (!binding.refreshLayout.isRefreshing()) {
                            showMessageDialog("加载中");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed and any running refresh is ended, so the header
                        // never stays stuck after a load.
                        dismissLoadingDialog();
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        ToastUtils.showBottomToast("查询失败");
                        binding.emptyView.setVisibility(View.VISIBLE);
                        if (binding.refreshLayout.isRefreshing()) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(Object value) {
                        // The result is handed straight to bindResult, which decides the screen
                        // state from its status.
                        CheWeiZhangItemEntity result = (CheWeiZhangItemEntity) value;
                         bindResult(result);
                    }

                    public void bindResult(CheWeiZhangItemEntity result) {

                        // Statuses other than suc, fail and edit leave the screen unchanged.
                        switch (result.getStatus()) {
                            case "suc":
                                // An empty list counts as no violations: the empty view is shown
                                // and the content is hidden.
                                int size = result.getList().size();
                                Logger.d("size-->" + size);
                                if (size > 0) {
                                    String dirFileNo = result.getDirFileNo();

                                    SpUtils.putString("CAR_DETAIL_ENTITY_dirNo", result.getDirNo());//档案号和档案序号分别存起来
                                    SpUtils.putString("CAR_DETAIL_ENTITY_dirFileNo", dirFileNo);

                                    result.getTotalCount();
                                    result.getTotalMoney();
                                    result.getTotalScore();
                                    String walTotalCount = result.getWei_totalCount();
                                    String walTotalMoney = result.getWei_totalMoney();
                                    String walTotalScore = result.getWei_totalScore();
                                    String ownermobile = result.getOwnermobile();
                                    String ownername = result.getOwnername();
                                    kdjTotalCount = result.getKdj_totalCount();
                                    String kdj = result.getKdj();
                                    List<CheWeiZhangItemEntity.ListBean> list = result.getList();
                                    // The summary shows the wei_ totals, while the count passed to
                                    // the adapter and shown in violationNumberText is the kdj
                                    // count.
                                    binding.unhandledViolationValueText.setText(walTotalCount);
                                    binding.pointsValueText.setText(walTotalScore);
                                    // An amount containing 未知 is shown as it is; any other amount
                                    // gets a currency sign, so "200" becomes "￥200".
                                    if (walTotalMoney.contains("未知")) {
                                        binding.fineValueText.setText(walTotalMoney);
                                    } else {
                                        binding.fineValueText.setText("￥" + walTotalMoney);
                                    }

                                    binding.violationNumberText.setText(kdjTotalCount);
                                    //列表的配置
                                    binding.violationItemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                    // A new adapter is built on every successful load, so a
                                    // refresh replaces the whole list.
                                    adapter = new CarWeiZhangItemAdapter(context, R.layout.item_wei_zhang, list, kdjTotalCount, kdj,ownermobile,ownername);
                                    binding.violationItemList.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // With a kdj count of "0" the pay button is greyed and
                                    // disabled; its listener also checks the same value.
                                    if (kdjTotalCount.equals("0")) {
                                        binding.payButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_bg_duanxin_start_shape));
                                        binding.payButton.setEnabled(false);
                                    }
                                    // Any kdj value other than "1" hides the submit area.
                                    if (!kdj.equals("1")) {
                                        binding.submitLayout.setVisibility(View.GONE);
                                    }
                                    binding.emptyView.setVisibility(View.GONE);
                                    binding.contentContainer.setVisibility(View.VISIBLE);
                                } else {
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                    binding.contentContainer.setVisibility(View.GONE);
                                }
                                break;
                            case "fail":
                                // On fail only the server message is shown as a toast; the views
                                // keep their earlier state.
                                ToastUtils.showBottomToast(result.getMsg());
                                break;
                            case "edit":
                                // The dialog cannot be closed by touching outside it, so the user
                                // must confirm.
                                MaterialDialog materialDialog = new MaterialDialog(context)
                                        .setCanceledOnTouchOutside(false).setTitle("提示").setMessage(result.getMsg());
                                materialDialog.setPositiveButton("确定", v -> {
                                    // Confirming opens the inquiry screen first, then dismisses
                                    // the dialog and closes this screen.
                                    startViolationInquiry();
                                    materialDialog.dismiss();
                                    finishWithAnimation();
                                });
                                materialDialog.show();
                                break;
                            default:

                                break;
                        }
                    }
                });
    }

    @Override
    protected void initListeners() {
        // Each click handled by clickWithNetworkCheck goes through RxViewUtils, which checks the
        // network before running the action.
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> finishWithAnimation());
        // A refresh reloads through initData; onStart then sees the layout refreshing and skips
        // the dialog.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> initData());
        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.tvAddMore, () -> startViolationInquiry());
        RxViewUtils.clickWithNetworkCheck(binding.payButton, () -> {
            // No navigation happens before the first successful load (null) or when nothing can be
            // paid ("0").
            if (kdjTotalCount == null || kdjTotalCount.equals("0")) {
                return;
            }
            // The pay screen gets the full plate, province included, under car.che_pai.
            new IntentUtils.Builder(context)
                    .putExtra("car.che_pai", carNo)
                    .setClass(WeiZhangJiaoFeiActivity.class)
                    .build().startActivity(true);
        });
        // The on-site ticket list gets the same full plate extra.
        RxViewUtils.clickWithNetworkCheck(binding.onSiteListLayout, () -> new IntentUtils.Builder(context)
                .putExtra("car.che_pai", carNo)
                .setClass(FaDanDaiJiaoActivity.class)
                .build().startActivity(true));
        // The fee notes screen opens with its flag extra set to "1".
        RxViewUtils.clickWithNetworkCheck(binding.feeDescriptionText, ()-> new IntentUtils.Builder(context)
                .putExtra("jiao_fei_xu_zhi_and_xie_yi","1")
                .setClass(JiaoFeiXuZhiAndXieYiActivity.class)
                .build().startActivity(true));
    }

    private void startViolationInquiry() {
        // Sends the plate split into province (jc) and the rest (cpNum), together with the frame
        // number, engine number and car type. Request code 407 makes onActivityResult reload this
        // screen.
        new IntentUtils.Builder(context)
                .setClass(ViolationInquiryActivity.class)
                .putExtra("carType", carType)
                .putExtra("jc", province)
                .putExtra("cjNum", frameNo)
                .putExtra("fdjNum", engineNo)
                .putExtra("flag", "1")
                .putExtra("WEI_ZHANG_ITEM_ACITVITY_FLAG", "1")
                .putExtra("cpNum", plateNumber)
                .build().startActivityForResult(407);

    }

    private void registerRxBus() {
        // Listens only for Integer events posted with code 0, and hands the subscription to
        // addSubscription.
        addSubscription(RxBus.getInstance().toObservableWithCode(0, Integer.class)
                .subscribe(code -> {
                    switch (code) {
                        // Code 403 reloads the data; codes 406 and 408 close the screen, and any
                        // other code is ignored.
                        case 403:
                            Logger.d("重新走了initData()---");

                            initData();
                            break;
                        case 406:
                            finishWithAnimation();
                            break;
                        case 408:
                            finishWithAnimation();
                            break;
                    }

                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 407 reloads whatever the result code is, so a cancelled edit also refreshes the
        // list.
        switch (requestCode) {
            case 407:
                initData();
                break;
        }
    }

    /**
     * Nothing is released here, as the RxBus subscription was handed to addSubscription.
     */
    @Override
    protected void releaseResources() {

    }
}
