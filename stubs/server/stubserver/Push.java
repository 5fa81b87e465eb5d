/*
 * Replacement server for tests and the start command: the WebSocket push side.
 *  - /tick  (MarketPriceLinker): client sends JSON SubscribePackage {t:"id1|id2", ...}; the server
 *    sends BINARY frames only: "1" as heartbeat every 5 s, and {category:1, id, data:"<CSV tick>"}
 *    for each subscribed symbol on each price step (CSV order of MarketStockValueBean(String[])).
 *  - /macro (SignalLinker): client sends {as:"sym|sym"}; the server sends binary
 *    {SIGNAL_TICK:"{symbol, ask, bid}"} per subscribed symbol, and "1" heartbeats.
 *  - /niu-websocket/websocket (SimpleWebSocketStompLinker): STOMP 1.2 text frames: CONNECTED,
 *    SUBSCRIBE bookkeeping, RECEIPT, "\n" heart-beats every 5 s.
 *  - /ws with ?ct4Token= (TradeLinker): JSON {cmd, data}; cmd 100 ping is answered with cmd 100,
 *    200/201 subscriptions (own and other accounts) are acknowledged with the same cmd; after each order
 *    change of a subscribed account TradeHttp's cmd 11 (the order, its deal reason) and 12 (the account) follow.
 *  - /ws without ct4Token, or /im (the FIM IM socket, SocketWorker): headers IM-Uid and imToken;
 *    on open the server sends cmd 200 {data: ReturnModel<String> text with SelfUserInfo}; each
 *    message sent through /api/base/chat/sendMessage reaches its receivers (the other party, the team's or chat
 *    room's members) as cmd 600; a message whose expansion changed (a chat-room translation) as cmd 601;
 *    an event-change message (ImHttp's EVENT_LISTENERS: a new friend) as cmd 1000.
 *  - /spush: answers the login (command 4) with the device's registration id (command 5) and heart-beats;
 *    no notifications are generated.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.CloseWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerHandshaker;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class Push {
    enum Kind { TICK, MACRO, STOMP, CT4, IM, SPUSH }

    static final class Session {
        final Kind kind;
        final Channel ch;
        final Map<String, String> query, headers;
        final WebSocketServerHandshaker hs;
        final Set<String> symbols = new LinkedHashSet<>();
        final Map<String, String> stompSubs = new LinkedHashMap<>();
        /** CT4: the accounts subscribed by cmd 200 (own) and 201 (others), by cmd. */
        final Map<Integer, Set<Long>> ct4Accounts = new java.util.concurrent.ConcurrentHashMap<>();
        String imUid;
        volatile boolean open;

        Session(Kind kind, Channel ch, Map<String, String> query, Map<String, String> headers, WebSocketServerHandshaker hs) {
            this.kind = kind; this.ch = ch; this.query = query; this.headers = headers; this.hs = hs;
        }

        void binary(String s) { if (open && ch.isActive()) ch.writeAndFlush(new BinaryWebSocketFrame(Unpooled.copiedBuffer(s, StandardCharsets.UTF_8))); }

        void text(String s) { if (open && ch.isActive()) ch.writeAndFlush(new TextWebSocketFrame(s)); }
    }

    private final StubData d;
    private final HttpApi api;
    private final CopyOnWriteArrayList<Session> sessions = new CopyOnWriteArrayList<>();

    Push(StubData d, HttpApi api) {
        this.d = d;
        this.api = api;
        ImHttp.MESSAGE_LISTENERS.add(m -> imMessage(m, 600));
        ImHttp.EXPANSION_LISTENERS.add(m -> imMessage(m, 601));
        TradeHttp.PUSH_LISTENERS.add((account, text) -> {
            for (Session s : sessions)
                if (s.kind == Kind.CT4 && s.ct4Accounts.values().stream().anyMatch(a -> a.contains(account))) s.text(text);
        });
        ImHttp.SYSTEM_LISTENERS.add((to, m) -> {
            com.google.gson.JsonArray one = new com.google.gson.JsonArray();
            one.add(m);
            for (Session s : sessions) if (s.kind == Kind.IM && to.equals(s.imUid)) s.text(imPackage(602, one));
        });
        ImHttp.EVENT_LISTENERS.add((to, m) -> {
            for (Session s : sessions) if (s.kind == Kind.IM && to.equals(s.imUid)) s.text(imPackage(1000, m));
        });
    }

    Session open(Channel ch, String path, Map<String, String> query, Map<String, String> headers, WebSocketServerHandshaker hs) {
        Kind k;
        if (path.equals("/tick")) k = Kind.TICK;
        else if (path.equals("/macro")) k = Kind.MACRO;
        else if (path.startsWith("/niu-websocket")) k = Kind.STOMP;
        else if (path.equals("/ws") && query.containsKey("ct4Token")) k = Kind.CT4;
        else if (path.equals("/ws") || path.equals("/im")) k = Kind.IM;
        else if (path.startsWith("/spush")) k = Kind.SPUSH;
        else return null;
        Session s = new Session(k, ch, query, headers, hs);
        sessions.add(s);
        ch.closeFuture().addListener(f -> sessions.remove(s));
        return s;
    }

    void opened(Session s) {
        s.open = true;
        if (s.kind == Kind.TICK || s.kind == Kind.MACRO) s.binary("1");
        if (s.kind == Kind.IM) imLogin(s);
    }

    SimpleChannelInboundHandler<WebSocketFrame> handler(Session s) {
        return new SimpleChannelInboundHandler<WebSocketFrame>() {
            @Override
            protected void channelRead0(ChannelHandlerContext ctx, WebSocketFrame f) {
                if (f instanceof CloseWebSocketFrame) { s.hs.close(ctx.channel(), (CloseWebSocketFrame) f.retain()); return; }
                if (f instanceof PingWebSocketFrame) { ctx.writeAndFlush(new PongWebSocketFrame(f.content().retain())); return; }
                if (f instanceof PongWebSocketFrame) return;
                String text = f.content().toString(StandardCharsets.UTF_8);
                try {
                    receive(s, text);
                } catch (RuntimeException e) {
                    System.err.println("[stubserver] bad frame on " + s.kind + ": " + text + " (" + e + ")");
                }
            }

            @Override
            public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) { ctx.close(); }
        };
    }

    // ------------------------------------------------------------------ inbound

    private void receive(Session s, String text) {
        switch (s.kind) {
            case TICK: {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                s.symbols.clear();
                String t = HttpApi.str(o, "t");
                for (String id : t.split("\\|")) if (!id.trim().isEmpty()) s.symbols.add(id.trim());
                for (String id : s.symbols) sendTick(s, id);
                break;
            }
            case MACRO: {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                if (o.has("as")) {
                    s.symbols.clear();
                    for (String id : HttpApi.str(o, "as").split("\\|")) if (!id.trim().isEmpty()) s.symbols.add(id.trim());
                    for (String id : s.symbols) sendSignalTick(s, id);
                }
                break;
            }
            case STOMP: stomp(s, text); break;
            case CT4: {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                JsonObject r = new JsonObject();
                int cmd = Integer.parseInt(HttpApi.str(o, "cmd"));
                if ((cmd == 200 || cmd == 201) && o.has("data") && o.get("data").isJsonArray()) {
                    Set<Long> ids = new LinkedHashSet<>();
                    for (JsonElement e : o.getAsJsonArray("data")) ids.add(e.getAsLong());
                    s.ct4Accounts.put(cmd, ids);
                }
                r.addProperty("cmd", cmd);
                r.add("data", o.has("data") ? o.get("data") : null);
                s.text(HttpApi.GSON.toJson(r));
                break;
            }
            case IM: {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                int cmd = o.get("cmd").getAsInt();
                if (cmd == 100) {
                    JsonObject r = new JsonObject();
                    r.addProperty("cmd", 100);
                    r.addProperty("data", "pong");
                    r.addProperty("time", System.currentTimeMillis());
                    s.text(HttpApi.GSON.toJson(r));
                } else if ((cmd == 300 || cmd == 504) && s.imUid != null && ImHttp.running != null) {
                    // Session sync: 300 asks for all of the user's sessions (answered by 300 with them, then 504 that
                    // their sync is over, with top and block marks); 504 asks that for all sessions but those it names.
                    com.google.gson.JsonArray all = new com.google.gson.JsonArray();
                    java.util.Set<String> excluded = new java.util.HashSet<>();
                    if (cmd == 504 && o.has("data") && !o.get("data").isJsonNull())
                        for (JsonElement e : JsonParser.parseString(o.get("data").getAsString()).getAsJsonArray())
                            excluded.add(HttpApi.str(e.getAsJsonObject(), "sessionId"));
                    for (JsonObject x : ImHttp.running.sessions(s.imUid, Long.MAX_VALUE))
                        if (!excluded.contains(HttpApi.str(x, "sessionId"))) all.add(x);
                    if (cmd == 300) s.text(imPackage(300, all));
                    // The end of the sync follows once the sessions are in (a server sends their offline messages between).
                    s.ch.eventLoop().schedule(() -> s.text(imPackage(504, all)), 500, java.util.concurrent.TimeUnit.MILLISECONDS);
                }
                break;
            }
            case SPUSH: {
                // A frame is 0x2A, the command byte, the JSON, 0x2A; the login (4) is answered with the registration (5):
                // the device's regId, kept per deviceKey.
                if (text.length() < 3 || text.charAt(0) != '*' || text.charAt(1) != 4) break;
                JsonObject o = JsonParser.parseString(text.substring(2, text.length() - 1)).getAsJsonObject();
                String regId;
                synchronized (d) {
                    JsonObject ids = d.obj("spushRegIds");
                    String key = HttpApi.str(o, "deviceKey");
                    if (!ids.has(key)) ids.addProperty(key, HttpApi.str(o, "regId").isEmpty() ? "reg" + d.nextId() : HttpApi.str(o, "regId"));
                    regId = ids.get(key).getAsString();
                }
                s.binary("*" + (char) 5 + regId + "*");
                break;
            }
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ market

    private void sendTick(Session s, String id) {
        // A symbol's ticks go under the id subscribed (AppHttp.stockBaseById), which the CSV's first field (the app's stockId) carries too.
        StubData.Quote q = d.quotes.get(id.substring(id.indexOf('_') + 1));
        if (q == null || !id.equals(q.id) && api.app.stockBaseById(id) == null) return;
        // Regular-session ticks run only in the regular session: a stock in its pre- or after-market session keeps the figures of its detail.
        if (q.marketStatusMore != 0) return;
        String csv;
        synchronized (d) { csv = q.csv(HttpApi.str(d.root, "tickVersionRange")); }
        JsonObject o = new JsonObject();
        o.addProperty("category", 1);
        o.addProperty("id", id);
        o.addProperty("data", id + csv.substring(q.id.length()));
        s.binary(HttpApi.GSON.toJson(o));
    }

    private void sendSignalTick(Session s, String id) {
        StubData.Quote q = d.quotes.get(id);
        if (q == null) return;
        JsonObject t = new JsonObject();
        synchronized (d) {
            t.addProperty("symbol", id);
            t.addProperty("ask", HttpApi.round(q.ask(), q.precision));
            t.addProperty("bid", HttpApi.round(q.bid, q.precision));
        }
        JsonObject o = new JsonObject();
        o.addProperty("SIGNAL_TICK", HttpApi.GSON.toJson(t));
        s.binary(HttpApi.GSON.toJson(o));
    }

    void onTick() {
        for (Session s : sessions) {
            if (s.kind == Kind.TICK) for (String id : s.symbols) sendTick(s, id);
            if (s.kind == Kind.MACRO) for (String id : s.symbols) sendSignalTick(s, id);
        }
    }

    void heartbeat() {
        for (Session s : sessions) {
            if (s.kind == Kind.TICK || s.kind == Kind.MACRO) s.binary("1");
            if (s.kind == Kind.STOMP) s.text("\n");
        }
    }

    // ------------------------------------------------------------------ STOMP

    private void stomp(Session s, String text) {
        if (text.trim().isEmpty()) return;
        String[] parts = text.split("\n\n", 2);
        String[] lines = parts[0].split("\n");
        String command = lines[0].trim();
        Map<String, String> h = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int c = lines[i].indexOf(':');
            if (c > 0) h.put(lines[i].substring(0, c), lines[i].substring(c + 1));
        }
        switch (command) {
            case "CONNECT":
            case "STOMP":
                s.text("CONNECTED\nversion:1.2\nheart-beat:10000,10000\n\n\u0000");
                break;
            case "SUBSCRIBE":
                s.stompSubs.put(h.getOrDefault("id", String.valueOf(s.stompSubs.size())), h.getOrDefault("destination", ""));
                break;
            case "UNSUBSCRIBE":
                s.stompSubs.remove(h.get("id"));
                break;
            case "DISCONNECT":
                if (h.containsKey("receipt")) s.text("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n\u0000");
                s.ch.close();
                return;
            default:
                break;
        }
        if (!command.equals("DISCONNECT") && h.containsKey("receipt")) s.text("RECEIPT\nreceipt-id:" + h.get("receipt") + "\n\n\u0000");
    }

    // ------------------------------------------------------------------ IM socket

    private void imLogin(Session s) {
        String uid = s.headers.getOrDefault("im-uid", "").trim();
        String token = s.headers.getOrDefault("imtoken", "").trim();
        JsonObject u = d.userByImUid(uid);
        boolean ok = false;
        if (u != null) {
            String session = d.tokens.get(u.get("uid").getAsInt());
            ok = session != null && (token.equals(HttpApi.md5("im" + session)) || token.equals(HttpApi.md5("ukey" + session)));
        }
        JsonObject rm = new JsonObject();
        rm.addProperty("code", ok ? 0 : 1);
        rm.addProperty("subCode", ok ? "2000000" : "2000401");
        rm.addProperty("message", ok ? "success" : "IM sign-in refused");
        if (ok) {
            s.imUid = uid;
            JsonObject self = new JsonObject();
            self.addProperty("userId", uid);
            self.addProperty("userName", HttpApi.str(u, "nickName"));
            self.addProperty("portraitUri", HttpApi.str(u, "userHeadImg"));
            self.addProperty("signature", HttpApi.str(u, "signature"));
            self.addProperty("sex", HttpApi.str(u, "sex"));
            self.addProperty("extension", "");
            self.add("awsStsToken", null);
            rm.addProperty("bodyMessage", HttpApi.GSON.toJson(self));
        }
        JsonObject pkg = new JsonObject();
        pkg.addProperty("cmd", 200);
        pkg.addProperty("data", HttpApi.GSON.toJson(rm));
        pkg.addProperty("time", System.currentTimeMillis());
        s.text(HttpApi.GSON.toJson(pkg));
        if (!ok) {
            JsonObject kick = new JsonObject();
            kick.addProperty("cmd", 401);
            kick.addProperty("time", System.currentTimeMillis());
            s.text(HttpApi.GSON.toJson(kick));
        }
    }

    private static String imPackage(int cmd, JsonElement data) {
        JsonObject pkg = new JsonObject();
        pkg.addProperty("cmd", cmd);
        pkg.addProperty("data", HttpApi.GSON.toJson(data));
        pkg.addProperty("time", System.currentTimeMillis());
        return HttpApi.GSON.toJson(pkg);
    }

    /** A new message (cmd 600) or its changed expansion (601) to the other party, or to the members of the team or chat room (data "chatRooms"). */
    private void imMessage(JsonObject m, int cmd) {
        int type = m.get("sessionType").getAsInt();
        String to = HttpApi.str(m, "sessionId"), from = HttpApi.str(m, "fromAccount");
        Set<String> receivers = new LinkedHashSet<>();
        if (type == 1) receivers.add(to);
        else {
            for (JsonElement e : d.arr("imTeams")) {
                JsonObject t = e.getAsJsonObject();
                if (HttpApi.str(t, "teamId").equals(to)) for (JsonElement x : t.getAsJsonArray("members")) receivers.add(x.getAsString());
            }
            for (JsonElement e : d.arr("chatRooms")) {
                JsonObject room = e.getAsJsonObject();
                if (HttpApi.str(room, "chatRoomId").equals(to) && room.has("members")) for (JsonElement x : room.getAsJsonArray("members")) receivers.add(x.getAsString());
            }
        }
        receivers.remove(from);
        for (Session s : sessions) {
            if (s.kind == Kind.IM && s.imUid != null && receivers.contains(s.imUid)) s.text(imPackage(cmd, ImHttp.forViewer(m, s.imUid)));
        }
    }
}
