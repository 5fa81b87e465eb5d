/*
 * Replacement server for tests and the start command: the wallet endpoints of fxNiuHost that the
 * wallet screens call (security codes by email or SMS, the pay password, coin and balance bills,
 * pending settlement, coin products and recharge orders). Every answer is computed from StubData
 * (users, walletBills, settlements, coinProducts) and the request. Nothing is ever paid here: a
 * recharge order stays unpaid, and no route adds coins.
 */
package stubserver;

import static stubserver.HttpApi.fail;
import static stubserver.HttpApi.needLogin;
import static stubserver.HttpApi.nz;
import static stubserver.HttpApi.ok;
import static stubserver.HttpApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class VideoWalletHttp {
    /** Wrong pay passwords allowed before the pay password locks. */
    private static final int PAY_PASSWORD_TRIES = 5;

    private final StubData d;
    /** "uid:receiverType" to the code sent (receiverType 1 = SMS, 2 = email, as ValidateCodeInfo). */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Keys handed out by a passed check (code or pay password) to the uid that may set a pay password with them. */
    private final Map<String, Integer> keys = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> wrongTries = new ConcurrentHashMap<>();

    VideoWalletHttp(StubData d) {
        this.d = d;
    }

    void register(Map<String, Function<Req, Req.Reply>> routes) {
        routes.put("/basic/getEmailCode", r -> sendCode(r, 2));
        routes.put("/basic/getSmsCode", r -> sendCode(r, 1));
        routes.put("/basic/validateCode", this::validateCode);
        routes.put("/setting/setUserPayPassword", this::setPayPassword);
        routes.put("/setting/verifyUserPayPwd", this::verifyPayPassword);
        routes.put("/payment/getUserBill", this::userBill);
        routes.put("/payment/getOrderList", this::pendingSettlements);
        routes.put("/product/getProductList", r -> ok(d.arr("coinProducts").deepCopy()));
        routes.put("/payment/createRechargeOrder", this::createRechargeOrder);
        routes.put("/payment/coin/rechargeByAllChannel", this::recharge);
    }

    // ============================================================ security codes

    private Req.Reply sendCode(Req r, int receiverType) {
        if (r.uid == 0) return needLogin();
        JsonObject u = d.userByUid(r.uid);
        String to = receiverType == 2 ? str(u, "email") : "+" + str(u, "countryCode") + " " + str(u, "phoneNumber");
        if ((receiverType == 2 ? str(u, "email") : str(u, "phoneNumber")).isEmpty()) return fail("1000002", "no address to send the code to");
        String code = d.newSmsCode();
        codes.put(r.uid + ":" + receiverType, code);
        // The log line stands in for the mail or SMS.
        System.out.println("[stubserver] " + (receiverType == 2 ? "email" : "SMS") + " code for " + to + ": " + code);
        return ok("");
    }

    private Req.Reply validateCode(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        String key = r.uid + ":" + str(b, "receiverType");
        String expect = codes.get(key);
        if (expect == null) return fail("1000304", "the code has expired, please request a new one");
        if (!expect.equals(str(b, "code"))) return fail("1000305", "the code is not correct");
        codes.remove(key);
        return ok(newKey(r.uid));
    }

    private JsonObject newKey(int uid) {
        String key = HttpApi.md5(uid + ":" + d.nextId() + ":" + System.nanoTime());
        keys.put(key, uid);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        return o;
    }

    // ============================================================ pay password

    private Req.Reply setPayPassword(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        Integer owner = keys.remove(str(b, "key"));
        if (owner == null || owner != r.uid) return fail("1000306", "verify your email or phone first");
        String pin = str(b, "payPassword");
        if (!pin.matches("[0-9A-Fa-f]{32}")) return fail("1000002", "pay password missing");
        synchronized (d) {
            d.userByUid(r.uid).addProperty("payPassword", pin.toUpperCase(Locale.ROOT));
        }
        wrongTries.remove(r.uid);
        return ok("");
    }

    /** Success hands out a key for setting a new one; a wrong password answers with the tries left as its message (the app reads it as a number). */
    private Req.Reply verifyPayPassword(Req r) {
        if (r.uid == 0) return needLogin();
        String stored = str(d.userByUid(r.uid), "payPassword");
        if (stored.isEmpty()) return fail("1000307", "no pay password is set");
        int wrong = wrongTries.getOrDefault(r.uid, 0);
        if (wrong >= PAY_PASSWORD_TRIES) return fail("1000308", "0");
        if (!stored.equalsIgnoreCase(str(r.bodyObject(), "payPassword"))) {
            wrongTries.put(r.uid, wrong + 1);
            return fail("1000308", String.valueOf(PAY_PASSWORD_TRIES - wrong - 1));
        }
        wrongTries.remove(r.uid);
        return ok(newKey(r.uid));
    }

    // ============================================================ bills and settlement

    private String time(JsonObject o) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(d.minutesAgo(o)));
    }

    /** The BillType codes a list type covers: 7 all coin bills, 6 all balance bills, else the one kind. */
    private static boolean covers(int type, int kind) {
        if (type == 7) return kind == 5 || kind == 2 || kind == 3;
        if (type == 6) return kind == 1 || kind == 4;
        return type == kind;
    }

    private Req.Reply userBill(Req r) {
        if (r.uid == 0) return needLogin();
        int type = r.qi("type", 7);
        String month = nz(r.q("billTime"));
        JsonObject u = d.userByUid(r.uid);
        JsonArray items = new JsonArray();
        JsonObject income = new JsonObject(), withdraw = new JsonObject(), recharge = new JsonObject(), disburse = new JsonObject(), refund = new JsonObject();
        for (JsonElement e : d.arr("walletBills")) {
            JsonObject b = e.getAsJsonObject();
            int kind = b.get("kind").getAsInt();
            if (b.get("uid").getAsInt() != r.uid || !covers(type, kind)) continue;
            String when = time(b);
            String key = when.substring(0, 7);
            boolean coin = kind == 5 || kind == 2 || kind == 3;
            double value = coin ? b.get("coin").getAsDouble() : b.get("amount").getAsDouble();
            JsonObject sum = kind == 1 ? income : kind == 4 ? withdraw : kind == 5 ? recharge : kind == 2 ? disburse : refund;
            sum.addProperty(key, HttpApi.round((sum.has(key) ? sum.get(key).getAsDouble() : 0) + value, 2));
            if (!month.isEmpty() && !key.equals(month)) continue;
            JsonObject o = new JsonObject();
            // Rows name the other side of the bill (the provider paid, the subscriber who paid).
            JsonObject other = b.has("otherUid") ? d.userByUid(b.get("otherUid").getAsInt()) : u;
            o.addProperty("avatar", str(other, "userHeadImg"));
            o.addProperty("billAmount", String.format(Locale.ROOT, "%.2f", value));
            o.addProperty("billId", str(b, "billId"));
            o.addProperty("billMark", str(b, "mark"));
            o.addProperty("billTime", when);
            o.addProperty("billType", kind);
            o.addProperty("coin", coin ? value : 0);
            o.addProperty("payChannel", str(b, "channel"));
            o.addProperty("subscribeStatus", 0);
            // tradeType: 0 income, 1 recharge, 2 withdrawal, 3 spent (distributed), 4 refund
            o.addProperty("tradeType", kind == 1 ? 0 : kind == 5 ? 1 : kind == 4 ? 2 : kind == 2 ? 3 : 4);
            o.addProperty("userId", r.uid);
            o.addProperty("username", str(other, "nickName"));
            o.addProperty("rechargeStatus", kind == 5 ? 1 : 0);
            o.addProperty("withdrawTypeStatus", 0);
            items.add(o);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("userAmount", type == 6 || type == 1 || type == 4 ? u.get("walletAmount").getAsDouble() : u.get("coin").getAsDouble());
        extra.add("income", income);
        extra.add("withdraw", withdraw);
        extra.add("recharge", recharge);
        extra.add("disburse", disburse);
        extra.add("refund", refund);
        return ok(paged(items, r.qi("pageIndex", 1), r.qi("pageSize", 20), extra));
    }

    private static JsonObject paged(JsonArray all, int pageIndex, int pageSize, JsonObject extra) {
        JsonObject p = HttpApi.page(all, pageIndex, pageSize);
        JsonObject o = new JsonObject();
        o.addProperty("pageIndex", p.get("pageIndex").getAsInt());
        o.addProperty("pageSize", p.get("pageSize").getAsInt());
        o.addProperty("totalPages", p.get("totalPage").getAsInt());
        o.addProperty("totalRecords", all.size());
        o.add("items", p.get("pageDatas"));
        o.add("extraInfo", extra);
        return o;
    }

    /** Subscription orders of the signed-in provider whose income is not settled yet (settlementStatus 0). */
    private Req.Reply pendingSettlements(Req r) {
        if (r.uid == 0) return needLogin();
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement e : d.arr("settlements")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("uid").getAsInt() != r.uid || s.get("settlementStatus").getAsInt() != 0) continue;
            JsonObject subscriber = d.userByUid(s.get("subscriberUid").getAsInt());
            double amount = s.get("orderAmount").getAsDouble(), rake = s.get("rakeRate").getAsDouble();
            double actual = HttpApi.round(amount * (1 - rake), 2);
            total += actual;
            JsonObject o = new JsonObject();
            o.addProperty("accountId", s.get("accountNum").getAsLong());
            o.addProperty("accountIsDelete", false);
            o.addProperty("accountNum", s.get("accountNum").getAsLong());
            o.addProperty("actualAmount", actual);
            o.addProperty("avatarUrl", str(subscriber, "userHeadImg"));
            o.addProperty("createTime", time(s));
            o.addProperty("fromAccountId", 0);
            o.addProperty("fromAccountIsDelete", false);
            o.addProperty("fromAccountNum", 0);
            o.addProperty("fromSerialNumber", 0);
            o.addProperty("id", str(s, "id"));
            o.addProperty("linkUsername", str(subscriber, "email"));
            o.addProperty("orderAmount", amount);
            o.addProperty("rakeRate", rake);
            o.addProperty("serialNumber", s.get("accountNum").getAsLong());
            o.addProperty("settlementStatus", 0);
            JsonObject due = new JsonObject();
            due.addProperty("minutesAgo", s.get("minutesAgo").getAsLong() - s.get("settleAfterMinutes").getAsLong());
            o.addProperty("settlementTime", time(due));
            o.addProperty("subscribeMonth", s.get("subscribeMonth").getAsInt());
            o.addProperty("userId", subscriber.get("uid").getAsLong());
            o.addProperty("userName", str(subscriber, "nickName"));
            items.add(o);
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("settleMount", HttpApi.round(total, 2));
        extra.addProperty("settleNumber", items.size());
        return ok(paged(items, r.qi("pageIndex", 1), r.qi("pageSize", 20), extra));
    }

    // ============================================================ recharge

    /** An unpaid order for one of the coin products; its id is the body. Coins come only with a verified payment, which this server never has. */
    private Req.Reply createRechargeOrder(Req r) {
        if (r.uid == 0) return needLogin();
        JsonObject b = r.bodyObject();
        JsonObject product = null;
        for (JsonElement e : d.arr("coinProducts")) if (str(e.getAsJsonObject(), "productId").equals(str(b, "productId"))) product = e.getAsJsonObject();
        if (product == null) return fail("1000404", "no such product");
        String amount = str(product, "currency") + String.format(Locale.ROOT, "%.2f", product.get("productPrice").getAsDouble());
        if (!amount.equals(str(b, "orderAmount"))) return fail("1000002", "the order amount does not match the product");
        String id = "r" + d.nextId();
        JsonObject o = new JsonObject();
        o.addProperty("orderId", id);
        o.addProperty("uid", r.uid);
        o.addProperty("productId", str(product, "productId"));
        o.addProperty("payChannel", str(b, "payChannel"));
        o.addProperty("status", "unpaid");
        synchronized (d) {
            if (!d.root.has("rechargeOrders")) d.root.add("rechargeOrders", new JsonArray());
            d.root.getAsJsonArray("rechargeOrders").add(o);
        }
        System.out.println("[stubserver] recharge order " + id + " for " + str(product, "productId") + " (unpaid)");
        return ok(id);
    }

    /** Card recharge needs one of getChannel's channels; there are none, so it is refused and nothing is charged. */
    private Req.Reply recharge(Req r) {
        if (r.uid == 0) return needLogin();
        return fail("1000501", "payment channel " + str(r.bodyObject(), "bindId") + " is not available");
    }
}
