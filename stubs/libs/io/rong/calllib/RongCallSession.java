/*
 * Stand-in for RongCloud call (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A call's ids, parties, media type and times. The stand-in client never has one.
 */
package io.rong.calllib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCallSession {
    private String callId;
    private String targetId;
    private String sessionId;
    private String selfUserId;
    private String callerUserId;
    private String extra;
    private Conversation.ConversationType conversationType;
    private RongCallCommon.CallMediaType mediaType;
    private long startTime;
    private long activeTime;
    private long endTime;
    private final List<CallUserProfile> participantProfileList = new ArrayList<>();

    public String getCallId() {
        return callId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public String getExtra() {
        return extra;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(RongCallCommon.CallMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<CallUserProfile> getParticipantProfileList() {
        return participantProfileList;
    }
}
