/*
 * Formats ranking statistics into short labels, with percentages rounded to whole numbers by one
 * shared DecimalFormat.
 */
package com.pribetor.ouhe.transfer;

import android.graphics.drawable.Drawable;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

public class ScoreRankTransfer {
    private static DecimalFormat df = new DecimalFormat("#");

    /**
     * Takes a zero-based position: 0, 1 and 2 get the first three rank icons, and any other
     * position gives null.
     */
    public static Drawable getTop3Logo(int i) {
        switch (i) {
            case 0:
                return App.getContext().getResources().getDrawable(R.mipmap.rank1);
            case 1:
                return App.getContext().getResources().getDrawable(R.mipmap.rank2);
            case 2:
                return App.getContext().getResources().getDrawable(R.mipmap.rank3);
            default:
                return null;
        }
    }

    /**
     * "5-3" becomes "近5中3" (3 hits in the last 5); blank input gives null.
     */
    public static String transJjzj(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        return "近" + value.replace("-", "中");
    }

    /**
     * Zero or null gives null; 4 gives "4连红".
     */
    public static String transMaxHit(Integer value) {
        if (value == null || value == 0) {
            return null;
        }
        return value + "连红";
    }

    /**
     * 0.853 becomes "85%回报"; the "#" pattern drops decimals with half-even rounding.
     */
    public static String transPaybackRate(Double payBackRate) {
        if (payBackRate == null) {
            return null;
        }
        return df.format(payBackRate * 100) + "%回报";
    }

    /**
     * A rate of 0.6 with 10 games gives "10场/60%命中"; a null rate gives null.
     */
    public static String transHits(Double hitRate, Integer followNum) {
        if (hitRate == null) {
            return null;
        }
        return followNum + "场/" + df.format(hitRate * 100) + "%命中";
    }
}
