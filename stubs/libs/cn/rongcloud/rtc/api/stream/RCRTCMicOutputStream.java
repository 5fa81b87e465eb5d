/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * The local microphone; nothing is recorded.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioDataListener;

public class RCRTCMicOutputStream {
    private boolean microphoneDisable;

    public boolean isMicrophoneDisable() {
        return microphoneDisable;
    }

    public void setMicrophoneDisable(boolean disable) {
        microphoneDisable = disable;
    }

    public void setRecordAudioDataListener(IRCRTCAudioDataListener listener) {
    }
}
