/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): only the members
 * this app calls, written from the callers. STOMP 1.2 over the served OkHttp WebSocket, with RxJava 2.
 * Creates STOMP clients.
 */
package ua.naiksoftware.stomp;

import okhttp3.OkHttpClient;

public class Stomp {
    private static OkHttpClient sClient;

    private Stomp() {
    }

    public enum ConnectionProvider {
        OKHTTP
    }

    /** A client for the WebSocket at uri; nothing connects until connect(). */
    public static StompClient over(ConnectionProvider connectionProvider, String uri) {
        return new StompClient(uri, client());
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
