/*
 * Copies plain text to the system clipboard and shows a toast.
 */
package com.zendenex.zendenex.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class CopyAndPasteUtils {

    /**
     * 复制文字到剪贴板并提示“复制成功”。
     */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        // Null text is copied as "", with the label "text". No toast appears when the clipboard
        // service is missing.
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        ToastUtils.showLong("复制成功");
    }
}
