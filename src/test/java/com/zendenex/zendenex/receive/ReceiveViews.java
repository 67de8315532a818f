package com.zendenex.zendenex.receive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DemoCache;

import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.ReceiveRoutes;

/** Set-up and view helpers the contacts tests share (popups live in their own windows). */
final class ReceiveViews {
    private ReceiveViews() {
    }

    static ReceiveRoutes store() {
        return TestApp.server().area(ReceiveRoutes.class);
    }

    /** A user on the server who is not logged in here. */
    static Map<String, Object> user(String name) {
        Map<String, Object> u = TestApp.server().state.newUser(TestApp.newMobile(), name);
        u.put("setInfo", "0");
        return u;
    }

    /** Logs a new user in as the log-in screens do: the app's log-in, then the IM log-in. */
    static Map<String, Object> login(String name) {
        Map<String, Object> me = TestApp.login(name);
        NimUIKit.login(new LoginInfo((String) me.get("accid"), (String) me.get("token")), null);
        DemoCache.setAccount((String) me.get("accid"));
        TestApp.settle();
        return me;
    }

    static String id(Map<String, Object> user) {
        return (String) user.get("id");
    }

    static void befriend(Map<String, Object> a, Map<String, Object> b) {
        store().befriend(id(a), id(b));
    }

    static String group(Map<String, Object> owner, String name, Map<String, Object>... members) {
        List<String> ids = new java.util.ArrayList<>();
        for (Map<String, Object> m : members) {
            ids.add(id(m));
        }
        return store().createGroup(id(owner), name, ids).tid;
    }

    /** The view with the id in the topmost window that shows one (a popup over the activity first). */
    static View find(Activity activity, int id) {
        return TestApp.find(activity, id);
    }

    static void click(Activity activity, int id) {
        click(find(activity, id));
    }

    static void click(View v) {
        allowClick();
        v.performClick();
        TestApp.settle();
    }

    /** A finger held on the view past the long-press time, then lifted. */
    static void longPress(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
                .idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 100));
        long up = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, up, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        TestApp.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) find(activity, id)).setText(text);
        TestApp.settle();
    }

    /** Runs the keyboard action (search, go) of a text field. */
    static void ime(Activity activity, int id, int action) {
        ((TextView) find(activity, id)).onEditorAction(action);
        TestApp.settle();
    }

    /** The rows of the activity's list with the id, laid out. */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = (RecyclerView) activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The texts of each row of the list, joined by "|". */
    static List<String> rows(Activity activity, int id) {
        RecyclerView rv = list(activity, id);
        String[] out = new String[rv.getChildCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = String.join("|", TestApp.texts(rv.getChildAt(i)));
        }
        return Arrays.asList(out);
    }

    /** The row of the list that shows the text. */
    static View row(Activity activity, int id, String text) {
        RecyclerView rv = list(activity, id);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestApp.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + rows(activity, id));
    }

    /** The whole visible text of the topmost window, joined by "|". */
    static String screen(Activity activity) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        View top = roots.isEmpty() ? activity.getWindow().getDecorView() : roots.get(roots.size() - 1);
        return String.join("|", TestApp.texts(top));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the activity the given one started last (asserting its class). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = TestApp.nextStarted(from);
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + next);
        }
        return TestApp.start(type, next);
    }

    static android.app.Instrumentation instrumentation() {
        return androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
    }

    /** The activity comes back to the front (pause, resume). */
    static void resume(Activity activity) {
        instrumentation().callActivityOnPause(activity);
        instrumentation().callActivityOnResume(activity);
        TestApp.settle();
    }

    /** The app drops a click within 500 ms of the last one; a test's clicks are not double taps. */
    static void allowClick() {
        try {
            java.lang.reflect.Field f = ButtonUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
