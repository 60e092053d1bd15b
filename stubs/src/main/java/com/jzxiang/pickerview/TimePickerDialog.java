// Stand-in for the time picker library's dialog: a platform date picker (layout timepicker_dialog, id timepicker_date)
// bounded by the builder's min/max and starting at its current millis; the sure button reports the picked date's
// millis to the listener. Wheel styling (labels, colours, size, cyclic) is the platform picker's own here.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.elviren.bean.R;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private OnDateSetListener listener;
    private String cancel = "Cancel", sure = "Sure", title = "TimePicker";
    private long min, max, current = System.currentTimeMillis();
    private int themeColor = 0xFFE60012;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.timepicker_dialog, null);
        final DatePicker picker = view.findViewById(R.id.timepicker_date);
        if (max > 0) picker.setMaxDate(max);
        if (min > 0) picker.setMinDate(min);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current);
        // Only year, month and day can be picked, whatever setType asks for; the library's wheels
        // can also offer hours and minutes.
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        TextView titleView = view.findViewById(R.id.timepicker_title);
        titleView.setText(title);
        titleView.setBackgroundColor(themeColor);
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setNegativeButton(cancel, null)
                .setPositiveButton(sure, (dialog, which) -> {
                    calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (listener != null) listener.onDateSet(this, calendar.getTimeInMillis());
                })
                .create();
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.listener = listener;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            dialog.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            dialog.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * Ignored here, as are the month and day texts; the library shows them on its wheels.
         */
        public Builder setYearText(String yearText) {
            return this;
        }

        public Builder setMonthText(String monthText) {
            return this;
        }

        public Builder setDayText(String dayText) {
            return this;
        }

        /**
         * Ignored here; the library uses it to make its wheels wrap around.
         */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long minMillis) {
            dialog.min = minMillis;
            return this;
        }

        public Builder setMaxMillseconds(long maxMillis) {
            dialog.max = maxMillis;
            return this;
        }

        public Builder setCurrentMillseconds(long currentMillis) {
            dialog.current = currentMillis;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            dialog.themeColor = themeColor;
            return this;
        }

        public Builder setType(Type type) {
            return this;
        }

        /**
         * Wheel text colours and size are ignored here; the library applies them to its wheels.
         */
        public Builder setWheelItemTextNormalColor(int normalColor) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int selectedColor) {
            return this;
        }

        public Builder setWheelItemTextSize(int textSize) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
