/*
 * Exercises the expert-note features under Robolectric: the note hub and ranking, reading,
 * collecting, buying with cash or red diamonds, publishing, editing, reviewing, buyer records, my
 * notes and the expert application. Tests build note records with note from the shared AUTHOR and
 * MATCH fragments. start serves them together with user 1 and launches the main screen. Each test
 * then either taps through the screens or opens a note directly with detail, and afterwards checks
 * shown texts, toasts, started activities and the records in the store.
 */
package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.pribetor.ouhe.activities.ExpertApplyActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.MatchNotePayRecordActivity;
import com.pribetor.ouhe.activities.MyNoteActivity;
import com.pribetor.ouhe.activities.NoteActivity;
import com.pribetor.ouhe.activities.NoteAddNewNote;
import com.pribetor.ouhe.activities.NoteDetailActivity;
import com.pribetor.ouhe.activities.NoteEditActivity;
import com.pribetor.ouhe.activities.NoteReplayActivity;
import com.pribetor.ouhe.activities.ScoreRankActivity;
import com.pribetor.ouhe.activities.SelectMatchActivity;
import com.pribetor.ouhe.activities.SelectPayChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Expert notes: hub, ranking, reading, buying, publishing, editing, review, buyers, my notes, expert apply. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest extends StandInTest {
    /**
     * User 1 as served in the users collection; 小明 is the name new notes show under in the hub.
     */
    static final String ME = "{\"userId\":\"1\",\"nikename\":\"小明\",\"unreadSize\":0}";
    /**
     * Author fields spliced into every note: the author is user 2, named 老王, which also fills the
     * ranking and the other-notes section.
     */
    static final String AUTHOR = "\"user\":{\"id\":\"2\",\"nickname\":\"老王\",\"newPortraitType\":0,\"newPortrait\":\"1\"},\"userId\":\"2\"";
    /**
     * Shared match fields; its spf option 3 at odds 1.50 is what a note's viewpoint 3 points to,
     * shown as 胜 1.50.
     */
    static final String MATCH = "\"homeTeam\":{\"name\":\"曼城\"},\"awayTeam\":{\"name\":\"利物浦\"},\"league\":{\"name\":\"英超\"},\"time\":1700000000000,\"isJc\":true,\"isBj\":false,\"options\":{\"spf\":[{\"option\":\"3\",\"odds\":\"1.50\"}]}";

    /** A note record as the server serves it: id, note state, match state, then the test's own fields. */
    static String note(int id, int state, int matchState, String more) {
        // more is appended after the default fields, so a repeated key such as isFree, price,
        // isOwner or userId comes later in the object, and the tests expect that later value to
        // count. For example, note(8, 5, 0, ",\"price\":1200") yields price 1200, not 0.
        return "{\"noteId\":" + id + ",\"title\":\"主胜稳了" + id + "\",\"content\":\"主队状态火热\",\"type\":0,\"isOpen\":true,"
                + "\"publishTime\":1700000000000,\"state\":{\"value\":" + state + "},\"isOwner\":false,\"isFree\":true,\"price\":0,\"isCollect\":0,\"collectNumber\":0,"
                + AUTHOR + ",\"match\":{\"id\":30,\"state\":{\"value\":" + matchState + "}," + MATCH + "}" + more + "}";
    }

    /** Starts the app (logged in as user 1 when asked) and returns the main screen. */
    MainActivity start(String data, boolean login) throws Exception {
        // When logged in, data's opening brace is dropped so its members follow the users array in
        // one object; data must then hold at least one member, or a comma would stand before the
        // closing brace.
        serve(login ? "{\"users\":[" + ME + "]," + data.substring(1) : data);
        if (login) {
            loggedIn("1", "t1");
        }
        StartTest.agreed();
        return StartTest.launch();
    }

    /** The note page, opened as the lists open it. */
    NoteDetailActivity detail(Activity from, long noteId) {
        // The note id is put as a long, the same type the message list sends in its intent.
        Intent intent = new Intent(from, NoteDetailActivity.class).putExtra("note_id_para_key", noteId);
        ActivityController<NoteDetailActivity> c = Robolectric.buildActivity(NoteDetailActivity.class, intent);
        STARTED.add(c);
        // setup runs the full lifecycle to resumed, so the page starts its load at once.
        NoteDetailActivity a = c.setup().get();
        // Every note record carries 主队状态火热, so this waits until any note has loaded.
        idleUntil(() -> texts(a).contains("主队状态火热"));
        return a;
    }

    /**
     * Runs the toolbar's right_name menu action as if tapped; on the note page this opens editing
     * or review.
     */
    static void menu(Activity a, int toolbar) {
        ((Toolbar) a.findViewById(toolbar)).getMenu().performIdentifierAction(R.id.right_name, 0);
    }

    static void rowClick(RecyclerView list, int position) {
        // The list is measured and laid out so view holders exist; before layout,
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void hubShowsRankingAndNotesThenMoreRanks() throws Exception {
        // Note 7 is free and note 8 is paid at 1200, with state 5; the leaderboard has one entry
        // for 老王.
        MainActivity main = start("{\"noteLeaderBoard\":[{\"userId\":\"2\",\"nickName\":\"老王\",\"newPortraitType\":0,\"newPortrait\":\"1\"}],"
                + "\"notes\":[" + note(7, 0, 0, "") + "," + note(8, 5, 0, ",\"isFree\":false,\"price\":1200") + "]}", false);
        main.findViewById(R.id.note).performClick();
        NoteActivity hub = follow(main);
        // 老王 appears twice, once in the ranking and once as note 7's author; the paid note is not
        // on the first page.
        screen(hub, "更多 | 老王 | 老王 | 主胜稳了7 | 主队状态火热"); // the ranking's and the notes' answers
        ((ViewPager) hub.findViewById(R.id.note_viewpager)).setCurrentItem(1);
        // Fragment index 1 is the page behind the second view-pager item, selected just above.
        RecyclerView paid = hub.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> texts(paid).contains("主胜稳了8"));
        assertTrue("精选 lists the paid notes only", !texts(paid).contains("主胜稳了7"));

        hub.findViewById(R.id.score_rank_more).performClick();
        ScoreRankActivity ranks = follow(hub);
        idleUntil(() -> texts(ranks).contains("老王"));
        // The ranking screen's text begins with its two period tabs.
        assertTrue(texts(ranks), texts(ranks).startsWith("近7天 | 近30天"));
    }

    @Test
    public void noRanksHideTheRowAndAnEmptyWeekFallsBackToTheMonth() throws Exception {
        MainActivity main = start("{\"notes\":[]}", false);
        main.findViewById(R.id.note).performClick();
        NoteActivity hub = follow(main);
        // An empty leaderboard hides the ranking row entirely.
        idleUntil(() -> hub.findViewById(R.id.rank_container).getVisibility() == View.GONE);
        answered(""); // no call reads the store while the test adds to it

        // The only leaderboard entry now has type 2; reopening the hub must still show 老王, which
        // the test's name describes as the month's list taking over from an empty week.
        server.records("noteLeaderBoard").add(JsonParser.parseString("{\"type\":2,\"userId\":\"2\",\"nickName\":\"老王\",\"newPortraitType\":0,\"newPortrait\":\"1\"}"));
        main.findViewById(R.id.note).performClick();
        NoteActivity again = follow(main);
        idleUntil(() -> texts(again).contains("老王"));
    }

    @Test
    public void collectingNeedsLogin() throws Exception {
        // Not logged in, so the collect action must lead to login rather than write to the store.
        MainActivity main = start("{\"notes\":[" + note(7, 0, 0, "") + "]}", false);
        NoteDetailActivity page = detail(main, 7);
        page.findViewById(R.id.collect_layout).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        started(page, LoginActivity.class);
    }

    @Test
    public void readingAFreeNoteShowsMatchOpinionAndAuthorsOtherNotes() throws Exception {
        // Note 6 shares note 7's author, so it should appear under 老王其他笔记 on note 7's page.
        MainActivity main = start("{\"notes\":[" + note(7, 0, 0, ",\"viewpoints\":{\"spf\":[{\"viewpoint\":\"3\"}]}") + ","
                + note(6, 0, 0, "") + "]}", true);
        main.findViewById(R.id.note).performClick();
        NoteActivity hub = follow(main);
        idleUntil(() -> texts(hub).contains("主胜稳了7"));
        Fragment all = hub.getSupportFragmentManager().getFragments().get(0);
        // Fragment 0 is the hub's first list, whose first row is note 7.
        rowClick(all.getView().findViewById(R.id.recyclerView), 0);
        NoteDetailActivity page = follow(hub);
        idleUntil(() -> texts(page).contains("老王其他笔记"));
        String s = texts(page);
        // The match appears both by team name and in the 【home VS away】 title.
        assertTrue(s, s.contains("曼城") && s.contains("【曼城VS利物浦】") && s.contains("主胜稳了6"));

        page.findViewById(R.id.collect_layout).performClick();
        // Collecting writes isCollect 1 and raises collectNumber from 0 to 1.
        idleUntil(() -> server.find("notes", "noteId", 7).get("isCollect").getAsInt() == 1);
        assertEquals(1, server.find("notes", "noteId", 7).get("collectNumber").getAsInt());
    }

    /** A paid note's 主胜 pick (胜 at 1.50), which a reader sees once they bought the note. */
    static final String PICK = ",\"isFree\":false,\"viewpoints\":{\"spf\":[{\"viewpoint\":\"3\"}]}";

    /** The refetched page shows the bought note: its pick, and no pay bar. */
    static void showsTheBoughtNote(NoteDetailActivity page) {
        // screen waits for the pick, which only appears once the note has been refetched as
        // bought.
        String s = screen(page, "胜\n1.50");
        assertTrue(s, s.contains("已购买") && !s.contains("需要支付"));
    }

    @Test
    public void buyingANoteWithCashOpensItOncePaid() throws Exception {
        // A price of 1200 is shown as 12红钻 and charged as 12.00元, so the price field holds
        // hundredths.
        MainActivity main = start("{\"notes\":[" + note(8, 5, 0, ",\"price\":1200" + PICK) + "],"
                + "\"payChannel\":[{\"code\":\"alipay\",\"type\":1,\"name\":\"支付宝\"}]}", true);
        NoteDetailActivity page = detail(main, 8);
        assertTrue(texts(page), texts(page).contains("需要支付: 12红钻"));
        page.findViewById(R.id.note_pay_button).performClick();
        Dialog buy = dialog(R.id.handicap_reminder_buying_confirm);
        // User 1 has no diamond field in ME, and the red-diamond option (the cancel button) is
        // expected to be disabled.
        assertTrue(!buy.findViewById(R.id.handicap_reminder_buying_cancel).isEnabled());
        buy.findViewById(R.id.handicap_reminder_buying_confirm).performClick();
        SelectPayChannelActivity pay = follow(page);
        String t = screen(pay, "支付宝");
        assertTrue(t, t.contains("12.00元") && t.contains("订单详情：购买12红钻"));
        // grant lets the next notePay request succeed, so the payment completes.
        server.grant("notePay");
        assertTrue(WalletTest.pay(pay).startsWith("PaySuccessActivity: 支付成功"));
        // Pausing and resuming the page, as on return from the success page, triggers the refetch
        // that reveals the pick.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(page); // back from the success page
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page);
        showsTheBoughtNote(page);
    }

    @Test
    public void buyingWithRedDiamondsOpensTheNoteToItsBuyerAndARefusalFallsBackToCash() throws Exception {
        // The only purchase record belongs to user 5, so for user 1 the note must still show as
        // unpaid.
        MainActivity main = start("{\"notes\":[" + note(8, 5, 0, ",\"price\":1500" + PICK) + "],"
                + "\"notePurchases\":[{\"noteId\":8,\"userId\":\"5\"}]}", true); // another user bought it
        server.set("users", "userId", "1", "diamond", 2000);
        NoteDetailActivity page = detail(main, 8);
        String s = screen(page, "需要支付: 15红钻");
        // Another user's purchase must not reveal the pick.
        assertTrue(s, !s.contains("1.50"));
        page.findViewById(R.id.note_pay_button).performClick();
        Dialog buy = dialog(R.id.handicap_reminder_buying_cancel);
        server.set("users", "userId", "1", "diamond", 0); // spent elsewhere since the dialog showed the balance
        // With the balance gone, paying by red diamonds falls back to the cash channel screen.
        buy.findViewById(R.id.handicap_reminder_buying_cancel).performClick();
        idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        started(page, SelectPayChannelActivity.class);

        server.set("users", "userId", "1", "diamond", 2000); // topped up: the red diamonds pay
        // The same dialog is still usable, and with 2000 diamonds the purchase now goes through.
        buy.findViewById(R.id.handicap_reminder_buying_cancel).performClick();
        toast("购买成功");
        showsTheBoughtNote(page);
        // The 1500 price is taken from the 2000 balance, leaving 500.
        assertEquals(500, server.find("users", "userId", "1").get("diamond").getAsInt());
    }

    @Test
    public void publishingANoteNeedsLogin() throws Exception {
        MainActivity main = start("{}", false);
        main.findViewById(R.id.note).performClick();
        NoteActivity hub = follow(main);
        hub.findViewById(R.id.note_add_note).performClick();
        // The add-note screen opens first and then sends a logged-out user to login.
        NoteAddNewNote add = follow(hub);
        started(add, LoginActivity.class);
    }

    @Test
    public void publishingAFreeNote() throws Exception {
        MainActivity main = start("{\"matches\":[{\"matchId\":31,\"homeTeam\":\"阿森纳\",\"awayTeam\":\"切尔西\",\"league\":\"英超\","
                + "\"matchTime\":1700000000000,\"handicap\":\"-1\",\"leagueColor\":\"#3366cc\",\"viewpoints\":{\"spfOdds\":[{\"3\":\"1.50\"}]}}],\"matchNotePayConfigs\":[]}", true);
        main.findViewById(R.id.note).performClick();
        NoteActivity hub = follow(main);
        hub.findViewById(R.id.note_add_note).performClick();
        NoteAddNewNote add = follow(hub);
        View publish = add.findViewById(R.id.note_add_note_publish);
        publish.performClick();
        // Publishing without a match is refused before any other check.
        toast("请选择赛事");

        add.findViewById(R.id.select_match_layout).performClick();
        SelectMatchActivity pick = follow(add);
        idleUntil(() -> texts(pick).contains("阿森纳"));
        rowClick(pick.findViewById(R.id.recyclerView), 0);
        pick.findViewById(R.id.commit).performClick();
        // The picker's result is handed back to the add screen by hand, using the picker's result
        // intent.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(pick).getResultIntent());
        // Runs pending main-thread work so the chosen match is bound before the opinion is tapped.
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.note_add_note_opinion_win).performClick();
        type(add, R.id.note_add_note_title, "短");
        publish.performClick();
        // A one-character title breaks the 5 to 100 length rule; the seven-character title typed
        // next passes it.
        toast("笔记标题长度需在5-100");
        type(add, R.id.note_add_note_title, "阿森纳主场必胜");
        type(add, R.id.note_add_note_content, "阿森纳近期主场五连胜，切尔西伤病满营，看好主胜。");
        publish.performClick();
        dialog(R.id.note_add_note_confirm_confirm).findViewById(R.id.note_add_note_confirm_confirm).performClick();
        idleUntil(add::isFinishing);
        assertEquals("笔记发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // Passing the add screen's result to the hub makes it reload, and the new note then shows
        // under 小明.
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idleUntil(() -> texts(hub).contains("小明 | 阿森纳主场必胜"));
    }

    @Test
    public void editingOwnUnpublishedNote() throws Exception {
        // An owned note that is not yet open, with match state 0, opens the editor from the menu.
        MainActivity main = start("{\"notes\":[" + note(9, 0, 0, ",\"isOwner\":true,\"isOpen\":false,\"viewpoints\":{\"spf\":[{\"viewpoint\":\"3\"}]}") + "]}", true);
        NoteDetailActivity page = detail(main, 9);
        menu(page, R.id.title_bar_note_detail);
        NoteEditActivity edit = follow(page);
        type(edit, R.id.note_edit_note_content, "改一下：主队状态火热，客队两名主力中卫缺阵。");
        edit.findViewById(R.id.note_edit_note_complete).performClick();
        dialog(R.id.confirm).findViewById(R.id.confirm).performClick();
        idleUntil(edit::isFinishing);
        assertEquals("编辑笔记成功", ShadowToast.getTextOfLatestToast());
        // The edited content is saved to the note's record.
        assertTrue(server.find("notes", "noteId", 9).get("content").getAsString().startsWith("改一下"));
    }

    @Test
    public void reviewingOwnFinishedNote() throws Exception {
        // With match state 2, the owner's menu opens the review screen instead of the editor.
        MainActivity main = start("{\"notes\":[" + note(10, 0, 2, ",\"isOwner\":true") + "]}", true);
        NoteDetailActivity page = detail(main, 10);
        menu(page, R.id.title_bar_note_detail);
        NoteReplayActivity replay = follow(page);
        View submit = replay.findViewById(R.id.note_replay_submit);
        submit.performClick();
        // Submitting an empty review is refused with a toast.
        toast("内容不能为空");
        type(replay, R.id.note_review_content, "主队如期取胜");
        submit.performClick();
        dialog(R.id.confirm).findViewById(R.id.confirm).performClick();
        idleUntil(replay::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The review text is stored in the note's review field.
        assertEquals("主队如期取胜", server.find("notes", "noteId", 10).get("review").getAsString());
    }

    @Test
    public void ownerSeesWhoBoughtThePaidNote() throws Exception {
        // Two buyers at 800 each; totalMoney 1600 is shown as 16.00元 and each entry as 8.00元.
        MainActivity main = start("{\"notes\":[" + note(11, 0, 0, ",\"isOwner\":true,\"isFree\":false,\"price\":800") + "],"
                + "\"notePurchases\":[{\"noteId\":11,\"userId\":\"5\"},{\"noteId\":11,\"userId\":\"6\"}],"
                + "\"matchNotePayRecordList\":{\"matchNoteId\":11,\"total\":2,\"totalMoney\":1600,\"payBack\":0,"
                + "\"list\":[{\"money\":800,\"createTime\":1700000000000},{\"money\":800,\"createTime\":1700000060000}]}}", true);
        NoteDetailActivity page = detail(main, 11);
        assertTrue(texts(page), texts(page).contains("笔记购买人数：2人"));
        page.findViewById(R.id.note_detail_bought_list).performClick();
        MatchNotePayRecordActivity buyers = follow(page);
        idleUntil(() -> texts(buyers).contains("总计购买人数：2"));
        assertTrue(texts(buyers), texts(buyers).contains("总计金额：16.00元") && texts(buyers).contains("8.00元"));
    }

    @Test
    public void myNotesListsPublishedAndBought() throws Exception {
        // Note 12's later userId "1" overrides the author's "2", making it user 1's own; note 13
        // is bought by user 1 and note 14 by user 5.
        MainActivity main = start("{\"notes\":[" + note(12, 0, 0, ",\"userId\":\"1\"") + "," + note(13, 0, 0, "") + "," + note(14, 0, 0, "") + "],"
                + "\"notePurchases\":[{\"noteId\":13,\"userId\":\"1\"},{\"noteId\":14,\"userId\":\"5\"}]}", true);
        // The personal-centre tab holds its own note entry, which opens my notes rather than the
        // hub.
        tab(main, R.id.nav_me);
        main.findViewById(R.id.note).performClick();
        MyNoteActivity mine = follow(main);
        idleUntil(() -> texts(mine).contains("主胜稳了12") && texts(mine).contains("主胜稳了13"));
        assertTrue(texts(mine), !texts(mine).contains("主胜稳了14")); // bought by another user
    }

    @Test
    public void applyingToBecomeAnExpert() throws Exception {
        // An existing, uncertified progress record for user 1 leads to the application form.
        MainActivity main = start("{\"expertReviewProgress\":[{\"userId\":\"1\",\"certifiedExpert\":false}]}", true);
        tab(main, R.id.nav_me);
        main.findViewById(R.id.expert).performClick();
        ExpertApplyActivity apply = follow(main);
        idleUntil(() -> apply.findViewById(R.id.submit) != null);
        type(apply, R.id.edit_text, "十年足球分析经验");
        apply.findViewById(R.id.submit).performClick();
        // Submitting adds a second progress record, which is expected at index 0 with the typed
        // text.
        idleUntil(() -> server.records("expertReviewProgress").size() == 2);
        assertEquals("十年足球分析经验", server.records("expertReviewProgress").get(0).getAsJsonObject().get("content").getAsString());
        main.findViewById(R.id.expert).performClick();
        ExpertApplyActivity again = follow(main);
        // Reopening after applying shows a return_button view instead of the form.
        idleUntil(() -> again.findViewById(R.id.return_button) != null);
    }

    @Test
    public void anApprovedExpertGoesOnToTheNotes() throws Exception {
        MainActivity main = start("{\"expertReviewProgress\":[{\"userId\":\"1\",\"certifiedExpert\":true}]}", true);
        tab(main, R.id.nav_me);
        main.findViewById(R.id.expert).performClick();
        ExpertApplyActivity apply = follow(main);
        // A certified expert sees a protocol view, and the button moves on to the note hub.
        idleUntil(() -> apply.findViewById(R.id.protocol) != null);
        apply.findViewById(R.id.button).performClick();
        started(apply, NoteActivity.class);
    }
}
