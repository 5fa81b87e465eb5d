/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): only the members
 * this app calls, written from the callers. STOMP 1.2 over the served OkHttp WebSocket, with RxJava 2.
 * One frame header.
 */
package ua.naiksoftware.stomp.dto;

public class StompHeader {
    private final String key;
    private final String value;

    public StompHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
