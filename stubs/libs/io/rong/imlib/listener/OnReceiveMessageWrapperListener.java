/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * onReceived hands a message to onReceivedMessage; the stand-in client itself receives none.
 */
package io.rong.imlib.listener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;

public abstract class OnReceiveMessageWrapperListener {
    public abstract void onReceivedMessage(Message message, ReceivedProfile profile);

    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        onReceivedMessage(message, new ReceivedProfile());
        return false;
    }
}
