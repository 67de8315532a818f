/*
 * Walks the focus timer on a today item. pick opens the setting screen from the first row of the
 * home today list, and startTimer taps go, checks the intent and starts the countdown screen. The
 * timer runs on the main looper, so tests move Robolectric's clock past the chosen minutes instead
 * of waiting. Afterwards the seeded event object is checked for its finished status and unchanged
 * deadline.
 */
package com.zendenex.zendenex.done;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneSpecialSetActivity;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneSpecialSetActivity2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import server.DoneRoutes;

/** The focus timer on a today item: pick minutes, count down, then finish the item. */
@RunWith(RobolectricTestRunner.class)
public class DoneTimerTest {
    /**
     * Seeded event, kept so tests can read its status and deadline after finishing.
     */
    private DoneRoutes.Event e;
    private MainActivity main;

    @Before
    public void setUp() {
        String u = (String) TestApp.login("小明").get("id");
        e = TestApp.server().area(DoneRoutes.class).addEvent(u, "0", "写周报", 1, 0);
        // A deadline is set so the finish step can be shown to leave it unchanged.
        e.deadLine = "2030-01-02";
        main = TestApp.start(MainActivity.class, new Intent());
    }

    private NewDoneSpecialSetActivity2 startTimer(android.app.Activity from) {
        Screens.tap(from.findViewById(R.id.tv_go));
        Intent next = TestApp.nextStarted(from);
        assertEquals(NewDoneSpecialSetActivity2.class.getName(), next.getComponent().getClassName());
        // The countdown screen is started with 20 as dateNum.
        assertEquals(20, next.getIntExtra("dateNum", 0));
        return TestApp.start(NewDoneSpecialSetActivity2.class, next);
    }

    private NewDoneSpecialSetActivity pick() {
        // Row 0 of rv_main1 on the to-do page is the single seeded today item.
        Screens.tap(Screens.row(Screens.home(R.id.rv_main1), 0).findViewById(R.id.img_rightfound));
        NewDoneSpecialSetActivity set = TestApp.start(NewDoneSpecialSetActivity.class, TestApp.nextStarted(main));
        assertEquals("写周报", ((TextView) set.findViewById(R.id.tv_title)).getText().toString());
        return set;
    }

    @Test
    public void focusThenFinishTheItem() {
        NewDoneSpecialSetActivity2 timer = startTimer(pick());
        // Advancing 20 minutes and one second runs every posted tick through the end of the
        // countdown, which reveals layout_btn2.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20).plusSeconds(1));
        TestApp.settle();
        assertEquals(View.VISIBLE, timer.findViewById(R.id.layout_btn2).getVisibility());
        Screens.tap(timer.findViewById(R.id.tv_go));
        // Finishing sets status 2 without touching the deadline and closes the timer.
        assertEquals(2, e.status);
        assertEquals("2030-01-02", e.deadLine);
        assertTrue(timer.isFinishing());
    }

    @Test
    public void pickAgainKeepsTheItem() {
        NewDoneSpecialSetActivity2 timer = startTimer(pick());
        // Running past the end, then tv_goto, returns to the setting screen for the same item.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        TestApp.settle();
        Screens.tap(timer.findViewById(R.id.tv_goto));
        NewDoneSpecialSetActivity again = TestApp.start(NewDoneSpecialSetActivity.class, TestApp.nextStarted(timer));
        NewDoneSpecialSetActivity2 second = startTimer(again);
        Screens.tap(second.findViewById(R.id.tv_go));
        // Finishing from the second timer still marks the original event, so the item was carried
        // through.
        assertEquals(2, e.status);
    }
}
