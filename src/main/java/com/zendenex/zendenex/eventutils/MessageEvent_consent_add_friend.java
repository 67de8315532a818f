/*
 * Event object for the greenrobot EventBus that carries one string, tidStr. Its empty @Subscribe
 * method runs on the main thread and would receive events of this same type if an instance of the
 * class were registered.
 */
package com.zendenex.zendenex.eventutils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageEvent_consent_add_friend {
    public String tidStr;

    //同意添加
    public MessageEvent_consent_add_friend(String tidStr) {
        this.tidStr = tidStr;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_consent_add_friend(MessageEvent_consent_add_friend messageEvent_consent_add_friend) {
    }

}
