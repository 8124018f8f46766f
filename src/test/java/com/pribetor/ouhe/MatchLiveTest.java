/*
 * Robolectric tests cover the match tab's live-score list: the rows and polling, following a
 * match, and the lottery-type, league and handicap filters. matchTab serves two matches, can log
 * in, launches the app, selects the match tab and waits for the first row. list switches the pager
 * to a tab and returns that page's RecyclerView, and row picks a laid-out row from it. The filter
 * screens send their choice back through returnResult, and each test then waits for the list to
 * change.
 */
package com.pribetor.ouhe;

import static com.pribetor.ouhe.MatchAnalysisTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.fragments.MatchLiveFragment;
import com.pribetor.ouhe.models.Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Live-score list, follow and filters. */
@RunWith(RobolectricTestRunner.class)
public class MatchLiveTest extends StandInTest {

    /**
     * Match 1 has matchType 1 and 2, while match 2 has only 1, so the type filter counts 2, 2 and
     * 1. Match 1 is 英超 with handicap 半球, and match 2 is 西甲 with 平手.
     */
    static final String DATA = "{'users':[{'userId':'9'}],'matches':["
            + "{'matchId':1,'type':1,'focus':false,'matchType':[1,2],'leagueId':7,'league':'英超','leagueColor':'#ff0000','homeTeam':'阿森纳','awayTeam':'切尔西','score':'1-0','matchState':1,'minute':'35','handicap':'半球'},"
            + "{'matchId':2,'type':1,'focus':false,'matchType':[1],'leagueId':8,'league':'西甲','leagueColor':'#0000ff','homeTeam':'皇马','awayTeam':'巴萨','score':'0-0','matchState':0,'handicap':'平手'}]}";

    MainActivity main;

    /** The match tab of the app started from the launcher, its live list loaded. */
    void matchTab(boolean loggedIn) throws Exception {
        serve(DATA.replace('\'', '"'));
        if (loggedIn) loggedIn("9", "t9");
        main = StartTest.launch();
        tab(main, R.id.nav_match);
        idleUntil(() -> texts(main).contains("阿森纳"));
    }

    MatchLiveFragment live() {
        // Returns the first MatchLiveFragment the activity's fragment manager holds, and fails the
        // test if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MatchLiveFragment) return (MatchLiveFragment) f;
        throw new AssertionError("no live fragment");
    }

    /** The list of tab 0 (live), 1 (finished) or 2 (followed), that tab shown. */
    RecyclerView list(int tab) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        // The page's fragment view must exist before its list is read, so the pending work runs
        // first.
        ShadowLooper.idleMainLooper();
        return ((Adapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    static View row(RecyclerView list, int n) {
        // Returns the row only if it is bound, so the list must already be laid out.
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    /** Taps a choice of the filter popup over the list (match_filter or handicap_filter). */
    void popup(int choice) {
        // The filter popup opens from the container, and the choice is clicked inside it.
        main.findViewById(R.id.filter_container).performClick();
        popup().findViewById(choice).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void liveListShowsScoresPollsThemAndOpensTheMatch() throws Exception {
        matchTab(false);
        String screen = texts(main);
        // The count line shows 2 matches with 0 hidden. Each home team carries its handicap in
        // brackets, and the live match shows its score and minute.
        assertTrue(screen, screen.contains("竞彩 |  筛选 | 共2场（筛选隐藏0场）") && screen.contains("阿森纳(半球)") && screen.contains("1-0 | 35"));
        assertTrue(screen, texts(row(list(0), 1)).contains("皇马(平手)"));
        server.set("matches", "matchId", 1, "score", "2-0", "minute", "36");
        // The five-second advance lets the list poll again and pick up the changed score.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        idleUntil(() -> texts(main).contains("2-0 | 36"));
        row(list(0), 1).performClick();
        // The second row is match 2, so its id is the extra passed to the analysis screen.
        assertEquals(2, started(main, MatchAnalysisActivity.class).getIntExtra("alpha_ball_match_no_para_type", 0));
    }

    @Test
    public void followNeedsLogin() throws Exception {
        matchTab(false);
        row(list(0), 0).findViewById(R.id.focus).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        started(main, LoginActivity.class);
    }

    @Test
    public void followStarsTheMatchAndListsItInTheFollowedTab() throws Exception {
        matchTab(true);
        ImageView star = row(list(0), 0).findViewById(R.id.focus_img);
        row(list(0), 0).findViewById(R.id.focus).performClick();
        // A successful follow swaps the star to collect_light.
        idleUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.collect_light);
        RecyclerView followed = list(2);
        idleUntil(() -> followed.getAdapter().getItemCount() > 1);
        assertTrue(texts(row(followed, 0)).contains("阿森纳"));
        // Only the followed match is listed in the followed tab.
        assertFalse(texts(followed).contains("皇马"));
        row(followed, 0).findViewById(R.id.focus).performClick();
        // Tapping the star again in the followed tab clears focus on the served match.
        idleUntil(() -> !server.find("matches", "matchId", 1).get("focus").getAsBoolean());
    }

    @Test
    public void lotteryTypeAndLeagueFilters() throws Exception {
        matchTab(false);
        popup(R.id.match_filter);
        View dialog = dialog(live().getChildFragmentManager());
        idleUntil(() -> texts(dialog).startsWith("全部赛事(2场) | 竞足赛事(2场) | 北单赛事(1场)"));
        dialog.findViewById(R.id.bd).performClick();
        // Picking bd keeps only matches whose matchType includes 2, so 皇马's match is hidden.
        idleUntil(() -> texts(main).contains("北单") && !texts(main).contains("皇马"));

        popup(R.id.match_filter);
        dialog(live().getChildFragmentManager()).findViewById(R.id.jc_filter).performClick();
        Activity leagues = follow(main);
        idleUntil(() -> texts(leagues).contains("西甲(1)"));
        View all = ((Adapter) ((ViewPager) leagues.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        // Leagues are grouped under their initials, X for 西甲 and Y for 英超.
        idleUntil(() -> texts(all).contains("X | 西甲(1) | Y | 英超(1)")); // the 全部 page lists its leagues by initial
        tap(leagues, "反选");
        tap(leagues, "确定");
        // After inverting, no league is selected, so confirming is refused with a toast.
        assertEquals("至少选择一个联赛", ShadowToast.getTextOfLatestToast());
        tap(leagues, "反选");
        // The second 反选 selects both leagues again. Tapping 西甲 on page 1 then drops it, leaving
        // only 英超 and hiding 皇马.
        tap(((Adapter) ((ViewPager) leagues.findViewById(R.id.view_pager)).getAdapter()).getItem(1).getView(), "西甲(1)");
        tap(leagues, "确定");
        assertTrue(leagues.isFinishing());
        returnResult(main, leagues);
        idleUntil(() -> texts(main).contains("竞彩") && texts(main).contains("阿森纳") && !texts(main).contains("皇马"));
    }

    @Test
    public void handicapFilter() throws Exception {
        matchTab(false);
        popup(R.id.handicap_filter);
        Activity handicaps = follow(main);
        idleUntil(() -> texts(handicaps).contains("平手(1)"));
        tap(handicaps, "反选");
        tap(handicaps, "提交");
        assertEquals("至少选择一个盘口", ShadowToast.getTextOfLatestToast());
        tap(handicaps, "平手(1)");
        // After inverting to none, tapping 平手 selects one handicap, and the count at the start of
        // the screen reads 1.
        assertTrue(texts(handicaps).startsWith("1"));
        tap(handicaps, "提交");
        assertTrue(handicaps.isFinishing());
        returnResult(main, handicaps);
        // Only 平手 is kept, so 皇马's match stays and 阿森纳's 半球 match is hidden.
        idleUntil(() -> texts(main).contains("皇马") && !texts(main).contains("阿森纳"));
    }
}
