package com.zendenex.zendenex.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.utils.ButtonUtils;

import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Small helpers the discover tests share. */
final class Ui {
    private Ui() {
    }

    /** The H5 page the discover screens are opened from (its JS bridge is called directly). */
    static MyWebViewTestActivity h5() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyWebViewTestActivity.class);
        i.putExtra("titleStr", "发现");
        i.putExtra("urlStr", "about:blank");
        return TestApp.start(MyWebViewTestActivity.class, i);
    }

    /** Taps the view (past the app's double-tap guard) and waits for what it sends. */
    static void tap(View v) {
        try {
            Field f = ButtonUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        assertTrue("not clickable: " + v, v.performClick());
        frames();
    }

    /** Lets layout passes and posted work run, then waits for the server. */
    static void frames() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestApp.settle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts the activity the given one just opened, checking its type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent i = next(from, type);
        T a = TestApp.start(type, i);
        frames();
        return a;
    }

    /** The intent the activity just started, checking its target. */
    static Intent next(Activity from, Class<?> type) {
        Intent i = TestApp.nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row view at the adapter position (the list is laid out first). */
    static View row(RecyclerView rv, int position) {
        frames();
        return TestApp.row(rv, position);
    }

    /** The first view under root whose visible text is exactly the given one. */
    static View withText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows \"" + text + "\" in " + TestApp.texts(root), v);
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The nearest ancestor (or the view itself) with the id. */
    static View up(View v, int id) {
        while (v != null && v.getId() != id) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        return v;
    }

    /** The first RecyclerView under the view. */
    static RecyclerView list(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** The content of the popup showing now. */
    static View popup() {
        PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        assertTrue("popup not showing", p.isShowing());
        return p.getContentView();
    }

    static boolean shows(View root, String text) {
        List<String> t = TestApp.texts(root);
        return t.contains(text);
    }
}
