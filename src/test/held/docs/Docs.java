package com.zendenex.zendenex.docs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.utils.ButtonUtils;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.DocRoutes;

/** What the document tests share: the server's document state, rows, popups, typing. */
final class Docs {
    private Docs() {
    }

    static DocRoutes server() {
        return TestApp.server().area(DocRoutes.class);
    }

    /** Logs a new user in and answers its id. */
    static String login(String name) {
        return (String) TestApp.login(name).get("id");
    }

    static DocRoutes.Item create(String owner, String type, String title, String fid) {
        return server().create(owner, type, title, fid);
    }

    /** Lets the main looper lay views out (frames) and the requests finish. */
    static void settle() {
        TestApp.settle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TestApp.settle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T a = TestApp.start(type, intent);
        settle();
        return a;
    }

    /** Starts the screen the activity just asked for. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = TestApp.nextStarted(from);
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    static void click(View v) {
        tapLater();
        v.performClick();
        settle();
    }

    /** A person's taps are far apart: the double-tap guard (ButtonUtils) forgets the last one. */
    private static void tapLater() {
        try {
            Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
    }

    /** The titles (tv_tile) of the list's rows, in order. */
    static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_tile);
            out.add(t.getText().toString());
        }
        return out;
    }

    /** The row of the list showing the text. */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (TestApp.texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + TestApp.texts(rv));
    }

    static void longPress(RecyclerView rv, String text) {
        row(rv, text).performLongClick();
        settle();
    }

    /** The view with the id in the popup shown last. */
    @SuppressWarnings("unchecked")
    static <T extends View> T popup(int id) {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field f = global.getClass().getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) f.get(global));
            Collections.reverse(roots);
            for (View root : roots) {
                View v = find(root, id);
                if (v != null && root.getWindowToken() != null) {
                    return (T) v;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("no popup shows " + id);
    }

    /** A plain walk of the tree: BasePopup's decor does not answer findViewById. */
    private static View find(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the field and presses the keyboard's GO key. */
    static void go(EditText et, String text) {
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
    }

    static DocRoutes.Item item(String title) {
        for (DocRoutes.Item it : server().items.values()) {
            if (it.title.equals(title)) {
                return it;
            }
        }
        return null;
    }

    static Map<String, Object> user(String id) {
        return TestApp.server().state.users.get(id);
    }
}
