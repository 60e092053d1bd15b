// Stand-in for the time picker library's wheel set choice.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
