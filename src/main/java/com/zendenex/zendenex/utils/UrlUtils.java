/*
 * Resolves a picked file Uri to a filesystem path that can be uploaded. getPath tries cheap routes
 * first: a file Uri's own path, then a real path from the document-provider rules in
 * getDocumentPath or from the media DATA column via getDataColumn. Only when these give no
 * existing file does copyToCache stream the content into cacheDir/upload and return the copy's
 * path. Query errors in the lookups become null, so copying is the single fallback and the only
 * step that reports failure with IOException.
 */
package com.zendenex.zendenex.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把选择文件得到的 Uri 换成可上传的本地路径。
 */
public class UrlUtils {

    /**
     * file:// 直接取路径；content:// 先查媒体库的真实路径（含系统文件选择器的文档 Uri），
     * 查不到时把内容复制到缓存目录，返回副本路径。
     *
     * @throws IOException 复制失败
     */
    public static String getPath(Context context, Uri uri) throws IOException {
        if (uri == null) {
            // A null Uri returns null rather than throwing, so callers must check the result.
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            path = getDocumentPath(context, uri);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        }
        // The existence check rejects a path that a provider reports but no file backs, sending
        // that case to the copy fallback.
        if (path != null && new File(path).exists()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String getDocumentPath(Context context, Uri uri) {
        String docId = DocumentsContract.getDocumentId(uri);
        String authority = uri.getAuthority();
        if ("com.android.externalstorage.documents".equals(authority)) {
            // For example, "primary:Download/a.pdf" splits into primary and Download/a.pdf, giving
            // the external storage root plus "/Download/a.pdf"; ids on other volumes fall through
            // to null.
            String[] split = docId.split(":");
            if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("com.android.providers.downloads.documents".equals(authority)) {
            if (docId.startsWith("raw:")) {
                // An id with the "raw:" prefix carries an absolute path after its 4 characters.
                return docId.substring(4);
            }
            try {
                // Other download ids are treated as numeric row ids; a non-numeric id fails
                // parseLong and yields null, so getPath copies instead.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        } else if ("com.android.providers.media.documents".equals(authority)) {
            String[] split = docId.split(":");
            Uri contentUri = null;
            // Media document ids have a type prefix and a row id, such as "image:42"; the prefix
            // picks the media table and the part after the colon is bound as the _id argument,
            // while any other prefix leaves contentUri null.
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            if (contentUri != null && split.length > 1) {
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; a provider that throws or lacks the column ends
            // in null either way.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early returns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToCache(Context context, Uri uri) throws IOException {
        String name = getDisplayName(context, uri);
        if (name == null || name.equals("")) {
            // Without a display name from the provider, the name comes from the last path segment
            // through FilesUtils.getFileNameWithSuffix, or is "file" when there is no segment.
            name = uri.getLastPathSegment() == null ? "file" : FilesUtils.getFileNameWithSuffix(uri.getLastPathSegment());
        }
        File dir = new File(context.getCacheDir(), "upload");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Taking getName() drops any directory parts of the name, so the copy lands directly in
        // the upload folder; an existing file with that name is overwritten.
        File file = new File(dir, new File(name).getName());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        OutputStream out;
        // If the output file cannot be opened, the input stream is closed before rethrowing,
        // because the finally block below does not cover this step.
        try {
            out = new FileOutputStream(file);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            // Copies in 8 KB chunks; read returns -1 at end of stream, and only len bytes of each
            // chunk are written because the last read is usually partial.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
