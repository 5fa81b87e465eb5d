/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.imlib;

import java.util.List;

import io.rong.imlib.model.Message;

public interface IRongCoreListener {
    interface UltraGroupMessageChangeListener {
        void onUltraGroupMessageExpansionUpdated(List<Message> messages);

        void onUltraGroupMessageModified(List<Message> messages);

        void onUltraGroupMessageRecalled(List<Message> messages);
    }
}
