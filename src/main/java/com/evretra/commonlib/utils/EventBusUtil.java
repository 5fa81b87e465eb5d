package com.evretra.commonlib.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Shorthands for the default EventBus. register skips a subscriber that is already registered, and one with no
 * {@code @Subscribe} method (a base class that registers every subclass, some of which receive nothing).
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // nothing to receive
            }
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeSticky(Object event) {
        EventBus.getDefault().removeStickyEvent(event);
    }
}
