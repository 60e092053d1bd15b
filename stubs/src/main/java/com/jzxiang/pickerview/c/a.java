// Stand-in for the time picker library's date-set listener: the picked date as epoch millis.
package com.jzxiang.pickerview.c;

import com.jzxiang.pickerview.TimePickerDialog;

public interface a {
    void a(TimePickerDialog timePickerView, long millseconds);
}
