/*
 * Collects supplementary vehicle details through pickers and a model-choice screen: registration
 * date, insurance expiry, accident history, vehicle category, insurer, car model and mileage. The
 * next button starts two jobs at once. One submits the details through WeiZhangViewModel and loads
 * the returned page in a web view; the other loads a valuation page in a hidden BridgeWebView
 * whose JS interface reports back. Each job sets its own finished flag and passes a what=1 message
 * to NotifyHandler, which closes the screen only after both flags are true. Picker results arrive
 * through DateViewModel LiveData observed in onResume, and pickerType or pickerMode decides which
 * field a result fills.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityCarSuppleInfoBinding;
import cn.garnetro.rongxie.rx99dai.entity.BaoXianEntry;
import cn.garnetro.rongxie.rx99dai.entity.WeiChangeEntuty;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.jsmapping.CarValuationJsInterface;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.CustomViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.UserInfoViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.WeiZhangViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;
import cn.garnetro.rongxie.rx99dai.widget.webview.X5CoreWebView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 车辆补充信息
 */
public class CarSuppleInforActivity extends BaseBindingActivity<ActivityCarSuppleInfoBinding> {
    private static final int REQUEST_CODE = 102;
    /**
     * Built on the first help-image request and reused afterwards; mImageView is its only content,
     * and later calls just swap that view's image.
     */
    private AlertDialog mImageDialog;
    private AppCompatImageView mImageView;
    private UserInfoViewModel userInfoViewModel;
    private CustomViewModel customViewModel;
    private DateViewModel dateViewModel;
    /**
     * 时间选择器的Builder
     */
    private TimePickerView.Builder timePickerBuilder;
    /**
     * 选择的是上牌日期还是保险到期时间,1代表保险到期时间 2代表上牌日期
     */
    private int pickerType;
    /**
     * 选项选择器的Builder
     */
    private OptionsPickerView.Builder optionsPickerBuilder;

    /**
     * 弹出选择器的所有值
     */
    private ArrayList<String> pickerItems = new ArrayList<>();

    /**
     * 记录选择器的弹出的值的类型:
     * 0(缺省值) : 默认
     * 1(选项是车型选项)：车型
     * 2(选项是事故情况选项)：事故情况
     * 3(选项是保险公司选项)：保险公司
     */
    private int pickerMode = 0;
    /**
     * 车辆信息的车款id
     */
    private int specId;
    /**
     * 车辆信息的车系id
     */
    private int seriesId;
    /**
     * Brand id of the model chosen through the RxBus code-26 message. It stays 0 until a model is
     * chosen and is sent as a string in both the submit request and the valuation URL.
     */
    private int brandId;
    /**
     * Series name of the chosen model, used as the first part of the text shown in tvBrand.
     */
    private String seriesName;
    private WeiZhangViewModel weiZhangViewModel;
    /**
     * 保险公司列表
     */
    private ArrayList<BaoXianEntry> insuranceList = new ArrayList<>();
    /**
     * Hidden web view for the valuation page, built on the first next click and reused later. Its
     * JS interface therefore keeps the brand, date, mileage and id values read at that first
     * click.
     */
    private BridgeWebView bridgeWebView;
    /**
     * Plate number read from the launching Intent's "cpNum" extra in initViews. getStringExtra
     * returns null when the extra is absent, which replaces the "" default.
     */
    private String cpNum = "";
    /**
     * Id of the chosen insurer, set when a mode-3 picker result arrives. It stays "" when no
     * insurer was picked and is submitted that way.
     */
    private String insuranceId = "";
    /**
     * True while an insurer-list request started by a tap on tvBxgs waits for its result. That
     * observer clears the flag, so only its first delivery opens the picker and later deliveries
     * just refresh insuranceList.
     */
    private boolean insurancePickerPending;
    //标记网络请求是否全部完成
    private boolean webViewFinished;
    /**
     * Set by the valuation callback and read by NotifyHandler together with webViewFinished. Both
     * flags are reset to false on every next click.
     */
    private boolean valuationFinished;
    /**
     * Both jobs call this handler's handleMessage directly instead of sending a message, so the
     * check runs immediately on the calling thread rather than through the message queue.
     */
    private NotifyHandler notifyHandler = new NotifyHandler(this);

    /**
     * Holds the activity only through a WeakReference, so the handler does not keep a finished
     * activity alive. It acts only on what == 1 with both completion flags set, so whichever job
     * finishes second is the one that closes the screen.
     */
    private static class NotifyHandler extends Handler {
        private WeakReference<CarSuppleInforActivity> activityRef;

        public NotifyHandler(CarSuppleInforActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: if the submit page finishes first, webViewFinished is true but
            // valuationFinished is false, so nothing happens. The valuation callback then sets its
            // flag and calls again, and this branch runs.
            if (msg.what == 1 && activityRef.get().valuationFinished && activityRef.get().webViewFinished) {
                activityRef.get().dismissLoadingDialog();
                activityRef.get().finishWithAnimation();
                ToastUtils.showBottomToast("添加成功");
                // Posts 0 under codes 33 and 419 so other RxBus subscribers learn that a vehicle
                // was added; the back and skip buttons do not post these.
                RxBus.getInstance().postWithCode(0, 33);
                RxBus.getInstance().postWithCode(0, 419);
            }
        }
    }

    /**
     * Shows a drawable in a dialog sized to 80% of the display width and 40% of its height. The
     * first call builds, shows and sizes the dialog; later calls reuse it with the new image.
     */
    private void showImageDialog(@DrawableRes int drawableId) {
        if (mImageDialog == null) {
            mImageView = new AppCompatImageView(context);
            mImageView.setImageResource(drawableId);
            mImageDialog = new AlertDialog.Builder(context).setView(mImageView).create();
            mImageDialog.setCanceledOnTouchOutside(true);
            // The dialog is shown before its window attributes are changed. Tapping outside it or
            // on the image dismisses it.
            mImageDialog.show();
            mImageView.setOnClickListener(view -> {
                if (mImageDialog != null) {
                    mImageDialog.dismiss();
                }
            });

            // getWindow() may return null here. Any failure is only logged, and the dialog keeps
            // its default background and size.
            try {
                mImageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = mImageDialog.getWindow().getAttributes();
                // Example: on a display 1920 px tall and 1080 px wide, the height becomes
                // (int)(1920 × 0.4) = 768 and the width (int)(1080 × 0.8) = 864.
                layoutParams.height = (int) ((double) display.getHeight() * 0.4);
                layoutParams.width = (int) (display.getWidth() * 0.8);
                mImageDialog.getWindow().setAttributes(layoutParams);
            } catch (Exception e) {
                LogUtils.log("mImageDialog.getWindow() is null");
            }
        } else {
            // The reuse path does not resize the dialog, so the size set on the first call stays.
            mImageView.setImageResource(drawableId);
            mImageDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_supple_info;
    }

    /**
     * Registers the picker-result observers lazily, once per set of builders. releaseResources
     * sets the builders to null, so the next onResume after that registers the observers again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (timePickerBuilder == null) {
            // The date text is split on '-' and indexes 0 to 2 are read, so a text with fewer than
            // three parts would throw.
            dateViewModel.getDateText(2)
                    .observe(this, datePickerData -> {
                                assert datePickerData != null;
                                String[] split = datePickerData.split("-");
                                String year = split[0];
                                String month = split[1];
                                String day = split[2];
                                Calendar calendar = Calendar.getInstance();
                                // The same date result is routed by pickerType, set by the tapped
                                // row: 1 fills insurance expiry, 2 fills registration date, and
                                // any other value drops it.
                                switch (pickerType) {
                                    // Expiry must be strictly after today. The code compares year,
                                    // then month, then day; Calendar.MONTH is zero-based, hence
                                    // the +1. Example: with the same year and month as today and a
                                    // day equal to today's day, the check day > today fails, a
                                    // toast is shown and tvBxdq is left unchanged.
                                    case 1:
                                        //车辆保险到期时间
                                        if (Integer.valueOf(year) > calendar.get(Calendar.YEAR)) {//年大于当期年
                                            binding.tvBxdq.setText(datePickerData);
                                        } else if (Integer.valueOf(year).equals(calendar.get(Calendar.YEAR))) {//如果年相等 判断月份
                                            if (Integer.valueOf(month) > calendar.get(Calendar.MONTH) + 1) { //月大于当前月
                                                binding.tvBxdq.setText(datePickerData);
                                            } else if (Integer.valueOf(month).equals(calendar.get(Calendar.MONTH) + 1)) {//月份相等判断天
                                                if (Integer.valueOf(day) > calendar.get(Calendar.DAY_OF_MONTH)) {
                                                    binding.tvBxdq.setText(datePickerData);
                                                } else {
                                                    ToastUtils.showBottomToast("保险到期时间不能小于当前时间");
                                                }

                                            } else {
                                                ToastUtils.showBottomToast("保险到期时间不能小于当前时间");
                                            }
                                        } else {
                                            ToastUtils.showBottomToast("保险到期时间不能小于当前时间");
                                        }

                                        break;
                                    // Registration date must be strictly before today, mirroring
                                    // case 1, so picking today's own date is rejected with a
                                    // toast.
                                    case 2:
                                        //上牌日期
                                        if (Integer.valueOf(year) < calendar.get(Calendar.YEAR)) {//年小于当前年
                                            binding.tvSprq.setText(datePickerData);
                                        } else if (Integer.valueOf(year).equals(calendar.get(Calendar.YEAR))) {//如果年相等 判断月份
                                            if (Integer.valueOf(month) < calendar.get(Calendar.MONTH) + 1) { //月小于当前月
                                                binding.tvSprq.setText(datePickerData);
                                            } else if (Integer.valueOf(month).equals(calendar.get(Calendar.MONTH) + 1)) {//月份相等判断天
                                                if (Integer.valueOf(day) < calendar.get(Calendar.DAY_OF_MONTH)) {
                                                    binding.tvSprq.setText(datePickerData);
                                                } else {
                                                    ToastUtils.showBottomToast("上牌时间不能大于当前时间");
                                                }

                                            } else {
                                                ToastUtils.showBottomToast("上牌时间不能大于当前时间");
                                            }
                                        } else {
                                            ToastUtils.showBottomToast("上牌时间不能大于当前时间");
                                        }
                                        break;
                                }
                            }
                    );
            timePickerBuilder = dateViewModel.getTimePickerBuilder();
        }

        // Registered once like the date observer. The result's first '-'-separated part is parsed
        // as an index into pickerItems.
        if (optionsPickerBuilder == null) {
            //拆分选中项字符串,第一段为选中的序号
            dateViewModel.getSelectedDate()
                    .observe(this, selectedDateData -> {
                        assert selectedDateData != null;
                        String[] split = selectedDateData.split("-");
                        int selectedNum = Integer.parseInt(split[0]);
                        // pickerMode records which list pickerItems currently holds, so the index
                        // is read against the list that was shown.
                        switch (pickerMode) {
                            //选项是车型选项，设置车型Text
                            case 1:
                                binding.tvCarType.setText(pickerItems.get(selectedNum));
                                break;
                            //选项是事故情况选项，设置事故情况Text
                            case 2:
                                binding.tvSgqk.setText(pickerItems.get(selectedNum));
                                break;
                            //选项是保险公司选项，设置保险公司Text
                            case 3:
                                binding.tvBxgs.setText(pickerItems.get(selectedNum));
                                // In mode 3, pickerItems was filled from insuranceList in the same
                                // order, so the same index gives the matching insurer's id.
                                insuranceId = insuranceList.get(selectedNum).getBXId();
                                break;
                            default:
                                break;
                        }
                    });
            optionsPickerBuilder = dateViewModel.getOptionsPickerBuilder();
        }
    }

    /**
     * Gets the four view models scoped to this activity, subscribes to RxBus, sets the title,
     * shows the "跳过" action and reads cpNum from the Intent.
     */
    @Override
    protected void initViews() {
        weiZhangViewModel = ViewModelProviders.of(this).get(WeiZhangViewModel.class);
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
        customViewModel = ViewModelProviders.of(this).get(CustomViewModel.class);
        // Subscribing here, before any click, lets a model chosen in CarChoiceActivity reach this
        // screen once it is picked.
        registerRxBus();
        //设置标题栏文字
        binding.includeTitle.tvTitlebarTitle.setText("填写车辆补充信息");
        binding.includeTitle.tvAddMore.setText("跳过");
        binding.includeTitle.tvAddMore.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        cpNum = intent.getStringExtra("cpNum");

    }

    /**
     * Each delivery of the insurer list replaces the insuranceList field's contents rather than
     * appending to them. The lambda parameter shadows the field, hence the qualified this.
     */
    @Override
    protected void initData() {
        //获取保险公司信息
        weiZhangViewModel.getInsuranceList()
                .observe(this, insuranceList -> {
                    assert insuranceList != null;
                    CarSuppleInforActivity.this.insuranceList.clear();
                    CarSuppleInforActivity.this.insuranceList.addAll(insuranceList);
                });
    }

    @SuppressWarnings("unchecked")
    private void registerRxBus() {
        // Code-26 messages must carry a CarSeriesModelEntity.DataBean, since the cast fails for
        // any other payload. The ids feed the submit request and the valuation URL, and tvBrand
        // shows series, year and model name joined by spaces.
        addSubscription(RxBus.getInstance().toObservableWithCode(26, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    //获取实体,强转成相应的类型
                    CarSeriesModelEntity.DataBean carMessageEntity = (CarSeriesModelEntity.DataBean) rxBusBaseMessage.getObject();
                    specId = carMessageEntity.getSpecid();
                    seriesId = carMessageEntity.getSid();
                    brandId = carMessageEntity.getBid();
                    seriesName = carMessageEntity.getSeries_name();
                    String carYear = carMessageEntity.getCarYear();
                    String carModelName = carMessageEntity.getCarModelName();
                    binding.tvBrand.setText(seriesName + " " + carYear + " " + carModelName);
                }));
    }

    @Override
    protected void initListeners() {

        // Back and skip both close the screen with the same success toast without submitting
        // anything.
        RxViewUtils.clickWithNetworkCheck(binding.includeTitle.ivBack, () -> {
            finishWithAnimation();
            ToastUtils.showBottomToast("添加成功");
        });
        RxViewUtils.clickWithNetworkCheck(binding.includeTitle.tvAddMore, () -> {
            finishWithAnimation();
            ToastUtils.showBottomToast("添加成功");
        });
        // The help icon next to the registration date shows a sample image in the reusable image
        // dialog.
        RxViewUtils.clickWithNetworkCheck(binding.ivZcTimeQuestion, () ->
                showImageDialog(R.drawable.zhuceriqi3x)
        );
        // Registration-date picker covering 2000 through 20 years after the current year, with
        // only year, month and day columns. The choice returns through the getDateText observer
        // with pickerType 2.
        RxViewUtils.clickWithNetworkCheck(binding.llSprq, () -> {
                    pickerType = 2;
                    //年范围设置从2000开始到今后20年
                    timePickerBuilder
                            .setRange(2000, Calendar.getInstance().get(Calendar.YEAR) + 20)
                            .setType(new boolean[]{true, true, true, false, false, false}).build()
                            .show();
                }
        );

        // Insurance-expiry picker with a fixed year range of 2017 to 2047; the choice returns with
        // pickerType 1.
        RxViewUtils.clickWithNetworkCheck(binding.llBxdq, () -> {
                    pickerType = 1;
                    //年范围设置为2017到2047
                    timePickerBuilder
                            .setRange(2017, 2047)
                            .setType(new boolean[]{true, true, true, false, false, false}).build()
                            .show();
                }
        );

        // The two accident options are refilled only when switching from another mode. Reopening
        // in mode 2 reuses the list, and any earlier mode's items are discarded.
        RxViewUtils.clickWithNetworkCheck(binding.llSgqk, () -> {
                    if (pickerMode != 2) {
                        pickerItems.clear();
                        pickerItems.add("未发生过致人死亡事故");
                        pickerItems.add("发生过致人死亡事故");
                        pickerMode = 2;
                    }
                    OptionsPickerView build = optionsPickerBuilder.build();
                    build.setPicker(pickerItems, null, null);
                    build.show();
                }
        );

        RxViewUtils.clickWithNetworkCheck(binding.tvBxgs, () -> {
                        // With insurers loaded, the picker opens at once from their titles.
                        // Otherwise the list is requested again and the picker opens when it
                        // arrives. In mode 3 with an empty list, the tap does nothing.
                        if (pickerMode != 3 || insuranceList.size() > 0) {
                            if (insuranceList.size() > 0) {
                                pickerItems.clear();
                                for (BaoXianEntry baoXianEntry
                                        : insuranceList) {
                                    pickerItems.add(baoXianEntry.getBXTitle());
                                }
                                pickerMode = 3;
                                OptionsPickerView build = optionsPickerBuilder.build();
                                build.setPicker(pickerItems, null, null);
                                build.show();
                            } else {
                                // Set before observing so that the first delivery of this request
                                // opens the picker.
                                insurancePickerPending = true;
                                weiZhangViewModel.getInsuranceList()
                                        .observe(this, insuranceList -> {
                                            assert insuranceList != null;
                                            // The list is replaced, not appended to, so a result
                                            // that arrives more than once, or alongside the one
                                            // from initData, keeps a single copy of each entry.
                                            CarSuppleInforActivity.this.insuranceList.clear();
                                            CarSuppleInforActivity.this.insuranceList.addAll(insuranceList);
                                            // Later deliveries only refresh the stored list and do
                                            // not reopen the picker.
                                            if (!insurancePickerPending) {
                                                return;
                                            }
                                            insurancePickerPending = false;
                                            pickerItems.clear();
                                            for (BaoXianEntry baoXianEntry
                                                    : CarSuppleInforActivity.this.insuranceList) {
                                                pickerItems.add(baoXianEntry.getBXTitle());
                                            }
                                            pickerMode = 3;
                                            OptionsPickerView build = optionsPickerBuilder.build();
                                            build.setPicker(pickerItems, null, null);
                                            build.show();
                                        });
                            }
                        }
                    }
        );

        // The model row uses a throttled click rather than a network-checked one and opens the
        // model-choice screen.
        RxViewUtils.throttleClick(binding.tvBrand, 1, () -> {
            jumpToCarChoice();
        });
        // Six vehicle-category options, refilled only when switching from another mode; a result
        // in mode 1 sets tvCarType.
        RxViewUtils.clickWithNetworkCheck(binding.llCxxz, () -> {
                    if (pickerMode != 1) {
                        pickerItems.clear();
                        pickerItems.add("营运客车");
                        pickerItems.add("货车、大中型客车");
                        pickerItems.add("7座以下非营运小客车");
                        pickerItems.add("面包车和7座（含）以上非营运小客车");
                        pickerItems.add("摩托车");
                        pickerItems.add("其他机动车");
                        pickerMode = 1;
                    }
                    OptionsPickerView build = optionsPickerBuilder.build();
                    build.setPicker(pickerItems, null, null);
                    build.show();
                }
        );

        //点击下一步按钮, 提交车辆补充信息并进行车辆估值
        //若请求失败,提示错误信息
        RxViewUtils.clickWithNetworkCheck(binding.buttonLogin, () -> {
            //重置完成标记
            webViewFinished = false;
            // Resetting both flags makes NotifyHandler wait for both jobs started by this click.
            valuationFinished = false;
            //提交车辆补充信息
            weiZhangViewModel.requestPaymentUrl(userInfoViewModel.getToken(), cpNum, binding.tvSprq.getText().toString(), binding.tvBxdq.getText().toString(), insuranceId, binding.tvSgqk.getText().toString(), binding.tvCarType.getText().toString(), binding.tvBrand.getText().toString(), String.valueOf(seriesId), String.valueOf(brandId), String.valueOf(specId), binding.etMileage.getText().toString()
            ).subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    // Each emitted item is cast to LoadUrl before handling.
                    handleLoadUrl((WeiChangeEntuty.LoadUrl) o);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The loading dialog opens when the subscription starts. NotifyHandler
                    // dismisses it on success, onError on failure, and a JS alert from the submit
                    // page also dismisses it.
                    showLoadingDialog();
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // webViewFinished stays false after an error, so the screen is not closed even
                    // if the valuation completes.
                    dismissLoadingDialog();
                    ToastUtils.showBottomToast("网络未连接,请检查网络!");
                    //网络异常,提示错误信息
                }

                public void handleLoadUrl(WeiChangeEntuty.LoadUrl loadUrl) {
                    //加载返回的网页
                    if (loadUrl != null && loadUrl.getStatus().equals("suc")) {
                        X5CoreWebView webView = new X5CoreWebView(context);
                        webView.loadUrl(loadUrl.getUrl());
                        webView.setListener(CarSuppleInforActivity.this, new X5CoreWebView.Listener() {
                            @Override
                            public void onJsAlert(WebView view, String url, String message, JsResult result) {
                                dismissLoadingDialog();
                                // A JS alert from the submit page is shown as a dialog whose
                                // button does nothing further.
                                MdDialogUtils.showPositiveDialog(context, "提示", message, view1 -> {

                                });
                            }

                            @Override
                            public void onVisitedHistoryUpdated(WebView view, String url, boolean isReload) {
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                // Marks the submit job done and asks the handler to check whether
                                // the valuation has also finished.
                                webViewFinished = true;
                                Message message = Message.obtain();
                                message.what = 1;
                                notifyHandler.handleMessage(message);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap loadedIcon) {

                            }
                        });
                    } else {
                        webViewFinished = true;
                        Message message = Message.obtain();
                        message.what = 1;
                        notifyHandler.handleMessage(message);
                    }
                }
            });
            // The valuation web view and its JS interface are created only once; later clicks skip
            // this block and only reload the URL.
            if (bridgeWebView == null) {
                //请求二手车估值 : 初始化车辆信息
                bridgeWebView = new BridgeWebView(context);
                CarValuationJsInterface carValuationJsInterface = new CarValuationJsInterface(this,
                        binding.tvBrand.getText().toString(),
                        binding.tvSprq.getText().toString(),
                        binding.etMileage.getText().toString(),
                        String.valueOf(brandId), String.valueOf(seriesId), String.valueOf(specId), cpNum
                );
                //设置估值完成后的回调,通知页面销毁,弹出提示信息和更新页面车辆信息
                carValuationJsInterface.setCallback(observable -> observable
                        .compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                handleValuation((CarGuzhiEntity) o);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                MdDialogUtils.showPositiveDialog(context,
                                        "提示",
                                        "网络异常,请检查网络!\n",
                                        view -> {
                                        });
                                dismissLoadingDialog();
                            }

                            /**
                             * 处理车辆估值的返回, 标记估值完成
                             * @param carGuzhiEntity
                             */
                            public void handleValuation(CarGuzhiEntity carGuzhiEntity) {
                                //估值完成标记
                                valuationFinished = true;
                                // Any valuation result marks the job done, whatever its content,
                                // and triggers the completion check.
                                Message message = Message.obtain();
                                message.what = 1;
                                notifyHandler.handleMessage(message);
                            }
                        })
                );
                // "local_obj" is the name under which the injected scripts below call the
                // interface.
                bridgeWebView.addJavascriptInterface(carValuationJsInterface, "local_obj");
                //车辆评估的网页加载完成
                bridgeWebView.init(this, new BridgeWebView.Listener() {
                    @Override
                    public void onPageStarted(String url, Bitmap loadedIcon) {

                    }

                    @Override
                    public void onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {

                    }

                    @Override
                    public void onPageUpdate(android.webkit.WebView view, String url, boolean isReload) {

                    }

                    @Override
                    public void onPageFinished(android.webkit.WebView view, String url) {
                        //模拟页面加载完成后点击车款信息
                        view.loadUrl("javascript:$(\"#content\").find(\".item\").click();");
                        // bindToLifecycle drops the delayed read if the activity ends before the
                        // two seconds pass.
                        Observable.just(view)
                                .delay(2L, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindToLifecycle())
                                .subscribe(view1 -> {
                                    view1.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                                            "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                                });
                    }
                });
            }
            // Runs on every click, including the first one, after the web view has been set up.
            loadValuationUrl();
        });

    }

    /**
     * 设置加载二手车估值网页的链接
     */
    private void loadValuationUrl() {
        // Builds the valuation URL from the chosen ids, the year and month of tvSprq, and the
        // mileage. When the date text has fewer than two '-' parts, year and month stay empty.
        String year = "";
        String month = "";
        String[] split = binding.tvSprq.getText().toString().split("-");
        if (split != null && split.length >= 2) {
            year = split[0];
            month = split[1];
        }
        //里程以小数点开头或结尾时补0
        String mileage = binding.etMileage.getText().toString().trim();
        // Pads a leading or trailing dot with 0, checking the leading one first: ".5" becomes
        // "0.5", "12." becomes "12.0", and "." becomes "0.". Empty or dot-free mileage passes
        // through unchanged.
        if (mileage.contains(".")) {
            char[] chars = mileage.toCharArray();
            if (chars[0] == '.') {
                mileage = "0" + mileage;
            } else if (chars[chars.length - 1] == '.') {
                mileage = mileage + "0";
            }
        }
        //车辆估值的网页
        String url = "https://m.che168.com/pinggu/result.html?type=2&pid=" +
                brandId + "&cid=" + seriesId + "&specid=" + specId + "&year=" +
                year + "&month=" + month + "&mileage=" + mileage;
        LogUtils.log("url :" + url);
        // bridgeWebView is non-null here because the next click builds it before calling this
        // method.
        bridgeWebView.loadUrl(url);
    }

    /**
     * 跳转到车款选择界面
     */
    private void jumpToCarChoice() {
        // Opens CarChoiceActivity with a title extra. The chosen model comes back through the
        // RxBus code-26 subscription set up in registerRxBus.
        new IntentUtils.Builder(context)
                .setClass(CarChoiceActivity.class)
                .putExtra("view.Title", "选择品牌")
                .build()
                .startActivity(true);
    }

    /**
     * 释放资源
     */
    @Override
    protected void releaseResources() {
        // Dropping the picker builders makes the next onResume build new ones and register the
        // result observers again.
        if (this.timePickerBuilder != null) {
            this.timePickerBuilder = null;
        }
        if (this.optionsPickerBuilder != null) {
            this.optionsPickerBuilder = null;
        }
    }

}
