/*
 * Checks the home screen for 小明 with two items: the today list, the plan label, the all and
 * important counters and the recent list. Both items are then put into the deleted state, and a
 * pause and resume makes the home show empty counters.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import server.DoneRoutes;

@RunWith(RobolectricTestRunner.class)
public class DoneHomeTest {

    @Test
    public void homeShowsTodayRecentAndCounters() {
        Map<String, Object> me = TestApp.login("小明");
        String u = (String) me.get("id");
        DoneRoutes done = TestApp.server().area(DoneRoutes.class);
        // A fourth argument of 1 puts 写周报 in today, and a fifth of 1 makes 交电费 important.
        DoneRoutes.Event report = done.addEvent(u, "0", "写周报", 1, 0);
        DoneRoutes.Event bill = done.addEvent(u, "0", "交电费", 0, 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        TestApp.settle();
        RecyclerView today = Screens.home(R.id.rv_main1);
        assertEquals(1, today.getAdapter().getItemCount());
        assertEquals("[写周报]", Screens.rows(today).toString());
        // With an item in today the plan label reads 重新安排.
        assertEquals("重新安排", ((TextView) Screens.home(R.id.tv_today_project)).getText().toString());
        // Both open items count towards the total, and only 交电费 counts as important.
        assertEquals("2", ((TextView) Screens.home(R.id.tv_sum_all)).getText().toString());
        assertEquals("1", ((TextView) Screens.home(R.id.tv_important)).getText().toString());
        assertEquals(2, ((RecyclerView) Screens.home(R.id.rv_main2)).getAdapter().getItemCount());

        // the last items deleted: back on the home, the counters empty too
        report.status = 0;
        bill.status = 0;
        // Pausing and resuming the home makes it load again from the server.
        main.pause().resume();
        TestApp.settle();
        // With nothing left the counters show an empty string, not "0".
        assertEquals("", ((TextView) Screens.home(R.id.tv_sum_all)).getText().toString());
        assertEquals("", ((TextView) Screens.home(R.id.tv_important)).getText().toString());
    }
}
