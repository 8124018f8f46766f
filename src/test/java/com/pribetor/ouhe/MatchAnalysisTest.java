/*
 * Robolectric tests cover the match analysis screen's header and tabs, its live, records and match
 * tabs, and the four odds tables with their history screens. open serves match 7 in a chosen state
 * together with any tab data, and it can log in as u1 first. matchSeven then starts
 * MatchAnalysisActivity the way the match list does and waits for the header. The static tap and
 * find helpers locate views by their exact visible text, and MatchAnalysisMoreTest and
 * MatchLiveTest reuse them. DETAIL is one history record shared by every odds history screen, with
 * the company id filled in.
 */
package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.pribetor.ouhe.activities.LeagueCenterActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.views.MatchAnalysisResultView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Match analysis: header and tabs, live, records, match, odds 1X2 / handicap / Asian / over-under. */
@RunWith(RobolectricTestRunner.class)
public class MatchAnalysisTest extends StandInTest {

    /**
     * The two placeholders are the numeric matchState and its label. Score 2:1 and half score 1:0
     * feed the header assertions.
     */
    static final String MATCH = "\"matches\":[{\"matchId\":7,\"leagueId\":3,\"leagueType\":1,\"league\":\"英超\",\"homeTeamId\":11,"
            + "\"homeTeam\":\"红队\",\"awayTeamId\":12,\"awayTeam\":\"蓝队\",\"matchState\":%d,\"matchStateShow\":\"%s\","
            + "\"score\":\"2:1\",\"halfScore\":\"1:0\",\"matchTime\":1700000000000}]";

    /** From the launcher, opens match 7 (state) as the match list does (MatchLivePageFragment.onItemClick). */
    MatchAnalysisActivity open(int state, String data) throws Exception {
        return open(state, data, false);
    }

    /** The same, logged in as u1 (its stored session) when login is set. */
    MatchAnalysisActivity open(int state, String data, boolean login) throws Exception {
        // State 1 gets the label 进行中 and any other state gets 未开始. A u1 user is always served, so
        // login works whenever it is asked for.
        serve("{" + String.format(MATCH, state, state == 1 ? "进行中" : "未开始") + data + ",\"users\":[{\"userId\":\"u1\"}]}");
        if (login) loggedIn("u1", "t1");
        return matchSeven(StartTest.launch());
    }

    /** Opens match 7 (home team 红队) from the launched app, as the match list does. */
    static MatchAnalysisActivity matchSeven(MainActivity main) {
        Intent intent = new Intent(main, MatchAnalysisActivity.class);
        Bundle b = new Bundle();
        // The match id travels in this extra, and the live list test reads the same key back.
        b.putInt("alpha_ball_match_no_para_type", 7);
        intent.putExtras(b);
        MatchAnalysisActivity ma = Robolectric.buildActivity(MatchAnalysisActivity.class, intent).setup().get();
        // Waits for the home team name so callers get an activity whose header has loaded.
        screen(ma, "红队");
        return ma;
    }

    /** Taps the first view showing this text, or its nearest clickable parent (a tab, a list row). */
    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs the main-looper work that the click posted before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        // Matches only when the text equals the string exactly. Only the view's own visibility
        // flag is checked, not its parents'.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // Searches depth-first in child order, so the first match in layout order wins.
            // Returns null when nothing matches.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void opensTheMatchWithHeaderAndTabs() throws Exception {
        MatchAnalysisActivity ma = open(1, "");
        String s = texts(ma);
        // The header shows the half-time goals in brackets around the full-time score: (1) 2 VS 1
        // (0), taken from halfScore 1:0 and score 2:1.
        assertTrue(s, s.contains("红队 | ") && s.contains("进行中 | (1) | 2 |  VS  | 1 | (0) | 蓝队"));
        assertTrue(s, s.contains("直播 | 对阵 | 赛事 | 指数 | 广实 | 分布 | 独家 | 笔记"));
        tap(ma, "英超");
        // Tapping the league name passes league id 3 to the league centre.
        assertEquals(3, started(ma, LeagueCenterActivity.class).getIntExtra("PARAM_LEAGUE_ID", 0));
    }

    @Test
    public void aMatchNotStartedHasNoLiveTab() throws Exception {
        String s = texts(open(0, ""));
        // A match in state 0 has no live tab, so the tab strip starts at 对阵.
        assertFalse(s, s.contains("直播"));
        assertTrue(s, s.contains("对阵 | 赛事 | 指数"));
    }

    @Test
    public void liveEventsAndStatsPollWhileLive() throws Exception {
        MatchAnalysisActivity ma = open(1, ",\"matchLive\":[{\"isHome\":1,\"type\":1,\"happenTime\":\"23'\",\"player\":\"张三(助攻李四)\"}],"
                + "\"matchTechical\":[{\"isHome\":1,\"possession\":\"60%\",\"shots\":8},{\"isHome\":0,\"possession\":\"40%\",\"passesCompleted\":\"80%\",\"shots\":3}]");
        // A parenthesised assist in the player field is shown on its own line without the
        // brackets.
        screen(ma, "比赛进行中 | 张三\n助攻李四 | 23' | 比赛开始"); // the events' answer
        String s = screen(ma, "控球率 | 60% | 40% | 传球成功率 | 80% | 射门 | 8 | 3 | 射正"); // the statistics' answer
        assertTrue(s, s.contains("技术统计 | 比赛进行中"));
        answered(""); // no call reads the store while the test adds to it
        // Adds a new event to the served data after the first load, so only a later poll can show
        // it.
        server.records("matchLive").add(JsonParser.parseString("{\"isHome\":0,\"type\":3,\"happenTime\":\"40'\",\"player\":\"王五\"}"));
        // Advancing the clock five seconds lets the repeating request run again while the match is
        // live.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        s = screen(ma, "王五");
        assertTrue(s, s.contains("40' | 王五"));
    }

    /**
     * sectionPermission and aiPermission are set, there is no awaySection, and one gold pay option
     * is given, so the records tab mixes open and locked parts.
     */
    static final String CLASH = ",\"clashAnalysis\":[{\"matchId\":7,\"desc\":\"主队近况更好\",\"summary\":[{\"label\":\"状态\",\"feature\":\"主强客弱\"}],"
            + "\"homeSection\":\"主队实力<b>强</b>\",\"sectionPermission\":1,\"aiPermission\":1}],\"goldPayConfig\":{\"config\":[{\"id\":1,\"title\":\"单场解锁\",\"content\":\"10金豆\",\"gold\":10}]}";

    @Test
    public void recordsShowSectionsAndLockPaidOnes() throws Exception {
        MatchAnalysisActivity ma = open(0, CLASH);
        String s = screen(ma, "主队近况更好");
        // The bold tags in homeSection are rendered, so the plain text reads 主队实力强.
        assertTrue(s, s.contains("状态 | 主强客弱") && s.contains("主队实力强"));
        assertEquals(View.GONE, ma.findViewById(R.id.match_analysis_home_strength_lock).getVisibility());
        assertEquals(View.VISIBLE, ma.findViewById(R.id.match_analysis_away_strength_lock).getVisibility()); // no awaySection: locked
        View lock = ma.findViewById(R.id.match_analysis_result_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        // Tapping a lock while logged out leads to login, not the unlock dialog.
        idleUntil(() -> shadowOf(ma).peekNextStartedActivity() != null);
        started(ma, LoginActivity.class);
    }

    @Test
    public void aLockOpensTheUnlockDialogWhenLoggedIn() throws Exception {
        MatchAnalysisActivity ma = open(0, CLASH, true);
        screen(ma, "主队近况更好");
        // Keeps the dialog shown before the tap, so the wait below can spot the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        ma.findViewById(R.id.match_analysis_result_lock).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        String d = texts(ShadowDialog.getLatestDialog());
        // The dialog lists the gold pay option's title and content.
        assertTrue(d, d.contains("单场解锁 | 10金豆"));
    }

    @Test
    public void matchTabShowsFormAndLineup() throws Exception {
        MatchAnalysisActivity ma = open(0, ",\"matchAnalysis\":[{\"matchId\":7,\"homeRank\":{\"rank\":2,\"win\":5,\"draw\":1,\"lose\":0,\"winGoals\":12,\"loseGoals\":3,\"score\":16},"
                + "\"homeMatch\":[{\"league\":\"英超\",\"homeTeam\":\"红队\",\"awayTeam\":\"黄队\",\"homeTeamId\":11,\"awayTeamId\":13,\"homeScore\":3,\"awayScore\":1,\"matchTime\":1690000000000}],"
                + "\"homeResult\":[{\"team\":\"home\",\"result\":\"3\"}],\"homeMatchGoals\":{\"goals\":3,\"loseGoals\":1},\"awayMatchGoals\":{\"goals\":0,\"loseGoals\":0},\"clashMatchGoals\":{\"goals\":0,\"loseGoals\":0}}],"
                + "\"matchLineup\":[{\"matchId\":7,\"display\":true,\"homePrice\":15800000,\"homeAge\":26,\"homeLineup\":[{\"number\":\"9\",\"name\":\"张三\",\"position\":\"前锋\"}]}]");
        tap(ma, "赛事");
        String s = screen(ma, "红队进3球失1球");
        // The rank row joins win/draw/lose, goals for/against and points: 5/1/0, 12/3, 16. The one
        // home match, won 3-1, gives 1胜0平0负 and 红队进3球失1球.
        assertTrue(s, s.contains("5/1/0 | 12/3 | 16") && s.contains("胜 | ") && s.contains("红队 3-1 黄队 | 1胜0平0负 | 红队进3球失1球"));
        assertTrue(((ViewGroup) ma.findViewById(R.id.home_result_container)).getChildAt(0) instanceof MatchAnalysisResultView);
        tap(ma, "阵容");
        // homePrice 15800000 is shown in units of ten thousand as 1580万.
        s = screen(ma, "1580万");
        assertTrue(s, s.contains("预测首发阵容") && s.contains("张三"));
    }

    static final String ODDS = "{\"cid\":1,\"cname\":\"甲公司\",\"rq\":\"-1\",\"initOddsWin\":\"2.10\",\"initOddsDraw\":\"3.20\",\"initOddsLose\":\"3.50\","
            + "\"nowOddsWin\":\"2.00\",\"nowOddsDraw\":\"3.20\",\"nowOddsLose\":\"3.60\",\"initReturnRates\":\"93.1\",\"nowReturnRates\":\"92.5\","
            + "\"initKelly3\":\"0.95\",\"initKelly1\":\"0.96\",\"initKelly0\":\"0.97\",\"nowKelly3\":\"0.94\",\"nowKelly1\":\"0.96\",\"nowKelly0\":\"0.98\"}";
    static final String DETAIL = "[{\"matchId\":7,\"cid\":%d,\"win\":\"2.00\",\"draw\":\"3.30\",\"lose\":\"3.60\",\"up\":\"0.85\",\"bet\":\"半球\",\"down\":\"1.00\",\"oddsTime\":1700000000000}]";

    @Test
    public void euroOddsTableAndCompanyHistory() throws Exception {
        // Match 8 also has euro odds, under 乙公司, so the table must show only the entry whose
        // matchId is 7.
        MatchAnalysisActivity ma = open(0, ",\"euroOdds\":[{\"matchId\":8,\"firstOpenCompany\":1,\"oddsList\":[" + ODDS.replace("甲公司", "乙公司") + "]},"
                + "{\"matchId\":7,\"firstOpenCompany\":1,\"oddsList\":[" + ODDS + "],"
                + "\"trans\":{\"prob3\":50,\"prob1\":30,\"prob0\":20,\"desc\":\"主胜概率较高\"},\"change\":{\"rise3\":4,\"fall0\":2,\"desc\":\"主胜升水\"}}],\"euroOddsDetail\":" + String.format(DETAIL, 1));
        tap(ma, "指数");
        String s = screen(ma, "甲公司");
        // The spaces after the current odds are part of the expected text.
        assertTrue(s, s.contains("甲公司 | 2.10 | 3.20 | 3.50 | 93.1 | 2.00  | 3.20   | 3.60  | 92.5") && !s.contains("乙公司")); // match 7's odds, not match 8's
        tap(ma, "甲公司");
        Activity detail = follow(ma);
        s = screen(detail, "92.5");
        // The history screen shows the DETAIL record for cid 1, with the current return rate 92.5.
        assertTrue(s, s.contains("欧指 | 甲公司 | 胜 | 平 | 负 | 返还率 | 更新时间 | 2.00 | 3.30 | 3.60 | 92.5"));
        tap(ma, "图解");
        s = screen(ma, "主胜概率较高");
        // rise3 4 and fall0 2 appear as 4家 and 2家 on the chart tab.
        assertTrue(s, s.contains("主胜升水") && s.contains("4家") && s.contains("2家"));
    }

    @Test
    public void aPlanFiltersTheCompaniesAndEditingNeedsLogin() throws Exception {
        // The plan is a JSON string holding only cid 2, so choosing it should hide 甲公司.
        MatchAnalysisActivity ma = open(0, ",\"companyListWeb\":{\"oddsCompanyPlan\":[{\"oddsCompanyPlanId\":5,\"planName\":\"我的方案\","
                + "\"plan\":\"[{\\\"cid\\\":2}]\"}]},\"euroOdds\":[{\"matchId\":7,\"firstOpenCompany\":1,\"oddsList\":[" + ODDS + ","
                + ODDS.replace("\"cid\":1,\"cname\":\"甲公司\"", "\"cid\":2,\"cname\":\"乙公司\"") + "]}]");
        tap(ma, "指数");
        // Before a plan is chosen, both companies are listed.
        assertTrue(screen(ma, "乙公司"), texts(ma).contains("甲公司"));
        answered("companyListWeb"); // the plans the company menu offers
        tap(ma, "选择公司");
        tap(popup(), "我的方案");
        String s = screen(ma, "我的方案");
        assertTrue(s, s.contains("乙公司") && !s.contains("甲公司"));
        tap(ma, "选择公司");
        tap(popup(), "设置");
        // While logged out, the menu's 设置 entry goes to login and does not open the plan list.
        started(ma, LoginActivity.class);
    }

    @Test
    public void handicapOddsAndHistory() throws Exception {
        MatchAnalysisActivity ma = open(0, ",\"rqOdds\":[{\"matchId\":7,\"oddsList\":[" + ODDS + "]}],\"rqOddsDetail\":" + String.format(DETAIL, 1));
        tap(ma, "指数");
        tap(ma, "让球");
        String s = screen(ma, "甲公司");
        assertTrue(s, s.contains("甲公司 | -1 | 2.10 | 3.20 | 3.50 | 2.00"));
        tap(ma, "甲公司");
        Intent i = shadowOf(ma).peekNextStartedActivity();
        // The handicap row passes its rq value to the history screen as a string extra.
        assertEquals("-1", i.getStringExtra("rq"));
        Activity detail = follow(ma);
        s = screen(detail, "3.30");
        assertTrue(s, s.contains("让球 | 甲公司 | (-1) | 让胜 | 让平 | 让负 | 返还率 | 更新时间 | 2.00 | 3.30 | 3.60 | 92.5"));
    }

    @Test
    public void asianOddsAndHistory() throws Exception {
        MatchAnalysisActivity ma = open(0, ",\"asiaOdds\":[{\"matchId\":7,\"oddsList\":[{\"cid\":2,\"cname\":\"乙公司\",\"initOddsUp\":\"0.90\",\"initBet\":\"半球\","
                + "\"initOddsDown\":\"0.95\",\"nowOddsUp\":\"0.85\",\"nowBet\":\"半球\",\"nowOddsDown\":\"1.00\"}],"
                + "\"winRate\":{\"homeTotal\":10,\"awayTotal\":10,\"homeWin\":\"6\",\"awayWin\":\"4\"},\"change\":{\"rise\":1,\"fall\":2}}],"
                + "\"asiaOddsDetail\":" + String.format(DETAIL, 2));
        tap(ma, "指数");
        tap(ma, "亚指");
        String s = screen(ma, "乙公司");
        assertTrue(s, s.contains("0.90 | 半球 | 0.95"));
        tap(ma, "乙公司");
        Activity detail = follow(ma);
        // The Asian history shows the DETAIL record's up, bet and down values for cid 2.
        screen(detail, "亚指 | 乙公司 | 0.85 | 半球 | 1.00");
    }

    @Test
    public void overUnderTableLockAndHistory() throws Exception {
        MatchAnalysisActivity ma = open(0, ",\"bigSmall\":[{\"matchId\":7,\"oddsList\":[{\"cid\":3,\"cname\":\"丙公司\",\"initOddsUp\":\"0.90\",\"initBet\":\"2.5\","
                + "\"initOddsDown\":\"0.95\",\"nowOddsUp\":\"0.88\",\"nowBet\":\"2.5\",\"nowOddsDown\":\"0.97\"}],"
                + "\"rate\":{\"homeTotal\":10,\"awayTotal\":10,\"homeWin\":\"5\",\"awayWin\":\"7\"},\"recommend\":{\"handicap\":\"2.5\"}}],"
                + "\"bigSmailDetail\":" + String.format(DETAIL, 3));
        tap(ma, "指数");
        tap(ma, "大小球");
        String s = screen(ma, "丙公司");
        assertTrue(s, s.contains("0.90 | 2.5 | 0.95"));
        // The over-under recommendation is locked while logged out.
        View lock = ma.findViewById(R.id.big_small_lock);
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        idleUntil(() -> shadowOf(ma).peekNextStartedActivity() != null);
        started(ma, LoginActivity.class);
        tap(ma, "丙公司");
        Activity detail = follow(ma);
        // The history comes from bigSmailDetail, the key as served. Its DETAIL record supplies
        // 0.85, 半球 and 1.00.
        screen(detail, "大小球 | 丙公司 | 大 | 盘口 | 小 | 更新时间 | 0.85 | 半球 | 1.00");
    }
}
