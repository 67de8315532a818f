package com.zendenex.zendenex.discover;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewActivity;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoBranchListActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoBrandListActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoBrandListActivity2;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoBusinessInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoShareholderListActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoWebListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import server.DiscoverRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D6-D11: the company page and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoTest {

    private static DiscoverSearchListUnitInfoActivity2 open(String lid) {
        MyWebViewTestActivity h5 = Ui.h5();
        h5.js_to_UnitInfoActivity(DiscoverRoutes.CORP_LSC, lid);
        Ui.frames();
        return Ui.follow(h5, DiscoverSearchListUnitInfoActivity2.class);
    }

    private static String clip(Context ctx) {
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void companyPageFollowAndRefresh() {
        Map<String, Object> me = TestApp.login("看单位");
        DiscoverSearchListUnitInfoActivity2 a = open("5001");
        assertEquals("杭州青木科技有限公司", Ui.text(a, R.id.tv_name));
        assertEquals("91330100MA5001X0", Ui.text(a, R.id.tv_creditCode));
        assertEquals("张青木", Ui.text(a, R.id.tv_legalName));
        assertEquals("1000万元人民币", Ui.text(a, R.id.tv_capital));
        assertEquals("商标 5", Ui.text(a, R.id.tv_1));
        assertEquals("0571-88885001", Ui.text(a, R.id.tv_phone).trim());
        assertTrue(Ui.shows(a.findViewById(R.id.layout_labels), "高新技术企业"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_move1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_move2).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_move3).getVisibility());

        // structure: shareholders first, the branch label switches the container
        View shareholders = a.findViewById(R.id.fragment_container);
        assertEquals(View.VISIBLE, shareholders.getVisibility());
        assertTrue(Ui.shows(shareholders, "张青木"));
        Ui.tap(Ui.withText(a.findViewById(R.id.layout_frameLayout_labels1), "分支机构 2"));
        assertEquals(View.GONE, shareholders.getVisibility());
        assertTrue(Ui.shows(a.findViewById(R.id.fragment_container2), "杭州青木科技有限公司上海分公司"));

        Ui.tap(a.findViewById(R.id.img_attention));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        DiscoverRoutes discover = TestApp.server().area(DiscoverRoutes.class);
        assertTrue(discover.concerns.get(me.get("id")).contains("corp:5001"));

        discover.corps.get("5001").updateTime = "2021-06-01";
        Ui.tap(a.findViewById(R.id.img_update));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), discover.corps.get("5001").updateTime);
    }

    @Test
    public void thePageIsRebuiltAfterARotation() {
        TestApp.login("看单位");
        MyWebViewTestActivity h5 = Ui.h5();
        h5.js_to_UnitInfoActivity(DiscoverRoutes.CORP_LSC, "5001");
        Ui.frames();
        ActivityController<DiscoverSearchListUnitInfoActivity2> c = Robolectric.buildActivity(
                DiscoverSearchListUnitInfoActivity2.class, Ui.next(h5, DiscoverSearchListUnitInfoActivity2.class)).setup();
        TestApp.settle();
        c.recreate();
        TestApp.settle();
        Ui.frames();
        assertTrue(Ui.shows(c.get().findViewById(R.id.fragment_container), "张青木"));
    }

    @Test
    public void shareholdersAndBranches() {
        TestApp.login("看股东");
        DiscoverSearchListUnitInfoActivity2 a = open("5001");
        RecyclerView holders = Ui.list(a.findViewById(R.id.fragment_container));
        // a shareholder with its own company page opens it; a person opens the full list
        Ui.tap(Ui.row(holders, 1).findViewById(R.id.allLayout));
        assertEquals("5003", Ui.next(a, DiscoverSearchListUnitInfoActivity2.class).getStringExtra("id"));
        // the more link opens the full list too
        Ui.tap(a.findViewById(R.id.tv_move1));
        assertEquals("5001", Ui.next(a, TwoShareholderListActivity.class).getStringExtra("lid"));
        Ui.tap(Ui.row(holders, 0).findViewById(R.id.allLayout));
        TwoShareholderListActivity list = Ui.follow(a, TwoShareholderListActivity.class);
        RecyclerView has = list.findViewById(R.id.rv_main);
        assertEquals(3, has.getAdapter().getItemCount());
        View zhang = Ui.row(has, 0);
        assertEquals("60%", rowText(zhang, R.id.tv1));
        assertEquals("600万元", rowText(zhang, R.id.tv2));
        assertTrue(Ui.shows(zhang, "总经理"));
        assertEquals(View.GONE, zhang.findViewById(R.id.img_go).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout2).getVisibility());
        assertEquals("赵敏", rowText(Ui.row((RecyclerView) list.findViewById(R.id.rv_main2), 0), R.id.tv_name));
        Ui.tap(Ui.row(has, 1).findViewById(R.id.layout_all));
        assertEquals("5003", Ui.next(list, DiscoverSearchListUnitInfoActivity2.class).getStringExtra("id"));

        Ui.tap(Ui.withText(a.findViewById(R.id.layout_frameLayout_labels1), "分支机构 2"));
        RecyclerView branches = Ui.list(a.findViewById(R.id.fragment_container2));
        Ui.tap(Ui.row(branches, 1).findViewById(R.id.allLayout));
        TwoBranchListActivity b = Ui.follow(a, TwoBranchListActivity.class);
        RecyclerView rows = b.findViewById(R.id.rv_main);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("陈晨", rowText(Ui.row(rows, 0), R.id.tv1));
        assertEquals(View.GONE, Ui.row(rows, 1).findViewById(R.id.img_go).getVisibility());
        Ui.tap(Ui.row(rows, 0).findViewById(R.id.layout_all));
        assertEquals("5004", Ui.next(b, DiscoverSearchListUnitInfoActivity2.class).getStringExtra("id"));

        // a company without branches sends one crumb
        DiscoverSearchListUnitInfoActivity2 c = open("5003");
        assertEquals("杭州林森投资有限公司", Ui.text(c, R.id.tv_name));
        assertEquals(1, ((android.view.ViewGroup) c.findViewById(R.id.layout_frameLayout_labels1)).getChildCount());
        assertTrue(Ui.shows(c.findViewById(R.id.fragment_container), "王林森"));
    }

    @Test
    public void businessInfoAndInvoiceTitle() {
        TestApp.login("开发票");
        DiscoverSearchListUnitInfoActivity2 a = open("5001");
        Ui.tap(a.findViewById(R.id.layout1));
        TwoBusinessInfoActivity info = Ui.follow(a, TwoBusinessInfoActivity.class);
        assertEquals("杭州青木科技有限公司", Ui.text(info, R.id.tv_name));
        assertEquals("浙江省杭州市西湖区文三路100号", Ui.text(info, R.id.tv_abode));
        assertEquals("存续", Ui.text(info, R.id.tv_status_name));
        Ui.tap(info.findViewById(R.id.layout_1));
        assertEquals("91330100MA5001X0", clip(info));

        Ui.tap(a.findViewById(R.id.layout2));
        View pop = Ui.popup();
        assertEquals("91330100MA5001X0", ((TextView) pop.findViewById(R.id.tv_2)).getText().toString());
        assertEquals("6222 0000 5001 0001", ((TextView) pop.findViewById(R.id.tv_6)).getText().toString());
        assertNotNull(((ImageView) pop.findViewById(R.id.img_code)).getDrawable());
        Ui.tap(pop.findViewById(R.id.tv1));
        assertTrue(clip(a).startsWith("名称\t\t\t杭州青木科技有限公司\n\n税号\t\t\t91330100MA5001X0"));
    }

    @Test
    public void websitesBrandsAndTheirTrademarks() {
        TestApp.login("看品牌");
        DiscoverSearchListUnitInfoActivity2 a = open("5001");
        Ui.tap(a.findViewById(R.id.tv_move2));
        TwoWebListActivity web = Ui.follow(a, TwoWebListActivity.class);
        RecyclerView sites = web.findViewById(R.id.rv_main);
        assertEquals(3, sites.getAdapter().getItemCount());
        View site = Ui.row(sites, 0);
        assertEquals("浙ICP备15000001号-1", rowText(site, R.id.tv1));
        assertTrue(Ui.shows(site, "www.qingmu.example.com"));
        Ui.tap(site.findViewById(R.id.layout_all));
        assertEquals("https://www.qingmu.example.com", Ui.next(web, MyWebViewActivity.class).getStringExtra("urlStr"));

        Ui.tap(a.findViewById(R.id.tv_move3));
        TwoBrandListActivity brands = Ui.follow(a, TwoBrandListActivity.class);
        RecyclerView rows = brands.findViewById(R.id.rv_main);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("3个", rowText(Ui.row(rows, 0), R.id.tv_sum));
        Ui.tap(Ui.row(rows, 1).findViewById(R.id.layout_all));
        assertEquals("8004", Ui.next(brands, DiscoverSearchListInfoActivity.class).getStringExtra("id"));
        Ui.tap(Ui.row(rows, 0).findViewById(R.id.layout_all));
        Intent brand = Ui.next(brands, TwoBrandListActivity2.class);
        assertEquals("7001", brand.getStringExtra("brand_id"));

        TwoBrandListActivity2 tms = TestApp.start(TwoBrandListActivity2.class, brand);
        Ui.frames();
        RecyclerView tmRows = tms.findViewById(R.id.rv_main);
        assertEquals(3, tmRows.getAdapter().getItemCount());
        View tm = Ui.row(tmRows, 2);
        assertEquals("42类", rowText(tm, R.id.tv1));
        assertTrue(Ui.shows(tm, "初审公告"));
        Ui.tap(tm.findViewById(R.id.layout_all));
        assertEquals("8003", Ui.next(tms, DiscoverSearchListInfoActivity.class).getStringExtra("id"));

        // the brand rows on the company page route the same way
        RecyclerView preview = Ui.list(a.findViewById(R.id.order_viewpager3));
        Ui.tap(Ui.row(preview, 0).findViewById(R.id.allLayout));
        assertEquals("7001", Ui.next(a, TwoBrandListActivity2.class).getStringExtra("brand_id"));
    }
}
