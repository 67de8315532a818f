/*
 * EventBus event that carries one string, tidStr. It has an empty @Subscribe method that takes its
 * own type and runs on the main thread.
 */
package com.zendenex.zendenex.eventutils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageEvent_order1 {
    public String tidStr;

    public MessageEvent_order1(String tidStr) {
        this.tidStr = tidStr;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_order1(MessageEvent_order1 messageEvent_order) {
    }

}
