package com.zendenex.zendenex.wyyx.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import java.io.File;

/**
 * 文件消息：文件名和大小，点击用其他应用打开
 */
public class MsgViewHolderFile extends MsgViewHolderBase {

    private TextView tv_file_name;

    private TextView tv_file_size;

    @Override
    protected View inflateContentView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        tv_file_name = new TextView(context);
        tv_file_name.setTextSize(15);
        tv_file_name.setTextColor(Color.parseColor("#333333"));
        tv_file_size = new TextView(context);
        tv_file_size.setTextSize(12);
        tv_file_size.setTextColor(Color.parseColor("#808695"));
        layout.addView(tv_file_name);
        layout.addView(tv_file_size);
        return layout;
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        tv_file_name.setText(attachment.getDisplayName());
        tv_file_size.setText(Formatter.formatFileSize(context, attachment.getSize()));
    }

    @Override
    protected void onItemClick() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        File file = attachment.getPath() == null ? null : new File(attachment.getPath());
        if (file == null || !file.isFile()) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(attachment.getExtension());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
