/*
 * Stand-in for Huawei HMS Push (not served by any registry): only the members this app calls. No HMS on this device: no token, no messages.
 * A push message: its data and its notification part.
 */
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> dataOfMap = new HashMap<>();
    private Notification notification;

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private int notifyId;
        private String title;
        private String body;

        public int getNotifyId() {
            return notifyId;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
