/*
 * Collects a ticket number, the penalized person's name and phone, the fine amount and a date, and
 * submits them as a scene order through WeiZhangViewModel when the pay button is tapped. initViews
 * obtains the three view models and the token used as userId. onResume creates the date picker
 * builder once and binds the DateViewModel's date text to the date field. The submission outcome
 * appears as a toast: the server's message on a response, or a generic retry message on error.
 */
package cn.garnetro.rongxie.rx99dai.activity.gongju.chaweizhang;

import android.arch.lifecycle.ViewModelProviders;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityFaDanDaiJiaoBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.SubmitOrderXianChangDanEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bigkoo.pickerview.TimePickerView;

import rx.Subscriber;

public class FaDanDaiJiaoActivity extends BaseBindingActivity<ActivityFaDanDaiJiaoBinding> {
    private WeiZhangViewModel weiZhangViewModel;
    private UserInfoViewModel userInfoViewModel;
    /**
     * Token from UserInfoViewModel, read once in initViews and sent as the user id of every
     * submission from this screen.
     */
    private String userId;
    /**
     * Builder supplied by DateViewModel; it stays null until the first onResume, and that null
     * state is what tells onResume to do its one-time setup.
     */
    private TimePickerView.Builder datePicker;
    private DateViewModel dateViewModel;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fa_dan_dai_jiao;
    }

    @Override
    protected void initViews() {
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
        userId = userInfoViewModel.getToken();
        binding.titlebarBack.tvTitlebarTitle.setText("违章代缴");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps the date observer and builder from being set up again on every
        // resume of the same screen.
        if (datePicker == null) {
            dateViewModel.getDateText(2)
                    .observe(this, dateText -> {
                        assert dateText != null;
                        binding.tvChuFaTime.setText(dateText);
                    });
            datePicker = dateViewModel.getTimePickerBuilder();
        }
    }

    @Override
    protected void initListeners() {
        // Each tap reads the fields' current text and starts a new submission; earlier submissions
        // are not cancelled or deduplicated.
        RxViewUtils.onViewClick(binding.tvQuJiaoFei, view -> {
            String faDanBianHao = binding.etFaDanBianHao.getText().toString().trim();
            String chuFaRenName = binding.etChuFaRenName.getText().toString().trim();
            String chuFaRenPhone = binding.etChuFaRenPhone.getText().toString().trim();
            String faDanMoney = binding.etFaDanMoney.getText().toString().trim();
            String chuFaTime = binding.tvChuFaTime.getText().toString().trim();
            // Every field is sent as typed after trimming; nothing here checks for empty values,
            // and userId is whatever UserInfoViewModel.getToken returned.
            weiZhangViewModel.submitSceneOrder(userId, faDanBianHao, chuFaRenName, chuFaRenPhone, faDanMoney, chuFaTime)
                    .subscribe(new Subscriber() {

                        @Override
                        public void onCompleted() {

                        }

                        // Any request failure ends here with a generic retry toast; the typed
                        // fields are left as they are, so the user can tap again.
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showBottomToast("提交失败，请重试");
                        }

                        @Override
                        public void onNext(Object o) {
                            // The raw item is cast, so the view model's observable must emit
                            // SubmitOrderXianChangDanEntity, or a ClassCastException is thrown
                            // here.
                            handleSubmitResult((SubmitOrderXianChangDanEntity) o);
                        }

                        public void handleSubmitResult(SubmitOrderXianChangDanEntity entity) {
                            // The server's message is shown either way (a submitted order is paid
                            // from the order list). A null status would throw in the string switch.
                            ToastUtils.showBottomToast(entity.getMsg());
                            switch (entity.getStatus()) {
                                case "suc":
                                    break;
                                case "file":
                                    break;
                            }
                        }
                    });

        });
        // Taps on the date field pass through RxViewUtils.throttleClick, with 1 as its interval
        // argument, before the picker opens.
        RxViewUtils.throttleClick(binding.tvChuFaTime, 1, () -> showDatePicker());
    }

    /**
     * 展示日期选择器
     */
    private void showDatePicker() {
        // Closes the soft keyboard, with the amount field as the target view, so it does not cover
        // the picker.
        CustomUtils.hideSoftInput(binding.etFaDanMoney);
        // Relies on onResume having created datePicker. Years run from 2000 through 2025, and the
        // six flags follow the picker's year, month, day, hour, minute, second order, so only the
        // date is chosen. Each call builds and shows a new picker from the shared builder.
        datePicker.setRange(2000, 2025)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    @Override
    protected void releaseResources() {
        // Dropping the builder reference is the only cleanup here; the LiveData observer is
        // removed by its lifecycle owner.
        if (null != datePicker) {
            datePicker = null;
        }
    }
}
