/*
 * Loads the payable violations for the plate passed in the intent and shows them in a list. As the
 * adapter reports each checkbox change through onCountChanged, the screen keeps running totals of
 * fines and service fees plus a count of checked items. On submit it joins the checked record ids
 * with commas, asks for confirmation, then hands the plate, totals, ids and loaded entity to
 * CheZhuXinXiActivity. Pull-to-refresh and bus code 403 zero the totals and reload, and code 406
 * closes the screen. initData reads the userId and carNumber that initViews sets.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.car.WeiZhangDaiJiaoItemAdapter;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityWeiZhangJiaoFeiBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.CheWeiZhangItemEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class WeiZhangJiaoFeiActivity extends BaseBindingActivity<ActivityWeiZhangJiaoFeiBinding>
        implements WeiZhangDaiJiaoItemAdapter.ModifyCountInterface {
    private UserInfoViewModel userInfoViewModel;
    private boolean enabled;
    private String carNumber, ownerName, ownerMobile;
    private String dirFileNo, dirNo, violationTime;

    /**
     * The list from the last load, shared with the adapter; the submit handler reads each bean's
     * isChecked from it, and onCountChanged indexes it by position.
     */
    private List<CheWeiZhangItemEntity.ListBean> items;
    private WeiZhangDaiJiaoItemAdapter adapter;
    private CheWeiZhangItemEntity entity;
    private int itemCount;
    /**
     * Running sums of the checked items' fines and service fees; they are reset to zero before
     * each reload, by pull-to-refresh or through the bus event.
     */
    private double totalPrice = 0.00;
    private double serviceFee = 0.00;

    /**
     * Both are cleared and rebuilt on every submit click, so ids from an earlier attempt are never
     * carried over.
     */
    private ArrayList<String> recordIds = new ArrayList<>();
    private StringBuilder recordIdBuilder = new StringBuilder();

    private String userId;
    private AlertDialog confirmDialog;
    /**
     * Set to "1" when any checked item has score type 1, otherwise left as ""; it is passed on as
     * "1" or "0".
     */
    private String scoreType = "";
    /**
     * Number of checked items; submit does nothing but show a tip while it is 0.
     */
    private int checkedCount;


    private WeiZhangViewModel weiZhangViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wei_zhang_jiao_fei;
    }

    @Override
    protected void initViews() {
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        binding.titlebarBack.tvTitlebarTitle.setText("违章缴费");

        Intent intent = getIntent();
        carNumber = intent.getStringExtra("car.che_pai");
        // The token doubles as the user id passed to queryDaiJiao.
        userId = userInfoViewModel.getToken();
        violationTime = intent.getStringExtra("WEI_ZHANG_TIME");

        subscribeRxBus();
    }

    @Override
    protected void initData() {
        weiZhangViewModel.queryDaiJiao(userId, carNumber).subscribe(new Subscriber<CheWeiZhangItemEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                // A pull-to-refresh already shows its own indicator, so the loading dialog only
                // appears on other loads.
                if (!binding.refreshLayout.isRefreshing()) {
                    showMessageDialog("加载中");
                }
            }

            @Override
            public void onCompleted() {
                dismissLoadingDialog();
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                ToastUtils.showBottomToast("查询失败" );
                if (binding.refreshLayout.isRefreshing()) {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onNext(CheWeiZhangItemEntity entity) {
                bindEntity(entity);
            }

            public void bindEntity(CheWeiZhangItemEntity entity) {
                WeiZhangJiaoFeiActivity.this.entity = entity;
                ownerName = entity.getOwnername();
                ownerMobile =entity.getOwnermobile();
                dirFileNo = entity.getDirFileNo();
                dirNo = entity.getDirNo();
                items = entity.getList();
                itemCount = items.size();
                if (itemCount > 0) {
                    binding.contentContainer.setVisibility(View.VISIBLE);
                    binding.payableItemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // A new adapter is built on every load, so the rows and their check state come
                    // only from the freshly loaded beans.
                    adapter = new WeiZhangDaiJiaoItemAdapter(context, R.layout.item_wei_zhang_dai_jiao, items, itemCount, violationTime);
                    binding.payableItemList.setAdapter(adapter);
                    adapter.setModifyCountListener(WeiZhangJiaoFeiActivity.this);
                    binding.selectedItemText.setText("0");
                    // Shows the current totals, which are zero after a pull-to-refresh or a
                    // reload triggered by code 403.
                    binding.totalPriceText.setText("￥" + totalPrice);
                    binding.serviceFeeText.setText("￥" + serviceFee);
                    binding.sumText.setText(itemCount + "");
                } else {
                    // With no items the content area is hidden and the empty view is shown
                    // instead.
                    binding.contentContainer.setVisibility(View.GONE);
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @Override
    protected void initListeners() {

        /*下拉刷新*/
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
          // The sums are zeroed before reloading so that amounts from the old list are not added
          // to the new one.
          totalPrice = 0.00;
        serviceFee = 0.00;
        itemCount = 0;
        checkedCount = 0;
        initData();
        });

        RxViewUtils.clickWithNetworkCheck(binding.titlebarBack.ivBack, () -> {
            finishWithAnimation();
        });

        RxViewUtils.clickWithNetworkCheck(binding.submitOrderLayout, () -> {
            if (checkedCount > 0) {
                recordIds.clear();
                scoreType = "";
                recordIdBuilder.delete(0, recordIdBuilder.length());
                for (int i = 0; i < items.size(); i++) {
                    CheWeiZhangItemEntity.ListBean bean = items.get(i);
                    if (bean.isChecked()) {
                        recordIds.add(bean.getRecordId());
                        int scoreTypeInt = bean.getScoreType();
                        // scoreType is only ever set to "1" here; if no checked item has type 1 it
                        // stays "".
                        if (scoreTypeInt == 1) {
                            scoreType = scoreTypeInt  + "";
                        }
                    }
                }

                // Joins with commas and no trailing comma: ids a, b, c give "a,b,c", and a single
                // id gives just "a".
                for (int i = 0; i < recordIds.size(); i++) {
                    String id = recordIds.get(i);
                    if (i != recordIds.size() - 1) {
                        recordIdBuilder.append(id).append(",");
                    } else {
                        recordIdBuilder.append(id);
                    }
                }

                Logger.d("recordIdStringBuilder--->" + recordIdBuilder);

                View view = getLayoutInflater().inflate(R.layout.dialog_wei_zhang_jiao_fei_ti_shi, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(view);
                confirmDialog = builder.create();
                // A touch outside does not close the dialog.
                confirmDialog.setCanceledOnTouchOutside(false);
                AppCompatButton btn = (AppCompatButton) view.findViewById(R.id.btn_ji_xu_ti_jiao);
                confirmDialog.show();

                // The extras are read when the button is clicked, so they carry the totals and ids
                // built on this submit.
                RxViewUtils.clickWithNetworkCheck(btn, () -> {
                    new IntentUtils.Builder(context)
                            .putExtra("car.che_pai",carNumber)
                            .putExtra("score_Type", scoreType.equals("1") ? "1" :"0")
                            .putExtra("service_fee", serviceFee)
                            .putExtra("total_price", totalPrice)
                            .putExtra("record_id_string_builder", recordIdBuilder.toString())
                            .putExtra("car_wei_zhang_dai_jiao_entity", entity)
                            .setClass(CheZhuXinXiActivity.class)
                            .build()
                            .startActivity(true);
                    confirmDialog.dismiss();
                });

            } else {
                MdDialogUtils.showTipDialog(context, "请先选择需要处理的违章");
            }
        });
    }

    /**
     * 统计缴费金额，总额度
     */
    @Override
    public void onCountChanged(int position, boolean isChecked) {
        // Subtracting on uncheck undoes the earlier addition, so the sums stay equal to the
        // currently checked items as long as each change is reported once.
        CheWeiZhangItemEntity.ListBean item = items.get(position);
        String scoreType = item.getMoney();
        String serviceFeeStr = item.getServiceFee();
        String recordIdStr = item.getRecordId();
        // The service fee is parsed with Double.valueOf; text that is not a number throws
        // NumberFormatException.
        Double serviceFeeNM = Double.valueOf(serviceFeeStr);
        // A fine containing "未知" cannot be summed, so only the service fee and count change, and
        // the raw text is shown in place of the total.
        if (scoreType.contains("未知")) {
            if (!isChecked) {
                serviceFee -= serviceFeeNM;
                checkedCount--;
            } else {
                serviceFee += serviceFeeNM;
                checkedCount++;
            }
            binding.totalPriceText.setText(scoreType);
            binding.serviceFeeText.setText("￥" + serviceFee);
            binding.selectedItemText.setText(checkedCount + "");
        } else {
            if (scoreType == null || scoreType.equals("")) {
                scoreType = "0";
            }
            // Example: fine "200" and fee "30", checked from zero, give totalPrice 200.0 and
            // serviceFee 30.0, and the total label shows 230.0; unchecking it returns both to 0.0.
            Double totalPriceNM = Double.valueOf(scoreType);
            if (isChecked) {
                WeiZhangJiaoFeiActivity.this.totalPrice += totalPriceNM;
                serviceFee += serviceFeeNM;
                checkedCount++;
            } else {
                WeiZhangJiaoFeiActivity.this.totalPrice -= totalPriceNM;
                serviceFee -= serviceFeeNM;
                checkedCount--;
            }
            // The total label shows fines plus fees, while the service fee label shows the fee
            // alone.
            double sumMoney = WeiZhangJiaoFeiActivity.this.totalPrice + serviceFee;
            binding.totalPriceText.setText(sumMoney + "");
            binding.serviceFeeText.setText("￥" + serviceFee);
                binding.selectedItemText.setText(checkedCount + "");
        }
    }

    private void subscribeRxBus() {
        addSubscription(RxBus.getInstance()
                .toObservableWithCode(0, Integer.class).subscribe(integer -> {
                    switch (integer) {
                        case 406:
                            finishWithAnimation();
                            break;
                        case 403:
                            Logger.d("重新走了initData()---");
                            // itemCount is not reset here; it is overwritten when the reload's
                            // bindEntity runs.
                            totalPrice = 0.00;
                            serviceFee = 0.00;
                            checkedCount = 0;
                            initData();
                            break;
                    }
                })
        );
    }

    @Override
    protected void releaseResources() {

    }
}
