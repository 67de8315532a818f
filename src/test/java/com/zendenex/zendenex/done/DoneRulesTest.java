/*
 * Checks the rules other to-do flows depend on: search needs a login, an item needs a non-blank
 * name, and a member of a shared item who is only a viewer cannot edit it. No @Before is used. The
 * search test runs with no login at all, and each of the other tests logs in and seeds what it
 * needs. The viewer test switches the app's stored session from the owner to the viewer without
 * going through the login screens.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsActivity;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.DoneListsCooperationActivity;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import server.AccountRoutes;
import server.DoneRoutes;
import server.Json;

/** What the jobs rest on: log-in, names, a viewer's limits, what the owner shares. */
@RunWith(RobolectricTestRunner.class)
public class DoneRulesTest {

    /**
     * No login happens here, so both search buttons must answer with the login toast.
     */
    @Test
    public void searchNeedsALogIn() {
        TestApp.start(MainActivity.class, new Intent());
        // img_search exists on more than one pager page, so home() picks the to-do page's copy;
        // after tab2 the plain lookup takes whichever is shown.
        Screens.tap(Screens.home(R.id.img_search));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Screens.tap(R.id.tv_tab2);
        Screens.tap(R.id.img_search);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anItemNeedsAName() {
        String u = (String) TestApp.login("小明").get("id");
        DoneRoutes done = TestApp.server().area(DoneRoutes.class);
        DoneRoutes.Group g = done.addGroup(u, "工作");
        // The list screen is opened directly, with extras naming the seeded group.
        DoneListsActivity list = TestApp.start(DoneListsActivity.class, new Intent()
                .putExtra("entranceType", "1").putExtra("titleStr", "工作").putExtra("idStr", g.id));
        Screens.tap(list.findViewById(R.id.img_add));
        EditText name = Screens.view(R.id.et_name);
        // A name of only spaces counts as empty and must be rejected.
        name.setText("  ");
        name.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestApp.settle();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        // Any event at all owned by this user fails the test, wherever it was saved.
        for (DoneRoutes.Event e : done.events.values()) {
            assertFalse(e.owner.equals(u));
        }
        // The empty-list background stays visible because nothing was added.
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_bg_default).getVisibility());
    }

    @Test
    public void aViewerCannotSetDatesAddFilesMoveOrDelete() {
        // The viewer logs in first and the owner second; the app starts in the owner's session,
        // and the viewer session is installed further down.
        Map<String, Object> viewer = TestApp.login("小红");
        String owner = (String) TestApp.login("小明").get("id");
        DoneRoutes done = TestApp.server().area(DoneRoutes.class);
        DoneRoutes.Event e = done.addEvent(owner, "0", "写周报", 0, 0);
        // The viewer is attached to the owner's item as a member record whose lid is the viewer's
        // account id.
        DoneRoutes.Member m = new DoneRoutes.Member();
        m.id = "v1";
        m.lsc = "2";
        m.lid = (String) viewer.get("id");
        m.name = "小红";
        m.pic = "";
        m.type = 3;
        e.members.add(m);

        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        // Run as the owner, the shared view after choosing radio2 lists the item, confirming the
        // membership is in place.
        Screens.tap(Screens.home(R.id.layout_index_important2));
        DoneListsCooperationActivity shared = TestApp.start(DoneListsCooperationActivity.class, TestApp.nextStarted(main));
        Screens.tap(shared.findViewById(R.id.radio2));
        assertEquals("[写周报]", Screens.rows(shared.findViewById(R.id.rv_main)).toString());

        // Builds the body AccountRoutes.login would answer for the viewer, wrapped under "data",
        // parses it with Gson and stores it as the app's login, switching sessions.
        String json = Json.write(Collections.singletonMap("data", AccountRoutes.login(TestApp.server().state, viewer)));
        SharedPreferenceUtils.setLoginSp(MyApplication.getInstance(), new Gson().fromJson(json, LoginInfo_alyBean.class));
        // A new screen instance reads the viewer's session just stored.
        DoneListsCooperationActivity mine = TestApp.start(DoneListsCooperationActivity.class, new Intent());
        Screens.tapRow(mine.findViewById(R.id.rv_main), 0);
        DoneListsInfoActivity detail = TestApp.start(DoneListsInfoActivity.class, TestApp.nextStarted(mine));
        // Without click listeners the date and attachment rows are inert for a viewer.
        assertFalse(detail.findViewById(R.id.layout_add_date).hasOnClickListeners());
        assertFalse(detail.findViewById(R.id.layout_accessory).hasOnClickListeners());
        Screens.tap(detail.findViewById(R.id.img_more));
        // The parent of tv0 in the topmost window is the popup menu; its tv1 and tv3 entries must
        // be hidden.
        View menu = (View) Screens.view(R.id.tv0).getParent();
        assertEquals(View.GONE, menu.findViewById(R.id.tv1).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv3).getVisibility());
        // The item on the server still has no deadline, so nothing was written either.
        assertNull(e.deadLine);
    }
}
