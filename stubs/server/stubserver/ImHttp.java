/*
 * Replacement server for tests and the start command: the FIM IM HTTP API (/api/core/im*,
 * /api/base/*) that FIMHttp's Retrofit services call. Envelope {code, subCode, message,
 * bodyMessage}; success is code 0 with a subCode ending in "00". bodyMessage is JSON text for
 * the LiveData calls (their adapter reads it as a String) and a JSON value for the suspend calls
 * typed with an object (queryFriend). The caller is the IM-Uid header. Bodies of sendMessage
 * arrive AES-coded (EncryptionInterceptor); they are read with the IM key from data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

final class ImHttp {
    private final StubData d;
    private final AtomicLong serverIds = new AtomicLong(1);
    /** Listeners told about each new message (the IM socket pushes it to the receiver). */
    static final List<java.util.function.Consumer<JsonObject>> MESSAGE_LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Listeners told about each new system message and its receiver (the IM socket pushes it). */
    static final List<java.util.function.BiConsumer<String, JsonObject>> SYSTEM_LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Listeners told about each event-change message (a new friend) and its receiver (the IM socket pushes it). */
    static final List<java.util.function.BiConsumer<String, JsonObject>> EVENT_LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Listeners told about each message whose expansion changed (the IM socket pushes it to the session's members). */
    static final List<java.util.function.Consumer<JsonObject>> EXPANSION_LISTENERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Per viewer and session ("viewer:peer:type"): makeTopTime, blockTime, readTime, removeTime, clearTime as the session routes set them. */
    private final Map<String, JsonObject> sessionState = new java.util.concurrent.ConcurrentHashMap<>();

    /** The IM API of the running server, for the IM socket's session sync (Push). */
    static volatile ImHttp running;

    ImHttp(StubData d) {
        this.d = d;
        running = this;
        // data.json's "imMessages": earlier messages, minutesAgo before the server started.
        synchronized (d.imMessages) {
            for (JsonElement e : d.arr("imMessages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                long time = d.startMillis - m.remove("minutesAgo").getAsLong() * 60_000L;
                m.addProperty("serverId", String.valueOf(time * 1000 + serverIds.getAndIncrement() % 1000));
                m.addProperty("time", time);
                m.addProperty("msgStatus", 2);
                JsonObject u = d.userByImUid(HttpApi.str(m, "fromAccount"));
                if (u != null) m.addProperty("fromNick", HttpApi.str(u, "nickName"));
                d.imMessages.add(m);
            }
        }
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        routes.put("/api/core/imFriend/getInitData", this::initData);
        routes.put("/api/core/imFriend/queryFriend", this::queryFriend);
        routes.put("/api/core/imFriend/setFriendNoteName", this::setNoteName);
        routes.put("/api/core/imUser/findUserInfo", r -> okText(users(split(r.q("userId")))));
        routes.put("/api/core/imUser/batchFindUserInfo", r -> {
            List<String> ids = new ArrayList<>();
            JsonObject b = r.bodyObject();
            if (b.has("userIdList")) for (JsonElement e : b.getAsJsonArray("userIdList")) ids.add(e.getAsString());
            return okText(users(ids));
        });
        routes.put("/api/core/imUser/updateUserInfo", this::updateUser);
        routes.put("/api/core/imTeam/queryByUserId", r -> okText(teams(r.q("userId", me(r)))));
        routes.put("/api/core/imTeam/queryTeam", r -> {
            JsonObject t = team(r.q("teamId"), r.q("userId", me(r)));
            return t == null ? fail("2000404", "no such team") : okText(t);
        });
        routes.put("/api/core/imTeamUser/queryUserPage", r -> okText(members(r.q("teamId"), null)));
        routes.put("/api/core/imTeamUser/queryTeamUser", r -> {
            JsonArray m = members(r.q("teamId"), r.q("userId"));
            return m.size() == 0 ? fail("2000404", "not a member") : okText(m.get(0));
        });
        routes.put("/api/base/chat/sendMessage", this::sendMessage);
        routes.put("/api/base/chat/pullMessage", this::pullMessage);
        routes.put("/api/base/chat/queryMessageByKeyword", this::searchAll);
        routes.put("/api/base/chat/querySessionMessageByKeyword", this::searchSession);
        routes.put("/api/base/chat/recallMessage", this::recall);
        routes.put("/api/base/session/sessionPage", this::sessionPage);
        String[][] marks = {{"deleteSessionMessage", "clearTime"}, {"removeSession", "removeTime"}, {"setTop", "makeTopTime"},
                {"cancelTop", "-makeTopTime"}, {"clearUnreadCount", "readTime"}, {"setBlocked", "blockTime"}, {"closeBlocked", "-blockTime"}};
        for (String[] p : marks) routes.put("/api/base/session/" + p[0], r -> mark(r, p[1]));
        routes.put("/api/base/session/deleteMessage", r -> me(r).isEmpty() ? fail("2000401", "IM-Uid missing") : okText(""));
        routes.put("/api/base/session/getSessionFirstUnreadMsg", r -> okText(JsonNull.INSTANCE));
        for (String p : new String[]{"save", "logOut", "setLanguage", "openBlock", "hideContent"}) {
            routes.put("/api/base/pushSetting/" + p, r -> me(r).isEmpty() ? fail("2000401", "IM-Uid missing") : okText(""));
        }
        // Upload credentials for the bucket that StubServer's S3 stand-in keeps (AmazonS3Helper reads BucketInfo).
        routes.put("/api/base/open/aws/sts/token", r -> {
            if (me(r).isEmpty()) return fail("2000401", "IM-Uid missing");
            JsonObject b = new JsonObject();
            b.addProperty("assessKeyId", "STUB" + me(r));
            b.addProperty("secretAccessKey", HttpApi.md5("secret:" + me(r)));
            b.addProperty("sessionToken", HttpApi.md5("session:" + me(r) + ":" + System.nanoTime()));
            b.addProperty("expire", System.currentTimeMillis() + 3_600_000L);
            b.addProperty("bucket", StubServer.S3_BUCKET);
            b.addProperty("region", "us-east-1");
            return okText(b);
        });
    }

    // ---------------------------------------------------------------- envelope

    static Req.Reply env(int code, String sub, String msg, JsonElement body, boolean asText) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("subCode", sub);
        o.addProperty("message", msg);
        if (body == null || body.isJsonNull()) o.add("bodyMessage", JsonNull.INSTANCE);
        else if (asText) o.addProperty("bodyMessage", body.isJsonPrimitive() ? body.getAsString() : HttpApi.GSON.toJson(body));
        else o.add("bodyMessage", body);
        return Req.Reply.json(HttpApi.GSON.toJson(o));
    }

    static Req.Reply okText(Object body) {
        JsonElement e = body instanceof JsonElement ? (JsonElement) body : (body == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(body.toString()));
        return env(0, "2000000", "success", e, true);
    }

    static Req.Reply fail(String sub, String msg) { return env(1, sub, msg, null, true); }

    static String me(Req r) { return HttpApi.nz(r.header("IM-Uid")).trim(); }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    // ---------------------------------------------------------------- users, friends, teams

    JsonObject user(String imUid) {
        JsonObject u = d.userByImUid(imUid);
        if (u == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("userId", imUid);
        o.addProperty("userName", HttpApi.str(u, "nickName"));
        o.addProperty("portraitUri", HttpApi.str(u, "userHeadImg"));
        o.addProperty("birthday", "");
        o.addProperty("sex", HttpApi.str(u, "sex"));
        o.addProperty("signature", HttpApi.str(u, "signature"));
        o.addProperty("extension", "");
        o.addProperty("updateTime", d.startMillis);
        return o;
    }

    JsonArray users(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) { JsonObject u = user(id); if (u != null) a.add(u); }
        return a;
    }

    /**
     * The user's friends (data "imFriends"). The customer-service account (the first official user, the one getCustomService
     * names first) is every user's friend, so that anyone can write to it and it can answer.
     */
    List<String> friendsOf(String imUid) {
        List<String> out = new ArrayList<>();
        JsonElement e = d.obj("imFriends").get(imUid);
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        String service = "";
        for (JsonElement u : d.arr("users")) if (service.isEmpty() && u.getAsJsonObject().get("official").getAsInt() == 1) service = HttpApi.str(u.getAsJsonObject(), "fxchatUid");
        if (imUid.equals(service)) {
            for (JsonElement u : d.arr("users")) if (!out.contains(HttpApi.str(u.getAsJsonObject(), "fxchatUid")) && !imUid.equals(HttpApi.str(u.getAsJsonObject(), "fxchatUid"))) out.add(HttpApi.str(u.getAsJsonObject(), "fxchatUid"));
        } else if (!service.isEmpty() && d.userByImUid(imUid) != null && !out.contains(service)) out.add(service);
        return out;
    }

    JsonObject friend(String me, String other) {
        JsonObject f = user(other);
        if (f == null) return null;
        f.addProperty("friendId", other);
        f.addProperty("isMyFriend", friendsOf(me).contains(other));
        f.addProperty("isHisFriend", friendsOf(other).contains(me));
        JsonElement notes = d.obj("imNoteNames").get(me + ":" + other);
        f.addProperty("noteName", notes == null ? null : notes.getAsString());
        f.addProperty("createTime", d.startMillis);
        return f;
    }

    private Req.Reply initData(Req r) {
        String uid = r.q("userId", me(r));
        JsonObject self = user(uid);
        if (self == null) return fail("2000404", "unknown IM user " + uid);
        JsonObject o = new JsonObject();
        JsonArray fr = new JsonArray();
        for (String f : friendsOf(uid)) { JsonObject x = friend(uid, f); if (x != null) fr.add(x); }
        o.add("imFriendPOS", fr);
        o.add("groupInfoVOS", teams(uid));
        o.add("imUserInfoVO", self);
        return okText(o);
    }

    private Req.Reply queryFriend(Req r) {
        String uid = r.q("userId", me(r));
        JsonArray all = new JsonArray();
        for (String f : friendsOf(uid)) { JsonObject x = friend(uid, f); if (x != null) all.add(x); }
        int index = Math.max(1, r.qi("pageIndex", 1));
        long sizeL = r.ql("pageSize", Integer.MAX_VALUE);
        int size = (int) Math.max(1, Math.min(Integer.MAX_VALUE, sizeL));
        JsonArray part = new JsonArray();
        long from = (long) (index - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) part.add(all.get((int) i));
        JsonObject p = new JsonObject();
        p.add("data", part);
        p.add("attach", new JsonObject());
        p.addProperty("index", index);
        p.addProperty("size", size);
        p.addProperty("total", all.size());
        p.addProperty("totalPage", all.size() == 0 ? 0 : (int) ((all.size() + (long) size - 1) / size));
        return env(0, "2000000", "success", p, false);
    }

    private Req.Reply setNoteName(Req r) {
        JsonObject b = r.bodyObject();
        String me = HttpApi.str(b, "userId").isEmpty() ? me(r) : HttpApi.str(b, "userId");
        String friend = HttpApi.str(b, "friendId");
        if (!friendsOf(me).contains(friend)) return fail("2000404", "not a friend");
        synchronized (d) { d.obj("imNoteNames").addProperty(me + ":" + friend, HttpApi.str(b, "noteName")); }
        return okText("");
    }

    private Req.Reply updateUser(Req r) {
        JsonObject u = d.userByImUid(me(r));
        if (u == null) return fail("2000404", "unknown IM user");
        JsonObject b = r.bodyObject();
        synchronized (d) {
            if (b.has("userName")) u.addProperty("nickName", b.get("userName").getAsString());
            if (b.has("signature")) u.addProperty("signature", b.get("signature").getAsString());
            if (b.has("portraitUri")) u.addProperty("userHeadImg", b.get("portraitUri").getAsString());
        }
        return okText(user(me(r)));
    }

    JsonObject team(String teamId, String viewer) {
        for (JsonElement e : d.arr("imTeams")) {
            JsonObject t = e.getAsJsonObject();
            if (!HttpApi.str(t, "teamId").equals(teamId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("teamId", teamId);
            o.addProperty("teamName", HttpApi.str(t, "name"));
            o.addProperty("teamImage", "");
            o.addProperty("announcement", "");
            o.addProperty("createUser", HttpApi.str(t, "owner"));
            // The server's own fields of a group (TeamServerCustomInfo), as JSON text.
            JsonObject ext = new JsonObject();
            ext.addProperty("groupId", teamId);
            ext.addProperty("isOfficial", 0);
            ext.addProperty("isAddFriend", 1);
            ext.addProperty("hasVideoInfo", 0);
            o.addProperty("extension", HttpApi.GSON.toJson(ext));
            o.addProperty("isMute", 0);
            boolean mine = false;
            for (JsonElement m : t.getAsJsonArray("members")) if (m.getAsString().equals(viewer)) mine = true;
            o.addProperty("isMyTeam", mine);
            o.addProperty("memberCount", t.getAsJsonArray("members").size());
            o.addProperty("memberLimit", 500);
            o.addProperty("needAgree", 0);
            o.addProperty("addTeamType", 0);
            o.addProperty("allowAddFriend", 1);
            o.addProperty("allowMemberInvite", 1);
            o.addProperty("createTime", d.startMillis);
            o.addProperty("updateTime", d.startMillis);
            return o;
        }
        return null;
    }

    JsonArray teams(String uid) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("imTeams")) {
            JsonObject t = e.getAsJsonObject();
            for (JsonElement m : t.getAsJsonArray("members")) if (m.getAsString().equals(uid)) a.add(team(HttpApi.str(t, "teamId"), uid));
        }
        return a;
    }

    JsonArray members(String teamId, String only) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("imTeams")) {
            JsonObject t = e.getAsJsonObject();
            if (!HttpApi.str(t, "teamId").equals(teamId)) continue;
            for (JsonElement m : t.getAsJsonArray("members")) {
                String uid = m.getAsString();
                if (only != null && !only.equals(uid)) continue;
                JsonObject u = user(uid);
                JsonObject o = new JsonObject();
                o.addProperty("teamId", teamId);
                o.addProperty("userId", uid);
                o.addProperty("userName", u == null ? uid : u.get("userName").getAsString());
                o.addProperty("roleType", uid.equals(HttpApi.str(t, "owner")) ? "1" : "3");
                o.addProperty("isInTeam", true);
                o.addProperty("isMute", false);
                o.addProperty("createTime", d.startMillis);
                o.addProperty("updateTime", d.startMillis);
                a.add(o);
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- messages and sessions

    private JsonObject state(String viewer, String peer, int type) {
        return sessionState.computeIfAbsent(viewer + ":" + peer + ":" + type, k -> new JsonObject());
    }

    private static long at(JsonObject state, String key) {
        return state.has(key) ? state.get(key).getAsLong() : 0L;
    }

    /** The session routes: the caller's mark on one session set to now ("-key" clears it). */
    private Req.Reply mark(Req r, String key) {
        String viewer = r.q("userId", me(r));
        if (viewer.isEmpty()) return fail("2000401", "IM-Uid missing");
        JsonObject st = state(viewer, r.q("sessionId"), r.qi("sessionType", 1));
        synchronized (st) {
            if (key.startsWith("-")) st.remove(key.substring(1));
            else st.addProperty(key, System.currentTimeMillis());
        }
        return okText("");
    }

    /** A message as its viewer gets it: in a one-to-one session the sessionId is the other party. */
    static JsonObject forViewer(JsonObject m, String viewer) {
        if (m.get("sessionType").getAsInt() != 1 || !HttpApi.str(m, "sessionId").equals(viewer)) return m;
        JsonObject c = m.deepCopy();
        c.addProperty("sessionId", HttpApi.str(m, "fromAccount"));
        return c;
    }

    /** The peer-to-peer session key: the sessionId as the sender sees it, plus type. */
    private boolean inSession(JsonObject m, String viewer, String sessionId, int type) {
        if (m.get("sessionType").getAsInt() != type) return false;
        String from = HttpApi.str(m, "fromAccount"), to = HttpApi.str(m, "sessionId");
        if (type == 1) return (from.equals(viewer) && to.equals(sessionId)) || (from.equals(sessionId) && to.equals(viewer));
        return to.equals(sessionId);
    }

    private Req.Reply sendMessage(Req r) {
        JsonElement body = r.bodyJson();
        if (body == null || !body.isJsonObject()) {
            String plain = d.imAes.decrypt(r.bodyText());
            if (plain != null) { try { body = JsonParser.parseString(plain); } catch (Exception ignored) { body = null; } }
        }
        if (body == null || !body.isJsonObject()) return fail("2000400", "message body could not be read");
        JsonObject m = body.getAsJsonObject().deepCopy();
        String from = me(r);
        if (from.isEmpty()) from = HttpApi.str(m, "fromAccount");
        if (from.isEmpty()) return fail("2000401", "IM-Uid missing");
        m.addProperty("fromAccount", from);
        m.addProperty("serverId", String.valueOf(System.currentTimeMillis() * 1000 + serverIds.getAndIncrement() % 1000));
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("msgStatus", 2);
        JsonObject u = d.userByImUid(from);
        if (u != null) m.addProperty("fromNick", HttpApi.str(u, "nickName"));
        m.remove("searchKeyword");
        if (!m.has("sessionType")) m.addProperty("sessionType", 1);
        synchronized (d.imMessages) { d.imMessages.add(m); }
        for (java.util.function.Consumer<JsonObject> l : MESSAGE_LISTENERS) l.accept(m);
        return okText(m);
    }

    /** Messages of the session from others after the viewer's readTime. */
    private int unread(String viewer, String sessionId, int type, long readTime) {
        int n = 0;
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                if (inSession(m, viewer, sessionId, type) && !HttpApi.str(m, "fromAccount").equals(viewer)
                        && m.get("time").getAsLong() > readTime) n++;
            }
        }
        return n;
    }

    private Req.Reply pullMessage(Req r) {
        JsonObject b = r.bodyObject();
        String sessionId = HttpApi.str(b, "sessionId");
        int type = b.has("sessionType") ? b.get("sessionType").getAsInt() : 1;
        Long time = b.has("time") && !b.get("time").isJsonNull() ? b.get("time").getAsLong() : null;
        int dir = b.has("direction") && !b.get("direction").isJsonNull() ? b.get("direction").getAsInt() : 0;
        int size = b.has("size") && !b.get("size").isJsonNull() ? b.get("size").getAsInt() : 20;
        List<JsonObject> hits = new ArrayList<>();
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                if (!inSession(m, me(r), sessionId, type)) continue;
                long t = m.get("time").getAsLong();
                if (t <= at(state(me(r), sessionId, type), "clearTime")) continue;
                if (time != null && (dir == 1 ? t <= time : t >= time)) continue;
                hits.add(m);
            }
        }
        if (dir != 1 && hits.size() > size) hits = hits.subList(hits.size() - size, hits.size());
        if (dir == 1 && hits.size() > size) hits = hits.subList(0, size);
        JsonArray a = new JsonArray();
        for (JsonObject m : hits) a.add(forViewer(m, me(r)));
        JsonObject p = new JsonObject();
        p.add("data", a);
        p.add("attach", new JsonObject());
        p.addProperty("index", 1);
        p.addProperty("size", size);
        p.addProperty("total", a.size());
        p.addProperty("totalPage", 1);
        return okText(p);
    }

    private Req.Reply searchAll(Req r) {
        String kw = r.q("keyword", "");
        Map<String, JsonObject> bySession = new LinkedHashMap<>();
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                if (kw.isEmpty() || !HttpApi.str(m, "content").contains(kw)) continue;
                String from = HttpApi.str(m, "fromAccount"), to = HttpApi.str(m, "sessionId");
                if (!from.equals(me(r)) && !to.equals(me(r))) continue;
                String peer = from.equals(me(r)) ? to : from;
                JsonObject rec = bySession.computeIfAbsent(peer + ":" + m.get("sessionType").getAsInt(), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("sessionId", peer);
                    o.addProperty("sessionType", m.get("sessionType").getAsInt());
                    o.addProperty("count", 0);
                    return o;
                });
                rec.addProperty("count", rec.get("count").getAsInt() + 1);
                rec.add("message", forViewer(m, me(r)));
            }
        }
        JsonArray a = new JsonArray();
        bySession.values().forEach(a::add);
        return okText(a);
    }

    private Req.Reply searchSession(Req r) {
        JsonObject b = r.bodyObject();
        String kw = HttpApi.str(b, "keyword");
        int count = b.has("count") ? b.get("count").getAsInt() : 20;
        JsonArray a = new JsonArray();
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                if (a.size() >= count) break;
                if (inSession(m, me(r), HttpApi.str(b, "sessionId"), b.get("sessionType").getAsInt())
                        && HttpApi.str(m, "content").contains(kw)) a.add(forViewer(m, me(r)));
            }
        }
        return okText(a);
    }

    private Req.Reply recall(Req r) {
        JsonObject b = r.bodyObject();
        String sid = HttpApi.str(b, "serverId");
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                if (HttpApi.str(m, "serverId").equals(sid)) {
                    if (!HttpApi.str(m, "fromAccount").equals(me(r))) return fail("2000403", "only the sender can recall");
                    JsonObject original = m.deepCopy();
                    m.addProperty("msgStatus", 5);
                    m.addProperty("content", "");
                    // The answer is the message turned into its recall notice (SIMCustom, customType RevokeMessage, the
                    // recalled message in the body), as FIMMessageManager.recallMessage reads it.
                    JsonObject body = new JsonObject();
                    body.addProperty("recallAccount", me(r));
                    body.addProperty("recallTime", System.currentTimeMillis());
                    body.addProperty("recallContent", HttpApi.str(original, "content"));
                    body.add("recallMessage", original);
                    JsonObject attach = new JsonObject();
                    attach.addProperty("customType", 1);
                    attach.addProperty("body", body.toString());
                    JsonObject notice = m.deepCopy();
                    notice.addProperty("msgType", 12);
                    notice.addProperty("msgAttachment", attach.toString());
                    return okText(notice);
                }
            }
        }
        return fail("2000404", "no such message");
    }

    private Req.Reply sessionPage(Req r) {
        JsonObject b = r.bodyObject();
        long end = b.has("endTime") ? b.get("endTime").getAsLong() : Long.MAX_VALUE;
        if (end <= 0) end = Long.MAX_VALUE;
        int size = b.has("size") ? b.get("size").getAsInt() : 50;
        List<JsonObject> sessions = sessions(me(r), end);
        JsonArray a = new JsonArray();
        for (int i = 0; i < Math.min(size, sessions.size()); i++) a.add(sessions.get(i));
        JsonObject p = new JsonObject();
        p.add("data", a);
        p.add("attach", new JsonObject());
        p.addProperty("index", 1);
        p.addProperty("size", size);
        p.addProperty("total", sessions.size());
        p.addProperty("totalPage", 1);
        return okText(p);
    }

    /** The viewer's sessions (RemoteSessionBean: last message as messageVo, unread, top, block) with a message before end, newest first. */
    List<JsonObject> sessions(String viewer, long end) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                int type = m.get("sessionType").getAsInt();
                String from = HttpApi.str(m, "fromAccount"), to = HttpApi.str(m, "sessionId");
                String peer;
                if (type == 1) {
                    if (!from.equals(viewer) && !to.equals(viewer)) continue;
                    peer = from.equals(viewer) ? to : from;
                } else {
                    if (team(to, viewer) == null || !team(to, viewer).get("isMyTeam").getAsBoolean()) continue;
                    peer = to;
                }
                if (m.get("time").getAsLong() >= end) continue;
                last.put(peer + ":" + type, m);
            }
        }
        List<JsonObject> sessions = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : last.entrySet()) {
            JsonObject m = e.getValue();
            String[] k = e.getKey().split(":");
            JsonObject s = new JsonObject();
            s.addProperty("sessionId", k[0]);
            s.addProperty("sessionType", Integer.parseInt(k[1]));
            JsonObject st = state(viewer, k[0], Integer.parseInt(k[1]));
            if (at(st, "removeTime") >= m.get("time").getAsLong() || at(st, "clearTime") >= m.get("time").getAsLong()) continue;
            JsonObject pu = user(k[0]);
            JsonObject pt = pu == null ? team(k[0], viewer) : null;
            s.addProperty("sessionName", pu != null ? pu.get("userName").getAsString() : pt != null ? pt.get("teamName").getAsString() : k[0]);
            s.addProperty("portraitUrl", "");
            s.addProperty("messageUnReadCount", unread(viewer, k[0], Integer.parseInt(k[1]), at(st, "readTime")));
            s.addProperty("isTop", st.has("makeTopTime"));
            if (st.has("makeTopTime")) s.addProperty("makeTopTime", at(st, "makeTopTime"));
            if (st.has("blockTime")) s.addProperty("blockTime", at(st, "blockTime"));
            s.addProperty("lastMessageTime", m.get("time").getAsLong());
            s.add("messageVo", forViewer(m, viewer));
            sessions.add(s);
        }
        sessions.sort((x, y) -> Long.compare(y.get("lastMessageTime").getAsLong(), x.get("lastMessageTime").getAsLong()));
        return sessions;
    }
}
