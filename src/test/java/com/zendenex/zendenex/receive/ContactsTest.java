/*
 * Robolectric tests of the contacts hub, the user search and the user card with its actions, run
 * against a fake server store. Tests seed users, requests and friendships in store(), act through
 * ReceiveViews, and then check both the views and the store. hub() and search() follow the real UI
 * path from the main tab, while card() starts a card directly from a user id. Server pushes are
 * delivered as the JPush custom-message broadcast, to show that an open screen updates without
 * being reopened.
 */
package com.zendenex.zendenex.receive;

import static com.zendenex.zendenex.receive.ReceiveViews.befriend;
import static com.zendenex.zendenex.receive.ReceiveViews.click;
import static com.zendenex.zendenex.receive.ReceiveViews.find;
import static com.zendenex.zendenex.receive.ReceiveViews.id;
import static com.zendenex.zendenex.receive.ReceiveViews.login;
import static com.zendenex.zendenex.receive.ReceiveViews.next;
import static com.zendenex.zendenex.receive.ReceiveViews.screen;
import static com.zendenex.zendenex.receive.ReceiveViews.store;
import static com.zendenex.zendenex.receive.ReceiveViews.text;
import static com.zendenex.zendenex.receive.ReceiveViews.type;
import static com.zendenex.zendenex.receive.ReceiveViews.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveContactsActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveEditAliasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.Json;

/** Jobs 1-7: the contacts hub, searching a user, the user's card and what it does. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    /** The hub as the "My" tab's friends row opens it. */
    private static ReceiveContactsActivity hub() {
        MainActivity main = TestApp.start(MainActivity.class, null);
        click(main, R.id.tv_tab4);
        click(main, R.id.layout_friend_number);
        // next() launches the intent the main screen started and checks that it targets the hub.
        return next(main, ReceiveContactsActivity.class);
    }

    /** The card of the user found by the search box of the hub's "add" screen. */
    private static ReceiveAddFriendInfoActivity search(String what) {
        ReceiveContactsActivity hub = hub();
        click(hub, R.id.img_chat_add);
        ReceiveAddFriendActivity add = next(hub, ReceiveAddFriendActivity.class);
        type(add, R.id.searchET, what);
        // The search runs on the keyboard's search action rather than on a button.
        ReceiveViews.ime(add, R.id.searchET, EditorInfo.IME_ACTION_SEARCH);
        return next(add, ReceiveAddFriendInfoActivity.class);
    }

    /**
     * Starts the card directly for a known user, with isShowCardInfo set to true.
     */
    private static ReceiveAddFriendInfoActivity card(Map<String, Object> u) {
        return TestApp.start(ReceiveAddFriendInfoActivity.class, new Intent()
                .putExtra("userId", id(u)).putExtra("isShowCardInfo", true));
    }

    @Test
    public void hubCountsWaitingRequests() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲"), b = user("阿乙"), c = user("阿丙");
        store().request(id(a), id(me));
        store().request(id(b), id(me));
        // Three incoming requests are seeded, but c's is marked type 3 and another request goes
        // out from me; the badge reads 2, so only incoming requests not of type 3 are counted.
        store().request(id(c), id(me)).put("type", 3);
        store().request(id(me), id(c));
        ReceiveContactsActivity hub = hub();
        assertEquals("2", text(hub, R.id.tv_sum));

        // Once the incoming requests are removed, a new intent makes the hub count again, and a
        // zero count shows as blank rather than "0".
        store().requests.removeIf(r -> id(me).equals(r.get("to")));
        ReceiveViews.instrumentation().callActivityOnNewIntent(hub, new Intent());
        TestApp.settle();
        assertEquals("", text(hub, R.id.tv_sum));
    }

    /** The server's custom message about a request, handed to the app's receiver as JPush hands it. */
    private static void push(Map<String, Object> request) {
        // Category and package are set to the app's own, so only its receiver takes the broadcast;
        // the message body is the request written as JSON.
        String app = MyApplication.getInstance().getPackageName();
        MyApplication.getInstance().sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app).setPackage(app).putExtra("message", Json.write(request)));
        TestApp.settle();
    }

    @Test
    public void pushedRequestsReachTheOpenHubAndCard() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲"), b = user("阿乙");
        ReceiveContactsActivity hub = hub();
        assertEquals("", text(hub, R.id.tv_sum));
        push(store().request(id(a), id(me)));
        // The pushed request raises the open hub's badge without reopening it.
        assertEquals("1", text(hub, R.id.tv_sum));

        Map<String, Object> mine = store().request(id(me), id(b));
        ReceiveAddFriendInfoActivity card = card(b);
        // While the user's own request is still pending, the button still reads follow.
        assertEquals("关注", text(card, R.id.tv_go));
        // b accepts on the other phone
        mine.put("type", 3);
        store().befriend(id(me), id(b));
        push(mine);
        // The push alone, with no resume, switches the open card to the message button.
        assertEquals("发消息", text(card, R.id.tv_go));
    }

    @Test
    public void searchByMobileOrNumberOpensTheCard() {
        login("我");
        Map<String, Object> b = user("王五");
        b.put("province", "浙江");
        b.put("city", "杭州");
        b.put("desc", "你好");
        ReceiveAddFriendInfoActivity card = search((String) b.get("mobile"));
        assertEquals(id(b), card.getIntent().getStringExtra("userId"));
        assertEquals(b.get("accid"), card.getIntent().getStringExtra("account"));
        assertEquals("王五", text(card, R.id.tv_name));
        // The number shows with a lowercase "ql" prefix, and the search below finds the same user
        // with "QL".
        assertEquals("巧鹿号：ql" + id(b), text(card, R.id.tv_ql_number));
        assertEquals("地区：浙江 杭州", text(card, R.id.tv_address));
        assertEquals("你好", text(card, R.id.tv_signature));
        assertEquals("关注", text(card, R.id.tv_go));
        // A card opened from search hides the source layout.
        assertEquals(View.GONE, card.findViewById(R.id.layout_source).getVisibility());

        assertEquals("王五", text(search("QL" + id(b)), R.id.tv_name));
    }

    @Test
    public void searchMissesAndEmptyInput() {
        login("我");
        ReceiveContactsActivity hub = hub();
        click(hub, R.id.img_chat_add);
        ReceiveAddFriendActivity add = next(hub, ReceiveAddFriendActivity.class);
        // Searching with an empty box only shows a toast.
        ReceiveViews.ime(add, R.id.searchET, EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请先输入内容", ReceiveViews.toast());
        type(add, R.id.searchET, "13000000000");
        ReceiveViews.ime(add, R.id.searchET, EditorInfo.IME_ACTION_SEARCH);
        assertEquals("用户不存在", text(add, R.id.tv));
        // An unknown number shows a message on the add screen and opens no card.
        assertNull(TestApp.nextStarted(add));
    }

    @Test
    public void cardSendsAFriendRequest() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        ReceiveAddFriendInfoActivity card = search((String) b.get("mobile"));
        click(card, R.id.tv_go);
        assertNotNull(store().pending(id(me), id(b)));
        assertEquals("关注", text(card, R.id.tv_go));
        // Tapping follow stores exactly one request from me, and the button text does not change.
        assertEquals(1, store().requests.stream().filter(r -> id(me).equals(r.get("from"))).count());

        // the other side accepts: the card now offers a message
        store().befriend(id(me), id(b));
        // Resuming makes the card read the relation again and pick up the new friendship.
        ReceiveViews.resume(card);
        assertEquals("发消息", text(card, R.id.tv_go));
    }

    @Test
    public void requestFromTheSheetOfAStranger() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        ReceiveAddFriendInfoActivity card = card(b);
        click(card, R.id.img_move);
        // img_move opens a sheet naming the stranger and his number; its tv1 sends the request.
        assertTrue(screen(card), screen(card).contains("王五") && screen(card).contains("巧鹿号：ql" + id(b)));
        click(card, R.id.tv1);
        assertNotNull(store().pending(id(me), id(b)));
    }

    @Test
    public void aCardThatFailsToLoadTakesTaps() {
        login("我");
        // The user id is unknown to the server; taps on the card's actions must start nothing.
        ReceiveAddFriendInfoActivity card = TestApp.start(ReceiveAddFriendInfoActivity.class, new Intent()
                .putExtra("userId", "404404").putExtra("isShowCardInfo", true));
        click(card, R.id.tv_go);
        click(card, R.id.img_move);
        click(card, R.id.layout_tv_text1);
        assertNull(TestApp.nextStarted(card));
    }

    @Test
    public void ownCardHasNoActions() {
        Map<String, Object> me = login("我");
        ReceiveAddFriendInfoActivity card = card(me);
        assertEquals("我", text(card, R.id.tv_name));
        // On the user's own card, both the action button and the more button are hidden.
        assertEquals(View.GONE, card.findViewById(R.id.tv_go).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.img_move).getVisibility());
    }

    @Test
    public void friendsCardOpensTheChat() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        befriend(me, b);
        ReceiveAddFriendInfoActivity card = card(b);
        click(card, R.id.tv_go);
        // The chat opens asynchronously, so waitFor polls NimUIKit's current session until it
        // matches b's accid.
        TestApp.waitFor(() -> b.get("accid").equals(NimUIKit.getSessionId()));
        assertEquals(SessionTypeEnum.P2P, NimUIKit.getSessionType());
    }

    @Test
    public void aliasIsEditedFromTheSheet() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        befriend(me, b);
        ReceiveAddFriendInfoActivity card = card(b);
        click(card, R.id.img_move);
        click(card, R.id.layout_tv_text1);
        ReceiveEditAliasActivity edit = next(card, ReceiveEditAliasActivity.class);
        assertEquals(id(b), edit.getIntent().getStringExtra("userId"));
        type(edit, R.id.et_alias, "老王");
        // Each of the two Chinese characters counts as two, so 老王 reads 4 of 32.
        assertEquals("4/32", text(edit, R.id.tv_count));
        // The save button sits in the title bar.
        click(edit.findViewById(R.id.myBar).findViewById(R.id.rightTitleTV));
        // store().friends maps an owner id to a map from friend id to alias.
        assertEquals("老王", store().friends.get(id(me)).get(id(b)));
        assertTrue(edit.isFinishing());

        ReceiveViews.resume(card);
        assertEquals("老王", text(card, R.id.tv_name));
        // Once an alias is set, the name line shows the alias and the nick line keeps the original
        // name.
        assertEquals("昵称：王五", text(card, R.id.tv_nick));
        // the other side keeps no remark
        assertEquals("", store().friends.get(id(b)).get(id(me)));
    }

    @Test
    public void aliasOverTheLimitIsRolledBackAndAnEmptyGoIsRefused() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        befriend(me, b);
        ReceiveEditAliasActivity edit = TestApp.start(ReceiveEditAliasActivity.class,
                new Intent().putExtra("userId", id(b)).putExtra("alias", "阿五"));
        assertEquals("阿五", text(edit, R.id.et_alias));
        // Seventeen Chinese characters count as 34, over the limit of 32, so the text rolls back
        // to the earlier 阿五 and a toast is shown.
        type(edit, R.id.et_alias, "一二三四五六七八九十一二三四五六七");
        assertEquals("最多可以输入32个字符", ReceiveViews.toast());
        assertEquals("阿五", text(edit, R.id.et_alias));
        // A single space counts as empty, so the go action is refused and the screen stays open.
        type(edit, R.id.et_alias, " ");
        ReceiveViews.ime(edit, R.id.et_alias, EditorInfo.IME_ACTION_GO);
        assertEquals("请先输入内容后再点击完成", ReceiveViews.toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void deleteFriendFromTheCardAndFromTheSheet() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五"), c = user("赵六");
        befriend(me, b);
        befriend(me, c);
        ReceiveAddFriendInfoActivity card = card(b);
        // tv_delete removes the friendship in both directions and closes the card.
        click(card, R.id.tv_delete);
        assertTrue(card.isFinishing());
        assertFalse(store().isFriend(id(me), id(b)));
        assertFalse(store().isFriend(id(b), id(me)));

        card = card(c);
        click(card, R.id.img_move);
        // tv1 in the sheet removes c as well, leaving me with no friends.
        click(find(card, R.id.tv1));
        assertTrue(card.isFinishing());
        assertEquals(0, store().friendCount(id(me)));
    }
}
