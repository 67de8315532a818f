package com.zendenex.zendenex.tools;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.TestApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * Small touch helpers for the tools tests (taps, list rows, the shown pop-up, a drag).
 */
final class ToolsUi {
    private ToolsUi() {
    }

    /** Taps the view and waits for what it starts. */
    static void click(View v) {
        if (!v.performClick()) {
            throw new AssertionError("nothing handles a tap on " + v);
        }
        TestApp.settle();
    }

    /** Lets animations and delayed work run for the given time. */
    static void pass(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestApp.settle();
    }

    /**
     * Waits until a guarded tap counts again: ButtonUtils.isFastClick ignores a tap within half a
     * second (of real time) of the last one.
     */
    static void untilTapsCount() {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The row view at the adapter position. */
    static View row(RecyclerView list, int position) {
        return TestApp.row(list, position);
    }

    /** The content of the pop-up shown last. */
    static View popup() {
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) {
            throw new AssertionError("no pop-up shown");
        }
        return p.getContentView();
    }

    /** Drags the row at from by its handle (a touch that starts the drag) down to the row at to. */
    static void drag(RecyclerView list, int from, int to) {
        View src = row(list, from);
        float x = src.getRight() - src.getPaddingRight() - 10;
        float y = src.getTop() + src.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        send(list, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= to - from; i++) {
            send(list, t, MotionEvent.ACTION_MOVE, x, y + i * src.getHeight() + 4);
            pass(20);
        }
        send(list, t, MotionEvent.ACTION_UP, x, y + (to - from) * src.getHeight() + 4);
        pass(1000);
    }

    private static void send(RecyclerView list, long down, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(e);
        e.recycle();
    }
}
