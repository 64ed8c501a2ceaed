/*
 * Formats the current time or an epoch-millisecond value as compact year-month or year-month-day
 * strings, using two shared SimpleDateFormat instances created once in the static block.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil
{
    public static final SimpleDateFormat dayFormat;
    public static final SimpleDateFormat monthFormat;

    static {
        monthFormat = new SimpleDateFormat("yyyyMM");
        dayFormat = new SimpleDateFormat("yyyyMMdd");
    }

    public static String currentMonth() {
        return formatDate(new Date(), DateFormatUtil.monthFormat);
    }

    public static String currentDay() {
        return formatDate(new Date(), DateFormatUtil.dayFormat);
    }

    /**
     * format starts as null and the catch returns it unchanged, so the result is null only when
     * formatting throws.
     */
    private static String formatDate(final Date date, final SimpleDateFormat simpleDateFormat) {
        String format = null;
        try {
            format = simpleDateFormat.format(date);
            return format;
        }
        catch (Exception ex) {
            return format;
        }
    }

    public static String formatMillis(final long millis) {
        return DateFormatUtil.dayFormat.format(new Date(millis));
    }
}
