/*
 * Exercises login and the personal centre under Robolectric. Each test serves user 7, who has a
 * phone, a nickname, a signature and a password, and may log that user in with token t7 before
 * launch. It then opens the 我的 tab and drives SMS or password login, password reset, profile and
 * portrait edits, check-in, logout and account cancellation. The main screen's controller is kept,
 * so opening a screen pauses it and a resume replays the return from that screen. Outcomes are
 * checked on screen, in toasts and in the server's users, captchas and tokens records.
 */
package com.pribetor.ouhe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pribetor.ouhe.activities.LoginActivity;
import com.pribetor.ouhe.activities.MainActivity;
import com.pribetor.ouhe.activities.PersonalInfoActivity;
import com.pribetor.ouhe.activities.ResetPwdActivity;
import com.pribetor.ouhe.activities.SettingsActivity;
import com.pribetor.ouhe.activities.WebActivity;
import com.pribetor.ouhe.services.UserService;
import com.pribetor.ouhe.utils.LoginTypeEnum;
import com.pribetor.ouhe.utils.PreferenceUtils;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Login and account: SMS-code and password login, reset, the personal centre, check-in, profile, logout, cancellation. */
@RunWith(RobolectricTestRunner.class)
public class LoginAccountTest extends StandInTest {
    /**
     * An 11-digit mobile number. The 7-digit 1380000 used in one test fails validation.
     */
    static final String PHONE = "13800000000";
    /**
     * Stored fields as the server keeps them. The nikename key is read back under that spelling.
     */
    static final String USER = "\"users\":[{\"userId\":\"7\",\"mobile\":\"" + PHONE + "\",\"nikename\":\"小明\",\"signature\":\"爱足球\","
            + "\"password\":\"secret1\"}]";

    /**
     * Controller of the main screen, so tests can pause and resume it around other screens.
     */
    private ActivityController<MainActivity> main;

    /** The launcher start, then the 我的 tab; keeps the main screen's controller so it pauses and resumes as screens open on it. */
    @SuppressWarnings("unchecked")
    private void launchToMe() throws Exception {
        StartTest.launch();
        // The controller registered last in STARTED is the main screen's.
        main = (ActivityController<MainActivity>) STARTED.get(STARTED.size() - 1);
        tab(main.get(), R.id.nav_me);
    }

    /** Taps a view of the personal centre and follows to the screen it starts. */
    private <T extends Activity> T open(int id) throws Exception {
        main.get().findViewById(id).performClick();
        // Paused after the click so the main screen sits behind the new one. A later resume
        // replays the user's return to it.
        main.pause();
        return follow(main.get());
    }

    /** The code the stand-in sent to this phone, read as the user reads the SMS. */
    private String sms(Activity a) {
        a.findViewById(R.id.fetch_code_button).performClick();
        // The sent toast must appear before the server's captcha record for PHONE is read. A
        // refused request therefore fails here.
        toast("验证码已发送, 60秒有效");
        return server.find("captchas", "mobile", PHONE).get("code").getAsString();
    }

    @Test
    public void smsCodeLogsInAndTheTabShowsTheUser() throws Exception {
        serve("{" + USER + "}");
        launchToMe();
        LoginActivity login = open(R.id.login);
        type(login, R.id.phone_edit, PHONE);
        type(login, R.id.code_edit, sms(login));
        // After sending, the fetch button stays disabled during its countdown.
        assertFalse(login.findViewById(R.id.fetch_code_button).isEnabled());
        // The agreement checkbox must be ticked or login is refused.
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.login_button).performClick();
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Resuming the main screen makes the 我的 tab show the logged-in user.
        main.resume();
        idleUntil(() -> texts(main.get()).contains("小明"));
        assertTrue(texts(main.get()), texts(main.get()).contains("爱足球"));
        // Reloads the session from disk, as a fresh start would. The stored login type must be the
        // SMS-code one.
        UserService.loadUserFromDisk(login); // the session as the next start reads it
        assertEquals(LoginTypeEnum.MOBILE_CAPTCHA.toString(), UserService.getUserInstance().getLoginType());
    }

    @Test
    public void loginChecksTheAgreementTheMobileAndTheCode() throws Exception {
        serve("{" + USER + "}");
        launchToMe();
        LoginActivity login = open(R.id.login);
        type(login, R.id.phone_edit, "1380000");
        login.findViewById(R.id.fetch_code_button).performClick();
        // Seven digits: the code request is refused locally with a toast.
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.code_edit, "123456");
        // Login is enabled once a code is typed, before any check runs.
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        login.findViewById(R.id.login_button).performClick();
        // The agreement is checked first, before the phone number.
        assertEquals("您需要同意《用户协议》及《隐私协议》", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入有效手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phone_edit, PHONE);
        login.findViewById(R.id.login_button).performClick();
        // With a valid phone, the unsent code is rejected by the server, and the screen stays
        // open.
        toast("验证码错误");
        assertFalse(login.isFinishing());
        login.findViewById(R.id.user_protocol).performClick();
        // The agreement link opens a web page titled 用户协议.
        assertEquals("用户协议", started(login, WebActivity.class).getStringExtra("title"));
    }

    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        serve("{" + USER + "}");
        launchToMe();
        LoginActivity login = open(R.id.login);
        // Switches to password mode, which adds the forgot-password entry.
        login.findViewById(R.id.login_type).performClick();
        assertTrue(texts(login), texts(login).startsWith("密码登录 | 登录 | 验证码登录 | 忘记密码"));
        login.findViewById(R.id.reset_pwd_button).performClick();
        ResetPwdActivity reset = follow(login);
        type(reset, R.id.phone_edit, PHONE);
        type(reset, R.id.code_edit, sms(reset));
        type(reset, R.id.pwd_edit, "newpass");
        reset.findViewById(R.id.reset_button).performClick();
        toast("重置成功!");
        // The reset screen closes after success, returning to login.
        assertTrue(reset.isFinishing());
        type(login, R.id.phone_edit, PHONE);
        type(login, R.id.pwd_edit, "secret1");
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.login_button).performClick();
        // The old password now fails, and only the new one logs in.
        toast("用户名或密码错误");
        type(login, R.id.pwd_edit, "newpass");
        login.findViewById(R.id.login_button).performClick();
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void personalCentreShowsTheProfileAndOpensIt() throws Exception {
        // Counts for user 7: one post, two followers (8 and 9) and one followed user.
        serve("{" + USER + ",\"contents\":[{\"contentId\":1,\"userId\":\"7\"}],\"followers\":[{\"ownerId\":\"7\",\"userId\":\"8\"},"
                + "{\"ownerId\":\"7\",\"userId\":\"9\"}],\"following\":[{\"ownerId\":\"7\",\"userId\":\"8\"}]}");
        loggedIn("7", "t7");
        launchToMe();
        idleUntil(() -> texts(main.get()).contains("小明"));
        idleUntil(() -> texts(main.get()).contains("1 | 帖子 | 2 | 粉丝 | 1 | 关注"));
        assertTrue(texts(main.get()), texts(main.get()).contains("签到"));
        PersonalInfoActivity info = open(R.id.head);
        assertTrue(texts(info), texts(info).contains("昵称 | 小明 | 个性签名 | 爱足球 | 手机号 | " + PHONE));
    }

    @Test
    public void gatedEntriesAskForLoginWhenLoggedOut() throws Exception {
        serve("{}");
        launchToMe();
        main.get().findViewById(R.id.head).performClick();
        // Logged out, tapping the head starts nothing.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // The wealth entry opens login instead.
        Activity gate = open(R.id.wealth);
        assertTrue(gate instanceof LoginActivity);
    }

    @Test
    public void checkInAddsTheRewardOnce() throws Exception {
        // Check-in rewards 10 gold.
        serve("{" + USER + ",\"signin\":{\"gold\":10}}");
        loggedIn("7", "t7");
        launchToMe();
        idleUntil(() -> texts(main.get()).contains("小明"));
        main.get().findViewById(R.id.signin).performClick();
        idleUntil(() -> texts(main.get()).contains("已签到"));
        assertTrue(texts(main.get()), texts(main.get()).contains("金豆 10"));
        // After check-in the button loses its listener, so the reward can't be claimed twice.
        assertFalse(main.get().findViewById(R.id.signin).hasOnClickListeners());
    }

    @Test
    public void editsNicknameAndSignature() throws Exception {
        serve("{" + USER + "}");
        loggedIn("7", "t7");
        launchToMe();
        idleUntil(() -> texts(main.get()).contains("小明"));
        PersonalInfoActivity info = open(R.id.head);
        info.findViewById(R.id.nickname_item).performClick();
        View name = dialog(info.getSupportFragmentManager());
        ((EditText) name.findViewById(R.id.content)).setText("大明");
        name.findViewById(R.id.yes).performClick();
        toast("修改成功");
        // Saving the nickname restarts this screen with REORDER_TO_FRONT, bringing the existing
        // instance forward.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, started(info, PersonalInfoActivity.class).getFlags());
        info.findViewById(R.id.sign_item).performClick();
        View sign = dialog(info.getSupportFragmentManager());
        ((EditText) sign.findViewById(R.id.text)).setText("只看英超");
        // The counter reads 4 of 25 characters for the four-character signature.
        assertTrue(texts(sign), texts(sign).contains("（4/25）"));
        sign.findViewById(R.id.yes).performClick();
        idleUntil(() -> "只看英超".equals(UserService.getUserInstance().getSignature()));
        STARTED.get(STARTED.size() - 1).pause().resume(); // the existing screen brought to the front
        assertTrue(texts(info), texts(info).contains("大明 | 个性签名 | 只看英超"));
        // The new nickname is also stored on the server.
        assertEquals("大明", server.find("users", "userId", "7").get("nikename").getAsString());
    }

    @Test
    public void picksABuiltInPortrait() throws Exception {
        serve("{" + USER + "}");
        loggedIn("7", "t7");
        launchToMe();
        idleUntil(() -> texts(main.get()).contains("小明"));
        PersonalInfoActivity info = open(R.id.head);
        info.findViewById(R.id.portrait_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.portrait_place_select_builtin).performClick();
        View portraits = dialog(info.getSupportFragmentManager());
        portraits.findViewById(R.id.yes).performClick();
        // Confirming with no portrait picked is refused.
        assertEquals("请选择一个头像", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = portraits.findViewById(R.id.content);
        // Twenty built-in portraits. Position 3 is saved as "3" on the server and in the session.
        assertEquals(20, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        portraits.findViewById(R.id.yes).performClick();
        toast("修改成功");
        assertEquals("3", server.find("users", "userId", "7").get("newPortrait").getAsString());
        assertEquals("3", UserService.getUserInstance().getNewPortrait());
    }

    @Test
    public void uploadsACroppedPortraitToOss() throws Exception {
        serve("{" + USER + "}");
        loggedIn("7", "t7");
        launchToMe();
        idleUntil(() -> texts(main.get()).contains("小明"));
        // Granted so the camera choice isn't stopped for storage permission.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInfoActivity info = open(R.id.head);
        answered("community/oss"); // the upload settings the cropped portrait needs
        info.findViewById(R.id.portrait_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.portrait_place_select_camera).performClick();
        // The camera choice goes through the cropper, matched by its request code.
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, pick.requestCode);
        File image = File.createTempFile("crop", ".png");
        // A temp file starting with the PNG signature bytes is returned as the crop result.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        toast("头像上传成功, 正在审核中");
        String url = server.find("users", "userId", "7").get("newPortrait").getAsString();
        // The uploaded address is on the server under /image/, with newPortraitType 1 recorded
        // beside it.
        assertTrue(url, url.startsWith(server.url()) && url.contains("/image/"));
        assertEquals(1, server.find("users", "userId", "7").get("newPortraitType").getAsInt());
    }

    @Test
    public void logsOutAfterConfirming() throws Exception {
        serve("{" + USER + "}");
        loggedIn("7", "t7");
        launchToMe();
        idleUntil(() -> texts(main.get()).contains("小明"));
        PersonalInfoActivity info = open(R.id.head);
        info.findViewById(R.id.logout).performClick();
        View d = dialog(info.getSupportFragmentManager());
        // The confirmation dialog asks whether to log out.
        assertEquals("温馨提示 | 是否退出? | 取消 | 确认", texts(d));
        d.findViewById(R.id.yes).performClick();
        // Confirming finishes the screen and clears the session and the stored token at once. The
        // server drops token t7 later, hence the wait.
        assertTrue(info.isFinishing());
        assertNull(UserService.getUserInstance());
        assertEquals("", PreferenceUtils.getString(info, "token"));
        idleUntil(() -> server.find("tokens", "token", "t7") == null);
    }

    @Test
    public void cancelsTheAccountAfterTheWarning() throws Exception {
        serve("{" + USER + "}");
        loggedIn("7", "t7");
        launchToMe();
        SettingsActivity settings = open(R.id.settings);
        settings.findViewById(R.id.cancellation_alpha_ball).performClick();
        View d = dialog(settings.getSupportFragmentManager());
        // The warning says a cancelled account can't be recovered.
        assertTrue(texts(d), texts(d).contains("一旦注销将无法找回，是否注销? | 取消 | 确认"));
        d.findViewById(R.id.yes).performClick();
        // Confirmed cancellation kills the app's process. Afterwards user 7 is gone from the
        // server and no session remains.
        idleUntil(() -> ShadowProcess.wasKilled(Process.myPid()));
        assertNull(server.find("users", "userId", "7"));
        assertNull(UserService.getUserInstance());
    }
}
