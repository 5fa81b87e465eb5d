/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * The local camera; there is no camera, so starting it fails.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RTCErrorCode;

public class RCRTCCameraOutputStream {
    public RCRTCResourceState getResourceState() {
        return RCRTCResourceState.DISABLED;
    }

    public void startCamera(IRCRTCResultDataCallback<Boolean> callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.UNKNOWN);
        }
    }

    public void stopCamera() {
    }

    public void stopCamera(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void switchCamera(IRCRTCResultDataCallback<Boolean> callback) {
        if (callback != null) {
            callback.onFailed(RTCErrorCode.UNKNOWN);
        }
    }

    public void setVideoView(RCRTCVideoView view) {
    }
}
