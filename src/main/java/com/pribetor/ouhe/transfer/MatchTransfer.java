/*
 * Formats match models for display: titles, scores split from a "home:away" string, kickoff times,
 * colors and arrows for odds movement, and odds and handicap lookups by match type. Scores show
 * only for match states 1 and 2; other states get empty text or " VS ".
 */
package com.pribetor.ouhe.transfer;

import android.graphics.drawable.Drawable;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.MatchLiveModel;
import com.pribetor.ouhe.models.MatchModel;
import com.pribetor.ouhe.utils.DateTimeUtil;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class MatchTransfer {
    /**
     * Joins season, league and round with no separator and skips blank parts; a null match gives
     * an empty string.
     */
    public static String getMatchTitle(MatchModel match) {
        String title = "";
        if (match != null) {
            if (StringUtils.isNotBlank(match.getSeason())) {
                title += match.getSeason();
            }
            if (StringUtils.isNotBlank(match.getLeague())) {
                title += match.getLeague();
            }
            if (StringUtils.isNotBlank(match.getRound())) {
                title += match.getRound();
            }
        }
        return title;
    }

    /**
     * A null match gives an empty string. States 1 and 2 with score "2:1" give " 2 : 1 ", while
     * any other state, or a score without a colon, keeps " VS ".
     */
    public static String getMatchBarTitle(MatchModel match) {
        String barTitle = " VS ";
        if (match != null) {
            if (match.getMatchState() == 1 || match.getMatchState() == 2) {
                String sco = StringUtils.defaultString(match.getScore());
                String[] scores = sco.split(":");
                if (scores.length >= 2) {
                    barTitle = " " + scores[0] + " : " + scores[1] + " ";
                }
            }
        } else {
            barTitle = "";
        }
        return barTitle;
    }

    /**
     * Null gives an empty string rather than null.
     */
    public static String getMatchTime(Long sellTime) {
        if (sellTime != null) {
            return DateTimeUtil.parseDateToString(new Date(sellTime), "MM-dd HH:mm");
        }
        return "";
    }

    /**
     * Splits "2:1" into "2" for home and "1" for away. Blank scores, other states, or a score
     * without a colon give "". When score is non-blank, matchState must not be null, because
     * comparing it with an int unboxes it.
     */
    public static String getMatchScore(Integer matchState, String score, boolean isHome) {
        if (StringUtils.isNotBlank(score) && (matchState == 1 || matchState == 2)) {
            String[] scores = score.split(":");
            if (scores.length >= 2) {
                if (isHome) {
                    return scores[0];
                } else {
                    return scores[1];
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Same split as getMatchScore but wrapped in parentheses, so "1:0" gives "(1)" for home and
     * "(0)" for away.
     */
    public static String getMatchHalfScore(Integer matchState, String score, boolean isHome) {
        if (StringUtils.isNotBlank(score) && (matchState == 1 || matchState == 2)) {
            String[] scores = score.split(":");
            if (scores.length >= 2) {
                if (isHome) {
                    return "(" + scores[0] + ")" + "";
                } else {
                    return "(" + scores[1] + ")" + "";
                }
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Positive popularity takes the win color, negative the lose color, and zero or null the light
     * text color.
     */
    public static int getPopularityColor(Integer popularity) {
        int color = App.getContext().getResources().getColor(R.color.colorTextLight);
        if (popularity != null) {
            if (popularity > 0) {
                color = App.getContext().getResources().getColor(R.color.colorMatchAnalysisWin);
            } else if (popularity < 0) {
                color = App.getContext().getResources().getColor(R.color.colorMatchAnalysisLose);

            }
        }
        return color;
    }

    /**
     * Both odds are parsed as doubles, so null or non-numeric text throws. The end value is
     * compared with the first: "1.85" to "1.90" is a rise and takes the win color, a fall takes
     * the lose color, and no change takes the light text color.
     */
    public static int getMatchAnalysisUpDownColor(String oddFirst, String oddEnd) {
        int res = Double.compare(Double.valueOf(oddEnd), Double.valueOf(oddFirst));
        if (res > 0) {
            return App.getContext().getResources().getColor(R.color.colorMatchAnalysisWin);
        } else if (res < 0) {
            return App.getContext().getResources().getColor(R.color.colorMatchAnalysisLose);
        } else {
            return App.getContext().getResources().getColor(R.color.colorTextLight);
        }
    }

    /**
     * Uses the same comparison as getMatchAnalysisUpDownColor; unchanged odds give no drawable.
     */
    public static Drawable getMatchAnalysisUpDownEndDraw(String oddFirst, String oddEnd) {
        int res = Double.compare(Double.valueOf(oddEnd), Double.valueOf(oddFirst));
        if (res > 0) {
            return App.getContext().getResources().getDrawable(R.mipmap.shagnsheng);

        } else if (res < 0) {
            return App.getContext().getResources().getDrawable(R.mipmap.xiajiang);

        } else {
            return null;
        }
    }

    /**
     * Type 1 reads the jczq odds map, type 2 the bjdc map, and any other type the euro map. A
     * missing map or selection gives null.
     */
    public static String getMatchLiveOddsByMatchType(int matchType, MatchLiveModel match, String selectionCode) {
        String odd = null;
        if (matchType == 1) {
            if (match.getJczqOdds() != null) {
                odd = match.getJczqOdds().get(selectionCode);
            }
        } else if (matchType == 2) {
            if (match.getBjdcOdds() != null) {
                odd = match.getBjdcOdds().get(selectionCode);
            }
        } else {
            if (match.getEuroOdds() != null) {
                odd = match.getEuroOdds().get(selectionCode);
            }
        }
        return odd;
    }

    /**
     * Only types 1 and 2 show a handicap: "-1" gives "(-1)", while "0", null or any other type
     * give an empty string.
     */
    public static String getMatchLiveHandicap(int matchType, MatchLiveModel match) {
        if (matchType == 1 || matchType == 2) {
            if (match.getHandicap() != null) {
                if (match.getHandicap().equals("0")) {
                    return "";
                } else {
                    return "(" + match.getHandicap() + ")";
                }
            }
        }
        return "";
    }

}
