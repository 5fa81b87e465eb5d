/*
 * Stand-in for RongCloud RTC (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package cn.rongcloud.rtc.api;

public class RCRTCConfig {
    public static class Builder {
        public static Builder create() {
            return new Builder();
        }

        public RCRTCConfig build() {
            return new RCRTCConfig();
        }
    }
}
