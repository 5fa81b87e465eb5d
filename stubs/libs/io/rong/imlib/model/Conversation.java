/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A conversation with its latest message, unread counts and draft.
 */
package io.rong.imlib.model;

import java.util.Map;

/**
 * Holds a conversation's fields as plain getters and setters. Portrait URL, sender name, latest
 * message UId, expansion, unread and mention counts and the top flag have no setter here, so they
 * stay null, zero or false, whereas the public Conversation lets them be set and is Parcelable.
 */
public class Conversation {
    public enum ConversationType {
        NONE(0),
        PRIVATE(1),
        DISCUSSION(2),
        GROUP(3),
        CHATROOM(4),
        SYSTEM(6),
        ULTRA_GROUP(10);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB,
        NOTIFY
    }

    private ConversationType conversationType;
    private String targetId;
    private String portraitUrl;
    private String senderUserId;
    private String senderUserName;
    private MessageContent latestMessage;
    private int latestMessageId;
    private String latestMessageUId;
    private Map<String, String> latestExpansion;
    private long sentTime;
    private Message.SentStatus sentStatus;
    private String draft;
    private int unreadMessageCount;
    private int unreadMentionedCount;
    private boolean top;

    public ConversationType getConversationType() {
        return conversationType;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSenderUserName() {
        return senderUserName;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public void setLatestMessageId(int latestMessageId) {
        this.latestMessageId = latestMessageId;
    }

    public String getLatestMessageUId() {
        return latestMessageUId;
    }

    public Map<String, String> getLatestExpansion() {
        return latestExpansion;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public Message.SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public int getUnreadMentionedCount() {
        return unreadMentionedCount;
    }

    public boolean isTop() {
        return top;
    }
}
