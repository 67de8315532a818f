/*
 * Checks the type-ahead discover search opened through the H5 bridge: grouped suggestions, the
 * type switch, the handoff to the paged list, no-match and blank input, and the per-type history
 * read back through SharedPreferenceUtils. setUp logs in a user and keeps the application context
 * used to read the history. open builds a new H5 page, calls its bridge with the type and position
 * and follows into the search screen. child scrolls the expandable list to a group before it
 * searches for a title, because Ui.withText looks only at visible views.
 */
package com.zendenex.zendenex.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D1: the type-ahead discover search, opened from the H5 page. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverSearchTest {
    /**
     * Application context, used only to read the stored history strings.
     */
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        TestApp.login("小查");
    }

    /**
     * The type and position go to the bridge unchanged, so a test can pass null to check the
     * screen's defaults.
     */
    private DiscoverSearchActivity open(String type, String position) {
        MyWebViewTestActivity h5 = Ui.h5();
        h5.js_to_DiscoverSearchActivity(type, position);
        Ui.frames();
        return Ui.follow(h5, DiscoverSearchActivity.class);
    }

    /** The row of the title in the group (the list is scrolled to the group first). */
    private static View child(DiscoverSearchActivity a, int group, String title) {
        ExpandableListView list = a.findViewById(R.id.rv_main_search);
        // Scrolls the group into view; rows of later groups may not exist as views otherwise, and
        // withText would fail.
        list.setSelectedGroup(group);
        Ui.frames();
        return Ui.up(Ui.withText(list, title), R.id.layout_text_item);
    }

    @Test
    public void typeAheadGroupsOpenDetailsAndRecordHistory() {
        DiscoverSearchActivity a = open("all", "-1");
        RecyclerView types = a.findViewById(R.id.rv_main);
        assertEquals(3, types.getAdapter().getItemCount());

        EditText et = a.findViewById(R.id.et_search);
        et.setText("青");
        Ui.frames();
        ExpandableListView list = a.findViewById(R.id.rv_main_search);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_search).getVisibility());
        // The term matches two groups, and group 1 has three rows.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(3, list.getExpandableListAdapter().getChildrenCount(1));
        assertTrue(Ui.shows(list, "单位"));

        // a company row opens its page and files the term in the history
        Ui.tap(child(a, 0, "杭州青木科技有限公司"));
        Intent unit = Ui.next(a, DiscoverSearchListUnitInfoActivity2.class);
        assertEquals("2221", unit.getStringExtra("lsc"));
        assertEquals("5001", unit.getStringExtra("id"));
        // Opening a company row saved the typed term under the all-types history.
        assertEquals("青", SharedPreferenceUtils.getSouSuoDiscoverAllSp(ctx));

        // switching to 商标 changes the hint and files the text under trademarks
        Ui.tap(Ui.row(types, 1).findViewById(R.id.radio_btn));
        // Tapping the second type's radio button changes the hint and the history title, and also
        // saves the current text under the brand history.
        assertEquals("查商标", et.getHint().toString());
        assertEquals("查过商标", Ui.text(a, R.id.tv_history_title));
        assertEquals("青", SharedPreferenceUtils.getSouSuoDiscoverBrandSp(ctx));
        Ui.tap(child(a, 1, "青木"));
        assertEquals("8001", Ui.next(a, DiscoverSearchListInfoActivity.class).getStringExtra("id"));

        // the search key opens the paged list for the type
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search key hands the text and the code of the selected type to the paged list.
        Intent more = Ui.next(a, DiscoverSearchListActivity.class);
        assertEquals("青", more.getStringExtra("etSearch"));
        assertEquals("tm", more.getStringExtra("typeStr"));
    }

    @Test
    public void missingExtrasEmptyResultsAndHistoryRules() {
        // a page call without arguments leaves the defaults
        DiscoverSearchActivity a = open(null, null);
        EditText et = a.findViewById(R.id.et_search);
        // With no extras the history title stays at its plain default rather than a per-type
        // title.
        assertEquals("查过", Ui.text(a, R.id.tv_history_title));

        et.setText("没有这个名字");
        Ui.frames();
        // Text with no match shows the default background and hides the result layout.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_bg_default).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_search).getVisibility());

        et.setText("  ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Input of only spaces is refused with this toast.
        assertEquals("请先输入内容后再搜索", ShadowToast.getTextOfLatestToast());

        // Two distinct terms, one of them searched twice, end up as one comma-joined string
        // holding each term once.
        for (String term : new String[]{"星河", "青", "星河"}) {
            et.setText(term);
            Ui.frames();
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals("星河,青", SharedPreferenceUtils.getSouSuoDiscoverAllSp(ctx));
        // The unit history stays empty, because only the all-types type was selected.
        assertEquals("", SharedPreferenceUtils.getSouSuoDiscoverUnitSp(ctx));

        // The clear icon empties the stored all-types history and hides the history block.
        Ui.tap(a.findViewById(R.id.img_all_clear));
        assertEquals("", SharedPreferenceUtils.getSouSuoDiscoverAllSp(ctx));
        assertEquals(View.GONE, a.findViewById(R.id.historicalLayout).getVisibility());
    }
}
