/*
 * Robolectric tests of the settings screen reached from the fourth main tab: log-out, feedback
 * with a picked picture, and the version check with its update download. Each test logs a user in,
 * walks the UI through the MyViews helpers, and then checks the test server's state: its sessions,
 * uploads, feedback list and version fields. The version test changes shared fields on
 * AccountRoutes and restores them in finally, so later tests still see the defaults.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.my;
import static com.zendenex.zendenex.my.MyViews.text;
import static com.zendenex.zendenex.my.MyViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.zendenex.zendenex.AllLoginActivity;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.myactivitys.MyFeedbackActivity;
import com.zendenex.zendenex.activitys.myactivitys.MySettingActiviny;
import com.zendenex.zendenex.activitys.myactivitys.MyVersionUpdateActiviny;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import server.AccountRoutes;

/** Jobs 27 to 29: settings and log-out, feedback with pictures, version check and update. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens settings the way a user does: main screen, fourth tab, then the setting row.
     * Robolectric does not launch started activities on its own, so the intent the main screen
     * asked for is started here for real.
     */
    private static MySettingActiviny settings() {
        MainActivity main = TestApp.start(MainActivity.class, null);
        click(main, R.id.tv_tab4);
        click(main, R.id.layout_setting);
        return TestApp.start(MySettingActiviny.class, TestApp.nextStarted(main));
    }

    @Test
    public void logOutClearsTheLoginAndGoesToLogin() {
        TestApp.login("要退出");
        // Captured before the log-out so the server side can be checked afterwards for the
        // session's removal.
        String authKey = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getAuthKey();
        MySettingActiviny set = settings();
        // The log-out takes two taps, tv_out and then tv1 in what that first tap shows.
        click(set, R.id.tv_out);
        click(set, R.id.tv1);
        // the server ends the session: the old key is refused from now on
        assertFalse(TestApp.server().state.sessions.containsKey(authKey));
        assertFalse(SharedPreferenceUtils.isLoginSp(MyApplication.getInstance()));
        // The stored user info is reset to an empty string.
        assertEquals("", SharedPreferenceUtils.getUserInfoSp(MyApplication.getInstance()));
        assertEquals(AllLoginActivity.class.getName(), TestApp.nextStarted(set).getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void feedbackSendsTextAndPictures() throws Exception {
        Map<String, Object> user = TestApp.login("提意见");
        MySettingActiviny set = settings();
        click(set, R.id.layout_feedback);
        MyFeedbackActivity feedback = TestApp.start(MyFeedbackActivity.class, TestApp.nextStarted(set));

        // Submitting with no text is refused with a toast and sends nothing.
        click(feedback, R.id.rightTitleTV);
        assertEquals("请先输入内容后再点击提交", MyViews.toast());
        type(feedback, R.id.et_text, "希望增加夜间模式");
        RecyclerView pictures = feedback.findViewById(R.id.rv_main);
        // Tapping img_head in the list's first row opens the picker that pick() then answers.
        MyViews.clickIn(pictures.getChildAt(0), R.id.img_head);
        MyViews.pick(feedback, MyViews.png(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The list holds two rows after one pick, while only one file is sent below, so one of the
        // rows is not a picture.
        assertEquals(2, pictures.getAdapter().getItemCount());
        click(feedback, R.id.rightTitleTV);

        // The newest entry in the feedback list is the one just submitted.
        Map<String, Object> sent = my().feedbacks.get(my().feedbacks.size() - 1);
        assertEquals(user.get("id"), sent.get("user"));
        assertEquals("希望增加夜间模式", sent.get("content"));
        List<?> files = (List<?>) sent.get("files");
        assertEquals(1, files.size());
        // The feedback's file id must name an upload the server holds, so the picture is uploaded
        // before the feedback is posted.
        assertTrue(TestApp.server().state.uploads.containsKey(files.get(0)));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void versionCheckAndUpdateDownload() throws Exception {
        TestApp.login("升级");
        AccountRoutes account = TestApp.server().area(AccountRoutes.class);
        // Seeds a fake APK under the upload key apk1, so the download URL set below serves the
        // three bytes "APK".
        Map<String, Object> apk = new java.util.LinkedHashMap<>();
        apk.put("bytes", "APK".getBytes());
        TestApp.server().state.uploads.put("apk1", apk);
        // The current version fields are saved so finally can put them back, since they are shared
        // server state.
        String latest = account.latestVersion;
        String minimum = account.minimumVersion;
        try {
            MySettingActiviny set = settings();
            click(set, R.id.layout_update_app);
            MyVersionUpdateActiviny up = TestApp.start(MyVersionUpdateActiviny.class, TestApp.nextStarted(set));
            // With the default versions, the check reports that the app is up to date.
            assertEquals("当前版本为最新版本", text(up, R.id.tv_version));

            // A latest version above the app's own makes the check report a new version.
            account.latestVersion = "9.0.0";
            account.downloadUrl = TestApp.server().url() + "/files/apk1";
            // Restarting with a null intent runs the check again against the changed server
            // fields.
            up = TestApp.start(MyVersionUpdateActiviny.class, null);
            assertEquals("发现新版本", text(up, R.id.tv_version));
            assertEquals(View.VISIBLE, up.findViewById(R.id.img_version).getVisibility());
            click(up, R.id.layout2);
            click(up, R.id.tv1);
            DownloadManager manager = DownloadManager.getInstance(up);
            File file = manager.getApkFile();
            // The download runs off the main thread, so waitFor polls until the file exists and
            // the manager has stopped.
            TestApp.waitFor(() -> file.exists() && !manager.isDownloading());
            assertEquals("APK", new String(Files.readAllBytes(file.toPath())));

            // 版本低于最低版本：接口答 102，弹出强制更新
            account.minimumVersion = "8.0.0";
            up = TestApp.start(MyVersionUpdateActiviny.class, null);
            // With a minimum above the app's version, both the label and the dialog button switch
            // to the forced-update wording.
            assertEquals("发现新版本（点击强制更新）", text(up, R.id.tv_version));
            assertEquals("强制更新", text(up, R.id.tv1));
        } finally {
            account.latestVersion = latest;
            account.minimumVersion = minimum;
        }
    }
}
