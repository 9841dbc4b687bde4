/*
 * Supplies the current date as strings read in the GMT+8 zone, each wrapped in its own LiveData.
 * It also compares chosen time strings with the device clock, prepares three kinds of wheel picker
 * builders and fetches a one-day almanac. Each picker method only builds a builder, stores it in a
 * field and returns a fresh LiveData tied to it. The caller must then read that builder through
 * the matching getter to create and show the picker, and the LiveData gets a value only when the
 * user confirms. Each date getter rebuilds the shared calendar field before reading it.
 */
package cn.garnetro.rongxie.rx99dai.mvvm.model;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import cn.garnetro.rongxie.rx99dai.R;
import cn.garnetro.rongxie.rx99dai.entity.notextbase.WannianliEntity;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.base.BaseModel;
import cn.garnetro.rongxie.rx99dai.gaiban.mvvm.view.widget.CustomerOptionsPickerView;
import cn.garnetro.rongxie.rx99dai.net.RetrofitUtils;
import cn.garnetro.rongxie.rx99dai.utils.uirelated.ToastUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DateModel extends BaseModel {

    /**
     * Held in a volatile field so the double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    private static volatile DateModel instance;
    /**
     * Shared scratch calendar; every date getter replaces it with a fresh instance, so no value
     * carries over between calls.
     */
    private Calendar calendar;

    //时间选择器构造器
    private TimePickerView.Builder timeBuilder;
    //二级选择器构造器
    private OptionsPickerView.Builder optionsBuilder;
    //定制二级选择器构造器
    private CustomerOptionsPickerView.Builder customOptionsBuilder;

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each constructing one.
     */
    public static DateModel getInstance(){
        if (instance == null){
            synchronized (DateModel.class){
                if (instance == null){
                    instance = new DateModel();
                }
            }
        }
        return instance;
    }

    private DateModel() {

    }

    /**
     * Wraps the year as a string in a new, already-set LiveData on each call, so the value is a
     * snapshot and never updates afterwards.
     */
    public LiveData<String> getYear() {
        calendar = Calendar.getInstance();
        // Fields are read after the zone is switched to GMT+8, so the year, month and day follow
        // that offset whatever the device's default zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();
        _tempLiveData.setValue(String.valueOf(calendar.get(Calendar.YEAR)));
        return _tempLiveData;
    }

    public LiveData<String> getMonth() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();
        // Calendar.MONTH counts from 0, hence the +1: a month field of 2 becomes the string 3.
        _tempLiveData.setValue(String.valueOf(calendar.get(Calendar.MONTH) + 1));
        return _tempLiveData;
    }

    public LiveData<String> getDay() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();
        _tempLiveData.setValue(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        return _tempLiveData;
    }

    public LiveData<String> getWeekDay() {
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the chain below swaps that digit
        // for the matching single Chinese weekday character, e.g. 5 becomes 四.
        String weekDay = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(weekDay)) {
            weekDay = "日";
        } else if ("2".equals(weekDay)) {
            weekDay = "一";
        } else if ("3".equals(weekDay)) {
            weekDay = "二";
        } else if ("4".equals(weekDay)) {
            weekDay = "三";
        } else if ("5".equals(weekDay)) {
            weekDay = "四";
        } else if ("6".equals(weekDay)) {
            weekDay = "五";
        } else if ("7".equals(weekDay)) {
            weekDay = "六";
        }

        _tempLiveData.setValue(weekDay);
        return _tempLiveData;
    }

    public LiveData<String> getMonthDayWeek() {
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();
        // Combines three separate getter calls, each taking its own fresh reading; month 3, day 5
        // with DAY_OF_WEEK 5 yields 3-5, two spaces, then 周四, with month and day not zero-padded.
        _tempLiveData.setValue(getMonth().getValue() + "-" + getDay().getValue() + "  周" + getWeekDay().getValue());
        return _tempLiveData;
    }

    public LiveData<String> getDateDashed() {
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();
        // Gives year-month-day without padding, so month 3 and day 5 produce the year followed by
        // -3-5.
        _tempLiveData.setValue(getYear().getValue() + "-" + getMonth().getValue() + "-" + getDay().getValue());
        return _tempLiveData;
    }

    public LiveData<String> getDateChinese() {
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();
        // Uses the same three parts as the dashed form but joins them with the Chinese year, month
        // and day characters.
        _tempLiveData.setValue(getYear().getValue() + "年" + getMonth().getValue() + "月" + getDay().getValue() + "日");
        return _tempLiveData;
    }


    /**
     * 比较选择时间与系统当前时间
     *
     * @return 比较结果
     */
    public int compareWithNow(String selectTime) {
        // Parses in the device's default zone to minute precision, so selectTime must match
        // yyyy-MM-dd HH:mm; the result is 1 for a future time, -1 for a past one and 0 when the
        // millisecond values are equal.
        SimpleDateFormat _format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date _selectTime = _format.parse(selectTime);
            Date _nowTime = new Date();
            if (_selectTime.getTime() > _nowTime.getTime()) {
                return 1;
            } else if (_selectTime.getTime() < _nowTime.getTime()) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A string that cannot be parsed, or a null, lands here and also yields 0, so callers
            // cannot tell it apart from an exact match.
            return 0;
        }

        return 0;
    }

    /**
     * 比较选择时间与系统当前时间
     *
     * @return 比较结果
     */
    public int compareWithFormat(String selectTime, String format) {
        // Same comparison as compareWithNow but with a caller-supplied pattern; with yyyy-MM-dd a
        // chosen day is read as its midnight, so today's date already compares as -1 once the day
        // has begun.
        SimpleDateFormat _format = new SimpleDateFormat(format);
        try {
            Date _selectTime = _format.parse(selectTime);
            Date _nowTime = new Date();
            if (_selectTime.getTime() > _nowTime.getTime()) {
                return 1;
            } else if (_selectTime.getTime() < _nowTime.getTime()) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return 0;
    }

    /**
     * Returns null until showTimePicker has run, and afterwards the builder from the most recent
     * call.
     */
    public TimePickerView.Builder getTimeBuilder() {
        return timeBuilder;
    }

    public OptionsPickerView.Builder getOptionsBuilder() {
        return optionsBuilder;
    }

    public CustomerOptionsPickerView.Builder getCustomOptionsBuilder() {
        return customOptionsBuilder;
    }

    /**
     * 构建时间选择器
     *
     * @param timeType 时间类型
     */
    @SuppressLint("SimpleDateFormat")
    public LiveData<String> showTimePicker(int timeType) {
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();

        // Replaces any earlier builder; the LiveData returned by an earlier call stays tied to the
        // old builder and gets nothing from the new one.
        timeBuilder = new TimePickerView.Builder(getCurrentActivity(), (date, v) -> {
            SimpleDateFormat _sdf1 = null;
            // timeType picks the output pattern: 1 for date with hour and minute, 2 for date only,
            // 3 for year and month, 4 for hour and minute.
            switch (timeType) {
                case 1:
                    _sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    break;
                case 2:
                    _sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    break;
                case 3:
                    _sdf1 = new SimpleDateFormat("yyyy-MM");
                    break;
                case 4:
                    _sdf1 = new SimpleDateFormat("HH:mm");
                    break;
            }

            // Runs when the user confirms; the chosen Date is formatted with the pattern above and
            // pushed to this call's LiveData, so timeType 4 gives a string shaped like 09:30.
            _tempLiveData.setValue(_sdf1.format(date));
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentSize(18)
                .setTitleSize(18)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(getAppResources().getColor(R.color.colorText34))
                .setSubmitColor(getAppResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(getAppResources().getColor(R.color.colorText6))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true)
                .isDialog(false);

        return _tempLiveData;
    }

    public LiveData<String> showOptionsPicker() {
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();

        // Stores the builder for getOptionsBuilder; the listener receives the zero-based indices
        // of the three selected columns.
        optionsBuilder = new OptionsPickerView.Builder(
                getCurrentActivity(),
                (options1, option2, options3, view) -> {
                    // Joins the indices with dashes, so picking the first, third and second rows
                    // yields 0-2-1.
                    _tempLiveData.setValue(options1 + "-" + option2 + "-" + options3);
                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(getAppResources().getColor(R.color.colorText34))
                .setSubmitColor(getAppResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(getAppResources().getColor(R.color.colorText6))
                .setContentTextSize(18)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false);

        return _tempLiveData;
    }


    /**
     * 构建自定义条件选择器
     *
     * @param condition 取消监听
     */
    public LiveData<String> showCustomOptionsPicker(CustomerOptionsPickerView.OnOptionCancelListener condition) {
        MutableLiveData<String> _tempLiveData = new MutableLiveData<>();

        // Works like showOptionsPicker but uses the custom builder, routes presses of the cancel
        // button labelled 清除 to the given listener, and shows the labels ., kg and an empty one
        // beside the three columns.
        customOptionsBuilder = new CustomerOptionsPickerView.Builder(
                getCurrentActivity(),
                (options1, option2, options3, view) -> {
                    // Emits the same dash-joined index string as the standard options picker.
                    _tempLiveData.setValue(options1 + "-" + option2 + "-" + options3);
                })
                .setSubmitText("确定")
                .setCancelText("清除")
                .setSubCalSize(16)
                .setTitleSize(18)
                .setTitleColor(getAppResources().getColor(R.color.colorText34))
                .setSubmitColor(getAppResources().getColor(R.color.colorPrimaryDark))
                .setCancelColor(getAppResources().getColor(R.color.colorText6))
                .setContentTextSize(18)
                .setLinkage(true)
                .setOnOptionCancelListener(condition)
                .setLabels(".", "kg", "")
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .isDialog(false);

        return _tempLiveData;
    }

    /**
     * 从服务器获取老黄历
     */
    public LiveData<WannianliEntity> fetchWannianli() {
        MutableLiveData<WannianliEntity> _tempLiveData = new MutableLiveData<>();
        // Requests the almanac with type one_day on the IO scheduler and switches to the main
        // thread before emitting, which LiveData.setValue requires.
        RetrofitUtils.getInstance().queryWannianli(RetrofitUtils.getInstance().buildParamMap("type", "one_day"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WannianliEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On any failure a toast is shown and a new entity with net_error set to 0
                        // is posted, letting observers tell a failed request from real data.
                        ToastUtils.showBottomToast("网络未连接,请检查网络!");
                        WannianliEntity _tempErrorEntity = new WannianliEntity();
                        _tempErrorEntity.setNet_error("0");

                        _tempLiveData.setValue(_tempErrorEntity);
                    }

                    @Override
                    public void onNext(WannianliEntity entity) {
                        // Each received entity is posted as is; a later emission would overwrite
                        // the earlier value.
                        handleEntity(entity);
                    }

                    void handleEntity(WannianliEntity entity) {
                        _tempLiveData.setValue(entity);
                    }
                });

        return _tempLiveData;
    }

}
