/*
 * Turns the integer flags and counts of a community item into icons, colors and labels. In most
 * methods, null or a value of zero or less means the off state and any positive value means the on
 * state.
 */
package com.pribetor.ouhe.transfer;

import android.graphics.drawable.Drawable;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;

public class CommunityTransfer {
    public static Drawable getCollectDraw(Integer type) {
        if (type == null || type <= 0) {
            return App.getContext().getResources().getDrawable(R.mipmap.collect_default);
        } else {
            return App.getContext().getResources().getDrawable(R.mipmap.collect_light);
        }
    }

    public static Drawable getLikeDraw(Integer type) {
        if (type == null || type <= 0) {
            return App.getContext().getResources().getDrawable(R.mipmap.like_default);
        } else {
            return App.getContext().getResources().getDrawable(R.drawable.like_light);
        }
    }

    public static int getLikeDrawColor(Integer type) {
        if (type == null || type <= 0) {
            return App.getContext().getResources().getColor(R.color.colorCommunityLikeDeafult);
        } else {
            return App.getContext().getResources().getColor(R.color.colorCommunityLike);
        }
    }

    public static int getCollectDrawColor(Integer type) {
        if (type == null || type <= 0) {
            return App.getContext().getResources().getColor(R.color.colorCommunityLikeDeafult);
        } else {
            return App.getContext().getResources().getColor(R.color.colorCommunnityCollect);
        }
    }

    /**
     * Shows the count itself when it is positive, otherwise the fallback text: 3 gives "3", while
     * 0 or null gives the string passed in.
     */
    public static String getNumberStr(Integer type, String string) {
        if (type == null || type <= 0) {
            return string;
        } else {
            return type + "";
        }
    }

    /**
     * 1 gives "已关注" (following) and 2 gives "相互关注" (mutual). Any other value, null included, gives
     * the "+关注" follow prompt.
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
     * Only 2 shows mutual follow; null and every other value give the follow prompt.
     */
    public static String getFansText(Integer value) {
        if (value == null || value != 2) {
            return "+关注";
        } else {
            return "相互关注";
        }
    }

    public static boolean isFine(Integer type) {
        if (type == null || type <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Matches "desc" exactly and case-sensitively; null or any other order gives 0.
     */
    public static int getReplySort(String order) {
        if ("desc".equals(order)) {
            return 180;
        } else {
            return 0;
        }
    }
}
