/*
 * Drives the list screens that hold the items, starting each from a home view through fromHome()
 * or from the home lists directly, and asserts the resulting state of the server's events and
 * groups. setUp logs in 小明 only, and each test adds its own items through DoneRoutes. The same
 * DoneRoutes.mark and status values used here show the meaning of each tap: status 2 finished, 1
 * open, 0 deleted; urge marks today and important marks important.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.DefaultItemTouchHelper;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneMyDetailedListActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneProjectToDayListActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneRecycleListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.DoneRoutes;

/** Items in the lists: add, finish, today, important, plan today, move, bin, reorder lists. */
@RunWith(RobolectricTestRunner.class)
public class DoneItemsTest {
    private String u;
    private DoneRoutes done;

    @Before
    public void setUp() {
        u = (String) TestApp.login("小明").get("id");
        done = TestApp.server().area(DoneRoutes.class);
    }

    /** Opens a screen the home screen starts by tapping the view. */
    private <T extends android.app.Activity> T fromHome(int id, Class<T> type) {
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        Screens.tap(Screens.home(id));
        Intent next = TestApp.nextStarted(main);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return TestApp.start(type, next);
    }

    /**
     * Scans all server events for one owned by 小明 with this name; if several match, whichever the
     * map yields first is returned.
     */
    private DoneRoutes.Event mine(String name) {
        for (DoneRoutes.Event e : done.events.values()) {
            if (e.owner.equals(u) && e.name.equals(name)) {
                return e;
            }
        }
        // Failing here names the missing item instead of letting a later null check fail.
        throw new AssertionError("no item " + name);
    }

    private static View check(RecyclerView list, int row, int id) {
        return Screens.row(list, row).findViewById(id);
    }

    @Test
    public void allMyListsAndLooseItems() {
        done.addGroup(u, "工作");
        DoneRoutes.Event e = done.addEvent(u, "0", "买菜", 1, 0);
        e.deadLine = "2030-01-02";
        // Status 2 makes 洗车 finished, so it lands in the third list.
        done.addEvent(u, "0", "洗车", 0, 0).status = 2;
        NewDoneMyDetailedListActivity a = fromHome(R.id.layout_index_urge, NewDoneMyDetailedListActivity.class);
        // rv_main lists the groups, rv_main2 the open items of the default list and rv_main3 the
        // finished ones.
        assertEquals("[工作]", Screens.rows(a.findViewById(R.id.rv_main)).toString());
        assertEquals("[买菜]", Screens.rows(a.findViewById(R.id.rv_main2)).toString());
        assertEquals("[洗车]", Screens.rows(a.findViewById(R.id.rv_main3)).toString());
        // ticking a loose item finishes it and leaves its today mark and deadline alone
        Screens.tap(check(a.findViewById(R.id.rv_main2), 0, R.id.check1));
        assertEquals(2, e.status);
        assertEquals(1, DoneRoutes.mark(e.urge, u));
        assertEquals("2030-01-02", e.deadLine);
    }

    @Test
    public void addAnItemToImportant() {
        DoneListsActivity a = fromHome(R.id.layout_index_important, DoneListsActivity.class);
        Screens.tap(R.id.layout_add_event);
        CheckBox important = Screens.view(R.id.check1);
        // Added from the important screen, the important box is pre-ticked and locked, so an item
        // added here is important.
        assertTrue(important.isChecked());
        assertFalse(important.isEnabled());
        EditText name = Screens.view(R.id.et_name);
        name.setText("交电费");
        // The keyboard's GO action submits the name; settle lets the item reach the server.
        name.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestApp.settle();
        DoneRoutes.Event e = mine("交电费");
        assertEquals("交电费", e.name);
        assertEquals(1, DoneRoutes.mark(e.important, u));
        assertEquals("[交电费]", Screens.rows(a.findViewById(R.id.rv_main)).toString());
    }

    @Test
    public void finishAndUnfinishKeepTheDeadline() {
        DoneRoutes.Event e = done.addEvent(u, "0", "写周报", 0, 1);
        e.deadLine = "2030-01-02";
        DoneListsActivity a = fromHome(R.id.layout_index_important, DoneListsActivity.class);
        // Ticking an open row finishes it and moves the row into rv_main2.
        Screens.tap(check(a.findViewById(R.id.rv_main), 0, R.id.check1));
        assertEquals(2, e.status);
        assertEquals("2030-01-02", e.deadLine);
        RecyclerView finished = a.findViewById(R.id.rv_main2);
        assertEquals("[写周报]", Screens.rows(finished).toString());
        CheckBox box = (CheckBox) check(finished, 0, R.id.check1);
        assertTrue(box.isChecked());
        // Unticking sets status back to 1 and returns the row to rv_main, with the deadline kept
        // both ways.
        Screens.tap(box);
        assertEquals(1, e.status);
        assertEquals("2030-01-02", e.deadLine);
        assertEquals("[写周报]", Screens.rows(a.findViewById(R.id.rv_main)).toString());
    }

    @Test
    public void todayOnAndOffFromARow() {
        DoneRoutes.Event e = done.addEvent(u, "0", "写周报", 0, 1);
        DoneListsActivity a = fromHome(R.id.layout_index_important, DoneListsActivity.class);
        // check2 on a row toggles the today mark, which is stored in urge.
        Screens.tap(check(a.findViewById(R.id.rv_main), 0, R.id.check2));
        assertEquals(1, DoneRoutes.mark(e.urge, u));
        assertTrue(((CheckBox) check(a.findViewById(R.id.rv_main), 0, R.id.check2)).isChecked());
        Screens.tap(check(a.findViewById(R.id.rv_main), 0, R.id.check2));
        assertEquals(0, DoneRoutes.mark(e.urge, u));
    }

    @Test
    public void importantOnAndOffFromTheLongPressMenu() {
        DoneRoutes.Event e = done.addEvent(u, "0", "写周报", 0, 0);
        e.deadLine = "2030-01-02";
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        // Long-pressing a recent row opens the menu whose entry toggles the important mark.
        Screens.longPress(Screens.home(R.id.rv_main2), 0);
        Screens.tapText("标为重要");
        assertEquals(1, DoneRoutes.mark(e.important, u));
        Screens.longPress(Screens.home(R.id.rv_main2), 0);
        Screens.tapText("移出重要");
        assertEquals(0, DoneRoutes.mark(e.important, u));
        assertEquals("2030-01-02", e.deadLine);
    }

    @Test
    public void importantAndOutOfTodayFromTheTodayMenu() {
        DoneRoutes.Event e = done.addEvent(u, "0", "写周报", 1, 0);
        e.deadLine = "2030-01-02";
        TestApp.start(MainActivity.class, new Intent());
        Screens.longPress(Screens.home(R.id.rv_main1), 0);
        Screens.tapText("标为重要");
        assertEquals(1, DoneRoutes.mark(e.important, u));
        assertEquals("2030-01-02", e.deadLine);
        Screens.longPress(Screens.home(R.id.rv_main1), 0);
        // Once today is empty the home label falls back to 马上安排, against 重新安排 when today holds
        // items.
        Screens.tapText("移出今日");
        assertEquals(0, DoneRoutes.mark(e.urge, u));
        assertEquals("马上安排", ((android.widget.TextView) Screens.home(R.id.tv_today_project)).getText().toString());
    }

    @Test
    public void planToday() {
        DoneRoutes.Event a1 = done.addEvent(u, "0", "一", 1, 0);
        DoneRoutes.Event a2 = done.addEvent(u, "0", "二", 0, 0);
        NewDoneProjectToDayListActivity p = fromHome(R.id.tv_today_project, NewDoneProjectToDayListActivity.class);
        RecyclerView list = p.findViewById(R.id.rv_main);
        // The button counts the items already in today, here only 一.
        assertEquals("确定(1)", ((android.widget.TextView) p.findViewById(R.id.tv_submit)).getText().toString());
        // Row order is not assumed: 一's index is found and, with two rows, 1 - first is the other
        // row (0 gives 1, 1 gives 0).
        int first = Screens.rows(list, R.id.tv_text).indexOf("一");
        // Each tap toggles a row, so 一 leaves today and 二 joins it; submitting writes both marks
        // and closes the screen.
        Screens.tap(Screens.row(list, first));
        Screens.tap(Screens.row(list, 1 - first));
        Screens.tap(R.id.tv_submit);
        assertEquals(0, DoneRoutes.mark(a1.urge, u));
        assertEquals(1, DoneRoutes.mark(a2.urge, u));
        assertTrue(p.isFinishing());
    }

    @Test
    public void planTodayTakesAtMostEight() {
        for (int i = 0; i < 9; i++) {
            // 事0 to 事7 go into today, eight in all; 事8 does not.
            done.addEvent(u, "0", "事" + i, i < 8 ? 1 : 0, 0);
        }
        NewDoneProjectToDayListActivity p = fromHome(R.id.tv_today_project, NewDoneProjectToDayListActivity.class);
        RecyclerView list = p.findViewById(R.id.rv_main);
        // Picking a ninth item shows the toast and the count stays at 确定(8).
        Screens.tap(Screens.row(list, Screens.rows(list, R.id.tv_text).indexOf("事8")));
        assertEquals("先搞定这8件事，再继续规划吧", ShadowToast.getTextOfLatestToast());
        assertEquals("确定(8)", ((android.widget.TextView) p.findViewById(R.id.tv_submit)).getText().toString());
    }

    @Test
    public void moveAnItemToAnotherList() {
        DoneRoutes.Group g = done.addGroup(u, "工作");
        DoneRoutes.Event e = done.addEvent(u, "0", "写周报", 0, 0);
        TestApp.start(MainActivity.class, new Intent());
        Screens.longPress(Screens.home(R.id.rv_main2), 0);
        Screens.tapText("移至其它清单");
        RecyclerView lists = Screens.view(R.id.rv_main);
        // The list of lists fills in later, so settle runs until it has rows; the loop has no
        // limit if it never fills.
        while (!(lists.getAdapter() != null && lists.getAdapter().getItemCount() > 0)) {
            TestApp.settle();
        }
        // Row 0 is the default list 我的清单, followed by the groups, so row 1 is 工作.
        assertEquals("[我的清单, 工作]", Screens.rows(lists).toString());
        Screens.tapRow(lists, 1);
        assertEquals(g.id, e.group);
    }

    @Test
    public void deleteToTheBinRestoreAndDestroy() {
        DoneRoutes.Event e = done.addEvent(u, "0", "写周报", 0, 0);
        DoneRoutes.Event f = done.addEvent(u, "0", "交电费", 0, 0);
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        for (int i = 0; i < 2; i++) {
            // Row 0 is deleted on each pass; both statuses ending at 0 show the two passes hit
            // different items.
            Screens.longPress(Screens.home(R.id.rv_main2), 0);
            Screens.tapText("删除");
            Screens.tapText("确定删除");
        }
        assertEquals(0, e.status);
        assertEquals(0, f.status);
        // The drawer's 最近删除 entry opens the bin with the two deleted items.
        Screens.tap(R.id.img_drawer);
        Screens.tapText("最近删除");
        NewDoneRecycleListActivity bin = TestApp.start(NewDoneRecycleListActivity.class, TestApp.nextStarted(main));
        RecyclerView list = bin.findViewById(R.id.rv_main);
        assertEquals(2, list.getAdapter().getItemCount());
        Screens.longPress(list, Screens.rows(list).indexOf("写周报"));
        // 恢复 sets status 1 and takes the row out of the bin.
        Screens.tapText("恢复");
        assertEquals(1, e.status);
        assertEquals("[交电费]", Screens.rows(list).toString());
        Screens.longPress(list, 0);
        Screens.tapText("彻底删除");
        // After confirming, the event is gone from the server's map and the bin is empty.
        Screens.tapText("确定清除");
        assertNull(done.events.get(f.id));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void reorderListsByDragging() throws Exception {
        DoneRoutes.Group g1 = done.addGroup(u, "工作");
        DoneRoutes.Group g2 = done.addGroup(u, "家务");
        TestApp.start(MainActivity.class, new Intent());
        // tv_tab2 shows the groups in a SwipeRecyclerView.
        Screens.tap(R.id.tv_tab2);
        SwipeRecyclerView list = Screens.view(R.id.rv_main);
        // The drag helper is a private field, read by reflection so a drag can be replayed without
        // touch events.
        Field f = SwipeRecyclerView.class.getDeclaredField("mItemTouchHelper");
        f.setAccessible(true);
        DefaultItemTouchHelper drag = (DefaultItemTouchHelper) f.get(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        // 2 is ItemTouchHelper.ACTION_STATE_DRAG and 0 ACTION_STATE_IDLE: pick up the first row,
        // move it onto the second, then drop it.
        drag.getOnItemStateChangedListener().onSelectedChanged(first, 2);
        drag.getOnItemMoveListener().onItemMove(first, second);
        drag.getOnItemStateChangedListener().onSelectedChanged(first, 0);
        TestApp.settle();
        List<DoneRoutes.Group> mine = done.groups.get(u);
        // After settle the server's group order for 小明 is swapped, and the rows show it too.
        assertEquals(g2, mine.get(0));
        assertEquals(g1, mine.get(1));
        assertEquals("[家务, 工作]", Screens.rows(list).toString());
    }
}
