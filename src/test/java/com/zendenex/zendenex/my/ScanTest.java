/*
 * Robolectric tests of the scan screen and the PC wake-up screen, run against the test server.
 * Each test logs a user in through TestApp and starts a screen. It then feeds that screen a code:
 * a picked album image, a bitmap handed straight to the capture fragment's decoder, or an intent
 * link. The outcome is read from the web log-ins recorded in the server's account area, or from
 * the next intent the screen started. An expired session is also checked, to show the confirm
 * drops the local log-in.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.StartsActivity;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.PcArouseAppActivity;
import com.zendenex.zendenex.activitys.ScanActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import server.AccountRoutes;

/** Jobs 11 and 12: scanning a code (album picture or camera frame) and confirming a PC web log-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Returns the account routes area of the shared test server, whose webLogins map links a scene
     * key to the id of the user who confirmed it.
     */
    private static AccountRoutes account() {
        return TestApp.server().area(AccountRoutes.class);
    }

    @Test
    public void albumPictureOfPcCodeConfirmsTheWebLogin() throws Exception {
        java.util.Map<String, Object> user = TestApp.login("扫码者");
        ScanActivity scan = TestApp.start(ScanActivity.class, null);
        click(scan, R.id.img_picture);
        // The assertion below expects the log-in to be stored under scene42, the tail of the URL
        // encoded in this picture.
        MyViews.pick(scan, MyViews.qrPng("https://web.service.example/login?zendenex_code_login_scene42"));
        assertEquals(user.get("id"), account().webLogins.get("scene42"));
        // After a confirmed log-in the scan screen finishes itself.
        assertTrue(scan.isFinishing());
    }

    /** The camera frame path: each kind of code goes to its own screen. */
    @Test
    public void decodedCodesAreRoutedByKind() {
        TestApp.login("扫码者");
        assertEquals(ReceiveAddFriendInfoActivity.class.getName(), scanFrame("accid://acc77").getComponent().getClassName());
        Intent web = scanFrame("https://h5.service.example/page");
        assertEquals(MyWebViewTestActivity.class.getName(), web.getComponent().getClassName());
        // An ordinary web address opens the H5 host, with the address passed on in the urlStr
        // extra.
        assertEquals("https://h5.service.example/page", web.getStringExtra("urlStr"));
        // With services=invoice_title and a param JSON, the unit info screen opens and gets the
        // JSON's lid as its id extra, so "345" comes through.
        Intent invoice = scanFrame("https://x.example/?services=invoice_title&param={\"lsc\":\"12\",\"lid\":\"345\"}");
        assertEquals(DiscoverSearchListUnitInfoActivity2.class.getName(), invoice.getComponent().getClassName());
        assertEquals("345", invoice.getStringExtra("id"));
        // The same service with no param falls back to the H5 host.
        assertEquals(MyWebViewTestActivity.class.getName(), scanFrame("https://x.example/?services=invoice_title").getComponent().getClassName());
        // Plain text starts no screen; the decoded text is shown as a toast instead.
        assertEquals(null, scanFrame("只是一段文字"));
        assertEquals("只是一段文字", MyViews.toast());
    }

    /**
     * Each call starts a fresh scan screen, so no intent left over from an earlier scan can be
     * read here. The text is drawn as a 300x300 code and handed to the capture fragment's decoder
     * without going through the camera. settle() lets the decode callback and any posted work run
     * first; the result is null when nothing was started.
     */
    private Intent scanFrame(String text) {
        ScanActivity scan = TestApp.start(ScanActivity.class, null);
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        capture.decodeFrame(CodeUtils.createImage(text, 300, 300, null));
        TestApp.settle();
        return TestApp.nextStarted(scan);
    }

    @Test
    public void pcArouseConfirmsWithItsCode() throws Exception {
        java.util.Map<String, Object> user = TestApp.login("电脑登录");
        // the web page's link to the app
        Intent link = Intent.parseUri("intent://pc_login#Intent;scheme=zendenex;S.codeStr=scene99;end", Intent.URI_INTENT_SCHEME);
        // Resolving through the package manager checks that the manifest routes this link to the
        // PC wake-up screen.
        assertEquals(PcArouseAppActivity.class.getName(),
                link.resolveActivity(MyApplication.getInstance().getPackageManager()).getClassName());
        PcArouseAppActivity pc = TestApp.start(PcArouseAppActivity.class, link);
        click(pc, R.id.tv_pc_arouse_app_login);
        assertEquals(user.get("id"), account().webLogins.get("scene99"));
        // On success the confirm layout is hidden and the success layout is shown in its place.
        assertEquals(View.VISIBLE, pc.findViewById(R.id.layout_pc_login_succeed_toast).getVisibility());
        assertEquals(View.GONE, pc.findViewById(R.id.layout_pc_login).getVisibility());
    }

    /** The confirm is sent with no screen: an expired session still drops the log-in and opens the start. */
    @Test
    public void anExpiredSessionOpensTheStart() {
        TestApp.login("已过期");
        // Clearing the server's sessions makes the stored auth key stale while the app still holds
        // its local log-in.
        TestApp.server().state.sessions.clear();
        // Here the code is passed directly as the codeStr extra rather than through the link.
        PcArouseAppActivity pc = TestApp.start(PcArouseAppActivity.class, new Intent().putExtra("codeStr", "scene7"));
        click(pc, R.id.tv_pc_arouse_app_login);
        assertFalse(SharedPreferenceUtils.isLoginSp(MyApplication.getInstance()));
        // The start screen is read from the application's shadow, and the NEW_TASK flag is
        // checked, because it is launched from the application context rather than from the
        // activity.
        Intent start = Shadows.shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(StartsActivity.class.getName(), start.getComponent().getClassName());
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
