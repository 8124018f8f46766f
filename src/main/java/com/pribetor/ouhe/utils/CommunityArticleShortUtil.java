/*
 * Binds one article summary model onto an existing item view, then attaches click handlers to it.
 * The view is filled with the author portrait, nickname, posting time, elite badge, title, match
 * tags and read, reply and like counts. The author's own articles get a more-action button that
 * hands off to a delete listener. Where the layout has the thumb-up views, a like toggle uses the
 * currently shown drawable as its state. It calls the like or cancel-like API and, on success,
 * swaps the drawable and moves the count text by one, while a per-binding lock drops taps during a
 * pending request.
 */
package com.pribetor.ouhe.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribetor.ouhe.R;
import com.pribetor.ouhe.apis.ApiCallback;
import com.pribetor.ouhe.apis.cancelLike.CancelLikeApi;
import com.pribetor.ouhe.apis.cancelLike.CancelLikeApiRequest;
import com.pribetor.ouhe.apis.handleContent.HandleContentApi;
import com.pribetor.ouhe.apis.handleContent.HandleContentApiRequest;
import com.pribetor.ouhe.listener.CommunityDeleteArticleListener;
import com.pribetor.ouhe.models.ArticleShortModel;
import com.pribetor.ouhe.models.CommunityMatchModel;

import org.apache.commons.lang3.StringUtils;

public class CommunityArticleShortUtil {
    /**
     * upThumbGray and upThumbRed must be the same Drawable instances on every call, because the
     * click handler compares them by identity with getDrawable() to choose between liking and
     * unliking.
     */
    public static void showArticleShort(final View view, final ArticleShortModel model, final Drawable upThumbGray, final Drawable upThumbRed, MoreActionListener moreActionListener) {
        Context context = view.getContext();
        // Without a context the portrait resource cannot be resolved, so nothing at all is bound.
        if ( context == null ) {
            return;
        }

        //头像
        ( (ImageView) view.findViewById(R.id.community_article_user_portrait) )
                .setImageDrawable(context.getResources().getDrawable(PortraitUtil.getPortraitResourceId(model.getPortrait())));

        //昵称
        TextViewUtil.setText( (TextView) view.findViewById(R.id.community_article_user_nickname), model.getNickName() );

        //发表时间
        TextViewUtil.setText( (TextView) view.findViewById(R.id.community_article_user_send_time), TimeUtil.getShowTime(model.getSubTime(), model.getCreateTime()) );

        //精华标志
        ImageView isFineView = (ImageView) view.findViewById(R.id.community_article_user_elite);
        // Any non-zero isFine value shows the badge; zero collapses it with GONE so it takes no
        // space.
        if ( model.getIsFine() != 0 ) {
            isFineView.setVisibility(View.VISIBLE);
        } else {
            isFineView.setVisibility(View.GONE);
        }

        //标题
        TextViewUtil.setText( (TextView) view.findViewById(R.id.community_article_short_title), model.getTitle() );


        //赛事id
        String matchId = null;
        if ( model.getMatchIds() != null && model.getMatchIds().size() > 0 ) {
            StringBuilder matchIdSb = new StringBuilder();
            for ( CommunityMatchModel matchModel : model.getMatchIds() ) {
                // Example: matches A vs B and C vs D build "#A vs B; #C vs D; ", keeping the
                // trailing separator.
                matchIdSb.append("#").append(matchModel.getHomeTeam()).append(" vs ").append(matchModel.getAwayTeam()).append("; ");
            }
            matchId = matchIdSb.toString() ;
        }
        ViewGroup matchIdViewGroup = view.findViewById( R.id.community_article_short_match_container );
        // A null or empty match list leaves matchId null, which isNotBlank rejects, so the whole
        // container is collapsed.
        if ( StringUtils.isNotBlank( matchId ) ) {
            TextView matchIdView = matchIdViewGroup.findViewById( R.id.community_article_short_match );
            matchIdView.setText( matchId );
            matchIdViewGroup.setVisibility( View.VISIBLE );
        } else {
            matchIdViewGroup.setVisibility( View.GONE );
        }

        //阅读次数
        TextViewUtil.setText( (TextView) view.findViewById(R.id.community_article_read_count), model.getBrowseNumber() );

        //评论次数
        TextViewUtil.setText( (TextView) view.findViewById(R.id.community_article_reply_count), model.getCommentNumber() );

        //点赞次数
        final TextView thumbUpCountView = (TextView) view.findViewById(R.id.community_article_thumb_up_count);
        TextViewUtil.setText( thumbUpCountView, model.getLikeNumber() );

        //操作操作按钮
        final ImageView moreView = (ImageView) view.findViewById(R.id.community_article_user_action_more);
        // Only an isMyself of exactly 1 shows the button; null, 0 or any other value hides it, and
        // the null check guards the unboxing in the comparison.
        if ( model.getIsMyself() != null && model.getIsMyself() == 1 ) {
            moreView.setVisibility( View.VISIBLE );
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This click is handed straight to a delete listener for this article.
                    new CommunityDeleteArticleListener(view.getContext(), Long.valueOf(  model.getContentId() ), moreActionListener ).onClick( v );
                }
            });
        } else {
            moreView.setVisibility( View.GONE );
        }

        //点赞按钮
        final ImageView thumbUpView = (ImageView) view.findViewById(R.id.community_article_thumb_up);
        final LinearLayout thumbUpLayout = view.findViewById(R.id.community_article_thumb_up_layout);
        // Both views may be absent from the layout; if either is missing, the like toggle is
        // skipped entirely.
        if ( thumbUpView != null && thumbUpLayout != null ) {
            // A null isLike is treated as not liked, so the gray drawable is shown.
            if ( model.getIsLike() != null && model.getIsLike() != 0) {
                thumbUpView.setImageDrawable(upThumbRed);
            } else {
                thumbUpView.setImageDrawable(upThumbGray);
            }

            // A one-element array lets the anonymous listeners share and change the flag; it is
            // created per binding, so binding again starts unlocked.
            final Boolean[] handleThumbUpLock = {false};
            thumbUpLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made while a like or unlike request is outstanding are ignored.
                    if ( handleThumbUpLock[0] ) {
                        return;
                    }
                    handleThumbUpLock[0] = true;

                    // After binding, the shown drawable rather than the model decides the
                    // direction, and the model's isLike is never updated here.
                    if ( thumbUpView.getDrawable() == upThumbGray ) {
                        HandleContentApi.request(new HandleContentApiRequest( model.getContentId(), 1, null ), new ApiCallback() {
                            @Override
                            public void successCallback(Object o) {
                                thumbUpView.setImageDrawable(upThumbRed);
                                // The new count is read back from the view text, so it follows
                                // what is displayed: "12" becomes 13.
                                TextViewUtil.setText(thumbUpCountView, Integer.valueOf(thumbUpCountView.getText().toString()) + 1);

                                handleThumbUpLock[0] = false;
                            }

                            @Override
                            public void failedCallback(String s, String s1) {
                                // On failure the drawable and count stay as they were, and only
                                // the message in s1 is shown above the button.
                                ToastUtil.displayToastAboveButton(thumbUpView, s1);

                                handleThumbUpLock[0] = false;
                            }
                        });
                    } else {
                        CancelLikeApi.request(new CancelLikeApiRequest( model.getContentId(), 1 ), new ApiCallback() {
                            @Override
                            public void successCallback(Object o) {
                                thumbUpView.setImageDrawable(upThumbGray);
                                // Mirror of the like branch: "13" becomes 12.
                                TextViewUtil.setText(thumbUpCountView, Integer.valueOf(thumbUpCountView.getText().toString()) - 1);

                                handleThumbUpLock[0] = false;
                            }

                            @Override
                            public void failedCallback(String s, String s1) {
                                ToastUtil.displayToastAboveButton(thumbUpView, s1);

                                // Each callback must release the lock, otherwise every later tap
                                // would be ignored.
                                handleThumbUpLock[0] = false;
                            }
                        });
                    }
                }
            });
        }
    }
}
