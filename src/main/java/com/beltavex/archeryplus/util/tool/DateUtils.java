/*
 * Collects static helpers that read the current clock through Calendar or Date, format epoch
 * milliseconds with SimpleDateFormat, parse ISO-8601-like text, and turn elapsed milliseconds into
 * Chinese relative-time or countdown text. The formatting methods build their own Calendar and
 * formatter on every call, so the methods share only the constant lookup arrays and need no call
 * order. Parse failures are caught and turned into null, an empty string, a placeholder array or a
 * fallback value, depending on the method. All formatting and parsing use the device's default
 * time zone, and most of the ISO-style parsers then add a fixed eight hours themselves.
 */
package com.beltavex.archeryplus.util.tool;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Converts the double to its exact plain decimal text through BigDecimal, parses that back and
     * formats it with one fractional digit using the default locale, so 3.14159 becomes "3.1".
     */
    public static String getBitDecimal(double value) {
        BigDecimal bd=new BigDecimal(value);
        String value_bd=bd.toPlainString();
        double bd_double = Double.parseDouble(value_bd);
        String bd_string = String.format("%.1f", bd_double);
        return bd_string;
    }

    /**
     * Used only by the String overload of date2Zodica; date2Constellation parses with a dotted
     * pattern instead.
     */
    private static final String dateFormat = "yyyy-MM-dd";
    /**
     * Indexed by year % 12, so index 0 belongs to years divisible by 12 and the order runs on from
     * that entry.
     */
    public static final String[] zodiacArray = new String[]{"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
    public static final String[] monthArray = new String[]{"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月"};
    public static final String[] constellationArray = new String[]{"水瓶座", "双鱼座", "牡羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    /**
     * Day of each zero-based month on which the next entry of constellationArray begins; earlier
     * days in that month still belong to the previous entry.
     */
    public static final int[] constellationEdgeDay = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};

    /**
     * Parses yyyy-MM-dd text with a default, lenient SimpleDateFormat, prints the result to
     * standard output and returns it; text that fails to parse yields null after the stack trace
     * is printed.
     */
    public static String date2Zodica(String time) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            date = sdf.parse(time);
            cal.setTime(date);
            String zodica = date2Zodica(cal);
            System.out.println("生肖：" + zodica);
            return zodica;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String date2Zodica(Calendar time) {
        // Only the year matters: years 12n map to index 0 and years 12n + 5 to index 5.
        return zodiacArray[time.get(Calendar.YEAR) % 12];
    }

    /**
     * Unlike the zodiac parser this expects dots (yyyy.MM.dd), so hyphenated text fails to parse
     * and returns null.
     */
    public static String date2Constellation(String time) {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date date = null;
        try {
            date = sdf.parse(time);
            cal.setTime(date);
            String constellation = date2Constellation(cal);
            System.out.println("星座：" + constellation);
            return constellation;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calendar.MONTH is zero-based, so it indexes both arrays directly. A day before the edge day
     * steps back one sign: month index 1 with day 18 (below edge 19) gives index 0, while day 19
     * stays at index 1. Month index 0 before its edge day 20 becomes -1, which the final return
     * wraps to index 11.
     */
    public static String date2Constellation(Calendar time) {
        int month = time.get(Calendar.MONTH);
        int day = time.get(Calendar.DAY_OF_MONTH);
        if (day < constellationEdgeDay[month]) {
            month = month - 1;
        }
        if (month >= 0) {
            return constellationArray[month];
        }
        return constellationArray[11];
    }

    /**
     * getYear and getYearInt both return the current year as read from the calendar.
     */
    public static int getYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    public static int getYearInt() {
        Calendar c = Calendar.getInstance();
        int mm = c.get(Calendar.YEAR);
        return mm;
    }

    /**
     * Pads values below 10 with a leading zero: 5 gives "05", 12 gives "12".
     */
    public static String getMonth(int srcys) {
        String mm;
        if (srcys > 9) {
            mm = String.valueOf(srcys);
        } else {
            mm = "0" + String.valueOf(srcys);
        }

        return mm;
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added to get the month number before padding it to two
     * digits.
     */
    public static String getMonth() {
        String mm;
        Calendar c = Calendar.getInstance();
        if (c.get(Calendar.MONTH) + 1 > 9) {
            mm = String.valueOf(c.get(Calendar.MONTH) + 1);
        } else {
            mm = "0" + String.valueOf(c.get(Calendar.MONTH) + 1);
        }
        return mm;
    }

    /**
     * The zero-based Calendar.MONTH value indexes monthArray directly.
     */
    public static String getMonthString() {
        Calendar c = Calendar.getInstance();
        return monthArray[c.get(Calendar.MONTH)];
    }

    /**
     * Days per month for a non-leap year, indexed from 0; the leap day of the second month is
     * handled separately in getSevenWeek.
     */
    private static final int[] MONTH_DAY = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};




    /**
     * Builds the text of the date six days before day w_round of month rt in year img_resId. When
     * w_round exceeds 6 the result stays in the same month; otherwise it borrows days from the
     * previous month's length. Example: rt 5 and w_round 3 give MONTH_DAY[3] = 30, so 30 + 3 - 6 =
     * 27 in month 4.
     */
    public static String getSevenWeek(int img_resId, int rt, int w_round) {

        if (w_round > 6) {
            return img_resId + "年" + rt + "月" + (w_round - 6) + "日";
        }
        // Month 1 borrows from month 12 of the previous year, which has 31 days: w_round 2 gives
        // day 27.
        if (rt == 1) {
            return (img_resId - 1) + "年12月" + (w_round + 31 - 6) + "日";
        }
        // Month 3 borrows from month 2, whose length depends on isRunYear: w_round 1 gives day 24
        // in a leap year and 23 otherwise.
        if (rt == 3) {
            if (w_round > 6) {
                return img_resId + "年3月" + (w_round - 6) + "日";
            } else {
                boolean isRunyear = isRunYear(img_resId);
                if (isRunyear) {
                    return img_resId + "年2月" + (w_round + 29 - 6) + "日";
                } else {
                    return img_resId + "年2月" + (w_round + 28 - 6) + "日";
                }
            }
        } else {
            if (w_round > 6) {
                return img_resId + "年" + rt + "月" + (w_round - 6) + "日";
            }
            // The array is zero-based, so MONTH_DAY[rt - 2] is the length of the month before rt;
            // rt must be between 2 and 12 here, since other values fall outside the array.
            return img_resId + "年" + (rt - 1) + "月" + (MONTH_DAY[rt - 2] + w_round - 6) + "日";
        }
    }

    /**
     * Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400, so 2000 is a
     * leap year and 1900 is not.
     */
    public static boolean isRunYear(int year) {
        if (year % 4 == 0 && year % 100 != 0 || (year % 400) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Current month as a one-based number.
     */
    public static int getMonthInt() {
        Calendar c = Calendar.getInstance();
        int mm = c.get(Calendar.MONTH) + 1;
        return mm;
    }

    /**
     * Current day of the month, padded to two digits.
     */
    public static String getDay() {
        Calendar c = Calendar.getInstance();
        String dd;
        if (c.get(Calendar.DAY_OF_MONTH) > 9) {
            dd = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        } else {
            dd = "0" + String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        }
        return dd;
    }

    public static int getDayInt() {
        Calendar c = Calendar.getInstance();
        int dd;
        dd = c.get(Calendar.DAY_OF_MONTH);
        return dd;
    }

    /**
     * Hour on the 24-hour clock, without the zero padding getDay applies.
     */
    public static String getHours() {
        Calendar c = Calendar.getInstance();
        return String.valueOf(c.get(Calendar.HOUR_OF_DAY));
    }

    public static int getHourInt() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Current minute, without zero padding.
     */
    public static String getMinite() {
        Calendar c = Calendar.getInstance();
        return String.valueOf(c.get(Calendar.MINUTE));
    }

    public static int getMinuteInt() {
        java.util.Date date = new java.util.Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int minute = calendar.get(Calendar.MINUTE);
        return minute;
    }

    public static int getSecond() {
        java.util.Date date = new java.util.Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int second = calendar.get(Calendar.SECOND);
        return second;
    }

    /**
     * Full weekday name as rendered by the default locale.
     */
    public static String getWeek() {
        java.util.Date date = new java.util.Date();
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE");
        String week = simpleDateformat.format(date);

        return week;
    }

    public static String getWeekOfDate() {
        java.util.Date date = new java.util.Date();
        String[] WeekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int w = 0;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // into WeekDays, which starts at Sunday.
        w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return WeekDays[w];
    }

    /**
     * Takes a one-based month and pads month and day with getStr to build yyyy-MM-dd text. The
     * parser is lenient, so out-of-range values roll over: day 32 of month 1 lands on the first
     * day of month 2.
     */
    @SuppressWarnings("deprecation")
    public static String getWeekOfDate(int year, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date date = null;
        try {
            date = sdf
                    .parse(year + "-" + getStr(month) + "-" + getStr(day));
        } catch (ParseException e) {
            Loger.e(e.toString());
            e.printStackTrace();
        }
        String[] WeekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        int w = 0;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            Loger.e("不等于null");
            calendar.setTime(date);
        } else {
            // Reached only when parsing threw; the raw numbers go straight to Calendar.set without
            // the padding and parsing used above.
            calendar.set(year, month, day);
        }
        w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return WeekDays[w];
    }

    /**
     * Same two-digit padding as getMonth(int), used here to build parseable date text.
     */
    public static String getStr(int number) {
        String str;
        if (number < 10) {
            str = "0" + number;
        } else {
            str = String.valueOf(number);
        }
        return str;
    }

    /**
     * Returns 0 for Sunday through 6 for Saturday, the same index getWeekOfDate uses.
     */
    public static int getWeekInt() {
        java.util.Date date = new java.util.Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return w;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale.
     */
    public static String long2StrDate(long timeStamp) {
        java.util.Date date = new java.util.Date(timeStamp);

        SimpleDateFormat simpleDateformat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");

        String dtstr = simpleDateformat.format(date);

        return dtstr;
    }

    public static String long2StrDate(long timeStamp, String format) {
        java.util.Date date = new java.util.Date(timeStamp);
        SimpleDateFormat simpleDateformat = new SimpleDateFormat(format);

        String dtstr = simpleDateformat.format(date);

        return dtstr;
    }

    public static String recentDate(long when) {
        Calendar mCalendar = Calendar.getInstance(Locale.CHINESE);
        Date currentDate = new Date();
        mCalendar.setTime(currentDate);

        int year = mCalendar.get(Calendar.YEAR);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        try {
            // Local midnight at the start of the current year is the cut-off: earlier timestamps
            // get a two-digit year, later ones show only month, day and time.
            long time = sdf.parse(year + ".01.01").getTime();
            if (when < time) {
                return DateUtils.long2StrDate(when, "yy-MM-dd HH:mm");
            } else {
                return DateUtils.long2StrDate(when, "MM-dd HH:mm");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return DateUtils.long2StrDate(when, "yy-MM- dd HH:mm");
    }

    /**
     * Splits a duration in milliseconds into whole days, hours within the day and minutes within
     * the hour, dropping seconds. Days and hours appear only when positive, minutes always:
     * 90,061,000 ms (one day, one hour, one minute, one second) gives "1天1小时1分钟", and 30,000 ms
     * gives "0分钟".
     */
    public static String dayCountDown(long timer) {


        StringBuffer stringBuffer = new StringBuffer();

        long day = timer / (60 * 60 * 24 * 1000);
        long hour = (timer / (60 * 60 * 1000)) % 24;
        long minute = (timer / (60 * 1000)) % 60;

        if (day > 0) {
            stringBuffer.append(day).append("天");
        }

        if (hour > 0)
            stringBuffer.append(hour).append("小时");

        stringBuffer.append(minute).append("分钟");


        return stringBuffer.toString();

    }

    public static String dayCount(long timer) {

        StringBuffer stringBuffer = new StringBuffer();

        long day = timer / (60 * 60 * 24 * 1000);
        long hour = (timer / (60 * 60 * 1000)) % 24;
        long minute = (timer / (60 * 1000)) % 60;

        // With at least one day the text stops at hours, even zero hours, and leaves out minutes:
        // 90,061,000 ms gives "1天1小时". Under a day it matches dayCountDown: 3,660,000 ms gives
        // "1小时1分钟".
        if (day > 0) {
            stringBuffer.append(day).append("天").append(hour).append("小时");
        } else {
            if (hour > 0)
                stringBuffer.append(hour).append("小时");
            stringBuffer.append(minute).append("分钟");
        }

        return stringBuffer.toString();

    }

    public static String minitueCountDown(long timer) {

        StringBuffer stringBuffer = new StringBuffer();

        // Minutes are taken modulo 60 and hours are never shown, so a duration of an hour or more
        // loses its hours: 3,725,000 ms gives "2分钟5秒".
        long minute = (timer / (60 * 1000)) % 60;
        long second = (timer / 1000) % 60;
        if (minute > 0)
            stringBuffer.append(minute).append("分钟");

        stringBuffer.append(second).append("秒");

        return stringBuffer.toString();

    }

    public static String longToString(long currentTime, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        Date date = new Date(currentTime);
        String strTime = sdf.format(date);
        return strTime;
    }


    /**
     * Short two-digit-year date in the default time zone.
     */
    public static String longToString(long currentTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
        Date date = new Date(currentTime);
        String strTime = sdf.format(date);
        return strTime;
    }

    /**
     * Elapsed time is mTime minus longTimeStamp in milliseconds, put into just-now, minute, hour
     * and day buckets, each rounded down. 5,400,000 ms (90 minutes) falls in the hour bucket and
     * gives "1小时前". A timestamp later than mTime gives a negative difference and lands in the
     * first bucket.
     */
    public static String topicTimestamptoTime(long longTimeStamp, long mTime) {
        long time = mTime - longTimeStamp;
        if (time <= 1000 * 60) {
            return "刚刚";
        } else if (time <= 1000 * 60 * 60) {
            return ((time / 1000) / 60) + "分钟前";
        } else if (time <= 1000 * 60 * 60 * 24) {
            return ((time / 1000) / 3600) + "小时前";
        } else if (time <= 1000 * 60 * 60 * 24 * 7) {
            return ((time / 1000) / 60 / 60 / 24) + "天前";
        } else {
            // Beyond seven days the absolute time is shown instead; DateFormat.format accepts the
            // long as a Number of epoch milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
            String times = sdf.format(longTimeStamp);
            return times;
        }
    }

    /**
     * Like topicTimestamptoTime up to one hour, after which it decides by calendar day rather than
     * elapsed hours: the same local date gives hours ago, the previous day gives a time of day,
     * and older stamps give a date that includes the year only when it differs from mTime's year.
     */
    public static String topicTimestamptoTimeWithoutMins(long longTimeStamp, long mTime) {
        long time = mTime - longTimeStamp;

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minues = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Milliseconds elapsed since local midnight, read from the current clock rather than from
        // mTime; at 10:00 this is 36,000,000.
        long threshold = (hour * 3600 + minues * 60 + second) * 1000;


        if (time <= 1000 * 60) {
            return "刚刚";
        } else if (time <= 1000 * 60 * 60) {
            return ((time / 1000) / 60) + "分前";
        } else {

            String date = getDate(mTime);
            String date_stamp = getDate(longTimeStamp);

            if (date.equals(date_stamp)) {
                return ((time / 1000) / 60 / 60) + "小时前";
            } else {
                // The dates differ, so anything younger than 24 hours plus the time since midnight
                // fell on the previous day: at 10:00 a stamp 14 hours old (50,400,000 ms) is below
                // 122,400,000 and shows as yesterday with its HH:mm.
                if (time < 1000 * 60 * 60 * 24 + threshold) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    String times = sdf.format(longTimeStamp);
                    return "昨天 " + times;
                } else {
                    // Compares the two year strings so that the year is printed only when the
                    // stamps fall in different years.
                    if (getYear(mTime).equals(getYear(longTimeStamp))) {
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
                        String times = sdf.format(longTimeStamp);
                        return times;
                    } else {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        String times = sdf.format(longTimeStamp);
                        return times;
                    }
                }
            }
        }
    }

    /**
     * The relative-time methods use this to compare calendar days as yyyy-MM-dd strings in the
     * default time zone.
     */
    public static String getDate(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String d = format.format(date);
        return d;
    }

    public static String getYear(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        return formatter.format(time);
    }

    public static String medalTimestamptoTimeWithoutMins(long longTimeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String times = sdf.format(longTimeStamp);
        return times;
    }

    public static String longTimeToStr(long longTimeStamp, String formatType) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatType);
        String times = sdf.format(longTimeStamp);
        return times;
    }


    /**
     * The 'Z' in the pattern is a quoted literal, so the text is read as local time in the default
     * zone and no offset is taken from it; the fixed eight-hour shift is added before formatting.
     * Any failure returns an empty string.
     */
    public static String strToString(String mydate) {
        String datetime_str = null;

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");

        try {
            Date date = formatter1.parse(mydate);
            datetime_str = formatter.format(new Date(date.getTime() + 8 * 60 * 60 * 1000));
            return datetime_str;
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e(e + "");
        }
        return "";
    }

    /**
     * Same parsing and eight-hour shift as above, with the output pattern supplied by the caller.
     */
    public static String strToString(String mydate, String formatType) {
        String datetime_str = null;

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);

        try {
            Date date = formatter1.parse(mydate);
            datetime_str = formatter.format(new Date(date.getTime() + 8 * 60 * 60 * 1000));
            return datetime_str;
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e(e + "");
        }
        return "";
    }

    /**
     * Both patterns come from the caller, but the eight-hour shift is still applied.
     */
    public static String strToString(String mydate, String format1, String format2) {
        String datetime_str = null;

        SimpleDateFormat formatter1 = new SimpleDateFormat(format1);
        SimpleDateFormat formatter = new SimpleDateFormat(format2);

        try {
            Date date = formatter1.parse(mydate);
            datetime_str = formatter.format(new Date(date.getTime() + 8 * 60 * 60 * 1000));
            return datetime_str;
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e(e + "");
        }
        return "";
    }

    public static void getSyr() {
    }


    /**
     * Produces a date part and a time part by splitting the "yy/MM/dd HH:mm" result at its single
     * space. With a default zone of UTC, input at 05:06 yields a time part of "13:06" after the
     * eight-hour shift. On failure both slots hold the same placeholder text, so the array has two
     * elements either way.
     */
    public static String[] timestapToStr(String mydate) {
        String datetime_str = null;

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd HH:mm");
        SimpleDateFormat formatter2 = new SimpleDateFormat("yy/MM/dd");

        try {
            Date date = formatter1.parse(mydate);
            datetime_str = formatter.format(new Date(date.getTime() + 8 * 60 * 60 * 1000));
            Loger.e("timestapToStr--:" + datetime_str);
            String[] split = datetime_str.split(" ");
            return split;
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e(e + "");
        }
        String[] split = new String[2];
        split[0] = "未知";
        split[1] = "未知";
        return split;
    }

    public static String timestampToStr2(long mydate) {
        String datetime_str = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        datetime_str = formatter.format(mydate);
        return datetime_str;
    }

    /**
     * Same conversion as strToString, using a two-digit-year slash pattern formatted with English
     * locale rules.
     */
    public static String strToTrain(String mydate) {
        String datetime_str = null;

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd HH:mm",
                Locale.ENGLISH);
        try {
            Date date = formatter1.parse(mydate);
            datetime_str = formatter.format(new Date(date.getTime() + 8 * 60 * 60 * 1000));
            return datetime_str;
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e(e + "");
        }
        return "";
    }

    /**
     * Applies no eight-hour shift, unlike the other ISO-style parsers; the 'a' field inserts the
     * Chinese-locale AM/PM marker before the 24-hour time.
     */
    public static String strToString2(String mydate) {
        String datetime_str = null;

        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd a HH:mm", Locale.CHINESE);

        try {
            Date date = formatter1.parse(mydate);
            datetime_str = formatter.format(new Date(date.getTime()));
            return datetime_str;
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e(e + "");
        }
        return "";
    }

    /**
     * Classifies an ISO-style timestamp against today's local date as today, yesterday or a
     * yyyy-MM-dd date, using the same since-midnight threshold as topicTimestamptoTimeWithoutMins
     * but with no eight-hour shift.
     */
    public static String videoReviewFormat(String mydate) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minues = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        long threshold = (hour * 3600 + minues * 60 + second) * 1000;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        Long timestamp = System.currentTimeMillis();
        Long lt = 0l;
        Long time = 0l;
        try {
            Date date = formatter.parse(mydate);
            // If parsing fails, lt and time stay 0, so the stamp is the epoch instant; on any
            // later day its date differs from today's and a time of 0 is below the threshold, so
            // the yesterday text is returned.
            lt = new Long(date.getTime());
            time = System.currentTimeMillis() - lt;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String date_stamp = getDate(lt);
        String date = getDate(timestamp);



        if (date.equals(date_stamp)) {
            return "今天";
        } else {
            if (time < 1000 * 60 * 60 * 24 + threshold) {
                return "昨天 ";
            } else {
                return new SimpleDateFormat("yyyy-MM-dd").format(lt);
            }
        }

    }

    /**
     * Date-only variant with the eight-hour shift, formatted as yyyy.MM.dd.
     */
    public static String strToPointDate(String mydate) {
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd", Locale.ENGLISH);
        try {
            Date date = formatter1.parse(mydate);
            String dateStr = formatter.format(new Date(date.getTime() + 8 * 60 * 60 * 1000));
            return dateStr;
        } catch (Exception e) {
            e.printStackTrace();
            Loger.e(e + "");
        }
        return "";

    }

    /**
     * True once the current time is past the deadline parsed as yyyy-MM-dd HH:mm:ss. Unparseable
     * text yields a deadline 50 seconds ahead, so the result is false.
     */
    public static boolean isDeliverPass(String deadline) {
        long deliver_time = transferStringDateToLong(deadline);
        long cur_time = System.currentTimeMillis();
        return cur_time > deliver_time;
    }


    /**
     * A ParseException is turned into now plus 50,000 ms instead of being thrown, so a bad
     * deadline reads as not yet passed.
     */
    public static Long transferStringDateToLong(String data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long time2 = format.parse(data).getTime();
            return time2;
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + 50000;
        }
    }


    /**
     * Same check for a deadline written as month-day, then year, then time, separated by slashes
     * as in the pattern.
     */
    public static boolean isPass(String deadline) {
        long deliver_time = transferStringDateToLong("MM-dd/yyyy/HH:mm", deadline);
        long cur_time = System.currentTimeMillis();
        return cur_time > deliver_time;
    }

    /**
     * Parses with a pattern supplied by the caller, with the same 50-second fallback on a
     * ParseException.
     */
    public static Long transferStringDateToLong(String format, String data) {
        SimpleDateFormat format1 = new SimpleDateFormat(format);
        try {
            long time2 = format1.parse(data).getTime();
            return time2;
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis() + 50000;
        }
    }

}
