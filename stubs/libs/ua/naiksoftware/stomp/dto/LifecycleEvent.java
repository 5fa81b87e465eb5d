/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): only the members
 * this app calls, written from the callers. STOMP 1.2 over the served OkHttp WebSocket, with RxJava 2.
 * What happened to the connection: opened, closed, failed, or the server's heart-beats stopped.
 */
package ua.naiksoftware.stomp.dto;

public class LifecycleEvent {
    public enum Type {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    private final Type type;

    public LifecycleEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
