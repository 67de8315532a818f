/*
 * Runs the account screens through MyViews helpers: avatar, nickname, signature and number, the
 * nickname length limit, phone change by SMS code, sex and region, and WeChat binding. Each test
 * logs in and keeps the user map that TestApp.login returns. The assertions read that map after
 * each save, so it reflects the server's stored record. Screens are opened either through the page
 * that starts them (open, nextStarted) or directly with a null intent, and ActivityController is
 * used where a test must pause, resume or deliver a new intent.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.screen;
import static com.zendenex.zendenex.my.MyViews.text;
import static com.zendenex.zendenex.my.MyViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountInfoActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountMoveActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountNickActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountPhoneActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountQLNumberActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountSelectAddressActivity1;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountSignatureActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountWXActivity;
import com.zendenex.zendenex.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Jobs 13 to 17: account info and avatar, nickname, signature, 找人号, phone, sex and region, WeChat binding. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Opens the screen the account page's row opens, as that page starts it. */
    private static <T extends android.app.Activity> T open(MyAccountInfoActivity info, int row, Class<T> type) {
        // Clicks the row, checks the started intent targets the expected class, then starts that
        // class from it.
        click(info, row);
        Intent next = TestApp.nextStarted(info);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return TestApp.start(type, next);
    }

    @Test
    public void avatarNicknameSignatureAndNumberAreSaved() throws Exception {
        // The login name and the user's mobile must both appear on the info page.
        Map<String, Object> user = TestApp.login("旧名字");
        ActivityController<MyAccountInfoActivity> page = Robolectric.buildActivity(MyAccountInfoActivity.class).setup();
        TestApp.settle();
        MyAccountInfoActivity info = page.get();
        assertTrue(screen(info).contains("旧名字") && screen(info).contains((String) user.get("mobile")));

        // The avatar chooser's tv2 entry leads to picking an image; MyViews.pick feeds an 8×8 PNG,
        // and the uploaded file's URL lands in headimgurl.
        click(info, R.id.layout_head);
        click(info, R.id.tv2);
        MyViews.pick(info, MyViews.png(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(String.valueOf(user.get("headimgurl")).contains("/files/"));

        MyAccountNickActivity nick = open(info, R.id.layout_nick, MyAccountNickActivity.class);
        assertEquals("旧名字", text(nick, R.id.et_nick));
        type(nick, R.id.et_nick, "新名字");
        // rightTitleTV saves and closes the edit screen.
        click(nick, R.id.rightTitleTV);
        assertEquals("新名字", user.get("username"));
        assertTrue(nick.isFinishing());

        MyAccountSignatureActivity sign = open(info, R.id.layout_signature, MyAccountSignatureActivity.class);
        type(sign, R.id.et_signature, "认真生活");
        click(sign, R.id.rightTitleTV);
        assertEquals("认真生活", user.get("desc"));

        MyAccountQLNumberActivity number = open(info, R.id.layout_qlnumber, MyAccountQLNumberActivity.class);
        type(number, R.id.et_ql_number, "deer2026");
        click(number, R.id.rightTitleTV);
        assertEquals("deer2026", user.get("ql_code"));

        // Pause and resume make the info page reload, so all three saved values must now be on
        // screen.
        page.pause().resume();
        TestApp.settle();
        assertTrue(screen(info), screen(info).contains("新名字") && screen(info).contains("deer2026") && screen(info).contains("认真生活"));
    }

    @Test
    public void nicknameLongerThan16IsRolledBack() {
        TestApp.login("长名");
        MyAccountNickActivity nick = TestApp.start(MyAccountNickActivity.class, null);
        // The first value sets a known good state; the second is 17 characters (ten plus seven),
        // one over the limit, so it is refused and the field reverts to 短名.
        type(nick, R.id.et_nick, "短名");
        type(nick, R.id.et_nick, "一二三四五六七八九十一二三四五六七");
        assertEquals("最多可以输入16个字符", MyViews.toast());
        assertEquals("短名", text(nick, R.id.et_nick));
    }

    @Test
    public void phoneChangesWithTheSmsCode() {
        Map<String, Object> user = TestApp.login("换号");
        String mobile = TestApp.newMobile();
        MyAccountPhoneActivity phone = TestApp.start(MyAccountPhoneActivity.class, null);
        type(phone, R.id.et_phone, mobile);
        // Asking for a code makes the server store it in state.smsCodes under the new number.
        click(phone, R.id.tv_getcode);
        // A wrong code is refused with a toast; the real code is then read from the server and
        // accepted.
        type(phone, R.id.et_code, "000000");
        click(phone, R.id.rightTitleTV);
        assertEquals("验证码错误", MyViews.toast());
        type(phone, R.id.et_code, TestApp.server().state.smsCodes.get(mobile));
        click(phone, R.id.rightTitleTV);
        assertEquals(mobile, user.get("mobile"));
        assertTrue(phone.isFinishing());
    }

    @Test
    public void sexAndRegionAreSaved() {
        Map<String, Object> user = TestApp.login("选地区");
        ActivityController<MyAccountMoveActivity> move = Robolectric.buildActivity(MyAccountMoveActivity.class).setup();
        TestApp.settle();
        // The sex picker's tv2 entry saves "2" and shows 女.
        click(move.get(), R.id.layout_sex);
        click(move.get(), R.id.tv2);
        assertEquals("2", user.get("sex"));
        assertEquals("女", text(move.get(), R.id.tv_sex));

        // 国家 → 省 → 市 → 区，每级一屏，最后一级把路径交回 MyAccountMoveActivity
        click(move.get(), R.id.layout_address);
        // Each region level is a new instance of the same activity; clicking a name starts the
        // next level, and after the last one the path goes back to MyAccountMoveActivity.
        Intent next = TestApp.nextStarted(move.get());
        for (String name : new String[]{"中国", "浙江省", "杭州市", "西湖区"}) {
            assertEquals(MyAccountSelectAddressActivity1.class.getName(), next.getComponent().getClassName());
            MyAccountSelectAddressActivity1 level = TestApp.start(MyAccountSelectAddressActivity1.class, next);
            MyViews.clickText(level, name);
            next = TestApp.nextStarted(level);
        }
        assertEquals(MyAccountMoveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("中国-浙江省-杭州市-西湖区", next.getStringExtra("tv_address"));
        // The path is delivered as a new intent to the existing screen, which saves the region
        // parts.
        move.newIntent(next);
        TestApp.settle();
        assertEquals("中国", user.get("country"));
        assertEquals("浙江省", user.get("province"));
        assertEquals("杭州市", user.get("city"));
    }

    @Test
    public void wechatIsBoundWithTheAuthCode() {
        Map<String, Object> user = TestApp.login("绑微信");
        MyAccountInfoActivity info = TestApp.start(MyAccountInfoActivity.class, null);
        click(info, R.id.layout_other);
        ActivityController<MyAccountWXActivity> wx = Robolectric.buildActivity(MyAccountWXActivity.class, TestApp.nextStarted(info)).setup();
        TestApp.settle();
        assertEquals("未绑定", text(wx.get(), R.id.tv_name));
        click(wx.get(), R.id.layout_wx);

        // 微信授权回来：WXEntryActivity 收到 state "6" 的授权结果，账号页回到前台时绑定
        wx.pause();
        // Builds the auth response the WeChat SDK would deliver, with success errCode 0 and code
        // auth77.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.state = "6";
        resp.code = "auth77";
        WXEntryActivity entry = TestApp.start(WXEntryActivity.class, null);
        entry.onResp(resp);
        // Binding happens on resume; the stored value is the code with a "wx_" prefix and the
        // screen closes.
        wx.resume();
        TestApp.settle();
        assertEquals("wx_auth77", user.get("wechat"));
        assertTrue(wx.get().isFinishing());
    }
}
