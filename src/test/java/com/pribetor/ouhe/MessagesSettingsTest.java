/*
 * Drives the message, feedback, settings, update, about and banner-page screens under Robolectric.
 * Each test seeds the served JSON store, sometimes sets a session for user 1, launches the main
 * screen and taps through to a page, mostly via open. It then checks the shown texts, started
 * intents, dialogs, toasts and the store's records after the app writes back. Loads are
 * asynchronous, so every check that depends on one first waits in idleUntil until the expected
 * state appears.
 */
package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.pribetor.ouhe.activities.AbortActivity;
import com.pribetor.ouhe.activities.LeaveMessageActivity;
import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.MessageCenterActivity;
import com.pribetor.ouhe.activities.NotificationConfigActivity;
import com.pribetor.ouhe.activities.SettingsActivity;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.fragments.MessageAtFragment;
import com.pribetor.ouhe.fragments.MessageCenterFragment;
import com.pribetor.ouhe.utils.JsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Messages, feedback, settings, update check, about and web pages, from the personal centre, logged in as user 1. */
@RunWith(RobolectricTestRunner.class)
public class MessagesSettingsTest extends StandInTest {
    /**
     * Class name placed in the first notice's activity field; the first test expects a tap on that
     * notice to start an intent carrying the note id from the notice's extra JSON.
     */
    static final String NOTE = "com.pribetor.ouhe.activities.NoteDetailActivity";

    /** The stand-in with user 1 and this data, its session, the launcher start, then a tap on a personal-centre entry. */
    private <T extends Activity> T open(String data, boolean login, int entry) throws Exception {
        // The agreement must be recorded before launch, or the launcher stops at its agreement
        // step instead of reaching the main screen.
        StartTest.agreed();
        // data must be empty or start with a comma, because it is spliced after the user-1 fields
        // inside one JSON object; for example ",\"userConfig\":[...]" becomes a second member next
        // to the user data.
        serve("{" + StartTest.U1 + data + "}");
        // The session is stored before launch so that screens read user 1 as logged in when they
        // are created.
        if (login) loggedIn("1", "t1");
        MainActivity main = StartTest.launch();
        // tab switches to the personal-centre tab and returns its fragment, whose view holds the
        // entry given by its id.
        tab(main, R.id.nav_me).getView().findViewById(entry).performClick();
        // follow returns the activity started by the click, cast to whatever type the caller
        // assigns it to.
        return follow(main);
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity a, Class<F> type) {
        // Returns the first attached fragment of the type; the unchecked cast is guarded by
        // isInstance, and the AssertionError names the missing type so the test fails clearly.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A page's list, once it shows (or no longer shows) this text. */
    private static RecyclerView list(Fragment f, String text, boolean shown) {
        RecyclerView r = f.getView().findViewById(R.id.recyclerView);
        // With shown false this waits until a row disappears, which the first test uses after
        // deleting a notice.
        idleUntil(() -> texts(r).contains(text) == shown);
        return r;
    }

    @Test
    public void messageCenterListsNoticesOpensThemAndDeletesTheMarkedOnes() throws Exception {
        // Seeds two notices, the first linked to a note with id 8, and one at-record linked to
        // article 4.
        MessageCenterActivity m = open(",\"userNoteList\":["
                + "{\"userNoteId\":1,\"userId\":\"1\",\"title\":\"笔记更新\",\"content\":\"你收藏的笔记有了复盘\",\"createTime\":1,\"activity\":\"" + NOTE + "\",\"extra\":\"{\\\"note_id_para_key\\\":8}\"},"
                + "{\"userNoteId\":2,\"userId\":\"1\",\"title\":\"系统通知\",\"content\":\"欢迎使用\",\"createTime\":1}],"
                + "\"userAtRecordList\":[{\"id\":5,\"nickName\":\"老张\",\"content\":\"@老王 一起看球\",\"createTime\":1,"
                + "\"activity\":\"com.pribetor.ouhe.activities.CommunityArticleFullActivity\",\"extra\":\"{\\\"community_article_id\\\":4}\"}]", true, R.id.message_center);
        Fragment notices = fragment(m, MessageCenterFragment.class);
        // Waits for the second notice, so both rows are bound before any row is tapped.
        RecyclerView rows = list(notices, "系统通知", true);
        String t = texts(m);
        // 通知 and @我的 are the two tab labels, which are checked alongside the first notice's title
        // and content.
        assertTrue(t, t.contains("笔记更新") && t.contains("你收藏的笔记有了复盘") && t.contains("系统通知") && t.contains("通知") && t.contains("@我的"));
        rows.getChildAt(0).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        // The extra JSON's note_id_para_key value 8 must arrive as a long extra, so 0 would mean
        // it was missing or put with another type.
        assertEquals(8L, i.getLongExtra("note_id_para_key", 0));
        // The test expects the first delete tap to switch the list into marking, so the following
        // row tap marks 系统通知 instead of opening it.
        m.findViewById(R.id.delete).performClick();
        rows.getChildAt(1).performClick();
        m.findViewById(R.id.delete).performClick();
        toast("删除成功");
        // Of the two seeded notices only one record remains after the marked one is deleted.
        assertEquals(1, server.records("userNoteList").size());
        list(notices, "系统通知", false);
        // The @ tab has its own fragment and list, which are found by type rather than by
        // position.
        RecyclerView at = list(fragment(m, MessageAtFragment.class), "@老王 一起看球", true);
        assertTrue(texts(at).contains("老张"));
        at.getChildAt(0).performClick();
        // The at-record's extra gives community_article_id 4, read back here as an int.
        assertEquals(4, shadowOf(m).getNextStartedActivity().getIntExtra("community_article_id", 0));
    }

    @Test
    public void aLeftMessageIsSentCountedAndListed() throws Exception {
        // Seeds one earlier message with a reply, so the list shows 已优化 once it has loaded.
        LeaveMessageActivity l = open(",\"userMessageList\":[{\"id\":1,\"userId\":1,\"content\":\"赔率更新太慢\",\"reply\":\"已优化\",\"createTime\":1}]", true, R.id.message);
        idleUntil(() -> texts(l).contains("已优化"));
        assertTrue(texts(l).contains("限500字"));
        type(l, R.id.message_edit, "希望增加西甲数据");
        // The counter shows 500 minus the typed length: the eight characters of 希望增加西甲数据 leave
        // 492.
        assertTrue(texts(l).contains("还可输入492字"));
        l.findViewById(R.id.submit_button).performClick();
        // Submission is confirmed by a dialog, so the test waits until one is showing before
        // reading its text.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("您的留言提交成功"));
        // The new message is expected at index 0, ahead of the seeded one.
        assertEquals("希望增加西甲数据", server.records("userMessageList").get(0).getAsJsonObject().get("content").getAsString());
        // After submitting, the list reloads with the new message and the input is cleared, which
        // resets the counter to 限500字.
        idleUntil(() -> texts(l).contains("希望增加西甲数据") && texts(l).contains("限500字"));
    }

    @Test
    public void leavingAMessageNeedsLogin() throws Exception {
        // An empty store and no session, so the message entry has no user to act for.
        serve("{}");
        MainActivity main = StartTest.launch();
        tab(main, R.id.nav_me).getView().findViewById(R.id.message).performClick();
        started(main, LoginActivity.class);
    }

    @Test
    public void notificationSwitchesAreSavedWhenToggled() throws Exception {
        // Two switches are seeded, the first on (configSwitch 1) and the second off.
        SettingsActivity s = open(",\"userConfig\":[{\"configCode\":1,\"configName\":\"比赛提醒\",\"configMemo\":\"开赛前提醒\",\"configSwitch\":1},"
                + "{\"configCode\":2,\"configName\":\"回复通知\",\"configMemo\":\"有人回复时通知\",\"configSwitch\":0}]", true, R.id.settings);
        s.findViewById(R.id.settings_push_and_notification).performClick();
        NotificationConfigActivity n = follow(s);
        RecyclerView rows = n.findViewById(R.id.recyclerView);
        idleUntil(() -> rows.getChildCount() == 2);
        assertTrue(texts(n), texts(n).contains("比赛提醒") && texts(n).contains("有人回复时通知"));
        // The first row is 比赛提醒, whose switch must start checked.
        Switch first = rows.getChildAt(0).findViewById(R.id.switch_btn);
        assertTrue(first.isChecked());
        first.performClick();
        // A single toggle is expected to write configSwitch 0 back to the store for configCode 1.
        idleUntil(() -> server.find("userConfig", "configCode", 1).get("configSwitch").getAsInt() == 0);
    }

    @Test
    public void theVersionRowSaysLatestWhenThereIsNoUpdate() throws Exception {
        // Without an appVersionUpdate record, the settings screen treats 2.5.3 as the latest
        // version.
        SettingsActivity s = open("", false, R.id.settings);
        idleUntil(() -> s.findViewById(R.id.settings_version_new).getVisibility() == View.VISIBLE);
        assertTrue(texts(s).contains("2.5.3"));
        // Without an update there is nothing to download, so the version row takes no taps.
        assertFalse(s.findViewById(R.id.settings_version).hasOnClickListeners());
    }

    @Test
    public void anUpdateIsDownloadedFromTheGivenAddressAndInstalled() throws Exception {
        SettingsActivity s = open(",\"appVersionUpdate\":[{\"version\":\"2.6.0\",\"isForce\":0,\"content\":[\"新增亚盘推荐\"]}]", false, R.id.settings);
        // A 3000-byte body is uploaded by HTTP PUT to the server's oss path; the final check
        // compares the downloaded file against this length.
        byte[] apk = new byte[3000];
        HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "oss/ouhe.apk").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream o = put.getOutputStream()) {
            o.write(apk);
        }
        assertEquals(200, put.getResponseCode());
        // The address is set only after the upload, because it is built from server.url().
        server.set("appVersionUpdate", "version", "2.6.0", "address", server.url() + "oss/ouhe.apk");
        answered("appVersionUpdate"); // the home tab's check (its dialog shows) and this screen's (the row takes taps)
        // Mounted storage, an existing download folder and the write permission must all be in
        // place before the tap, so the download can write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The home tab's update dialog is still the latest one, so it is kept to tell the settings
        // dialog apart from it.
        Dialog home = ShadowDialog.getLatestDialog();
        s.findViewById(R.id.settings_version).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != home);
        Dialog d = ShadowDialog.getLatestDialog();
        String t = texts(d);
        // Each content line is shown numbered, so "新增亚盘推荐" appears as "1. 新增亚盘推荐"; 取消 is present
        // because isForce is 0.
        assertTrue(t, t.contains("2.6.0") && t.contains("1. 新增亚盘推荐") && t.contains("取消"));
        d.findViewById(R.id.app_version_sure).performClick();
        idleUntil(() -> !d.isShowing()); // the download's thread closes the dialog when it has started the install
        Intent install = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved APK must have the uploaded 3000 bytes.
        assertEquals(3000, new File(Environment.getExternalStorageDirectory(), "download/aibozuqiu.apk").length());
    }

    @Test
    public void aForcedUpdateOnTheHomeTabCannotBeCancelledAndNeedsStoragePermission() throws Exception {
        StartTest.agreed();
        // isForce 1 marks the update as forced, and the empty address means no download is served.
        serve("{\"appVersionUpdate\":{\"version\":\"3.0.0\",\"isForce\":1,\"content\":[\"重要更新\"],\"address\":\"\"}}");
        MainActivity main = StartTest.launch();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // A forced update offers no 取消 button.
        assertFalse(texts(d).contains("取消"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        d.findViewById(R.id.app_version_sure).performClick();
        idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // Only the low 16 bits are compared, so the check holds whatever the activity encodes in
        // the upper bits of the request code.
        assertEquals(101, code & 0xffff);
        // The denial is delivered by hand with the same request code, as the system would after
        // the permission prompt.
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限不足安装失败", ShadowToast.getTextOfLatestToast());
        // After the denial the forced dialog stays open, so the update still cannot be skipped.
        assertTrue(d.isShowing());
    }

    @Test
    public void aboutShowsTheVersionDialsAndOpensTheAgreementPage() throws Exception {
        SettingsActivity s = open("", false, R.id.settings);
        s.findViewById(R.id.settings_about_alpha_ball).performClick();
        AbortActivity a = follow(s);
        assertTrue(texts(a), texts(a).contains("版本号：2.5.3") && texts(a).contains("客服电话：010-55501234"));
        a.findViewById(R.id.about_phone_number).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number shown on the page as a tel: URI.
        assertEquals("tel:010-55501234", dial.getDataString());
        a.findViewById(R.id.abort_pay).performClick();
        WebActivity w = follow(a);
        assertTrue(texts(w), texts(w).contains("用户协议"));
    }

    @Test
    public void aBannerOpensItsPageWithTheAppBridge() throws Exception {
        // The banner's url starts empty because the real page address depends on server.url(),
        // which is known only after serve.
        serve("{\"banner\":[{\"type\":2,\"target\":\"route.ContentPage\",\"passProps\":{\"url\":\"\"}}]}");
        String page = server.url() + "oss/news.html?id=3";
        server.set("banner", "type", 2, "passProps", JsonParser.parseString("{\"url\":\"" + page + "\"}"));
        MainActivity main = StartTest.launch();
        ViewGroup banners = main.findViewById(R.id.banner_view_pager);
        idleUntil(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        WebActivity w = follow(main);
        WebView web = w.findViewById(R.id.web);
        // The page address already has a query, so the loaded URL is expected to continue with
        // "&_=" plus a value.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(page + "&_="));
        JsInterface bridge = (JsInterface) shadowOf(web).getJavascriptInterface("Android");
        // No session is set, so the bridge reports an empty token.
        assertTrue(bridge.getUserInfo().contains("\"token\":\"\""));
        assertTrue(bridge.getCommonParamter().contains("\"v\":\"2.5.3\""));
        bridge.showMessage("分享成功");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Navigating to another host removes the Android bridge, and loading the banner's page
        // again restores it.
        client.shouldOverrideUrlLoading(web, "https://elsewhere.example/");
        assertEquals("https://elsewhere.example/", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, shadowOf(web).getJavascriptInterface("Android")); // another site gets no bridge
        client.shouldOverrideUrlLoading(web, page);
        assertTrue(shadowOf(web).getJavascriptInterface("Android") instanceof JsInterface);
    }
}
