/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): only the members
 * this app calls, written from the callers. STOMP 1.2 over the served OkHttp WebSocket, with RxJava 2.
 * A STOMP client: connect opens the socket and sends CONNECT with the heart-beat wishes; lifecycle()
 * reports OPENED, CLOSED, ERROR and FAILED_SERVER_HEARTBEAT; topic(destination) subscribes while it
 * has subscribers (SUBSCRIBE/UNSUBSCRIBE) and emits the MESSAGE frames for that destination;
 * disconnect sends DISCONNECT and closes the socket. Heart-beats are sent and checked as negotiated
 * with the server's CONNECTED frame.
 */
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

public class StompClient {
    private static final String SUPPORTED_VERSIONS = "1.1,1.2";
    private static final AtomicInteger SUBSCRIPTION_IDS = new AtomicInteger();

    private final String uri;
    private final OkHttpClient okHttpClient;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    private final FlowableProcessor<StompMessage> messages = PublishProcessor.<StompMessage>create().toSerialized();

    /** destination -> subscription id, and how many subscribers each destination has. */
    private final Map<String, String> subscriptions = new HashMap<>();
    private final Map<String, Integer> subscriberCounts = new HashMap<>();

    private int clientHeartbeat;
    private int serverHeartbeat;
    private WebSocket webSocket;
    private boolean stompConnected;
    private boolean closedReported;
    private volatile long lastReceived;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> sendBeat;
    private ScheduledFuture<?> checkBeat;

    StompClient(String uri, OkHttpClient okHttpClient) {
        this.uri = uri;
        this.okHttpClient = okHttpClient;
    }

    /** How often (ms) this client sends heart-beats; 0 for none. */
    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    /** How often (ms) the server should send heart-beats; 0 for none. */
    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle.onBackpressureBuffer();
    }

    public synchronized void connect(List<StompHeader> headers) {
        if (webSocket != null) {
            return;
        }
        final List<StompHeader> connectHeaders = headers == null ? new ArrayList<>() : new ArrayList<>(headers);
        closedReported = false;
        Request request = new Request.Builder().url(uri).build();
        webSocket = okHttpClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED));
                List<StompHeader> frameHeaders = new ArrayList<>();
                frameHeaders.add(new StompHeader("accept-version", SUPPORTED_VERSIONS));
                frameHeaders.add(new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat));
                frameHeaders.addAll(connectHeaders);
                socket.send(frame("CONNECT", frameHeaders, null, false));
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                lastReceived = System.currentTimeMillis();
                handleFrame(text);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                onSocketGone(socket, false);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                onSocketGone(socket, true);
            }
        });
    }

    public Flowable<StompMessage> topic(String destinationPath) {
        return Flowable.defer(() -> {
            addSubscriber(destinationPath);
            return messages.onBackpressureBuffer()
                    .filter(message -> destinationPath.equals(message.findHeader("destination"))
                            || idOf(destinationPath).equals(message.findHeader("subscription")));
        }).doOnCancel(() -> removeSubscriber(destinationPath));
    }

    public void disconnect() {
        WebSocket socket;
        synchronized (this) {
            socket = webSocket;
            if (socket == null) {
                return;
            }
            if (stompConnected) {
                socket.send(frame("DISCONNECT", new ArrayList<>(), null, false));
            }
            webSocket = null;
            stompConnected = false;
            subscriptions.clear();
            subscriberCounts.clear();
            stopHeartbeats();
        }
        socket.close(1000, null);
        reportClosed();
    }

    // ------------------------------------------------------------------ subscriptions

    private synchronized String idOf(String destination) {
        String id = subscriptions.get(destination);
        return id == null ? "" : id;
    }

    private synchronized void addSubscriber(String destination) {
        Integer count = subscriberCounts.get(destination);
        subscriberCounts.put(destination, count == null ? 1 : count + 1);
        if (count == null) {
            String id = String.valueOf(SUBSCRIPTION_IDS.incrementAndGet());
            subscriptions.put(destination, id);
            if (stompConnected) {
                sendSubscribe(destination, id);
            }
        }
    }

    private synchronized void removeSubscriber(String destination) {
        Integer count = subscriberCounts.get(destination);
        if (count == null) {
            return;
        }
        if (count > 1) {
            subscriberCounts.put(destination, count - 1);
            return;
        }
        subscriberCounts.remove(destination);
        String id = subscriptions.remove(destination);
        if (stompConnected && webSocket != null && id != null) {
            List<StompHeader> headers = new ArrayList<>();
            headers.add(new StompHeader("id", id));
            webSocket.send(frame("UNSUBSCRIBE", headers, null, true));
        }
    }

    private void sendSubscribe(String destination, String id) {
        if (webSocket == null) {
            return;
        }
        List<StompHeader> headers = new ArrayList<>();
        headers.add(new StompHeader("id", id));
        headers.add(new StompHeader("destination", destination));
        headers.add(new StompHeader("ack", "auto"));
        webSocket.send(frame("SUBSCRIBE", headers, null, true));
    }

    // ------------------------------------------------------------------ frames

    private void handleFrame(String text) {
        StompMessage message = parse(text);
        if (message == null) {
            return;
        }
        String command = commandOf(text);
        switch (command) {
            case "CONNECTED":
                synchronized (this) {
                    stompConnected = true;
                    startHeartbeats(message.findHeader("heart-beat"));
                    for (Map.Entry<String, String> entry : subscriptions.entrySet()) {
                        sendSubscribe(entry.getKey(), entry.getValue());
                    }
                }
                break;
            case "MESSAGE":
                messages.onNext(message);
                break;
            case "ERROR":
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR));
                break;
            default:
                break;
        }
    }

    private static String commandOf(String text) {
        String trimmed = stripLeadingEols(text);
        int end = trimmed.indexOf('\n');
        String command = end < 0 ? trimmed : trimmed.substring(0, end);
        return command.replace("\r", "").replace("\u0000", "").trim();
    }

    private static String stripLeadingEols(String text) {
        int i = 0;
        while (i < text.length() && (text.charAt(i) == '\n' || text.charAt(i) == '\r')) {
            i++;
        }
        return text.substring(i);
    }

    /** Parses one frame; null for a heart-beat (only end-of-lines). */
    private static StompMessage parse(String text) {
        String data = stripLeadingEols(text);
        int nul = data.indexOf('\u0000');
        if (nul >= 0) {
            data = data.substring(0, nul);
        }
        if (data.trim().isEmpty()) {
            return null;
        }
        data = data.replace("\r\n", "\n");
        int headerEnd = data.indexOf("\n\n");
        String head = headerEnd < 0 ? data : data.substring(0, headerEnd);
        String body = headerEnd < 0 ? "" : data.substring(headerEnd + 2);
        String[] lines = head.split("\n");
        String command = lines[0].trim();
        boolean escape = !"CONNECT".equals(command) && !"CONNECTED".equals(command);
        List<StompHeader> headers = new ArrayList<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String key = lines[i].substring(0, colon);
            String value = lines[i].substring(colon + 1);
            headers.add(new StompHeader(escape ? unescape(key) : key, escape ? unescape(value) : value));
        }
        return new StompMessage(command, headers, body);
    }

    private static String frame(String command, List<StompHeader> headers, String body, boolean escape) {
        StringBuilder sb = new StringBuilder(command).append('\n');
        for (StompHeader header : headers) {
            String key = escape ? escape(header.getKey()) : header.getKey();
            String value = escape ? escape(header.getValue()) : header.getValue();
            sb.append(key).append(':').append(value).append('\n');
        }
        sb.append('\n');
        if (body != null) {
            sb.append(body);
        }
        return sb.append('\u0000').toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char next = s.charAt(++i);
                switch (next) {
                    case 'r':
                        sb.append('\r');
                        break;
                    case 'n':
                        sb.append('\n');
                        break;
                    case 'c':
                        sb.append(':');
                        break;
                    default:
                        sb.append(next);
                        break;
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ heart-beats

    private void startHeartbeats(String serverHeartBeat) {
        stopHeartbeats();
        int sx = 0;
        int sy = 0;
        if (serverHeartBeat != null) {
            String[] parts = serverHeartBeat.split(",");
            if (parts.length == 2) {
                try {
                    sx = Integer.parseInt(parts[0].trim());
                    sy = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException ignored) {
                    // A malformed header means no heart-beats.
                }
            }
        }
        final long sendEvery = clientHeartbeat > 0 && sy > 0 ? Math.max(clientHeartbeat, sy) : 0;
        final long expectEvery = serverHeartbeat > 0 && sx > 0 ? Math.max(serverHeartbeat, sx) : 0;
        if (sendEvery == 0 && expectEvery == 0) {
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
        final WebSocket socket = webSocket;
        if (sendEvery > 0) {
            sendBeat = scheduler.scheduleAtFixedRate(() -> socket.send("\n"), sendEvery, sendEvery, TimeUnit.MILLISECONDS);
        }
        if (expectEvery > 0) {
            lastReceived = System.currentTimeMillis();
            // Some lateness is allowed, as the specification suggests.
            final long tolerance = expectEvery * 3;
            checkBeat = scheduler.scheduleAtFixedRate(() -> {
                if (System.currentTimeMillis() - lastReceived > tolerance) {
                    lastReceived = System.currentTimeMillis();
                    lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.FAILED_SERVER_HEARTBEAT));
                }
            }, expectEvery, expectEvery, TimeUnit.MILLISECONDS);
        }
    }

    private void stopHeartbeats() {
        if (sendBeat != null) {
            sendBeat.cancel(false);
            sendBeat = null;
        }
        if (checkBeat != null) {
            checkBeat.cancel(false);
            checkBeat = null;
        }
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    private void onSocketGone(WebSocket socket, boolean failed) {
        synchronized (this) {
            if (socket != webSocket) {
                return;
            }
            webSocket = null;
            stompConnected = false;
            stopHeartbeats();
        }
        if (failed) {
            lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR));
        } else {
            reportClosed();
        }
    }

    private void reportClosed() {
        synchronized (this) {
            if (closedReported) {
                return;
            }
            closedReported = true;
        }
        lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED));
    }
}
