/*
 * Static string checks: non-null and non-empty (whitespace passes), and eleven digits starting
 * with 1 followed by 3, 5, 7 or 8.
 */
package com.bralenor.matecommon.util;

import android.text.TextUtils;

public class StringValidator {

    public static boolean isNotEmpty(String str){
        if(str == null || str.equals("")) {
            return false ;
        }
        return true ;
    }

    public static boolean isMobileNumber(String mobiles){
        if (TextUtils.isEmpty(mobiles))
            return false;// 首先判断是否为空
        return mobiles.matches("[1][3578]\\d{9}");
    }
}
