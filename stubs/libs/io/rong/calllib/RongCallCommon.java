/*
 * Stand-in for RongCloud call (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.calllib;

public class RongCallCommon {
    public enum CallMediaType {
        AUDIO(1),
        VIDEO(2);

        private final int value;

        CallMediaType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallErrorCode {
        UNKNOWN(-1);

        private final int value;

        CallErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallDisconnectedReason {
        CANCEL,
        REJECT,
        HANGUP,
        BUSY_LINE,
        NO_RESPONSE,
        ENGINE_UNSUPPORTED,
        NETWORK_ERROR,
        INIT_VIDEO_ERROR,
        OTHER_DEVICE_HAD_ACCEPTED,
        SERVICE_NOT_OPENED,
        REJECTED_BY_BLACKLIST,
        SERVICE_DISCONNECTED,
        KICKED_BY_SERVER,
        REMOTE_CANCEL,
        REMOTE_REJECT,
        REMOTE_HANGUP,
        REMOTE_BUSY_LINE,
        REMOTE_NO_RESPONSE,
        REMOTE_ENGINE_UNSUPPORTED,
        REMOTE_NETWORK_ERROR
    }
}
