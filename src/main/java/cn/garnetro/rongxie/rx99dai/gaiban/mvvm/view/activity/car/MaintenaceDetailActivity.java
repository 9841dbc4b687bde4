/*
 * Shows the upcoming maintenance plan for the car with plate number cpNum, loaded through an Rx
 * subscription behind a loading dialog. initViews sets up a plain adapter over records, loads the
 * plan, and registers a bus listener. That listener reloads on 416 and closes the screen on 417,
 * so a deletion in HistoryRecordsActivity refreshes this list. The first loaded record supplies
 * the title and the car extras sent to MaintenanceRecordsActivity. A "suc" reply with no rows
 * closes the screen.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.CommonAdapter;
import cn.garnetro.rongxie.rx99dai.adapter.absrecyclerview.base.ViewHolder;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMaintenaceDetailBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.BaseCar;
import cn.garnetro.rongxie.rx99dai.entity.car.PreMaintenaceEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class MaintenaceDetailActivity extends BaseBindingActivity<ActivityMaintenaceDetailBinding> {
    private ArrayList<PreMaintenaceEntity> records = new ArrayList<>();
    private CommonAdapter<PreMaintenaceEntity> adapter;
    private CarViewModel carViewModel;
    private UserInfoViewModel userInfoViewModel;
    private String cpNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenace_detail;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this,resources.getColor(R.color.color0072ff),0);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this,resources.getColor(R.color.colorWhite),0);
            StatusBarUtils.setLightStatusBar(this);
        }else{
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    protected void initViews() {
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        cpNum = (String) getIntent().getStringExtra("cpNum");

        // This title is only temporary. A successful non-empty load replaces it with the car name
        // and plate.
        binding.titlebarBack.tvTitlebarTitle.setText(getIntent().getStringExtra("series_name"));

        // setPaintFlags replaces the whole flag set, so any underline or strike-through flag from
        // the layout is cleared and only anti-aliasing remains.
        binding.programText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.titleText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);
        binding.nextText.setPaintFlags(Paint.ANTI_ALIAS_FLAG);

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonAdapter<PreMaintenaceEntity>(context, R.layout.layout_item_program_detial, records) {
            @Override
            protected void convert(ViewHolder holder, PreMaintenaceEntity record, int position) {
                holder.setText(R.id.by_name,record.getBy_name());
                holder.setText(R.id.by_time,record.getBy_time());
                // Only a non-null, non-empty licheng is written, with "公里" added after it.
                if (record.getLicheng()!=null && !record.getLicheng().isEmpty() ) {
                    holder.setText(R.id.licheng,record.getLicheng()+"公里");
                }
                holder.setText(R.id.xiaci_licheng,record.getXiaci_licheng());
                holder.setText(R.id.xiaci_yue,record.getXiaci_yue());
            }
        };
        binding.recycler.setAdapter(adapter);
        loadCarDetail();
        registerRxBus();
    }

    /**
     * Each call starts a new subscription. Reloads from the bus go through here again and show the
     * dialog again.
     */
    private void loadCarDetail() {
        carViewModel.getPreMaintenance(userInfoViewModel.getUserId(),cpNum)
            .subscribe(new Subscriber() {
                @Override
                public void onStart() {
                    showLoadingDialog();
                    super.onStart();
                }

                @Override
                public void onCompleted() {
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    ToastUtils.showBottomToast("网络未连接,请检查网络!");
                }

                @Override
                public void onNext(Object o) {
                    handleCarResponse((BaseCar<PreMaintenaceEntity>) o);
                }

                public void handleCarResponse(BaseCar<PreMaintenaceEntity> carMsg){
                    // The dialog is also dismissed in onCompleted. Dismissing here closes it as
                    // soon as the data arrives.
                    dismissLoadingDialog();
                    if (carMsg.getResult().equals("suc") ){
                        // Clearing first makes a bus-driven reload replace the list instead of
                        // adding the same rows again.
                        records.clear();
                        if (carMsg.getRows()!=null){
                            records.addAll(carMsg.getRows());
                        }
                        // An empty plan closes the screen; the add-record button below still
                        // checks for a loaded record, since loading may not have succeeded yet.
                        if (records.size()<=0){
                            finishWithAnimation();
                        }else {
                            // The title keeps the first two space-separated words of the car name.
                            // "A B C" with plate X gives "A B(X)". A one-word name "A" makes
                            // split[1] throw, and the catch falls back to "A(X)".
                            String[] split = records.get(0).getCar_name().split(" ");
                            try {
                                binding.titlebarBack.tvTitlebarTitle.setText(split[0]+" "+split[1]+"("+ cpNum+")");
                            }catch (Exception e){
                                binding.titlebarBack.tvTitlebarTitle.setText(records.get(0).getCar_name()+"("+ cpNum+")");
                            }
                            // The refresh is needed only in this branch, because an empty result
                            // finishes the activity.
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // A reply other than "suc" shows the server's message and leaves the
                        // current list as it is.
                        ToastUtils.showBottomToast(carMsg.getMsg());
                    }
                }
            });

    }


    @Override
    protected void initData() {

    }

    private void registerRxBus(){
        // The subscription is handed to addSubscription. Values 416 and 417 are the only ones
        // acted on.
        addSubscription(
                RxBus.getInstance()
                        .toObservableWithCode(0, Integer.class)
                        .subscribe(code -> {
                            switch (code){
                                case 416:
                                    loadCarDetail();
                                    break;
                                case 417:
                                    finishWithAnimation();
                                    break;
                                default:
                                    break;
                            }
                        })
        );
    }



    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack,view -> {
            finishWithAnimation();
        });
        RxViewUtils.clickWithNetworkCheck(binding.addText,()->{
            // Passes the first record's car ids and name to MaintenanceRecordsActivity; nothing
            // happens until at least one record is loaded.
            if (!records.isEmpty())
            new IntentUtils.Builder(context)
                    .setClass(MaintenanceRecordsActivity.class)
                    .putExtra("cid",records.get(0).getCid())
                    .putExtra("sid",records.get(0).getSpecid())
                    .putExtra("bid",records.get(0).getBid())
                    .putExtra("car_name",records.get(0).getCar_name())
                    .putExtra("cpNum",cpNum)
                    .build().startActivity(true);
        });
        RxViewUtils.clickWithNetworkCheck(binding.historyText,()->{
            // The history screen receives the same plate number, and its deletions reach back here
            // through code 416.
            new IntentUtils.Builder(context)
                    .setClass(HistoryRecordsActivity.class)
                    .putExtra("cpNum",cpNum)
                    .build().startActivity(true);
        });
    }

    @Override
    protected void releaseResources() {

    }
}
