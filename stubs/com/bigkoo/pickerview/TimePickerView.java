/*
 * Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which is not served: the date/time
 * picker. Six wheels (year, month, day, hour, minute, second), of which setType chooses the ones
 * shown; it opens on the current time, the day wheel follows year and month, and submit hands the
 * chosen Date to the app's OnTimeSelectListener. Only the members the app calls.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder extends StyleBuilder<Builder> {
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private boolean centerLabel = true;
        private boolean cyclic;
        private int startYear = 1900;
        private int endYear = 2100;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type.clone();
            return this;
        }

        /** Text size (sp) of the wheels. */
        public Builder setContentSize(int sizeSp) {
            style.contentTextSize = sizeSp;
            return this;
        }

        /** Whether the wheels wrap around. */
        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** The unit texts of the six wheels. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: the unit text stands once beside its wheel; false: after every item. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** The years the year wheel offers. */
        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final String[] labels;
    private final boolean centerLabel;
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context, builder.style.copy());
        listener = builder.listener;
        labels = builder.labels.clone();
        centerLabel = builder.centerLabel;
        int startYear = Math.min(builder.startYear, builder.endYear);
        int endYear = Math.max(builder.startYear, builder.endYear);
        int year = calendar.get(Calendar.YEAR);
        if (year < startYear || year > endYear) {
            calendar.set(Calendar.YEAR, year < startYear ? startYear : endYear);
        }
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            final int column = i;
            pickers[i] = addWheel(TAGS[i], centerLabel ? labels[i] : null);
            pickers[i].setWrapSelectorWheel(builder.cyclic);
            pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(column, newVal));
            showWheel(pickers[i], i < builder.type.length && builder.type[i]);
        }
        setRange(0, startYear, endYear);
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        updateDays();
        for (int i = 0; i < 6; i++) {
            pickers[i].setValue(valueOf(i));
        }
    }

    private static final String[] TAGS = {"year", "month", "day", "hour", "min", "second"};

    private int valueOf(int column) {
        int value = calendar.get(FIELDS[column]);
        return column == 1 ? value + 1 : value;
    }

    private void setRange(int column, int min, int max) {
        NumberPicker picker = pickers[column];
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        if (!centerLabel && labels[column] != null) {
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                texts[v - min] = v + labels[column];
            }
            picker.setDisplayedValues(texts);
        }
    }

    /** The day wheel offers the days of the chosen month. */
    private void updateDays() {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int max = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, 1, max);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
        pickers[2].setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void onWheel(int column, int value) {
        if (column == 0 || column == 1) {
            // Change year or month on the first of the month so the day cannot roll over.
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[column], column == 1 ? value - 1 : value);
            int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
            updateDays();
        } else {
            calendar.set(FIELDS[column], value);
        }
    }

    @Override
    protected void returnData() {
        // The wheels hold the choice; the day is kept inside the chosen month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, pickers[0].getValue());
        calendar.set(Calendar.MONTH, pickers[1].getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            calendar.set(FIELDS[i], pickers[i].getValue());
        }
        if (listener != null) {
            // The view argument is always null in this stub; the library passes the view that was
            // given to show(View), if any.
            listener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
