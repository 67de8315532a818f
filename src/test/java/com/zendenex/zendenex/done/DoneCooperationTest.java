/*
 * Drives the cooperation screens of one item under Robolectric against the in-process test server.
 * setUp logs in a friend and then 小明, befriends the two, adds a stranger and gives 小明 one item.
 * members() walks from home through the item detail to the member list, and invite() picks the
 * friend on the second invite screen. Each test reads the outcome back from the shared Event
 * through member(), and the last test writes the friend's login into preferences so the same
 * screens act as the friend.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.DoneListsCooperationActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneCooperationInvitationActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneCooperationInvitationActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.DoneRoutes;
import server.ReceiveRoutes;

/** Cooperators of an item: list, invite, role, remove, quit; and the shared to-dos. */
@RunWith(RobolectricTestRunner.class)
public class DoneCooperationTest {
    /**
     * Static, so the count is kept across the separate test instances JUnit creates; the first
     * increment gives 小红1 and the next 小红2.
     */
    private static int friends;
    private Map<String, Object> friend;
    private String friendName;
    private String u;
    private DoneRoutes done;
    private DoneRoutes.Event e;

    @Before
    public void setUp() {
        friendName = "小红" + (++friends);
        // The friend logs in first and 小明 second; the last test later writes the friend's login
        // into preferences to act as the friend instead.
        friend = TestApp.login(friendName);
        u = (String) TestApp.login("小明").get("id");
        TestApp.server().area(ReceiveRoutes.class).befriend(u, (String) friend.get("id"));
        // A user with no friendship to 小明; invite() asserts this name is not among the people
        // offered.
        TestApp.server().state.newUser(TestApp.newMobile(), "路人");
        done = TestApp.server().area(DoneRoutes.class);
        // The one item every test shares: owned by 小明 and placed in list "0".
        e = done.addEvent(u, "0", "写周报", 0, 0);
    }

    /** The item's members, opened from its detail (home → recent row → detail). */
    private NewDoneCooperationInvitationActivity members() {
        // Robolectric only records the intents a screen fires, so each next screen is started by
        // hand from the intent the previous one sent.
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        // Row 0 of the recent list is the single item created in setUp.
        Screens.tapRow(Screens.home(R.id.rv_main2), 0);
        DoneListsInfoActivity detail = TestApp.start(DoneListsInfoActivity.class, TestApp.nextStarted(main));
        Screens.tap(detail.findViewById(R.id.img_cooperation_add));
        return TestApp.start(NewDoneCooperationInvitationActivity.class, TestApp.nextStarted(detail));
    }

    /** Invites the friend as a cooperator through the invite screen. */
    private void invite(NewDoneCooperationInvitationActivity list) {
        // tv_submit on the member list opens the picker screen.
        Screens.tap(list.findViewById(R.id.tv_submit));
        NewDoneCooperationInvitationActivity2 pick = TestApp.start(NewDoneCooperationInvitationActivity2.class, TestApp.nextStarted(list));
        Screens.tap(pick.findViewById(R.id.radio3));
        RecyclerView people = pick.findViewById(R.id.rv_main);
        // the friends offered are the caller's own
        assertFalse(Screens.rows(people, R.id.tv_text).contains("路人"));
        // The friend's row is found by its text, then its check box is tapped.
        int row = Screens.rows(people, R.id.tv_text).indexOf(friendName);
        Screens.tap(Screens.row(people, row).findViewById(R.id.check_btn));
        // The counter confirms exactly one person is picked before submitting.
        assertEquals("当前选中1位成员", ((TextView) Screens.own(pick, R.id.tv_text)).getText().toString());
        Screens.tap(pick.findViewById(R.id.tv_submit));
        assertTrue(pick.isFinishing());
    }

    /**
     * Linear search of the item's members by lid; it returns null when none matches, which the
     * tests use to prove that a member was removed.
     */
    private DoneRoutes.Member member(String lid) {
        for (DoneRoutes.Member m : e.members) {
            if (m.lid.equals(lid)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void listAndInvite() {
        NewDoneCooperationInvitationActivity list = members();
        assertEquals("写周报", ((TextView) list.findViewById(R.id.tv_name)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_main);
        // Before any invite the creator is the only row, labelled 创建者.
        assertEquals("[小明]", Screens.rows(rows).toString());
        assertEquals("创建者", ((TextView) Screens.row(rows, 0).findViewById(R.id.tv_text2)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_submit).getVisibility());
        // invite() leaves the server holding the friend as a member of type 2, asserted next.
        invite(list);
        assertEquals(2, member((String) friend.get("id")).type);
        // Restarting the list with its own intent makes it load the members again from the server.
        TestApp.start(NewDoneCooperationInvitationActivity.class, list.getIntent());
        RecyclerView again = Screens.view(R.id.rv_main);
        assertEquals("[小明, " + friendName + "]", Screens.rows(again).toString());
        // Two rows are shown but the label counts 1, so the creator is left out of the count.
        assertEquals("与1位成员一起搞定", ((TextView) Screens.view(R.id.tv_num)).getText().toString());
    }

    @Test
    public void changeARoleThenRemove() {
        // The cooperator is put straight into the server so this test starts with one, skipping
        // the invite flow; type 2 matches what an invite stores.
        DoneRoutes.Member m = new DoneRoutes.Member();
        m.id = "m1";
        m.lsc = "2";
        m.lid = (String) friend.get("id");
        m.name = friendName;
        m.pic = "";
        m.type = 2;
        e.members.add(m);
        NewDoneCooperationInvitationActivity list = members();
        RecyclerView rows = list.findViewById(R.id.rv_main);
        // Row 1 is the friend; tapping it opens the role menu, whose entries are read from the
        // newest screen's rv_main.
        Screens.tapRow(rows, 1);
        assertEquals("[协作, 查看, 移出]", Screens.rows(Screens.view(R.id.rv_main), R.id.tv_name).toString());
        Screens.tapText("查看");
        // Choosing 查看 stores type 3, and the same rows view shows the new label without the list
        // being reopened.
        assertEquals(3, m.type);
        assertEquals("查看", ((TextView) Screens.row(rows, 1).findViewById(R.id.tv_text3)).getText().toString());
        Screens.tapRow(rows, 1);
        Screens.tapText("移出");
        // 移出 deletes the member on the server and drops the row.
        assertNull(member(m.lid));
        assertEquals("[小明]", Screens.rows(rows).toString());
    }

    @Test
    public void aCooperatorSeesTheSharedItemAndQuits() {
        invite(members());
        String me = (String) friend.get("id");
        // 小红 logs in on this phone
        String json = server.Json.write(java.util.Collections.singletonMap("data", server.AccountRoutes.login(TestApp.server().state, friend)));
        com.zendenex.zendenex.utils.SharedPreferenceUtils.setLoginSp(com.zendenex.zendenex.MyApplication.getInstance(),
                new com.google.gson.Gson().fromJson(json, com.zendenex.zendenex.beans.LoginInfo_alyBean.class));
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
                // tv_crc on the friend's home counts the items shared with them: one here.
                assertEquals("1", ((TextView) Screens.home(R.id.tv_crc)).getText().toString());
        Screens.tap(Screens.home(R.id.layout_index_important2));
        DoneListsCooperationActivity shared = TestApp.start(DoneListsCooperationActivity.class, TestApp.nextStarted(main));
        RecyclerView rows = shared.findViewById(R.id.rv_main);
        assertEquals("[写周报]", Screens.rows(rows).toString());
        assertEquals("小明", ((TextView) Screens.row(rows, 0).findViewById(R.id.tv_invite_name)).getText().toString());
        Screens.tap(Screens.row(rows, 0).findViewById(R.id.check1));
        // Ticking as the friend records status 2 for the friend only: done.status(e, me) is 2
        // while e.status stays 1, so the creator's item remains open.
        assertEquals(2, done.status(e, me));
        assertEquals(1, e.status);
        Screens.tapRow(shared.findViewById(R.id.rv_main2), 0);
        DoneListsInfoActivity detail = TestApp.start(DoneListsInfoActivity.class, TestApp.nextStarted(shared));
        Screens.tap(detail.findViewById(R.id.img_cooperation_add));
        NewDoneCooperationInvitationActivity list = TestApp.start(NewDoneCooperationInvitationActivity.class, TestApp.nextStarted(detail));
        // Row 0 is the creator and row 1 the friend's own row, whose menu offers 退出.
        Screens.tapRow(list.findViewById(R.id.rv_main), 1);
        Screens.tapText("退出");
        assertNull(member(me));
        // Quitting removes the membership and closes both the member list and the detail
        // underneath it.
        assertTrue(list.isFinishing());
        assertTrue(detail.isFinishing());
    }
}
