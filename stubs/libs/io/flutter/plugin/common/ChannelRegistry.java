/*
 * Part of the stand-in for the Flutter embedding (not served by any registry); not a Flutter class.
 * Keeps, per messenger and channel name, the handler that a channel object registered, and which
 * channel object registered it. A call from another channel object on that name (standing in for
 * the Dart side) reaches the handler; a channel's own calls are for Dart, which is absent.
 */
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

final class ChannelRegistry {
    static final class Entry {
        final Object owner;
        final Object handler;

        Entry(Object owner, Object handler) {
            this.owner = owner;
            this.handler = handler;
        }
    }

    private static final Map<BinaryMessenger, Map<String, Entry>> HANDLERS = new WeakHashMap<>();

    private ChannelRegistry() {
    }

    static synchronized void set(BinaryMessenger messenger, String name, Object owner, Object handler) {
        Map<String, Entry> byName = HANDLERS.get(messenger);
        if (byName == null) {
            byName = new HashMap<>();
            HANDLERS.put(messenger, byName);
        }
        if (handler == null) {
            Entry old = byName.get(name);
            if (old != null && old.owner == owner) {
                byName.remove(name);
            }
        } else {
            byName.put(name, new Entry(owner, handler));
        }
    }

    /** The handler on this name registered by a channel object other than caller, or null. */
    static synchronized Object handlerFor(BinaryMessenger messenger, String name, Object caller) {
        Map<String, Entry> byName = HANDLERS.get(messenger);
        Entry entry = byName == null ? null : byName.get(name);
        return entry == null || entry.owner == caller ? null : entry.handler;
    }
}
