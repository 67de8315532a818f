/*
 * Exercises the trademark market list against the ToolRoutes resources on the server. It covers
 * paging by load-more, the sort tabs, the strict and sole filters, the price and class pop-ups,
 * and the list/grid switch. It also covers search through a separate screen that hands its term
 * back by onNewIntent, picking rows to share to WeChat, and opening a detail. Where a filter or
 * sort is checked, pond computes the expected names from the server's own data, so those
 * assertions follow the data rather than fixed names. The ToolsUi helpers click, pass, popup and
 * row drive the views, time and pop-ups.
 */
package com.zendenex.zendenex.tools;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondSearchActivity;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.ToolRoutes;

import static com.zendenex.zendenex.tools.ToolsUi.click;
import static com.zendenex.zendenex.tools.ToolsUi.pass;
import static com.zendenex.zendenex.tools.ToolsUi.popup;
import static com.zendenex.zendenex.tools.ToolsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The trademark market (brand pond): the list with its sorting, filters and pages, its search,
 * picking trademarks and sharing them to WeChat, and opening one.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandPondTest {

    /**
     * Runs before every test. Both static flags are reset so each test starts in list mode
     * whatever the previous test left, and a logged-in user exists.
     */
    @Before
    public void listMode() {
        // the list / grid choice is kept in static fields for the next list screen
        BrandPondListActivity.bool = true;
        BrandPondListActivity.bool11 = true;
        TestApp.login("商标用户");
    }

    private static ActivityController<BrandPondListActivity> market() {
        // The server is created before the screen so that its first request is answered. Setup
        // plus settle leaves the first page loaded.
        TestApp.server();
        ActivityController<BrandPondListActivity> c = Robolectric.buildActivity(BrandPondListActivity.class).setup();
        TestApp.settle();
        return c;
    }

    /** The names of the trademarks for sale that pass the test, in the server's order, first page only. */
    private static List<String> pond(Predicate<Map<String, Object>> test, Comparator<Map<String, Object>> order) {
        // The copy keeps the server's list untouched while it is filtered and sorted. With order
        // null the server's order is kept.
        List<Map<String, Object>> all = new ArrayList<>(TestApp.server().area(ToolRoutes.class).resources);
        all.removeIf(test.negate());
        if (order != null) {
            all.sort(order);
        }
        List<String> out = new ArrayList<>();
        // Only the first page of 10 is kept, and Math.min guards short results: 3 matches give
        // subList(0, 3), while 23 give the first 10.
        for (Map<String, Object> r : all.subList(0, Math.min(10, all.size()))) {
            out.add((String) r.get("name"));
        }
        return out;
    }

    private static double price(Map<String, Object> r) {
        // Prices are read through Number, so both integer and decimal values work.
        return ((Number) r.get("price")).doubleValue();
    }

    /** The names of the rows shown. */
    private static List<String> names(BrandPondListActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_main);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row view comes from row(list, i); the name is read from its tv_name.
            out.add(text(row(list, i), R.id.tv_name));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theMarketIsPagedSortedAndFiltered() {
        BrandPondListActivity a = market().get();
        RecyclerView list = a.findViewById(R.id.rv_main);
        // The first page holds exactly 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        View first = row(list, 0);
        // The row texts in view order are name, class, goods, number and a price with two
        // decimals.
        assertEquals(Arrays.asList("巧鹿", "25类", "服装；鞋；帽", "20001237", "¥12000.00"), TestApp.texts(first));
        // The two badges follow this record's strict and sole flags: strict shown, sole gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_strict).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.img_sole).getVisibility());

        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        int all = TestApp.server().area(ToolRoutes.class).resources.size();
        // The loop runs all/10 + 1 times; with 23 resources that is 3 loads. Two fetch the
        // remaining rows and the last finds nothing more, so the bottom marker can show. Each load
        // is preceded by pass(2100).
        for (int pages = 0; pages <= all / 10; pages++) {
            pass(2100);
            refresh.autoLoadmore();
            TestApp.settle();
        }
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_bottom).getVisibility());

        // The first tap on tv2 must match pond's ascending price sort. List.sort is stable, so
        // ties stay in server order on both sides.
        click(a.findViewById(R.id.tv2));
        assertEquals(pond(r -> true, Comparator.comparingDouble(BrandPondTest::price)), names(a));
        // A second tap on the same tab changes the order, and 鹿角 comes first.
        click(a.findViewById(R.id.tv2));
        assertEquals("鹿角", names(a).get(0));
        click(a.findViewById(R.id.tv4));
        assertEquals(Arrays.asList("鹿角", "云帆", "PINECONE"), names(a).subList(0, 3));
        // tv1 returns to the default order, because the filter checks below compare with pond in
        // server order.
        click(a.findViewById(R.id.tv1));
        click(a.findViewById(R.id.check_strict));
        // The flags are compared with equals against Integer 1, so each record must store them as
        // integers.
        assertEquals(pond(r -> r.get("is_strict").equals(1), null), names(a));
        click(a.findViewById(R.id.check_sole));
        assertEquals(pond(r -> r.get("is_strict").equals(1) && r.get("is_sole").equals(1), null), names(a));
        // Both boxes are unticked again so the price filters below start from the whole list.
        click(a.findViewById(R.id.check_strict));
        click(a.findViewById(R.id.check_sole));

        click(a.findViewById(R.id.layout_screen));
        View right = popup();
        // The first preset row of the price pop-up must give the records priced up to 10000,
        // inclusive.
        click(row(right.findViewById(R.id.rv_main), 0).findViewById(R.id.radio_btn));
        click(right.findViewById(R.id.tv_confirm));
        assertEquals(pond(r -> price(r) <= 10000, null), names(a));
        click(a.findViewById(R.id.layout_screen));
        right = popup();
        ((EditText) right.findViewById(R.id.tv_min_price)).setText("50000");
        click(right.findViewById(R.id.tv_confirm));
        assertEquals(pond(r -> price(r) >= 50000, null), names(a));
        click(a.findViewById(R.id.layout_screen));
        right = popup();
        ((EditText) right.findViewById(R.id.tv_max_price)).setText("100");
        click(right.findViewById(R.id.tv_confirm));
        // The minimum of 50000 is still in the pop-up, so a maximum of 100 is refused with a
        // toast. Reset then clears both fields, and confirming brings back a full page.
        assertEquals("最高价不能小于最低价", ShadowToast.getTextOfLatestToast());
        click(right.findViewById(R.id.tv_reset));
        click(right.findViewById(R.id.tv_confirm));
        assertEquals(10, list.getAdapter().getItemCount());
        click(a.findViewById(R.id.layout_screen));
        right = popup();
        ((EditText) right.findViewById(R.id.tv_min_price)).setText(".");
        click(right.findViewById(R.id.tv_confirm));
        assertEquals(10, list.getAdapter().getItemCount());

        click(a.findViewById(R.id.layout_all_classify));
        RecyclerView classes = popup().findViewById(R.id.rv_main);
        // The class pop-up lists 45 classes. Row 8 (zero-based) is class 9, and its label is
        // padded with two spaces on each side.
        assertEquals(45, classes.getAdapter().getItemCount());
        click(row(classes, 8).findViewById(R.id.radio_btn));
        assertEquals("  第9类 科学仪器  ", text(a.getWindow().getDecorView(), R.id.tv_all_classify));
        assertEquals(pond(r -> r.get("class").equals(9), null), names(a));
        click(a.findViewById(R.id.layout_all_classify));
        // tv_all clears the class filter.
        click(popup().findViewById(R.id.tv_all));
        assertEquals(10, list.getAdapter().getItemCount());

        click(a.findViewById(R.id.img_patternless));
        assertTrue(((RecyclerView) a.findViewById(R.id.rv_main)).getLayoutManager() instanceof androidx.recyclerview.widget.GridLayoutManager);
        // The grid keeps the default order, so 巧鹿 is still first.
        assertEquals("巧鹿", names(a).get(0));
    }

    @Test
    public void aSearchFromTheListFiltersIt() throws Exception {
        // the list takes the search term through onNewIntent only: it has to be the one task's list
        Application app = RuntimeEnvironment.getApplication();
        // Reads the manifest's launch mode. Without singleTask, the search's intent would open a
        // new list instead of reaching this one through onNewIntent.
        ActivityInfo info = app.getPackageManager().getActivityInfo(new ComponentName(app, BrandPondListActivity.class), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);

        ActivityController<BrandPondListActivity> c = market();
        BrandPondListActivity a = c.get();
        click(a.findViewById(R.id.tv_search_list));
        Intent open = TestApp.nextStarted(a);
        // The list's search field is empty, so the search screen gets an empty searchStr.
        assertEquals("", open.getStringExtra("searchStr"));
        BrandPondSearchActivity s = TestApp.start(BrandPondSearchActivity.class, open);
        EditText et = s.findViewById(R.id.searchET);
        et.setText("鹿");
        TestApp.settle();
        RecyclerView suggest = s.findViewById(R.id.rv_main_search);
        // The suggestions for 鹿 are five names, in this order.
        assertEquals(Arrays.asList("巧鹿", "鹿鸣", "小鹿快跑", "鹿野", "鹿角"), TestApp.texts(suggest));
        // Tapping the fourth suggestion (index 3) starts the list again and stores the term in the
        // brand-pond search history.
        click(row(suggest, 3));
        Intent back = TestApp.nextStarted(s);
        assertEquals(BrandPondListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("鹿野", SharedPreferenceUtils.getSouSuoBrandPondSp(s));

        // newIntent delivers the intent to the existing activity, as singleTask would, and the
        // list reloads with the term.
        c.newIntent(back);
        TestApp.settle();
        assertEquals(Arrays.asList("鹿野"), names(a));
        assertEquals("鹿野", text(a.getWindow().getDecorView(), R.id.tv_search_list));
        // The clear button drops the term and brings back a full first page.
        click(a.findViewById(R.id.iv_search_clear));
        assertEquals(10, names(a).size());

        BrandPondSearchActivity s2 = TestApp.start(BrandPondSearchActivity.class, open);
        // A fresh search screen shows the history, which holds one term.
        assertEquals(Arrays.asList("鹿野"), TestApp.texts(s2.findViewById(R.id.searchLayout)));
        EditText et2 = s2.findViewById(R.id.searchET);
        // The search action on an empty field is refused with a toast, and nothing is added to the
        // history.
        et2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请先输入内容后再搜索", ShadowToast.getTextOfLatestToast());
        et2.setText("没有这个");
        TestApp.settle();
        et2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The history is one comma-joined string with the newer term last.
        assertEquals("鹿野,没有这个", SharedPreferenceUtils.getSouSuoBrandPondSp(s2));
        c.newIntent(TestApp.nextStarted(s2));
        TestApp.settle();
        // A term with no matches shows the empty-state layout.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bg_default).getVisibility());
    }

    @Test
    public void pickedTrademarksAreSharedToAWeChatChat() {
        // The cached mobile and user name both go into the share link.
        SharedPreferenceUtils.setUserInfoSp(RuntimeEnvironment.getApplication(),
                "{\"data\":{\"data\":{\"mobile\":\"13900000000\",\"username\":\"小巧\"}}}");
        BrandPondListActivity a = market().get();
        RecyclerView list = a.findViewById(R.id.rv_main);
        click(a.findViewById(R.id.img_share));
        // Sharing with nothing picked is refused with a toast.
        assertEquals("请先选择需要分享的内容", ShadowToast.getTextOfLatestToast());
        click(row(list, 0).findViewById(R.id.checkBox_share));
        click(row(list, 2).findViewById(R.id.checkBox_share));
        // The counter is read after pass(700); two picks, rows 0 and 2, give "2".
        pass(700);
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tv_number));

        click(a.findViewById(R.id.img_share));
        View share = popup();
        assertEquals("发朋友看一看（2）", text(share, R.id.tv_title));
        // One option is toggled before sharing, and the expected link's show flags are those after
        // the toggle.
        share.findViewById(R.id.checkbox1).performClick();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // With no WeChat app the link only appears on System.out. Output is captured into a
        // buffer, and finally restores the stream even if the click throws.
        System.setOut(new PrintStream(log, true));
        try {
            click(share.findViewById(R.id.img_wx));
        } finally {
            System.setOut(out);
        }
        // shareIds lists the picked rows' ids in row order, and the user name is URL-encoded as
        // UTF-8.
        assertTrue(log.toString(), log.toString().contains("分享链接地址：https://www.service.example/tmshare?mobile=13900000000"
                + "&shareIds=1,3&showHead=0&showPrice=1&showPrsInfo=1&source=app&username=%E5%B0%8F%E5%B7%A7"));

        // tv_select opens the pick list inside the share pop-up, and its rows are tapped to mark
        // them.
        click(share.findViewById(R.id.tv_select));
        RecyclerView picked = share.findViewById(R.id.rv_main);
        ToolsUi.untilTapsCount();
        click(row(picked, 0).findViewById(R.id.checkbox_bg));
        pass(700);
        assertEquals("已选1个", text(share, R.id.tv_select_number));
        // Deleting the marked pick drops it from the pop-up and unticks its row in the market, so
        // the title and counter both fall to 1.
        click(share.findViewById(R.id.img_del));
        assertEquals("发朋友看一看（1）", text(share, R.id.tv_title));
        assertEquals(1, picked.getAdapter().getItemCount());
        assertEquals(false, ((CheckBox) row(list, 0).findViewById(R.id.checkBox_share)).isChecked());
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_number));
    }

    @Test
    public void aTrademarkOpensItsDetailForSale() {
        BrandPondListActivity a = market().get();
        ToolsUi.untilTapsCount();
        // Row 1 opens the detail by the trademark's id "880002", tagged with the toolsBrand
        // source.
        click(row(a.findViewById(R.id.rv_main), 1));
        Intent i = TestApp.nextStarted(a);
        assertEquals(DiscoverSearchListInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("880002", i.getStringExtra("id"));
        assertEquals("toolsBrand", i.getStringExtra("sourceType"));
        // opened from the market, the sale block starts open with its buy bar
        DiscoverSearchListInfoActivity d = TestApp.start(DiscoverSearchListInfoActivity.class, i);
        // The detail loads the trademark by that id and shows its name.
        assertEquals("鹿鸣", text(d.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_strategy).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void picksOutliveReloadsAndRebinds() {
        BrandPondListActivity a = market().get();
        RecyclerView list = a.findViewById(R.id.rv_main);
        click(row(list, 0).findViewById(R.id.checkBox_share));
        pass(700);
        // tv3 and then tv1 reload the list. Row 0's box is rebound checked, so the pick outlives
        // the reload.
        click(a.findViewById(R.id.tv3));
        click(a.findViewById(R.id.tv1));
        CheckBox box = row(list, 0).findViewById(R.id.checkBox_share);
        assertTrue(box.isChecked());
        click(box);
        // Unticking the only pick hides the counter (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_number).getVisibility());
        click(row(list, 0).findViewById(R.id.checkBox_share));
        click(row(list, 1).findViewById(R.id.checkBox_share));
        pass(700);
        assertEquals("2", text(a.getWindow().getDecorView(), R.id.tv_number));

        click(a.findViewById(R.id.img_share));
        View share = popup();
        click(share.findViewById(R.id.tv_select));
        RecyclerView picked = share.findViewById(R.id.rv_main);
        ToolsUi.untilTapsCount();
        click(row(picked, 1).findViewById(R.id.checkbox_bg));
        pass(700);
        // After notifyDataSetChanged and a short pass, row 1 is rebound and must still be marked.
        picked.getAdapter().notifyDataSetChanged();
        pass(20);
        assertTrue(((CheckBox) row(picked, 1).findViewById(R.id.checkbox_bg)).isChecked());
        click(share.findViewById(R.id.img_del));
        // Deleting the marked second pick leaves 巧鹿 first in the pop-up, and the market counter
        // reads 1.
        assertEquals(Arrays.asList("巧鹿"), TestApp.texts(picked).subList(0, 1));
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_number));
    }
}
