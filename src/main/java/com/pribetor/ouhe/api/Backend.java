/*
 * Declares the server API that the app calls, as a Retrofit service interface. Each method is
 * bound to one POST path and sends its single argument as the request body. It returns a Call
 * whose type parameter tells the converter which class to build from the reply. Nothing goes over
 * the network until a caller executes or enqueues that Call. The interface holds no state, so
 * calls can be made in any order. Most paths resolve relative to the Retrofit base URL, but the
 * two that start with a slash resolve against the host root.
 */
package com.pribetor.ouhe.api;

import com.pribetor.ouhe.api.request.AsiaOddsDetailRequest;
import com.pribetor.ouhe.api.request.AsiaOddsRequest;
import com.pribetor.ouhe.api.request.AsianHandicapRequest;
import com.pribetor.ouhe.api.request.BannersApiRequest;
import com.pribetor.ouhe.api.request.BetDistributionApiRequest;
import com.pribetor.ouhe.api.request.BetfairDistributionApiRequest;
import com.pribetor.ouhe.api.request.BigSmallOddsDetailRequest;
import com.pribetor.ouhe.api.request.BigSmallRequest;
import com.pribetor.ouhe.api.request.CaptchaApiRequest;
import com.pribetor.ouhe.api.request.CertificationRequest;
import com.pribetor.ouhe.api.request.ChampionIndexRequest;
import com.pribetor.ouhe.api.request.ChangeUserInfoApiRequest;
import com.pribetor.ouhe.api.request.ContentApiRequest;
import com.pribetor.ouhe.api.request.ContentListApiRequest;
import com.pribetor.ouhe.api.request.DiamondPayApiRequest;
import com.pribetor.ouhe.api.request.EuroOddsDetailRequest;
import com.pribetor.ouhe.api.request.EuroOddsRequest;
import com.pribetor.ouhe.api.request.EuropeChangeAsiaRequest;
import com.pribetor.ouhe.api.request.ExpertReviewRequest;
import com.pribetor.ouhe.api.request.ForgotPasswordApiRequest;
import com.pribetor.ouhe.api.request.GoldBeanDetailListApiRequest;
import com.pribetor.ouhe.api.request.GoldPayApiRequest;
import com.pribetor.ouhe.api.request.GoldPayConfigApiRequest;
import com.pribetor.ouhe.api.request.HandicapRemindersApiRequest;
import com.pribetor.ouhe.api.request.HuangJinZhiZhenApiRequest;
import com.pribetor.ouhe.api.request.JczqMatchListRequest;
import com.pribetor.ouhe.api.request.LeagueCenterScoreRequest;
import com.pribetor.ouhe.api.request.LeagueCenterSummaryRequest;
import com.pribetor.ouhe.api.request.LeagueListRequest;
import com.pribetor.ouhe.api.request.LeagueMatchStandardOddsApiRequest;
import com.pribetor.ouhe.api.request.LeagueStandardOddsApiRequest;
import com.pribetor.ouhe.api.request.LeagueStrengthApiRequest;
import com.pribetor.ouhe.api.request.LoginApiRequest;
import com.pribetor.ouhe.api.request.MatchAnalysisApiRequest;
import com.pribetor.ouhe.api.request.MatchApiRequest;
import com.pribetor.ouhe.api.request.MatchClashAnalysisApiRequest;
import com.pribetor.ouhe.api.request.MatchFocusApiRequest;
import com.pribetor.ouhe.api.request.MatchHandicapListRequest;
import com.pribetor.ouhe.api.request.MatchHotListApiRequest;
import com.pribetor.ouhe.api.request.MatchLineupApiRequest;
import com.pribetor.ouhe.api.request.MatchListAmountRequest;
import com.pribetor.ouhe.api.request.MatchLiveApiRequest;
import com.pribetor.ouhe.api.request.MatchLiveIdsRequest;
import com.pribetor.ouhe.api.request.MatchLiveListApiRequest;
import com.pribetor.ouhe.api.request.MatchNoteSummaryRequest;
import com.pribetor.ouhe.api.request.MatchOddsDispersionApiRequest;
import com.pribetor.ouhe.api.request.MessageCenterAtDeleteApiRequest;
import com.pribetor.ouhe.api.request.MessageCenterDeleteApiRequest;
import com.pribetor.ouhe.api.request.MessageCenterListApiRequest;
import com.pribetor.ouhe.api.request.MyMatchFocusApiRequest;
import com.pribetor.ouhe.api.request.NoteAddApiRequest;
import com.pribetor.ouhe.api.request.NoteDetailApiRequest;
import com.pribetor.ouhe.api.request.NoteEditApiRequest;
import com.pribetor.ouhe.api.request.NoteHandleRequest;
import com.pribetor.ouhe.api.request.NoteIncomeRecordRequest;
import com.pribetor.ouhe.api.request.NoteLeaderBoardRequest;
import com.pribetor.ouhe.api.request.NoteListApiRequest;
import com.pribetor.ouhe.api.request.NotePayRecordListRequest;
import com.pribetor.ouhe.api.request.NotePayRequest;
import com.pribetor.ouhe.api.request.NoteReplayRequest;
import com.pribetor.ouhe.api.request.NoteUserListApiRequest;
import com.pribetor.ouhe.api.request.NoteUserPayListApiRequest;
import com.pribetor.ouhe.api.request.NoteWithdrawRecordRequest;
import com.pribetor.ouhe.api.request.OddsComanyPlanRequest;
import com.pribetor.ouhe.api.request.OddsQueryAllApiRequest;
import com.pribetor.ouhe.api.request.OddsQueryLeagueApiRequest;
import com.pribetor.ouhe.api.request.PayConfigRequest;
import com.pribetor.ouhe.api.request.PayRecordApiRequest;
import com.pribetor.ouhe.api.request.PayRecordListApiRequest;
import com.pribetor.ouhe.api.request.PayRequest;
import com.pribetor.ouhe.api.request.PoissonDistributionRequest;
import com.pribetor.ouhe.api.request.PopularityDistributionApiRequest;
import com.pribetor.ouhe.api.request.RecommendHistoryApiRequest;
import com.pribetor.ouhe.api.request.RefreshTokenApiRequest;
import com.pribetor.ouhe.api.request.RewardApiRequest;
import com.pribetor.ouhe.api.request.SigninApiRequest;
import com.pribetor.ouhe.api.request.TodayFocusRequest;
import com.pribetor.ouhe.api.request.TriangleRequest;
import com.pribetor.ouhe.api.request.UserBehaviorApiRequest;
import com.pribetor.ouhe.api.request.UserConfigModifyRequest;
import com.pribetor.ouhe.api.request.UserInfoApiRequest;
import com.pribetor.ouhe.api.request.UserMessageApiRequest;
import com.pribetor.ouhe.api.request.VipInfoRequest;
import com.pribetor.ouhe.api.request.WithdrawCashRequest;
import com.pribetor.ouhe.api.request.WithdrawRecordDetailRequest;
import com.pribetor.ouhe.api.response.AnnouncementListResponse;
import com.pribetor.ouhe.api.response.AsiaOddsDetailResponse;
import com.pribetor.ouhe.api.response.AsiaOddsResponse;
import com.pribetor.ouhe.api.response.AsianHandicapResponse;
import com.pribetor.ouhe.api.response.BannersApiResponse;
import com.pribetor.ouhe.api.response.BetDistributionApiResponse;
import com.pribetor.ouhe.api.response.BetDistributionListApiResponse;
import com.pribetor.ouhe.api.response.BetfairDistributionApiResponse;
import com.pribetor.ouhe.api.response.BigSmallOddsDetailResponse;
import com.pribetor.ouhe.api.response.BigSmallResponse;
import com.pribetor.ouhe.api.response.CaptchaApiResponse;
import com.pribetor.ouhe.api.response.ChangeUserInfoApiResponse;
import com.pribetor.ouhe.api.response.ContentApiResponse;
import com.pribetor.ouhe.api.response.ContentListApiResponse;
import com.pribetor.ouhe.api.response.EuroOddsDetailResponse;
import com.pribetor.ouhe.api.response.EuroOddsResponse;
import com.pribetor.ouhe.api.response.ForgotPasswordApiResponse;
import com.pribetor.ouhe.api.response.GoldBeanDetailListApiResponse;
import com.pribetor.ouhe.api.response.HandicapRemindersApiResponse;
import com.pribetor.ouhe.api.response.HitRateResponse;
import com.pribetor.ouhe.api.response.HomeListResponse;
import com.pribetor.ouhe.api.response.LeagueListResponse;
import com.pribetor.ouhe.api.response.LeagueMatchStandardOddsApiResponse;
import com.pribetor.ouhe.api.response.LeagueStandardOddsApiResponse;
import com.pribetor.ouhe.api.response.LeagueStrengthApiResponse;
import com.pribetor.ouhe.api.response.LeagueStrengthListApiResponse;
import com.pribetor.ouhe.api.response.ListResponse;
import com.pribetor.ouhe.api.response.LoginApiResponse;
import com.pribetor.ouhe.api.response.MatchAnalysisApiResponse;
import com.pribetor.ouhe.api.response.MatchApiResponse;
import com.pribetor.ouhe.api.response.MatchHotAnalysisResponse;
import com.pribetor.ouhe.api.response.MatchHotListApiResponse;
import com.pribetor.ouhe.api.response.MatchLineupApiResponse;
import com.pribetor.ouhe.api.response.MatchListAmountResponse;
import com.pribetor.ouhe.api.response.MatchLiveApiResponse;
import com.pribetor.ouhe.api.response.MatchLiveListApiResponse;
import com.pribetor.ouhe.api.response.MatchNotePayConfigsApiResponse;
import com.pribetor.ouhe.api.response.MatchOddsDispersionApiResponse;
import com.pribetor.ouhe.api.response.MatchTechicalApiResponse;
import com.pribetor.ouhe.api.response.MyMatchFocusApiResponse;
import com.pribetor.ouhe.api.response.NoteDetailApiResponse;
import com.pribetor.ouhe.api.response.NoteExpertProtocolApiResponse;
import com.pribetor.ouhe.api.response.NoteLeaderBoardResponse;
import com.pribetor.ouhe.api.response.NoteListApiResponse;
import com.pribetor.ouhe.api.response.NotePayRecordListResponse;
import com.pribetor.ouhe.api.response.NoteUserListApiResponse;
import com.pribetor.ouhe.api.response.NoteUserPayListApiResponse;
import com.pribetor.ouhe.api.response.ObjectResponse;
import com.pribetor.ouhe.api.response.OddsQueryAllApiResponse;
import com.pribetor.ouhe.api.response.OddsQueryConditionApiResponse;
import com.pribetor.ouhe.api.response.OddsQueryLeagueApiResponse;
import com.pribetor.ouhe.api.response.PayChannelResponse;
import com.pribetor.ouhe.api.response.PayConfigResponse;
import com.pribetor.ouhe.api.response.PayRecordResponse;
import com.pribetor.ouhe.api.response.PayResponse;
import com.pribetor.ouhe.api.response.PoissonDistributionResponse;
import com.pribetor.ouhe.api.response.PopularityDistributionApiResponse;
import com.pribetor.ouhe.api.response.RecommendHistoryApiResponse;
import com.pribetor.ouhe.api.response.RefreshTokenApiResponse;
import com.pribetor.ouhe.api.response.SigninApiResponse;
import com.pribetor.ouhe.api.response.TodayFocusResponse;
import com.pribetor.ouhe.api.response.TriangListApiResponse;
import com.pribetor.ouhe.api.response.TriangleResponse;
import com.pribetor.ouhe.api.response.UserAtRecordResponse;
import com.pribetor.ouhe.api.response.UserInfoApiResponse;
import com.pribetor.ouhe.api.response.UserNoteResponse;
import com.pribetor.ouhe.api.response.VipInfoResponse;
import com.pribetor.ouhe.bean.ChampionIndexItem;
import com.pribetor.ouhe.bean.CompanyListWebBean;
import com.pribetor.ouhe.bean.ExpertReviewProgress;
import com.pribetor.ouhe.bean.IncomeRecordItem;
import com.pribetor.ouhe.bean.LeagueCenterListItem;
import com.pribetor.ouhe.bean.LeagueCenterRound;
import com.pribetor.ouhe.bean.LeagueCenterRoundListItem;
import com.pribetor.ouhe.bean.LeagueCenterScore;
import com.pribetor.ouhe.bean.LeagueCenterSummary;
import com.pribetor.ouhe.bean.MatchLiveFilterHandicapItem;
import com.pribetor.ouhe.bean.MatchNoteSummary;
import com.pribetor.ouhe.bean.NotificationConfigItem;
import com.pribetor.ouhe.bean.ServiceItem;
import com.pribetor.ouhe.bean.UserMessageListItem;
import com.pribetor.ouhe.bean.WithdrawDetailBean;
import com.pribetor.ouhe.models.CommunityJczqMatch;
import com.pribetor.ouhe.models.MatchLiveModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Backend {
    /**
     * Constants are spelled like the methods below, including bigSmailDetail, oddsComanyPlan and
     * matchTechical, so a constant's name() gives the method name, not the POST path. The two
     * differ for oddsQueryLeague, whose path is oddsQueryLeagueWeb, and for noteReplay, which
     * posts to match/note/summary.
     */
    enum Api {
        asiaOddsDetail, banner, betDistribution, betDistributionList, betfairDistribution, bigSmall,
        bigSmailDetail, captcha, certification, changeUserInfo, noteAndTieBa, announcementList,
        clashAnalysis, appVersionUpdate, asiaOdds, withdrawRecordDetail, withdrawInfo, withdrawCash,
        vipInfo, userMessage, userInfo, modifyUserConfig, userConfig, userBehavior, triangle,
        todayFocus,
        signin, refreshToken, recommendHitRate, recommendHistory, popularityDistribution,
        poissonDistribution, content, contentList, payRecordList, payConfig, payChannel, pay, notePay,
        oddsQueryLeague, oddsQueryCondition, oddsQueryAll, withdrawRecordList, noteUserPayList,
        noteUserList, noteReplay, noteList,
        incomeRecordList, noteExpertProtocol, noteEdit, noteDetail, noteAdd, myMatchFocus, userNoteList,
        userAtRecordList,
        deleteUserNoteList, deleteUserAtRecord, matchNoteSummary, matchNotePayRecordList, matchNotePayConfigs,
        matchLiveList, matchLive, matchLineup, matchHotList, matchHotListHistory, matchHotAnalysis,
        matchFocus,
        matchAnalysis, matchTechical, match,
        logout, login,
        leagueStrengthList, leagueStrength, leagueStandardOdds, leagueMatchStandardOdds, triangleList, aiRecommend,
        goldPayConfig, goldPay, goldDetailList, resetPassword, expertReviewProgress, expertReview,
        eaExchange, euroOddsDetail, euroOdds, bigSmallChoice, bigSmallChoiceHistory, bigSmallHitRate, diamondDetailList, noteLeaderBoard,
        diamondPay, asianHandicap, expertLevel, reward, payRecord, leagueList, matchListAmount,
        matchLiveIds, noteHandle, noteHandleCancel, footballMatchList, triangleHomeList, dataServiceList, leagueWinOddsList, leagueCenterList,
        leagueSummary, leagueScore, leagueMatchScoreWeb, leagueMatchRoundWeb, leagueRound, userMessageList,
        /**
         * cancellation is the last constant. Appending new constants after it keeps every existing
         * ordinal() value, while inserting one earlier shifts the ordinal of every constant that
         * follows.
         */
        rqOdds, rqOddsDetail, oddsComanyPlan, companyListWeb, matchHandicapList, matchOddsDispersion, cancellation
    }

    /**
     * Shares both request and response types with bigSmallChoice, so HandicapRemindersApiResponse
     * must be able to hold either endpoint's reply.
     */
    @POST("aiRecommend")
    Call<HandicapRemindersApiResponse> aiRecommend(@Body HandicapRemindersApiRequest mRequest);

    /**
     * Sends the plain ApiRequest rather than a dedicated subclass. Logout, payChannel, userConfig,
     * leagueCenterList and the other endpoints that take no specific input type do the same.
     */
    @POST("announcementList")
    Call<AnnouncementListResponse> announcementList(@Body ApiRequest mRequest);

    /**
     * Returns CommonResponse, the same reply type as clashAnalysis, eaExchange, expertLevel,
     * goldPayConfig, reward, withdrawCash and withdrawInfo. One class therefore has to carry each
     * of those payloads.
     */
    @POST("appVersionUpdate")
    Call<CommonResponse> appVersionUpdate(@Body ApiRequest mRequest);

    @POST("asiaOdds")
    Call<AsiaOddsResponse> asiaOdds(@Body AsiaOddsRequest mRequest);

    @POST("asiaOddsDetail")
    Call<AsiaOddsDetailResponse> asiaOddsDetail(@Body AsiaOddsDetailRequest mRequest);

    /**
     * Because this path starts with a slash, Retrofit keeps only the scheme and host of the base
     * URL and drops any path segments the base URL has. Without the slash, the path would be
     * appended under the base path, as match/note/add is.
     */
    @POST("/match/note/asianOdds")
    Call<AsianHandicapResponse> asianHandicap(@Body AsianHandicapRequest mRequest);

    @POST("banner")
    Call<BannersApiResponse> banner(@Body BannersApiRequest mRequest);

    @POST("betDistribution")
    Call<BetDistributionApiResponse> betDistribution(@Body BetDistributionApiRequest mRequest);

    /**
     * The list variant sends only ApiRequest, while the single betDistribution call needs a
     * BetDistributionApiRequest.
     */
    @POST("betDistributionList")
    Call<BetDistributionListApiResponse> betDistributionList(@Body ApiRequest mRequest);

    @POST("betfairDistribution")
    Call<BetfairDistributionApiResponse> betfairDistribution(@Body BetfairDistributionApiRequest mRequest);

    /**
     * The path string is sent exactly as written, so it must keep this spelling to reach the same
     * route. Renaming the Java method alone would not change the request.
     */
    @POST("bigSmailDetail")
    Call<BigSmallOddsDetailResponse> bigSmailDetail(@Body BigSmallOddsDetailRequest mRequest);

    @POST("bigSmall")
    Call<BigSmallResponse> bigSmall(@Body BigSmallRequest mRequest);

    @POST("bigSmallChoice")
    Call<HandicapRemindersApiResponse> bigSmallChoice(@Body HandicapRemindersApiRequest mRequest);

    /**
     * Uses the same request and response types as recommendHistory, so both history lists parse
     * into RecommendHistoryApiResponse.
     */
    @POST("bigSmallChoiceHistory")
    Call<RecommendHistoryApiResponse> bigSmallChoiceHistory(@Body RecommendHistoryApiRequest mRequest);

    /**
     * Same signature shape as recommendHitRate: a plain ApiRequest in, HitRateResponse out. The
     * two differ only in their path.
     */
    @POST("bigSmallHitRate")
    Call<HitRateResponse> bigSmallHitRate(@Body ApiRequest mRequest);

    /**
     * Sends a UserInfoApiRequest, the same body type as userInfo, and gets back the base
     * ApiResponse. Certification, deleteUserAtRecord, diamondPay, goldPay, logout, matchFocus and
     * noteAdd return ApiResponse too.
     */
    @POST("cancellation")
    Call<ApiResponse> cancellation(@Body UserInfoApiRequest mRequest);

    @POST("captcha")
    Call<CaptchaApiResponse> captcha(@Body CaptchaApiRequest mRequest);

    @POST("certification")
    Call<ApiResponse> certification(@Body CertificationRequest mRequest);

    @POST("changeUserInfo")
    Call<ChangeUserInfoApiResponse> changeUserInfo(@Body ChangeUserInfoApiRequest mRequest);

    @POST("clashAnalysis")
    Call<CommonResponse> clashAnalysis(@Body MatchClashAnalysisApiRequest mRequest);

    /**
     * The converter receives ObjectResponse parameterized with CompanyListWebBean, so the wrapped
     * object is built as that bean rather than as a generic map.
     */
    @POST("companyListWeb")
    Call<ObjectResponse<CompanyListWebBean>> companyListWeb(@Body ApiRequest mRequest);

    @POST("content")
    Call<ContentApiResponse> content(@Body ContentApiRequest mRequest);

    @POST("contentList")
    Call<ContentListApiResponse> contentList(@Body ContentListApiRequest mRequest);

    /**
     * Returns ListResponse<ServiceItem>; the element class reaches the converter through the
     * generic return type.
     */
    @POST("dataServiceList")
    Call<ListResponse<ServiceItem>> dataServiceList(@Body ApiRequest mRequest);

    /**
     * Deletes take their own request types, while the matching lists, userAtRecordList and
     * userNoteList, both take a MessageCenterListApiRequest.
     */
    @POST("deleteUserAtRecord")
    Call<ApiResponse> deleteUserAtRecord(@Body MessageCenterAtDeleteApiRequest mRequest);

    @POST("deleteUserNoteList")
    Call<ApiResponse> deleteUserNoteList(@Body MessageCenterDeleteApiRequest mRequest);

    /**
     * Takes the same request type as goldDetailList but replies with CommonListResponse instead of
     * GoldBeanDetailListApiResponse, so the two detail lists parse into different classes.
     */
    @POST("diamondDetailList")
    Call<CommonListResponse> diamondDetailList(@Body GoldBeanDetailListApiRequest mRequest);

    @POST("diamondPay")
    Call<ApiResponse> diamondPay(@Body DiamondPayApiRequest mRequest);

    @POST("eaExchange")
    Call<CommonResponse> eaExchange(@Body EuropeChangeAsiaRequest mRequest);

    /**
     * rqOdds uses this same request and response pair, so a change to EuroOddsRequest or
     * EuroOddsResponse affects both endpoints.
     */
    @POST("euroOdds")
    Call<EuroOddsResponse> euroOdds(@Body EuroOddsRequest mRequest);

    @POST("euroOddsDetail")
    Call<EuroOddsDetailResponse> euroOddsDetail(@Body EuroOddsDetailRequest mRequest);

    /**
     * Also starts with a slash, like asianHandicap, so it ignores any base path. The other
     * match/note routes, such as noteAdd, noteDetail and matchNotePayConfigs, have no leading
     * slash and resolve under the base path.
     */
    @POST("/match/note/expert/level")
    Call<CommonResponse> expertLevel(@Body ApiRequest mRequest);

    @POST("expertReview")
    Call<ApiResponse> expertReview(@Body ExpertReviewRequest mRequest);

    /**
     * Wraps a single ExpertReviewProgress in ObjectResponse; the expertReview call above only
     * returns the base ApiResponse.
     */
    @POST("expertReviewProgress")
    Call<ObjectResponse<ExpertReviewProgress>> expertReviewProgress(@Body ApiRequest mRequest);

    /**
     * The reply elements are CommunityJczqMatch objects from the models package, not a bean class.
     */
    @POST("footballMatchList")
    Call<ListResponse<CommunityJczqMatch>> footballMatchList(@Body JczqMatchListRequest mRequest);

    @POST("goldDetailList")
    Call<GoldBeanDetailListApiResponse> goldDetailList(@Body GoldBeanDetailListApiRequest mRequest);

    @POST("goldPay")
    Call<ApiResponse> goldPay(@Body GoldPayApiRequest mRequest);

    @POST("goldPayConfig")
    Call<CommonResponse> goldPayConfig(@Body GoldPayConfigApiRequest mRequest);

    /**
     * withdrawRecordList also returns ListResponse<IncomeRecordItem>, so income records and
     * withdrawal records share one element class.
     */
    @POST("incomeRecordList")
    Call<ListResponse<IncomeRecordItem>> incomeRecordList(@Body NoteIncomeRecordRequest mRequest);

    @POST("leagueCenterList")
    Call<ListResponse<LeagueCenterListItem>> leagueCenterList(@Body ApiRequest mRequest);

    @POST("leagueList")
    Call<LeagueListResponse> leagueList(@Body LeagueListRequest mRequest);

    /**
     * The four league center calls here, leagueMatchRoundWeb, leagueMatchScoreWeb, leagueRound and
     * leagueScore, all send a LeagueCenterScoreRequest. Both leagueMatchScoreWeb and leagueScore
     * return LeagueCenterScore even though they post to different paths.
     */
    @POST("leagueMatchRoundWeb")
    Call<ObjectResponse<LeagueCenterRound>> leagueMatchRoundWeb(@Body LeagueCenterScoreRequest mRequest);

    @POST("leagueMatchScoreWeb")
    Call<ObjectResponse<LeagueCenterScore>> leagueMatchScoreWeb(@Body LeagueCenterScoreRequest mRequest);

    @POST("leagueMatchStandardOdds")
    Call<LeagueMatchStandardOddsApiResponse> leagueMatchStandardOdds(@Body LeagueMatchStandardOddsApiRequest mRequest);

    @POST("leagueRound")
    Call<ListResponse<LeagueCenterRoundListItem>> leagueRound(@Body LeagueCenterScoreRequest mRequest);

    @POST("leagueScore")
    Call<ObjectResponse<LeagueCenterScore>> leagueScore(@Body LeagueCenterScoreRequest mRequest);

    @POST("leagueStandardOdds")
    Call<LeagueStandardOddsApiResponse> leagueStandardOdds(@Body LeagueStandardOddsApiRequest mRequest);

    @POST("leagueStrength")
    Call<LeagueStrengthApiResponse> leagueStrength(@Body LeagueStrengthApiRequest mRequest);

    @POST("leagueStrengthList")
    Call<LeagueStrengthListApiResponse> leagueStrengthList(@Body ApiRequest mRequest);

    @POST("leagueSummary")
    Call<ObjectResponse<LeagueCenterSummary>> leagueSummary(@Body LeagueCenterSummaryRequest mRequest);

    /**
     * leagueWinOddsList is paired with ChampionIndexRequest and ChampionIndexItem, so its names
     * differ from its path.
     */
    @POST("leagueWinOddsList")
    Call<ListResponse<ChampionIndexItem>> leagueWinOddsList(@Body ChampionIndexRequest mRequest);

    @POST("login")
    Call<LoginApiResponse> login(@Body LoginApiRequest mRequest);

    @POST("logout")
    Call<ApiResponse> logout(@Body ApiRequest mRequest);

    /**
     * matchTechical sends the same MatchApiRequest but expects MatchTechicalApiResponse. Only the
     * path and the reply class tell the two calls apart.
     */
    @POST("match")
    Call<MatchApiResponse> match(@Body MatchApiRequest mRequest);

    @POST("matchAnalysis")
    Call<MatchAnalysisApiResponse> matchAnalysis(@Body MatchAnalysisApiRequest mRequest);

    @POST("matchFocus")
    Call<ApiResponse> matchFocus(@Body MatchFocusApiRequest mRequest);

    @POST("matchHandicapList")
    Call<ListResponse<MatchLiveFilterHandicapItem>> matchHandicapList(@Body MatchHandicapListRequest mRequest);

    @POST("matchHotAnalysis")
    Call<MatchHotAnalysisResponse> matchHotAnalysis(@Body ApiRequest mRequest);

    @POST("matchHotList")
    Call<MatchHotListApiResponse> matchHotList(@Body MatchHotListApiRequest mRequest);

    /**
     * Same request and response types as matchHotList; only the path picks the historical list.
     */
    @POST("matchHotListHistory")
    Call<MatchHotListApiResponse> matchHotListHistory(@Body MatchHotListApiRequest mRequest);

    @POST("matchLineup")
    Call<MatchLineupApiResponse> matchLineup(@Body MatchLineupApiRequest mRequest);

    @POST("matchListAmount")
    Call<MatchListAmountResponse> matchListAmount(@Body MatchListAmountRequest mRequest);

    @POST("matchLive")
    Call<MatchLiveApiResponse> matchLive(@Body MatchLiveApiRequest mRequest);

    /**
     * Returns MatchLiveModel elements from the models package, unlike matchLiveList, which returns
     * a dedicated response class.
     */
    @POST("matchLiveIds")
    Call<ListResponse<MatchLiveModel>> matchLiveIds(@Body MatchLiveIdsRequest mRequest);

    @POST("matchLiveList")
    Call<MatchLiveListApiResponse> matchLiveList(@Body MatchLiveListApiRequest mRequest);

    /**
     * The method name does not appear in this relative path, so search by the path string to find
     * the matching server route.
     */
    @POST("match/note/expert/pay/configs")
    Call<MatchNotePayConfigsApiResponse> matchNotePayConfigs(@Body ApiRequest mRequest);

    @POST("matchNotePayRecordList")
    Call<NotePayRecordListResponse> matchNotePayRecordList(@Body NotePayRecordListRequest mRequest);

    /**
     * The nested generic type ObjectResponse<List<MatchNoteSummary>> reaches the converter in
     * full, so the wrapped value is read as a list of summaries.
     */
    @POST("match/note/viewpoints/summary")
    Call<ObjectResponse<List<MatchNoteSummary>>> matchNoteSummary(@Body MatchNoteSummaryRequest mRequest);

    @POST("matchOddsDispersion")
    Call<MatchOddsDispersionApiResponse> matchOddsDispersion(@Body MatchOddsDispersionApiRequest mRequest);

    @POST("matchTechical")
    Call<MatchTechicalApiResponse> matchTechical(@Body MatchApiRequest mRequest);

    /**
     * Writes settings through UserConfigModifyRequest; userConfig below reads them back as a list
     * of NotificationConfigItem.
     */
    @POST("modifyUserConfig")
    Call<ApiResponse> modifyUserConfig(@Body UserConfigModifyRequest mRequest);

    @POST("myMatchFocus")
    Call<MyMatchFocusApiResponse> myMatchFocus(@Body MyMatchFocusApiRequest mRequest);

    @POST("match/note/add")
    Call<ApiResponse> noteAdd(@Body NoteAddApiRequest mRequest);

    @POST("noteAndTieBa")
    Call<HomeListResponse> noteAndTieBa(@Body ApiRequest mRequest);

    @POST("match/note/detail")
    Call<NoteDetailApiResponse> noteDetail(@Body NoteDetailApiRequest mRequest);

    /**
     * noteAdd and noteEdit both return only ApiResponse, so any data about the saved note would
     * have to be fetched again through noteDetail.
     */
    @POST("match/note/edit")
    Call<ApiResponse> noteEdit(@Body NoteEditApiRequest mRequest);

    @POST("match/note/expert/protocol")
    Call<NoteExpertProtocolApiResponse> noteExpertProtocol(@Body ApiRequest mRequest);

    /**
     * noteHandleCancel takes the same NoteHandleRequest, so the two actions differ only in their
     * path.
     */
    @POST("noteHandle")
    Call<ApiResponse> noteHandle(@Body NoteHandleRequest mRequest);

    @POST("noteHandleCancel")
    Call<ApiResponse> noteHandleCancel(@Body NoteHandleRequest mRequest);

    @POST("noteLeaderBoard")
    Call<NoteLeaderBoardResponse> noteLeaderBoard(@Body NoteLeaderBoardRequest mRequest);

    @POST("match/note/list")
    Call<NoteListApiResponse> noteList(@Body NoteListApiRequest mRequest);

    /**
     * pay also returns PayResponse, so note purchases and general payments share one reply class.
     */
    @POST("notePay")
    Call<PayResponse> notePay(@Body NotePayRequest mRequest);

    /**
     * Despite the method name, this posts to match/note/summary. That path is distinct from
     * match/note/viewpoints/summary, which matchNoteSummary uses.
     */
    @POST("match/note/summary")
    Call<ApiResponse> noteReplay(@Body NoteReplayRequest mRequest);

    /**
     * The trailing slash is sent as written. A server that treats match/note/my/list and
     * match/note/my/list/ as different routes would see these as different URLs.
     */
    @POST("match/note/my/list/")
    Call<NoteUserListApiResponse> noteUserList(@Body NoteUserListApiRequest mRequest);

    @POST("match/note/my/traded/list")
    Call<NoteUserPayListApiResponse> noteUserPayList(@Body NoteUserPayListApiRequest mRequest);

    @POST("oddsComanyPlan")
    Call<ApiResponse> oddsComanyPlan(@Body OddsComanyPlanRequest mRequest);

    @POST("oddsQueryAll")
    Call<OddsQueryAllApiResponse> oddsQueryAll(@Body OddsQueryAllApiRequest mRequest);

    @POST("oddsQueryCondition")
    Call<OddsQueryConditionApiResponse> oddsQueryCondition(@Body ApiRequest mRequest);

    /**
     * The path is oddsQueryLeagueWeb while the method and enum constant are named oddsQueryLeague.
     */
    @POST("oddsQueryLeagueWeb")
    Call<OddsQueryLeagueApiResponse> oddsQueryLeague(@Body OddsQueryLeagueApiRequest mRequest);

    @POST("pay")
    Call<PayResponse> pay(@Body PayRequest mRequest);

    @POST("payChannel")
    Call<PayChannelResponse> payChannel(@Body ApiRequest mRequest);

    @POST("payConfig")
    Call<PayConfigResponse> payConfig(@Body PayConfigRequest mRequest);

    @POST("payRecord")
    Call<PayRecordResponse> payRecord(@Body PayRecordApiRequest mRequest);

    /**
     * Replies as CommonArryResponse, a different type from the single payRecord call's
     * PayRecordResponse.
     */
    @POST("payRecordList")
    Call<CommonArryResponse> payRecordList(@Body PayRecordListApiRequest mRequest);

    @POST("poissonDistribution")
    Call<PoissonDistributionResponse> poissonDistribution(@Body PoissonDistributionRequest mRequest);

    @POST("popularityDistribution")
    Call<PopularityDistributionApiResponse> popularityDistribution(@Body PopularityDistributionApiRequest mRequest);

    @POST("recommendHistory")
    Call<RecommendHistoryApiResponse> recommendHistory(@Body RecommendHistoryApiRequest mRequest);

    @POST("recommendHitRate")
    Call<HitRateResponse> recommendHitRate(@Body ApiRequest mRequest);

    /**
     * Like every method here, this returns a fresh Call. Retrying after a failure means cloning
     * that Call or calling the method again, not executing the same instance twice.
     */
    @POST("refreshToken")
    Call<RefreshTokenApiResponse> refreshToken(@Body RefreshTokenApiRequest mRequest);

    @POST("resetPassword")
    Call<ForgotPasswordApiResponse> resetPassword(@Body ForgotPasswordApiRequest mRequest);

    @POST("reward")
    Call<CommonResponse> reward(@Body RewardApiRequest mRequest);

    @POST("rqOdds")
    Call<EuroOddsResponse> rqOdds(@Body EuroOddsRequest mRequest);

    /**
     * Shares EuroOddsDetailRequest and EuroOddsDetailResponse with euroOddsDetail, mirroring how
     * rqOdds shares its types with euroOdds.
     */
    @POST("rqOddsDetail")
    Call<EuroOddsDetailResponse> rqOddsDetail(@Body EuroOddsDetailRequest mRequest);

    @POST("signin")
    Call<SigninApiResponse> signin(@Body SigninApiRequest mRequest);

    @POST("todayFocus")
    Call<TodayFocusResponse> todayFocus(@Body TodayFocusRequest mRequest);

    @POST("triangle")
    Call<TriangleResponse> triangle(@Body TriangleRequest mRequest);

    @POST("triangleHomeList")
    Call<TriangListApiResponse> triangleHomeList(@Body ApiRequest mRequest);

    /**
     * triangleHomeList above returns the same TriangListApiResponse but sends only ApiRequest,
     * while this call needs a HuangJinZhiZhenApiRequest.
     */
    @POST("triangleList")
    Call<TriangListApiResponse> triangleList(@Body HuangJinZhiZhenApiRequest mRequest);

    @POST("userAtRecordList")
    Call<UserAtRecordResponse> userAtRecordList(@Body MessageCenterListApiRequest mRequest);

    @POST("userBehavior")
    Call<ApiResponse> userBehavior(@Body UserBehaviorApiRequest mRequest);

    @POST("userConfig")
    Call<ListResponse<NotificationConfigItem>> userConfig(@Body ApiRequest mRequest);

    @POST("userInfo")
    Call<UserInfoApiResponse> userInfo(@Body UserInfoApiRequest mRequest);

    @POST("userMessage")
    Call<ApiResponse> userMessage(@Body UserMessageApiRequest mRequest);

    /**
     * The only method here that takes a PageRequest body.
     */
    @POST("userMessageList")
    Call<ListResponse<UserMessageListItem>> userMessageList(@Body PageRequest mRequest);

    @POST("userNoteList")
    Call<UserNoteResponse> userNoteList(@Body MessageCenterListApiRequest mRequest);

    @POST("vipInfo")
    Call<VipInfoResponse> vipInfo(@Body VipInfoRequest mRequest);

    /**
     * withdrawInfo also returns CommonResponse, so both withdrawal calls leave their payload in
     * that shared reply type.
     */
    @POST("withdrawCash")
    Call<CommonResponse> withdrawCash(@Body WithdrawCashRequest mRequest);

    @POST("withdrawInfo")
    Call<CommonResponse> withdrawInfo(@Body ApiRequest mRequest);

    /**
     * The detail comes back as one WithdrawDetailBean in ObjectResponse, while withdrawRecordList
     * returns IncomeRecordItem rows.
     */
    @POST("withdrawRecordDetail")
    Call<ObjectResponse<WithdrawDetailBean>> withdrawRecordDetail(@Body WithdrawRecordDetailRequest mRequest);

    @POST("withdrawRecordList")
    Call<ListResponse<IncomeRecordItem>> withdrawRecordList(@Body NoteWithdrawRecordRequest mRequest);
}
