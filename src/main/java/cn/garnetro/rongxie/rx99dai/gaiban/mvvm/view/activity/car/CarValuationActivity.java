/*
 * Collects a car model, a first-registration year and month, and a mileage, then values the car by
 * loading a result web page into a BridgeWebView and reading that page back through
 * CarValuationJsInterface. The model and its three ids come from the launching intent or from an
 * RxBus event with code 26, which is posted after the choice screen opened by the brand label. The
 * date comes from the intent or from the picker, whose text is observed in onResume. When a page
 * finishes loading, injected script clicks the result item and two seconds later sends the page's
 * HTML to the interface's showSource. The interface's callback yields CarGuzhiEntity items:
 * success opens a details screen chosen by valuationType, and failure reloads the page once before
 * a dialog is shown. A history list is also fetched at start and shown only when the service
 * reports success with data.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.car;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActQicheGuzhiBinding;
import cn.garnetro.rongxie.rx99dai.entity.car.CarGuzhiEntity;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.CarSeriesModelEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.jsmapping.CarValuationJsInterface;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.adapter.car.CarHistroyAdapter;
import cn.garnetro.rongxie.rx99dai.mvvm.view.act.CarDiyaDetailsActivity;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.LoanUtilsViewModel;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBus;
import cn.garnetro.rongxie.rx99dai.net.rxevent.RxBusBaseMessage;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.CustomUtils;
import cn.garnetro.rongxie.rx99dai.utils.sysrelated.IntentUtils;
import cn.garnetro.rongxie.rx99dai.utils.trilateralrelated.LogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.MdDialogUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;
import cn.garnetro.rongxie.rx99dai.widget.jsbridge.BridgeWebView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class CarValuationActivity extends BaseBindingActivity<ActQicheGuzhiBinding> {


    private DateViewModel dateViewModel;
    /**
     * Year and month of first registration as text. They are read by loadValuationPage, so they
     * must be set, from the intent date or the picker, before a valuation starts.
     */
    private String year ;
    private String month ;
    private TimePickerView.Builder pickerBuilder;
    private LoanUtilsViewModel loanViewModel;
    /**
     * The same list is handed to the history adapter, so removing a row here also changes what the
     * adapter shows.
     */
    private List<CarGuzhiEntity.DataBean> valuationList;
    private CarHistroyAdapter historyAdapter;
    private String plateNumber;
    private int brandId;
    private int seriesId;
    private int specId;
    /**
     * Normalized copy of the mileage input, set in startValuation. It is used in the page URL and
     * passed on to the details screens.
     */
    private String mileage;
    /**
     * "0" selects the 爱车估价 title and CarValueDetailsActivity, "1" selects CarDiyaDetailsActivity.
     * Any other value gets the second title and no details screen.
     */
    private String valuationType;
    /**
     * Only 0 or 1: a failed result with 0 reloads the page and sets 1, and a failure with 1 resets
     * it to 0 and shows a dialog.
     */
    private int retryCount = 0;
    /**
     * Replaced by a fresh instance on each valuation, so the JS interface always holds the current
     * form values.
     */
    private BridgeWebView webView;

    @Override
    protected void initViews() {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("爱车估价");
        // The title is chosen from this extra, which is compared with "0" directly below.
        valuationType = getIntent().getStringExtra("car.GUZHI_TYPE");
        if (valuationType.equals("0")) {
            binding.titlebarBack.tvTitlebarTitle.setText("爱车估价");
        } else {
            binding.titlebarBack.tvTitlebarTitle.setText("车抵押估价");
        }

    }

    @Override
    protected void initData() {
        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
        loanViewModel = ViewModelProviders.of(this).get(LoanUtilsViewModel.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // the tools' own entries (1002, 1005) carry no plate
            plateNumber = getIntent().getExtras().getString("car.che_pai", "");
            brandId = getIntent().getExtras().getInt("car_bid");
            seriesId = getIntent().getExtras().getInt("car_sid");
            specId = getIntent().getExtras().getInt("car_cid");
            binding.brandLabel.setText(getIntent().getExtras().getString("car_name"));
            binding.mileageInput.setText(getIntent().getExtras().getString("car.LICHENG"));
            String date = getIntent().getExtras().getString("car_date");
            // Splits text such as "2015年6月" into year "2015" and month "6". If either marker is
            // missing, year and month stay unset, but the text is still shown as it is.
            if (date != null && date.contains("年") && date.contains("月")) {
                year = date.substring(0, date.indexOf("年"));
                month = date.substring(date.indexOf("年")+1, date.indexOf("月"));
            }
            binding.timeLabel.setText(date);
        } else {
            plateNumber = "";
        }
        // History loading and the RxBus subscription both start only after the view models exist.
        loadValuationList();
        subscribeCarSelected();
    }


    private void loadValuationList() {
        // Errors and completion are ignored, so a failed request simply leaves the history views
        // as laid out.
        loanViewModel.getCarValuation("")
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                        CarGuzhiEntity entity = (CarGuzhiEntity) o;
                        onValuationLoaded(entity);
                    }

                    // Each guard returns early, so the history label and list become visible only
                    // when the first status is "Success" and at least one record came back.
                    public void onValuationLoaded(CarGuzhiEntity entity) {
                        List<CarGuzhiEntity.ZTBean> ztList = entity.getZT();
                        if (ztList == null || ztList.isEmpty()) {
                            return;
                        }
                        String status = ztList.get(0).getZT();
                        if (status == null || !status.equals("Success")) {
                            return;
                        }
                        valuationList = entity.getData();
                        if (valuationList == null || valuationList.isEmpty()) {
                            return;
                        }
                        binding.historyLabel.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        setupHistoryList();
                    }
                });
    }

    private void setupHistoryList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built once. Later loads only trigger a refresh of the adapter that
        // already exists.
        if (historyAdapter == null) {
            historyAdapter = new CarHistroyAdapter(
                    this,
                    R.layout.layout_car_histroy_item,
                    valuationList,
                    valuationType);
            
            // Deletes row P from the list and the screen at once, then sends getCarValueById(id)
            // with its result and error both ignored. The local removal does not wait for the
            // server.
            historyAdapter.setListener((V,P,id)->{
                valuationList.remove(P);
                historyAdapter.notifyItemRemoved(P);
                historyAdapter.notifyDataSetChanged();
                loanViewModel.getCarValueById(id)
                        .subscribe(s->{},e->{});
            });
            
            binding.recyclerView.setAdapter(historyAdapter);
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observer is attached only on the first resume, because pickerBuilder is set right
        // after it. Later resumes therefore add no duplicate observers.
        if (pickerBuilder == null) {
            dateViewModel.getDateText(3).observe(this, String->{
                assert String != null;
                // The picked text is split on "-", for example "2016-03" gives year "2016" and
                // month "03", shown as "2016年03月".
                String pickedYear = String.split("-")[0];
                String pickedMonth = String.split("-")[1];
                String currentMonth = dateViewModel.getMonth().getValue();
                int chuPaiMonth = Integer.parseInt(pickedMonth);
                int currentMonthInt = Integer.parseInt(currentMonth);
                // the month only matters when the chosen year is not before the current one
                String currentYear = dateViewModel.getYear().getValue();
                boolean notBeforeCurrentYear = currentYear == null
                        || Integer.parseInt(pickedYear) >= Integer.parseInt(currentYear);
                // A date is rejected only when its year is not before the current year and its
                // month is later. With a current month of 5, picking month 7 of the current year
                // is refused, but month 7 of the year before is kept.
                if (notBeforeCurrentYear && chuPaiMonth>currentMonthInt){
                    ToastUtils.showBottomToast("上牌日期不能超过当前日期");
                    return;
                    }
                year = pickedYear;
                month = pickedMonth;
                binding.timeLabel.setText(year + "年" + month + "月");
            });

            // showYearPicker uses this builder, so the picker works only after onResume has run.
            pickerBuilder = dateViewModel.getTimePickerBuilder();
        }
        if (webView != null) {
            webView.onResume();
        }
    }

    private void subscribeCarSelected() {
        // Events with code 26 carry the model chosen on CarChoiceActivity. They replace all three
        // ids and set the label to the series name, year and model name, separated by spaces.
        addSubscription(RxBus.getInstance()
                .toObservableWithCode(26, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    CarSeriesModelEntity.DataBean entity = (CarSeriesModelEntity.DataBean) rxBusBaseMessage.getObject();
                    brandId = entity.getBid();
                    seriesId = entity.getSid();
                    specId = entity.getSpecid();
                    String brand = entity.getSeries_name();
                    String car = entity.getCarYear() ;
                    String serien = entity.getCarModelName();
                    binding.brandLabel.setText(brand + " " + car + " " + serien);
                }));
    }

    @Override
    protected void initListeners() {
        // Taps on all three controls are throttled through RxViewUtils.
        RxViewUtils.throttleClick(binding.brandLabel, 1, () -> chooseBrand());
        RxViewUtils.throttleClick(binding.timeLabel, 1, () -> showYearPicker());
        RxViewUtils.throttleClick(binding.evaluateButton, 1, () -> startValuation());
    }

    /**
     * Request code 110 gets no special handling in onActivityResult. The chosen model arrives
     * through the RxBus subscription instead.
     */
    private void chooseBrand() {
        new IntentUtils.Builder(context)
                .setClass(CarChoiceActivity.class)
                .putExtra("view.Title", "选择品牌")
                .build()
                .startActivityForResult(110);
    }

    private void showYearPicker() {
        CustomUtils.hideSoftInput(binding.mileageInput);
        // Years run from 2000 to the current year from the view model, and only the year and month
        // columns are shown.
        pickerBuilder.setRange(2000,Integer.parseInt(dateViewModel.getYear().getValue()))
                .setType(new boolean[]{true,true, false, false, false, false})
                .build()
                .show();
    }

    /**
     * Brand, date and mileage are checked in that order. The first empty one shows a toast and
     * stops the valuation.
     */
    private void startValuation() {
        String brand = binding.brandLabel.getText().toString();
        if (brand.isEmpty()) {
            ToastUtils.showBottomToast("请选择车型");
            return;
        }

        String date = binding.timeLabel.getText().toString();
        if (date.isEmpty()) {
            ToastUtils.showBottomToast("请选择上牌时间");
            return;
        }

        String mileageText = binding.mileageInput.getText().toString().trim();
        if (mileageText.isEmpty()) {
            ToastUtils.showBottomToast("请输入表显里程");
            return;
        }

        // Any earlier web view is destroyed, so each run starts with a new view and a new JS
        // interface.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (webView == null) {
            webView = new BridgeWebView(this);
            // The interface gets the label texts, the raw mileage input, the three ids as strings,
            // and the plate, which may be empty.
            CarValuationJsInterface jsInterface = new CarValuationJsInterface(
                    this,
                    brand,
                    date,
                    mileageText,
                    String.valueOf(brandId),
                    String.valueOf(seriesId),
                    String.valueOf(specId),
                    plateNumber);
            // Results are bound to this activity's lifecycle and handled on the main thread,
            // because they update dialogs and start activities.
            jsInterface.setCallback(o -> o.compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    // The loading dialog shown in onPageStarted is closed here and in onError.
                    dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    MdDialogUtils.showPositiveDialog(context, "提示", "网络异常,请检查网络!\n",
                            view -> {
                            });
                    dismissLoadingDialog();
                }

                @Override
                public void onNext(Object o) {
                    CarGuzhiEntity entity = (CarGuzhiEntity) o;
                    onValuationResult(entity);
                }

                public void onValuationResult(CarGuzhiEntity entity) {
                    // Only the first status entry decides the outcome. On a first failure the page
                    // is reloaded, and on a second failure the rare-car dialog is shown.
                    String resultStatus = entity.getZT().get(0).getZT();
                    if (!resultStatus.equals("Success")) {
                        // the page is loaded once more before giving up
                        if (retryCount == 0) {
                            retryCount = 1;
                            loadValuationPage();
                        } else {
                            retryCount = 0;

                            MdDialogUtils.showPositiveDialog(context, "提示", "您的车比较稀有无法估价!\n",
                                    view -> {
                                    });
                        }
                        return;
                    }
                    // Before leaving, payload 0 is posted under codes 33 and 37 for other
                    // subscribers.
                    RxBus.getInstance().postWithCode(0, 33);
                    RxBus.getInstance().postWithCode(0, 37);
                    // Type "0" passes the first data item as a Parcelable and finishes this
                    // screen. Type "1" passes that item's diyajia and src values and waits for
                    // request 100.
                    if (valuationType.equals("0")) {
                        new IntentUtils.Builder(context)
                                .setClass(CarValueDetailsActivity.class)
                                .putExtra("view.Title", "爱车估值详情")
                                .putExtra("car_details", (Parcelable) entity.getData().get(0))
                                .putExtra("car.PINPAI", binding.brandLabel.getText().toString())
                                .putExtra("car.NIANFEN", binding.timeLabel.getText().toString())
                                .putExtra("car.LICHENG", mileage)
                                .build()
                                .startActivityAndFinish(true);
                    } else if (valuationType.equals("1")) {
                        new IntentUtils.Builder(context)
                                .setClass(CarDiyaDetailsActivity.class)
                                .putExtra("car.DIYAJIA", entity.getData().get(0).getDiyajia())
                                .putExtra("car.IMAGE_URL", entity.getData().get(0).getSrc())
                                .putExtra("car.PINPAI", binding.brandLabel.getText().toString())
                                .putExtra("car.NIANFEN", binding.timeLabel.getText().toString())
                                .putExtra("car.LICHENG", mileage)
                                .build()
                                .startActivityForResult(100);
                    }
                }
            }));
            // The script run in onPageFinished calls window.local_obj.showSource, so it depends on
            // this exact name.
            webView.addJavascriptInterface(jsInterface, "local_obj");
            webView.init(this, new BridgeWebView.Listener() {
                @Override
                public void onPageUpdate(WebView view, String url, boolean isReload) {

                }

                @Override
                public void onPageStarted(String url, Bitmap favicon) {
                    // Shown on every page start, including the reload made by a retry.
                    showMessageDialog("估值中..");
                }

                // clicks the result item, then hands the page HTML to the JS interface after a delay
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Clicks every .item under #content. After a two-second delay, the page's html
                    // inner markup is wrapped in '<head>' tags and passed to showSource. The delay
                    // is bound to the lifecycle, so a closed screen does not run it.
                    view.loadUrl("javascript:$(\"#content\").find(\".item\").click();");
                    Observable.just(view)
                            .delay(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(CarValuationActivity.this.bindToLifecycle())
                            .subscribe(s -> {
                                s.loadUrl("javascript:" +
                                        "window.local_obj.showSource('<head>'+" +
                                        "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                            });
                }

                @Override
                public void onJsAlert(WebView view, String url, String message, JsResult result) {

                }
            });
        }

        mileage = binding.mileageInput.getText().toString().trim();

        // completes a leading or trailing decimal point with a zero
        if (mileage.contains(".")){
            // Only the first and last characters are checked: ".5" becomes "0.5", "12." becomes
            // "12.0", and "." alone becomes "0.".
            char cs[] = mileage.toCharArray();
            if (cs[0]=='.'){
                mileage = "0"+mileage;
            }else if (cs[cs.length-1]=='.'){
                mileage = mileage+"0";
            }
        }

        // The page load is started last, after the JS interface and listener are in place and the
        // mileage is normalized.
        loadValuationPage();

    }

    private void loadValuationPage() {
        // The query uses the current ids, year, month and normalized mileage fields as they are at
        // call time. The retry path reuses the same values.
        String url = "https://m.che168.com/pinggu/result.html?" +
                "type=2&pid=" + brandId +
                "&cid=" + seriesId +
                "&specid=" + specId +
                "&year=" + year +
                "&month=" + month +
                "&mileage=" + mileage;
        LogUtils.log("url :" + url);
        webView.loadUrl(url);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_qiche_guzhi;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the web view pause along with the activity. onResume resumes it the same way.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void releaseResources() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (pickerBuilder != null) {
            pickerBuilder = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the mortgage details screen (request 100) closes this
        // screen. Any other result, including request 110, just resets the button text.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finishWithAnimation();
        } else {
            binding.evaluateButton.setText("开始估值");
        }
    }



}
