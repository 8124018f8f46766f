/*
 * Drives the app's data-tool screens end to end under Robolectric. Each test serves a JSON data
 * set, launches the app with StartTest.launch, and opens a tool in one of two ways: from an entry
 * on the home tab, or from the single service placed in dataServiceList. It then checks the
 * rendered text, toasts, dialogs and started activities. The start helper sets the login level
 * before launch and keeps the main screen in a field, so a later step can reopen the services tab
 * on the same run. Expected strings list the screen's texts in layout order, joined by " | ".
 * Asynchronous loads are awaited with idleUntil before anything is read.
 */
package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.activities.AiHitRatioActivity;
import com.pribetor.ouhe.activities.AiRecommendActivity;
import com.pribetor.ouhe.activities.BroadStrengthActivity;
import com.pribetor.ouhe.activities.Calculator1Activity;
import com.pribetor.ouhe.activities.DaReBaoJing;
import com.pribetor.ouhe.activities.DescriptionActivity;
import com.pribetor.ouhe.activities.EuropeChangeAsia;
import com.pribetor.ouhe.activities.HuangJinZhiZHen;
import com.pribetor.ouhe.activities.JiShiGuangShiLeagueActivity;
import com.pribetor.ouhe.activities.LeagueCenterActivity;
import com.pribetor.ouhe.activities.LeagueCenterListActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.PeiLvSuCha;
import com.pribetor.ouhe.activities.PeiLvXueTang;
import com.pribetor.ouhe.activities.PeiLvXueTangItemDetail;
import com.pribetor.ouhe.activities.SelectPayChannelActivity;
import com.pribetor.ouhe.fragments.DaRenBaoJingFragment;
import com.pribetor.ouhe.utils.MatchUtil;
import com.pribetor.ouhe.views.CalOptionView;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Data tools: calculator, odds query, Euro→Asian, AI picks, hot alerts, golden pointer, leagues, school. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DataToolsTest extends StandInTest {

    /**
     * JSON member, with its trailing comma, that puts user 1 into the served data. It is always
     * spliced right after an opening brace so the rest of the object follows it.
     */
    static final String USER = "\"users\":[{\"userId\":\"1\"}],";

    /** The main screen start() reached. */
    private MainActivity main;

    /** Serves the data and launches the app: user 0 = logged out, 1 = logged in (unpaid), 2 = VIP granted. */
    private MainActivity start(String json, int user) throws Exception {
        // The data is served before launch, so the app's first requests already see it.
        serve(json);
        // Any level above 0 gets a session for user 1 with token t1, so the served JSON must
        // contain user 1, as USER supplies.
        if (user > 0) loggedIn("1", "t1");
        // Only levels above 1 set isVip on user 1's server record. Level 1 stays a logged-in but
        // unpaid account.
        if (user > 1) server.set("users", "userId", "1", "isVip", true);
        // Also kept in the field, so fromService(MainActivity) can reopen the services tab later
        // in the same test.
        return main = StartTest.launch();
    }

    /** Launches the app and taps an entry of the home tab; returns the screen it opened. */
    private <T extends Activity> T fromHome(String json, int entry) throws Exception {
        // Home-tab entries are always reached logged out, at level 0.
        MainActivity main = start(json, 0);
        main.findViewById(entry).performClick();
        return follow(main);
    }

    /** Launches the app, opens the services tab and taps its only service (the data's dataServiceList). */
    private <T extends Activity> T fromService(String json, int user, int type) throws Exception {
        // Prepends a one-entry dataServiceList with the given type and zero money. substring(1)
        // drops json's opening brace, so json must start with "{" and hold at least one member
        // after it, as every caller's data does.
        return fromService(start("{\"dataServiceList\":[{\"type\":" + type + ",\"money\":0,\"memo\":\"服务\",\"desc\":\"\"}]," + json.substring(1), user));
    }

    /** Opens the services tab of the running app and taps its only service. */
    private <T extends Activity> T fromService(MainActivity main) throws Exception {
        // The services tab's fragment view holds the grid of services under recyclerView.
        RecyclerView grid = tab(main, R.id.nav_new_service).getView().findViewById(R.id.recyclerView);
        // The grid fills only after its data arrives, so this waits for a first child before
        // clicking.
        idleUntil(() -> grid.getChildCount() > 0);
        // Child 0 is the only service, the one placed first in dataServiceList.
        grid.getChildAt(0).performClick();
        // follow yields the activity this click started, typed as the caller's variable expects.
        return follow(main);
    }

    @Test
    public void calculatorCountsBetsStakeAndBonus() throws Exception {
        Calculator1Activity cal = fromHome("{}", R.id.calculator);
        // Rows of the expandable list mix day headers and matches. Row 0 is a header, and rows 1
        // and 2 are the first two matches under it.
        ExpandableListView list = cal.findViewById(R.id.match_list);
        ((ViewGroup) list.getChildAt(1)).findViewById(R.id.win1).performClick();
        ((ViewGroup) list.getChildAt(2)).findViewById(R.id.win1).performClick();
        // Two win picks make one 2-match parlay: multiple 1, stake 2 yuan and bonus 18.20.
        assertTrue(texts(cal), texts(cal).contains("已选 | 2 | 2关 | 清空 | 倍数  | 1 | 投注 | 2 | 元  | 奖金 | 18.20"));
        // Opens the pass-type choices, then adds single matches (chuan_1) next to the 2-pass.
        cal.findViewById(R.id.play_type_str).performClick();
        cal.findViewById(R.id.chuan_1_card).performClick();
        cal.findViewById(R.id.beishu).performClick();
        // The keypad finds its keys by tag. "5" followed by "confirm" sets the multiple to 5.
        View keys = cal.findViewById(R.id.cal_beishu);
        keys.findViewWithTag("5").performClick();
        keys.findViewWithTag("confirm").performClick();
        // The stake of 30 is 3 bets (two singles and the 2-pass) × 2 yuan × 5. The bonus is
        // likewise scaled by the multiple.
        assertTrue(texts(cal), texts(cal).contains("单关,2关 | 清空 | 倍数  | 5倍 | 投注 | 30 | 元  | 奖金 | 152.00"));
        cal.findViewById(R.id.clean).performClick();
        // Clearing drops the picks, the pass choice and the multiple, so everything returns to 0
        // selected, 1倍 and 0.00.
        assertTrue(texts(cal), texts(cal).contains("已选 | 0 | 过关选择 | 清空 | 倍数  | 1倍 | 投注 | 0 | 元  | 奖金 | 0.00"));
    }

    /**
     * The taller screen lays out all ten rows, headers included, as list children.
     */
    @Test
    @Config(qualifiers = "h2400dp")
    public void calculatorTakesMoreMatchesThanThereArePassTypes() throws Exception {
        Calculator1Activity cal = fromHome("{}", R.id.calculator);
        ExpandableListView list = cal.findViewById(R.id.match_list);
        // Row 7 is skipped because it is the second day's header row.
        for (int row : new int[] {1, 2, 3, 4, 5, 6, 8, 9, 10}) { // nine matches under two days
            ((ViewGroup) list.getChildAt(row)).findViewById(R.id.win1).performClick();
        }
        // The count still shows all nine picks, more than there are pass types.
        assertTrue(texts(cal), texts(cal).contains("已选 | 9 |"));
    }

    @Test
    public void calculatorRowsShowTheirOwnMatchsChoiceWhenScrolled() throws Exception {
        Calculator1Activity cal = fromHome("{}", R.id.calculator);
        ExpandableListView list = cal.findViewById(R.id.match_list);
        // The match id is read before scrolling, while this row still shows the first match.
        CalOptionView picked = ((ViewGroup) list.getChildAt(1)).findViewById(R.id.win1);
        String match = picked.getMatchId();
        picked.performClick();
        for (int position : new int[] {list.getCount() - 1, 0}) { // down, so the picked row is reused, then back
            // setSelection scrolls the list, and idling the main looper lets it lay out and rebind
            // its recycled rows.
            list.setSelection(position);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                CalOptionView win = list.getChildAt(i).findViewById(R.id.win1);
                // Each visible win option must be chosen exactly when it shows the picked match.
                // The assertion message names the match that disagrees.
                if (win != null) assertEquals(win.getMatchId(), win.getMatchId().equals(match), win.isChoosed());
            }
        }
        // Back at the top, the first match's row shows the pick again.
        assertTrue(((CalOptionView) ((ViewGroup) list.getChildAt(1)).findViewById(R.id.win1)).isChoosed());
    }

    /**
     * Odds-query data for user 1. The filter offers one league and two companies, and 威廉希尔's lists
     * begin with a VIP-only entry. oddsQueryAll has one 英超 row with full statistics and one 西甲 row
     * whose home odds are 1.90.
     */
    static final String ODDS = "{" + USER + "\"oddsQueryCondition\":{\"leagues\":[{\"leagueId\":8,\"leagueName\":\"英超\"}],"
            + "\"compants\":[{\"cid\":3,\"cname\":\"澳门\",\"sOddsList\":[\"2.00\"],\"pOddsList\":[\"3.00\"],\"fOddsList\":[\"2.80\"]},"
            + "{\"cid\":1,\"cname\":\"威廉希尔\",\"sOddsList\":[\"所有(VIP)\",\"2.50\"],\"pOddsList\":[\"所有(VIP)\",\"3.00\"],\"fOddsList\":[\"2.80\"]}]},"
            + "\"oddsQueryAll\":[{\"cid\":1,\"cnNameAbbr\":\"英超\",\"oddsWin\":\"2.50\",\"oddsDraw\":\"3.00\",\"oddsLose\":\"2.80\","
            + "\"winPercent\":\"50%\",\"drawPercent\":\"30%\",\"losePercent\":\"20%\",\"win\":5,\"draw\":3,\"lose\":2,\"total\":10},"
            + "{\"cid\":1,\"cnNameAbbr\":\"西甲\",\"oddsWin\":\"1.90\",\"oddsDraw\":\"3.00\",\"oddsLose\":\"2.80\"}]}";

    @Test
    public void oddsQueryShowsLeaguesWithTheSameOddsToVip() throws Exception {
        // Level 2 (VIP) opening service type 4.
        PeiLvSuCha query = fromService(ODDS, 2, 4);
        // The statistics summary appears last, so waiting for it covers the whole page.
        idleUntil(() -> texts(query).contains("比赛共"));
        String s = texts(query);
        // The header shows 威廉希尔 and its 2.50 / 3.00 / 2.80 opening odds, followed by the matching
        // league.
        assertTrue(s, s.contains("赔率速查 | 威廉希尔 | 全部 | 初赔 | 2.50 | 3.00 | 2.80 | 英超"));
        assertTrue(s, s.contains("50% | 30% | 20% | 比赛共10场，其中胜5场，平3场，负2场"));
        // 西甲's home odds of 1.90 differ from the 2.50 asked for, so it is not listed.
        assertFalse(s, s.contains("西甲"));
    }

    @Test
    public void oddsQueryFilterCommitsWithoutLeaguesAndClosesWhenRecreated() throws Exception {
        // Removing the only league leaves an empty leagues array, so the filter must submit
        // without any league.
        PeiLvSuCha query = fromService(ODDS.replace("{\"leagueId\":8,\"leagueName\":\"英超\"}", ""), 2, 4);
        idleUntil(() -> texts(query).contains("赔率速查 | 威廉希尔"));
        query.findViewById(R.id.peilvsucha_content_company_league_container).performClick();
        // dialog gives the view of the filter dialog shown through this fragment manager.
        View filter = dialog(query.getSupportFragmentManager());
        MatchAnalysisTest.tap(filter, "澳门");
        MatchAnalysisTest.tap(filter, "提交");
        // After submitting, the header names the company newly chosen.
        idleUntil(() -> texts(query).contains("赔率速查 | 澳门"));
        query.findViewById(R.id.peilvsucha_content_company_league_container).performClick();
        // Reopened so that a filter dialog is showing at the moment the activity is recreated.
        dialog(query.getSupportFragmentManager());
        PeiLvSuCha recreated = (PeiLvSuCha) controller(query).recreate().get();
        // The dialog, under fragment tag "1", must not come back on the recreated screen.
        idleUntil(() -> recreated.getSupportFragmentManager().findFragmentByTag("1") == null);
    }

    @Test
    public void oddsQueryAsksUnpaidUsersToJoin() throws Exception {
        // Level 1 is logged in but unpaid, so the data stays locked.
        PeiLvSuCha query = fromService(ODDS, 1, 4);
        idleUntil(() -> texts(query).contains("开通会员后查看"));
        query.findViewById(R.id.buy_button).performClick();
        // The join button passes the service type, 4, on as vipType.
        assertEquals(4, started(query, DescriptionActivity.class).getIntExtra("vipType", 0));
    }

    @Test
    public void oddsQuerySendsLoggedOutUsersToLogIn() throws Exception {
        PeiLvSuCha out = fromService(ODDS, 0, 4);
        // Logged out, the screen starts login by itself with no tap, so this waits until an
        // activity is queued.
        idleUntil(() -> shadowOf(out).peekNextStartedActivity() != null);
        started(out, LoginActivity.class);
    }

    @Test
    public void euroToAsianConvertsTheEnteredOdds() throws Exception {
        // Conversion data for a VIP opening service type 5. The big/small array is empty, and
        // there is one win score.
        EuropeChangeAsia ea = fromService("{" + USER + "\"eaExchange\":{\"percent\":{\"win\":45,\"draw\":30,\"lose\":25,\"rate\":\"95%\"},"
                + "\"asianArray\":[{\"home\":\"0.90\",\"handicap\":\"半球\",\"away\":\"0.95\"}],\"bigSmallArray\":[],"
                + "\"scoreObject\":{\"win\":[{\"score\":\"1:0\",\"odds\":\"7.5\"}],\"draw\":[],\"lose\":[]}}}", 2, 5);
        // Only win and draw are filled, and lose is still empty when submit is tapped.
        type(ea, R.id.europe_change_asia_win, "2.10");
        type(ea, R.id.europe_change_asia_draw, "3.2");
        ea.findViewById(R.id.europe_change_asia_sumbit).performClick();
        // With one odds field missing, submitting shows only the invalid-odds toast.
        assertEquals("请输入有效的赔率", ShadowToast.getTextOfLatestToast());
        type(ea, R.id.europe_change_asia_lose, "3.40");
        ea.findViewById(R.id.europe_change_asia_sumbit).performClick();
        idleUntil(() -> texts(ea).contains("返还率"));
        String s = texts(ea);
        // The empty bigSmallArray shows as 暂无数据, and the one win score has its odds on a second
        // line.
        assertTrue(s, s.contains("95%(返还率) | 亚盘 | 主队 | 盘口 | 客队 | 0.90 | 半球 | 0.95 | 大小球 | 暂无数据 | 比分 | 胜 | 平 | 负 | 1:0\n7.5"));
        ea.findViewById(R.id.open_vip_image).performClick();
        // The VIP banner passes the service type, 5, as vipType.
        assertEquals(5, started(ea, DescriptionActivity.class).getIntExtra("vipType", 0));
    }

    @Test
    public void euroToAsianTellsUnpaidUsersTheServersAnswer() throws Exception {
        // Empty eaExchange for an unpaid user. The refusal comes from the server and is shown as a
        // toast.
        EuropeChangeAsia ea = fromService("{" + USER + "\"eaExchange\":{}}", 1, 5);
        for (int id : new int[]{R.id.europe_change_asia_win, R.id.europe_change_asia_draw, R.id.europe_change_asia_lose}) {
            // All three fields hold 2.50, so the local check passes and the request is sent.
            type(ea, id, "2.50");
        }
        ea.findViewById(R.id.europe_change_asia_sumbit).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户权限不足", ShadowToast.getTextOfLatestToast());
        // Nothing renders after the refusal.
        assertFalse(texts(ea).contains("返还率"));
    }

    @Test
    public void aiPicksShowLocksHistoryBadgesAndTheHitRate() throws Exception {
        // AI data for unpaid user 1 on service type 6: one current pick, one past pick with hit 1,
        // and one weekly hit-rate row.
        AiRecommendActivity ai = fromService("{" + USER + "\"aiRecommend\":[{\"matchId\":11,\"homeTeam\":\"曼城\",\"awayTeam\":\"阿森纳\","
                + "\"leagueName\":\"英超\",\"matchTime\":0,\"recommendTeam\":\"曼城\",\"recommendOptions\":[\"胜\"],\"tags\":[\"主场强势\"]}],"
                + "\"recommendHistory\":[{\"matchId\":12,\"homeTeam\":\"皇马\",\"awayTeam\":\"巴萨\",\"leagueName\":\"西甲\",\"matchTime\":0,"
                + "\"score\":\"2:1\",\"hit\":1,\"recommendTeam\":\"皇马\",\"recommendOptions\":[\"胜\",\"平\"]}],"
                + "\"recommendHitRate\":[{\"startDay\":\"12.01\",\"endDay\":\"12.07\",\"all\":10,\"hit\":7,\"percent\":\"70\",\"date\":\"12.07\"}]}", 1, 6);
        idleUntil(() -> texts(ai).contains("荐中"));
        String s = texts(ai);
        assertTrue(s, s.contains("AI推荐 | 命中战绩 | 英超"));
        // Unpaid, the current pick shows 解锁查看 instead of its options, while its tag is still
        // listed.
        assertTrue(s, s.contains("曼城 | 阿森纳 | 解锁查看 | 主场强势 | 历史推荐 | 西甲"));
        // hit 1 marks the past row 荐中. Its options are joined with "/" as 胜/平.
        assertTrue(s, s.contains("荐中 | 皇马 | 2 | : | 1 | 巴萨 | 皇马 •  | 胜/平"));
        RecyclerView rows = ai.findViewById(R.id.swipe_target);
        // Child 3 of the list is the history row, and its click opens match 12's analysis.
        rows.getChildAt(3).findViewById(R.id.handicap_reminder_item_layout).performClick();
        assertEquals(12, (int) MatchUtil.getMatchId(started(ai, MatchAnalysisActivity.class).getExtras()));
        ai.findViewById(R.id.ai_hit_ratio_button).performClick();
        AiHitRatioActivity rate = follow(ai);
        idleUntil(() -> texts(rate).contains("10中7"));
        // 10中7 is built from all = 10 and hit = 7. The percent is shown as served, with "%"
        // appended.
        assertTrue(texts(rate), texts(rate).contains("命中战绩 | 12.01-12.07 | 10中7 | 70%"));
    }

    /**
     * Hot-alert data: three hit/count pairs shown as 3/4, 5/8 and 6/10, one hot match, and a
     * monthly config for type 7. Its money 1990 shows as 19.90元, so it counts hundredths of a
     * yuan.
     */
    static final String HOT = "{" + USER + "\"matchHotAnalysis\":{\"hotExtremeHitCount\":3,\"hotExtremeCount\":4,\"hotBigHitCount\":5,"
            + "\"hotBigCount\":8,\"hotHitCount\":6,\"hotCount\":10},\"payConfig\":[{\"type\":7,\"configs\":[{\"payConfigId\":9,\"money\":1990,\"exchange\":\"月\"}]}],"
            + "\"matchHotList\":[{\"matchId\":21,\"league\":\"英超\",\"homeTeam\":\"曼城\",\"awayTeam\":\"阿森纳\",\"handicap\":\"-1\","
            + "\"score\":\"2:1\",\"hot\":\"胜\",\"heat\":\"大热\",\"hotNumber\":\"5.5\"}]}";

    /**
     * Returns the view of the page fragment with the given type, or null if none has it. Every
     * fragment in the manager is cast to DaRenBaoJingFragment, so any other fragment there throws
     * ClassCastException.
     */
    private static View hotPage(DaReBaoJing hot, int type) {
        for (Fragment f : hot.getSupportFragmentManager().getFragments()) {
            if (((DaRenBaoJingFragment) f).getType() == type) return f.getView();
        }
        return null;
    }

    @Test
    public void hotAlertsShowCountersAndHotMatchesToVip() throws Exception {
        DaReBaoJing hot = fromService(HOT, 2, 7);
        // The match row and the counters are both awaited before anything is read.
        idleUntil(() -> texts(hot).contains("胜 • 大热") && texts(hot).contains("3/4"));
        String s = texts(hot);
        assertTrue(s, s.contains("大热报警 | 极热  | 3/4 | 大热  | 5/8 | 热  | 6/10 | 说明"));
        assertTrue(s, s.contains("英超 | 曼城(-1) | 2 | 1 | 阿森纳 | 5.5 | 胜 • 大热"));
        // The page of type 1 holds the hot match row, and its click opens match 21.
        hotPage(hot, 1).findViewById(R.id.item_layout).performClick();
        assertEquals(21, (int) MatchUtil.getMatchId(started(hot, MatchAnalysisActivity.class).getExtras()));
        hot.findViewById(R.id.question).performClick();
        // The question icon opens the explanation dialog, whose title is checked.
        assertEquals("大热报警说明", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_title)).getText().toString());
    }

    @Test
    public void hotAlertsOfferTheMonthlyServiceToUnpaidUsersOnEachVisit() throws Exception {
        DaReBaoJing hot = fromService(HOT, 1, 7);
        TextView offer = hotPage(hot, 1).findViewById(R.id.darebaojing_buying_text);
        // The offer text stays empty until the pay config has loaded.
        idleUntil(() -> offer.getText().length() > 0);
        assertTrue(texts(hot), texts(hot).contains("开通大热报警后查看 | 包月服务  19.90元/月 | 立即购买"));
        hotPage(hot, 1).findViewById(R.id.darenbaojing_btn).performClick();
        // Buying goes straight to the pay-channel screen with no detour.
        started(hot, SelectPayChannelActivity.class);

        hot.onBackPressed(); // back, and 大热报警 again: its page reloads once the refresh header is down
        // Reopens the service from the main screen kept by start.
        DaReBaoJing again = fromService(main);
        TextView offerAgain = hotPage(again, 1).findViewById(R.id.darebaojing_buying_text);
        idleUntil(() -> offerAgain.getText().length() > 0);
        // Cleared so the next wait proves the reload writes the offer again, rather than the first
        // load's text remaining.
        offerAgain.setText(""); // the reload writes the offer anew
        // Advances the main looper by one second so the delayed reload can run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        idleUntil(() -> offerAgain.getText().length() > 0);
        assertTrue(texts(again), texts(again).contains("开通大热报警后查看 | 包月服务  19.90元/月 | 立即购买"));
    }

    @Test
    public void goldenPointerListsTodaysMatchesWithTheirDistribution() throws Exception {
        // Logged out, service 12. Type 2 rows are today's matches with a distribution, and type 1
        // rows are yesterday's with scores. Both appear on one screen.
        HuangJinZhiZHen gp = fromService("{\"triangleList\":[{\"type\":2,\"matchId\":31,\"league\":\"意甲\",\"homeTeam\":\"罗马\",\"awayTeam\":\"拉齐奥\","
                + "\"distribution\":[{\"option\":\"胜\",\"number\":\"52\"},{\"option\":\"平\",\"number\":\"27\"},{\"option\":\"负\",\"number\":\"21\"}]},"
                + "{\"type\":1,\"matchId\":32,\"league\":\"德甲\",\"homeTeam\":\"拜仁\",\"awayTeam\":\"多特\",\"homeScore\":\"3\",\"awayScore\":\"1\"}]}", 0, 12);
        idleUntil(() -> texts(gp).contains("拉齐奥") && texts(gp).contains("多特"));
        String s = texts(gp);
        assertTrue(s, s.contains("黄金指针 | 今日黄金指针 | 昨日回顾 | 意甲"));
        assertTrue(s, s.contains("罗马 | VS | 拉齐奥 | 胜 • 52 | 平 • 27 | 负 • 21"));
        // Yesterday's row shows its scores on either side of VS.
        assertTrue(s, s.contains("德甲") && s.contains("拜仁 | 3 | VS | 1 | 多特"));
        View today = gp.findViewById(R.id.huangjinzhizhen_item_rate_table);
        ((View) today.getParent().getParent()).performClick();
        assertEquals(31, (int) MatchUtil.getMatchId(started(gp, MatchAnalysisActivity.class).getExtras()));
    }

    @Test
    public void leagueCenterListsLeaguesByContinentAndOpensTheLeaguePage() throws Exception {
        // League-centre data: 欧洲 with one league and 亚洲 with none. It also holds one league
        // summary, one current round, and one finished match for that league.
        LeagueCenterListActivity list = fromHome("{\"leagueCenterList\":[{\"continentName\":\"欧洲\",\"leagueList\":[{\"continentId\":1,"
                + "\"continentName\":\"欧洲\",\"leagueId\":36,\"leagueName\":\"英超\"}]},{\"continentName\":\"亚洲\",\"leagueList\":[]}],"
                + "\"leagueSummary\":[{\"leagueId\":36,\"leagueName\":\"英超\",\"leagueCnName\":\"英格兰超级联赛\",\"leagueIntroduce\":\"成立于1992年\",\"season\":\"2024-2025\","
                + "\"seasonList\":[\"2023-2024\",\"2024-2025\"],\"endMatch\":100,\"spfWin\":45,\"spfDraw\":25,\"spfLose\":30,\"footballLeagueSubArr\":[]}],"
                + "\"leagueRound\":[{\"isCurrentSclass\":1,\"footballLeagueSubId\":5,\"footballLeagueSubName\":\"联赛\"}],"
                + "\"leagueMatchRoundWeb\":{\"leagueId\":36,\"match\":[{\"matchId\":51,\"matchTime\":0,\"homeTeam\":\"曼城\",\"awayTeam\":\"阿森纳\","
                + "\"homeScore\":2,\"awayScore\":1,\"homeHalfScore\":1,\"awayHalfScore\":0}]}}", R.id.league_center);
        idleUntil(() -> texts(list).contains("英超"));
        assertTrue(texts(list), texts(list).contains("联赛中心 | 搜索 | 欧洲 | 亚洲 | 英超"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Child 0 is 英超, because 亚洲 has no leagues to list.
        rows.getChildAt(0).performClick();
        LeagueCenterActivity league = follow(list);
        idleUntil(() -> texts(league).contains("已进行"));
        String s = texts(league);
        // The title joins season and league name, and 已进行 reports endMatch.
        assertTrue(s, s.contains("2024-2025英超 | 首页 | 赛程 | 积分 | 英格兰超级联赛 | 已进行100场比赛"));
        idleUntil(() -> texts(league).contains("阿森纳"));
        assertTrue(texts(league), texts(league).contains("联赛 | 时间 | 主队 | 比分 | 客队"));
        // The score shows full time, then half time in parentheses: 2:1(1:0).
        assertTrue(texts(league), texts(league).contains("曼城 | 2:1(1:0) | 阿森纳"));
        ((ViewGroup) league.findViewById(R.id.tableLayout)).getChildAt(4).performClick();
        // Child 4 of tableLayout is the match's row, and its click opens match 51.
        assertEquals(51, (int) MatchUtil.getMatchId(started(league, MatchAnalysisActivity.class).getExtras()));
        ((Toolbar) league.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item, 0);
        // The toolbar item opens a screen whose only text is leagueIntroduce.
        assertEquals("成立于1992年", texts(follow(league)));
    }

    @Test
    public void oddsSchoolListsArticlesAndOpensOne() throws Exception {
        // Two articles, of type 1 and type 2, with a detail only for 41.
        PeiLvXueTang school = fromHome("{\"contentList\":[{\"type\":1,\"id\":41,\"title\":\"凯利指数入门\",\"time\":0},"
                + "{\"type\":2,\"id\":42,\"title\":\"欧赔变化解读\",\"time\":0}],"
                + "\"content\":[{\"contentId\":41,\"id\":41,\"title\":\"凯利指数入门\",\"time\":0,\"content\":\"凯利指数反映赔付风险\"}]}", R.id.peilvxuetang);
        idleUntil(() -> texts(school).contains("凯利指数入门"));
        assertTrue(texts(school), texts(school).contains("赔率学堂 | 技术资讯 | 欧指 | 亚指 | 凯利指数入门"));
        RecyclerView rows = school.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // The first page lists type 1 only, so it has a single row.
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();
        PeiLvXueTangItemDetail article = follow(school);
        idleUntil(() -> texts(article).contains("反映"));
        // The detail page shows the title and a publish-time label above the body.
        assertTrue(texts(article), texts(article).contains("赔率学堂 | 凯利指数入门 | 发布时间："));
        assertTrue(texts(article), texts(article).contains("凯利指数反映赔付风险"));
    }

    @Test
    public void strengthBoardOpensTheLeagueWithItsTeamTable() throws Exception {
        // Strength-board data: one free league under 欧洲, and its table with one team.
        BroadStrengthActivity board = fromHome("{\"leagueStrengthList\":[{\"continentName\":\"欧洲\",\"leagueList\":[{\"leagueId\":36,"
                + "\"continentId\":1,\"leagueName\":\"英超\",\"isFree\":true}]}],\"leagueStrength\":[{\"leagueId\":36,\"introduce\":\"英格兰顶级联赛。\","
                + "\"cup\":0,\"list\":[{\"id\":1,\"teamName\":\"曼城\",\"section\":\"1.25\",\"teamPrice\":\"120000000\"}]}]}", R.id.jishiguangshi);
        idleUntil(() -> texts(board).contains("英超"));
        // isFree true shows the league as 免费.
        assertTrue(texts(board), texts(board).contains("即时广实 | 欧洲 | 免费 | 英超"));
        ((RecyclerView) board.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        JiShiGuangShiLeagueActivity league = follow(board);
        idleUntil(() -> texts(league).contains("查看详情"));
        String s = texts(league);
        // teamPrice 120000000 is shown in units of ten thousand euros: 120000000 / 10000 = 12000.
        assertTrue(s, s.contains("英格兰顶级联赛。查看详情 >> | 序列 | 球队 | 广实 | 身价（W€） | 1 | 曼城 | 1.25 | 12000"));
    }
}
