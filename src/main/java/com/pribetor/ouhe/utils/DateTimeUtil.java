/*
 * Static date helpers that read calendar fields from a Date, format and parse strings, shift
 * dates, and find week boundaries, all in the default time zone. Each method builds its own
 * Calendar or SimpleDateFormat, so calls share no state beyond the ADAY constant. Two week
 * conventions sit side by side: getDayFromDate, getBeginDate and getLastDate count Sunday as day
 * 0, while the week-of-year and first/last-day-of-week methods make Monday the first day. A parse
 * failure prints its stack trace and returns null instead of throwing.
 */
package com.pribetor.ouhe.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateTimeUtil {
	/**
	 * Milliseconds in one day: 1000*60*60*24 = 86,400,000, which fits in int arithmetic before it
	 * widens to long.
	 */
	private final static long ADAY = 1000 * 60 * 60 * 24;


    /**
     * 根据日期返回星期几，以周日为第一天（周日为0）
     *
     * @param date
     * @return
     */
    public static int getDayFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so subtracting 1 gives 0 for Sunday
        // through 6 for Saturday.
        return cal.get(Calendar.DAY_OF_WEEK) - 1;
    }
    public static int getYearFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public static int getHourFromDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // HOUR_OF_DAY is the 24-hour field (0-23), not the 12-hour HOUR field.
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteFromDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MINUTE);
    }

    public static String getBeginDate(Date date) {
        int day = getDayFromDate(date); // day 为 0..6
        // Steps back whole days to the Sunday of the same week and keeps the time of day. A
        // Wednesday (day 3) moves back 3*ADAY; only the date part is printed.
        long b = date.getTime() - (day * ADAY);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date(b));
    }

    /**
     * 获取该周最后一天
     *
     * @param date
     * @return
     */
    public static String getLastDate(Date date) {
        int day = getDayFromDate(date); // day 为 0..6
        // Steps forward to Saturday. For a Wednesday that is 6-3 = 3 days ahead, and a Saturday
        // stays where it is.
        long b = date.getTime() + ((6 - day) * ADAY);

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date(b));

    }

    public static Date parseStringToDate(String date) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Stays null when parsing throws, so callers must check the result for null.
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * 日期格式字符串转换成日期
     *
     * @param date
     * @param formatStr
     * @return
     */
    public static Date parseStringToDate(String date, String formatStr) {
        DateFormat sdf = new SimpleDateFormat(formatStr);
        // The pattern comes from the caller; on a ParseException null is returned, as in the
        // overload above.
        Date d = null;
        try {
            d = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return d;
    }

    /**
     * 日期转化成字符串
     *
     * @param date
     * @return
     */
    public static String parseDateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 日期转化成字符串
     *
     * @param date    Date
     * @param pattern String 传入的样式
     * @return
     */
    public static String parseDateToString(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String parseLongDateToString(Long longDate, String pattern) {
        // A null timestamp gives an empty string rather than an exception.
        if (longDate == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(longDate.longValue()));
    }

    /**
     * Date按年、月或日增加及减少时间
     *
     * @param date
     * @param field
     * @param amount
     * @return
     */
    public static Date incDate(Date date, int field, int amount) {
        GregorianCalendar gd = new GregorianCalendar();
        gd.setTime(date);
        // Only YEAR, MONTH and DAY_OF_MONTH are applied, and any other field returns the date
        // unchanged. A negative amount subtracts. Month steps clamp the day, so Jan 31 plus 1
        // month becomes the last day of February.
        if (field == Calendar.YEAR) {
            gd.add(Calendar.YEAR, amount);
        }
        if (field == Calendar.MONTH) {
            gd.add(Calendar.MONTH, amount);
        }
        if (field == Calendar.DAY_OF_MONTH) {
            gd.add(Calendar.DAY_OF_MONTH, amount);
        }
        return gd.getTime();
    }

    /**
     * 获取一个年内的 总周数
     *
     * @param year
     * @return
     */
    public static int getWeekCountOfYear(int year) {
        Calendar cal = new GregorianCalendar();
        // Months are zero-based, so 11 is December. The week number of Dec 31 at 23:59:59 is taken
        // as the year's week count.
        cal.set(year, 11, 31, 23, 59, 59);
        return getWeekCountOfYear(cal.getTime());
    }

    /**
     * 当前日期的，总周数
     *
     * @param date
     * @return
     */
    public static int getWeekCountOfYear(Date date) {
        GregorianCalendar gd = new GregorianCalendar();
        // Weeks start on Monday, and with minimal days 7, week 1 is the first full
        // Monday-to-Sunday week. Early January days before the first Monday belong to the previous
        // year's last week. The first Monday of the next year is never before Jan 1, so Dec 31
        // always stays in its own year's final week.
        gd.setFirstDayOfWeek(Calendar.MONDAY);
        gd.setMinimalDaysInFirstWeek(7);
        gd.setTime(date);
        int weekCount = gd.get(Calendar.WEEK_OF_YEAR);
        return weekCount;
    }

    /**
     * 获得 年内 某一周 第一天日期
     *
     * @param year
     * @param weekCount
     * @return
     */
    public static Date getFirstDayOfWeek(int year, int weekCount) {
        // 得到这一年的第一天
        GregorianCalendar fist = new GregorianCalendar();
        // Only year, month and day are set, so the time of day stays at the current clock time.
        fist.set(Calendar.YEAR, year);
        fist.set(Calendar.MONTH, 0);
        fist.set(Calendar.DAY_OF_MONTH, 1);
        GregorianCalendar gd = (GregorianCalendar) fist.clone();
        // 移到该周内的某一天
        gd.add(Calendar.DATE, weekCount * 7 - 1);
        return getFirstDayOfWeek(gd.getTime());
    }

    /**
     * 获得 年内 某一周 最后一天日期
     *
     * @param year
     * @param weekCount
     * @return
     */
    public static Date getLastDayOfWeek(int year, int weekCount) {
        // 得到这一年的第一天
        GregorianCalendar fist = new GregorianCalendar();
        fist.set(Calendar.YEAR, year);
        fist.set(Calendar.MONTH, 0);
        fist.set(Calendar.DAY_OF_MONTH, 1);
        GregorianCalendar gd = (GregorianCalendar) fist.clone();
        // 移到该周内的某一天
        gd.add(Calendar.DATE, weekCount * 7 - 1);
        // Same day-of-year step as getFirstDayOfWeek(int, int), then the Date overload snaps it to
        // that week's Sunday.
        return getLastDayOfWeek(gd.getTime());
    }

    /**
     * 根据当前日期获得所在周的第一天（周一）
     *
     * @param date
     * @return
     */
    public static Date getFirstDayOfWeek(Date date) {
        GregorianCalendar gd = new GregorianCalendar();
        gd.setFirstDayOfWeek(Calendar.MONDAY);
        gd.setTime(date);
        // The first day is set before setTime, so the week runs Monday to Sunday. A Sunday
        // therefore maps back to the Monday six days earlier, and the time of day is kept.
        gd.set(Calendar.DAY_OF_WEEK, gd.getFirstDayOfWeek());
        return gd.getTime();
    }

    /**
     * 根据当前日期获得所在周的最后一天（周日）
     *
     * @param date
     * @return
     */
    public static Date getLastDayOfWeek(Date date) {
        GregorianCalendar gd = new GregorianCalendar();
        gd.setFirstDayOfWeek(Calendar.MONDAY);
        gd.setTime(date);
        // MONDAY+6 is 8, one past SATURDAY. The lenient calendar resolves it to the Sunday after
        // that week's Saturday, the last day of the Monday-based week.
        gd.set(Calendar.DAY_OF_WEEK, gd.getFirstDayOfWeek() + 6);
        return gd.getTime();
    }

    /**
     * 返回毫秒
     *
     * @param beginDate 日期
     * @param endDate   日期
     * @return 毫秒数
     */
    public static long getDiffMill(Date beginDate, Date endDate) {
        if (beginDate == null || endDate == null) {
            // A null on either side gives 0, the same as two equal dates. The result is negative
            // when endDate is earlier.
            return 0;
        } else {
            return endDate.getTime() - beginDate.getTime();
        }
    }

    /**
     * 显示中文日期 yyyy年MM月dd日 星期一
     *
     * @return
     */
    public static String getChineseDate() {
        // A new GregorianCalendar holds the current moment, so this always describes today.
        Calendar cd = new GregorianCalendar();
        String date = cd.get(Calendar.YEAR) + "年";// 获取年份
        // MONTH is zero-based, hence the +1.
        date += (cd.get(Calendar.MONTH) + 1) + "月";// 获取月份
        date += cd.get(Calendar.DAY_OF_MONTH) + "日";// 获取日
        String week = "星期";
        switch (cd.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                week += "日";
                break;
            case Calendar.MONDAY:
                week += "一";
                break;
            case Calendar.TUESDAY:
                week += "二";
                break;
            case Calendar.WEDNESDAY:
                week += "三";
                break;
            case Calendar.THURSDAY:
                week += "四";
                break;
            case Calendar.FRIDAY:
                week += "五";
                break;
            case Calendar.SATURDAY:
                week += "六";
                break;
        }
        date += " " + week;
        return date;
    }

    /**
     * 在指定日期上添加几天,month,year
     *
     * @param num  要添加的时间
     * @param date 指定的时间
     * @param mode 添加的字符串,(day,month,year)
     * @return 添加日期后的时间
     */
    public static Date addday(int num, Date date, String mode) {
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        // Supported modes are day, year, month, hour, minute, second and week; any other string
        // returns the date unchanged. A negative num subtracts.
        if ("day".equals(mode)) {
            rightNow.add(Calendar.DATE, num);// 日期减 如果不够减会将月变动
        } else if ("year".equals(mode)) {
            rightNow.add(Calendar.YEAR, num);
        } else if ("month".equals(mode)) {
            rightNow.add(Calendar.MONTH, num);
        } else if ("hour".equals(mode)) {
            rightNow.add(Calendar.HOUR, num);
        } else if ("minute".equals(mode)) {
            rightNow.add(Calendar.MINUTE, num);
        } else if ("second".equals(mode)) {
            rightNow.add(Calendar.SECOND, num);
        } else if ("week".equals(mode)) {
            // A WEEK_OF_MONTH step moves the date by 7 days per unit and can cross month
            // boundaries.
            rightNow.add(Calendar.WEEK_OF_MONTH, num);
        }
        return rightNow.getTime();
    }


    // 判断竞彩期次：日期的星期与 mday 对应时取当天，否则取前一天
    public static String getJczqIssuse(int mday, Date date) {
        String jczqIssuse = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Turns mday into Calendar's DAY_OF_WEEK numbering, where 1 is Monday and 7 is Sunday:
        // mday 1 becomes 2 (MONDAY), and mday 7 wraps to 1 (SUNDAY).
        int day = (mday + 1 != 8 ? mday + 1 : 1);
        if (week == day) {
            jczqIssuse = parseDateToString(date, "yyyyMMdd");
        } else {

            // On the 1st of a month this sets day 0, which the lenient calendar resolves to the
            // last day of the previous month. The time of day is kept.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DATE) - 1);
            jczqIssuse = parseDateToString(calendar.getTime(), "yyyyMMdd");
        }
        return jczqIssuse;
    }

    /**
     * 周转化
     *
     * @param wekdyStr
     * @return
     */
    public static int getWeekConvert(String wekdyStr) {
        // Maps 周一..周日 to 1..7 with Monday as 1, unlike getDayFromDate's Sunday-as-0. Null or any
        // other text returns -1.
        String[] dgitWeek = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        int[] dgitWeekNum = {1, 2, 3, 4, 5, 6, 7};
        int dgitCnvert = -1;
        if (wekdyStr == null) {
            return dgitCnvert;
        }
        if (wekdyStr.equals(dgitWeek[0])) {
            dgitCnvert = dgitWeekNum[0];
        } else if (wekdyStr.equals(dgitWeek[1])) {
            dgitCnvert = dgitWeekNum[1];
        } else if (wekdyStr.equals(dgitWeek[2])) {
            dgitCnvert = dgitWeekNum[2];
        } else if (wekdyStr.equals(dgitWeek[3])) {
            dgitCnvert = dgitWeekNum[3];
        } else if (wekdyStr.equals(dgitWeek[4])) {
            dgitCnvert = dgitWeekNum[4];
        } else if (wekdyStr.equals(dgitWeek[5])) {
            dgitCnvert = dgitWeekNum[5];
        } else if (wekdyStr.equals(dgitWeek[6])) {
            dgitCnvert = dgitWeekNum[6];
        }
        return dgitCnvert;
    }

    /**
     * 两时间相差的分钟数
     *
     * @param beginDate
     * @param endDate
     * @return
     */
    public static long getDiffMiu(Date beginDate, Date endDate) {
        if (beginDate == null || endDate == null) {
            return 0;
        } else {
            long date = endDate.getTime() - beginDate.getTime();
            // Integer division truncates toward zero, so 119 seconds gives 1 and -90 seconds gives
            // -1.
            date = date / 1000 / 60;
            return date;
        }
    }


}
