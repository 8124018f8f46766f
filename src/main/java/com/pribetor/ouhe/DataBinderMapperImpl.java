/*
 * Turns an inflated layout's root view into the binding object for that layout. A layout resource
 * id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to an internal number from 1 to 51. That
 * number selects one of two switch helpers in blocks of fifty. The helper checks the root view's
 * tag string before constructing the binding class. getLayoutId works in the other direction, from
 * a tag string back to a resource id, and convertBrIdToString turns numeric binding-variable ids
 * into their names. All lookup tables are static and filled once in static initializers, so every
 * instance shares them. collectDependencies returns one further mapper, the base adapters mapper
 * from the data binding library.
 */
package com.pribetor.ouhe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribetor.ouhe.databinding.ActivityCalBindingImpl;
import com.pribetor.ouhe.databinding.ActivityNoteDetailBindingImpl;
import com.pribetor.ouhe.databinding.ActivityPoissonDistributionScoreBindingImpl;
import com.pribetor.ouhe.databinding.ActivityRewardBindingImpl;
import com.pribetor.ouhe.databinding.ActivityWithdrawDetailBindingImpl;
import com.pribetor.ouhe.databinding.BroadStrengthItemBindingImpl;
import com.pribetor.ouhe.databinding.CalGroupBindingImpl;
import com.pribetor.ouhe.databinding.CalItemBindingImpl;
import com.pribetor.ouhe.databinding.CalOptionBindingImpl;
import com.pribetor.ouhe.databinding.CommunityArticleFullNewBindingImpl;
import com.pribetor.ouhe.databinding.CommunityArticleReplyItemBindingImpl;
import com.pribetor.ouhe.databinding.CommunityArticleShortFocusItemBindingImpl;
import com.pribetor.ouhe.databinding.CommunityArticleShortNewBindingImpl;
import com.pribetor.ouhe.databinding.CommunityReplyFullBindingImpl;
import com.pribetor.ouhe.databinding.CommunityReplyGuanzhuItemBindingImpl;
import com.pribetor.ouhe.databinding.CommunityReplyItemBindingImpl;
import com.pribetor.ouhe.databinding.CommunityTopItemLayoutBindingImpl;
import com.pribetor.ouhe.databinding.CommunityUserArticlesBindingImpl;
import com.pribetor.ouhe.databinding.CommunityUserCenterContentItemBindingImpl;
import com.pribetor.ouhe.databinding.CommunityUserCenterNoteItemBindingImpl;
import com.pribetor.ouhe.databinding.CommunityUserCenterPlanItemBindingImpl;
import com.pribetor.ouhe.databinding.CommunityUserCenterReplyItemBindingImpl;
import com.pribetor.ouhe.databinding.ConcedeKellyItemBindingImpl;
import com.pribetor.ouhe.databinding.ConcedeOddsItemBindingImpl;
import com.pribetor.ouhe.databinding.DarebaojingItemBindingImpl;
import com.pribetor.ouhe.databinding.FocusOrFansItemBindingImpl;
import com.pribetor.ouhe.databinding.FragmentCommunityBindingImpl;
import com.pribetor.ouhe.databinding.FragmentMatchLiveBindingImpl;
import com.pribetor.ouhe.databinding.FragmentPersonalCenterBindingImpl;
import com.pribetor.ouhe.databinding.HomeFocusItemBindingImpl;
import com.pribetor.ouhe.databinding.HuangjinzhizhenItemBindingImpl;
import com.pribetor.ouhe.databinding.IncomeRecordItemBindingImpl;
import com.pribetor.ouhe.databinding.LeaveMessageItemBindingImpl;
import com.pribetor.ouhe.databinding.MatchAnalysisBindingImpl;
import com.pribetor.ouhe.databinding.MatchAnalysisPoissonDistributionBfItemBindingImpl;
import com.pribetor.ouhe.databinding.MatchAnalysisPoissonDistributionTop3ItemBindingImpl;
import com.pribetor.ouhe.databinding.MatchAnalysisTabDistributionTabPopularityDistributionBindingImpl;
import com.pribetor.ouhe.databinding.MatchAnalysisTabNotePagerBindingImpl;
import com.pribetor.ouhe.databinding.MatchAnalysisTabNotePagerItemBindingImpl;
import com.pribetor.ouhe.databinding.MatchAnalysisTabPredictionTabTriangleBindingImpl;
import com.pribetor.ouhe.databinding.MatchLiveFilterDialogBindingImpl;
import com.pribetor.ouhe.databinding.MatchLiveItemBindingImpl;
import com.pribetor.ouhe.databinding.MessageCenterAtItemBindingImpl;
import com.pribetor.ouhe.databinding.MessageCenterItemNewBindingImpl;
import com.pribetor.ouhe.databinding.NoteBuyRecordItemBindingImpl;
import com.pribetor.ouhe.databinding.NoteShortBindingImpl;
import com.pribetor.ouhe.databinding.NotificationConfigItemBindingImpl;
import com.pribetor.ouhe.databinding.PoissonDistributionScoreItemBindingImpl;
import com.pribetor.ouhe.databinding.ScoreRankItemBindingImpl;
import com.pribetor.ouhe.databinding.SelectMatchItemBindingImpl;
import com.pribetor.ouhe.databinding.ServiceItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper knows appears in four places that must agree: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a switch case holding its exact tag string, and an entry in
 * InnerLayoutIdLookup. Dropping the lookup put or the switch case makes getDataBinder return null
 * for that layout. Dropping the InnerLayoutIdLookup entry makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 51 with no gaps, in alphabetical order of layout name, and never
   * use 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a layout it doesn't hold. They
   * also serve as switch labels, and these are compile-time constants, so giving two of them the
   * same value would stop the class from compiling.
   */
  private static final int LAYOUT_ACTIVITYCAL = 1;

  private static final int LAYOUT_ACTIVITYNOTEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYPOISSONDISTRIBUTIONSCORE = 3;

  private static final int LAYOUT_ACTIVITYREWARD = 4;

  private static final int LAYOUT_ACTIVITYWITHDRAWDETAIL = 5;

  private static final int LAYOUT_BROADSTRENGTHITEM = 6;

  private static final int LAYOUT_CALGROUP = 7;

  private static final int LAYOUT_CALITEM = 8;

  private static final int LAYOUT_CALOPTION = 9;

  private static final int LAYOUT_COMMUNITYARTICLEFULLNEW = 10;

  private static final int LAYOUT_COMMUNITYARTICLEREPLYITEM = 11;

  private static final int LAYOUT_COMMUNITYARTICLESHORTFOCUSITEM = 12;

  private static final int LAYOUT_COMMUNITYARTICLESHORTNEW = 13;

  private static final int LAYOUT_COMMUNITYREPLYFULL = 14;

  private static final int LAYOUT_COMMUNITYREPLYGUANZHUITEM = 15;

  private static final int LAYOUT_COMMUNITYREPLYITEM = 16;

  private static final int LAYOUT_COMMUNITYTOPITEMLAYOUT = 17;

  private static final int LAYOUT_COMMUNITYUSERARTICLES = 18;

  private static final int LAYOUT_COMMUNITYUSERCENTERCONTENTITEM = 19;

  private static final int LAYOUT_COMMUNITYUSERCENTERNOTEITEM = 20;

  private static final int LAYOUT_COMMUNITYUSERCENTERPLANITEM = 21;

  private static final int LAYOUT_COMMUNITYUSERCENTERREPLYITEM = 22;

  private static final int LAYOUT_CONCEDEKELLYITEM = 23;

  private static final int LAYOUT_CONCEDEODDSITEM = 24;

  private static final int LAYOUT_DAREBAOJINGITEM = 25;

  private static final int LAYOUT_FOCUSORFANSITEM = 26;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 27;

  private static final int LAYOUT_FRAGMENTMATCHLIVE = 28;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 29;

  private static final int LAYOUT_HOMEFOCUSITEM = 30;

  private static final int LAYOUT_HUANGJINZHIZHENITEM = 31;

  private static final int LAYOUT_INCOMERECORDITEM = 32;

  private static final int LAYOUT_LEAVEMESSAGEITEM = 33;

  private static final int LAYOUT_MATCHANALYSIS = 34;

  private static final int LAYOUT_MATCHANALYSISPOISSONDISTRIBUTIONBFITEM = 35;

  private static final int LAYOUT_MATCHANALYSISPOISSONDISTRIBUTIONTOP3ITEM = 36;

  private static final int LAYOUT_MATCHANALYSISTABDISTRIBUTIONTABPOPULARITYDISTRIBUTION = 37;

  private static final int LAYOUT_MATCHANALYSISTABNOTEPAGER = 38;

  private static final int LAYOUT_MATCHANALYSISTABNOTEPAGERITEM = 39;

  private static final int LAYOUT_MATCHANALYSISTABPREDICTIONTABTRIANGLE = 40;

  private static final int LAYOUT_MATCHLIVEFILTERDIALOG = 41;

  private static final int LAYOUT_MATCHLIVEITEM = 42;

  private static final int LAYOUT_MESSAGECENTERATITEM = 43;

  private static final int LAYOUT_MESSAGECENTERITEMNEW = 44;

  private static final int LAYOUT_NOTEBUYRECORDITEM = 45;

  private static final int LAYOUT_NOTESHORT = 46;

  private static final int LAYOUT_NOTIFICATIONCONFIGITEM = 47;

  private static final int LAYOUT_POISSONDISTRIBUTIONSCOREITEM = 48;

  private static final int LAYOUT_SCORERANKITEM = 49;

  /**
   * 50 is the highest id that (id - 1) / 50 sends to bucket 0: with integer division, (50 - 1) /
   * 50 = 49 / 50 = 0.
   */
  private static final int LAYOUT_SELECTMATCHITEM = 50;

  /**
   * 51 is the only id in bucket 1, since (51 - 1) / 50 = 1, so its case sits in
   * internalGetViewDataBinding1 and not in the first helper. Any new id from 52 to 100 would also
   * land in bucket 1 and would need its case there.
   */
  private static final int LAYOUT_SERVICEITEMLAYOUT = 51;

  /**
   * Maps an R.layout resource id to the internal id above, and the capacity 51 equals the number
   * of puts below. SparseIntArray.get returns 0 for a key that was never put, which is why
   * getDataBinder treats any result not above 0 as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table,
    // and nothing in this class changes the table afterward.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cal, LAYOUT_ACTIVITYCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_detail, LAYOUT_ACTIVITYNOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_poisson_distribution_score, LAYOUT_ACTIVITYPOISSONDISTRIBUTIONSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward, LAYOUT_ACTIVITYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_detail, LAYOUT_ACTIVITYWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broad_strength_item, LAYOUT_BROADSTRENGTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cal_group, LAYOUT_CALGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cal_item, LAYOUT_CALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cal_option, LAYOUT_CALOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_article_full_new, LAYOUT_COMMUNITYARTICLEFULLNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_article_reply_item, LAYOUT_COMMUNITYARTICLEREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_article_short_focus_item, LAYOUT_COMMUNITYARTICLESHORTFOCUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_article_short_new, LAYOUT_COMMUNITYARTICLESHORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_reply_full, LAYOUT_COMMUNITYREPLYFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_reply_guanzhu_item, LAYOUT_COMMUNITYREPLYGUANZHUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_reply_item, LAYOUT_COMMUNITYREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_top_item_layout, LAYOUT_COMMUNITYTOPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_user_articles, LAYOUT_COMMUNITYUSERARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_user_center_content_item, LAYOUT_COMMUNITYUSERCENTERCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_user_center_note_item, LAYOUT_COMMUNITYUSERCENTERNOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_user_center_plan_item, LAYOUT_COMMUNITYUSERCENTERPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_user_center_reply_item, LAYOUT_COMMUNITYUSERCENTERREPLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.concede_kelly_item, LAYOUT_CONCEDEKELLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.concede_odds_item, LAYOUT_CONCEDEODDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.darebaojing_item, LAYOUT_DAREBAOJINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.focus_or_fans_item, LAYOUT_FOCUSORFANSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_live, LAYOUT_FRAGMENTMATCHLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_focus_item, LAYOUT_HOMEFOCUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.huangjinzhizhen_item, LAYOUT_HUANGJINZHIZHENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.income_record_item, LAYOUT_INCOMERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_message_item, LAYOUT_LEAVEMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_analysis, LAYOUT_MATCHANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_analysis_poisson_distribution_bf_item, LAYOUT_MATCHANALYSISPOISSONDISTRIBUTIONBFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_analysis_poisson_distribution_top3_item, LAYOUT_MATCHANALYSISPOISSONDISTRIBUTIONTOP3ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_analysis_tab_distribution_tab_popularity_distribution, LAYOUT_MATCHANALYSISTABDISTRIBUTIONTABPOPULARITYDISTRIBUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_analysis_tab_note_pager, LAYOUT_MATCHANALYSISTABNOTEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_analysis_tab_note_pager_item, LAYOUT_MATCHANALYSISTABNOTEPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_analysis_tab_prediction_tab_triangle, LAYOUT_MATCHANALYSISTABPREDICTIONTABTRIANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_live_filter_dialog, LAYOUT_MATCHLIVEFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.match_live_item, LAYOUT_MATCHLIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_center_at_item, LAYOUT_MESSAGECENTERATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_center_item_new, LAYOUT_MESSAGECENTERITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_buy_record_item, LAYOUT_NOTEBUYRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_short, LAYOUT_NOTESHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_config_item, LAYOUT_NOTIFICATIONCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poisson_distribution_score_item, LAYOUT_POISSONDISTRIBUTIONSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.score_rank_item, LAYOUT_SCORERANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_match_item, LAYOUT_SELECTMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_item_layout, LAYOUT_SERVICEITEMLAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the exact string "layout/" plus the layout name plus "_0". A known id with any other
   * tag throws IllegalArgumentException that names the layout and quotes the tag received. The
   * comparison calls equals on the string literal, so a tag that isn't a String simply fails the
   * match. An id with no case here, such as 51, drops out of the switch and yields null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked case: R.layout.activity_cal maps to 1, and (1 - 1) / 50 = 0 routes it to this
      // helper. A root tagged "layout/activity_cal_0" then yields an ActivityCalBindingImpl built
      // from the given component and view.
      case  LAYOUT_ACTIVITYCAL: {
        if ("layout/activity_cal_0".equals(tag)) {
          return new ActivityCalBindingImpl(component, view);
        }
        // Reached when the layout is known but the root carries a different tag, for example one
        // belonging to another layout. Throwing here means a binding class is never constructed
        // over a view whose tag names some other layout.
        throw new IllegalArgumentException("The tag for activity_cal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTEDETAIL: {
        if ("layout/activity_note_detail_0".equals(tag)) {
          return new ActivityNoteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOISSONDISTRIBUTIONSCORE: {
        if ("layout/activity_poisson_distribution_score_0".equals(tag)) {
          return new ActivityPoissonDistributionScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poisson_distribution_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREWARD: {
        if ("layout/activity_reward_0".equals(tag)) {
          return new ActivityRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWDETAIL: {
        if ("layout/activity_withdraw_detail_0".equals(tag)) {
          return new ActivityWithdrawDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BROADSTRENGTHITEM: {
        if ("layout/broad_strength_item_0".equals(tag)) {
          return new BroadStrengthItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for broad_strength_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALGROUP: {
        if ("layout/cal_group_0".equals(tag)) {
          return new CalGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cal_group is invalid. Received: " + tag);
      }
      case  LAYOUT_CALITEM: {
        if ("layout/cal_item_0".equals(tag)) {
          return new CalItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CALOPTION: {
        if ("layout/cal_option_0".equals(tag)) {
          return new CalOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cal_option is invalid. Received: " + tag);
      }
      // Internal id 10. This tag string is the same one used as the InnerLayoutIdLookup key for
      // R.layout.community_article_full_new, which keeps getLayoutId and this check consistent
      // with each other.
      case  LAYOUT_COMMUNITYARTICLEFULLNEW: {
        if ("layout/community_article_full_new_0".equals(tag)) {
          return new CommunityArticleFullNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_article_full_new is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYARTICLEREPLYITEM: {
        if ("layout/community_article_reply_item_0".equals(tag)) {
          return new CommunityArticleReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_article_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYARTICLESHORTFOCUSITEM: {
        if ("layout/community_article_short_focus_item_0".equals(tag)) {
          return new CommunityArticleShortFocusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_article_short_focus_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYARTICLESHORTNEW: {
        if ("layout/community_article_short_new_0".equals(tag)) {
          return new CommunityArticleShortNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_article_short_new is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYREPLYFULL: {
        if ("layout/community_reply_full_0".equals(tag)) {
          return new CommunityReplyFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_reply_full is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYREPLYGUANZHUITEM: {
        if ("layout/community_reply_guanzhu_item_0".equals(tag)) {
          return new CommunityReplyGuanzhuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_reply_guanzhu_item is invalid. Received: " + tag);
      }
      // community_reply_item (16) and community_article_reply_item (11) are separate layouts with
      // separate tags. Because equals compares whole strings, a view tagged for one never passes
      // the check for the other.
      case  LAYOUT_COMMUNITYREPLYITEM: {
        if ("layout/community_reply_item_0".equals(tag)) {
          return new CommunityReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYTOPITEMLAYOUT: {
        if ("layout/community_top_item_layout_0".equals(tag)) {
          return new CommunityTopItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_top_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYUSERARTICLES: {
        if ("layout/community_user_articles_0".equals(tag)) {
          return new CommunityUserArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_user_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYUSERCENTERCONTENTITEM: {
        if ("layout/community_user_center_content_item_0".equals(tag)) {
          return new CommunityUserCenterContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_user_center_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYUSERCENTERNOTEITEM: {
        if ("layout/community_user_center_note_item_0".equals(tag)) {
          return new CommunityUserCenterNoteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_user_center_note_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYUSERCENTERPLANITEM: {
        if ("layout/community_user_center_plan_item_0".equals(tag)) {
          return new CommunityUserCenterPlanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_user_center_plan_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMUNITYUSERCENTERREPLYITEM: {
        if ("layout/community_user_center_reply_item_0".equals(tag)) {
          return new CommunityUserCenterReplyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for community_user_center_reply_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONCEDEKELLYITEM: {
        if ("layout/concede_kelly_item_0".equals(tag)) {
          return new ConcedeKellyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for concede_kelly_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONCEDEODDSITEM: {
        if ("layout/concede_odds_item_0".equals(tag)) {
          return new ConcedeOddsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for concede_odds_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DAREBAOJINGITEM: {
        if ("layout/darebaojing_item_0".equals(tag)) {
          return new DarebaojingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for darebaojing_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FOCUSORFANSITEM: {
        if ("layout/focus_or_fans_item_0".equals(tag)) {
          return new FocusOrFansItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for focus_or_fans_item is invalid. Received: " + tag);
      }
      // Worked routing: fragment_community is internal id 27, and (27 - 1) / 50 = 0, so it is
      // handled here like every id up to 50.
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHLIVE: {
        if ("layout/fragment_match_live_0".equals(tag)) {
          return new FragmentMatchLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALCENTER: {
        if ("layout/fragment_personal_center_0".equals(tag)) {
          return new FragmentPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFOCUSITEM: {
        if ("layout/home_focus_item_0".equals(tag)) {
          return new HomeFocusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_focus_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HUANGJINZHIZHENITEM: {
        if ("layout/huangjinzhizhen_item_0".equals(tag)) {
          return new HuangjinzhizhenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for huangjinzhizhen_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INCOMERECORDITEM: {
        if ("layout/income_record_item_0".equals(tag)) {
          return new IncomeRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for income_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVEMESSAGEITEM: {
        if ("layout/leave_message_item_0".equals(tag)) {
          return new LeaveMessageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_message_item is invalid. Received: " + tag);
      }
      // match_analysis (34) and the longer match_analysis_* names are distinct layouts.
      // "layout/match_analysis_0" never matches a view tagged for one of the longer names, because
      // the whole tag must match and not just a prefix.
      case  LAYOUT_MATCHANALYSIS: {
        if ("layout/match_analysis_0".equals(tag)) {
          return new MatchAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHANALYSISPOISSONDISTRIBUTIONBFITEM: {
        if ("layout/match_analysis_poisson_distribution_bf_item_0".equals(tag)) {
          return new MatchAnalysisPoissonDistributionBfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_analysis_poisson_distribution_bf_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHANALYSISPOISSONDISTRIBUTIONTOP3ITEM: {
        if ("layout/match_analysis_poisson_distribution_top3_item_0".equals(tag)) {
          return new MatchAnalysisPoissonDistributionTop3ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_analysis_poisson_distribution_top3_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHANALYSISTABDISTRIBUTIONTABPOPULARITYDISTRIBUTION: {
        if ("layout/match_analysis_tab_distribution_tab_popularity_distribution_0".equals(tag)) {
          return new MatchAnalysisTabDistributionTabPopularityDistributionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_analysis_tab_distribution_tab_popularity_distribution is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHANALYSISTABNOTEPAGER: {
        if ("layout/match_analysis_tab_note_pager_0".equals(tag)) {
          return new MatchAnalysisTabNotePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_analysis_tab_note_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHANALYSISTABNOTEPAGERITEM: {
        if ("layout/match_analysis_tab_note_pager_item_0".equals(tag)) {
          return new MatchAnalysisTabNotePagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_analysis_tab_note_pager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHANALYSISTABPREDICTIONTABTRIANGLE: {
        if ("layout/match_analysis_tab_prediction_tab_triangle_0".equals(tag)) {
          return new MatchAnalysisTabPredictionTabTriangleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_analysis_tab_prediction_tab_triangle is invalid. Received: " + tag);
      }
      case  LAYOUT_MATCHLIVEFILTERDIALOG: {
        if ("layout/match_live_filter_dialog_0".equals(tag)) {
          return new MatchLiveFilterDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_live_filter_dialog is invalid. Received: " + tag);
      }
      // match_live_item (42) and match_live_filter_dialog (41) share the prefix match_live but
      // have different tags and different binding classes. Each case accepts only its own tag.
      case  LAYOUT_MATCHLIVEITEM: {
        if ("layout/match_live_item_0".equals(tag)) {
          return new MatchLiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for match_live_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECENTERATITEM: {
        if ("layout/message_center_at_item_0".equals(tag)) {
          return new MessageCenterAtItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_center_at_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGECENTERITEMNEW: {
        if ("layout/message_center_item_new_0".equals(tag)) {
          return new MessageCenterItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_center_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTEBUYRECORDITEM: {
        if ("layout/note_buy_record_item_0".equals(tag)) {
          return new NoteBuyRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_buy_record_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTESHORT: {
        if ("layout/note_short_0".equals(tag)) {
          return new NoteShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_short is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONCONFIGITEM: {
        if ("layout/notification_config_item_0".equals(tag)) {
          return new NotificationConfigItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_config_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POISSONDISTRIBUTIONSCOREITEM: {
        if ("layout/poisson_distribution_score_item_0".equals(tag)) {
          return new PoissonDistributionScoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poisson_distribution_score_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SCORERANKITEM: {
        if ("layout/score_rank_item_0".equals(tag)) {
          return new ScoreRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for score_rank_item is invalid. Received: " + tag);
      }
      // select_match_item is id 50, the last case in this helper. The next id, 51, is sent to
      // internalGetViewDataBinding1.
      case  LAYOUT_SELECTMATCHITEM: {
        if ("layout/select_match_item_0".equals(tag)) {
          return new SelectMatchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_match_item is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. getDataBinder returns this null as
    // its own result.
    return null;
  }

  /**
   * Handles the second block of fifty internal ids, which today holds only service_item_layout at
   * 51. The tag check and exception are the same as in the first helper, and any other id returns
   * null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // (51 - 1) / 50 = 1 routes R.layout.service_item_layout here. A root tagged
      // "layout/service_item_layout_0" yields a ServiceItemLayoutBindingImpl.
      case  LAYOUT_SERVICEITEMLAYOUT: {
        if ("layout/service_item_layout_0".equals(tag)) {
          return new ServiceItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for service_item_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Entry point for a layout with a single root view. layoutId is first translated to an internal
   * id. An unknown layout returns null without reading the view. For a known layout, the root must
   * carry a tag, and then (id - 1) / 50 chooses the helper that checks the tag and builds the
   * binding. A known layout with a wrong tag makes the helper throw instead of returning.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1 and the lookup yields 0 on a miss, so this test alone separates
    // known layouts from unknown ones.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before dispatch, so an absent tag produces this RuntimeException and
      // not the per-layout IllegalArgumentException thrown by the helpers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 first lets ids 1 to 50 share bucket 0, since id 0 is never used. Examples:
      // id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, and id 51 gives 50 / 50 = 1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout not in the lookup, or for a bucket other than 0 or 1. The highest
    // current id, 51, gives bucket 1, so no current id produces another bucket.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array returns null at
   * once. For a known layout, the first view's tag must be non-null or a RuntimeException is
   * thrown. After that check no case constructs a binding, so every path that returns ends in
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. An unknown layoutId skips the tag check and
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read, and the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, using InnerLayoutIdLookup. Example:
   * "layout/cal_item_0" gives R.layout.cal_item. A null tag and a string with no entry both give
   * 0, so 0 tells callers the tag matches none of this mapper's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // This check returns before sKeys is read, so a null tag does not cause InnerLayoutIdLookup to
    // be initialized.
    if (tag == null) {
      return 0;
    }
    // A miss gives a null Integer. The ternary returns 0 in that case, because unboxing null to
    // int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id from 0 to 32 to its name in InnerBrLookup. For example, 9 gives
   * "item" and 0 gives "_all". SparseArray.get returns null for any other id, and that null is
   * passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call that holds exactly one mapper, so the capacity of 1 fits it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name, DataBinderMapperImpl,
    // as this one, and importing it would clash with the enclosing class name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A static nested holder, so Java initializes it and fills its table on the first read of sKeys,
   * which comes from convertBrIdToString, and not when the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity 33 equals the number of puts, with keys 0 through 32 and no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "all_number");
      sKeys.put(2, "bd_number");
      sKeys.put(3, "bean");
      sKeys.put(4, "collectNumber");
      sKeys.put(5, "contentDetail");
      sKeys.put(6, "handicap");
      sKeys.put(7, "isCollect");
      sKeys.put(8, "isLike");
      sKeys.put(9, "item");
      sKeys.put(10, "jc_number");
      sKeys.put(11, "likeNumber");
      sKeys.put(12, "matchInfo");
      sKeys.put(13, "matchType");
      sKeys.put(14, "model");
      sKeys.put(15, "noteDetail");
      sKeys.put(16, "popularityDistribution");
      sKeys.put(17, "position");
      sKeys.put(18, "presenter");
      sKeys.put(19, "replyModel");
      sKeys.put(20, "sfc_number");
      sKeys.put(21, "size");
      sKeys.put(22, "sortDesc");
      sKeys.put(23, "summary");
      sKeys.put(24, "summary2");
      sKeys.put(25, "text1");
      sKeys.put(26, "text2");
      sKeys.put(27, "text3");
      sKeys.put(28, "title");
      sKeys.put(29, "type");
      sKeys.put(30, "userReward");
      // "viewModel" (31) and "viewmodel" (32) differ only in letter case but have separate ids.
      // Each id returns its own spelling, so the two names are not interchangeable.
      sKeys.put(31, "viewModel");
      sKeys.put(32, "viewmodel");
    }
  }

  /**
   * Holder for getLayoutId's table, filled on the first read of sKeys. It is the inverse of the
   * tag checks in the switch helpers: the same 51 tag strings serve as keys, and the R.layout ids
   * are the values.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 51 is the number of puts. It is only a sizing hint, because HashMap grows past its load
     * factor as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key must match, character for character, the literal tested in the switch helpers.
      // For example, "layout/activity_cal_0" here pairs with the check in the LAYOUT_ACTIVITYCAL
      // case.
      sKeys.put("layout/activity_cal_0", com.pribetor.ouhe.R.layout.activity_cal);
      sKeys.put("layout/activity_note_detail_0", com.pribetor.ouhe.R.layout.activity_note_detail);
      sKeys.put("layout/activity_poisson_distribution_score_0", com.pribetor.ouhe.R.layout.activity_poisson_distribution_score);
      sKeys.put("layout/activity_reward_0", com.pribetor.ouhe.R.layout.activity_reward);
      sKeys.put("layout/activity_withdraw_detail_0", com.pribetor.ouhe.R.layout.activity_withdraw_detail);
      sKeys.put("layout/broad_strength_item_0", com.pribetor.ouhe.R.layout.broad_strength_item);
      sKeys.put("layout/cal_group_0", com.pribetor.ouhe.R.layout.cal_group);
      sKeys.put("layout/cal_item_0", com.pribetor.ouhe.R.layout.cal_item);
      sKeys.put("layout/cal_option_0", com.pribetor.ouhe.R.layout.cal_option);
      sKeys.put("layout/community_article_full_new_0", com.pribetor.ouhe.R.layout.community_article_full_new);
      sKeys.put("layout/community_article_reply_item_0", com.pribetor.ouhe.R.layout.community_article_reply_item);
      sKeys.put("layout/community_article_short_focus_item_0", com.pribetor.ouhe.R.layout.community_article_short_focus_item);
      sKeys.put("layout/community_article_short_new_0", com.pribetor.ouhe.R.layout.community_article_short_new);
      sKeys.put("layout/community_reply_full_0", com.pribetor.ouhe.R.layout.community_reply_full);
      sKeys.put("layout/community_reply_guanzhu_item_0", com.pribetor.ouhe.R.layout.community_reply_guanzhu_item);
      sKeys.put("layout/community_reply_item_0", com.pribetor.ouhe.R.layout.community_reply_item);
      sKeys.put("layout/community_top_item_layout_0", com.pribetor.ouhe.R.layout.community_top_item_layout);
      sKeys.put("layout/community_user_articles_0", com.pribetor.ouhe.R.layout.community_user_articles);
      sKeys.put("layout/community_user_center_content_item_0", com.pribetor.ouhe.R.layout.community_user_center_content_item);
      sKeys.put("layout/community_user_center_note_item_0", com.pribetor.ouhe.R.layout.community_user_center_note_item);
      sKeys.put("layout/community_user_center_plan_item_0", com.pribetor.ouhe.R.layout.community_user_center_plan_item);
      sKeys.put("layout/community_user_center_reply_item_0", com.pribetor.ouhe.R.layout.community_user_center_reply_item);
      sKeys.put("layout/concede_kelly_item_0", com.pribetor.ouhe.R.layout.concede_kelly_item);
      sKeys.put("layout/concede_odds_item_0", com.pribetor.ouhe.R.layout.concede_odds_item);
      sKeys.put("layout/darebaojing_item_0", com.pribetor.ouhe.R.layout.darebaojing_item);
      sKeys.put("layout/focus_or_fans_item_0", com.pribetor.ouhe.R.layout.focus_or_fans_item);
      sKeys.put("layout/fragment_community_0", com.pribetor.ouhe.R.layout.fragment_community);
      sKeys.put("layout/fragment_match_live_0", com.pribetor.ouhe.R.layout.fragment_match_live);
      sKeys.put("layout/fragment_personal_center_0", com.pribetor.ouhe.R.layout.fragment_personal_center);
      sKeys.put("layout/home_focus_item_0", com.pribetor.ouhe.R.layout.home_focus_item);
      sKeys.put("layout/huangjinzhizhen_item_0", com.pribetor.ouhe.R.layout.huangjinzhizhen_item);
      sKeys.put("layout/income_record_item_0", com.pribetor.ouhe.R.layout.income_record_item);
      sKeys.put("layout/leave_message_item_0", com.pribetor.ouhe.R.layout.leave_message_item);
      sKeys.put("layout/match_analysis_0", com.pribetor.ouhe.R.layout.match_analysis);
      sKeys.put("layout/match_analysis_poisson_distribution_bf_item_0", com.pribetor.ouhe.R.layout.match_analysis_poisson_distribution_bf_item);
      sKeys.put("layout/match_analysis_poisson_distribution_top3_item_0", com.pribetor.ouhe.R.layout.match_analysis_poisson_distribution_top3_item);
      sKeys.put("layout/match_analysis_tab_distribution_tab_popularity_distribution_0", com.pribetor.ouhe.R.layout.match_analysis_tab_distribution_tab_popularity_distribution);
      sKeys.put("layout/match_analysis_tab_note_pager_0", com.pribetor.ouhe.R.layout.match_analysis_tab_note_pager);
      sKeys.put("layout/match_analysis_tab_note_pager_item_0", com.pribetor.ouhe.R.layout.match_analysis_tab_note_pager_item);
      sKeys.put("layout/match_analysis_tab_prediction_tab_triangle_0", com.pribetor.ouhe.R.layout.match_analysis_tab_prediction_tab_triangle);
      sKeys.put("layout/match_live_filter_dialog_0", com.pribetor.ouhe.R.layout.match_live_filter_dialog);
      sKeys.put("layout/match_live_item_0", com.pribetor.ouhe.R.layout.match_live_item);
      sKeys.put("layout/message_center_at_item_0", com.pribetor.ouhe.R.layout.message_center_at_item);
      sKeys.put("layout/message_center_item_new_0", com.pribetor.ouhe.R.layout.message_center_item_new);
      sKeys.put("layout/note_buy_record_item_0", com.pribetor.ouhe.R.layout.note_buy_record_item);
      sKeys.put("layout/note_short_0", com.pribetor.ouhe.R.layout.note_short);
      sKeys.put("layout/notification_config_item_0", com.pribetor.ouhe.R.layout.notification_config_item);
      sKeys.put("layout/poisson_distribution_score_item_0", com.pribetor.ouhe.R.layout.poisson_distribution_score_item);
      sKeys.put("layout/score_rank_item_0", com.pribetor.ouhe.R.layout.score_rank_item);
      sKeys.put("layout/select_match_item_0", com.pribetor.ouhe.R.layout.select_match_item);
      // The one layout in bucket 1 is listed here like all the others, because this map is not
      // split into blocks of fifty.
      sKeys.put("layout/service_item_layout_0", com.pribetor.ouhe.R.layout.service_item_layout);
    }
  }
}
