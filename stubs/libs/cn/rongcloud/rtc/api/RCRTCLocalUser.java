/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Publishes and subscribes nothing; calls that wait for a result fail.
 */
package cn.rongcloud.rtc.api;

import java.util.List;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

public class RCRTCLocalUser {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public RCRTCCameraOutputStream getDefaultVideoStream() {
        return RCRTCEngine.getInstance().getDefaultVideoStream();
    }

    public void publishDefaultStreams(IRCRTCResultCallback callback) {
        fail(callback);
    }

    public void unpublishDefaultStreams(IRCRTCResultCallback callback) {
        fail(callback);
    }

    public void subscribeStreams(List<RCRTCInputStream> streams,
                                 IRCRTCResultDataCallback<List<RCRTCInputStream>> callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.UNKNOWN);
        }
    }

    public void unsubscribeStreams(List<RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        fail(callback);
    }

    private static void fail(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.UNKNOWN);
        }
    }
}
