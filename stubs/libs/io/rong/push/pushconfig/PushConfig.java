/*
 * Stand-in for RongCloud push (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 * Holds which push channels are turned on.
 */
package io.rong.push.pushconfig;

public class PushConfig {
    private boolean hwPush;
    private boolean fcm;
    private String miAppId;
    private String miAppKey;
    private String mzAppId;
    private String mzAppKey;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableHWPush(boolean enable) {
            config.hwPush = enable;
            return this;
        }

        public Builder enableFCM(boolean enable) {
            config.fcm = enable;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            config.mzAppId = appId;
            config.mzAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
