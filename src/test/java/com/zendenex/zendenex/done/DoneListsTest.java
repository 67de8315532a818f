/*
 * Drives the to-do lists page, reached through MainActivity's second tab, against the in-process
 * DoneRoutes server area. Each test logs in a fresh user in setUp and seeds groups and events
 * straight into DoneRoutes before opening the page, so the page's first load already holds them.
 * Screens helpers then tap, long-press and read rows. Each test checks two things: the server's
 * stored objects (done.groups, event fields) and what the counters and RecyclerViews show.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import server.DoneRoutes;

/** The lists: the old home (HomeDoneFragment), create, rename, delete, open. */
@RunWith(RobolectricTestRunner.class)
public class DoneListsTest {
    /**
     * Id of the user logged in for the current test, read from the map TestApp.login returns;
     * every seeded group and event is owned by it.
     */
    private String u;
    /**
     * Server area shared by seeding and assertions; its groups map is keyed by user id.
     */
    private DoneRoutes done;

    /**
     * Runs before each test, so every test gets its own login and sees only what it seeds itself.
     */
    @Before
    public void setUp() {
        u = (String) TestApp.login("小明").get("id");
        done = TestApp.server().area(DoneRoutes.class);
    }

    /**
     * Starts MainActivity with an empty Intent and switches to the lists page; the activity is
     * returned so tests can fetch the intents it starts.
     */
    private MainActivity oldHome() {
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        Screens.tap(R.id.tv_tab2);
        return main;
    }

    @Test
    public void oldHomeShowsCountersPinnedListAndLists() {
        // The event goes into the default list "0", so the rows below show only the named group
        // while the counters reflect the event.
        done.addGroup(u, "工作");
        done.addEvent(u, "0", "写周报", 1, 1);
        oldHome();
        assertEquals("1", ((TextView) Screens.view(R.id.tv_instancy)).getText().toString());
        assertEquals("待办清单", ((TextView) Screens.view(R.id.tv_tile)).getText().toString());
        assertEquals("1", ((TextView) Screens.view(R.id.tv_num)).getText().toString());
        assertEquals("[工作]", Screens.rows(Screens.view(R.id.rv_main)).toString());
    }

    @Test
    public void createAList() {
        oldHome();
        // Opens the create dialog; IME_ACTION_GO submits it the way the keyboard's Go key would,
        // and settle lets the request and refresh finish before the asserts.
        Screens.tap(R.id.layout_add_event_group);
        EditText name = Screens.view(R.id.et_name);
        name.setText("家务");
        name.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestApp.settle();
        // Index 0 is the new list because this user had no groups before the dialog.
        assertEquals("家务", done.groups.get(u).get(0).name);
        assertEquals("[家务]", Screens.rows(Screens.view(R.id.rv_main)).toString());
    }

    @Test
    public void renameAList() {
        done.addGroup(u, "工作");
        oldHome();
        // A long-press on the only row opens its menu; the rename entry reopens the name dialog
        // prefilled with the current name.
        Screens.longPress(Screens.view(R.id.rv_main), 0);
        Screens.tapText("重命名");
        EditText name = Screens.view(R.id.et_name);
        assertEquals("工作", name.getText().toString());
        name.setText("公司");
        name.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestApp.settle();
        assertEquals("公司", done.groups.get(u).get(0).name);
        assertEquals("[公司]", Screens.rows(Screens.view(R.id.rv_main)).toString());
    }

    @Test
    public void deleteAListMovesItsItemsToTheDefaultList() {
        DoneRoutes.Group g = done.addGroup(u, "工作");
        DoneRoutes.Event e = done.addEvent(u, g.id, "写周报", 0, 0);
        oldHome();
        Screens.longPress(Screens.view(R.id.rv_main), 0);
        // The menu entry and the confirm button carry the same text; Screens searches the newest
        // window first, so the second tap lands on the confirm dialog.
        Screens.tapText("删除清单");
        Screens.tapText("删除清单");
        assertTrue(done.groups.get(u).isEmpty());
        // The item now sits in the default list "0", which is why tv_num reads 1 and rv_main is
        // empty.
        assertEquals("0", e.group);
        assertEquals(0, ((RecyclerView) Screens.view(R.id.rv_main)).getAdapter().getItemCount());
        assertEquals("1", ((TextView) Screens.view(R.id.tv_num)).getText().toString());
    }

    @Test
    public void openAListShowsItsOpenAndFinishedItems() {
        DoneRoutes.Group g = done.addGroup(u, "工作");
        done.addEvent(u, g.id, "写周报", 0, 0);
        // Status 2 marks this item finished; the third item belongs to the default list and must
        // not appear in the opened list.
        done.addEvent(u, g.id, "开例会", 0, 0).status = 2;
        done.addEvent(u, "0", "别的清单", 0, 0);
        MainActivity main = oldHome();
        Screens.tapRow(Screens.view(R.id.rv_main), 0);
        // Robolectric only records the started intent, so the test starts DoneListsActivity itself
        // from it.
        Intent next = TestApp.nextStarted(main);
        assertEquals(DoneListsActivity.class.getName(), next.getComponent().getClassName());
        DoneListsActivity list = TestApp.start(DoneListsActivity.class, next);
        assertEquals("工作", ((TextView) list.findViewById(R.id.titleTV)).getText().toString());
        // rv_main holds the open items and rv_main2 the finished one.
        assertEquals("[写周报]", Screens.rows(list.findViewById(R.id.rv_main)).toString());
        assertEquals("[开例会]", Screens.rows(list.findViewById(R.id.rv_main2)).toString());
    }

    @Test
    public void todayAndRecentTiles() {
        // The items added with 1 as fourth argument appear under today; 交电费, added with 0, appears
        // only under recent.
        done.addEvent(u, "0", "写周报", 1, 0);
        done.addEvent(u, "0", "开例会", 1, 0).status = 2;
        done.addEvent(u, "0", "交电费", 0, 0);
        MainActivity main = oldHome();
        Screens.tap(R.id.layout_index_urge);
        DoneListsActivity today = TestApp.start(DoneListsActivity.class, TestApp.nextStarted(main));
        assertEquals("今日", ((TextView) today.findViewById(R.id.titleTV)).getText().toString());
        assertEquals("[写周报]", Screens.rows(today.findViewById(R.id.rv_main)).toString());
        assertEquals("[开例会]", Screens.rows(today.findViewById(R.id.rv_main2)).toString());
        Screens.tap(R.id.layout_lately);
        DoneListsActivity recent = TestApp.start(DoneListsActivity.class, TestApp.nextStarted(main));
        // Recent lists both open items, with the later-added 交电费 first, and puts the finished one
        // in rv_main2.
        assertEquals("[交电费, 写周报]", Screens.rows(recent.findViewById(R.id.rv_main)).toString());
        assertEquals("[开例会]", Screens.rows(recent.findViewById(R.id.rv_main2)).toString());
    }
}
