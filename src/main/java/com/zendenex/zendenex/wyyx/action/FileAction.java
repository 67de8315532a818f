package com.zendenex.zendenex.wyyx.action;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 聊天"+"面板：发送文件
 * 选一个文件（系统文件选择器），复制到缓存目录后作为文件消息发到当前会话。
 */
public class FileAction extends BaseAction {

    private static final int REQUEST_CODE_FILE = 1;

    public FileAction() {
        super(R.drawable.done_doc_new_file, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        getActivity().startActivityForResult(intent, makeRequestCode(REQUEST_CODE_FILE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = getFile(data.getData());
        if (file == null) {
            Toast.makeText(getActivity(), "文件读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        IMMessage message = MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName());
        sendMessage(message);
    }

    /**
     * file:// 直接用；content:// 按显示名复制到缓存目录
     */
    private File getFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String name = uri.getLastPathSegment();
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        File file = new File(getActivity().getCacheDir(), name == null ? "file" : new File(name).getName());
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
