/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.EventBusUtils,
 * over greenrobot EventBus (org.greenrobot:eventbus). Receivers register themselves and take
 * EventMessage in a method marked @org.greenrobot.eventbus.Subscribe.
 */
package com.xlhd.basecommon.utils;

import com.xlhd.basecommon.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        if (subscriber != null && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(EventMessage<?> event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }
}
