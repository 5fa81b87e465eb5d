/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): only the members
 * this app calls, written from the callers. STOMP 1.2 over the served OkHttp WebSocket, with RxJava 2.
 * A received frame: its command, headers and body (payload).
 */
package ua.naiksoftware.stomp.dto;

import java.util.List;

public class StompMessage {
    private final String command;
    private final List<StompHeader> headers;
    private final String payload;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        this.command = command;
        this.headers = headers;
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    /** The value of the first header with this key, or null. */
    public String findHeader(String key) {
        for (StompHeader header : headers) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "StompMessage{command='" + command + "', payload='" + payload + "'}";
    }
}
