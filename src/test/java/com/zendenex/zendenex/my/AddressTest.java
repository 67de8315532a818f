/*
 * Tests the shipping address list end to end: adding, editing and deleting addresses, along with
 * the region picker's cascade, search, current-location and no-result paths. Robolectric only
 * records activities started for a result, so startForResult starts the requested screen from the
 * recorded intent and returnResult hands that screen's result back to the caller. The tests read
 * the server's address list for the user, and the list screen shows the saved addresses after each
 * result is returned or the screen is resumed.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.clickText;
import static com.zendenex.zendenex.my.MyViews.screen;
import static com.zendenex.zendenex.my.MyViews.text;
import static com.zendenex.zendenex.my.MyViews.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountAddAddressActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountAddressListActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountEditAddressActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyPopAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

/** Jobs 18 and 19: shipping addresses (add, edit, delete) with the region picker and its search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AddressTest {

    /** Starts the screen the activity started for a result, and answers that request with its result. */
    static <T extends Activity> T startForResult(Activity from, Class<T> type) {
        // Takes the next recorded start-for-result request and checks it targets the expected
        // class.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return TestApp.start(type, started.intent);
    }

    /**
     * Feeds the result code and intent set by 'to' back into 'from', matched by the intent that
     * started 'to', then settles.
     */
    static void returnResult(Activity from, Activity to) {
        ShadowActivity shadow = Shadows.shadowOf(to);
        Shadows.shadowOf(from).receiveResult(to.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        TestApp.settle();
    }

    /** Picks a region in the cascade picker the form opened and hands it back to the form. */
    static void pickRegion(Activity form, String... names) {
        // Each clicked name descends one level; after the last one the picker must have finished
        // itself.
        click(form, R.id.layout_select_address);
        MyPopAddressActivity pop = startForResult(form, MyPopAddressActivity.class);
        for (String n : names) {
            clickText(pop, n);
        }
        assertTrue(pop.isFinishing());
        returnResult(form, pop);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        Map<String, Object> user = TestApp.login("收货人");
        // Creates the user's list if absent; it is the list saves fill, as the size checks show.
        List<Map<String, Object>> saved = MyViews.my().addresses.computeIfAbsent((String) user.get("id"), k -> new java.util.ArrayList<>());
        ActivityController<MyAccountAddressListActivity> list = Robolectric.buildActivity(MyAccountAddressListActivity.class).setup();
        TestApp.settle();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.layout_bg_default).getVisibility());

        click(list.get(), R.id.rightTitleTextTV);
        MyAccountAddAddressActivity add = startForResult(list.get(), MyAccountAddAddressActivity.class);
        type(add, R.id.et_name, "王小二");
        type(add, R.id.et_phone, "13812345678");
        type(add, R.id.et_address_info, "文三路100号");
        click(add, R.id.tv_save);
        // Saving without a region is refused with a toast.
        assertEquals("请选择省市区地址", MyViews.toast());
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.tv_address));
        // The 公司 tag saves as address_type 2 and the switch as is_tolerate 1; complete joins
        // region and detail with commas.
        clickText(add, "公司");
        click(add, R.id.switch_on_off);
        click(add, R.id.tv_save);
        assertEquals(1, saved.size());
        assertEquals("浙江省,杭州市,西湖区,文三路100号", saved.get(0).get("complete"));
        assertEquals(2, saved.get(0).get("address_type"));
        assertEquals(1, saved.get(0).get("is_tolerate"));
        returnResult(list.get(), add);
        // The list shows the region and detail joined by spaces.
        assertTrue(screen(list.get()), screen(list.get()).contains("王小二") && screen(list.get()).contains("浙江省 杭州市 西湖区 文三路100号"));

        // 编辑：表单带出原地址；地区改用搜索选出
        clickText(list.get(), "王小二");
        MyAccountEditAddressActivity edit = startForResult(list.get(), MyAccountEditAddressActivity.class);
        assertEquals("王小二", text(edit, R.id.et_name));
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.tv_address));
        click(edit, R.id.layout_select_address);
        MyPopAddressActivity pop = startForResult(edit, MyPopAddressActivity.class);
        // Typing 滨江 lists the matching region as a hyphen-joined path, which is picked directly.
        type(pop, R.id.searchET, "滨江");
        clickText(pop, "浙江省-杭州市-滨江区");
        returnResult(edit, pop);
        type(edit, R.id.et_address_info, "江南大道1号");
        click(edit, R.id.tv_save);
        assertEquals("浙江省,杭州市,滨江区,江南大道1号", saved.get(0).get("complete"));
        // The edit result carries the saved address's id as addressId.
        assertEquals(String.valueOf(saved.get(0).get("id")), Shadows.shadowOf(edit).getResultIntent().getStringExtra("addressId"));
        returnResult(list.get(), edit);
        assertTrue(screen(list.get()).contains("江南大道1号"));

        clickText(list.get(), "王小二");
        MyAccountEditAddressActivity del = startForResult(list.get(), MyAccountEditAddressActivity.class);
        click(del, R.id.img_del);
        // tv1 confirms deletion; the list empties and the result code is 2.
        click(del, R.id.tv1);
        assertTrue(saved.isEmpty());
        assertEquals(2, Shadows.shadowOf(del).getResultCode());
        // Resuming reloads the empty list and shows the empty background again.
        list.pause().resume();
        TestApp.settle();
        assertEquals(View.VISIBLE, list.get().findViewById(R.id.layout_bg_default).getVisibility());
    }

    @Test
    public void currentLocationAndSearchMissesAreHandled() {
        TestApp.login("定位");
        // These static fields act as the current location for the picker.
        com.zendenex.zendenex.customs.Configurations.gaodeProvinceStr = "广东省";
        com.zendenex.zendenex.customs.Configurations.gaodeCityStr = "深圳市";
        com.zendenex.zendenex.customs.Configurations.gaodeDistrictStr = "南山区";
        MyPopAddressActivity pop = TestApp.start(MyPopAddressActivity.class, null);
        // A search with no matches shows layout_pop2 and an empty result list.
        type(pop, R.id.searchET, "不存在的地方");
        assertEquals(View.VISIBLE, pop.findViewById(R.id.layout_pop2).getVisibility());
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) pop.findViewById(R.id.rv_main_search)).getAdapter().getItemCount());
        // After clearing the search, tapping the location row returns the location joined by
        // spaces as addressInfo.
        click(pop, R.id.iv_search_clear);
        click(pop, R.id.layout_address);
        assertEquals("广东省 深圳市 南山区", Shadows.shadowOf(pop).getResultIntent().getStringExtra("addressInfo"));
    }
}
