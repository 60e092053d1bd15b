/*
 * Rounds to two decimals, half up, via decimal text, so 1.005 becomes 1.01.
 */
package com.elviren.bean.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtils {
    public static double roundToTwoDecimals(double value) {
        BigDecimal bd = BigDecimal.valueOf(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }
}
