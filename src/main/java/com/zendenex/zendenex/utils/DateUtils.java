/*
 * Formats dates and countdowns as text with Locale.CHINA patterns and the device's default time
 * zone. Negative countdown inputs are clamped to zero.
 */
package com.zendenex.zendenex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与倒计时文字
 */
public class DateUtils {

    /**
     * 当前时间，形如 "20240305143012"（用作上传文件名）。
     */
    public static String getDateStr() {
        // A new SimpleDateFormat is created on each call, because the class is not thread-safe.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * 剩余秒数转 "时:分:秒"，如 3725 → "01:02:05"（订单付款倒计时）。
     */
    public static String getDateStr2(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        // Hours are not capped at 24: 90000 seconds gives h 25, m 0 and s 0, which is "25:00:00".
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    }

    /**
     * 剩余秒数转 "分:秒"，分钟不进位到小时，如 125 → "02:05"，7200 → "120:00"（专注倒计时）。
     */
    public static String getDateStr3(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 今天前后 days 天的日期，形如 "2024-03-05"（0 今天，1 明天，-1 昨天）。
     */
    public static String beforeAfterDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // add() rolls over month and year boundaries, so -1 on the first of a month gives the last
        // day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * "yyyy-MM-dd" 日期是星期几："周日".."周六"；解析不了时返回 ""。
     */
    public static String getWeekOfDate(String dateStr) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        if (dateStr == null) {
            return "";
        }
        try {
            // Parsing is lenient by default, so "2024-02-30" rolls over into March instead of
            // failing. Text that does not match the pattern throws ParseException and returns "".
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 indexes weekDays.
            return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }
}
