/*
 * Converts between text dates and epoch milliseconds in the device's default time zone; the two
 * parse methods return 0 on unparsable text instead of throwing.
 */
package com.elviren.bean.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static String formatTimestamp(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // The input is whole seconds as text, e.g. "60" becomes 60000 ms; non-numeric text throws
        // NumberFormatException, and the 1000L factor keeps the product in long range.
        int seconds = Integer.parseInt(timestamp);
        return sdf.format(new Date(seconds*1000L));
    }

    public static long parseDateToMillis(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        long millis = 0;
        try {
            // Only a date is read, so the result is local midnight of that day.
            millis = format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static long parseDateTimeToMillis(String dateTimeString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;

        try {
            date = format.parse(dateTimeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An unparsable text gives 0, as in parseDateToMillis.
        return date == null ? 0 : date.getTime();
    }
}
