package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.activities.GoldBeanActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.SplashScreenActivity;
import com.pribetor.ouhe.models.PrivacyAgreementDialog;
import com.pribetor.ouhe.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher start, the main shell and its home and data-services tabs, session upkeep (A1–A5). Also the README's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {
    static final String U1 = "\"users\":[{\"userId\":\"1\",\"nikename\":\"老王\",\"unreadSize\":0,\"atUnreadSize\":0}]";

    /** Starts the app as the launcher does and returns the screen it reaches. */
    static MainActivity launch() throws Exception {
        // The system makes the manifest's providers at start; Robolectric doesn't (Picasso needs its own).
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.pribetor.ouhe.com.squareup.picasso");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        return follow(splash);
    }

    /** The first-run privacy agreement is accepted, so the home tab runs its update check instead. */
    static void agreed() {
        PreferenceUtils.saveBoolean(RuntimeEnvironment.getApplication(), "pref_is_agree_privacy", true);
    }

    /** The tab fragment now shown, after a tap on its bottom-navigation item. */
    static Fragment tab(MainActivity main, int navId) {
        main.findViewById(navId).performClick();
        idleUntil(() -> true);
        Fragment f = null;
        for (Fragment each : main.getSupportFragmentManager().getFragments()) if (each.getId() == R.id.main_frame && !each.isDetached()) f = each;
        return f;
    }

    /** The simple class name of the activity this one started last. */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Idles until the screen's texts stop changing (all the start's answers have landed). */
    static String settled(Activity a) {
        String[] last = {""};
        int[] same = {0};
        idleUntil(() -> {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            String t = texts(a);
            same[0] = t.equals(last[0]) ? same[0] + 1 : 0;
            last[0] = t;
            return same[0] >= 5;
        });
        return last[0];
    }

    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        String data = System.getProperty("ouhe.start.data");
        serve(data != null ? new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(data)), "UTF-8") : "{}");
        MainActivity main = launch();
        String screen = main.getClass().getSimpleName() + ": " + settled(main);
        System.out.println("SCREEN " + screen);
        assertTrue(screen, screen.contains("首页"));
    }

    @Test
    public void aSecondLauncherStartIntoTheRunningTaskJustFinishes() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        assertTrue(c.get().isFinishing());
        assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchTheActivationIsReportedOnceAndBackTwiceExits() throws Exception {
        serve("{}");
        MainActivity main = launch();
        idleUntil(() -> PreferenceUtils.getInt(main, "user_behavior_activate") == 1);
        assertEquals("PersonalCenterFragment", tab(main, R.id.nav_me).getClass().getSimpleName());
        assertEquals("ServiceFragment", tab(main, R.id.nav_new_service).getClass().getSimpleName());
        assertEquals("HomeFragment", tab(main, R.id.nav_home).getClass().getSimpleName());
        main.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void firstRunAsksForThePrivacyAgreement() throws Exception {
        serve("{}");
        MainActivity main = launch();
        PrivacyAgreementDialog d = (PrivacyAgreementDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.privacy_agreement_agree).performClick();
        assertTrue(PreferenceUtils.getBoolean(main, "pref_is_agree_privacy"));
        assertTrue(!d.isShowing());
    }

    @Test
    public void homeShowsTheDashboardAndOpensWhatIsTapped() throws Exception {
        agreed();
        serve("{\"banner\":[{\"type\":2,\"target\":\"route.ContentPage\",\"passProps\":{\"url\":\"http://127.0.0.1/a.html\"}}],"
                + "\"announcementList\":[\"今晚欧冠开赛\"],"
                + "\"triangleHomeList\":[{\"matchId\":5,\"league\":\"英超\",\"homeTeam\":\"曼城\",\"awayTeam\":\"阿森纳\",\"distribution\":[]}],"
                + "\"todayFocus\":[{\"matchId\":7,\"league\":\"西甲\",\"leagueColor\":\"#1565c0\",\"homeTeam\":\"皇马\",\"awayTeam\":\"塞维利亚\","
                + "\"data\":[{\"label\":\"交锋\",\"feature\":\"近10次主队7胜\"}]}],"
                + "\"noteAndTieBa\":[{\"id\":9,\"note\":true,\"userId\":\"2\",\"nickName\":\"老张\",\"newPortrait\":\"1\",\"time\":1,\"title\":\"看好主队\"}]}");
        MainActivity main = launch();
        String t = settled(main);
        for (String s : new String[]{"今晚欧冠开赛", "英超", "曼城", "阿森纳", "西甲", "皇马", "交锋", "近10次主队7胜", "老张", "看好主队"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        ViewGroup focus = main.findViewById(R.id.home_focus_layout);
        focus.getChildAt(0).findViewById(R.id.home_focus_layout).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals("MatchAnalysisActivity", i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(7L, i.getLongExtra("alpha_ball_match_no_para_type", 0));
        assertEquals("对阵", i.getStringExtra("alpha_ball_match_no_para_second_type"));
        ((ViewGroup) main.findViewById(R.id.home_community_layout)).getChildAt(0).performClick();
        i = shadowOf(main).getNextStartedActivity();
        assertEquals("NoteDetailActivity", i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(9L, i.getLongExtra("note_id_para_key", 0));
        ((ViewGroup) main.findViewById(R.id.banner_view_pager)).getChildAt(0).performClick();
        i = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1/a.html", i.getStringExtra("targetUrl"));
        main.findViewById(R.id.calculator).performClick();
        assertEquals("Calculator1Activity", started(main));
    }

    @Test
    public void todaysFocusLoadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        agreed();
        StringBuilder focus = new StringBuilder();
        for (int n = 1; n <= 12; n++) focus.append(n > 1 ? "," : "").append("{\"matchId\":").append(n).append(",\"leagueColor\":\"#000000\",\"data\":[]}");
        serve("{\"todayFocus\":[" + focus + "]}");
        MainActivity main = launch();
        ViewGroup cards = main.findViewById(R.id.home_focus_layout);
        idleUntil(() -> cards.getChildCount() == 10);
        ((androidx.core.widget.NestedScrollView) main.findViewById(R.id.nestedScrollView)).scrollTo(0, 100000);
        idleUntil(() -> cards.getChildCount() == 12);
    }

    private static RecyclerView services(MainActivity main) {
        RecyclerView grid = tab(main, R.id.nav_new_service).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> grid.getChildCount() == 2);
        return grid;
    }

    static final String SERVICES = "\"dataServiceList\":[{\"type\":6,\"money\":1800,\"memo\":\"AI推荐\",\"desc\":\"胜平负\",\"payConfigId\":3},"
            + "{\"type\":9,\"money\":0,\"memo\":\"亚盘推荐\",\"desc\":\"让球\"}]";

    @Test
    public void serviceGridOpensEachServiceAndBuyingNeedsLogin() throws Exception {
        serve("{" + SERVICES + "}");
        MainActivity main = launch();
        RecyclerView grid = services(main);
        String t = texts(main);
        assertTrue(t, t.contains("AI推荐") && t.contains("亚盘推荐") && t.contains("胜平负"));
        grid.getChildAt(1).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals("AiRecommendActivity", i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("asiaRecommend", i.getStringExtra("pageType"));
        grid.getChildAt(0).findViewById(R.id.buy).performClick();
        assertEquals("LoginActivity", started(main));
    }

    @Test
    public void buyingAServiceLoggedInOpensThePayChannels() throws Exception {
        serve("{" + U1 + "," + SERVICES + "}");
        loggedIn("1", "t1");
        MainActivity main = launch();
        services(main).getChildAt(0).findViewById(R.id.buy).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals("SelectPayChannelActivity", i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(1800L, i.getLongExtra("payMoney", 0));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndSaved() throws Exception {
        serve("{" + U1 + "}");
        loggedIn("1", "t1");
        server.expireTokens();
        MainActivity main = launch();
        tab(main, R.id.nav_me);
        idleUntil(() -> !"t1".equals(PreferenceUtils.getString(main, "token")));
        String token = PreferenceUtils.getString(main, "token");
        assertEquals("1", server.find("tokens", "token", token).get("userId").getAsString());
        settled(main); // the calls that were under way when the token expired end first
        tab(main, R.id.nav_home);
        tab(main, R.id.nav_me);
        idleUntil(() -> texts(main).contains("老王"));
    }

    @Test
    public void aSessionThatCannotBeRefreshedSendsTheUserToLogin() throws Exception {
        serve("{" + U1 + "}");
        loggedIn("1", "t1");
        server.set("tokens", "token", "t1", "refreshToken", "other", "expireAt", 0);
        MainActivity main = launch();
        tab(main, R.id.nav_me).getView().findViewById(R.id.gold).performClick();
        GoldBeanActivity gold = follow(main);
        idleUntil(() -> shadowOf(gold).peekNextStartedActivity() != null);
        assertEquals("LoginActivity", started(gold));
    }
}
