/*
 * Stand-in for RongCloud call (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * There is never a call: getCallSession() is null, starting a call reports an error to the call
 * listener, and the other controls do nothing.
 */
package io.rong.calllib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private IRongCallListener callListener;

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) {
    }

    public static void setMissedCallListener(RongCallMissedListener listener) {
    }

    public Context getContext() {
        return null;
    }

    public RongCallSession getCallSession() {
        return null;
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }

    public void startCall(Conversation.ConversationType conversationType, String targetId, List<String> userIds,
                          List<String> observerUserIds, RongCallCommon.CallMediaType mediaType, String extra) {
        if (callListener != null) {
            callListener.onError(RongCallCommon.CallErrorCode.UNKNOWN);
        }
    }

    public void acceptCall(String callId) {
    }

    public void hangUpCall(String callId) {
    }

    public void addParticipants(String callId, ArrayList<String> userIds, ArrayList<String> observerUserIds) {
    }

    public void onPermissionGranted() {
    }

    public void changeCallMediaType(RongCallCommon.CallMediaType mediaType) {
    }

    public void switchCamera() {
    }

    public boolean isSpeakerphoneEnabled() {
        return false;
    }

    public void setEnableSpeakerphone(boolean enabled) {
    }

    public boolean isLocalAudioEnabled() {
        return false;
    }

    public void setEnableLocalAudio(boolean enabled) {
    }

    public boolean isLocalVideoEnabled() {
        return false;
    }

    public void setEnableLocalVideo(boolean enabled) {
    }
}
