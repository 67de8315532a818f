/*
 * Fills the two-option sheet with the labels 拍照 and 相册 and reports the same text the user tapped,
 * so callers compare with those two strings.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;

import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;

/**
 * 选择头像来源的底部弹窗，创建即显示：回调 "拍照" 或 "相册"；“取消”只关闭。
 */
public class BottomPopWinPhoto extends BottomPopWinChoice {

    public BottomPopWinPhoto(Context context, BottomPotSelectLinstener listener) {
        super(context, new String[]{"拍照", "相册"}, new String[]{"拍照", "相册"}, listener);
    }
}
