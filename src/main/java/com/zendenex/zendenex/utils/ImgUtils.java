/*
 * Writes a bitmap as a quality-90 JPEG into the app's pictures directory, then asks the media
 * scanner to index it.
 */
package com.zendenex.zendenex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImgUtils {

    /**
     * 把图片存成 JPG 放进应用的图片目录，并通知媒体库扫描，让相册能看到。
     *
     * @return 写入成功为 true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // getExternalFilesDir returns null when external storage is unavailable. In that case the
        // method falls back to a Pictures folder under internal storage.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The name is the getDateStr timestamp plus the current milliseconds mod 1000 (0 to 999),
        // so two saves in the same second usually get different names.
        File file = new File(dir, DateUtils.getDateStr() + "_" + System.currentTimeMillis() % 1000 + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // compress reports failure by returning false rather than throwing. The stream is
            // flushed either way, and it is closed in finally.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            if (!ok) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after a successful write, so the scanner never indexes a partial or failed
        // file.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return true;
    }
}
