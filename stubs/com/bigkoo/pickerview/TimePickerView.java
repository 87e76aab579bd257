// Replacement in stubs/ for the Android-PickerView library (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/** Date (and with Type.ALL time) wheels; 确定 hands the chosen time to the listener. */
public class TimePickerView extends BasePickerView {

    /**
     * This stub has only two modes; the library's Type also has HOURS_MINS, MONTH_DAY_HOUR_MIN and
     * YEAR_MONTH.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final NumberPicker year, month, day, hour, minute;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        super(context);
        // The stub fixes the years at 1900 to 2100, whereas the library lets setRange choose them.
        year = wheel(1900, 2100);
        month = wheel(1, 12);
        day = wheel(1, 31);
        if (type == Type.ALL) {
            hour = wheel(0, 23);
            minute = wheel(0, 59);
        } else {
            hour = null;
            minute = null;
        }
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        setTime(null);
    }

    /** Shows the given time; null shows now. */
    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        year.setValue(c.get(Calendar.YEAR));
        month.setValue(c.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        if (hour != null) {
            hour.setValue(c.get(Calendar.HOUR_OF_DAY));
            minute.setValue(c.get(Calendar.MINUTE));
        }
    }

    @Override
    public void setCyclic(boolean cyclic) {
        for (NumberPicker p : new NumberPicker[]{year, month, day, hour, minute}) {
            if (p != null) {
                p.setWrapSelectorWheel(cyclic);
            }
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(selected().getTime());
        }
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1,
                hour == null ? 0 : hour.getValue(), minute == null ? 0 : minute.getValue(), 0);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** Limits the day wheel to the days of the chosen month. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
