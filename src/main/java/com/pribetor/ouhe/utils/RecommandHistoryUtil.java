/*
 * Fills the views of a recommendation history row with a hit or miss icon and label, and with a
 * win, draw or lose text on a matching background colour. Both methods are stateless and change
 * only the views passed in.
 */
package com.pribetor.ouhe.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribetor.ouhe.R;

public class RecommandHistoryUtil {

    public static void setHitView(ViewGroup hitViewGroup, RecommendHitEnum is_hit) {
        // A null state returns before any view is touched, so the row keeps whatever it showed
        // before.
        if ( is_hit == null ) {
            return;
        }

        ImageView recommendView = hitViewGroup.findViewById( R.id.handicap_reminder_item_recommend );
        // This default icon is always replaced by one of the two branches below.
        recommendView.setImageResource( R.drawable.recommend );

        TextView recommendTextView = hitViewGroup.findViewById( R.id.handicap_reminder_item_recommend_text );

        if ( is_hit.equals( RecommendHitEnum.HIT ) ) {
            recommendView.setImageResource( R.drawable.recommend_hit );
            recommendTextView.setText( "荐中" );
        } else {
            recommendView.setImageResource( R.drawable.recommend_missed );
            recommendTextView.setText( "未中" );
        }
    }


    public static void setMatchResult(TextView textView, SpfResultEnum match_result) {
        switch (match_result) {
            case WIN:
                textView.setText( "胜" );
                setMatchResultBackground( textView, R.color.colorHandicapReminderMatchResultBackgroundWin );
                break;
            case DRAW:
                textView.setText( "平" );
                setMatchResultBackground( textView, R.color.colorHandicapReminderMatchResultBackgroundEven );
                break;
            case LOSE:
                textView.setText( "负" );
                setMatchResultBackground( textView, R.color.colorHandicapReminderMatchResultBackgroundLose );
                break;
            // Any other result leaves the text and background unchanged.
            default:
        }
    }

    private static void setMatchResultBackground(View textView, int resId) {
        // The colour resource is resolved through the view's own resources and then applied as a
        // flat background.
        textView.setBackgroundColor( textView.getResources().getColor( resId ) );
    }
}
