/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package cn.rongcloud.rtc.base;

public enum RTCErrorCode {
    UNKNOWN(-1, "RongCloud RTC is not available in this build");

    private final int value;
    private final String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }
}
