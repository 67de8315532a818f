/*
 * Throttles clicks for the whole process through one static timestamp shared by all callers.
 */
package com.zendenex.zendenex.utils;

/**
 * 防止连点：两次点击间隔太短时，后一次不处理。
 */
public class ButtonUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    /**
     * @return true 表示这次点击可以处理（距上一次被处理的点击已超过 500 ms）；false 表示是连点，应忽略
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // now < lastClickTime accepts the click after the clock is set back. Only accepted clicks
        // move the timestamp, so taps 300 ms apart (at 0, 300 and 600) pass every other one.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME || now < lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
