package cn.garnetro.rongxie.rx99dai.mvvm.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import cn.garnetro.rongxie.rx99dai.entity.notextbase.WannianliEntity;
import cn.garnetro.rongxie.rx99dai.mvvm.model.DateModel;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

/**
 * Forwards to the DateModel singleton: today's date parts, the date pickers and the almanac.
 */
public class DateViewModel extends ViewModel {
    private DateModel model;

    public DateViewModel() {
        this.model = DateModel.getInstance();
    }

    public LiveData<String> getYear() {
        return model.getYear();
    }

    public LiveData<String> getMonth() {
        return model.getMonth();
    }

    public LiveData<String> getDay() {
        return model.getDay();
    }

    /**
     * Today as "yyyy年M月d日".
     */
    public LiveData<String> getMinute() {
        return model.getDateChinese();
    }

    /**
     * Today as "yyyy-M-d".
     */
    public LiveData<String> getAccountTime() {
        return model.getDateDashed();
    }

    /**
     * Builds the time picker for timeType; the LiveData receives the picked time. Call
     * getTimePickerBuilder afterwards to get the builder.
     */
    public LiveData<String> getDateText(int timeType) {
        return model.showTimePicker(timeType);
    }

    public TimePickerView.Builder getTimePickerBuilder() {
        return model.getTimeBuilder();
    }

    /**
     * Builds the options picker; the LiveData receives the picked options. Call
     * getOptionsPickerBuilder afterwards to get the builder.
     */
    public LiveData<String> getSelectedDate() {
        return model.showOptionsPicker();
    }

    public OptionsPickerView.Builder getOptionsPickerBuilder() {
        return model.getOptionsBuilder();
    }

    /**
     * 1 when the time (in the given pattern) is later than now, -1 when earlier, otherwise 0.
     */
    public int compareWithNow(String time, String format) {
        // format must be the pattern that time is written in, so that the two can be compared.
        return model.compareWithFormat(time, format);
    }

    public LiveData<WannianliEntity> getLunarCalendar() {
        return model.fetchWannianli();
    }
}
