/*
 * Tests adding a friend by QR code, sending a long image to a chosen friend, the IM log-in and
 * log-out, and the chat's file and sticker actions. Each test starts from a logged-in user and
 * drives the screens or the NimUIKit hooks the app registered. Results are read from the test
 * server's store, from NimCloud's message log and account, and from DemoCache, so both the app
 * side and the IM side are checked. Activities launched for another app are caught with
 * Robolectric's shadows and answered by hand.
 */
package com.zendenex.zendenex.receive;

import static com.zendenex.zendenex.receive.ReceiveViews.befriend;
import static com.zendenex.zendenex.receive.ReceiveViews.click;
import static com.zendenex.zendenex.receive.ReceiveViews.id;
import static com.zendenex.zendenex.receive.ReceiveViews.login;
import static com.zendenex.zendenex.receive.ReceiveViews.next;
import static com.zendenex.zendenex.receive.ReceiveViews.row;
import static com.zendenex.zendenex.receive.ReceiveViews.store;
import static com.zendenex.zendenex.receive.ReceiveViews.text;
import static com.zendenex.zendenex.receive.ReceiveViews.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.CodeActivity;
import com.zendenex.zendenex.activitys.LoginCodeInputActivity;
import com.zendenex.zendenex.activitys.ScanActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.LongImgShareActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.ShareReceiveListActivity;
import com.zendenex.zendenex.activitys.myactivitys.MySettingActiviny;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.utils.DemoCache;
import com.zendenex.zendenex.wyyx.df.StickerAttachment;
import com.zendenex.zendenex.wyyx.viewholder.MsgViewHolderFile;
import com.zendenex.zendenex.wyyx.viewholder.MsgViewHolderSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Jobs 19-22: adding by QR code, sharing a long image to friends, the IM log-in and log-out, the chat customisations. */
@RunWith(RobolectricTestRunner.class)
public class ImTest {

    @Test
    public void scanningMyCodeOpensMyCardToTheScanner() throws Exception {
        Map<String, Object> me = login("我");
        MainActivity main = TestApp.start(MainActivity.class, null);
        // The fourth tab holds my page, and its right-hand button opens my QR code.
        click(main, R.id.tv_tab4);
        click(main, R.id.layout_right);
        CodeActivity code = next(main, CodeActivity.class);
        // Reads the code bitmap's pixels into an ARGB array and decodes them with ZXing, so the
        // test holds exactly the text the screen encoded, whatever its form.
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String shown = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();

        // Logging a second user in switches the app to the scanner's account, while the earlier me
        // map still names the owner of the code.
        Map<String, Object> other = login("扫码的人");
        ScanActivity scan = TestApp.start(ScanActivity.class, null);
        CaptureFragment capture = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // Feeds a new 300 by 300 image of the decoded text straight to the capture fragment's
        // frame decoder, then settles so the scan result can start the card.
        capture.decodeFrame(CodeUtils.createImage(shown, 300, 300, null));
        TestApp.settle();
        ReceiveAddFriendInfoActivity card = next(scan, ReceiveAddFriendInfoActivity.class);
        // The card opened from the scan shows the code's owner, not the scanner.
        assertEquals("我", text(card, R.id.tv_name));
        click(card, R.id.tv_go);
        // tv_go on the card sends a friend request, so the store now holds a pending request from
        // the scanner to me.
        assertNotNull(store().pending(id(other), id(me)));
    }

    @Test
    public void longImageIsSentToTheFriendPicked() {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五"), c = user("赵六");
        befriend(me, b);
        befriend(me, c);
        // The share screen reads its image from the static CacheDatas.mBitmap, so a 20 by 60 red
        // bitmap is set there before the screen starts.
        CacheDatas.mBitmap = Bitmap.createBitmap(20, 60, Bitmap.Config.ARGB_8888);
        CacheDatas.mBitmap.eraseColor(Color.RED);
        LongImgShareActivity share = TestApp.start(LongImgShareActivity.class, null);
        click(share, R.id.layout_share1);
        ShareReceiveListActivity pick = next(share, ShareReceiveListActivity.class);
        // Tapping the content of 赵六's row picks him, and the topmost window then shows his name as
        // chosen.
        click(row(pick, R.id.rv, "赵六").findViewById(R.id.content));
        assertTrue(ReceiveViews.screen(pick).contains("赵六"));
        click(pick, R.id.tv_send);
        // Exactly one image message from me lands in 赵六's P2P log, while 王五's stays empty, so only
        // the picked friend receives it.
        List<IMMessage> sent = NimCloud.getMessages(SessionTypeEnum.P2P, (String) c.get("accid"));
        assertEquals(1, sent.size());
        assertEquals(me.get("accid"), sent.get(0).getFromAccount());
        assertTrue(sent.get(0).getAttachment() instanceof ImageAttachment);
        assertTrue(NimCloud.getMessages(SessionTypeEnum.P2P, (String) b.get("accid")).isEmpty());
        // After sending, the picker starts the share screen again.
        assertEquals(LongImgShareActivity.class.getName(), TestApp.nextStarted(pick).getComponent().getClassName());
    }

    @Test
    public void imLogsInWithTheAppAndOutWithIt() {
        // Clears the cached account first, so the later match proves the code log-in set it.
        DemoCache.setAccount(null);
        String mobile = TestApp.newMobile();
        Map<String, Object> u = TestApp.server().state.newUser(mobile, "回来的人");
        u.put("setInfo", "0");
        // Asks the server for the code it issued to this number, so the test can type a valid one.
        String sms = TestApp.server().state.smsCode(mobile);
        LoginCodeInputActivity input = TestApp.start(LoginCodeInputActivity.class, new Intent().putExtra("mobile", mobile));
        // Typing the full code into the code view submits it; no button is clicked.
        ReceiveViews.type(input, R.id.vc_cadeview, sms);
        // One code entry logs in both the app and the IM SDK, and DemoCache records the IM
        // account.
        assertEquals(u.get("accid"), NimCloud.getAccount());
        assertEquals(u.get("accid"), DemoCache.getAccount());
        assertEquals(MainActivity.class.getName(), TestApp.nextStarted(input).getComponent().getClassName());

        MySettingActiviny set = TestApp.start(MySettingActiviny.class, null);
        // tv_out asks and tv1 confirms the log-out, which also logs the IM account out.
        click(set, R.id.tv_out);
        click(set, R.id.tv1);
        assertNull(NimCloud.getAccount());
    }

    /** The app's start logs the stored IM account back in, as after a restart. */
    @Test
    public void theStoredImLogInComesBackWhenTheAppStarts() {
        // Uses TestApp.login rather than ReceiveViews.login, then drops both the SDK log-in and
        // DemoCache's account, so only what the app stored at log-in can bring them back.
        Map<String, Object> me = TestApp.login("我");
        NIMClient.getService(AuthService.class).logout();
        DemoCache.setAccount(null);
        // Runs the application's onCreate again on the same instance, as a restart would.
        MyApplication.getInstance().onCreate();
        assertEquals(me.get("accid"), NimCloud.getAccount());
        assertEquals(me.get("accid"), DemoCache.getAccount());
    }

    @Test
    public void chatAvatarOpensTheCard() {
        login("我");
        Map<String, Object> b = user("王五");
        MainActivity main = TestApp.start(MainActivity.class, null);
        // An empty P2P message marked as from 王五 is what the avatar listener receives, and the
        // card it opens belongs to that message's sender.
        IMMessage said = MessageBuilder.createEmptyMessage((String) b.get("accid"), SessionTypeEnum.P2P, System.currentTimeMillis());
        said.setFromAccount((String) b.get("accid"));
        NimUIKit.getSessionListener().onAvatarClicked(main, said);
        ReceiveAddFriendInfoActivity card = next(main, ReceiveAddFriendInfoActivity.class);
        assertEquals("王五", text(card, R.id.tv_name));
    }

    @Test
    public void chatSendsAFileAndStickers() throws Exception {
        Map<String, Object> me = login("我");
        Map<String, Object> b = user("王五");
        String accid = (String) b.get("accid");
        MainActivity main = TestApp.start(MainActivity.class, null);
        NimUIKit.startP2PSession(main, accid);
        // The first session action asks for a file with ACTION_GET_CONTENT for a result, which the
        // test answers below with a picked-file intent.
        NimUIKit.getSessionCustomization().actions.get(0).onClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A real file with UTF-8 text in the cache directory gives the action a file URI to send.
        File file = File.createTempFile("plan", ".txt", main.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("方案".getBytes("UTF-8"));
        }
        // Hands the result back through NimUIKit with the picker's own request code, which routes
        // it to the action that sends the file.
        NimUIKit.onSessionActivityResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        IMMessage sticker = MessageBuilder.createEmptyMessage(accid, SessionTypeEnum.P2P, System.currentTimeMillis());
        // Builds a sticker attachment through the customization, with catalog ajmd and chartlet
        // ajmd001, and sends it through the same action's sendMessage.
        sticker.setAttachment(NimUIKit.getSessionCustomization().createStickerAttachment("ajmd", "ajmd001"));
        NimUIKit.getSessionCustomization().actions.get(0).sendMessage(sticker);

        List<IMMessage> sent = NimCloud.getMessages(SessionTypeEnum.P2P, accid);
        // Messages are logged in send order, file first and sticker second, which the index
        // lookups below rely on.
        assertEquals(2, sent.size());
        assertEquals(file.getName(), ((FileAttachment) sent.get(0).getAttachment()).getDisplayName());
        StickerAttachment got = (StickerAttachment) sent.get(1).getAttachment();
        assertEquals("ajmd/ajmd001", got.getCatalog() + "/" + got.getChartlet());
        assertEquals(me.get("accid"), sent.get(1).getFromAccount());
        // Both attachment classes map to the app's own view holders, checked here for the file and
        // at the end for the sticker.
        assertEquals(MsgViewHolderFile.class, NimUIKit.getMsgItemViewHolder(FileAttachment.class));
        // a tap hands the file to another app through the app's provider
        new MsgViewHolderFile().bind(main, sent.get(0)).performClick();
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        // The scheme check and the read-grant flag together show the file is handed over as a
        // content URI that the receiving app may read; a file URI would fail the first check.
        assertEquals("content", open.getData().getScheme());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(MsgViewHolderSticker.class, NimUIKit.getMsgItemViewHolder(StickerAttachment.class));
    }
}
