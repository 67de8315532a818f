/*
 * Exercises the app's tools tab and the record, my-tools and search screens it opens, under
 * Robolectric, against the test server from TestApp.server(), whose ToolRoutes area keeps each
 * user's "my" and "used" tool-id lists keyed by the user's id. Each test logs a user in (or clears
 * the login), builds MainActivity or starts a tool screen directly, and taps through the ToolsUi
 * helpers. It then checks row texts, the next started activity, toasts and those server lists.
 * TestApp.settle follows each action whose effects are asserted, so that requests and UI updates
 * finish before the checks.
 */
package com.zendenex.zendenex.tools;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.toolactivitys.ToolsMyRecordActivity;
import com.zendenex.zendenex.activitys.toolactivitys.ToolsMyToolActivity;
import com.zendenex.zendenex.activitys.toolactivitys.ToolsSearchActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.fragments.HomeToolsFragment;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ToolRoutes;

import static com.zendenex.zendenex.tools.ToolsUi.click;
import static com.zendenex.zendenex.tools.ToolsUi.popup;
import static com.zendenex.zendenex.tools.ToolsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The tools tab (my tools, used tools) and the tool screens it opens: record, my tools, search.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    /**
     * The eight tool names in catalogue order, which is what a fresh user's grid shows. Tool id n
     * is ALL[n-1]: for example, id 8 is 起名助手 and id 1 is 商标池.
     */
    private static final List<String> ALL = Arrays.asList("商标池", "商标查询", "企业查询", "商标注册", "版权登记",
            "专利申请", "商标监控", "起名助手");

    /**
     * The tests seed the userTools map in this area and read the app's saved lists back from it.
     */
    private static ToolRoutes routes() {
        return TestApp.server().area(ToolRoutes.class);
    }

    /** Opens the app's main screen and its tools tab; answers the tab's view. */
    private static View toolsTab(MainActivity main) {
        click(main.findViewById(R.id.tv_tab3));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeToolsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no tools tab");
    }

    /**
     * TestApp.server() is called before the activity is built, and settle() runs the work started
     * by setup() before any test reads the screen.
     */
    private static ActivityController<MainActivity> main() {
        TestApp.server();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.settle();
        return c;
    }

    /** The user's tools on the server: all in catalogue order, and the given used ones. */
    private static void used(Map<String, Object> user, Integer... used) {
        Map<String, List<Integer>> m = new LinkedHashMap<>();
        m.put("my", new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8)));
        m.put("used", new ArrayList<>(Arrays.asList(used)));
        routes().userTools.put((String) user.get("id"), m);
    }

    /**
     * Gives null when nothing was started; otherwise gives the started component's class name, for
     * comparison with a .class.getName().
     */
    private static String started(android.app.Activity a) {
        Intent i = TestApp.nextStarted(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void myToolsOpenTheirPageAndBecomeUsed() {
        Map<String, Object> user = TestApp.login("工具甲");
        ActivityController<MainActivity> c = main();
        View tab = toolsTab(c.get());
        RecyclerView grid = tab.findViewById(R.id.rv_main);
        assertEquals(ALL, TestApp.texts(grid));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_top).getVisibility());

        click(row(grid, 1));
        Intent web = TestApp.nextStarted(c.get());
        assertEquals(MyWebViewTestActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://tools.service.example/tm-search", web.getStringExtra("urlStr"));
        click(row(grid, 0));
        assertEquals(BrandPondListActivity.class.getName(), started(c.get()));

        // The top row and its title are checked only after a pause and resume plus settle; before
        // any tool was used, tv_top was GONE.
        c.pause().resume();
        TestApp.settle();
        assertEquals(Arrays.asList(1, 2), routes().userTools.get(user.get("id")).get("used"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_top).getVisibility());
        assertEquals(Arrays.asList("商标池", "商标查询"), TestApp.texts(tab.findViewById(R.id.rv_main_top)));
    }

    @Test
    public void moreOpensTheRecordWhereAUsedToolIsRemoved() {
        Map<String, Object> user = TestApp.login("工具乙");
        // Five used tools are seeded, but the tab's top row shows only three of them plus 更多,
        // which sits at position 3.
        used(user, 8, 7, 6, 5, 4);
        ActivityController<MainActivity> c = main();
        RecyclerView top = toolsTab(c.get()).findViewById(R.id.rv_main_top);
        assertEquals(Arrays.asList("起名助手", "商标监控", "专利申请", "更多"), TestApp.texts(top));
        click(row(top, 3));
        Intent i = TestApp.nextStarted(c.get());
        assertEquals(ToolsMyRecordActivity.class.getName(), i.getComponent().getClassName());

        // The record screen is started with the captured intent; its top list holds all five used
        // tools and its main list names them newest first.
        ToolsMyRecordActivity record = TestApp.start(ToolsMyRecordActivity.class, i);
        assertEquals(5, ((RecyclerView) record.findViewById(R.id.rv_main_top)).getAdapter().getItemCount());
        RecyclerView list = record.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("起名助手", "商标监控", "专利申请", "版权登记", "商标注册"), TestApp.texts(list));
        // A long press on row 1 (商标监控, id 7) and a tap on the pop-up's tv1 remove the tool from
        // the list at once. The server's used list becomes [8, 6, 5, 4] only after the following
        // settle.
        row(list, 1).performLongClick();
        TestApp.settle();
        click(popup().findViewById(R.id.tv1));
        assertEquals("删除工具", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("起名助手", "专利申请", "版权登记", "商标注册"), TestApp.texts(list));
        TestApp.settle();
        assertEquals(Arrays.asList(8, 6, 5, 4), routes().userTools.get((String) user.get("id")).get("used"));
        click(row(list, 0));
        assertEquals(BrandPondListActivity.class.getName(), started(record));
        // Tapping the my-tools entry on the record screen opens ToolsMyToolActivity.
        click(record.findViewById(R.id.layout_my_tools));
        assertEquals(ToolsMyToolActivity.class.getName(), started(record));
    }

    @Test
    public void myToolsAreReorderedByDraggingTheHandle() {
        Map<String, Object> user = TestApp.login("工具丙");
        // The screen is started directly, with no seeded lists, so it shows the catalogue order.
        ToolsMyToolActivity a = TestApp.start(ToolsMyToolActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.rv_main);
        assertEquals(ALL, TestApp.texts(list));
        // a delete prompt that is cancelled gives drag back
        row(list, 0).performLongClick();
        TestApp.settle();
        click(popup().findViewById(R.id.tv_cancel));
        // Lets the cancelled pop-up's delayed work run before drag is checked.
        ToolsUi.pass(1000);
        assertTrue(((SwipeRecyclerView) list).isLongPressDragEnabled());

        // Dragging row 0 to row 2 moves 商标池 (id 1) below 企业查询, so "my" is saved as [2, 3, 1, 4, 5,
        // 6, 7, 8]. ToolsUi.drag settles on its own, so no extra wait is needed.
        ToolsUi.drag(list, 0, 2);
        assertEquals(Arrays.asList(2, 3, 1, 4, 5, 6, 7, 8), routes().userTools.get(user.get("id")).get("my"));
        assertEquals(Arrays.asList("商标查询", "企业查询", "商标池", "商标注册", "版权登记", "专利申请", "商标监控", "起名助手"),
                TestApp.texts(list));

        // Row 2 is now 商标池, and opening it records id 1 as the only used tool.
        click(row(list, 2));
        assertEquals(BrandPondListActivity.class.getName(), started(a));
        assertEquals(Arrays.asList(1), routes().userTools.get(user.get("id")).get("used"));

        // Edge case: with "my" cut to one tool, deleting that tool leaves the list with no items.
        routes().userTools.get(user.get("id")).put("my", new ArrayList<>(Arrays.asList(1)));
        ToolsMyToolActivity one = TestApp.start(ToolsMyToolActivity.class, new Intent());
        RecyclerView last = one.findViewById(R.id.rv_main);
        row(last, 0).performLongClick();
        TestApp.settle();
        click(popup().findViewById(R.id.tv1));
        assertEquals(0, last.getAdapter().getItemCount());
    }

    @Test
    public void searchShowsSuggestionsResultsAndHistory() {
        TestApp.login("工具丁");
        ActivityController<MainActivity> c = main();
        click(toolsTab(c.get()).findViewById(R.id.img_search));
        Intent i = TestApp.nextStarted(c.get());
        ToolsSearchActivity s = TestApp.start(ToolsSearchActivity.class, i);
        EditText et = s.findViewById(R.id.searchET);
        // The suggestions are the catalogue names containing 商标, kept in catalogue order.
        et.setText("商标");
        TestApp.settle();
        RecyclerView suggest = s.findViewById(R.id.rv_main_search);
        assertEquals(View.VISIBLE, suggest.getVisibility());
        assertEquals(Arrays.asList("商标池", "商标查询", "商标注册", "商标监控"), TestApp.texts(suggest));

        // Picking suggestion 3 fills the search field, stores 商标监控 as history, hides the
        // suggestions, and shows the matching result and one history chip.
        click(row(suggest, 3));
        assertEquals("商标监控", et.getText().toString());
        assertEquals("商标监控", SharedPreferenceUtils.getSouSuoSp(s));
        assertEquals(View.GONE, suggest.getVisibility());
        RecyclerView results = s.findViewById(R.id.rv_main);
        assertEquals(Arrays.asList("商标监控"), TestApp.texts(results));
        assertEquals(Arrays.asList("商标监控"), TestApp.texts(s.findViewById(R.id.searchLayout)));
        click(row(results, 0));
        assertEquals(BrandPondListActivity.class.getName(), started(s));

        // A second screen built from the same intent reads the stored history. Its first chip
        // reruns the search, and clearing the history empties what is stored and hides the history
        // layout.
        ToolsSearchActivity again = TestApp.start(ToolsSearchActivity.class, i);
        TextView chip = again.findViewById(R.id.searchLayout).findViewById(R.id.tv1);
        click(chip);
        assertEquals(Arrays.asList("商标监控"), TestApp.texts(again.findViewById(R.id.rv_main)));
        click(again.findViewById(R.id.img_all_clear));
        assertEquals("", SharedPreferenceUtils.getSouSuoSp(again));
        assertEquals(View.GONE, again.findViewById(R.id.historicalLayout).getVisibility());
    }

    @Test
    public void aGuestCanOpenToolsButNotDragRecordOrDeleteThem() {
        // Clearing the saved login makes every following step run as a guest.
        SharedPreferenceUtils.deleteLoginSp(com.zendenex.zendenex.MyApplication.getInstance());
        ActivityController<MainActivity> c = main();
        RecyclerView grid = toolsTab(c.get()).findViewById(R.id.rv_main);
        assertEquals(ALL, TestApp.texts(grid));
        // For a guest, a long press only toasts, but a tap still opens the tool (企业查询 goes to the
        // web screen).
        row(grid, 2).performLongClick();
        assertEquals("登录后才能进行拖拽排序", ShadowToast.getTextOfLatestToast());
        click(row(grid, 2));
        assertEquals(MyWebViewTestActivity.class.getName(), started(c.get()));
        // The check passes when the server holds either no entry under that key or an empty used
        // list.
        assertTrue(routes().userTools.get("") == null || routes().userTools.get("").get("used").isEmpty());

        ToolsSearchActivity s = TestApp.start(ToolsSearchActivity.class, new Intent());
        ((EditText) s.findViewById(R.id.searchET)).setText("企业");
        TestApp.settle();
        click(row(s.findViewById(R.id.rv_main_search), 0));
        // As a guest, a long press on a search result toasts and leaves the result list unchanged.
        row(s.findViewById(R.id.rv_main), 0).performLongClick();
        assertEquals("登录后才能删除工具", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("企业查询"), TestApp.texts(s.findViewById(R.id.rv_main)));
    }
}
