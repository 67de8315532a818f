/*
 * Drives the discover search from the H5 bridge into the paged result list and into the friend
 * group of the type-ahead, checking both the views and the intents each screen starts. Each test
 * logs in through TestApp and reaches the search screen with the search helper. Each started
 * screen is entered with Ui.follow, so the next activity is really created. After every action,
 * Ui.frames runs the main looper, waits for the test server and runs the looper again before
 * anything is asserted. The friend test first seeds befriended users on the in-process server and
 * logs into NimCloud, so the search has friends to open chats with.
 */
package com.zendenex.zendenex.discover;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchMoveListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import server.ReceiveRoutes;

import static org.junit.Assert.assertEquals;

/** D2 the paged result list and D3 finding a friend to chat with. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverListTest {

    /**
     * Builds a new H5 page, calls its bridge with the all-types arguments, follows into the search
     * screen and types the text; it stops there, so a caller that wants the paged list must still
     * send the search key.
     */
    private static DiscoverSearchActivity search(String text) {
        com.zendenex.zendenex.activitys.MyWebViewTestActivity h5 = Ui.h5();
        h5.js_to_DiscoverSearchActivity("all", "-1");
        // Lets work posted by the bridge call run, so the started intent is recorded before
        // Ui.follow reads it.
        Ui.frames();
        DiscoverSearchActivity a = Ui.follow(h5, DiscoverSearchActivity.class);
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
        // Idles so the request made for the typed text can return and fill the type-ahead before
        // callers read it.
        Ui.frames();
        return a;
    }

    /** Scrolls to the last row and lets the list's end-of-scroll listener run. */
    private static void scrollToEnd(RecyclerView rv) throws Exception {
        // Ui.row lays the list out first; the index is the count minus one, so the list must
        // already hold rows.
        Ui.row(rv, rv.getAdapter().getItemCount() - 1);
        // Reads the private mScrollListener field, which holds the listener set through
        // setOnScrollListener; if the screen set none, the value is null and the call below
        // throws.
        Field f = RecyclerView.class.getDeclaredField("mScrollListener");
        f.setAccessible(true);
        ((RecyclerView.OnScrollListener) f.get(rv)).onScrollStateChanged(rv, RecyclerView.SCROLL_STATE_IDLE);
        // Lets the next-page request and its insertion finish before the count is read.
        Ui.frames();
    }

    @Test
    public void resultsPageInAndOpenTheirDetail() throws Exception {
        TestApp.login("列表");
        DiscoverSearchActivity s = search("青");
        ((EditText) s.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DiscoverSearchListActivity a = Ui.follow(s, DiscoverSearchListActivity.class);
        assertEquals("青", Ui.text(a, R.id.tv_search));
        RecyclerView rv = a.findViewById(R.id.rv_main);
        // The first page holds five results for this term, so a second page shows as a jump to
        // ten.
        assertEquals(5, rv.getAdapter().getItemCount());

        View first = Ui.row(rv, 0);
        assertEquals("杭州青木科技有限公司", ((TextView) first.findViewById(R.id.tv1)).getText().toString());
        assertEquals("存续", ((TextView) first.findViewById(R.id.tv2)).getText().toString());
        // the second content row shows in tv2_2
        TextView tv22 = first.findViewById(R.id.tv2_2);
        assertEquals(View.VISIBLE, tv22.getVisibility());
        assertEquals("法定代表人 张青木  注册资本 1000万元人民币", tv22.getText().toString().trim());

        // the next page is appended and announced to the list; past the end nothing changes
        final int[] inserted = {0};
        // Only range insertions are counted, so a whole-list reload would leave the count at zero;
        // this tells appending apart from replacing.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] += itemCount;
            }
        });
        scrollToEnd(rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Five plus five: the second page arrived as one inserted range of five rows.
        assertEquals(5, inserted[0]);
        // A further scroll past the last page adds nothing and the count stays at ten.
        scrollToEnd(rv);
        assertEquals(10, rv.getAdapter().getItemCount());

        Ui.tap(Ui.row(rv, 0).findViewById(R.id.layout_all));
        Intent corp = Ui.next(a, DiscoverSearchListUnitInfoActivity2.class);
        assertEquals("5001", corp.getStringExtra("id"));
        // Row 8 comes from the second page and opens the trademark detail, while row 0 opened the
        // company page, so each row's kind picks its target.
        Ui.tap(Ui.row(rv, 8).findViewById(R.id.layout_all));
        assertEquals("8008", Ui.next(a, DiscoverSearchListInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void friendFoundOpensAChat() {
        // The returned map carries the user's id, accid and token, used below for befriending and
        // for the IM login.
        Map<String, Object> me = TestApp.login("我自己");
        ReceiveRoutes receive = TestApp.server().area(ReceiveRoutes.class);
        String[] names = {"青青草", "青青子衿", "青青河畔", "青青园中葵"};
        String[] accids = new String[names.length];
        // Every name starts with the search term, and accids keeps the seeding order, so indexes 0
        // and 3 can be matched to the chats that open.
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> f = TestApp.server().state.newUser(TestApp.newMobile(), names[i]);
            receive.befriend((String) me.get("id"), (String) f.get("id"));
            accids[i] = (String) f.get("accid");
        }
        NimCloud.login(new LoginInfo((String) me.get("accid"), (String) me.get("token")));

        // the type-ahead list has a 好友 group (three rows and a "more" link); a row opens the chat
        DiscoverSearchActivity s = search("青青");
        View list = s.findViewById(R.id.rv_main_search);
        // Ui.up climbs from the matching text to the row's layout_text_item, which is the view
        // that takes the click.
        Ui.tap(Ui.up(Ui.withText(list, "青青草"), R.id.layout_text_item));
        // Opening the chat makes the friend's accid NimUIKit's current session, as a one-to-one
        // session.
        assertEquals(accids[0], NimUIKit.getSessionId());
        assertEquals(SessionTypeEnum.P2P, NimUIKit.getSessionType());

        // The parent of the third friend row also holds the group footer: its tv_name states the
        // total of four and its layout_move opens the full list.
        View third = (View) Ui.up(Ui.withText(list, "青青河畔"), R.id.layout_text_item).getParent();
        assertEquals("查看全部4个好友", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        Ui.tap(third.findViewById(R.id.layout_move));
        DiscoverSearchMoveListActivity a = Ui.follow(s, DiscoverSearchMoveListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_main);
        // The full list shows all four friends, not just the three in the type-ahead.
        assertEquals(4, rv.getAdapter().getItemCount());
        View row = Ui.row(rv, 3);
        assertEquals("青青园中葵", ((TextView) row.findViewById(R.id.child_view_title)).getText().toString());
        Ui.tap(row.findViewById(R.id.layout_text_item));
        // The last row opens the chat with the fourth accid, which matches the seeding order.
        assertEquals(accids[3], NimUIKit.getSessionId());
    }
}
