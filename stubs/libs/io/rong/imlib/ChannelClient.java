/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Never connects: every call that waits for a result is answered with CoreErrorCode.UNKNOWN.
 */
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;

public class ChannelClient {
    private static final ChannelClient INSTANCE = new ChannelClient();

    public static ChannelClient getInstance() {
        return INSTANCE;
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String channelId,
                                   List<String> objectNames, long timestamp, int count,
                                   RongCommonDefine.GetMessageDirection direction,
                                   IRongCoreCallback.ResultCallback<List<Message>> callback) {
        fail(callback);
    }

    /**
     * Unlike the other lookups here, this answers through onComplete with an empty list together
     * with the error code, so a caller that reads the list before the code sees no messages.
     */
    public void getMessages(Conversation.ConversationType type, String targetId, String channelId,
                            HistoryMessageOption option, IRongCoreCallback.IGetMessageCallback callback) {
        if (callback != null) {
            callback.onComplete(new ArrayList<>(), IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    public void getBatchLocalMessages(Conversation.ConversationType type, String targetId, String channelId,
                                      List<String> messageUIDs, IRongCoreCallback.IGetMessagesByUIDsCallback callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    public void getBatchRemoteUltraGroupMessages(List<Message> messages,
                                                 IRongCoreCallback.IGetBatchRemoteUltraGroupMessageCallback callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    public void getConversationListByPage(IRongCoreCallback.ResultCallback<List<Conversation>> callback, long timeStamp,
                                          int count, String channelId, Conversation.ConversationType... types) {
        fail(callback);
    }

    public void recallUltraGroupMessage(Message message, IRongCoreCallback.ResultCallback<Boolean> callback) {
        fail(callback);
    }

    /**
     * The listener is dropped, so no ultra group change is ever reported; the SDK would keep it
     * and call it on edits and recalls.
     */
    public void setUltraGroupMessageChangeListener(IRongCoreListener.UltraGroupMessageChangeListener listener) {
    }

    public void setNotificationQuietHoursLevel(String startTime, int spanMinutes,
                                               IRongCoreEnum.PushNotificationQuietHoursLevel level,
                                               IRongCoreCallback.OperationCallback callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    public void removeNotificationQuietHours(IRongCoreCallback.OperationCallback callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    public void getNotificationQuietHoursLevel(IRongCoreCallback.GetNotificationQuietHoursCallbackEx callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    private static void fail(IRongCoreCallback.ResultCallback<?> callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }
}
