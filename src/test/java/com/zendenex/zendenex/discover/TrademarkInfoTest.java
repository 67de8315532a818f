/*
 * Exercises the trademark detail screen opened from the H5 bridge. It checks the record fields,
 * the goods list and the sale block. It checks follow and like stored on the test server, the
 * goods-group popup, the buy handoff, and also a person applicant, a brand-pond trademark and an
 * unknown id. open builds a new H5 page for every call and follows into a new detail screen, so a
 * second open reads server state again. Assertions check the views and also the concerns and likes
 * kept in DiscoverRoutes, tying each tap to the server change it causes.
 */
package com.zendenex.zendenex.discover;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.DiscoverRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D4 the trademark detail and D5 follow / like / buy / groups on it. */
@RunWith(RobolectricTestRunner.class)
public class TrademarkInfoTest {

    /**
     * Passes the id to the bridge unchanged; an unknown id such as 404404 still opens a screen.
     */
    private static DiscoverSearchListInfoActivity open(String id) {
        MyWebViewTestActivity h5 = Ui.h5();
        h5.js_to_DiscoverSearchListInfoActivity(id);
        Ui.frames();
        return Ui.follow(h5, DiscoverSearchListInfoActivity.class);
    }

    @Test
    public void detailShowsTheRecordSaleBlockAndApplicant() {
        TestApp.login("看商标");
        DiscoverSearchListInfoActivity a = open("8001");
        // layout_brand_flow is visible only when the trademark is found; compare the unknown id
        // below.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_brand_flow).getVisibility());
        assertEquals("青木", Ui.text(a, R.id.tv_name));
        assertEquals("2800101", Ui.text(a, R.id.tv_tmcode));
        assertEquals("2016-04-10 至 2026-04-10", Ui.text(a, R.id.tv_date));
        assertEquals("已注册", Ui.text(a, R.id.tv_status_piece));
        // The class and the trademark code are joined in one text.
        assertEquals("9类 2800101", Ui.text(a, R.id.tv_code));
        assertEquals("杭州青木科技有限公司", Ui.text(a, R.id.tv_nameCn));
        // The inside price is shortened, while tv_price and tv_price2 show a yuan sign and two
        // decimals.
        assertEquals("4.8万", Ui.text(a, R.id.tv_insidePrice));
        assertEquals("¥58000.00", Ui.text(a, R.id.tv_price));
        assertEquals("¥5000.00", Ui.text(a, R.id.tv_price2));

        RecyclerView goods = a.findViewById(R.id.rv_main0);
        View g = Ui.row(goods, 0);
        // Goods row 0 ends its first heading with the class name; the second pair lists goods
        // under the 部分被驳回 heading.
        assertTrue(((TextView) g.findViewById(R.id.tv_classX1)).getText().toString().endsWith("  科学仪器"));
        assertEquals("计算机程序（可下载软件）；手机应用软件；智能手表", ((TextView) g.findViewById(R.id.commodity_class1)).getText().toString());
        assertEquals("部分被驳回", ((TextView) g.findViewById(R.id.tv_classX2)).getText().toString());
        assertEquals("电子书阅读器", ((TextView) g.findViewById(R.id.commodity_class2)).getText().toString());
        RecyclerView history = a.findViewById(R.id.rv_main);
        // Three history entries, the last of them the registration notice.
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals("商标注册公告", ((TextView) Ui.row(history, 2).findViewById(R.id.tv1)).getText().toString());

        // the sale block opens to the strategy, its tags and the buy bar
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_vendibility).getVisibility());
        // The sale block starts collapsed; a tap reveals the strategy, the bottom bar, tv_yx and
        // the description.
        Ui.tap(a.findViewById(R.id.layout_vendibility));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_strategy).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bottom).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_yx).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_desc).getVisibility());

        // The applicant's address row opens the company page with its lsc and id.
        Ui.tap(a.findViewById(R.id.layout_address));
        Intent unit = Ui.next(a, DiscoverSearchListUnitInfoActivity2.class);
        assertEquals("2221", unit.getStringExtra("lsc"));
        assertEquals("5001", unit.getStringExtra("id"));
    }

    @Test
    public void followLikeBuyAndGroups() {
        Map<String, Object> me = TestApp.login("关注者");
        DiscoverRoutes discover = TestApp.server().area(DiscoverRoutes.class);
        // The sale id is read from the server's trademark record, so the like and the order can be
        // checked against it.
        String saleId = discover.tms.get("8001").sale.id;
        DiscoverSearchListInfoActivity a = open("8001");

        Ui.tap(a.findViewById(R.id.img_attention));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // A follow is stored in the user's concerns as the id with a tm: prefix.
        assertTrue(discover.concerns.get(me.get("id")).contains("tm:8001"));

        CheckBox like = a.findViewById(R.id.checkbox_like);
        Ui.tap(like);
        assertTrue(discover.liked((String) me.get("id"), saleId));

        // both are read back when the screen opens again
        DiscoverSearchListInfoActivity again = open("8001");
        // A new screen reads the like back as checked, and the next follow tap removes the
        // concern.
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_like)).isChecked());
        Ui.tap(again.findViewById(R.id.img_attention));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertFalse(discover.concerns.get(me.get("id")).contains("tm:8001"));

        Ui.tap(again.findViewById(R.id.tv_group));
        // tv_group opens a popup listing the goods groups by class name.
        assertTrue(TestApp.texts(Ui.popup()).toString().contains("科学仪器"));

        Ui.tap(again.findViewById(R.id.tv_confirm));
        Intent buy = Ui.next(again, BrandPondConfirmOrderActivity.class);
        // tv_confirm starts the order screen with intentType 3 and the sale id.
        assertEquals(3, buy.getIntExtra("intentType", 0));
        assertEquals(saleId, buy.getStringExtra("id"));
        // the sale is the brand pond's, so the order screen bills it
        BrandPondConfirmOrderActivity order = TestApp.start(BrandPondConfirmOrderActivity.class, buy);
        // Starting the order screen with that intent shows it loads the seller's name.
        Ui.frames();
        assertTrue(TestApp.texts(order.getWindow().getDecorView()).contains("杭州青木科技有限公司"));
    }

    @Test
    public void personApplicantAndUnknownTrademark() {
        TestApp.login("路人");
        DiscoverSearchListInfoActivity a = open("8008");
        assertEquals("周青山", Ui.text(a, R.id.tv_nameCn));
        // For a person applicant the arrow is hidden, the address row takes no clicks and no sale
        // block shows.
        assertEquals(View.GONE, a.findViewById(R.id.img_addgo).getVisibility());
        assertFalse(a.findViewById(R.id.layout_address).hasOnClickListeners());
        assertEquals(View.GONE, a.findViewById(R.id.layout_vendibility).getVisibility());

        // a brand pond trademark answers the detail as one for sale
        DiscoverSearchListInfoActivity pond = open("880003");
        assertEquals("云帆", Ui.text(pond, R.id.tv_name));
        // The brand-pond trademark shows its name and a visible sale block.
        assertEquals(View.VISIBLE, pond.findViewById(R.id.layout_vendibility).getVisibility());

        DiscoverSearchListInfoActivity none = open("404404");
        // An unknown id still opens the screen but keeps the record layout hidden.
        assertEquals(View.GONE, none.findViewById(R.id.layout_brand_flow).getVisibility());
    }
}
