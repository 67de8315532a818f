/*
 * EventBus event that carries one string, tidStr. Its @Subscribe method, named
 * MessageEvent_order1, is empty and runs on the main thread for events of this type.
 */
package com.zendenex.zendenex.eventutils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageEvent_done1 {
    public String tidStr;

    public MessageEvent_done1(String tidStr) {
        this.tidStr = tidStr;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_order1(MessageEvent_done1 messageEvent_done) {
    }

}
