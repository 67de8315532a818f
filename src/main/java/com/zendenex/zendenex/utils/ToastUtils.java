/*
 * Shows long toasts with the application context from any thread. A call already on the main
 * looper shows the toast immediately; a call from any other thread is posted to a handler bound to
 * the main looper.
 */
package com.zendenex.zendenex.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zendenex.zendenex.MyApplication;

/**
 * 全局提示，用 Application 作 Context，任何线程都可调用。
 */
public class ToastUtils {

    /**
     * Created once, bound to the main looper, so every posted runnable runs on the UI thread,
     * where the toast is then built and shown.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showLong(final String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getInstance(), msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getInstance(), msg, duration).show();
                }
            });
        }
    }
}
