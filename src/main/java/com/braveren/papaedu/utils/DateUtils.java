/*
 * Time and duration helpers that turn epoch seconds or milliseconds into display strings, mostly
 * Chinese labels, and parse strings back into seconds. Some helpers use the device time zone and
 * others the shared shanghaiTimeZone, so the same instant can format differently depending on
 * which one is called. The relative-day helpers find local midnight with Calendar, then call
 * formatTimestamp, getWeekdayName, isSameWeek or getDayPeriodLabel. Every formatter or parser is
 * created per call, so no SimpleDateFormat instance is shared between threads.
 */
package com.braveren.papaedu.utils;

import android.text.TextUtils;

import com.braveren.papaedu.config.AppConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 格式化时间的工具
 */
public class DateUtils {

    /**
     * Computed once when the class loads, so a later zone change is not seen. Integer division
     * drops fractions: a +5:30 zone yields 5.
     */
    public static int timezoneOffsetHours = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
    /**
     * Shared by formatServerTime, parseSecondsWithZone and isSameDayInServerZone to read and write
     * server-side wall-clock fields.
     */
    public static TimeZone shanghaiTimeZone = TimeZone.getTimeZone("Asia/Shanghai");

    public static long getServerOffset() {
        // Always 0, so formatTimestamp and formatServerTime use the given instant unchanged.
        return 0;
    }


    /**
     * 本地当前时间的毫秒数
     */
    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static long getShanghaiNowSeconds() {
        // A Calendar's instant does not depend on its zone, so this equals the current epoch
        // seconds; the GMT+8 zone would only affect field reads.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        return calendar.getTimeInMillis() / 1000;
    }

    public static int nowSeconds() {
        // The int cast holds epoch seconds only until the int range runs out.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public static long getServerTimeSeconds() {
        // Local clock plus the correction held in AppConfig, in seconds.
        return System.currentTimeMillis() / 1000L + AppConfig.serverTimeOffsetSeconds;
    }


    public static String formatPercent(int cnt, int all) {
        // Yields a fraction, not a percentage: 3 of 4 gives 0.75, which "0.0" formats as "0.8".
        float p = (float) cnt / (float) all;
        if (p < 0) {
            p = 0;
        }
        return new DecimalFormat("0.0").format(p);
    }


    public static String padLeadingZero(long x) {
        // Only values below 10 are padded, so negatives come out unpadded and 100 stays "100".
        return (x < 10 ? "0" : "") + String.valueOf(x);
    }

    public static boolean isOlderThanDays(int days, long millis) {
        long now =DateUtils.nowMillis();
        // long运算,避免天数较大时int溢出
        return now - millis > days * 24L * 3600 * 1000;
    }

    public static String formatElapsedClock(long seconds) {
        // Example: 3725 gives hour 1, min 2, sec 5, so "01:02:05"; 125 has no hour part and gives
        // "02:05".
        long hour = seconds / 3600;
        long min = (seconds % 3600) / 60;
        long sec = seconds % 60;
        return hour == 0 ? padLeadingZero(min) + ":" + padLeadingZero(sec) : padLeadingZero(hour) + ":" + padLeadingZero(min) + ":" + padLeadingZero(sec);
    }


    public static String formatNow(String format) {
        Date nowDate = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return simpleDateFormat.format(nowDate);
    }

    public static String formatNowDateTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        return format.format(new Date());
    }

    public static String formatNowWithAmPm(String dateTimeFormat) {
        TimeZone shTz = TimeZone.getTimeZone("Asia/Shanghai");
        Date shNow = new Date(nowMillis());
        SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());
        dateTimeFormatter.setTimeZone(shTz);

        // AM_PM is read from a separate calendar in the same zone, so the prefix always matches
        // the Shanghai clock.
        GregorianCalendar localTime = new GregorianCalendar();
        localTime.setTimeZone(shTz);
        boolean morning = (localTime.get(java.util.Calendar.AM_PM) == Calendar.AM);
        String amPm = morning ? "上午" : "下午";

        return amPm + dateTimeFormatter.format(shNow);
    }

    public static String formatNowShanghai(String dateTimeFormat) {
        TimeZone shTz = TimeZone.getTimeZone("Asia/Shanghai");
        Date now = new Date(nowMillis());
        SimpleDateFormat fmt = new SimpleDateFormat(dateTimeFormat, Locale.getDefault());
        fmt.setTimeZone(shTz);
        return fmt.format(now);
    }

    public static long[] getNowAndDayStartSeconds() {
        long res[] = new long[2];
        // Month, day and year come from the device zone; MILLISECOND is not cleared, but dividing
        // by 1000 drops it.
        Calendar calendar = Calendar.getInstance();
        res[0] = calendar.getTimeInMillis() / 1000L;
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        res[1] = calendar.getTimeInMillis() / 1000L;
        return res;
    }

    /**
     * @param dateTime   单位是毫秒
     * @param dateFormat 例如HHmmss
     * @return 返回格式化的时间
     */
    public static String formatMillis(long dateTime, String dateFormat) {
        Date date = new Date(dateTime);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatHHmmss(long dateTime) {
        return formatMillis(dateTime, "HHmmss");
    }

    /**
     * @param dateTime   单位是秒
     * @param dateFormat 格式
     * @return 为0时返回"-"
     */
    public static String formatTimestamp(String dateFormat, long dateTime) {
        if (dateTime == 0) {
            return "-";
        }
        // No zone is set, so the device zone applies, unlike formatServerTime.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        return sdf.format(new Date(dateTime * 1000L + getServerOffset()));
    }

    /**
     * @param dateTime 单位是毫秒
     * @return yyyyMMdd格式
     */
    public static String formatDateCompact(long dateTime) {
        return formatMillis(dateTime, "yyyyMMdd");
    }

    public static String formatShortDate(long dateTime) {
        Date now = new Date();
        Date date = new Date(dateTime);
        SimpleDateFormat formater;
        // Day 0 of January rolls back to December 31 of the previous year at local midnight;
        // earlier dates show the year, later ones only month and day.
        if (date.before(new Date(now.getYear(), 0, 0))) {
            formater = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        } else {
            formater = new SimpleDateFormat("MM-dd", Locale.getDefault());
        }
        return formater.format(date);
    }

    /**
     * @param dateTime   支持服务器时区, 单位是秒,
     * @param dateFormat 格式
     * @return 为0时返回"-"
     */
    public static String formatServerTime(String dateFormat, long dateTime) {
        if (dateTime == 0) {
            return "-";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Fields are produced in the Shanghai zone whatever the device zone is.
        sdf.setTimeZone(shanghaiTimeZone);
        return sdf.format(new Date(dateTime * 1000L + getServerOffset()));
    }


    public static long parseSecondsWithZone(String dateFormat, String dateTimeStr, boolean isServerTime) {
        if (TextUtils.isEmpty(dateTimeStr)) {
            return 0;
        }

        if (TextUtils.isEmpty(dateFormat)) {
            // The default pattern accepts unpadded month, day and hour, such as single-digit
            // values.
            dateFormat = "yyyy-M-d H:mm:ss";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        // Without isServerTime the text is read in the device zone; with it, in the Shanghai zone,
        // shifting the result by the zone difference.
        if (isServerTime) {
            sdf.setTimeZone(shanghaiTimeZone);
        }
        try {
            return sdf.parse(dateTimeStr).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static long parseToSeconds(String dateFormat, String dateTimeStr) {
        if (TextUtils.isEmpty(dateTimeStr)) {
            return 0;
        }

        if (TextUtils.isEmpty(dateFormat)) {
            dateFormat = "yyyy-M-d H:mm:ss";
        }

        // Same as parseSecondsWithZone with isServerTime false.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        try {
            return sdf.parse(dateTimeStr).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Date parseDate(String dataFormat, String dateTimeStr) {
        if (TextUtils.isEmpty(dataFormat)) {
            // This default uses slashes and two-digit fields, unlike the parse-to-seconds helpers.
            dataFormat = "yyyy/MM/dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
        try {
            return sdf.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns null when the text does not match the pattern.
        return null;
    }

    public static int getNowSecondsInt() {
        return (int) (new Date().getTime() / 1000L);
    }

    public static String formatDate(int year,int month,int date){
         SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // GregorianCalendar months are zero-based, so month 0 formats as "01".
        return formatter.format(new GregorianCalendar(year,month,date).getTime());
    }
    /**
     * 今天、明天显示"今天"/"明天",其余显示星期,后面跟 月-日
     *
     * @param dateTime 单位秒
     * @return 例如 今天 11-23
     */
    public static String formatRelativeDay(long dateTime) {

        final Date date = new Date(dateTime * 1000L);
        Date now = new Date();

        // Midnight of the current device-local day; each following boundary adds 24 hours.
        Calendar startDay = Calendar.getInstance();
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);

        Date today = startDay.getTime();
        Date tomorrow = new Date(today.getTime() + 24 * 60 * 60 * 1000);
        Date dayAfterTomorrow = new Date(tomorrow.getTime() + 24 * 60 * 60 * 1000);

        if (!date.before(today) && date.before(tomorrow)) {
            return "今天" + " " + formatTimestamp("MM-dd", dateTime);
        } else if (!date.before(tomorrow) && date.before(dayAfterTomorrow)) {
            return "明天" + " " + formatTimestamp("MM-dd", dateTime);
        } else {
            // Past days and days two or more ahead both fall here and get a weekday name.
            return getWeekdayName(date) + " " + formatTimestamp("MM-dd", dateTime);
        }
    }


    /**
     * 今天、昨天、前天,本周显示星期,其余显示 年-月-日
     *
     * @param dateTime     单位是毫秒
     * @param isAbbreviate 缩短的时间格式,今天只显示时段和时间
     * @return
     */
    public static String formatRelativeDateLabel(long dateTime, boolean isAbbreviate) {
        Date date = new Date(dateTime);
        Date now = new Date();

        Calendar startDay = Calendar.getInstance();
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);

        Date today = startDay.getTime();
        Date yesterday = new Date(today.getTime() - 24 * 60 * 60 * 1000);
        Date dayBeforeYesterday = new Date(yesterday.getTime() - 24 * 60 * 60 * 1000);

        String day;
        // Checked from the latest boundary back, so a future time also counts as "今天".
        if (!date.before(today)) {
            day = "今天";
        } else if (!date.before(yesterday)) {
            day = "昨天";
        } else if (!date.before(dayBeforeYesterday)) {
            day = "前天";
        } else if (isSameWeek(date, now)) {
            day = getWeekdayName(date);
        } else {//不在本周
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);

        }

        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (isAbbreviate) {
            // In abbreviated form today shows a period label with time, and earlier days show only
            // the day text.
            return date.before(today) ? day : getDayPeriodLabel(date);
        } else {
            return day + " " + hm;
        }
    }


    public static boolean isSameWeek(Date date1, Date date2) {
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.setTime(date1);
        calendar2.setTime(date2);
        int subYear = calendar.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR);
        if (subYear == 0) {
            // Same year: equal WEEK_OF_YEAR values mean the same week.
            if (calendar.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (1 == subYear && 11 == calendar2.get(Calendar.MONTH)) {
            if (calendar.get(Calendar.WEEK_OF_YEAR) == calendar2
                    .get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        } else if (-1 == subYear && 11 == calendar.get(Calendar.MONTH)) {
            if (calendar.get(Calendar.WEEK_OF_YEAR) == calendar2
                    .get(Calendar.WEEK_OF_YEAR)) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param date 是当天
     * @return 凌晨/上午/下午/晚上 时间
     */
    public static String getDayPeriodLabel(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // KK gives hours 0-11 and hh gives 1-12: 00:30 shows "凌晨 00:30" and 12:30 shows "下午
        // 12:30".
        SimpleDateFormat fmt1 = new SimpleDateFormat("KK:mm", Locale.getDefault());
        SimpleDateFormat fmt2 = new SimpleDateFormat("hh:mm", Locale.getDefault());

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour >= 0 && hour < 5)
            return "凌晨" + " " + fmt1.format(date);
        else if (hour >= 5 && hour < 12)
            return "上午" + " " + fmt1.format(date);
        else if (hour >= 12 && hour < 18)
            return "下午" + " " + fmt2.format(date);
        else if (hour >= 18 && hour < 24)
            return "晚上" + " " + fmt2.format(date);

        // HOUR_OF_DAY is always 0-23, so one branch above always returns first.
        return "";
    }

    public static boolean isSameDayServerTime(long date1, long date2) {

        // Both arguments are epoch seconds.
        return isSameDayInServerZone(new Date(date1 * 1000L), new Date(date2 * 1000L));
    }

    public static boolean isSameDayInServerZone(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        // Only cal1 is set to the Shanghai zone; cal2 reads its fields in the device zone.
        cal1.setTimeZone(shanghaiTimeZone);
        cal1.setTime(date1);
        cal2.setTime(date2);
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameDay = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        return isSameYear && isSameDay;
    }


    public static String formatDurationChinese(int milliSeconds) {
        final StringBuilder formatBuilder = new StringBuilder();
        int secs = milliSeconds / 1000;
        // Anything under one second is shown as "1秒" instead of an empty string.
        if (secs < 1) {
            secs = 1;
        }

        int hours = secs / 3600;
        // Zero parts are skipped: 3600000 gives "1小时", while 3725000 gives "1小时2分5秒".
        if (hours != 0) {
            formatBuilder.append(hours).append("小时");
        }
        int mins = (secs - hours * 3600) / 60;

        if (mins != 0) {
            formatBuilder.append(mins).append("分");
        }
        int rest = secs - hours * 3600 - mins * 60;
        if (rest != 0) {
            formatBuilder.append(rest).append("秒");
        }
        return formatBuilder.toString();
    }

    public static String formatDurationMinSec(int totalSeconds) {

        if (totalSeconds <= 0) {
            return "00:00";
        }

        int minutes = totalSeconds / 60;

        String res;
        if (minutes < 60) {
            int sec = totalSeconds % 60;
            res = twoDigits(minutes) + ":" + twoDigits(sec);
        } else {

            int hours = minutes / 60;
            // Durations of 100 hours or more are capped at this fixed string.
            if (hours > 99) {
                return "99:59:59";
            }

            int mins = minutes % 60;
            // Example: 3725 gives minutes 62, hours 1, mins 2, secs 5, so "01:02:05".
            int secs = totalSeconds - hours * 60 * 60 - mins * 60;
            res = twoDigits(hours) + ":" + twoDigits(mins) + ":" + twoDigits(secs);

        }

        return res;
    }

    public static String twoDigits(int value) {
        return (value >= 0 && value < 10) ? "0" + Integer.toString(value) : value + "";
    }

    public static String formatDurationHms(long ms) {
        // Adding 0.5 before truncation rounds half up: 1500 ms gives 2 seconds, "00:00:02"; hours
        // are not capped.
        int seconds = (int) (ms / 1000.0 + 0.5);
        int sec = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, sec)
                .toString();
    }

    public static long roundToSeconds(long ms) {
        // Rounds half up (1500 gives 2); intValue narrows to int before the value widens back to
        // long.
        return new BigDecimal(ms / 1000F).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }


    /**
     * 获取某天的星期名称
     *
     * @param date
     * @return
     */
    public static String getWeekdayName(Date date) {
        String[] weekDaysCn = new String[]{"周日", "周一", "周二", "周三", "周四", "周五",
                "周六"};
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes the array
        // starting at "周日".
        return weekDaysCn[day - 1];
    }
}
