/*
 * Walks the purchase of a market trademark through BrandPondConfirmOrderActivity. The order is
 * shown, an address is picked through the address list's result, the trade is created on the
 * server, and the pay pop-up handles the WeChat or Alipay choice, closing and paying again. Every
 * test logs in a buyer and adds one address in MyRoutes before opening the screen with intentType
 * 3 and a sale id. Helpers then read back the server's open trade, its first payment id and the
 * prepay records to check what the app sent. With no payment app present, outcomes are checked
 * through those records, static fields on MyApplication, and, for a paid answer, a message posted
 * straight to PopWinPay's handler.
 */
package com.zendenex.zendenex.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.PaySuccessActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountAddressListActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderInfoActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondConfirmOrderActivity;
import com.zendenex.zendenex.beans.mybeans.AddressGoodsBean;
import com.zendenex.zendenex.customs.tools.PopWinPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import server.MyRoutes;
import server.ToolRoutes;

import static com.zendenex.zendenex.tools.ToolsUi.click;
import static com.zendenex.zendenex.tools.ToolsUi.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Buying trademarks: the order confirmation with its address, paying by WeChat Pay or Alipay (no
 * payment app here, so neither pays), closing the payment, and the "already in a trade" prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {
    /**
     * The buyer's server record, set by confirm and used by trade to find this user's orders.
     */
    private Map<String, Object> user;

    private static MyRoutes my() {
        return TestApp.server().area(MyRoutes.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The confirmation screen for the sale id, as the trademark detail opens it (intentType 3). */
    private BrandPondConfirmOrderActivity confirm(String id) {
        // Calling confirm logs in again, so later lookups use the newest buyer.
        user = TestApp.login("买家");
        Map<String, Object> address = new java.util.LinkedHashMap<>();
        address.put("id", 7);
        address.put("consignee", "张三");
        address.put("consignee_mobile", "13900001111");
        address.put("detail", "文三路 90 号");
        address.put("complete", "浙江省,杭州市,西湖区,文三路 90 号");
        address.put("is_tolerate", 0);
        // The address is added under the user's id; computeIfAbsent creates that user's list on
        // first use.
        my().addresses.computeIfAbsent((String) user.get("id"), k -> new java.util.ArrayList<>()).add(address);
        return TestApp.start(BrandPondConfirmOrderActivity.class, new Intent().putExtra("intentType", 3).putExtra("id", id));
    }

    /** Picks an address on the address list the screen opens. */
    private static void pickAddress(BrandPondConfirmOrderActivity a) {
        click(a.findViewById(R.id.layout_add_address));
        ShadowActivity.IntentForResult open = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyAccountAddressListActivity.class.getName(), open.intent.getComponent().getClassName());
        // The address list is opened for a result with addressType 2.
        assertEquals(2, open.intent.getIntExtra("addressType", 0));
        AddressGoodsBean.DataBean address = new Gson().fromJson("{\"id\":7,\"detail\":\"文三路 90 号\",\"consignee\":\"张三\","
                + "\"consignee_mobile\":\"13900001111\",\"complete\":\"浙江省,杭州市,西湖区,文三路 90 号\",\"is_tolerate\":0}",
                AddressGoodsBean.DataBean.class);
        // The answer carries a DataBean parsed from JSON with the same fields as the server's
        // copy, under addressInfo.
        Shadows.shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, new Intent().putExtra("addressInfo", address));
        TestApp.settle();
    }

    /** Confirms the order; answers the pay pop-up. */
    private View order(BrandPondConfirmOrderActivity a) {
        pickAddress(a);
        click(a.findViewById(R.id.tv_confirm));
        // Confirming with an address creates the trade and opens the pay pop-up, which is
        // returned.
        return popup();
    }

    /** This user's open order of the trademark (sale id), or null. */
    private Map<String, Object> trade(String id) {
        // Looks up this user's open trade of the given sale id in MyRoutes.
        return ToolRoutes.openTrade(my(), (String) user.get("id"), id);
    }

    /** The order's payment id. */
    private String payId(String id) {
        // Assumes a trade whose trade_pay list has at least one entry and takes the first pay_id.
        // When there is no trade, the call chain fails instead of returning null.
        return (String) ((Map<?, ?>) ((java.util.List<?>) trade(id).get("trade_pay")).get(0)).get("pay_id");
    }

    /** How the order's payment was chosen to be paid ("wechat" / "alipay"), or null. */
    private String payType(String id) {
        String type = null;
        // Every prepay is scanned, and the last one with this payment id decides the type.
        for (Map<String, Object> p : my().prepays) {
            if (payId(id).equals(p.get("id"))) {
                type = (String) p.get("pay_type");
            }
        }
        return type;
    }

    private static String started(Activity a) {
        Intent i = TestApp.nextStarted(a);
        // Returns null when nothing was started; otherwise the class name and the id extra joined
        // by a space, so one assertion checks both.
        return i == null ? null : i.getComponent().getClassName() + " " + i.getStringExtra("id");
    }

    @Test
    public void anOrderIsConfirmedWithTheChosenAddress() {
        BrandPondConfirmOrderActivity a = confirm("1");
        // The first five texts of the order rows, ending with the price.
        assertEquals(Arrays.asList("巧鹿商标优选", "巧鹿  25类", "商标转让", "担保交易", "¥12000.00"),
                TestApp.texts(a.findViewById(R.id.rv_main)).subList(0, 5));
        assertEquals("¥12000.00", text(a.getWindow().getDecorView(), R.id.tv_price1));
        // The extra fee is 0.00, so the total equals the price: 12000.00 + 0.00.
        assertEquals("¥0.00", text(a.getWindow().getDecorView(), R.id.tv_price4));
        assertEquals("¥12000.00", text(a.getWindow().getDecorView(), R.id.tv_all_prce));
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("请先选择地址", ShadowToast.getTextOfLatestToast());
        // Confirming without an address is refused with a toast and creates no trade.
        assertEquals(null, trade("1"));

        pickAddress(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_address_info).getVisibility());
        assertEquals("张三", text(a.getWindow().getDecorView(), R.id.tv_name));
        // The first three comma parts of complete are joined with no separator, and the street is
        // left out of this field.
        assertEquals("浙江省杭州市西湖区", text(a.getWindow().getDecorView(), R.id.tv_address2));
        click(a.findViewById(R.id.tv_confirm));
        assertEquals("张三", ((Map<?, ?>) trade("1").get("shipping_address")).get("consignee"));
        assertEquals("¥12000.00", "¥" + trade("1").get("total_fee"));
        assertEquals("2392", MyApplication.lscs);
        View pay = popup();
        assertEquals("¥12000.00", text(pay, R.id.tv_price));
        // WeChat is the default pay method.
        assertEquals("微信", text(pay, R.id.tv_pay_text));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderOpens() {
        BrandPondConfirmOrderActivity a = confirm("2");
        View pay = order(a);
        click(pay.findViewById(R.id.layout_pay_select));
        // Alipay is chosen in a second pop-up, and the pay pop-up's label follows it.
        click(popup().findViewById(R.id.RadioButton_zfb));
        assertEquals("支付宝", text(pay, R.id.tv_pay_text));
        click(pay.findViewById(R.id.tv_pay));
        // With no Alipay app the payment fails; waitFor polls until that toast appears.
        TestApp.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        TestApp.settle();
        assertEquals("alipay", payType("2"));
        // After the failure the order detail opens with the trade's id, and the confirmation
        // screen finishes.
        assertEquals(MyOrderInfoActivity.class.getName() + " " + String.valueOf(trade("2").get("id")), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatPayIsHandedToTheWeChatCallback() {
        BrandPondConfirmOrderActivity a = confirm("3");
        // The WeChat request is only handed to the SDK. The context, intentType, price without ¥
        // and pay id are kept in MyApplication statics for the later callback.
        click(order(a).findViewById(R.id.tv_pay));
        assertEquals("wechat", payType("3"));
        // the SDK is asked to pay (no WeChat app here); WXPayEntryActivity takes the answer from these
        assertEquals(a, MyApplication.wx_mContext);
        assertEquals(3, MyApplication.wx_mIntentType);
        assertEquals("35000.00", MyApplication.wx_tv_priceStr);
        assertEquals(payId("3"), MyApplication.wx_mPidStr);
    }

    @Test
    public void closingThePaymentKeepsTheOrderToPayOrSee() {
        BrandPondConfirmOrderActivity a = confirm("4");
        click(order(a).findViewById(R.id.img_close));
        // Closing asks first; tv1 keeps paying and opens the pay pop-up again with the same price.
        click(popup().findViewById(R.id.tv1));
        View again = popup();
        assertEquals("¥6500.00", text(again, R.id.tv_price));
        click(again.findViewById(R.id.layout_pay_select));
        click(popup().findViewById(R.id.RadioButton_zfb));
        click(again.findViewById(R.id.tv_pay));
        // Alipay fails again here, and the screen finishes once it opens the order.
        TestApp.waitFor(a::isFinishing);
        assertEquals(MyOrderInfoActivity.class.getName() + " " + trade("4").get("id"), started(a));

        // The same buyer starts a second purchase without confirm, so no new log-in happens and
        // trade("5") looks in this user's trades.
        BrandPondConfirmOrderActivity b = TestApp.start(BrandPondConfirmOrderActivity.class,
                new Intent().putExtra("intentType", 3).putExtra("id", "5"));
        click(order(b).findViewById(R.id.img_close));
        // tv2 leaves payment to view the order instead, which opens it and finishes the screen.
        click(popup().findViewById(R.id.tv2));
        assertEquals(MyOrderInfoActivity.class.getName() + " " + trade("5").get("id"), started(b));
        assertTrue(b.isFinishing());
    }

    @Test
    public void aPaidAnswerOpensPaySuccessWithTheTotal() throws Exception {
        BrandPondConfirmOrderActivity a = confirm("15");
        assertEquals("¥4200.00", text(a.getWindow().getDecorView(), R.id.tv_all_prce));
        order(a);
        String pid = payId("15");
        // The pop-up is built directly with the order's pay id and a price that includes ¥. Its
        // private mHandler is read by reflection so the paid answer can be posted without any
        // payment app.
        PopWinPay pay = new PopWinPay(a, 3, pid, "¥4200.00", pid, "15");
        Field f = PopWinPay.class.getDeclaredField("mHandler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(pay);
        // Message what=1 carries resultStatus "9000", the status this test treats as paid.
        h.sendMessage(Message.obtain(h, 1, Collections.singletonMap("resultStatus", "9000")));
        TestApp.settle();
        Intent ok = TestApp.nextStarted(a);
        assertEquals(PaySuccessActivity.class.getName(), ok.getComponent().getClassName());
        // PaySuccessActivity gets the price without ¥ and the same intentType 3.
        assertEquals("4200.00", ok.getStringExtra("price"));
        assertEquals(3, ok.getIntExtra("intentType", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aTrademarkAlreadyInATradeOffersItsOrder() {
        // Creates an open trade for sale 6 first, so the detail finds it.
        order(confirm("6"));
        // the market's rows open the trademark detail by its tid; buying there checks for a trade
        DiscoverSearchListInfoActivity d = TestApp.start(DiscoverSearchListInfoActivity.class,
                new Intent().putExtra("id", "880006").putExtra("sourceType", "toolsBrand"));
        click(d.findViewById(R.id.tv_confirm));
        // The detail's buy button shows a prompt, and its tv1 opens the existing order for a
        // result with that trade's id.
        click(popup().findViewById(R.id.tv1));
        ShadowActivity.IntentForResult o = Shadows.shadowOf(d).getNextStartedActivityForResult();
        assertEquals(MyOrderInfoActivity.class.getName(), o.intent.getComponent().getClassName());
        assertEquals(String.valueOf(trade("6").get("id")), o.intent.getStringExtra("id"));
    }
}
