/*
 * Turns a count of seconds into formatted date text.
 */
package com.app.freecoinsspinlinksdailynew.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utility {
    public static final String dateFormatddMMMyy = "dd MMM yy";

    /** In the device's time zone. */
    public static String getDateFromSeconds(long seconds, String format) {
        // The seconds are widened to milliseconds in long arithmetic, and the default locale
        // supplies the month names that MMM produces.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
