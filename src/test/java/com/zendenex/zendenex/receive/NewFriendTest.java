/*
 * Tests the new-friend list and the request screen it opens, seeding requests into the server
 * store with a type field that sets their state. A request with no type shows as pending, type 3
 * as accepted and type 4 as refused, as the row labels checked here show. Each screen is reached
 * from the contacts hub, and results are read back from the store's request maps and friend pairs.
 */
package com.zendenex.zendenex.receive;

import static com.zendenex.zendenex.receive.ReceiveViews.click;
import static com.zendenex.zendenex.receive.ReceiveViews.find;
import static com.zendenex.zendenex.receive.ReceiveViews.id;
import static com.zendenex.zendenex.receive.ReceiveViews.login;
import static com.zendenex.zendenex.receive.ReceiveViews.next;
import static com.zendenex.zendenex.receive.ReceiveViews.row;
import static com.zendenex.zendenex.receive.ReceiveViews.rows;
import static com.zendenex.zendenex.receive.ReceiveViews.store;
import static com.zendenex.zendenex.receive.ReceiveViews.text;
import static com.zendenex.zendenex.receive.ReceiveViews.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveContactsActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveNewFriendListActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveNewFriendShowListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** Jobs 8-10: the new-friend list, accepting or refusing a request, deleting a request record. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendTest {

    /** The new-friend list as the contacts hub opens it. */
    private static ReceiveNewFriendListActivity newFriends() {
        // The hub's new-friend entry opens the list, and next fails if any other screen was
        // started.
        ReceiveContactsActivity hub = TestApp.start(ReceiveContactsActivity.class, null);
        click(hub, R.id.layout_show_friend);
        return next(hub, ReceiveNewFriendListActivity.class);
    }

    @Test
    public void listShowsEachRequestWithItsState() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲"), b = user("阿乙"), c = user("阿丙");
        // Type 3 marks the request accepted, so the friendship is made too, to match; type 4 marks
        // it refused, and the third request stays pending.
        store().request(id(a), id(me)).put("type", 3);
        store().befriend(id(me), id(a));
        store().request(id(b), id(me)).put("type", 4);
        store().request(id(c), id(me));
        ReceiveNewFriendListActivity list = newFriends();
        // Rows come newest request first, and each label follows the type: 查看 for pending, 已拒绝 for
        // refused, 已添加 for accepted.
        assertEquals(Arrays.asList("阿丙|查看", "阿乙|已拒绝", "阿甲|已添加"), rows(list, R.id.rv_main));

        // an accepted row opens the friend's card
        click(row(list, R.id.rv_main, "阿甲"));
        ReceiveAddFriendInfoActivity card = next(list, ReceiveAddFriendInfoActivity.class);
        // The card shows the send-message button, because the two are already friends.
        assertEquals("发消息", text(card, R.id.tv_go));
    }

    @Test
    public void acceptFromTheRowsButton() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲");
        // The requester's desc field is what the request screen shows as the signature.
        a.put("desc", "请通过");
        store().request(id(a), id(me));
        ReceiveNewFriendListActivity list = newFriends();
        click(row(list, R.id.rv_main, "阿甲").findViewById(R.id.tv_go));
        ReceiveNewFriendShowListActivity show = next(list, ReceiveNewFriendShowListActivity.class);
        assertEquals("阿甲", text(show, R.id.tv_name));
        assertEquals("请通过", text(show, R.id.tv_signature));
        click(show, R.id.tv_go);
        // Accepting makes the friendship both ways, and the request screen closes and returns to
        // the hub.
        assertTrue(store().isFriend(id(me), id(a)) && store().isFriend(id(a), id(me)));
        assertTrue(show.isFinishing());
        ReceiveContactsActivity hub = next(show, ReceiveContactsActivity.class);
        // With no request left pending, the hub's new-request count is empty.
        assertEquals("", text(hub, R.id.tv_sum));
    }

    /** A row tap hands the requester's user id on, as the row's button does. */
    @Test
    public void refuseFromARowTap() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲");
        Map<String, Object> r = store().request(id(a), id(me));
        ReceiveNewFriendListActivity list = newFriends();
        click(row(list, R.id.rv_main, "阿甲"));
        ReceiveNewFriendShowListActivity show = next(list, ReceiveNewFriendShowListActivity.class);
        assertEquals(id(a), show.getIntent().getStringExtra("faccid"));
        click(show, R.id.tv_refused);
        // Refusing writes type 4 onto the same request map the store holds and makes no
        // friendship.
        assertEquals(4, r.get("type"));
        assertFalse(store().isFriend(id(me), id(a)));
        assertEquals(ReceiveContactsActivity.class.getName(), TestApp.nextStarted(show).getComponent().getClassName());
    }

    @Test
    public void acceptAndRefuseFromTheSheet() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲"), b = user("阿乙");
        Map<String, Object> ra = store().request(id(a), id(me)), rb = store().request(id(b), id(me));
        ReceiveNewFriendListActivity list = newFriends();
        click(row(list, R.id.rv_main, "阿甲"));
        ReceiveNewFriendShowListActivity show = next(list, ReceiveNewFriendShowListActivity.class);
        // img_move opens a sheet whose number line is built as "ql" followed by the requester's
        // user id.
        click(show, R.id.img_move);
        assertEquals("巧鹿号：ql" + id(a), text(show, R.id.tv_text3));
        // tv1 in the sheet accepts, setting type 3 and making the friendship.
        click(show, R.id.tv1);
        assertEquals(3, ra.get("type"));
        assertTrue(store().isFriend(id(me), id(a)));

        // The same list is tapped again after the first request screen, showing it stays usable
        // for the next request.
        click(row(list, R.id.rv_main, "阿乙"));
        show = next(list, ReceiveNewFriendShowListActivity.class);
        click(show, R.id.img_move);
        // tv2 in the sheet refuses, setting type 4 and closing the screen.
        click(show, R.id.tv2);
        assertEquals(4, rb.get("type"));
        assertTrue(show.isFinishing());
    }

    @Test
    public void refusedRequestIsReadOnly() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲");
        store().request(id(a), id(me)).put("type", 4);
        ReceiveNewFriendListActivity list = newFriends();
        click(row(list, R.id.rv_main, "阿甲"));
        ReceiveNewFriendShowListActivity show = next(list, ReceiveNewFriendShowListActivity.class);
        // A refused request hides the accept block and leaves the sheet button invisible, so
        // nothing on the screen can change it.
        assertEquals(View.GONE, show.findViewById(R.id.layout_type1).getVisibility());
        assertEquals(View.INVISIBLE, show.findViewById(R.id.img_move).getVisibility());
    }

    @Test
    public void longPressDeletesTheRecord() {
        Map<String, Object> me = login("我");
        Map<String, Object> a = user("阿甲"), b = user("阿乙");
        store().request(id(a), id(me));
        Map<String, Object> rb = store().request(id(b), id(me));
        ReceiveNewFriendListActivity list = newFriends();
        // longPress sends raw touch events and does not clear the app's click guard itself, so the
        // guard is cleared first.
        ReceiveViews.allowClick();
        ReceiveViews.longPress(row(list, R.id.rv_main, "阿乙"));
        // the long press opens only the sheet, not the request too
        assertNull(TestApp.nextStarted(list));
        // The delete item sits in the popup's window, and find searches the topmost window first.
        click(find(list, R.id.tv));
        assertFalse(store().requests.contains(rb));
        // Deleting removes only 阿乙's record, so 阿甲's pending row is all that remains.
        assertEquals(Arrays.asList("阿甲|查看"), rows(list, R.id.rv_main));
    }
}
