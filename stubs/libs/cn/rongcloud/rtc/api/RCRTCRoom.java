/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * A room with nobody in it; the stand-in engine never joins one.
 */
package cn.rongcloud.rtc.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.base.RTCErrorCode;
import io.rong.imlib.model.MessageContent;

public class RCRTCRoom {
    private String roomId;
    private final RCRTCLocalUser localUser = new RCRTCLocalUser();
    private final List<RCRTCRemoteUser> remoteUsers = new ArrayList<>();

    public String getRoomId() {
        return roomId;
    }

    public RCRTCLocalUser getLocalUser() {
        return localUser;
    }

    public List<RCRTCRemoteUser> getRemoteUsers() {
        return remoteUsers;
    }

    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
    }

    public void unregisterRoomListener() {
    }

    public void setRemoteAudioDataListener(IRCRTCAudioDataListener listener) {
    }

    public void getRoomAttributes(List<String> keys, IRCRTCResultDataCallback<Map<String, String>> callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.UNKNOWN);
        }
    }

    public void setRoomAttribute(String key, String value, MessageContent message, IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.UNKNOWN);
        }
    }
}
