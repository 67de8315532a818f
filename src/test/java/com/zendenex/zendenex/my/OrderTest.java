/*
 * Robolectric tests for the order list, its combined pay, order search, the order detail actions
 * and pay success. The trade and address helpers seed the fake server's "my" area for a logged-in
 * user. The tab helper selects a TabLayout tab and returns the OrdersFragment1 whose
 * fragmentTypeInt equals that tab's index. Tests read results back from both the screens and the
 * server maps, such as trades, prepays and a trade's shipping_address. The tall screen qualifier
 * leaves room to lay out more list rows; the tests walk those rows through getChildCount.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.clickText;
import static com.zendenex.zendenex.my.MyViews.my;
import static com.zendenex.zendenex.my.MyViews.screen;
import static com.zendenex.zendenex.my.MyViews.text;
import static com.zendenex.zendenex.my.MyViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.PaySuccessActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountAddressListActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountEditAddressActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderInfoActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderListActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderListSearchActivity;
import com.zendenex.zendenex.fragments.myfragments.OrdersFragment1;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Jobs 20 to 23: order list and combined pay, order search, order detail and its actions, pay success. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class OrderTest {

    /** An unpaid order of one trademark, paid in the given instalments (one payment of the price when none). */
    static Map<String, Object> trade(Map<String, Object> user, String name, String source, String price, String... amounts) {
        // This builds the single product of the order. The class is fixed at "25", and name,
        // source and price come from the caller.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("product_name", name);
        p.put("product_class", "25");
        p.put("source", source);
        p.put("price", price);
        // The product goes in a mutable one-element list. The amounts varargs are passed straight
        // through, so trade(user, "x", "y", "200", "50", "150") gives two instalments of 50 and
        // 150.
        return my().addTrade((String) user.get("id"), "巧鹿商标优选", new ArrayList<>(Arrays.asList(p)), amounts);
    }

    static Map<String, Object> address(Map<String, Object> user, String consignee, String district) {
        Map<String, Object> a = new LinkedHashMap<>();
        // The id comes from the server's shared id counter and is stored as an int.
        a.put("id", Integer.parseInt(TestApp.server().state.nextId()));
        a.put("consignee", consignee);
        a.put("consignee_mobile", "13700000000");
        a.put("province", "浙江省");
        a.put("city", "杭州市");
        a.put("district", district);
        a.put("detail", "1号");
        // complete is province, city, district and detail joined by commas. The detail test later
        // checks this exact string on the order.
        a.put("complete", "浙江省,杭州市," + district + ",1号");
        a.put("address_type", 1);
        a.put("is_tolerate", 0);
        // The user's address list is created on their first address, and later addresses are
        // appended to it.
        my().addresses.computeIfAbsent((String) user.get("id"), k -> new ArrayList<>()).add(a);
        return a;
    }

    private static OrdersFragment1 tab(MyOrderListActivity list, int index) {
        ((TabLayout) list.findViewById(R.id.orderTab)).getTabAt(index).select();
        TestApp.settle();
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // The match is by fragmentTypeInt, so index 3 returns the fragment built for tab 3,
            // whatever order the manager holds fragments in.
            if (f instanceof OrdersFragment1 && ((OrdersFragment1) f).fragmentTypeInt == index) {
                return (OrdersFragment1) f;
            }
        }
        // No fragment of that type exists after selecting the tab.
        throw new AssertionError("no tab " + index);
    }

    private static String texts(Fragment f) {
        return String.join("|", TestApp.texts(f.getView()));
    }

    @Test
    public void listTabsMergePayAndPaySuccess() {
        Map<String, Object> user = TestApp.login("买家");
        trade(user, "商标甲", "巧鹿", "100");
        // Price 200 is paid as 50 then 150, so the list shows the first instalment of 50.
        trade(user, "商标乙", "鹿鸣", "200", "50", "150");
        // Status 3 puts 商标丙 in tab 3 and keeps it out of the unpaid tab.
        my().setStatus(trade(user, "商标丙", "云帆", "300"), 3);

        MainActivity main = TestApp.start(MainActivity.class, null);
        click(main, R.id.tv_tab4);
        click(main, R.id.layout_orders);
        MyOrderListActivity list = TestApp.start(MyOrderListActivity.class, TestApp.nextStarted(main));
        String all = texts(tab(list, 0));
        assertTrue(all, all.contains("商标甲") && all.contains("商标乙") && all.contains("商标丙") && all.contains("去付第一笔：¥50.00"));
        // Tab 3 holds only the status-3 order.
        String done = texts(tab(list, 3));
        assertTrue(done, done.contains("商标丙") && !done.contains("商标甲"));

        OrdersFragment1 unpaid = tab(list, 1);
        RecyclerView rv = unpaid.getView().findViewById(R.id.rv_main);
        // The unpaid tab holds 商标甲 and 商标乙, since 商标丙 is in status 3.
        assertEquals(2, rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each laid-out row's check box is ticked, and all of them are clicked before a single
            // settle.
            rv.getChildAt(i).findViewById(R.id.checkBox).performClick();
        }
        TestApp.settle();
        // The total is 100 for 商标甲 plus 50 for 商标乙's first instalment: 2 orders and ¥150.00.
        assertEquals("共2笔¥150.00", ((android.widget.TextView) unpaid.getView().findViewById(R.id.tv_all)).getText().toString());
        unpaid.getView().findViewById(R.id.tv_all_pay).performClick();
        TestApp.settle();
        assertEquals("¥150.00", text(list, R.id.tv_price));
        click(list, R.id.tv_pay);
        // The newest prepay record is the one the pay click just made.
        Map<String, Object> prepay = my().prepays.get(my().prepays.size() - 1);
        assertEquals("wechat", prepay.get("pay_type"));
        assertEquals("150.00", prepay.get("amount"));

        // 微信把支付结果交给 WXPayEntryActivity
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // A success response (errCode 0) is handed to WXPayEntryActivity. The next intent is then
        // found on the list activity, and it opens PaySuccessActivity.
        TestApp.start(WXPayEntryActivity.class, null).onResp(resp);
        Intent success = TestApp.nextStarted(list);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        PaySuccessActivity paid = TestApp.start(PaySuccessActivity.class, success);
        assertEquals("¥150.00", text(paid, R.id.tv_price));
    }

    /** 待付款 holds the orders still to pay, whole or in part; each other tab its own state. */
    @Test
    public void tabsListEachOrderByItsState() {
        Map<String, Object> user = TestApp.login("分栏");
        // Status 1 with two instalments still lands in 待付款, as the test's Javadoc says.
        my().setStatus(trade(user, "商标甲", "巧鹿", "200", "50", "150"), 1);
        my().setStatus(trade(user, "商标乙", "鹿鸣", "100"), 2);
        my().setStatus(trade(user, "商标丙", "云帆", "300"), 3);
        my().setStatus(trade(user, "商标丁", "青禾", "400"), -1);
        MyOrderListActivity list = TestApp.start(MyOrderListActivity.class, null);
        String[] names = {"商标甲", "商标乙", "商标丙", "商标丁"};
        // Tabs 1 to 4 line up with statuses 1, 2, 3 and -1 through the names array. Each tab must
        // hold exactly its one order.
        for (int i = 1; i <= 4; i++) {
            OrdersFragment1 tab = tab(list, i);
            assertEquals(1, ((RecyclerView) tab.getView().findViewById(R.id.rv_main)).getAdapter().getItemCount());
            assertTrue(texts(tab), texts(tab).contains(names[i - 1]));
        }
    }

    @Test
    public void loadMoreFetchesTheNextPage() {
        Map<String, Object> user = TestApp.login("老买家");
        // 25 orders are seeded: one page of 20 first, and 5 more after loading more.
        for (int i = 0; i < 25; i++) {
            trade(user, "商标" + i, "巧鹿", "10");
        }
        MyOrderListActivity list = TestApp.start(MyOrderListActivity.class, null);
        OrdersFragment1 all = tab(list, 0);
        RecyclerView rv = all.getView().findViewById(R.id.rv_main);
        assertEquals(20, rv.getAdapter().getItemCount());
        ((SmartRefreshLayout) all.getView().findViewById(R.id.refreshLayout)).autoLoadmore();
        TestApp.settle();
        assertEquals(25, rv.getAdapter().getItemCount());

        // an order ticked for paying stays ticked when the next page comes in
        OrdersFragment1 unpaid = tab(list, 1);
        RecyclerView rows = unpaid.getView().findViewById(R.id.rv_main);
        // The first unpaid row is ticked before the next page is loaded.
        TestApp.row(rows, 0).findViewById(R.id.checkBox).performClick();
        ((SmartRefreshLayout) unpaid.getView().findViewById(R.id.refreshLayout)).autoLoadmore();
        TestApp.settle();
        // The first row must still be ticked after the extra rows are added.
        assertTrue(((CheckBox) TestApp.row(rows, 0).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void searchByShopAndRememberTheTerm() {
        Map<String, Object> user = TestApp.login("搜订单");
        trade(user, "商标甲", "巧鹿旗舰", "100");
        trade(user, "商标乙", "鹿鸣", "200");
        MyOrderListSearchActivity search = TestApp.start(MyOrderListSearchActivity.class, null);
        // Typing the partial term "巧鹿" brings up the shop name as a clickable suggestion.
        type(search, R.id.searchET, "巧鹿");
        // clickText climbs from the matching text to a clickable parent or an adapter item, and
        // clicks it.
        clickText(search, "巧鹿旗舰");
        String screen = screen(search);
        // Only 巧鹿旗舰's order is listed; 鹿鸣's is not.
        assertTrue(screen, screen.contains("商标甲") && !screen.contains("商标乙"));
        // The chosen term, not the typed text, is saved as the last search.
        assertEquals("巧鹿旗舰", SharedPreferenceUtils.getSouSuoOrderSp(search));
    }

    @Test
    public void detailChangesAddressCancelsAndDeletes() {
        Map<String, Object> user = TestApp.login("改地址");
        Map<String, Object> home = address(user, "张家", "西湖区");
        Map<String, Object> office = address(user, "李家", "滨江区");
        // Price 100 in two instalments: 40 first, then 60.
        Map<String, Object> t = trade(user, "商标丁", "巧鹿", "100", "40", "60");
        MyOrderListActivity orders = TestApp.start(MyOrderListActivity.class, null);
        tab(orders, 0);
        clickText(orders, "商标丁");
        // The row opens the detail for a result, so the intent is taken from the "for result"
        // queue.
        Intent open = Shadows.shadowOf(orders).getNextStartedActivityForResult().intent;
        // The detail is built through a controller so the test can pause and resume it after
        // cancelling.
        ActivityController<MyOrderInfoActivity> page = Robolectric.buildActivity(MyOrderInfoActivity.class, open).setup();
        TestApp.settle();
        MyOrderInfoActivity detail = page.get();
        String screen = screen(detail);
        // The detail shows the order's order_sn and a first instalment of ¥40.00.
        assertTrue(screen, screen.contains("商标丁") && screen.contains((String) t.get("order_sn")) && screen.contains("去付第一笔")
                && screen.contains("第一笔") && screen.contains("¥40.00"));

        // 选一个地址
        click(detail, R.id.tv_update_address);
        MyAccountAddressListActivity choose = AddressTest.startForResult(detail, MyAccountAddressListActivity.class);
        clickText(choose, "张家");
        // Picking an address finishes the list, and the result is then delivered to the detail.
        assertTrue(choose.isFinishing());
        AddressTest.returnResult(detail, choose);
        // The order's server-side shipping_address is now the home address, with its comma-joined
        // complete string.
        assertEquals("浙江省,杭州市,西湖区,1号", ((Map<?, ?>) t.get("shipping_address")).get("complete"));
        assertEquals("张家", text(detail, R.id.tv_name));

        // 在选择列表里编辑另一个地址并返回：只带回 addressId
        click(detail, R.id.tv_update_address);
        choose = AddressTest.startForResult(detail, MyAccountAddressListActivity.class);
        View editOffice = null;
        RecyclerView rows = choose.findViewById(R.id.rv_main);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.texts(rows.getChildAt(i)).contains("李家")) {
                editOffice = rows.getChildAt(i).findViewById(R.id.tv_edit);
            }
        }
        // The app drops clicks within 500 ms of the previous one, so the timer is reset before
        // this direct performClick.
        MyViews.allowClick();
        editOffice.performClick();
        MyAccountEditAddressActivity edit = AddressTest.startForResult(choose, MyAccountEditAddressActivity.class);
        assertEquals("保存并使用", text(edit, R.id.tv_save));
        click(edit, R.id.tv_save);
        AddressTest.returnResult(choose, edit);
        // The choose list is finished by hand, and its result is delivered to the detail.
        choose.finish();
        AddressTest.returnResult(detail, choose);
        // Given only the addressId, the order ends up with the edited office address, 李家.
        assertEquals("李家", ((Map<?, ?>) t.get("shipping_address")).get("consignee"));

        click(detail, R.id.tv_cancel_order);
        clickText(detail, "不想买了");
        click(detail, R.id.tv_confirm);
        // Cancelling with a reason sets the server's status to -1.
        assertEquals(-1, t.get("status"));
        // Pausing and resuming the detail lets it redraw for the cancelled order: the delete bar
        // shows and the pay bar hides.
        page.pause().resume();
        TestApp.settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_bottom3).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_bottom).getVisibility());

        click(detail, R.id.tv_delete);
        click(detail, R.id.tv1);
        // Confirming in the dialog removes the trade from the server and closes the detail.
        assertFalse(my().trades.containsKey(t.get("id")));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void nextInstalmentPaidByAlipayStaysUnpaid() {
        Map<String, Object> user = TestApp.login("分期");
        Map<String, Object> t = trade(user, "商标己", "巧鹿", "100", "40", "60");
        MyOrderInfoActivity detail = TestApp.start(MyOrderInfoActivity.class, new Intent().putExtra("id", String.valueOf(t.get("id"))));
        // The first instalment is still unpaid, so the button offers it.
        assertEquals("去付第一笔", text(detail, R.id.tv_pay));
        click(detail, R.id.tv_pay);
        // The pay panel shows the 40 of the first instalment, not the full 100.
        assertEquals("¥40.00", text(detail, R.id.tv_price));
        click(detail, R.id.layout_pay_select);
        click(detail, R.id.RadioButton_zfb);
        click(detail, R.id.tv_pay);
        // The test waits for the failure toast, because the Alipay result arrives later rather
        // than within the click.
        TestApp.waitFor(() -> "支付失败".equals(MyViews.toast()));
        Map<String, Object> prepay = my().prepays.get(my().prepays.size() - 1);
        assertEquals("alipay", prepay.get("pay_type"));
        // The prepay is tied to the first instalment through its pay_id.
        assertEquals(((List<Map<String, Object>>) t.get("trade_pay")).get(0).get("pay_id"), prepay.get("id"));
        // After the failed payment, the instalment's status stays 0.
        assertEquals(0, ((List<Map<String, Object>>) t.get("trade_pay")).get(0).get("status"));
    }

    @Test
    public void anOrderPastItsDayToPayIsCancelledWhenOpened() {
        Map<String, Object> user = TestApp.login("超时");
        Map<String, Object> t = trade(user, "商标庚", "巧鹿", "100");
        // create_time is in Unix seconds and set 25 hours back, more than a day, so opening the
        // detail cancels the order.
        t.put("create_time", String.valueOf(System.currentTimeMillis() / 1000 - 25 * 3600));
        MyOrderInfoActivity detail = TestApp.start(MyOrderInfoActivity.class, new Intent().putExtra("id", String.valueOf(t.get("id"))));
        assertEquals(-1, t.get("status"));
        // The cancel reason shown is the timeout.
        assertEquals("取消原因：超时未支付", text(detail, R.id.tv_date));
        assertEquals(View.GONE, detail.findViewById(R.id.layout_bottom).getVisibility());
    }

    @Test
    public void buyAgainMakesANewOrderAndPaidOrdersStay() {
        Map<String, Object> user = TestApp.login("回头客");
        Map<String, Object> t = trade(user, "商标戊", "巧鹿", "80");
        // Status 3 marks the order as completed before the detail opens.
        my().setStatus(t, 3);
        MyOrderInfoActivity detail = TestApp.start(MyOrderInfoActivity.class, new Intent().putExtra("id", String.valueOf(t.get("id"))));
        int before = my().trades.size();
        click(detail, R.id.tv_again_pay);
        // Buying again adds exactly one trade on the server.
        assertEquals(before + 1, my().trades.size());
        List<Map<String, Object>> last = new ArrayList<>(my().trades.values());
        // The test takes the last value in trades as the new order.
        Map<String, Object> again = last.get(last.size() - 1);
        // The new order starts unpaid (status 0) and carries the same product name.
        assertEquals(0, again.get("status"));
        assertEquals("商标戊", ((List<Map<String, Object>>) again.get("trade_product")).get(0).get("product_name"));
        // 已完成的订单不能取消
        assertTrue(detail.findViewById(R.id.layout_bottom).getVisibility() != View.VISIBLE);
    }
}
