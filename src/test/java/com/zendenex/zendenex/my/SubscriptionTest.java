/*
 * A Robolectric test of the subscription list, reached from the fourth main tab, and of renewing
 * one service. It seeds two services for the logged-in user through my(): one ending far in the
 * future and one already past. It then checks that the list groups them under the current and
 * overdue headings. Finally it opens the current one, picks a package and pays, and reads the
 * server's trades to confirm the order carries the chosen price and service id.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.clickIn;
import static com.zendenex.zendenex.my.MyViews.clickText;
import static com.zendenex.zendenex.my.MyViews.my;
import static com.zendenex.zendenex.my.MyViews.row;
import static com.zendenex.zendenex.my.MyViews.screen;
import static com.zendenex.zendenex.my.MyViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.myactivitys.subscriptions.MySubscriptionActivity;
import com.zendenex.zendenex.activitys.myactivitys.subscriptions.MySubscriptionInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 26: subscriptions (current and overdue) and the renewal of one. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void renewASubscription() {
        Map<String, Object> user = TestApp.login("订阅者");
        String uid = (String) user.get("id");
        // Each trailing string is a package as name|price|monthly figure: 300/12 = 25, and 720/36
        // = 20, the lowest monthly figure the info screen shows.
        Map<String, Object> watch = my().addService(uid, "商标监测", "巧鹿", "2099-12-31", "一年|300|25", "三年|720|20");
        // An end date of 2020-01-01 puts this service under the overdue heading.
        my().addService(uid, "商标托管", "鹿鸣", "2020-01-01", "一年|100|8.33");

        MainActivity main = TestApp.start(MainActivity.class, null);
        click(main, R.id.tv_tab4);
        click(main, R.id.layout_subscription);
        MySubscriptionActivity list = TestApp.start(MySubscriptionActivity.class, TestApp.nextStarted(main));
        String screen = screen(list);
        // The order of the flattened screen text must be current heading, current service, overdue
        // heading, overdue service; on failure the full screen text is shown.
        assertTrue(screen, screen.indexOf("订阅中") < screen.indexOf("商标监测") && screen.indexOf("已过期") < screen.indexOf("商标托管")
                && screen.indexOf("商标监测") < screen.indexOf("已过期"));

        clickText(list, "商标监测");
        Intent open = TestApp.nextStarted(list);
        assertEquals(watch.get("id"), open.getStringExtra("serviceid"));
        MySubscriptionInfoActivity info = TestApp.start(MySubscriptionInfoActivity.class, open);
        assertTrue(screen(info).contains("巧鹿") && screen(info).contains("2099-12-31") && screen(info).contains("低至20元/月"));
        // The price layout stays invisible until a package is checked.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.price_layout).getVisibility());

        // The trade count is taken before paying, and the new order is then found by position,
        // which relies on trades keeping insertion order.
        int before = my().trades.size();
        clickIn(row(info, "三年"), R.id.checkBox);
        assertEquals("¥720", text(info, R.id.tv_showPrice));
        click(info, R.id.tv_pay);
        assertEquals(before + 1, my().trades.size());
        Map<String, Object> renewal = new ArrayList<>(my().trades.values()).get(before);
        // The package price of 720 is sent with two decimals, as "720.00".
        assertEquals("720.00", renewal.get("total_fee"));
        List<?> products = (List<?>) renewal.get("trade_product");
        assertEquals(watch.get("id"), ((Map<?, ?>) products.get(0)).get("service_id"));
        // 付款弹窗，金额为所选套餐
        assertEquals("¥720", text(info, R.id.tv_price));
    }
}
