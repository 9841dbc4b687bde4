package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.app.DatePickerDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityMaintenanceRecordsBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.ProgramEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.utils.ui.StatusBarUtils;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.CarViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 添加保养记录 for one plate ("cpNum"). The car comes from the plan screen ("car_name", "bid",
 * "cid", "sid") or, when not passed, is picked with CarChoiceActivity (RxBus code 26); the items
 * come from MaintenanceProgramActivity (result code 222). Saving posts code 416 so the plan screen
 * reloads.
 */
public class MaintenanceRecordsActivity extends BaseBindingActivity<ActivityMaintenanceRecordsBinding> {

    private static final int REQUEST_PROGRAMS = 0x22;

    private CarViewModel carViewModel;
    private UserInfoViewModel userInfoViewModel;
    private String cpNum, carName, bid, cid, specId;
    private ArrayList<ProgramEntity> selectedPrograms = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_records;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.color0072ff), 0);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, resources.getColor(R.color.colorWhite), 0);
            StatusBarUtils.setLightStatusBar(this);
        } else {
            StatusBarUtil.setTranslucent(this, 68);
        }
    }

    @Override
    protected void initViews() {
        carViewModel = ViewModelProviders.of(this).get(CarViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);

        binding.titlebarBack.tvTitlebarTitle.setText("添加保养记录");

        Intent intent = getIntent();
        cpNum = intent.getStringExtra("cpNum");
        carName = intent.getStringExtra("car_name");
        bid = intent.getStringExtra("bid");
        cid = intent.getStringExtra("cid");
        specId = intent.getStringExtra("sid");

        binding.cpNumText.setText(cpNum);
        // The plate is given by the caller.
        binding.arrow1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(carName)) {
            // The plan screen passes its car, which is then fixed.
            binding.pinpaiText.setText(carName);
            binding.arrow2.setVisibility(View.GONE);
        } else {
            binding.pinpaiText.setText("请选择品牌车型");
            registerRxBus();
        }
    }

    private void registerRxBus() {
        // 26: a car model was picked in CarChoiceActivity/CarModelActivity
        addSubscription(RxBus.getInstance().toObservableWithCode(26, RxBusBaseMessage.class)
                .subscribe(message -> {
                    CarSeriesModelEntity.DataBean car = (CarSeriesModelEntity.DataBean) message.getObject();
                    bid = String.valueOf(car.getBid());
                    cid = String.valueOf(car.getSid());
                    specId = String.valueOf(car.getSpecid());
                    carName = car.getSeries_name() + " " + car.getCarYear() + " " + car.getCarModelName();
                    binding.pinpaiText.setText(carName);
                }));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        RxViewUtils.onViewClick(binding.titlebarBack.ivBack, view -> finishWithAnimation());

        RxViewUtils.onViewClick(binding.pinpaiText, view -> {
            if (binding.arrow2.getVisibility() == View.VISIBLE) {
                new IntentUtils.Builder(context)
                        .setClass(CarChoiceActivity.class)
                        .putExtra("view.Title", "选择品牌")
                        .build()
                        .startActivity(true);
            }
        });

        RxViewUtils.onViewClick(binding.baoyangTimeText, view -> {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) ->
                    binding.baoyangTimeText.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // A maintenance already done cannot lie in the future.
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dialog.show();
        });

        RxViewUtils.onViewClick(binding.xiangmuText, view -> new IntentUtils.Builder(context)
                .setClass(MaintenanceProgramActivity.class)
                .putParcelableArrayListExtra("selectPrograms", selectedPrograms)
                .build()
                .startActivityForResult(REQUEST_PROGRAMS));

        RxViewUtils.clickWithNetworkCheck(binding.saveButton, this::save);
    }

    private void save() {
        String time = binding.baoyangTimeText.getText().toString();
        String licheng = binding.gongliEdit.getText().toString().trim();
        String money = binding.moneyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(carName)) {
            ToastUtils.showBottomToast("请选择品牌车型");
            return;
        }
        if (!time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            ToastUtils.showBottomToast("请选择保养时间");
            return;
        }
        if (licheng.isEmpty()) {
            ToastUtils.showBottomToast("请输入行驶里程");
            return;
        }
        if (money.isEmpty()) {
            ToastUtils.showBottomToast("请输入保养费用");
            return;
        }
        if (selectedPrograms.isEmpty()) {
            ToastUtils.showBottomToast("请选择保养项目");
            return;
        }
        // 保养项目 id 列表 and 名称列表, comma separated
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (ProgramEntity program : selectedPrograms) {
            if (ids.length() > 0) {
                ids.append(',');
                names.append(',');
            }
            ids.append(program.getId());
            names.append(program.getBy_name());
        }
        carViewModel.submitMaintenance(cpNum, userInfoViewModel.getUserId(), carName, specId, time, licheng, money,
                ids, names, bid, cid).observe(this, result -> {
            ToastUtils.showBottomToast("添加成功");
            // 416: the plan screen reloads
            RxBus.getInstance().postWithCode(0, 416);
            finishWithAnimation();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROGRAMS && resultCode == 222 && data != null) {
            ArrayList<ProgramEntity> programs = data.getParcelableArrayListExtra("mProgramEntityList");
            selectedPrograms.clear();
            if (programs != null) {
                selectedPrograms.addAll(programs);
            }
            StringBuilder text = new StringBuilder();
            for (ProgramEntity program : selectedPrograms) {
                if (text.length() > 0) {
                    text.append('、');
                }
                text.append(program.getBy_name());
            }
            binding.xiangmuText.setText(text.length() > 0 ? text.toString() : "请选择保养项目");
        }
    }

    @Override
    protected void releaseResources() {

    }
}
