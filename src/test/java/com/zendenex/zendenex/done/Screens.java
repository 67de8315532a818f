package com.zendenex.zendenex.done;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.TestApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Finds views in every window on screen (activities and the popups over them) and taps them. */
final class Screens {
    private Screens() {
    }

    /** The window roots, the newest (topmost) first. */
    static List<View> roots() {
        List<View> views = new ArrayList<>(android.view.WindowManagerGlobal.getInstance().getWindowViews());
        java.util.Collections.reverse(views);
        return views;
    }

    /** The shown view with this id in the topmost window that has one. */
    @SuppressWarnings("unchecked")
    static <T extends View> T view(int id) {
        for (View root : roots()) {
            View v = TestApp.shown(root, id);
            if (v != null) {
                return (T) v;
            }
        }
        throw new AssertionError("no view shown with id " + id);
    }

    /** The shown view with this id under the root. */
    @SuppressWarnings("unchecked")
    static <T extends View> T in(View root, int id) {
        View v = TestApp.shown(root, id);
        if (v == null) {
            throw new AssertionError("no view shown with id " + id);
        }
        return (T) v;
    }

    /** The to-do tab's page of the home screen (its pager also holds the documents' page). */
    static View todoPage() {
        View v = view(com.zendenex.zendenex.R.id.layout_index_important2);
        while (!(v.getParent() instanceof androidx.viewpager.widget.ViewPager)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The shown view with this id on the home screen's to-do page. */
    static <T extends View> T home(int id) {
        return in(todoPage(), id);
    }

    /** Taps the view, then lets the app and the server finish. */
    static void tap(View v) {
        pause();
        if (!v.performClick()) {
            throw new AssertionError("not clickable: " + v);
        }
        TestApp.settle();
    }

    /** A user's pause between taps, so the app's double-tap guard (ButtonUtils) lets the next one through. */
    static void pause() {
        try {
            Field f = com.zendenex.zendenex.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void tap(int id) {
        tap(view(id));
    }

    /** Taps the first shown text reading exactly this text, in the topmost window (or the row it is in). */
    static void tapText(String text) {
        View v = text(text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The screen's own view with this id, outside its lists' rows. */
    @SuppressWarnings("unchecked")
    static <T extends View> T own(android.app.Activity a, int id) {
        View v = outsideLists(a.getWindow().getDecorView(), id);
        if (v == null) {
            throw new AssertionError("no view with id " + id);
        }
        return (T) v;
    }

    private static View outsideLists(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView text(String text) {
        for (View root : roots()) {
            TextView t = find(root, text);
            if (t != null) {
                return t;
            }
        }
        throw new AssertionError("no text shown: " + text + " in " + TestApp.texts(roots().get(0)));
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The row views of a list, laid out. */
    static View row(RecyclerView list, int position) {
        return TestApp.row(list, position);
    }

    /** Every row's first text (its title). */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            List<String> texts = TestApp.texts(row(list, i));
            out.add(texts.isEmpty() ? "" : texts.get(0));
        }
        return out;
    }

    /** Every row's text in the view with this id. */
    static List<String> rows(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            out.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** Long-presses a row of a list (its OnItemLongClickListener, or the row's own handler). */
    static void longPress(RecyclerView list, int position) {
        row(list, position).performLongClick();
        TestApp.settle();
    }

    static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }
}
