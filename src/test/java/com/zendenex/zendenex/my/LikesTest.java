/*
 * Robolectric tests for the liked-products and liked-works screens. Each test logs in its own user
 * with TestApp.login, seeds likes into the fake server's "my" area under that user's id, starts
 * the activity, and clicks through the MyViews helpers. Every click settles the app before the
 * test reads the screen text or the server's like list. The likes must be added before the
 * activity starts, because the first screen assertions expect them to be shown already.
 */
package com.zendenex.zendenex.my;

import static com.zendenex.zendenex.my.MyViews.click;
import static com.zendenex.zendenex.my.MyViews.clickIn;
import static com.zendenex.zendenex.my.MyViews.my;
import static com.zendenex.zendenex.my.MyViews.row;
import static com.zendenex.zendenex.my.MyViews.screen;
import static com.zendenex.zendenex.my.MyViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.myactivitys.likes.MyLikeDoteyActivity;
import com.zendenex.zendenex.activitys.myactivitys.likes.MyLikeProductionListActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondConfirmOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Jobs 24 and 25: liked products (tick, total, check out, delete) and liked works. */
@RunWith(RobolectricTestRunner.class)
public class LikesTest {

    @Test
    public void tickCheckOutAndDeleteLikedProducts() {
        // The returned user map's "id" is the key that addLike and my().likes use.
        Map<String, Object> user = TestApp.login("喜欢");
        String uid = (String) user.get("id");
        // The boolean is true for the first two likes and false for the third. The screen later
        // reports "失效宝贝1件", which matches the single false entry.
        my().addLike(uid, "9", "巧鹿", "25", "张三", "88.00", "巧鹿商标优选", true);
        // The returned map is kept so that, after the delete, the test can check this exact entry
        // is still in the list.
        Map<String, Object> second = my().addLike(uid, "10", "鹿鸣", "30", "李四", "12.50", "巧鹿商标优选", true);
        my().addLike(uid, "11", "云帆", "9", "王五", "5.00", "巧鹿商标优选", false);
        // This is the server's own list, not a copy taken now. The size checks further down read
        // it after the UI has deleted or cleared entries.
        List<Map<String, Object>> likes = my().likes.get(uid);

        MainActivity main = TestApp.start(MainActivity.class, null);
        click(main, R.id.tv_tab4);
        click(main, R.id.layout_like);
        // Robolectric only records the intent that the click started, so the like page is started
        // by hand from that intent.
        MyLikeDoteyActivity page = TestApp.start(MyLikeDoteyActivity.class, TestApp.nextStarted(main));
        String screen = screen(page);
        assertTrue(screen, screen.contains("巧鹿") && screen.contains("鹿鸣") && screen.contains("失效宝贝1件"));

        // Each row shows the name and class joined as "巧鹿/25类". The check box is found inside that
        // row.
        clickIn(row(page, "巧鹿/25类"), R.id.check);
        // Only the ticked 88.00 like is counted. The 12.50 one stays out because it is not ticked.
        assertEquals("¥88.00", text(page, R.id.tv_all_prce));
        assertEquals("去结算(1)", text(page, R.id.tv_confirm));
        click(page, R.id.tv_confirm);
        Intent order = TestApp.nextStarted(page);
        assertEquals(BrandPondConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The intent carries the ticked like's id "9", as passed to addLike, together with the
        // intent type 4.
        assertEquals(4, order.getIntExtra("intentType", 0));
        assertEquals("9", order.getStringExtra("id"));

        // tv_right switches the page into edit mode, and its label changes to "完成".
        click(page, R.id.tv_right);
        assertEquals("完成", text(page, R.id.tv_right));
        click(page, R.id.tv_delete);
        // tv1 is the confirm button of the delete dialog. find looks in the topmost window first,
        // so it reaches the popup.
        click(page, R.id.tv1);
        // Three likes minus the ticked "巧鹿" leaves 2.
        assertEquals(2, likes.size());
        assertFalse(screen(page).contains("巧鹿/25类"));
        assertTrue(likes.contains(second));

        // 清空失效宝贝
        click(page, R.id.tv_clear);
        // Clearing invalid items removes "云帆", the false entry, so 2 becomes 1.
        assertEquals(1, likes.size());
    }

    @Test
    public void tickingAWholeShopKeepsTheTicksInAnother() {
        String uid = (String) TestApp.login("两家店").get("id");
        my().addLike(uid, "9", "巧鹿", "25", "张三", "88.00", "甲店", true);
        my().addLike(uid, "10", "鹿鸣", "30", "李四", "12.50", "甲店", true);
        my().addLike(uid, "11", "云帆", "9", "王五", "5.00", "乙店", true);
        MyLikeDoteyActivity page = TestApp.start(MyLikeDoteyActivity.class, null);
        clickIn(row(page, "巧鹿/25类"), R.id.check);
        // The row's grandparent is the shop's block, which holds that shop's own "select all" box.
        // Ticking 乙店's box must not clear the tick already set in 甲店.
        clickIn((View) row(page, "云帆/9类").getParent().getParent(), R.id.checkbox_all_select);
        // One tick in 甲店 plus one in 乙店's single item gives a count of 2.
        assertEquals("去结算(2)", text(page, R.id.tv_confirm));
    }

    @Test
    public void deleteWithoutATickIsRefused() {
        Map<String, Object> user = TestApp.login("没勾选");
        my().addLike((String) user.get("id"), "9", "巧鹿", "25", "张三", "88.00", "店", true);
        MyLikeDoteyActivity page = TestApp.start(MyLikeDoteyActivity.class, null);
        // This enters edit mode, where tv_delete is shown.
        click(page, R.id.tv_right);
        click(page, R.id.tv_delete);
        assertEquals("请先选择需要删除的选项", MyViews.toast());
        // The second click leaves edit mode, so tv_confirm acts as checkout again.
        click(page, R.id.tv_right);
        click(page, R.id.tv_confirm);
        assertEquals("请先选择需要结算的内容", MyViews.toast());
        // Neither refused action removed anything.
        assertEquals(1, my().likes.get(user.get("id")).size());
    }

    @Test
    public void likedWorksHaveSixKinds() {
        TestApp.login("作品");
        // The selected tab for selectInt 2 is "文章".
        MyLikeProductionListActivity works = TestApp.start(MyLikeProductionListActivity.class, new Intent().putExtra("selectInt", 2));
        TabLayout tabs = works.findViewById(R.id.orderTab);
        assertEquals(6, tabs.getTabCount());
        assertEquals("文章", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // No liked works were seeded for this user, so the empty placeholder shows.
        assertTrue(screen(works).contains("暂无喜欢的作品"));
        // radio_like2 switches from works to liked products, and it does so by opening
        // MyLikeDoteyActivity.
        click(works, R.id.radio_like2);
        assertEquals(MyLikeDoteyActivity.class.getName(), TestApp.nextStarted(works).getComponent().getClassName());
    }
}
