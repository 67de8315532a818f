package com.zendenex.zendenex.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.TestApp;
import com.zendenex.zendenex.utils.ButtonUtils;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.MyRoutes;

/** Small view and intent helpers the "My" tests share (popups live in their own windows). */
final class MyViews {
    private MyViews() {
    }

    static MyRoutes my() {
        return TestApp.server().area(MyRoutes.class);
    }

    /** The view with the id in the topmost window that has one (a popup over the activity first). */
    static View find(Activity activity, int id) {
        return TestApp.find(activity, id);
    }

    static void click(Activity activity, int id) {
        View v = find(activity, id);
        if (v == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        allowClick();
        v.performClick();
        TestApp.settle();
    }

    /** Clicks the nearest clickable view holding a text view that shows exactly text. */
    static void clickText(Activity activity, String text) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = findText(roots.get(i), text);
            if (v != null) {
                allowClick();
                while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) {
                    if (v.getParent() instanceof android.widget.AdapterView) {
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                        int position = list.getPositionForView(v);
                        list.performItemClick(v, position, list.getItemIdAtPosition(position));
                        TestApp.settle();
                        return;
                    }
                    v = (View) v.getParent();
                }
                v.performClick();
                TestApp.settle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + screen(activity));
    }

    /** The list row (a RecyclerView's item) that shows the text. */
    static View row(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no row \"" + text + "\" on " + screen(activity));
        }
        return v;
    }

    static void clickIn(View row, int id) {
        allowClick();
        row.findViewById(id).performClick();
        TestApp.settle();
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app drops a click within 500 ms (wall clock) of the last one; a test's clicks are not double taps. */
    static void allowClick() {
        try {
            java.lang.reflect.Field f = ButtonUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) find(activity, id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) find(activity, id)).setText(text);
        TestApp.settle();
    }

    /** The whole visible text of the activity's screen, joined by "|". */
    static String screen(Activity activity) {
        return String.join("|", TestApp.texts(activity.getWindow().getDecorView()));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Answers the picker (album, camera, file) the activity started last with the file. */
    static void pick(Activity activity, File file) {
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestApp.settle();
    }

    /** A PNG file holding a QR code of the text. */
    static File qrPng(String text) throws Exception {
        Bitmap bitmap = CodeUtils.createImage(text, 300, 300, null);
        return png(bitmap);
    }

    static File png(Bitmap bitmap) throws Exception {
        File f = File.createTempFile("pic", ".png", MyApplication.getInstance().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
