/*
 * Replacement server for tests and the start command: the main-backend endpoints of the chat module
 * (fxChatApi user info, the niu follow endpoints and account info of a user's home; recommended groups and
 * joining one, over the IM teams of data "imTeams"; searching users, recommended users, chat-room translation and a
 * group's trading-account ranking; a group's notice for newcomers, data "imTeamNotices", and a member's mute in a group,
 * data "imTeamMutes"; a recalled chat-room message's notice, data "recallNotices"). Users are looked
 * up by their chat id (fxchatUid, the id the chat screens pass as userId) or their app uid; follows
 * are kept per signed-in user in data "chatFollows" (chat ids) as the requests arrive.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.onBase;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;
import java.util.function.Function;

final class ChatHttp {
    private final HttpApi api;
    private final StubData d;

    ChatHttp(HttpApi api, StubData d) {
        this.api = api;
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        routes.put("/api/UserInfo/getUserInfoByUserId", this::userInfo);
        routes.put("/user/getUserAccountInfo", this::accountInfo);
        routes.put("/fans/addAttention", r -> follow(r, true));
        routes.put("/fans/unAttention", r -> follow(r, false));
        routes.put("/api/userFriend/addFriend", this::addFriend);
        routes.put("/api/chatRoom/queryChatRoomList", r -> ok(rooms(null)));
        routes.put("/api/chatRoom/queryChatRoomInfo", r -> {
            JsonArray one = rooms(r.q("chatRoomId"));
            return one.size() == 0 ? fail("1000404", "no such chat room") : ok(one.get(0));
        });
        routes.put("/api/Expression/GetAllExpressionByUserId", r -> ok(expressionPacks(r.q("userId", "0"), r.base)));
        routes.put("/api/RecommendApi/getRecommendGroupList", this::recommendGroups);
        routes.put("/api/group/groupDetailById", r -> {
            JsonObject u = user(r.q("userId"));
            JsonObject g = group(r.q("groupId"), u == null ? "" : str(u, "fxchatUid"));
            return g == null ? fail("1000404", "no such group") : ok(g);
        });
        routes.put("/api/group/sendGroupApplyMessage", this::applyToGroup);
        routes.put("/api/UserInfo/searchUser", this::searchUsers);
        routes.put("/api/RecommendApi/getRecommendUserList", this::recommendUsers);
        routes.put("/api/RecommendApi/DelRecommendUser", this::dropRecommendedUser);
        routes.put("/api/translate/translate", this::translate);
        routes.put("/rank/getGroupTopRankList", this::groupTopRank);
        routes.put("/api/notice/getToNewcomer", this::newcomerNotice);
        routes.put("/api/offchat/getMuteInfo", this::muteInfo);
        routes.put("/api/message/recallMsgNotify", this::recallNotify);
    }

    /** {msgId (serverId), type}: a chat-room message its sender has recalled (ImHttp's recallMessage) is noted for the members' notifications, data "recallNotices". */
    private Req.Reply recallNotify(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String id = str(b, "msgId");
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                if (!str(m, "serverId").equals(id)) continue;
                if (!str(m, "fromAccount").equals(str(d.userByUid(r.uid), "fxchatUid"))) return fail("2000403", "only the sender can recall");
                if (!m.has("msgStatus") || m.get("msgStatus").getAsInt() != 5) return fail("1000002", "this message is not recalled");
                JsonObject n = new JsonObject();
                n.addProperty("msgId", id);
                n.addProperty("type", str(b, "type"));
                n.add("sessionId", m.get("sessionId"));
                n.addProperty("createTime", System.currentTimeMillis());
                synchronized (d) {
                    if (!d.root.has("recallNotices")) d.root.add("recallNotices", new JsonArray());
                    d.arr("recallNotices").add(n);
                }
                return ok("");
            }
        }
        return fail("2000404", "no such message");
    }

    /**
     * GroupNoticeBean of group groupId's notice (data "imTeamNotices") as userId (chat id) sees it: it pops up
     * (popups, toNewcomer) until the user has got it once, which is kept in the notice's seenBy.
     */
    private Req.Reply newcomerNotice(Req r) {
        JsonObject u = user(r.q("userId"));
        if (u == null) return fail("1000302", "this account does not exist");
        if (group(r.q("groupId"), "") == null) return fail("1000404", "no such group");
        synchronized (d) {
            for (JsonElement e : d.arr("imTeamNotices")) {
                JsonObject n = e.getAsJsonObject();
                if (!str(n, "groupId").equals(r.q("groupId"))) continue;
                JsonPrimitive viewer = u.get("fxchatUid").getAsJsonPrimitive();
                boolean first = !n.getAsJsonArray("seenBy").contains(viewer);
                if (first) n.getAsJsonArray("seenBy").add(viewer);
                JsonObject poster = d.userByImUid(str(n, "userId"));
                JsonObject team = null;
                for (JsonElement t : d.arr("imTeams")) if (str(t.getAsJsonObject(), "teamId").equals(str(n, "groupId"))) team = t.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(n, "id"));
                o.addProperty("groupId", str(n, "groupId"));
                o.addProperty("teamId", str(n, "groupId"));
                o.addProperty("content", str(n, "content"));
                o.addProperty("imgUrl", str(n, "imgUrl"));
                o.addProperty("isTop", n.get("isTop").getAsBoolean());
                o.addProperty("popups", first && n.get("popups").getAsBoolean());
                o.addProperty("toNewcomer", first && n.get("toNewcomer").getAsBoolean());
                o.addProperty("noticeType", n.get("noticeType").getAsInt());
                o.addProperty("updateTime", d.minutesAgo(n));
                o.addProperty("userId", n.get("userId").getAsInt());
                o.addProperty("operatorId", n.get("userId").getAsInt());
                o.addProperty("cloudUserId", str(n, "userId"));
                o.addProperty("nickname", poster == null ? "" : str(poster, "nickName"));
                o.addProperty("groupNickname", poster == null ? "" : str(poster, "nickName"));
                o.addProperty("headImg", poster == null ? "" : str(poster, "userHeadImg"));
                o.addProperty("isManager", team != null && str(team, "owner").equals(str(n, "userId")));
                return ok(o);
            }
        }
        return fail("1000404", "no notice in this group");
    }

    /** GroupMuteMember of memberId (chat id) in group groupId while muted there (data "imTeamMutes"), else an empty body. */
    private Req.Reply muteInfo(Req r) {
        if (group(r.q("groupId"), "") == null) return fail("1000404", "no such group");
        synchronized (d) {
            for (JsonElement e : d.arr("imTeamMutes")) {
                JsonObject m = e.getAsJsonObject();
                long end = d.startMillis + m.get("endMinutesFromNow").getAsLong() * 60_000L;
                if (!str(m, "groupId").equals(r.q("groupId")) || !str(m, "memberId").equals(r.q("memberId", "")) || end <= System.currentTimeMillis()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("groupId", str(m, "groupId"));
                o.addProperty("endTime", end);
                o.addProperty("managerId", str(m, "managerId"));
                o.addProperty("memberId", str(m, "memberId"));
                return ok(o);
            }
        }
        return ok(null);
    }

    /** RecommendUser (and RecommendUserBean) of a user as viewer sees them: applyStatus 1 once viewer asked them to be friends. */
    private JsonObject recommendUser(JsonObject u, String viewer) {
        String id = str(u, "fxchatUid");
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.get("fxchatUid").getAsLong());
        o.addProperty("couldUserId", id);
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("userHeadImg", str(u, "userHeadImg"));
        o.addProperty("headImg", str(u, "userHeadImg"));
        o.addProperty("flagUrl", "");
        o.addProperty("fxCode", u.get("fxCode").getAsInt());
        // The user's sex in the app's coding (UserSex: 0 male, 1 female), as RecommendUserSex's name.
        o.addProperty("sex", u.get("sex").getAsInt() == 0 ? "MAN" : u.get("sex").getAsInt() == 1 ? "WOMAN" : "UNKNOWN");
        o.addProperty("tradingMaxims", str(u, "signature"));
        o.addProperty("recommendReason", str(u, "signature"));
        o.addProperty("userType", u.get("official").getAsInt() == 1 ? 100 : 1);
        JsonArray asked = d.obj("imFriendRequests").getAsJsonArray(id);
        o.addProperty("applyStatus", asked != null && asked.contains(new JsonPrimitive(viewer)) ? 1 : 0);
        return o;
    }

    /** Users by searchType (1 nickname, 2 code, 3 phone with countryCode, 4 email) matching searchKey, a page of ApiPageBean. */
    private Req.Reply searchUsers(Req r) {
        if (r.uid == 0) return needLogin();
        String key = r.q("searchKey", "").trim(), cc = r.q("countryCode", "");
        int type = r.qi("searchType", 1);
        JsonArray hits = new JsonArray();
        synchronized (d) {
            String viewer = str(d.userByUid(r.uid), "fxchatUid");
            for (JsonElement e : d.arr("users")) {
                JsonObject u = e.getAsJsonObject();
                boolean hit = !key.isEmpty() && (type == 1 ? str(u, "nickName").toLowerCase().contains(key.toLowerCase())
                        : type == 2 ? str(u, "fxCode").equals(key)
                        : type == 3 ? str(u, "phoneNumber").equals(key) && (cc.isEmpty() || str(u, "countryCode").equals(cc))
                        : str(u, "email").equalsIgnoreCase(key));
                if (hit) hits.add(recommendUser(u, viewer));
            }
        }
        return ok(HttpApi.page(hits, r.qi("pageIndex", 1), r.qi("pageSize", 20)));
    }

    /** Users for userId (chat id) to befriend: not themselves, not friends yet, not dropped from their recommendations. */
    private Req.Reply recommendUsers(Req r) {
        String viewer = r.q("userId", "");
        if (d.userByImUid(viewer) == null) return fail("1000302", "this account does not exist");
        JsonArray a = new JsonArray();
        synchronized (d) {
            // The friends as the address book counts them (ImHttp: the customer-service account is everyone's).
            java.util.List<String> friends = ImHttp.running.friendsOf(viewer);
            JsonArray dropped = d.obj("chatRecDropped").getAsJsonArray(viewer);
            for (JsonElement e : d.arr("users")) {
                JsonObject u = e.getAsJsonObject();
                JsonPrimitive id = u.get("fxchatUid").getAsJsonPrimitive();
                if (str(u, "fxchatUid").equals(viewer) || friends.contains(str(u, "fxchatUid")) || (dropped != null && dropped.contains(id))) continue;
                a.add(recommendUser(u, viewer));
            }
        }
        return ok(a);
    }

    /** The signed-in caller drops delUserId from their recommended users. */
    private Req.Reply dropRecommendedUser(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject other = user(r.q("delUserId"));
        if (other == null) return fail("1000302", "this account does not exist");
        synchronized (d) {
            String viewer = str(d.userByUid(r.uid), "fxchatUid");
            JsonObject dropped = d.obj("chatRecDropped");
            if (!dropped.has(viewer)) dropped.add(viewer, new JsonArray());
            if (!dropped.getAsJsonArray(viewer).contains(other.get("fxchatUid"))) dropped.getAsJsonArray(viewer).add(other.get("fxchatUid"));
        }
        return ok("");
    }

    /** A few words per language for the chat-room translation; other words stay as written. */
    private static final Map<String, Map<String, String>> WORDS = Map.of(
            "zh-CN", Map.of("gold", "黄金", "oil", "原油", "buy", "买入", "sell", "卖出", "price", "价格", "market", "市场", "hello", "你好"),
            "zh-TW", Map.of("gold", "黃金", "oil", "原油", "buy", "買入", "sell", "賣出", "price", "價格", "market", "市場", "hello", "你好"),
            "es", Map.of("gold", "oro", "oil", "petróleo", "buy", "comprar", "sell", "vender", "price", "precio", "market", "mercado", "hello", "hola"),
            "fr", Map.of("gold", "or", "oil", "pétrole", "buy", "acheter", "sell", "vendre", "price", "prix", "market", "marché", "hello", "bonjour"));
    private static final String[] ROOM_LANGS = {"zh-CN", "zh-TW", "en", "ar", "ms", "th", "vi", "es", "id", "ja", "ko", "pt", "ru", "fr", "it", "tr"};

    /**
     * Translates a chat-room message (messageId, in chatRoomId) into the room languages: the known words from WORDS, the text
     * marked with the target language. The translations go into the message's expansion (language tag -> TranslateContent,
     * and oriTextLanguage), stored, and the room's members get the change (IM cmd 601).
     */
    private Req.Reply translate(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) b = r.bodyObject();
        String text = str(b, "messageContent");
        String from = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh-CN" : "en";
        JsonObject changed = null;
        synchronized (d.imMessages) {
            for (JsonObject m : d.imMessages) {
                if (!str(m, "serverId").equals(str(b, "messageId")) || !str(m, "sessionId").equals(str(b, "chatRoomId"))) continue;
                JsonObject exp = new JsonObject();
                for (String lang : ROOM_LANGS) {
                    StringBuilder out = new StringBuilder(lang.equals(from) ? "" : "[" + lang + "]");
                    for (String w : text.split(" ")) {
                        String bare = w.replaceAll("\\p{Punct}", "").toLowerCase();
                        String t = lang.equals(from) ? null : WORDS.getOrDefault(lang, Map.of()).get(bare);
                        out.append(out.length() == 0 ? "" : " ").append(t == null ? w : w.toLowerCase().replace(bare, t));
                    }
                    JsonObject c = new JsonObject();
                    c.addProperty("langStr", lang);
                    c.addProperty("translateContent", out.toString());
                    exp.addProperty(lang, c.toString());
                }
                exp.addProperty("oriTextLanguage", from);
                m.addProperty("expansion", exp.toString());
                changed = m;
                break;
            }
        }
        if (changed == null) return fail("1000404", "no such message in this chat room");
        for (java.util.function.Consumer<JsonObject> l : ImHttp.EXPANSION_LISTENERS) l.accept(changed);
        return ok("");
    }

    /**
     * GroupTopRankListBean of group groupId: the public trading accounts (data "traderAccounts") of its members by profit
     * (their tickets' profit; twr against the deposit), the first {@code size}; whether the group and the caller have accounts.
     */
    private Req.Reply groupTopRank(Req r) {
        JsonObject team = null;
        for (JsonElement e : d.arr("imTeams")) if (str(e.getAsJsonObject(), "teamId").equals(r.q("groupId", ""))) team = e.getAsJsonObject();
        if (team == null) return fail("1000404", "no such group");
        JsonObject me = r.uid > 0 ? d.userByUid(r.uid) : null;
        boolean groupAcct = false, groupPublic = false, userAcct = false, userPublic = false;
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        synchronized (d) {
            for (JsonElement e : d.arr("traderAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (me != null && str(a, "userId").equals(str(me, "fxchatUid"))) {
                    userAcct = true;
                    userPublic |= a.get("accountPermission").getAsInt() == 1;
                }
                if (!member(team, str(a, "userId"))) continue;
                groupAcct = true;
                if (a.get("accountPermission").getAsInt() != 1) continue;
                groupPublic = true;
                double profit = 0;
                for (JsonElement t : a.getAsJsonArray("tickets")) profit += t.getAsJsonObject().get("profit").getAsDouble();
                JsonObject u = d.userByImUid(str(a, "userId"));
                JsonObject o = new JsonObject();
                o.addProperty("accountId", str(a, "accountId"));
                o.addProperty("avatarUrl", u == null ? "" : str(u, "userHeadImg"));
                o.addProperty("connectionStatus", a.get("connectionStatus").getAsInt());
                o.addProperty("flagUrl", "");
                o.addProperty("linkUsername", str(a, "accountName"));
                o.addProperty("profit", HttpApi.round(profit, 2));
                o.addProperty("serialNumber", a.get("serialNumber").getAsInt());
                o.addProperty("ticketCnt", a.getAsJsonArray("tickets").size());
                double deposit = a.get("deposit").getAsDouble();
                o.addProperty("twr", deposit == 0 ? 0 : HttpApi.round(profit / deposit, 4));
                o.addProperty("userId", a.get("userId").getAsInt());
                o.addProperty("username", u == null ? "" : str(u, "nickName"));
                items.add(o);
            }
        }
        items.sort((x, y) -> Double.compare(y.get("profit").getAsDouble(), x.get("profit").getAsDouble()));
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.min(items.size(), Math.max(1, r.qi("size", 6))); i++) {
            items.get(i).addProperty("rank", i + 1);
            list.add(items.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("groupExistAcct", groupAcct);
        o.addProperty("groupExistPublicAcct", groupPublic);
        o.addProperty("userExistAcct", userAcct);
        o.addProperty("userExistPublicAcct", userPublic);
        o.add("itemList", list);
        o.addProperty("total", items.size());
        return ok(o);
    }

    /** FXGroupInfoBean of a group (an IM team of data "imTeams"), with the viewer's applyStatus: 2 member, 1 waiting for approval, 3 neither. */
    private JsonObject group(String groupId, String viewer) {
        for (JsonElement e : d.arr("imTeams")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(t, "teamId").equals(groupId)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("groupId", groupId);
            o.addProperty("tid", groupId);
            o.addProperty("name", str(t, "name"));
            o.addProperty("introduce", str(t, "introduce"));
            o.addProperty("headImage", "");
            o.addProperty("createUserId", t.get("owner").getAsInt());
            o.addProperty("addGroupType", t.has("addGroupType") ? t.get("addGroupType").getAsInt() : 0);
            o.addProperty("scale", t.getAsJsonArray("members").size());
            o.addProperty("createTime", d.startMillis);
            o.addProperty("isOfficial", 0);
            o.addProperty("isHot", 0);
            o.add("dynamicTags", new JsonArray());
            JsonArray asked = d.obj("imTeamApplies").getAsJsonArray(groupId);
            o.addProperty("applyStatus", member(t, viewer) ? 2 : asked != null && asked.contains(new JsonPrimitive(viewer)) ? 1 : 3);
            return o;
        }
        return null;
    }

    private static boolean member(JsonObject team, String chatId) {
        for (JsonElement m : team.getAsJsonArray("members")) if (m.getAsString().equals(chatId)) return true;
        return false;
    }

    /** The groups the signed-in caller is not in, page loadNumber of the given size. */
    private Req.Reply recommendGroups(Req r) {
        JsonObject me = r.uid > 0 ? d.userByUid(r.uid) : null;
        String viewer = me == null ? "" : str(me, "fxchatUid");
        JsonArray all = new JsonArray();
        synchronized (d) {
            for (JsonElement e : d.arr("imTeams")) {
                if (!member(e.getAsJsonObject(), viewer)) all.add(group(str(e.getAsJsonObject(), "teamId"), viewer));
            }
        }
        int size = Math.max(1, r.qi("size", 20)), from = (Math.max(1, r.qi("loadNumber", 1)) - 1) * size;
        JsonArray part = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) part.add(all.get(i));
        return ok(part);
    }

    /** userId asks to join groupId: an open group (addGroupType 0) takes them in, one needing approval (1) keeps the request, a closed one (2) refuses. */
    private Req.Reply applyToGroup(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) b = r.bodyObject();
        JsonObject u = b == null ? null : user(str(b, "userId"));
        if (u == null) return fail("1000302", "this account does not exist");
        String chatId = str(u, "fxchatUid");
        synchronized (d) {
            for (JsonElement e : d.arr("imTeams")) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "teamId").equals(str(b, "groupId"))) continue;
                int type = t.has("addGroupType") ? t.get("addGroupType").getAsInt() : 0;
                if (type == 2) return fail("1000403", "this group takes no requests");
                if (member(t, chatId)) return ok("");
                if (type == 0) {
                    t.getAsJsonArray("members").add(Long.parseLong(chatId));
                } else {
                    JsonObject applies = d.obj("imTeamApplies");
                    if (!applies.has(str(t, "teamId"))) applies.add(str(t, "teamId"), new JsonArray());
                    if (!applies.getAsJsonArray(str(t, "teamId")).contains(new JsonPrimitive(chatId))) applies.getAsJsonArray(str(t, "teamId")).add(chatId);
                }
                return ok("");
            }
        }
        return fail("1000404", "no such group");
    }

    /** The sticker packs (AllExpressionBean) of data "expressionPacks" a user sees: everyone's (ownerId 0) and the user's own, by sort; their pictures' paths on this server's base. */
    private JsonArray expressionPacks(String userId, String base) {
        java.util.List<JsonObject> seen = new java.util.ArrayList<>();
        for (JsonElement e : d.arr("expressionPacks")) {
            JsonObject p = e.getAsJsonObject();
            String owner = str(p, "ownerId");
            if (!owner.equals("0") && !owner.equals(userId)) continue;
            JsonObject o = p.deepCopy();
            o.remove("ownerId");
            o.addProperty("userId", Long.parseLong(owner));
            onBase(o, "faceUrl", base);
            for (JsonElement x : o.getAsJsonArray("expressionDetails")) onBase(x.getAsJsonObject(), "imgUrl", base);
            seen.add(o);
        }
        seen.sort(java.util.Comparator.comparingInt(o -> o.get("sort").getAsInt()));
        JsonArray a = new JsonArray();
        seen.forEach(a::add);
        return a;
    }

    /** The chat rooms of data "chatRooms" (FXChatroomBean; with detail fields), or only the one with this id; memberCount from their members. */
    private JsonArray rooms(String only) {
        JsonArray a = new JsonArray();
        for (JsonElement e : d.arr("chatRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (only != null && !only.equals(str(room, "chatRoomId"))) continue;
            JsonObject o = room.deepCopy();
            o.remove("members");
            o.addProperty("memberCount", room.has("members") ? room.getAsJsonArray("members").size() : 0);
            o.addProperty("isAdmin", false);
            o.addProperty("isMute", false);
            o.add("adminMessage", new JsonArray());
            o.addProperty("updateTime", String.valueOf(d.startMillis));
            a.add(o);
        }
        return a;
    }

    /**
     * A friend request of userId to friendId: when friendId had asked userId before, the two become friends (data
     * "imFriends") and each one's IM socket gets the other as an updated friend; otherwise the request is kept (data
     * "imFriendRequests") and friendId's IM socket gets it as an AddFriend system message, its note (remark) as
     * content {"VerificationMsg": note}, which NewFriendBean reads.
     */
    private Req.Reply addFriend(Req r) {
        JsonObject b = api.decryptedBody(r);
        if (b == null) b = r.bodyObject();
        JsonObject from = b == null ? null : user(str(b, "userId"));
        JsonObject to = b == null ? null : user(str(b, "friendId"));
        if (from == null || to == null) return fail("1000302", "this account does not exist");
        String f = str(from, "fxchatUid"), t = str(to, "fxchatUid");
        JsonObject sys;
        synchronized (d) {
            JsonObject requests = d.obj("imFriendRequests");
            JsonArray askedMe = requests.has(f) ? requests.getAsJsonArray(f) : new JsonArray();
            if (askedMe.contains(new JsonPrimitive(t))) {
                askedMe.remove(new JsonPrimitive(t));
                for (String[] pair : new String[][]{{f, t}, {t, f}}) {
                    if (!d.obj("imFriends").has(pair[0])) d.obj("imFriends").add(pair[0], new JsonArray());
                    JsonArray list = d.obj("imFriends").getAsJsonArray(pair[0]);
                    if (!list.contains(new JsonPrimitive(Long.parseLong(pair[1])))) list.add(Long.parseLong(pair[1]));
                }
                // Each of the two gets the other as an updated friend: an event-change message (type 2, "updatedFriends").
                for (String[] pair : new String[][]{{f, t}, {t, f}}) {
                    JsonObject change = new JsonObject(), event = new JsonObject(), m = new JsonObject();
                    JsonArray updated = new JsonArray();
                    updated.add(ImHttp.running.friend(pair[0], pair[1]));
                    change.add("updatedFriends", updated);
                    event.addProperty("type", 2);
                    event.addProperty("data", change.toString());
                    m.addProperty("serverId", "evt" + d.nextId());
                    m.addProperty("fromAccount", pair[1]);
                    m.addProperty("sessionId", pair[0]);
                    m.addProperty("sessionType", 1);
                    m.addProperty("msgAttachment", event.toString());
                    m.addProperty("time", System.currentTimeMillis());
                    for (java.util.function.BiConsumer<String, JsonObject> l : ImHttp.EVENT_LISTENERS) l.accept(pair[0], m);
                }
                return ok("");
            }
            if (!requests.has(t)) requests.add(t, new JsonArray());
            if (!requests.getAsJsonArray(t).contains(new JsonPrimitive(f))) requests.getAsJsonArray(t).add(f);
            long now = System.currentTimeMillis();
            sys = new JsonObject();
            sys.addProperty("serverId", "sys" + now);
            sys.addProperty("fromAccount", f);
            sys.addProperty("fromUserId", Long.parseLong(f));
            sys.addProperty("sessionId", f);
            sys.addProperty("targetId", Long.parseLong(t));
            sys.addProperty("sessionType", 1);
            sys.addProperty("time", now);
            sys.addProperty("hasRead", false);
            JsonObject note = new JsonObject();
            note.addProperty("VerificationMsg", str(b, "remark"));
            sys.addProperty("content", note.toString());
            sys.addProperty("systemNotificationStatus", "INIT");
            sys.addProperty("systemNotificationType", "AddFriend");
            JsonObject attach = new JsonObject();
            attach.addProperty("uid", f);
            attach.addProperty("userName", str(from, "nickName"));
            attach.addProperty("portraitUri", str(from, "userHeadImg"));
            sys.addProperty("attach", HttpApi.GSON.toJson(attach));
        }
        for (java.util.function.BiConsumer<String, JsonObject> l : ImHttp.SYSTEM_LISTENERS) l.accept(t, sys);
        return ok("");
    }

    /** A user of the data by chat id (fxchatUid) or app uid. */
    private JsonObject user(String id) {
        if (id == null || id.isEmpty()) return null;
        JsonObject u = d.userByImUid(id);
        if (u != null) return u;
        try {
            return d.userByUid(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonArray follows(int uid) {
        JsonObject all = d.obj("chatFollows");
        if (!all.has(String.valueOf(uid))) all.add(String.valueOf(uid), new JsonArray());
        return all.getAsJsonArray(String.valueOf(uid));
    }

    /** UserInfoDetailModel of the user. */
    private Req.Reply userInfo(Req r) {
        JsonObject u = user(r.q("userId"));
        if (u == null) return fail("1000302", "this account does not exist");
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.get("fxchatUid").getAsLong());
        o.addProperty("couldUserId", str(u, "fxchatUid"));
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("userHeadImg", str(u, "userHeadImg"));
        o.addProperty("headImg", str(u, "userHeadImg"));
        o.addProperty("sex", u.get("sex").getAsInt());
        o.addProperty("fxCode", u.get("fxCode").getAsInt());
        o.addProperty("memberStatus", d.memberStatus(u));
        o.addProperty("memberExpireTime", d.memberExpireTime(u));
        o.addProperty("tradingMaxims", str(u, "signature"));
        o.addProperty("isBlack", false);
        o.addProperty("isFxChatUser", 1);
        synchronized (d) { o.addProperty("attentionCnt", follows(u.get("uid").getAsInt()).size()); }
        synchronized (d) { o.addProperty("collectionCnt", d.arr("chatCollections").asList().stream().filter(c -> str(c.getAsJsonObject(), "owner").equals(str(u, "fxchatUid"))).count()); }
        return ok(o);
    }

    /** FxNiuUserEntity of the user, with whether the signed-in caller follows them. */
    private Req.Reply accountInfo(Req r) {
        JsonObject u = user(r.q("userId"));
        if (u == null) return fail("1000302", "this account does not exist");
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.get("fxchatUid").getAsLong());
        o.addProperty("username", str(u, "nickName"));
        o.addProperty("avatarUrl", str(u, "userHeadImg"));
        o.addProperty("signature", str(u, "signature"));
        o.addProperty("sex", u.get("sex").getAsInt());
        o.addProperty("fxCode", u.get("fxCode").getAsInt());
        int fans = 0;
        synchronized (d) {
            for (Map.Entry<String, JsonElement> e : d.obj("chatFollows").entrySet()) {
                if (e.getValue().getAsJsonArray().contains(new JsonPrimitive(str(u, "fxchatUid")))) fans++;
            }
            o.addProperty("followCnt", follows(u.get("uid").getAsInt()).size());
            o.addProperty("followStatus", r.uid > 0 && follows(r.uid).contains(new JsonPrimitive(str(u, "fxchatUid"))) ? 1 : 0);
        }
        o.addProperty("fansCnt", fans);
        o.addProperty("accountCnt", 0);
        return ok(o);
    }

    /** Follows ({@code on}) or unfollows the body's toUserId for the signed-in caller. */
    private Req.Reply follow(Req r, boolean on) {
        if (r.uid == 0) return needLogin();
        JsonObject b = api.decryptedBody(r);
        if (b == null) b = r.bodyObject();
        JsonObject target = b == null ? null : user(str(b, "toUserId"));
        if (target == null) return fail("1000302", "this account does not exist");
        JsonPrimitive id = new JsonPrimitive(str(target, "fxchatUid"));
        synchronized (d) {
            JsonArray mine = follows(r.uid);
            if (on && !mine.contains(id)) mine.add(id);
            if (!on) mine.remove(id);
        }
        return ok("");
    }
}
