/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Keeps the message routers; no message ever arrives, so none is called.
 */
package io.rong.imlib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Message;

public class ModuleManager {
    private static final List<MessageRouter> ROUTERS = new CopyOnWriteArrayList<>();

    public interface MessageRouter {
        boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public static void addMessageRouter(MessageRouter router) {
        ROUTERS.add(router);
    }
}
