package com.zendenex.zendenex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.zendenex.zendenex.https.okhttpnet.OkHttp3Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * Starts the app: StartsActivity under Robolectric, against the stand-in server given by
 * -Dzendenex.server (or one started in-process), and prints the screen the splash reaches and
 * what it shows. Not part of the test run: mvn test -Dtest=StartApp (see README).
 * -Dlogin=name logs a user of that name in first (on an in-process server), so the splash goes on
 * to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        String login = System.getProperty("login");
        if (login != null && !login.isEmpty()) {
            // the user is made on the in-process server
            System.clearProperty(OkHttp3Utils.SERVER_PROPERTY);
            TestApp.login(login);
        } else if (System.getProperty(OkHttp3Utils.SERVER_PROPERTY) == null) {
            TestApp.server();
        }
        Activity splash = Robolectric.buildActivity(StartsActivity.class).setup().get();
        print("StartsActivity", splash);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("[app] the splash started nothing");
            return;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        TestApp.settle();
        print(screen.getClass().getSimpleName(), screen);
    }

    /** The screen's texts, then those of any window over it (a pop-up). */
    private static void print(String name, Activity activity) {
        System.out.println("[app] screen: " + name);
        java.util.List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (View root : roots.subList(roots.indexOf(activity.getWindow().getDecorView()), roots.size())) {
            for (String text : TestApp.texts(root)) {
                System.out.println("[app]   " + text);
            }
        }
    }
}
