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
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.DoneRoutes;

@RunWith(RobolectricTestRunner.class)
public class DoneHomeTest {

    @Test
    public void homeShowsTodayRecentAndCounters() {
        Map<String, Object> me = TestApp.login("小明");
        String u = (String) me.get("id");
        DoneRoutes done = TestApp.server().area(DoneRoutes.class);
        done.addEvent(u, "0", "写周报", 1, 0);
        done.addEvent(u, "0", "交电费", 0, 1);
        MainActivity main = TestApp.start(MainActivity.class, new Intent());
        RecyclerView today = Screens.home(R.id.rv_main1);
        assertEquals(1, today.getAdapter().getItemCount());
        assertEquals("[写周报]", Screens.rows(today).toString());
        assertEquals("重新安排", ((TextView) Screens.home(R.id.tv_today_project)).getText().toString());
        assertEquals("2", ((TextView) Screens.home(R.id.tv_sum_all)).getText().toString());
        assertEquals("1", ((TextView) Screens.home(R.id.tv_important)).getText().toString());
        assertEquals(2, ((RecyclerView) Screens.home(R.id.rv_main2)).getAdapter().getItemCount());
    }
}
