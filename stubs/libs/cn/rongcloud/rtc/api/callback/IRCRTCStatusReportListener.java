/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package cn.rongcloud.rtc.api.callback;

import java.util.HashMap;

import cn.rongcloud.rtc.api.report.StatusReport;

public abstract class IRCRTCStatusReportListener {
    public void onAudioReceivedLevel(HashMap<String, String> audioLevel) {
    }

    public void onAudioInputLevel(String audioLevel) {
    }

    public void onConnectionStats(StatusReport statusReport) {
    }
}
