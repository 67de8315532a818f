/*
 * Covers turning a detail page into a long image and sharing it to the gallery, to WeChat, and as
 * an IM image message to one or several friends. longImage taps the page's share button, picks the
 * long-image option in the popup and follows into LongImgShareActivity. It checks that
 * CacheDatas.mBitmap was produced and is shown there. The friend test seeds two befriended users,
 * logs into NimCloud and counts the messages sent to each friend's accid. To force one failed
 * send, it creates a plain file named Ask at the external storage root.
 */
package com.zendenex.zendenex.discover;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.discoveractivitys.LongImgShareActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.ShareReceiveListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import server.DiscoverRoutes;
import server.ReceiveRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** D12 a page shared as a long image and D13 the image sent to app friends. */
@RunWith(RobolectricTestRunner.class)
public class LongImageShareTest {

    /** Opens the share sheet on the page and picks "长图分享". */
    private static LongImgShareActivity longImage(android.app.Activity page) {
        Ui.tap(page.findViewById(R.id.img_share));
        // The share button also makes tv_bottom_ql visible on the page; this is checked before the
        // popup is used.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_bottom_ql).getVisibility());
        Ui.tap(Ui.popup().findViewById(R.id.layout_share4));
        LongImgShareActivity a = Ui.follow(page, LongImgShareActivity.class);
        // The long image is read from the static CacheDatas.mBitmap, which must already be set
        // once the share screen exists.
        assertNotNull(CacheDatas.mBitmap);
        assertNotNull(((ImageView) a.findViewById(R.id.img_show)).getDrawable());
        return a;
    }

    @Test
    public void trademarkPageToGalleryAndWeChat() {
        TestApp.login("分享者");
        MyWebViewTestActivity h5 = Ui.h5();
        h5.js_to_DiscoverSearchListInfoActivity("8001");
        Ui.frames();
        DiscoverSearchListInfoActivity page = Ui.follow(h5, DiscoverSearchListInfoActivity.class);
        LongImgShareActivity a = longImage(page);
        int width = CacheDatas.mBitmap.getWidth();
        // The capture must have positive width and height, so the image holds real content.
        assertTrue(width > 0 && CacheDatas.mBitmap.getHeight() > 0);

        // On this screen layout_share4 is the save-to-gallery action, and its only sign of success
        // is the toast.
        Ui.tap(a.findViewById(R.id.layout_share4));
        assertEquals("已保存到图库", ShadowToast.getTextOfLatestToast());
        // no WeChat app here: the request is handed to the SDK and the screen closes
        Ui.tap(a.findViewById(R.id.layout_share2));
        assertEquals("微信", ShadowToast.getTextOfLatestToast());
        // The screen finishes right after the WeChat request, even though no WeChat app is
        // present.
        assertTrue(a.isFinishing());
    }

    @Test
    public void companyPageSentToFriendsThroughIm() throws Exception {
        // Two friends with distinct names let the single send and the multi send be told apart by
        // counting messages for each accid.
        Map<String, Object> me = TestApp.login("发图者");
        ReceiveRoutes receive = TestApp.server().area(ReceiveRoutes.class);
        Map<String, Object> ann = TestApp.server().state.newUser(TestApp.newMobile(), "安妮");
        Map<String, Object> bob = TestApp.server().state.newUser(TestApp.newMobile(), "Bob");
        receive.befriend((String) me.get("id"), (String) ann.get("id"));
        receive.befriend((String) me.get("id"), (String) bob.get("id"));
        NimCloud.login(new LoginInfo((String) me.get("accid"), (String) me.get("token")));

        MyWebViewTestActivity h5 = Ui.h5();
        // Opens the company page with the route's CORP_LSC code and id 5001.
        h5.js_to_UnitInfoActivity(DiscoverRoutes.CORP_LSC, "5001");
        Ui.frames();
        LongImgShareActivity a = longImage(Ui.follow(h5, DiscoverSearchListUnitInfoActivity2.class));
        // layout_share1 opens the friend picker, which lists exactly the two befriended users.
        Ui.tap(a.findViewById(R.id.layout_share1));
        ShareReceiveListActivity pick = Ui.follow(a, ShareReceiveListActivity.class);
        RecyclerView rv = pick.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());

        // one friend: tap the row, confirm
        Ui.tap(Ui.up(Ui.withText(rv, "安妮"), R.id.content));
        // Tapping one row opens a confirm popup that names the single chosen friend.
        View pop = Ui.popup();
        assertEquals("安妮", ((TextView) pop.findViewById(R.id.tv_name_one)).getText().toString());
        // storage that can't take the picture: nothing is sent and the popup stays
        File ask = new File(Environment.getExternalStorageDirectory(), "Ask");
        // createNewFile must return true, so no Ask entry existed before; the delete below undoes
        // this for the retry.
        assertTrue(ask.createNewFile());
        Ui.tap(pop.findViewById(R.id.tv_send));
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        // The failed send leaves no message and starts no activity, and the same popup is reused
        // for the retry.
        assertEquals(0, NimCloud.getMessages(SessionTypeEnum.P2P, (String) ann.get("accid")).size());
        assertNull(Shadows.shadowOf(pick).peekNextStartedActivity());
        assertTrue(ask.delete());
        Ui.tap(pop.findViewById(R.id.tv_send));
        // The retry sends exactly one image message and returns to LongImgShareActivity.
        List<IMMessage> toAnn = NimCloud.getMessages(SessionTypeEnum.P2P, (String) ann.get("accid"));
        assertEquals(1, toAnn.size());
        assertTrue(toAnn.get(0).getAttachment() instanceof ImageAttachment);
        Ui.next(pick, LongImgShareActivity.class);

        // several friends: multi-select, tick both, 完成(2), send
        Ui.tap(pick.findViewById(R.id.rightTitleTV));
        for (String name : new String[]{"安妮", "Bob"}) {
            Ui.tap(Ui.up(Ui.withText(rv, name), R.id.content).findViewById(R.id.check_btn));
        }
        assertEquals("完成(2)", Ui.text(pick, R.id.rightTitleTV2));
        Ui.tap(pick.findViewById(R.id.rightTitleTV2));
        Ui.tap(Ui.popup().findViewById(R.id.tv_send));
        // Anne now has two messages, the single send plus this one, and Bob has one.
        assertEquals(2, NimCloud.getMessages(SessionTypeEnum.P2P, (String) ann.get("accid")).size());
        assertEquals(1, NimCloud.getMessages(SessionTypeEnum.P2P, (String) bob.get("accid")).size());
    }
}
