/*
 * Robolectric tests for the "My" tab header, the QR card it opens, and the guest state. The myTab
 * helper starts MainActivity and switches to the fourth tab. Login or logout must happen before
 * it, because the assertions expect the header to already reflect that state. The QR test reads
 * the bitmap back out of CodeActivity's ImageView and decodes it with ZXing.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.find;
import static com.zendenex.zendenex.my.MyViews.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.CodeActivity;
import com.zendenex.zendenex.activitys.myactivitys.AssistantActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderListActivity;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Jobs 9, 10 and 30: the "My" tab header from the logged-in user, the QR card and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * This starts the main screen and clicks tv_tab4 to show the "My" tab. Both tests use it after
     * setting up the login state.
     */
    private MainActivity myTab() {
        MainActivity main = TestApp.start(MainActivity.class, null);
        click(main, R.id.tv_tab4);
        return main;
    }

    @Test
    public void headerShowsTheUserAndOpensTheQrCard() throws Exception {
        Map<String, Object> user = TestApp.login("林小鹿");
        // The description is put into the logged-in user's map after login but before the tab
        // opens, and the header then shows it.
        user.put("desc", "一起让工作更有价值");
        MainActivity main = myTab();

        String screen = screen(main);
        // The header shows "ql" followed by the user's id.
        assertTrue(screen, screen.contains("林小鹿") && screen.contains("一起让工作更有价值") && screen.contains("ql" + user.get("id")));
        // Opening the tab also leaves the user's info in shared preferences.
        assertTrue(SharedPreferenceUtils.getUserInfoSp(main).contains("林小鹿"));
        // 测试入口只在非正式地址下显示
        assertEquals(View.GONE, main.findViewById(R.id.layout_test).getVisibility());

        click(main, R.id.layout_assistant);
        assertEquals(AssistantActivity.class.getName(), TestApp.nextStarted(main).getComponent().getClassName());

        click(main, R.id.layout_right);
        // layout_right opens the QR card. Robolectric only records the intent, so CodeActivity is
        // started by hand from it.
        Intent card = TestApp.nextStarted(main);
        assertEquals(CodeActivity.class.getName(), card.getComponent().getClassName());
        CodeActivity code = TestApp.start(CodeActivity.class, card);
        assertEquals("林小鹿", MyViews.text(code, R.id.tv_name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) find(code, R.id.img_code)).getDrawable()).getBitmap();
        // The pixel array is width × height, one int per pixel, which is the form
        // RGBLuminanceSource takes.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String content = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals("accid://" + user.get("accid"), content);
    }

    @Test
    public void guestSeesPlaceholdersAndNoOrders() {
        // Removing the login preferences makes the tab render as a guest.
        SharedPreferenceUtils.deleteLoginSp(MyApplication.getInstance());
        MainActivity main = myTab();
        String screen = screen(main);
        assertTrue(screen, screen.contains("登录") && screen.contains("登录后使用更多功能"));
        click(main, R.id.layout_orders);
        assertEquals("您还未登录", MyViews.toast());
        Intent next = TestApp.nextStarted(main);
        // Either no activity was started at all, or the one started is not the order list.
        assertTrue(next == null || !MyOrderListActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
