/*
 * Turns elapsed milliseconds into short relative labels for minutes or hours, or into a formatted
 * date once a day has passed. It also splits a count of seconds into zero-padded hour, minute and
 * second strings. The overloads without a boolean pass min as true, which keeps hours and minutes
 * in the date format.
 */
package com.pribetor.ouhe.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeUtil {
    private static final String TAG = "ArticleShortUtil";

    public static String getShowTime(long diff, long time) {
        return getShowTime(diff, time, true);
    }

    /**
     * Calls the (diff, boolean) overload, which formats the value itself as a date once it reaches
     * a day; the (diff, time, boolean) form formats time instead.
     */
    public static String getShowTime(long time) {
        return getShowTime(time, true);
    }

    public static String getShowTime(long diff, boolean min) {
        if (diff < 1000 * 60 * 60 * 24) {  // 少于一天
            if (diff < 1000 * 60) {
                return "刚刚";
            } else if (diff > 1000 * 60 * 60) {
                return String.valueOf(diff / (1000 * 60 * 60)) + "小时之前";
            } else {
                return String.valueOf(diff / (1000 * 60)) + "分之前";
            }
        } else {
            if (min) {
                return DateTimeUtil.parseDateToString(new Date(diff), "yyyy-MM-dd HH:mm");
            } else {
                return DateTimeUtil.parseDateToString(new Date(diff), "yyyy-MM-dd");
            }
        }
    }

    public static String getShowTime(long diff, long time, boolean min) {
        // Anything under a minute, including a negative diff, gets the same label.
        if (diff < 1000 * 60) {
            Log.e(TAG, "数据异常：贴子发布时间异常， 比当前时间晚 " + diff / (1000 * 60) + "分");
            return "刚刚";
        } else if (diff > 1000 * 60 * 60 * 24) {  // 大于一天
            if (min) {
                return DateTimeUtil.parseDateToString(new Date(time), "yyyy-MM-dd HH:mm");
            } else {
                return DateTimeUtil.parseDateToString(new Date(time), "yyyy-MM-dd");
            }
        } else if (diff > 1000 * 60 * 60) {
            return String.valueOf(diff / (1000 * 60 * 60)) + "小时之前";
        } else {
            return String.valueOf(diff / (1000 * 60)) + "分之前";
        }
    }

    public static List<String> dateSting( long totalSeconds) {
        long hours = 0; //时
        long minutes = 0; //分
        long leftSeconds = 0; //秒
        List<String> theTime = new ArrayList<String>();
        // Worked example: 3725 s leaves leave1 = 125, giving hours 1, minutes 2 and seconds 5,
        // returned as "01", "02", "05". Under an hour, for example 125 s, the else branch gives
        // "00", "02", "05".
        long leave1 = totalSeconds % (3600);
        //计算小时
        if (totalSeconds >= 3600) {
            hours = totalSeconds / ( 3600);
            //计算分钟
            if (leave1 >= 60) {
                minutes = leave1 / ( 60);
                leave1 = leave1 % ( 60);
            }
            leftSeconds = leave1;
        } else {
            minutes = totalSeconds  / (60);
            leftSeconds = totalSeconds % 60;
        }
        // %02d pads to at least two digits, so 100 hours prints as "100".
        theTime.add(String.format("%02d",hours));
        theTime.add(String.format("%02d",minutes));
        theTime.add(String.format("%02d",leftSeconds));
        return theTime;
    }

}
