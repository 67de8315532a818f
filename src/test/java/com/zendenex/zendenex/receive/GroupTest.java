/*
 * Drives the group screens in Robolectric against the test server's store, using the ReceiveViews
 * helpers. Each test logs a user in and seeds users, friendships and groups straight into the
 * store. It then opens screens by clicking, and next asserts and starts whatever activity was
 * started last. Assertions read both the laid-out list rows and the store's group records, so a
 * test checks what a screen shows as well as what a click changed on the server. The private
 * helpers open a chat's title button, reach a group's settings through its chat, look a group up
 * by team id and tick a row in the contact picker.
 */
package com.zendenex.zendenex.receive;

import static com.zendenex.zendenex.receive.ReceiveViews.befriend;
import static com.zendenex.zendenex.receive.ReceiveViews.click;
import static com.zendenex.zendenex.receive.ReceiveViews.group;
import static com.zendenex.zendenex.receive.ReceiveViews.id;
import static com.zendenex.zendenex.receive.ReceiveViews.list;
import static com.zendenex.zendenex.receive.ReceiveViews.login;
import static com.zendenex.zendenex.receive.ReceiveViews.next;
import static com.zendenex.zendenex.receive.ReceiveViews.row;
import static com.zendenex.zendenex.receive.ReceiveViews.rows;
import static com.zendenex.zendenex.receive.ReceiveViews.store;
import static com.zendenex.zendenex.receive.ReceiveViews.text;
import static com.zendenex.zendenex.receive.ReceiveViews.type;
import static com.zendenex.zendenex.receive.ReceiveViews.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveContactsActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupChatEditNameActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupChatListActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupChatSettingActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupListShowActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.P2PChatSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import server.ReceiveRoutes;

/** Jobs 11-18: the group list, creating a group, members in and out, settings, rename, leaving, P2P settings. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {

    /** The chat's title-bar button, as the chat screen of the open session shows it. */
    private static void titleButton(Activity chat) {
        // Runs the first custom button of the session customization the way the chat's title bar
        // would, passing no view and the session id NimUIKit currently holds; settle then runs the
        // work the click posted, so the screen it started can be read.
        NimUIKit.getSessionCustomization().buttons.get(0).onClick(chat, null, NimUIKit.getSessionId());
        TestApp.settle();
    }

    /** The settings of a group, opened from its chat. */
    private static GroupChatSettingActivity settings(Activity from, String tid) {
        // The team session must be opened first, because the title button acts on the session id
        // NimUIKit holds; next then fails unless the settings screen was the last activity
        // started.
        NimUIKit.startTeamSession(from, tid);
        titleButton(from);
        return next(from, GroupChatSettingActivity.class);
    }

    private static ReceiveRoutes.Group g(String tid) {
        // Reads the live group record, so an assertion sees what the screens wrote to the store
        // and not a copy taken earlier.
        return store().groups.get(tid);
    }

    private static void tick(Activity picker, String name) {
        // Finds the first picker row whose texts include the name and clicks only its check box,
        // which is what marks that contact as picked.
        click(row(picker, R.id.rv, name).findViewById(R.id.check_btn));
    }

    @Test
    public void groupListFiltersAndOpensTheChat() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        String t1 = group(me, "设计组", b), t2 = group(b, "产品组", me);
        group(b, "别人的群", user("赵六"));
        // Setting is_save to 0 on my membership of t2 is what keeps 产品组 out of the list asserted
        // below.
        g(t2).members.get(id(me)).put("is_save", 0);
        group(b, "Design", me);
        ReceiveContactsActivity hub = TestApp.start(ReceiveContactsActivity.class, null);
        click(hub, R.id.layout_show_group);
        GroupListShowActivity groups = next(hub, GroupListShowActivity.class);
        // Only my saved groups remain, in the order they were made: 设计组 first, then Design.
        assertEquals(Arrays.asList("设计组", "Design"), rows(groups, R.id.rv_main));
        // The search is a case-sensitive substring match on the name: "De" keeps Design and drops
        // 设计组, and "de" below matches nothing.
        type(groups, R.id.et_search_list, "De");
        assertEquals(Arrays.asList("Design"), rows(groups, R.id.rv_main));
        type(groups, R.id.et_search_list, "de");
        assertEquals(Arrays.asList(), rows(groups, R.id.rv_main));
        // Clearing the search brings every row back, so the 设计组 row can be found again and tapped.
        type(groups, R.id.et_search_list, "");
        click(row(groups, R.id.rv_main, "设计组"));
        assertEquals(t1, NimUIKit.getSessionId());
        assertEquals(SessionTypeEnum.Team, NimUIKit.getSessionType());
    }

    @Test
    public void createGroupFromTheP2PSettings() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五"), c = user("赵六"), d = user("孙七");
        befriend(me, b);
        befriend(me, c);
        befriend(me, d);
        MainActivity main = TestApp.start(MainActivity.class, null);
        // A P2P session with 王五 makes the title button open the P2P settings instead of a group's.
        NimUIKit.startP2PSession(main, (String) b.get("accid"));
        titleButton(main);
        P2PChatSettingActivity p2p = next(main, P2PChatSettingActivity.class);
        // The first tile of the settings list shows the chat friend, and the second child is the
        // tile that opens the contact picker.
        assertEquals("王五", TestApp.texts(list(p2p, R.id.rv_main).getChildAt(0)).get(0));
        click(list(p2p, R.id.rv_main).getChildAt(1));
        GroupChatListActivity picker = next(p2p, GroupChatListActivity.class);
        assertEquals("选择联系人", text(picker, R.id.titleTV));
        // the friend of the chat is picked and locked
        assertEquals(View.VISIBLE, row(picker, R.id.rv, "王五").findViewById(R.id.img_select).getVisibility());
        // The locked chat friend already counts toward the done button, so the count starts at
        // one.
        assertEquals("完成(1)", text(picker, R.id.rightTitleTV));
        // Done with only the chat friend picked must create no group owned by me, as the count of
        // zero checks.
        click(picker, R.id.rightTitleTV);
        assertEquals(0, store().groups.values().stream().filter(x -> id(me).equals(x.owner)).count());

        // Ticking one more contact raises the count to 2, which is enough for done to create the
        // group.
        tick(picker, "赵六");
        assertEquals("完成(2)", text(picker, R.id.rightTitleTV));
        click(picker, R.id.rightTitleTV);
        // The new group is found as the only one whose owner is my id.
        ReceiveRoutes.Group made = store().groups.values().stream().filter(x -> id(me).equals(x.owner)).findFirst().get();
        // The default name joins the creator and both picked members with "、", creator first.
        assertEquals("我、王五、赵六", made.tname);
        // Member keys keep the order they were added: the owner, the chat friend, then the ticked
        // contact.
        assertEquals(Arrays.asList(id(me), id(b), id(c)), Arrays.asList(made.members.keySet().toArray()));
        // the app goes home, and home opens the new group's chat
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(picker).getComponent().getClassName());
        // The new group's team id is the session now open, so the chat opened on the group just
        // made.
        assertEquals(made.tid, NimUIKit.getSessionId());
    }

    @Test
    public void p2pSettingsTileOpensTheFriendsCard() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        befriend(me, b);
        store().setRemark(id(me), id(b), "老王");
        MainActivity main = TestApp.start(MainActivity.class, null);
        NimUIKit.startP2PSession(main, (String) b.get("accid"));
        titleButton(main);
        P2PChatSettingActivity p2p = next(main, P2PChatSettingActivity.class);
        assertEquals("聊天设置", text(p2p, R.id.titleTV));
        click(row(p2p, R.id.rv_main, "老王"));
        ReceiveAddFriendInfoActivity card = next(p2p, ReceiveAddFriendInfoActivity.class);
        assertEquals("老王", text(card, R.id.tv_name));
    }

    @Test
    public void settingsShowTheGroupAndSaveTheSwitches() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        String tid = group(b, "产品组", me);
        MainActivity main = TestApp.start(MainActivity.class, null);
        GroupChatSettingActivity set = settings(main, tid);
        // The title carries the member count, here 2 for 王五 and me.
        assertEquals("聊天信息(2)", text(set, R.id.titleTV));
        assertEquals("产品组", text(set, R.id.tv_group_chat_name));
        // members and the "add" tile; no "subtract" for a member who is not the admin
        assertEquals(3, list(set, R.id.rv_main).getChildCount());
        // The save switch starts on, matching the is_save of 1 that 王五's membership still shows
        // below.
        assertTrue(((android.widget.Switch) set.findViewById(R.id.switch_on_off2)).isChecked());
        // switch_on_off2 writes my is_save and switch_on_off1 my is_message as each click lands;
        // 王五's is_save staying 1 shows that only my own membership changes.
        click(set, R.id.switch_on_off2);
        click(set, R.id.switch_on_off1);
        assertEquals(0, g(tid).members.get(id(me)).get("is_save"));
        assertEquals(1, g(tid).members.get(id(me)).get("is_message"));
        assertEquals(1, g(tid).members.get(id(b)).get("is_save"));
    }

    @Test
    public void settingsOfAGroupNotMineShowATip() {
        login("我");
        MainActivity main = TestApp.start(MainActivity.class, null);
        // Opens a session on a team id that no group in this test was made with, then leaves that
        // team in the SDK, so the title button shows a toast instead of opening settings.
        NimUIKit.startTeamSession(main, "9999");
        com.netease.nimlib.sdk.NimCloud.leaveTeam("9999");
        titleButton(main);
        assertEquals("该群已解散", ReceiveViews.toast());
    }

    @Test
    public void renameTheGroup() {
        Map<String, Object> me = login("我");
        String tid = group(me, "产品组", user("王五"));
        GroupChatSettingActivity set = settings(TestApp.start(MainActivity.class, null), tid);
        click(set, R.id.layout_edit_name);
        GroupChatEditNameActivity edit = next(set, GroupChatEditNameActivity.class);
        assertEquals("产品组", text(edit, R.id.et_name));
        // The counter reads 6 of 64 for the three-character name, so each of these characters
        // counts as two toward the limit.
        assertEquals("6/64", text(edit, R.id.tv_count));
        type(edit, R.id.et_name, "产品研发组");
        // The save button is looked up inside myBar, the editor's own title bar, rather than by id
        // across the whole window.
        click(edit.findViewById(R.id.myBar).findViewById(R.id.rightTitleTV));
        assertEquals("产品研发组", g(tid).tname);
        // Saving writes the new name to the store and closes the editor.
        assertTrue(edit.isFinishing());
        // The settings screen shows the new name only after a pause and resume, so the test passes
        // it through both before reading the name view.
        ReceiveViews.resume(set);
        assertEquals("产品研发组", text(set, R.id.tv_group_chat_name));
    }

    @Test
    public void inviteFriendsIntoTheGroup() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五"), d = user("孙七");
        befriend(me, b);
        befriend(me, d);
        String tid = group(me, "产品组", b);
        GroupChatSettingActivity set = settings(TestApp.start(MainActivity.class, null), tid);
        // Two members fill children 0 and 1, so child 2 is the add tile.
        click(list(set, R.id.rv_main).getChildAt(2));
        GroupChatListActivity picker = next(set, GroupChatListActivity.class);
        // A contact who is already a member shows as selected when the picker opens, while a
        // friend outside the group starts unselected.
        assertEquals(View.VISIBLE, row(picker, R.id.rv, "王五").findViewById(R.id.img_select).getVisibility());
        assertEquals(View.GONE, row(picker, R.id.rv, "孙七").findViewById(R.id.img_select).getVisibility());
        tick(picker, "孙七");
        click(picker, R.id.rightTitleTV);
        // The ticked friend is added after the existing members, and done closes the picker.
        assertEquals(Arrays.asList(id(me), id(b), id(d)), Arrays.asList(g(tid).members.keySet().toArray()));
        assertTrue(picker.isFinishing());
    }

    /** The admin's "subtract" tile; a pick stays with its member through a new search. */
    @Test
    public void removeMembersByTheirId() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五"), e = user("王五"), c = user("赵六");
        String tid = group(me, "产品组", b, e, c);
        GroupChatSettingActivity set = settings(TestApp.start(MainActivity.class, null), tid);
        // Four members fill children 0 to 3 and the add tile is child 4, so child 5 is the
        // subtract tile that the owner gets.
        click(list(set, R.id.rv_main).getChildAt(5));
        GroupChatListActivity picker = next(set, GroupChatListActivity.class);
        assertEquals("聊天成员", text(picker, R.id.titleTV));
        // The picker lists every member except me, and two of them share the name 王五, so a pick
        // has to follow the member rather than the shown name.
        assertEquals(Arrays.asList("王五", "王五", "赵六"), rows(picker, R.id.rv));
        // Ticks row 0, the first 王五, whose id is b's.
        click(list(picker, R.id.rv).getChildAt(0).findViewById(R.id.check_btn));
        // Searching "王" keeps both 王五 rows; the tick must stay on the first one and the second
        // must stay clear.
        type(picker, R.id.edit_search, "王");
        assertTrue(((CheckBox) list(picker, R.id.rv).getChildAt(0).findViewById(R.id.check_btn)).isChecked());
        assertFalse(((CheckBox) list(picker, R.id.rv).getChildAt(1).findViewById(R.id.check_btn)).isChecked());
        click(picker, R.id.rightTitleTV);
        // Only b is removed: e, despite having the same name, stays with me and 赵六, leaving three
        // members.
        assertEquals(3, g(tid).members.size());
        assertFalse(g(tid).members.containsKey(id(b)));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void leaveTheGroup() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        String tid = group(me, "产品组", b);
        MainActivity main = TestApp.start(MainActivity.class, null);
        GroupChatSettingActivity set = settings(main, tid);
        // tv_out asks to leave and tv_text1 confirms it; without the second click nothing changes
        // in the store.
        click(set, R.id.tv_out);
        click(set, R.id.tv_text1);
        assertEquals(Arrays.asList(id(b)), Arrays.asList(g(tid).members.keySet().toArray()));
        // the group passes to the member left
        assertEquals(id(b), g(tid).owner);
        assertTrue(set.isFinishing());
        // Leaving closes the settings screen and starts the home screen.
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(set).getComponent().getClassName());
        // the conversation goes a moment later
        TestApp.waitFor(() -> !NimUIKit.getTeamProvider().getTeamById(tid).isMyTeam());
    }
}
