/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Stores nothing: every call is answered with CoreErrorCode.UNKNOWN.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime,
                                      IRongCoreCallback.ResultCallback<Message> callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      IRongCoreCallback.ResultCallback<Message> callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }
}
