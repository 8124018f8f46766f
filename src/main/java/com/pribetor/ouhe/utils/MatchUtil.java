/*
 * Reads navigation parameters from a Bundle by fixed keys, returning null, or -1 for the inside
 * index, when the bundle is empty or lacks the key.
 */
package com.pribetor.ouhe.utils;

import android.os.Bundle;

public class MatchUtil {
    public static Integer getMatchId(Bundle data){
        if (data.isEmpty() || !data.containsKey("alpha_ball_match_no_para_type")) {
            return null;
        } else {
            // The value goes through toString and Integer.valueOf, so it may be stored as an
            // Integer or as a numeric String; any other text throws NumberFormatException.
            return Integer.valueOf(data.get("alpha_ball_match_no_para_type").toString());
        }
    }


    public static String getSecondPara(Bundle data){
        if (data.isEmpty() || !data.containsKey("alpha_ball_match_no_para_second_type")) {
            return null;
        } else {
            return data.getString("alpha_ball_match_no_para_second_type");
        }
    }

    public static String getThirdPara(Bundle data){
        if (data.isEmpty() || !data.containsKey("alpha_ball_match_no_para_third_type")) {
            return null;
        } else {
            return data.getString("alpha_ball_match_no_para_third_type");
        }
    }

    public static int getInsidePara(Bundle data){
        if (data.isEmpty() || !data.containsKey("alpha_ball_match_inside_index")) {
            return -1;
        } else {
            return Integer.valueOf(data.get("alpha_ball_match_inside_index").toString());
        }
    }
}
