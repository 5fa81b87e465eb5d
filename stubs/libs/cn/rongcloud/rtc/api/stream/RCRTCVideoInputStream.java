/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCStreamType;

public class RCRTCVideoInputStream extends RCRTCInputStream {
    private RCRTCStreamType streamType = RCRTCStreamType.NORMAL;

    public RCRTCStreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(RCRTCStreamType streamType) {
        this.streamType = streamType;
    }

    public void setVideoView(RCRTCVideoView view) {
    }
}
