/*
 * Shows monthly income and expense statistics. On resume it fetches the data once through
 * AccountViewModel and fills the chart view with parallel month, income and payout arrays. It also
 * shows the detail figures for the last month and scrolls the horizontal view to that month. A
 * picker built from DateViewModel's builder lets the user pick another month. The choice comes
 * back through DateViewModel's selected-date LiveData and drives the detail, label and scroll. The
 * fields months and monthlyList are read by the same index, so their positions must line up.
 */
package cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.activity.jizhang;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.databinding.ActivityAccountTongjiBinding;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseBindingActivity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.model.entity.jizhang.AccountStastisticsEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.viewmodel.AccountViewModel;
import cn.garnetro.rongxie.rx99dai.mvvm.viewmodel.DateViewModel;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.rxui.RxViewUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class AccountStastisticsActivity extends BaseBindingActivity<ActivityAccountTongjiBinding> {

    /**
     * One row per chart month. The order of this list becomes the order of the points in the
     * chart.
     */
    private List<AccountStastisticsEntity.RowsBean.ListBean> monthSummaries;
    /**
     * Month labels taken from the response's monthList, read by the same position as monthlyList.
     */
    private String[] months;
    /**
     * Set only after the date observer is registered. A non-null value also marks that
     * registration as done.
     */
    private OptionsPickerView.Builder pickerBuilder;
    private List<AccountStastisticsEntity.RowsBean.MListBean> monthlyList;
    private AccountViewModel accountViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_tongji;
    }

    @Override
    protected void initViews()
    {
        binding.titlebarBack.ivBack.setOnClickListener(v -> finishWithAnimation());
        binding.titlebarBack.tvTitlebarTitle.setText("统计");
    }

    @Override
    protected void initData()
    {
        binding.hsv.setSmoothScrollingEnabled(true);
    }

    @Override
    protected void releaseResources()
    {
        if (pickerBuilder != null) {
            pickerBuilder = null;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        loadData();
    }

    private void loadData()
    {
        // Runs on every resume, but the view model is created and the request made only while it
        // is still null. Coming back from another screen therefore reuses what is already shown
        // instead of fetching again.
        if (accountViewModel == null) {
            accountViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
            accountViewModel.getAccountStatistics()
                            .compose(bindToLifecycle())
                            .subscribe(new Subscriber<AccountStastisticsEntity.RowsBean>() {
                                @Override
                                public void onStart()
                                {
                                    // The loading dialog appears before the request starts. Both
                                    // completion and error dismiss it.
                                    super.onStart();
                                    showLoadingDialog();
                                }

                                public void onCompleted()
                                {
                                    dismissLoadingDialog();
                                }

                                public void onError(Throwable e)
                                {
                                    Logger.e("e : " + e);
                                    dismissLoadingDialog();
                                }

                                public void onNext(AccountStastisticsEntity.RowsBean rowsBean)
                                {
                                    handleStatistics(rowsBean);
                                }
                            });
        }
    }

    private void handleStatistics(AccountStastisticsEntity.RowsBean rowsBean)
    {
        // Only a result of "suc" fills the screen. Any other result leaves the chart hidden, and
        // the picker stays inert because observeDateChange is never reached.
        if (rowsBean.getResult().equals("suc")) {
            monthSummaries = rowsBean.getList();
            String monthList = rowsBean.getMonthList();
            monthlyList = rowsBean.getMList();
            // split takes a regex, so the bar must be escaped; an unescaped bar would split
            // between every character. For example, "a|b|c" gives three labels.
            months = monthList.split("\\|");
            // Starts on the last entry: with 12 monthly entries it shows position 11.
            showMonthDetail(monthlyList.size() - 1);
            showChart();
            observeDateChange();
        }
    }

    private void showChart()
    {
        // Three lists are filled in one pass, so index i in each refers to the same summary row.
        List<String> IncomeList = new ArrayList<>();
        List<String> PayoutList = new ArrayList<>();
        List<String> monthList = new ArrayList<>();
        for (int i = 0; i < monthSummaries.size(); i++) {
            AccountStastisticsEntity.RowsBean.ListBean temp = monthSummaries.get(i);
            String month = temp.getMonth();
            String zhichu = temp.getZhichu();
            String shouru = temp.getShouru();
            monthList.add(month);
            PayoutList.add(zhichu);
            IncomeList.add(shouru);
        }
        String[] IncomeArr = new String[IncomeList.size()];
        String[] payoutArr = new String[PayoutList.size()];
        String[] monthArr = new String[monthList.size()];
        payoutArr = PayoutList.toArray(payoutArr);
        IncomeArr = IncomeList.toArray(IncomeArr);
        monthArr = monthList.toArray(monthArr);
        binding.mpil.setMonthArray(monthArr);
        binding.mpil.setIncomeValues(IncomeArr);
        binding.mpil.setPayValues(payoutArr);
        binding.mpil.setVisibility(View.VISIBLE);
        binding.mpil.postInvalidate();
        // The scroll waits 300 ms and is then posted to the scroll view's queue instead of running
        // at once after the chart is made visible. bindToLifecycle drops it if the activity ends
        // first.
        Observable.just(null)
                  .delay(300, TimeUnit.MILLISECONDS)
                  .compose(bindToLifecycle())
                  .subscribe(new Action1<Object>() {
                      @Override
                      public void call(Object o)
                      {
                          binding.hsv.post(() -> scrollToMonth(monthlyList.size() - 1));
                      }
                  });
    }

    /**
     * For positions above 2 the offset is the position minus 2, so that month sits a few slots in
     * from the left. Position 7 on a 1080-px screen gives offset 5, which scrolls 950 px. Position
     * 2 keeps offset 2, which scrolls 380 px.
     */
    private void scrollToMonth(final int scrollTo)
    {
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int offset = scrollTo;
        if (scrollTo > 2) {
            offset = scrollTo - 2;
        }
        // The scroll step per month depends on the screen width
        if (screenWidth <= 1080 && screenWidth > 720) {
            binding.hsv.scrollTo(offset * 190, 0);
        } else if (screenWidth <= 720 && screenWidth > 480) {
            binding.hsv.scrollTo(offset * 140, 0);
        } else if (screenWidth <= 480) {
            binding.hsv.scrollTo(offset * 100, 0);
        } else {
            // Screens wider than 1080 px use a step of 220 px.
            binding.hsv.scrollTo(offset * 220, 0);
        }
    }

    /**
     * Both months and monthlyList must have an element at monthPosition. Getters ending in zc get
     * a "-" prefix, those ending in sr get "+", and those ending in ye are shown unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void showMonthDetail(int monthPosition)
    {
        String month = months[monthPosition];
        AccountStastisticsEntity.RowsBean.MListBean temp = monthlyList.get(monthPosition);
        binding.tvShouzhiYuefen.setText("" + month);
        String yzzc = temp.getYzzc();
        String yzsr = temp.getYzsr();
        String yzye = temp.getYzye();
        String rczc = temp.getRczc();
        String rcsr = temp.getRcsr();
        String rcye = temp.getRcye();
        String rqzc = temp.getRqzc();
        String rqsr = temp.getRqsr();
        String rqye = temp.getRqye();
        String jdzc = temp.getJdzc();
        String jdsr = temp.getJdsr();
        String jdye = temp.getJdye();
        binding.tvYzzc.setText("-" + yzzc);
        binding.tvYzsr.setText("+" + yzsr);
        binding.tvYzye.setText(yzye);
        binding.tvRczc.setText("-" + rczc);
        binding.tvRcsr.setText("+" + rcsr);
        binding.tvRcye.setText(rcye);
        binding.tvRqzc.setText("-" + rqzc);
        binding.tvRqsr.setText("+" + rqsr);
        binding.tvRqye.setText(rqye);
        binding.tvJdzc.setText("-" + jdzc);
        binding.tvJdsr.setText("+" + jdsr);
        binding.tvJdye.setText(jdye);
    }

    private void observeDateChange()
    {
        // The check keeps the date observer from being added twice if statistics are handled
        // again.
        if (pickerBuilder == null) {
            DateViewModel dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
            dateViewModel.getSelectedDate().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o)
                {
                    handleDateChange((String) o);
                }

                private void handleDateChange(@Nullable String date)
                {
                    assert date != null;
                    // The first "-"-separated part of the value is the month index. A value
                    // starting with "3-" shows months[3], its details and its scroll position.
                    String[] dateArr = date.split("-");
                    int monthPosition = Integer.parseInt(dateArr[0]);
                    binding.tvShouzhiYuefen.setText(months[monthPosition]);
                    showMonthDetail(monthPosition);
                    scrollToMonth(monthPosition);
                }
            });
            pickerBuilder = dateViewModel.getOptionsPickerBuilder();
        }
    }

    @Override
    protected void initListeners()
    {
        // The month label and the arrow both open the same picker, each throttled with 1.
        RxViewUtils.throttleClick(binding.tvShouzhiYuefen, 1, () -> showMonthPicker());
        RxViewUtils.throttleClick(binding.ivXiajiantou, 1, () -> showMonthPicker());
    }

    private void showMonthPicker()
    {
        // pickerBuilder is set only after the first successful load. Until then, and after
        // releaseResources has cleared it, a tap does nothing.
        if (pickerBuilder == null) {
            return;
        }
        OptionsPickerView optionsPickerView = pickerBuilder.build();
        // The picker lists the same labels as months. The starting selection is the entry equal to
        // the current label text, or 0 when no entry matches.
        optionsPickerView.setPicker(Arrays.asList(months), null, null);
        String curMonth = binding.tvShouzhiYuefen.getText().toString();
        int cur = 0;
        for (int i = 0; i < months.length; i++) {
            if (curMonth.equals(months[i])) {
                cur = i;
                break;
            }
        }
        optionsPickerView.setSelectOptions(cur);
        optionsPickerView.show();
    }
}
