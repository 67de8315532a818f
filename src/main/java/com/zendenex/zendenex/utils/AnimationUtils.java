/*
 * Builds 300 ms translate animations for showing and closing popups, all through translate(). Its
 * values are fractions of the animated view's own width and height. Start animations move from an
 * offset of one full size (1 or -1) to 0, and close animations do the reverse.
 */
package com.zendenex.zendenex.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗的显示 / 关闭动画：整块内容按自身尺寸平移进出。
 */
public class AnimationUtils {

    /**
     * Duration in milliseconds.
     */
    private static final int DURATION = 300;

    /**
     * Offsets are relative to the view's own size. For example, fromY 1 starts one view-height
     * below the view's place, so (0, 0, 1, 0) slides up from the bottom edge.
     */
    private static Animation translate(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /** 从底部升起 */
    public static Animation AnimationBottom_Up_start() {
        return translate(0f, 0f, 1f, 0f);
    }

    /** 向底部落下 */
    public static Animation AnimationBottom_down_close() {
        return translate(0f, 0f, 0f, 1f);
    }

    /** 从右侧滑入 */
    public static Animation AnimationRight_left_start() {
        return translate(1f, 0f, 0f, 0f);
    }

    /** 向右侧滑出 */
    public static Animation AnimationRight_right_close() {
        return translate(0f, 1f, 0f, 0f);
    }

    /** 从顶部落下 */
    public static Animation AnimationUp_down_start() {
        return translate(0f, 0f, -1f, 0f);
    }

    /** 向顶部收起 */
    public static Animation AnimationUp_up_close() {
        return translate(0f, 0f, 0f, -1f);
    }
}
