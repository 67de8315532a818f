/*
 * Robolectric tests of the two web hosts: the plain page screen and the H5 host with its
 * JavaScript bridge. The tests start a host with title and URL extras and call the bridge methods
 * directly, as the page's script would. They read what the WebView loaded through its Robolectric
 * shadow, and check the intents started, the uploads stored and the javascript: calls sent back
 * into the page. They also check which pages get a bridge object, and how the back key behaves on
 * an app page compared with an outside one.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewActivity;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyVersionUpdateActiviny;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Map;

/** Jobs 31 and 32: the in-app web page and the H5 host with the JS bridge calls the app answers. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * Returns the last URL the host's WebView was asked to load, which includes the javascript:
     * calls the app makes into the page.
     */
    private static String lastUrl(android.app.Activity a) {
        return Shadows.shadowOf((WebView) a.findViewById(R.id.wv_web)).getLastLoadedUrl();
    }

    @Test
    public void termsPageLoadsAndAnswersTheBridge() {
        Map<String, Object> user = TestApp.login("看协议");
        MyVersionUpdateActiviny up = TestApp.start(MyVersionUpdateActiviny.class, null);
        // The terms page is opened from the tv1 link on the version screen.
        click(up, R.id.tv1);
        MyWebViewActivity web = TestApp.start(MyWebViewActivity.class, TestApp.nextStarted(up));
        assertEquals("服务协议", text(web, R.id.titleTV));
        assertEquals("https://www.shop.example/legal/eula", lastUrl(web));
        // The page must get the key of the user's latest server session; reduce((a, b) -> b) keeps
        // the last match in the sessions map's iteration order.
        assertEquals(TestApp.server().state.sessions.entrySet().stream().filter(e -> e.getValue().equals(user.get("id")))
                .reduce((a, b) -> b).get().getKey(), web.getAuthKeys());
        // The source and version are values the page can read through the host.
        assertEquals("Android", web.getSourcefroms());
        assertEquals("1.0.0", web.getVersions());
    }

    @Test
    public void h5BridgeOpensScreensUploadsPicturesAndGoesBack() throws Exception {
        Map<String, Object> user = TestApp.login("H5");
        MyWebViewTestActivity h5 = TestApp.start(MyWebViewTestActivity.class,
                new Intent().putExtra("titleStr", "工具").putExtra("urlStr", "https://h5.service.example/tool"));
        assertEquals("android", h5.getPlatform());
        // The H5 host gives the page the same value as both auth key and session id.
        assertEquals(h5.getAuthKeys(), h5.getSessionIds());

        // settle() lets any work the bridge call posts run before the started intent is read.
        h5.js_to_DiscoverSearchListInfoActivity("88");
        TestApp.settle();
        Intent info = TestApp.nextStarted(h5);
        assertEquals(DiscoverSearchListInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("88", info.getStringExtra("id"));

        // 相册选图 → 上传 → 把上传结果交回页面
        h5.openPhotos("{\"id\":\"" + user.get("id") + "\",\"lid\":\"7\",\"lsc\":\"300\",\"name\":\"logo.png\"}");
        TestApp.settle();
        MyViews.pick(h5, MyViews.png(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The upload result goes back to the page as a javascript: call whose argument holds a
        // /files/ address.
        assertTrue(lastUrl(h5), lastUrl(h5).startsWith("javascript:native.receivePhoto(") && lastUrl(h5).contains("/files/"));
        // The newest upload is taken as the last key, which relies on the uploads map keeping
        // insertion order; its lid of 7 comes from the JSON the page passed.
        Map<String, Object> stored = TestApp.server().state.uploads.get(
                new java.util.ArrayList<>(TestApp.server().state.uploads.keySet()).get(TestApp.server().state.uploads.size() - 1));
        assertEquals("7", stored.get("lid"));

        // 选文件上传
        h5.js_to_SelectFile("{\"id\":\"" + user.get("id") + "\",\"lid\":\"8\",\"lsc\":\"300\",\"name\":\"a.txt\"}");
        TestApp.settle();
        MyViews.pick(h5, MyViews.png(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        // The file path answers the page through the same receivePhoto callback as the photo path.
        assertTrue(lastUrl(h5), lastUrl(h5).startsWith("javascript:native.receivePhoto("));

        // 返回键交给 H5 页面处理
        h5.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApp.settle();
        assertEquals("javascript:native.pageBack()", lastUrl(h5));
        // The host stays open after a back press; only closeWebViewActivity, called by the page,
        // finishes it.
        assertFalse(h5.isFinishing());
        h5.closeWebViewActivity();
        assertTrue(h5.isFinishing());
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridge() {
        TestApp.login("桥");
        MyWebViewTestActivity h5 = TestApp.start(MyWebViewTestActivity.class,
                new Intent().putExtra("titleStr", "").putExtra("urlStr", "https://h5.service.example/tool"));
        WebView wv = h5.findViewById(R.id.wv_web);
        // A page on the app's own H5 host gets the "mobiles" bridge object.
        assertNotNull(Shadows.shadowOf(wv).getJavascriptInterface("mobiles"));
        // a link off the app's pages opens in the browser, not under the bridge
        String shown = lastUrl(h5);
        // The client's override hook is called directly: the WebView keeps its page, and the link
        // goes out as an intent whose data is the URL.
        Shadows.shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "https://news.example/a");
        assertEquals(shown, lastUrl(h5));
        assertEquals("https://news.example/a", TestApp.nextStarted(h5).getDataString());

        MyWebViewTestActivity outside = TestApp.start(MyWebViewTestActivity.class,
                new Intent().putExtra("titleStr", "").putExtra("urlStr", "https://news.example/a"));
        // The same host showing an outside address gets no bridge.
        assertNull(Shadows.shadowOf((WebView) outside.findViewById(R.id.wv_web)).getJavascriptInterface("mobiles"));
        MyWebViewActivity site = TestApp.start(MyWebViewActivity.class,
                new Intent().putExtra("titleStr", "").putExtra("urlStr", "https://www.qingmu.example.com"));
        // The plain host on this address gets no "android" bridge either.
        assertNull(Shadows.shadowOf((WebView) site.findViewById(R.id.wv_web)).getJavascriptInterface("android"));
    }

    @Test
    public void backOnAnOutsidePageCloses() {
        TestApp.login("外链");
        MyWebViewTestActivity page = TestApp.start(MyWebViewTestActivity.class,
                new Intent().putExtra("titleStr", "").putExtra("urlStr", "https://news.example/a"));
        // On an outside page the back key finishes the screen instead of going to the page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }
}
