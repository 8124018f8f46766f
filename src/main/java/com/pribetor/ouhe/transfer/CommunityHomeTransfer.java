/*
 * Maps community post type codes to a background drawable, a color and a string resource id, and
 * joins match models into one hashtag-style line. Throughout, type 1 is the top style and type 2
 * the notice style.
 */
package com.pribetor.ouhe.transfer;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.pribetor.ouhe.App;
import com.pribetor.ouhe.R;
import com.pribetor.ouhe.models.CommunityMatchModel;
import com.annimon.stream.Stream;

import java.util.List;

public class CommunityHomeTransfer {

    /**
     * Unknown types give null, so callers must allow for no background.
     */
    public static Drawable getTopBackground(int type) {
        switch (type) {
            case 1:
                return App.getContext().getResources().getDrawable(R.mipmap.community_top_background);

            case 2:
                return App.getContext().getResources().getDrawable(R.mipmap.community_notice_background);

            default:
                return null;
        }
    }

    public static int getTypeColor(int type) {
        switch (type) {
            case 1:
                return App.getContext().getResources().getColor(R.color.colorCommunnityTop);

            case 2:
                return App.getContext().getResources().getColor(R.color.colorCommunnityNotice);

            default:
                return Color.WHITE;
        }
    }

    /**
     * Each match becomes "#" + home + "VS" + away + a full-width semicolon, joined in list order:
     * teams A/B then C/D give "#AVSB；#CVSD；". A null or empty list gives null, not an empty
     * string.
     */
    public static String getMatchString(List<CommunityMatchModel> models) {
        if (models == null || models.isEmpty()) {
            return null;
        }
        String s = Stream.of(models)
                .map(model -> "#".concat(model.getHomeTeam())
                        .concat("VS").concat(model.getAwayTeam())
                        .concat("；"))
                .reduce("", String::concat);

        return s;
    }

    /**
     * Unknown types give -1, which is not a valid resource id.
     */
    public static int getTypeString(int type) {
        switch (type) {
            case 1:
                return R.string.community_top;

            case 2:
                return R.string.community_announcement;

            default:
                return -1;
        }
    }
}
