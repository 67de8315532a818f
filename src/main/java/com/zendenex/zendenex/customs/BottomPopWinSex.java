/*
 * Fills the two-option sheet with 男 and 女 but reports the codes t1 and t2, so callers map t1 to
 * male and t2 to female.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;

import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;

/**
 * 选择性别的底部弹窗，创建即显示：男回调 "t1"，女回调 "t2"；“取消”只关闭。
 */
public class BottomPopWinSex extends BottomPopWinChoice {

    public BottomPopWinSex(Context context, BottomPotSelectLinstener listener) {
        super(context, new String[]{"男", "女"}, new String[]{"t1", "t2"}, listener);
    }
}
