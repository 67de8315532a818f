/*
 * EventBus event that carries one string, tidStr. It also declares an empty main-thread @Subscribe
 * method that takes its own type, so a registered instance would receive these events.
 */
package com.zendenex.zendenex.eventutils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageEvent_contacts {
    public String tidStr;

    //朋友列表刷新
    public MessageEvent_contacts(String tidStr) {
        this.tidStr = tidStr;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_contacts(MessageEvent_contacts messageEvent_contacts) {
    }

}
