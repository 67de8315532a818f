/*
 * Detects screenshots by watching the internal and external image tables of the media store. Each
 * change notification calls handleMediaChange, which reads the newest row. That row's path goes to
 * the listener when it contains a screenshot keyword, was added after startListen and is not the
 * path reported last. Callbacks run on the main looper, so the query and the listener call happen
 * on the main thread. Pair startListen with stopListen so both observers are released.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.Locale;

/**
 * 截屏监听：监听媒体库新增的图片，文件路径（或名称）里带“screenshot / 截屏 / 截图”等字样、
 * 且是开始监听之后拍下的，就当作一次截屏回调 onShot(路径)。
 */
public class ScreenShotListenManager {

    /**
     * Matched as substrings of the lower-cased path. Example: "Screenshot_1.png" becomes
     * "screenshot_1.png", which contains "screenshot".
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏", "截图"};

    /**
     * DATA gives the file path and DISPLAY_NAME is the fallback when it is null. DATE_ADDED is in
     * seconds and is compared with mStartListenTime.
     */
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private final Context mContext;
    /**
     * Observers post onChange through this handler, so handleMediaChange and the listener run on
     * the main thread.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    /** 开始监听的时间（秒），之前的图片不算 */
    private long mStartListenTime;
    /**
     * The last reported path, so repeated notifications for the same newest image report it only
     * once.
     */
    private String mLastPath;

    private ScreenShotListenManager(Context context) {
        // Keeps the application context when there is one, so the manager does not hold on to an
        // Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    /** 开始监听（重复调用只注册一次） */
    public void startListen() {
        // A non-null external observer means listening has already started. This single check
        // makes repeated calls no-ops.
        if (mExternalObserver != null) {
            return;
        }
        // Divided to seconds to match DATE_ADDED. Images added before this second are ignored.
        mStartListenTime = System.currentTimeMillis() / 1000;
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    /** 停止监听 */
    public void stopListen() {
        // Each observer is unregistered and nulled on its own, so calling stopListen twice, or
        // before startListen, does nothing, and startListen can register again afterwards.
        if (mInternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
    }

    private void handleMediaChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending puts the newest image first, and only that row is
            // examined.
            cursor = mContext.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int nameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
            int dateIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED);
            String path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
            // Falls back to the display name when DATA is missing or null. The keyword check still
            // works on the name alone.
            if (path == null && nameIndex >= 0) {
                path = cursor.getString(nameIndex);
            }
            // A missing date column gives 0, which is below any start time, so such rows are never
            // reported.
            long dateAdded = dateIndex >= 0 ? cursor.getLong(dateIndex) : 0;
            if (path != null && dateAdded >= mStartListenTime && isScreenShot(path) && !path.equals(mLastPath)) {
                mLastPath = path;
                if (mListener != null) {
                    mListener.onShot(path);
                }
            }
        } catch (Exception e) {
            // Any query or read failure is printed and swallowed so the observer callback never
            // throws. The cursor is still closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isScreenShot(String path) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private class MediaObserver extends ContentObserver {
        private final Uri mContentUri;

        MediaObserver(Uri contentUri) {
            // With the main-looper handler, onChange runs on the main thread instead of a binder
            // thread.
            super(mUiHandler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // selfChange and the changed Uri are ignored. Every notification re-queries the table
            // root this observer was registered for.
            handleMediaChange(mContentUri);
        }
    }
}
