/*
 * Display helpers that turn raw model values into drawables, colors and text: user level strings
 * into level icons, option and status codes into labels, match numbers into issue labels, and
 * timestamps and amounts into formatted strings. Resources are read through the application
 * context from App, so App must be ready before any drawable or color helper runs. Each call
 * builds its own pattern, formatter or resource lookup.
 */
package com.pribetor.ouhe.transfer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.activities.CommunityUserArticlesActivity;
import com.pribetor.ouhe.utils.DateTimeUtil;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class GlobalTransfer {

    private GlobalTransfer() {

    }

    /**
     * Keeps only the digits, joined from anywhere in the value, and clamps them to 1..10: "Lv3"
     * gives 3, "Lv12" gives 10, "Lv0" gives 1, and a long run such as "创建代理：2363512345" gives 10.
     * No digits gives null. The level icons of titles and community rows all read it.
     */
    public static Integer fetchLvInteger(String value) {
        // A null value throws here because the matcher needs a string; getCommunityUserCenterTitle
        // screens out blank input before calling.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(value);
        String lv = m.replaceAll("").trim();
        if (StringUtils.isNotBlank(lv)) {
            // BigInteger keeps a digit run too long for int or long from overflowing, because the
            // clamp to ten happens before intValue.
            int lvi = new BigInteger(lv).min(BigInteger.TEN).intValue();
            if (lvi < 1) {
                return 1;
            } else {
                return lvi;
            }
        }
        return null;
    }

    /**
     * Same mapping as CommunityTransfer.getFollowText: 1 is following, 2 is mutual, anything else
     * is the follow prompt.
     */
    public static String getFollowText(Integer value) {
        if (value == null || value <= 0) {
            return "+关注";
        } else {
            if (value == 1) {
                return "已关注";
            } else if (value == 2) {
                return "相互关注";
            } else {
                return "+关注";
            }
        }
    }

    /**
     * Blank input and strings without digits both fall back to the level-one white icon. Otherwise
     * the clamped level picks lv1 to lv10, so "Lv12" shows the level-ten icon.
     */
    public static Drawable getCommunityUserCenterTitle(String value) {
        if (StringUtils.isBlank(value)) {
            return App.getContext().getResources().getDrawable(R.mipmap.lv1_white);
        } else {
            Integer lvi = fetchLvInteger(value);
            if(lvi == null) {
                return App.getContext().getResources().getDrawable(R.mipmap.lv1_white);
            }
            switch (lvi) {
                case 1:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv1_white);

                case 2:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv2_white);

                case 3:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv3_white);

                case 4:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv4_white);

                case 5:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv5_white);

                case 6:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv6_white);

                case 7:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv7_white);

                case 8:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv8_white);

                case 9:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv9_white);

                case 10:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv10_white);

                default:
                    return App.getContext().getResources().getDrawable(R.mipmap.lv10_white);

            }
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text
     * it cannot read.
     */
    public static int getColor(String colorStr) {
        return Color.parseColor(colorStr);
    }

    /**
     * Win "胜" and draw "平" are matched by exact text; every other option, null included, takes the
     * third color.
     */
    public static int getDistributionColor(String option) {
        int color = "胜".equals(option) ? R.color.colorMatchAnalysisTriangleS
                : "平".equals(option) ? R.color.colorMatchAnalysisTriangleP : R.color.colorMatchAnalysisTriangleF;
        return App.getContext().getResources().getColor(color);
    }

    /**
     * Only 0 selects the ou label; every other type shows ya.
     */
    public static Drawable getOuYaLabel(int type) {
        if (type == 0) {
            return App.getContext().getResources().getDrawable(R.mipmap.ou);

        } else {
            return App.getContext().getResources().getDrawable(R.mipmap.ya);
        }
    }

    /**
     * Only service types 4, 5, 6, 7, 9 and 12 have a logo; any other type gives null.
     */
    public static Drawable getServiceLogo(int serviceType) {
        switch (serviceType) {
            case 4:
                return App.getContext().getResources().getDrawable(R.drawable.service_oupansucha);

            case 5:
                return App.getContext().getResources().getDrawable(R.drawable.service_ouyazhuanhuan);

            case 6:
                return App.getContext().getResources().getDrawable(R.drawable.service_ai);

            case 7:
                return App.getContext().getResources().getDrawable(R.drawable.service_darebaojing);

            case 9:
                return App.getContext().getResources().getDrawable(R.drawable.ic_service_daxiaoqiu);

            case 12:
                return App.getContext().getResources().getDrawable(R.drawable.home_huangjinzhizhen);

            default:
                return null;
        }
    }

    public static Drawable getHitLabel(int hitType) {
        if (hitType == 1) {
            return App.getContext().getResources().getDrawable(R.mipmap.jianzhong);
        } else if (hitType == 2) {
            return App.getContext().getResources().getDrawable(R.mipmap.weizhong);
        } else if (hitType == 3) {
            return App.getContext().getResources().getDrawable(R.mipmap.zoupan);
        } else if (hitType == 4) {
            return App.getContext().getResources().getDrawable(R.mipmap.liupan);
        } else {
            return null;
        }
    }

    /**
     * Null counts as 0, so null and any value outside 1 to 3 show the recommend label rather than
     * null.
     */
    public static Drawable getMatchLiveHitDraw(Integer hit) {
        Integer hitState = hit == null ? 0 : hit;
        if (hitState == 1) {
            return App.getContext().getResources().getDrawable(R.mipmap.match_live_hit_label);

        } else if (hitState == 2) {
            return App.getContext().getResources().getDrawable(R.mipmap.match_live_unhit_label);

        } else if (hitState == 3) {
            return App.getContext().getResources().getDrawable(R.mipmap.match_live_zou_label);
        } else {
            return App.getContext().getResources().getDrawable(R.mipmap.match_live_recommend_label);
        }
    }

    public static String dateToWeek(Date date) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes this
        // array, which starts with Sunday. The weekday follows the default time zone.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }

    /**
     * Type 1 reads the first eight characters as yyyyMMdd and appends the rest after two spaces,
     * so a value dated on a Friday and ending in 001 gives "周五  001"; a date that fails to parse
     * gives null. Type 2 turns "1234567890" into "5678期90", and type 3 turns it into "567期890".
     * Types 1 and 2 need at least eight characters and type 3 needs seven, or substring throws.
     * Any other type gives null.
     */
    public static String getMatchNumberLabel(Integer type, String matchNumber) {
        if (type == null || StringUtils.isBlank(matchNumber)) {
            return null;
        }
        switch (type) {
            case 1:
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                try {
                    String dateString = matchNumber.substring(0, 8);
                    Date date = sdf.parse(dateString);

                    String weekString = GlobalTransfer.dateToWeek(date);
                    String dayNumber = matchNumber.substring(8);
                    return weekString + "  " + dayNumber;
                } catch (ParseException e) {
                    return null;
                }
            case 2:
                String bjdcString = matchNumber.substring(4, 8) + "期" + matchNumber.substring(8);
                return bjdcString;
            case 3:
                String sfcString = matchNumber.substring(4, 7) + "期" + matchNumber.substring(7);
                return sfcString;
        }
        return null;
    }

    /**
     * A null time gives null. The pattern is applied with the China locale and the default time
     * zone.
     */
    public static String formatTime(Long time, String format) {
        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            return sdf.format(new Date(time));
        } else {
            return null;
        }
    }

    /**
     * Joins date, match number and the two teams with double spaces, and puts "vs" between the
     * teams.
     */
    public static String getNoteMatchInfo(long matchTime, String matchNumber, String homeTeam, String awayTeam) {
        String matchDate = DateTimeUtil.parseDateToString(new Date(matchTime), "#MM-dd");
        String content = matchDate + "  " + matchNumber + "  " + homeTeam + "vs" + awayTeam;
        return content;
    }

    public static void gotoCommunityUser(View view, String userID) {
        CommunityUserArticlesActivity.actionStart(view.getContext(), userID);
    }

    /**
     * costTime is elapsed milliseconds and pub is the publish instant. Under a minute, negatives
     * included, gives "刚刚" (just now), and over a day shows pub in the given pattern. Over an hour
     * gives whole hours, so 90 minutes gives "1小时之前"; anything else gives whole minutes. Exactly
     * one hour falls to the minute branch as "60分之前", and exactly one day to the hour branch as
     * "24小时之前".
     */
    public static String publishTimeFormat(long costTime, long pub, String pattern) {
        if (costTime < 1000 * 60) {
            return "刚刚";
        } else if (costTime > (24 * 60 * 60 * 1000)) {
            return DateTimeUtil.parseDateToString(new Date(pub), pattern);
        } else if (costTime > (60 * 60 * 1000)) {
            long hour = costTime / (60 * 60 * 1000);
            return hour + "小时之前";
        } else {
            long minute = costTime / (60 * 1000);
            return minute + "分之前";
        }
    }

    /**
     * Treats the amount as hundredths: 12345 gives "123.45" and null gives "0.00". DecimalFormat
     * rounds half-even to two places.
     */
    public static String transCash(Long money) {
        if (money == null) {
            return "0.00";
        }
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money * 0.01);
    }
}
