/*
 * Replacement server for tests and the start command: the chat QR codes (fxChatApi createQRCode / getQRCodeInfo), the
 * QR login of the web and desktop clients (Mine postScanReport / postConfirmQrLogin) and the chat collections
 * (fxChatApi getCollectionList / delCollection / batchDelCollection).
 * QR codes are issued as the requests arrive and kept in data "qrCodes" (code -> what it points at); a login QR code is
 * one of data "qrLogins" (what a web or desktop client shows), valid for its expiresInSeconds from the server's start
 * and usable once; collections are data "chatCollections", each with the chat id (owner) of the user who collected it.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class QrCollectHttp {
    private static final long QR_LIFETIME_MS = 7L * 24 * 3600_000L;
    private final HttpApi api;
    private final StubData d;

    QrCollectHttp(HttpApi api, StubData d) {
        this.api = api;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        routes.put("/api/QRCodeInfo/CreateQRCode", this::createQrCode);
        routes.put("/api/QRCodeInfo/GetQRCodeInfo", this::qrCodeInfo);
        routes.put("/fastbull-user-service/api/postScanReport", r -> qrLogin(r, false));
        routes.put("/fastbull-user-service/api/postConfirmQrLogin", r -> qrLogin(r, true));
        routes.put("/api/collection/getCollectionList", this::collectionList);
        routes.put("/api/collection/delCollection", r -> deleteCollections(r, r.q("id")));
        routes.put("/api/collection/batchDelCollection", r -> deleteCollections(r, r.q("ids")));
    }

    /** The signed-in caller's chat id, or null when nobody is signed in. */
    private String chatId(Req r) {
        JsonObject u = r.uid == 0 ? null : d.userByUid(r.uid);
        return u == null ? null : str(u, "fxchatUid");
    }

    /**
     * CreateQrCodeInfo {type 1 user / 2 group, dataId, userId, reset} -> QrCodeBean. A user's code is their own only; a
     * group's code needs the caller in the group. The code stays the same until reset asks for a new one, which
     * revokes the old.
     */
    private Req.Reply createQrCode(Req r) {
        String me = chatId(r);
        if (me == null) return needLogin();
        JsonObject b = api.decryptedBody(r);
        if (b == null) b = r.bodyObject();
        int type = b.has("type") ? b.get("type").getAsInt() : 0;
        String dataId = str(b, "dataId");
        boolean reset = b.has("reset") && b.get("reset").getAsInt() == 1;
        if (type != 1 && type != 2) return fail("1000400", "unknown QR code type");
        if (type == 1 && !dataId.equals(me)) return fail("1000403", "only your own QR code can be made");
        if (type == 2 && !inTeam(dataId, me)) return fail("1000403", "you are not a member of this group");
        long now = System.currentTimeMillis();
        synchronized (d) {
            JsonObject codes = d.obj("qrCodes");
            String found = null;
            for (Map.Entry<String, JsonElement> e : codes.entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                boolean same = c.get("type").getAsInt() == type && str(c, "dataId").equals(dataId)
                        && str(c, "shareUserId").equals(me) && !c.get("revoked").getAsBoolean();
                if (!same) continue;
                if (reset || c.get("expireTimestamp").getAsLong() < now) c.addProperty("revoked", true);
                else found = e.getKey();
            }
            if (found == null) {
                found = "q" + Long.toString(d.startMillis / 1000 * 100 + codes.size() + 1, 36);
                JsonObject c = new JsonObject();
                c.addProperty("type", type);
                c.addProperty("dataId", dataId);
                c.addProperty("shareUserId", Long.parseLong(me));
                c.addProperty("expireTimestamp", now + QR_LIFETIME_MS);
                c.addProperty("revoked", false);
                codes.add(found, c);
            }
            JsonObject c = codes.getAsJsonObject(found);
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.addProperty("source", r.base + "/qr?hxqr=" + found);
            o.addProperty("expireTimestamp", c.get("expireTimestamp").getAsLong());
            o.addProperty("dataId", dataId);
            o.addProperty("childDataID", "");
            return ok(o);
        }
    }

    private boolean inTeam(String teamId, String chatId) {
        for (JsonElement e : d.arr("imTeams")) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "teamId").equals(teamId)) return t.getAsJsonArray("members").contains(new JsonPrimitive(Long.parseLong(chatId)));
        }
        return false;
    }

    /** ParseCodeBean of the code in query "qr"; a revoked, expired or unknown code is refused. */
    private Req.Reply qrCodeInfo(Req r) {
        String code = r.q("qr", "");
        synchronized (d) {
            JsonObject c = d.obj("qrCodes").has(code) ? d.obj("qrCodes").getAsJsonObject(code) : null;
            if (c == null || c.get("revoked").getAsBoolean() || c.get("expireTimestamp").getAsLong() < System.currentTimeMillis()) {
                return fail("1000410", "this QR code has expired");
            }
            JsonObject o = new JsonObject();
            o.addProperty("type", c.get("type").getAsInt());
            o.addProperty("source", r.base + "/qr?hxqr=" + code);
            o.addProperty("expireTimestamp", c.get("expireTimestamp").getAsLong());
            o.addProperty("shareUserId", c.get("shareUserId").getAsLong());
            o.addProperty("dataId", str(c, "dataId"));
            o.addProperty("childDataId", "");
            return ok(o);
        }
    }

    /**
     * A login QR code of data "qrLogins" ({autoLogin, secret}): the scan report marks it scanned by the caller; the
     * confirmation signs the client in as the caller, only after that caller's scan, once, and before it expires.
     */
    private Req.Reply qrLogin(Req r, boolean confirm) {
        if (r.uid == 0) return needLogin();
        JsonObject b = api.decryptedBody(r);
        if (b == null) b = r.bodyObject();
        String secret = str(b, "secret");
        synchronized (d) {
            for (JsonElement e : d.arr("qrLogins")) {
                JsonObject s = e.getAsJsonObject();
                if (!str(s, "secret").equals(secret)) continue;
                long expires = d.startMillis + s.get("expiresInSeconds").getAsLong() * 1000L;
                if (s.has("confirmedBy") || expires < System.currentTimeMillis()) break;
                if (!confirm) {
                    s.addProperty("scannedBy", r.uid);
                    return ok("");
                }
                if (!s.has("scannedBy") || s.get("scannedBy").getAsInt() != r.uid) break;
                s.addProperty("confirmedBy", r.uid);
                s.addProperty("autoLogin", b.has("autoLogin") ? b.get("autoLogin").getAsInt() : 0);
                return ok("");
            }
        }
        return fail("1000410", "this QR code has expired");
    }

    /** A page (ApiPageBean of ChatCollectBean) of the user's collections, newest first; type 5 lists every kind, other types only that collectionType. */
    private Req.Reply collectionList(Req r) {
        String me = chatId(r);
        if (me == null || !me.equals(r.q("userId"))) return needLogin();
        int type = r.qi("type", 5);
        List<JsonObject> mine = new ArrayList<>();
        synchronized (d) {
            for (JsonElement e : d.arr("chatCollections")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "owner").equals(me) || (type != 5 && c.get("collectionType").getAsInt() != type)) continue;
                JsonObject o = c.deepCopy();
                o.remove("owner");
                o.remove("minutesAgo");
                long at = d.minutesAgo(c);
                o.addProperty("collectionTimeLang", at);
                o.addProperty("collectionTime", String.valueOf(at));
                o.addProperty("extension", c.has("extension") ? HttpApi.GSON.toJson(c.get("extension")) : "{}");
                mine.add(o);
            }
        }
        mine.sort((x, y) -> Long.compare(y.get("collectionTimeLang").getAsLong(), x.get("collectionTimeLang").getAsLong()));
        JsonArray all = new JsonArray();
        mine.forEach(all::add);
        return ok(HttpApi.page(all, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** Removes the caller's collections of the comma-separated ids; refused when one of them is not theirs. */
    private Req.Reply deleteCollections(Req r, String ids) {
        String me = chatId(r);
        if (me == null || !me.equals(r.q("userId"))) return needLogin();
        Set<String> wanted = new HashSet<>();
        for (String id : (ids == null ? "" : ids).split(",")) if (!id.trim().isEmpty()) wanted.add(id.trim());
        synchronized (d) {
            JsonArray list = d.arr("chatCollections");
            List<JsonElement> gone = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject c = e.getAsJsonObject();
                if (wanted.contains(str(c, "id")) && str(c, "owner").equals(me)) gone.add(e);
            }
            if (wanted.isEmpty() || gone.size() != wanted.size()) return fail("1000404", "no such collection");
            for (JsonElement e : gone) list.remove(e);
        }
        return ok("");
    }
}
