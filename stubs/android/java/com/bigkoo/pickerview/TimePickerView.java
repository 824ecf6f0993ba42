// Stand-in for bigkoo Android-PickerView (not served by any registry): a dialog with one wheel
// (NumberPicker) per field the type enables (year, month, day, hour, minute, second), starting at
// the given date; 确定 hands the chosen date, kept within the range, to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder mBuilder;
    private final NumberPicker[] mWheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        mBuilder = builder;
    }

    public void show() {
        Context context = mBuilder.context;
        final Dialog dialog = new Dialog(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(mBuilder.backgroundColor);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消");
        TextView submit = button(context, "确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar date = mBuilder.clamp((Calendar) mBuilder.date.clone());
        for (int i = 0; i < 6; i++) {
            if (!mBuilder.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            int offset = i == 1 ? 1 : 0;
            // Only the year wheel follows the range; the other wheels always show their full span
            // and the date is clamped only when it is read, where the library narrows months, days
            // and times at the range's ends.
            wheel.setMinValue(i == 0 ? mBuilder.start.get(Calendar.YEAR) : i == 2 ? 1 : 0);
            wheel.setMaxValue(i == 0 ? mBuilder.end.get(Calendar.YEAR) : i == 1 ? 12 : i == 2 ? 31 : i == 3 ? 23 : 59);
            wheel.setValue(date.get(FIELDS[i]) + offset);
            wheels.addView(wheel);
            TextView label = new TextView(context);
            label.setText(mBuilder.labels[i]);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.contentSize);
            wheels.addView(label);
            mWheels[i] = wheel;
        }
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> fitDays();
        if (mWheels[0] != null) {
            mWheels[0].setOnValueChangedListener(fitDays);
        }
        if (mWheels[1] != null) {
            mWheels[1].setOnValueChangedListener(fitDays);
        }
        fitDays();
        panel.addView(wheels);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // The view passed on is the 确定 button; the library passes the view given to
            // show(View), and show() here takes no view.
            mBuilder.listener.onTimeSelect(selected().getTime(), v);
        });
        dialog.setContentView(panel);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    /** The date on the wheels; fields without a wheel keep the starting date's values. */
    private Calendar selected() {
        Calendar calendar = (Calendar) mBuilder.date.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null && i != 2) {
                calendar.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = mWheels[2] != null ? mWheels[2].getValue() : mBuilder.date.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return mBuilder.clamp(calendar);
    }

    /** Keeps the day wheel within the days of the chosen month. */
    private void fitDays() {
        if (mWheels[2] != null) {
            Calendar month = selected();
            mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar date = Calendar.getInstance();
        private Calendar start;
        private Calendar end;
        private int contentSize = 16;
        private int backgroundColor = 0xFFFFFFFF;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            if (date != null) {
                this.date = date;
            }
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            if (startDate != null) {
                start = startDate;
            }
            if (endDate != null) {
                end = endDate;
            }
            return this;
        }

        /** The labels stand beside their wheels' middle rows here either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The wheels are platform NumberPickers, which draw their own dividers. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Text size (sp) of the labels. */
        public Builder setContentSize(int sizeSp) {
            // Only the labels take this size; the NumberPickers keep the platform's text size,
            // while the library's setContentSize sizes the wheel items.
            contentSize = sizeSp;
            return this;
        }

        /** Colour of the picker's panel. */
        public Builder setBackgroundId(int color) {
            backgroundColor = color;
            return this;
        }

        /** The picker shows as its own dialog window, so it needs no parent view. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }

        private Calendar clamp(Calendar calendar) {
            return calendar.before(start) ? (Calendar) start.clone() : calendar.after(end) ? (Calendar) end.clone() : calendar;
        }
    }
}
