/*
 * Drives the app's start flow under Robolectric against the server from TestApp.server(). It
 * covers the splash screen's routing by the stored log-in, the terms consent, the screenshot
 * observer's lifetime, SMS-code log-in, WeChat log-in with phone binding, and completing a
 * profile. Screens are started with TestApp.start, the intent each one starts is read back with
 * TestApp.nextStarted and fed to the next screen, and TestApp.settle lets pending work finish
 * before any assertion. State carries across steps in SharedPreferenceUtils and in static fields
 * such as Configurations.wx_return_id and CacheDatas. The server's state maps (smsCodes, user
 * records) are read to learn the code that was sent and to check what was stored.
 */
package com.zendenex.zendenex.start;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendenex.zendenex.AllLoginActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.StartsActivity;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.LoginCodeActivity;
import com.zendenex.zendenex.activitys.LoginCodeInputActivity;
import com.zendenex.zendenex.activitys.PerfectLoginInfoActivity;
import com.zendenex.zendenex.activitys.myactivitys.BindLoginCodeActivity;
import com.zendenex.zendenex.activitys.myactivitys.BindLoginCodeInputActivity;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.customs.ClearEditText;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: splash, terms, log-in by SMS code, WeChat log-in with phone binding, the profile. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Each call starts a fresh splash, so it can be called again after the stored log-in changes.
     * The main looper is advanced 1100 ms so the splash's delayed routing can run; if that delay
     * grew past 1100 ms, the finishing assertion would fail before any intent is read.
     */
    private static Intent splashRoute() {
        Activity splash = TestApp.start(StartsActivity.class, null);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(splash.isFinishing());
        return TestApp.nextStarted(splash);
    }

    @Test
    public void splashRoutesByTheStoredLogin() {
        // With nothing stored the splash routes to AllLoginActivity, and after TestApp.login it
        // routes home. The order matters because every call reads whatever log-in the previous
        // step left behind.
        assertEquals(AllLoginActivity.class.getName(), splashRoute().getComponent().getClassName());
        TestApp.login("小鹿");
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
        // a profile still to complete goes back to the log-in screen
        profileToComplete();
        assertEquals(AllLoginActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    /** The stored log-in of a new user, whose profile is still to complete. */
    private static void profileToComplete() {
        // The whole stored login bean is read, edited and written back. Setting setInfo to "1" is
        // what the splash test shows sends the user back to the log-in screen.
        LoginInfo_alyBean stored = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance());
        stored.getData().setSetInfo("1");
        SharedPreferenceUtils.setLoginSp(MyApplication.getInstance(), stored);
    }

    @Test
    public void splashShowsTheCachedUserName() {
        // The cached user info nests the name under data.data.username, and the splash reads it
        // during start with no looper idling.
        SharedPreferenceUtils.setUserInfoSp(MyApplication.getInstance(), "{\"data\":{\"data\":{\"username\":\"阿鹿\"}}}");
        Activity splash = TestApp.start(StartsActivity.class, null);
        assertEquals("阿鹿", ((TextView) splash.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void termsPopupStoresTheConsent() {
        AllLoginActivity login = TestApp.start(AllLoginActivity.class, null);
        assertFalse(SharedPreferenceUtils.isStartXYSp(login));
        // No consent is stored on start; the terms pop-up only appears after the looper has run a
        // second. Its button is found through TestApp.find rather than the activity's own view
        // tree.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestApp.find(login, R.id.tv1).performClick();
        assertTrue(SharedPreferenceUtils.isStartXYSp(login));
    }

    @Test
    public void aClosedScreenStopsItsScreenshotListener() {
        // Counts the observers registered on the external images URI. Setup must add exactly one,
        // and the full pause-stop-destroy must take it away again, so an observer left behind by a
        // closed screen would make the second count 1.
        ShadowContentResolver resolver = Shadows.shadowOf(MyApplication.getInstance().getContentResolver());
        ActivityController<AllLoginActivity> login = Robolectric.buildActivity(AllLoginActivity.class).setup();
        assertEquals(1, resolver.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
        login.pause().stop().destroy();
        assertEquals(0, resolver.getContentObservers(MediaStore.Images.Media.EXTERNAL_CONTENT_URI).size());
    }

    @Test
    public void oneKeyWithoutSimFallsBackToSms() {
        // The consent is stored before the screen starts, so the one-key path is tried with the
        // terms already accepted.
        SharedPreferenceUtils.setStartXYSp(MyApplication.getInstance(), true);
        AllLoginActivity login = TestApp.start(AllLoginActivity.class, null);
        login.findViewById(R.id.tv_onekey_login).performClick();
        assertEquals(LoginCodeActivity.class.getName(), TestApp.nextStarted(login).getComponent().getClassName());
        // The emulated device has no SIM, so the one-key attempt falls back to the SMS code
        // screen. A dialog was shown during the attempt (getLatestDialog is not null) and the
        // fallback must have closed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types the mobile, asks for a code and answers the screen the code is typed in. */
    private static Intent askCode(Activity screen, String mobile) {
        ((ClearEditText) screen.findViewById(R.id.et_username)).setEtText(mobile);
        // The click sends the code request and settle lets its answer arrive. The returned intent
        // is the code-input screen, or null when nothing was started, which smsCodeRules relies
        // on.
        screen.findViewById(R.id.tv_getcode).performClick();
        TestApp.settle();
        return TestApp.nextStarted(screen);
    }

    @Test
    public void smsCodeLogsInAndOpensTheProfileOfANewUser() {
        // newMobile gives a number the server does not know yet, so this log-in creates a new user
        // and leads to the profile screen.
        String mobile = TestApp.newMobile();
        Intent input = askCode(TestApp.start(LoginCodeActivity.class, null), mobile);
        assertEquals(mobile, input.getStringExtra("mobile"));
        LoginCodeInputActivity codeScreen = TestApp.start(LoginCodeInputActivity.class, input);
        // The middle four digits are masked. For 13912345678 the text must end in 139****5678
        // (characters 0-2, then 7 to the end), which assumes an 11-digit number.
        assertTrue(((TextView) codeScreen.findViewById(R.id.tv_mobile_info)).getText().toString()
                .endsWith(mobile.substring(0, 3) + "****" + mobile.substring(7)));
        ((VerificationCodeView) codeScreen.findViewById(R.id.vc_cadeview)).setText(TestApp.server().state.smsCodes.get(mobile));
        // The code is read from the server's record of the codes it sent; filling the view with it
        // is what triggers the log-in request.
        TestApp.settle();
        assertTrue(SharedPreferenceUtils.isLoginSp(codeScreen));
        // The log-in also stores the user's accid under the wyyx key, and it must equal the accid
        // on the server's user record.
        assertEquals(TestApp.server().state.userByMobile(mobile).get("accid"), SharedPreferenceUtils.get_wyyx_Login_accid_Sp(codeScreen));
        assertEquals(PerfectLoginInfoActivity.class.getName(), TestApp.nextStarted(codeScreen).getComponent().getClassName());
    }

    @Test
    public void smsCodeRules() {
        // a number that is not 11 digits asks for no code
        LoginCodeActivity screen = TestApp.start(LoginCodeActivity.class, null);
        // "1390000" has seven digits, so no request is made, nothing is started and askCode
        // returns null.
        assertNull(askCode(screen, "1390000"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // a wrong code logs nobody in
        String mobile = TestApp.newMobile();
        LoginCodeInputActivity codeScreen = TestApp.start(LoginCodeInputActivity.class, askCode(TestApp.start(LoginCodeActivity.class, null), mobile));
        String code = TestApp.server().state.smsCodes.get(mobile);
        ((VerificationCodeView) codeScreen.findViewById(R.id.vc_cadeview)).setText(code.equals("000000") ? "111111" : "000000");
        TestApp.settle();
        assertFalse(SharedPreferenceUtils.isLoginSp(codeScreen));
    }

    /**
     * Builds a successful SendAuth response with the given state and code and hands it to a
     * freshly set-up WXEntryActivity, then settles. The state picks the flow: this file uses
     * "wechat_sdk_demo" for log-in and "8" for filling the profile.
     */
    private static void wechatAnswers(String state, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(resp);
        TestApp.settle();
    }

    @Test
    public void wechatLoginBindsAPhoneThenLogsIn() {
        // A WeChat account the server does not know leaves its returned id in
        // Configurations.wx_return_id, and the app moves on to phone binding.
        wechatAnswers("wechat_sdk_demo", "wxcode1");
        assertFalse(Configurations.wx_return_id.isEmpty());
        String mobile = TestApp.newMobile();
        Intent input = askCode(TestApp.start(BindLoginCodeActivity.class, null), mobile);
        BindLoginCodeInputActivity codeScreen = TestApp.start(BindLoginCodeInputActivity.class, input);
        ((VerificationCodeView) codeScreen.findViewById(R.id.vc_cadeview)).setText(TestApp.server().state.smsCodes.get(mobile));
        TestApp.settle();
        assertTrue(SharedPreferenceUtils.isLoginSp(codeScreen));
        // The server names the WeChat account "wx_" plus the code, here "wx_wxcode1", and links it
        // to the user found by the bound phone.
        assertEquals("wx_wxcode1", TestApp.server().state.userByMobile(mobile).get("wechat"));
        // the next WeChat log-in of that account needs no phone
        SharedPreferenceUtils.deleteLoginSp(codeScreen);
        // Clearing the stored log-in and the static id makes the second answer start from nothing,
        // so a log-in can only come from the server now knowing the account.
        Configurations.wx_return_id = "";
        wechatAnswers("wechat_sdk_demo", "wxcode1");
        assertTrue(SharedPreferenceUtils.isLoginSp(codeScreen));
    }

    @Test
    public void profileIsCompletedWithAnAvatarAndAName() throws Exception {
        // login("") makes a user with an empty name. The returned map is the server's record, and
        // it is read again at the end to see the update.
        Map<String, Object> user = TestApp.login("");
        profileToComplete();
        PerfectLoginInfoActivity profile = TestApp.start(PerfectLoginInfoActivity.class, null);
        ((ClearEditText) profile.findViewById(R.id.et_username)).setEtText("新名字");
        // Finishing without an avatar is refused with a toast before any upload happens.
        profile.findViewById(R.id.tv_finish).performClick();
        assertEquals("请先上传头像", ShadowToast.getTextOfLatestToast());
        // The file starts with the four PNG signature bytes and sits in the cache directory; it is
        // returned as the picked image.
        File picture = new File(profile.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        profile.findViewById(R.id.img_add).performClick();
        TestApp.settle();
        // img_add opens a chooser, and its tv2 starts a pick-for-result. That request is answered
        // here with RESULT_OK and the file's URI.
        TestApp.find(profile, R.id.tv2).performClick();
        Shadows.shadowOf(profile).receiveResult(Shadows.shadowOf(profile).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestApp.settle();
        ((ClearEditText) profile.findViewById(R.id.et_username)).setEtText("新名字");
        profile.findViewById(R.id.tv_finish).performClick();
        TestApp.settle();
        assertEquals("新名字", user.get("username"));
        // The uploaded avatar's URL on the server record contains the server's /files/ path.
        assertTrue(String.valueOf(user.get("headimgurl")).contains("/files/"));
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(profile).getComponent().getClassName());
        // the completed profile's log-in is kept: the next start goes home
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void wechatProfileFillsTheName() {
        // No setInfo change is needed here; the profile screen is opened directly for a user with
        // an empty name.
        TestApp.login("");
        PerfectLoginInfoActivity profile = TestApp.start(PerfectLoginInfoActivity.class, null);
        // The "8" state routes the answer to the open profile screen. It sets isSelectWxInfo and
        // fills CacheDatas with the unionid "wx_abcd1234" and a nickname.
        wechatAnswers("8", "abcd1234");
        assertTrue(PerfectLoginInfoActivity.isSelectWxInfo);
        assertEquals("wx_abcd1234", CacheDatas.unionidStr);
        assertNotNull(CacheDatas.nicknameStr);
    }
}
