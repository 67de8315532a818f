/*
 * Covers two search screens and their search history. DoneListsSearchActivity, opened from the
 * home to-do page, finds items only. NewDoneSearchActivity finds lists and items in separate
 * RecyclerViews. setUp seeds two items in the default list and one group whose name shares a
 * character with an item, then starts MainActivity. Each search runs on setText followed by
 * settle, and history written by one screen instance is read by later instances.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsActivity;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsSearchActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneSearchActivity;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DoneRoutes;

/** Both searches, with their history. */
@RunWith(RobolectricTestRunner.class)
public class DoneSearchTest {
    /**
     * Logged-in user's id, owner of everything seeded.
     */
    private String u;
    /**
     * Server area, used to add one more item in the middle of a test.
     */
    private DoneRoutes done;
    /**
     * Home activity the searches are started from.
     */
    private MainActivity main;

    /**
     * Runs before each test; seeds before MainActivity starts.
     */
    @Before
    public void setUp() {
        u = (String) TestApp.login("小明").get("id");
        done = TestApp.server().area(DoneRoutes.class);
        done.addEvent(u, "0", "写周报", 0, 0);
        done.addEvent(u, "0", "交电费", 0, 0);
        done.addGroup(u, "周末计划");
        main = TestApp.start(MainActivity.class, new Intent());
    }

    @Test
    public void searchItemsAndPickFromHistory() {
        // The home page's search opens the items-only search.
        Screens.tap(Screens.home(R.id.img_search));
        DoneListsSearchActivity search = TestApp.start(DoneListsSearchActivity.class, TestApp.nextStarted(main));
        ((EditText) search.findViewById(R.id.searchET)).setText("周报");
        TestApp.settle();
        RecyclerView hits = search.findViewById(R.id.rv_main_search);
        assertEquals("[写周报]", Screens.rows(hits).toString());
        // Picking a hit opens the detail with the item passed as the Serializable extra "bean",
        // finishes the search and records the term in history.
        Screens.tap(Screens.row(hits, 0).findViewById(R.id.tv_search_city));
        Intent detail = TestApp.nextStarted(search);
        assertEquals(DoneListsInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("写周报", ((DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean) detail.getSerializableExtra("bean")).getName());
        assertTrue(search.isFinishing());

        // A fresh instance still shows history, so it is kept outside the activity.
        DoneListsSearchActivity again = TestApp.start(DoneListsSearchActivity.class, new Intent());
        assertEquals(View.VISIBLE, again.findViewById(R.id.historicalLayout).getVisibility());
        // Tapping a history entry starts a screen with that entry as titleStr.
        Screens.tapText("写周报");
        Intent fromHistory = TestApp.nextStarted(again);
        assertEquals("写周报", fromHistory.getStringExtra("titleStr"));
        // Clearing history on one instance hides it on the next one.
        Screens.tap(TestApp.start(DoneListsSearchActivity.class, new Intent()).findViewById(R.id.img_all_clear));
        assertEquals(View.GONE, TestApp.start(DoneListsSearchActivity.class, new Intent()).findViewById(R.id.historicalLayout).getVisibility());

        // A name containing the full-width stop; with no asserts, the test passes only if this
        // exact text can be found in history and tapped without an AssertionError.
        done.addEvent(u, "0", "写周报。初稿", 0, 0);
        DoneListsSearchActivity draft = TestApp.start(DoneListsSearchActivity.class, new Intent());
        ((EditText) draft.findViewById(R.id.searchET)).setText("初稿");
        TestApp.settle();
        Screens.tap(Screens.row(draft.findViewById(R.id.rv_main_search), 0).findViewById(R.id.tv_search_city));
        TestApp.start(DoneListsSearchActivity.class, new Intent());
        Screens.tapText("写周报。初稿");
    }

    @Test
    public void searchListsAndItemsThenOpenAList() {
        Screens.tap(R.id.img_search);
        NewDoneSearchActivity search = TestApp.start(NewDoneSearchActivity.class, TestApp.nextStarted(main));
        ((EditText) search.findViewById(R.id.searchET)).setText("周");
        TestApp.settle();
        assertEquals("[周末计划]", Screens.rows(search.findViewById(R.id.rv_main_search)).toString());
        assertEquals("[写周报]", Screens.rows(search.findViewById(R.id.rv_main_search2)).toString());
        Screens.tapRow(search.findViewById(R.id.rv_main_search), 0);
        DoneListsActivity list = TestApp.start(DoneListsActivity.class, TestApp.nextStarted(search));
        assertEquals("周末计划", ((TextView) list.findViewById(R.id.titleTV)).getText().toString());
        // A list opened from search shows the add-item bar.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_add_event).getVisibility());

        // Started with an empty searchStr so only history shows; tapping "周" fills the box and
        // reruns the search.
        NewDoneSearchActivity again = TestApp.start(NewDoneSearchActivity.class, new Intent().putExtra("searchStr", ""));
        Screens.tapText("周");
        assertEquals("周", ((EditText) again.findViewById(R.id.searchET)).getText().toString());
        assertEquals("[写周报]", Screens.rows(again.findViewById(R.id.rv_main_search2)).toString());
        Screens.tapRow(again.findViewById(R.id.rv_main_search2), 0);
        // Tapping an item hit opens the item detail screen.
        assertEquals(DoneListsInfoActivity.class.getName(), TestApp.nextStarted(again).getComponent().getClassName());
    }
}
