package com.zendenex.zendenex.wyyx.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.zendenex.zendenex.wyyx.df.StickerAttachment;

/**
 * 贴图表情消息：显示 assets/sticker/分类/贴图 的图片
 */
public class MsgViewHolderSticker extends MsgViewHolderBase {

    private ImageView img_sticker;

    @Override
    protected View inflateContentView() {
        int size = (int) (context.getResources().getDisplayMetrics().density * 120);
        img_sticker = new ImageView(context);
        img_sticker.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        img_sticker.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return img_sticker;
    }

    @Override
    protected void bindContentView() {
        StickerAttachment attachment = (StickerAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        Glide.with(context)
                .load("file:///android_asset/sticker/" + attachment.getCatalog() + "/" + attachment.getChartlet())
                .into(img_sticker);
    }
}
