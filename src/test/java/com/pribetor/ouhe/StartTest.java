package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pribetor.ouhe.activities.AiRecommendActivity;
import com.pribetor.ouhe.activities.Calculator1Activity;
import com.pribetor.ouhe.activities.GoldBeanActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.MatchAnalysisActivity;
import com.pribetor.ouhe.activities.NoteDetailActivity;
import com.pribetor.ouhe.activities.SelectPayChannelActivity;
import com.pribetor.ouhe.activities.SplashScreenActivity;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.models.PrivacyAgreementDialog;
import com.pribetor.ouhe.utils.PreferenceUtils;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** The launcher start, the main shell and its home and data-services tabs, session upkeep. Also the README's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {
    /**
     * A "users" member without braces, spliced into a test's JSON object. It holds user "1" with
     * zero unread counts, matching loggedIn("1", "t1").
     */
    static final String U1 = "\"users\":[{\"userId\":\"1\",\"nikename\":\"老王\",\"unreadSize\":0,\"atUnreadSize\":0}]";

    /** Starts the app as the launcher does and returns the screen it reaches. */
    static MainActivity launch() throws Exception {
        // The system makes the manifest's providers at start; Robolectric doesn't (Picasso needs its own).
        Robolectric.setupContentProvider(PicassoProvider.class, "com.pribetor.ouhe.com.squareup.picasso");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs the splash through create, start and resume, so it starts its next screen.
        // follow() then builds that screen and records its controller so stopServer() destroys it.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        MainActivity main = follow(splash);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the home tab's refresh header comes down and its first load starts
        return main;
    }

    /** The first-run privacy agreement is accepted, so the home tab runs its update check instead. */
    static void agreed() {
        // Must run before launch(). The same key is what firstRunAsksForThePrivacyAgreement finds
        // set after its tap.
        PreferenceUtils.saveBoolean(RuntimeEnvironment.getApplication(), "pref_is_agree_privacy", true);
    }

    @Test
    public void launcherReachesTheMainScreen() throws Exception {
        // The data comes from the ouhe.start.data system property, or else from a path relative to
        // the working directory.
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("ouhe.start.data", "stubs/backend/start-data.json"))), StandardCharsets.UTF_8);
        serve(json);
        MainActivity main = launch();
        // An empty suffix waits on every call of both Retrofit clients.
        answered("");
        String screen = main.getClass().getSimpleName() + ": " + texts(main);
        // Printed so a run shows what the screen held.
        System.out.println("SCREEN " + screen);
        // The data must hold a non-empty todayFocus array. Its first entry's two team names are
        // what the main screen's texts must contain.
        JsonObject focus = JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("todayFocus").get(0).getAsJsonObject();
        assertTrue(screen, screen.contains(focus.get("homeTeam").getAsString()) && screen.contains(focus.get("awayTeam").getAsString()));
    }

    @Test
    public void aSecondLauncherStartIntoTheRunningTaskJustFinishes() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Marks the splash as not the task root before setup, as when a launcher start lands in a
        // running task. The splash must then finish without starting anything.
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        assertTrue(c.get().isFinishing());
        assertEquals(null, shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchTheActivationIsReportedOnceAndBackTwiceExits() throws Exception {
        serve("{}");
        MainActivity main = launch();
        // Waits until the activation counter reads 1; it stays at 1 rather than counting once per
        // tab.
        idleUntil(() -> PreferenceUtils.getInt(main, "user_behavior_activate") == 1);
        assertEquals("PersonalCenterFragment", tab(main, R.id.nav_me).getClass().getSimpleName());
        assertEquals("ServiceFragment", tab(main, R.id.nav_new_service).getClass().getSimpleName());
        assertEquals("HomeFragment", tab(main, R.id.nav_home).getClass().getSimpleName());
        // The first back press only toasts and leaves the screen open; the second finishes it.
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
        // agreed() was not called, so the latest dialog must be the privacy agreement. The cast
        // fails if any other dialog showed last.
        PrivacyAgreementDialog d = (PrivacyAgreementDialog) ShadowDialog.getLatestDialog();
        d.findViewById(R.id.privacy_agreement_agree).performClick();
        assertTrue(PreferenceUtils.getBoolean(main, "pref_is_agree_privacy"));
        assertTrue(!d.isShowing());
    }

    @Test
    public void homeShowsTheDashboardAndOpensWhatIsTapped() throws Exception {
        agreed();
        // Each id and text below comes from this data. The focus card carries matchId 7, the
        // community entry note id 9, and the type-2 banner its passProps url.
        serve("{\"banner\":[{\"type\":2,\"target\":\"route.ContentPage\",\"passProps\":{\"url\":\"http://127.0.0.1/a.html\"}}],"
                + "\"announcementList\":[\"今晚欧冠开赛\"],"
                + "\"triangleHomeList\":[{\"matchId\":5,\"league\":\"英超\",\"homeTeam\":\"曼城\",\"awayTeam\":\"阿森纳\",\"distribution\":[]}],"
                + "\"todayFocus\":[{\"matchId\":7,\"league\":\"西甲\",\"leagueColor\":\"#1565c0\",\"homeTeam\":\"皇马\",\"awayTeam\":\"塞维利亚\","
                + "\"data\":[{\"label\":\"交锋\",\"feature\":\"近10次主队7胜\"}]}],"
                + "\"noteAndTieBa\":[{\"id\":9,\"note\":true,\"userId\":\"2\",\"nickName\":\"老张\",\"newPortrait\":\"1\",\"time\":1,\"title\":\"看好主队\",\"level\":\"创建代理：2363512345\"}]}");
        MainActivity main = launch();
        answered("");
        String t = texts(main);
        for (String s : new String[]{"今晚欧冠开赛", "英超", "曼城", "阿森纳", "西甲", "皇马", "交锋", "近10次主队7胜", "老张", "看好主队"}) {
            assertTrue(s + " in " + t, t.contains(s));
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_community_title).getVisibility()); // the top level, for the title's digits
        ViewGroup focus = main.findViewById(R.id.home_focus_layout);
        // findViewById on the first card returns the view with that id inside it, or the card
        // itself when it carries the id.
        focus.getChildAt(0).findViewById(R.id.home_focus_layout).performClick();
        Intent i = started(main, MatchAnalysisActivity.class);
        // 7 is the matchId of the single todayFocus entry.
        assertEquals(7L, i.getLongExtra("alpha_ball_match_no_para_type", 0));
        assertEquals("对阵", i.getStringExtra("alpha_ball_match_no_para_second_type"));
        ((ViewGroup) main.findViewById(R.id.home_community_layout)).getChildAt(0).performClick();
        i = started(main, NoteDetailActivity.class);
        // 9 is the id of the single noteAndTieBa entry.
        assertEquals(9L, i.getLongExtra("note_id_para_key", 0));
        ((ViewGroup) main.findViewById(R.id.banner_view_pager)).getChildAt(0).performClick();
        // The banner's passProps url becomes WebActivity's targetUrl.
        assertEquals("http://127.0.0.1/a.html", started(main, WebActivity.class).getStringExtra("targetUrl"));
        main.findViewById(R.id.calculator).performClick();
        started(main, Calculator1Activity.class);
    }

    @Test
    public void todaysFocusLoadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        agreed();
        StringBuilder focus = new StringBuilder();
        // Builds twelve focus entries with matchIds 1 to 12 and no data rows.
        for (int n = 1; n <= 12; n++) focus.append(n > 1 ? "," : "").append("{\"matchId\":").append(n).append(",\"leagueColor\":\"#000000\",\"data\":[]}");
        serve("{\"todayFocus\":[" + focus + "]}");
        MainActivity main = launch();
        ViewGroup cards = main.findViewById(R.id.home_focus_layout);
        // The first page shows ten of the twelve cards.
        idleUntil(() -> cards.getChildCount() == 10);
        ((NestedScrollView) main.findViewById(R.id.nestedScrollView)).scrollTo(0, 100000);
        // Scrolling past the end loads the next page, which holds the remaining two, for twelve
        // cards in all.
        idleUntil(() -> cards.getChildCount() == 12);
    }

    private static RecyclerView services(MainActivity main) {
        // Switches to the data-services tab and takes its grid.
        RecyclerView grid = tab(main, R.id.nav_new_service).getView().findViewById(R.id.recyclerView);
        // Two cells, one per dataServiceList entry in SERVICES.
        idleUntil(() -> grid.getChildCount() == 2);
        return grid;
    }

    /**
     * The type-6 service costs 1800 with payConfigId 3. The type-9 service has money 0.
     */
    static final String SERVICES = "\"dataServiceList\":[{\"type\":6,\"money\":1800,\"memo\":\"AI推荐\",\"desc\":\"胜平负\",\"payConfigId\":3},"
            + "{\"type\":9,\"money\":0,\"memo\":\"亚盘推荐\",\"desc\":\"让球\"}]";

    @Test
    public void serviceGridOpensEachServiceAndBuyingNeedsLogin() throws Exception {
        serve("{" + SERVICES + "}");
        MainActivity main = launch();
        RecyclerView grid = services(main);
        String t = texts(main);
        assertTrue(t, t.contains("AI推荐") && t.contains("亚盘推荐") && t.contains("胜平负"));
        // The second cell, type 9, opens the recommendation screen with pageType asiaRecommend.
        grid.getChildAt(1).performClick();
        assertEquals("asiaRecommend", started(main, AiRecommendActivity.class).getStringExtra("pageType"));
        // Buying the priced first service with no stored session leads to login.
        grid.getChildAt(0).findViewById(R.id.buy).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void buyingAServiceLoggedInOpensThePayChannels() throws Exception {
        serve("{" + U1 + "," + SERVICES + "}");
        loggedIn("1", "t1");
        MainActivity main = launch();
        services(main).getChildAt(0).findViewById(R.id.buy).performClick();
        // 1800 is the money of the type-6 service, handed to the pay channels as payMoney.
        assertEquals(1800L, started(main, SelectPayChannelActivity.class).getLongExtra("payMoney", 0));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndSaved() throws Exception {
        serve("{" + U1 + "}");
        loggedIn("1", "t1");
        server.expireTokens();
        MainActivity main = launch();
        // The personal tab loads the user, which meets the expired token.
        tab(main, R.id.nav_me);
        // The saved token changes once the refresh answer has been stored.
        idleUntil(() -> !"t1".equals(PreferenceUtils.getString(main, "token")));
        String token = PreferenceUtils.getString(main, "token");
        assertEquals("1", server.find("tokens", "token", token).get("userId").getAsString());
        answered(""); // the calls that were under way when the token expired end first
        // Leaving the tab and coming back reloads the user with the new token. The wait ends when
        // the nickname appears.
        tab(main, R.id.nav_home);
        tab(main, R.id.nav_me);
        idleUntil(() -> texts(main).contains("老王"));
    }

    @Test
    public void aSessionThatCannotBeRefreshedSendsTheUserToLogin() throws Exception {
        serve("{" + U1 + "}");
        loggedIn("1", "t1");
        // Replaces t1's refresh token and sets its expireAt to 0. The session's "rt1" then no
        // longer matches, so a refresh cannot succeed.
        server.set("tokens", "token", "t1", "refreshToken", "other", "expireAt", 0);
        MainActivity main = launch();
        // The gold entry opens GoldBeanActivity, whose first call must fail the refresh.
        tab(main, R.id.nav_me).getView().findViewById(R.id.gold).performClick();
        GoldBeanActivity gold = follow(main);
        // Waits for whatever screen the gold page starts, then requires it to be login.
        idleUntil(() -> shadowOf(gold).peekNextStartedActivity() != null);
        started(gold, LoginActivity.class);
    }
}
