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

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private com.jzxiang.pickerview.c.a listener;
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
        picker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        TextView titleView = view.findViewById(R.id.timepicker_title);
        titleView.setText(title);
        titleView.setBackgroundColor(themeColor);
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setNegativeButton(cancel, null)
                .setPositiveButton(sure, (dialog, which) -> {
                    calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    if (listener != null) listener.a(this, calendar.getTimeInMillis());
                })
                .create();
    }

    public static class a {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public a a(com.jzxiang.pickerview.c.a listener) {
            dialog.listener = listener;
            return this;
        }

        public a a(String cancel) {
            dialog.cancel = cancel;
            return this;
        }

        public a b(String sure) {
            dialog.sure = sure;
            return this;
        }

        public a c(String title) {
            dialog.title = title;
            return this;
        }

        public a d(String yearText) {
            return this;
        }

        public a e(String monthText) {
            return this;
        }

        public a f(String dayText) {
            return this;
        }

        public a a(boolean cyclic) {
            return this;
        }

        public a a(long minMillis) {
            dialog.min = minMillis;
            return this;
        }

        public a b(long maxMillis) {
            dialog.max = maxMillis;
            return this;
        }

        public a c(long currentMillis) {
            dialog.current = currentMillis;
            return this;
        }

        public a a(int themeColor) {
            dialog.themeColor = themeColor;
            return this;
        }

        public a a(Type type) {
            return this;
        }

        public a b(int normalColor) {
            return this;
        }

        public a c(int selectedColor) {
            return this;
        }

        public a d(int textSize) {
            return this;
        }

        public TimePickerDialog a() {
            return dialog;
        }
    }
}
