/*
 * Stand-in for RongCloud IM (not served by any registry): a do-nothing stand-in with only the members this app calls; the running app uses no RongCloud service.
 */
package io.rong.imlib;

public class IRongCoreEnum {
    public enum CoreErrorCode {
        UNKNOWN(-1, "RongCloud is not available in this build");

        private final int code;
        private final String msg;

        CoreErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ChatRoomDestroyType {
        MANUAL,
        AUTO
    }

    public enum PushNotificationQuietHoursLevel {
        PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_DEFAULT,
        PUSH_NOTIFICATION_QUIET_HOURS_LEVEL_BLOCKED
    }
}
