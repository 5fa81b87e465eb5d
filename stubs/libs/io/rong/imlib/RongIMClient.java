/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Never connects: listeners are kept but never called, and every call that waits for a result is
 * answered with ErrorCode.UNKNOWN (or ConnectionErrorCode.UNKNOWN).
 */
package io.rong.imlib;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RemoteHistoryMsgOption;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.RecallNotificationMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    /**
     * The only constant, unlike the SDK's ErrorCode with its many codes, so every error a caller
     * sees from this stub is UNKNOWN with code -1.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "RongCloud is not available in this build");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public String getMsg() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public enum PushLanguage {
        EN_US,
        ZH_CN,
        AR_SA
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out"),
            SUSPEND(13, "SUSPEND"),
            TIMEOUT(14, "TIMEOUT");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    public interface SyncConversationReadStatusListener {
        void onSyncConversationReadStatus(Conversation.ConversationType type, String targetId);
    }

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The context and app key are ignored, while the SDK sets up its client with them.
     */
    public static void init(Context context, String appKey) {
    }

    public static void setServerInfo(String naviServer, String fileServer) {
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> messageContentClassList) {
    }

    /**
     * onSuccess and onDatabaseOpened are never called, and the error arrives before connect
     * returns, whereas the SDK reaches its server with the token and answers later.
     */
    public static void connect(String token, ConnectCallback callback) {
        if (callback != null) {
            callback.onError(ConnectionErrorCode.UNKNOWN);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
    }

    /**
     * Always false, and the listener is not kept, where the SDK adds it and reports whether it
     * did; removing likewise always returns false.
     */
    public static boolean addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return false;
    }

    public static boolean removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        return false;
    }

    /**
     * Always null, since this stub never connects; the SDK gives the connected user's id.
     */
    public String getCurrentUserId() {
        return null;
    }

    /**
     * Always UNCONNECTED, whatever has been called before.
     */
    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    public void logout() {
    }

    public void setReconnectKickEnable(boolean enable) {
    }

    public void setSyncConversationReadStatusListener(SyncConversationReadStatusListener listener) {
    }

    public void setPushContentShowStatus(boolean showStatus, OperationCallback callback) {
        fail(callback);
    }

    public void setPushLanguage(PushLanguage language, OperationCallback callback) {
        fail(callback);
    }

    /**
     * onAttached and onSuccess are never called; the message comes back unchanged in onError,
     * while the SDK stores it first and reports onAttached.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            callback.onError(message, ErrorCode.UNKNOWN);
        }
    }

    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 SendImageMessageCallback callback) {
        if (callback != null) {
            callback.onError(message, ErrorCode.UNKNOWN);
        }
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        if (callback != null) {
            callback.onError(message, ErrorCode.UNKNOWN);
        }
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            // The error carries a null message, since this call has no message to hand back.
            callback.onError(null, ErrorCode.UNKNOWN);
        }
    }

    public void sendReadReceiptResponse(Conversation.ConversationType type, String targetId, List<Message> messageList,
                                        OperationCallback callback) {
        fail(callback);
    }

    public void recallMessage(Message message, String pushContent,
                              IRongCoreCallback.ResultCallback<RecallNotificationMessage> callback) {
        if (callback != null) {
            callback.onError(IRongCoreEnum.CoreErrorCode.UNKNOWN);
        }
    }

    public void setMessageSentStatus(Message message, ResultCallback<Boolean> callback) {
        fail(callback);
    }

    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                         ResultCallback<Boolean> callback) {
        fail(callback);
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        fail(callback);
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        fail(callback);
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        fail(callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                   long timestamp, int count, RongCommonDefine.GetMessageDirection direction,
                                   ResultCallback<List<Message>> callback) {
        fail(callback);
    }

    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId,
                                         RemoteHistoryMsgOption option, ResultCallback<List<Message>> callback) {
        fail(callback);
    }

    public void searchConversations(String keyword, Conversation.ConversationType[] conversationTypes,
                                    String[] objectNames, ResultCallback<List<SearchConversationResult>> callback) {
        fail(callback);
    }

    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        fail(callback);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        fail(callback);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        fail(callback);
    }

    public void deleteRemoteMessages(Conversation.ConversationType type, String targetId, Message[] messages,
                                     OperationCallback callback) {
        fail(callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        fail(callback);
    }

    public void getBlockedConversationList(ResultCallback<List<Conversation>> callback,
                                           Conversation.ConversationType... conversationTypes) {
        fail(callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        fail(callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId,
                                ResultCallback<Conversation> callback) {
        fail(callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        fail(callback);
    }

    private static void fail(ResultCallback<?> callback) {
        if (callback != null) {
            callback.onError(ErrorCode.UNKNOWN);
        }
    }

    private static void fail(OperationCallback callback) {
        if (callback != null) {
            callback.onError(ErrorCode.UNKNOWN);
        }
    }
}
