/*
 * Replacement server for tests and the start command: the news ZeroMQ publisher (JeroMQ PUB) that
 * ZeroMQNewsTask subscribes to. Two PUB sockets on 127.0.0.1: the normal news host and the VIP
 * news host. Multipart frames [topic, JSON]: "H" heartbeats every 10 s (the task reconnects after
 * 35 s of silence), and each flash of data.json in turn as a FlashBean (status 1 = add) under
 * N_{langId} for every language id in data.json ("zmqLangIds", default 0..4; 0 is English). Items flagged
 * "vipOnly" in data.json go out on the VIP socket only.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.zeromq.SocketType;
import org.zeromq.ZContext;
import org.zeromq.ZMQ;

final class NewsZmq {
    private final StubData d;
    private ZContext ctx;
    private ZMQ.Socket pub, vipPub;
    private int port, vipPort;
    private int next;

    NewsZmq(StubData d) { this.d = d; }

    synchronized void start() {
        ctx = new ZContext();
        pub = ctx.createSocket(SocketType.PUB);
        vipPub = ctx.createSocket(SocketType.PUB);
        port = pub.bindToRandomPort("tcp://127.0.0.1");
        vipPort = vipPub.bindToRandomPort("tcp://127.0.0.1");
    }

    int port(boolean vip) { return vip ? vipPort : port; }

    synchronized void stop() {
        if (ctx != null) ctx.close();
        ctx = null;
    }

    private List<String> langIds() {
        List<String> out = new ArrayList<>();
        JsonElement e = d.root.get("zmqLangIds");
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        else for (int i = 0; i <= 4; i++) out.add(String.valueOf(i));
        return out;
    }

    synchronized void heartbeat() {
        if (ctx == null) return;
        String now = String.valueOf(System.currentTimeMillis());
        for (ZMQ.Socket s : new ZMQ.Socket[]{pub, vipPub}) {
            s.sendMore("H");
            s.send(now);
        }
    }

    /** Publishes the next flash from data.json, stamped with the current time. */
    synchronized void publishNextFlash() {
        if (ctx == null) return;
        JsonArray flashes = d.arr("flashes");
        if (flashes.size() == 0) return;
        JsonObject f = flashes.get(next % flashes.size()).getAsJsonObject();
        int round = next / flashes.size();
        next++;
        long now = System.currentTimeMillis();
        JsonObject b = new JsonObject();
        b.addProperty("newsId", HttpApi.str(f, "newsId") + (round == 0 ? "" : "-" + round));
        b.addProperty("newsTitle", HttpApi.str(f, "newsTitle"));
        b.addProperty("important", f.has("important") ? f.get("important").getAsInt() : 0);
        b.addProperty("tags", HttpApi.str(f, "tags"));
        b.addProperty("categoryId", f.has("categoryId") ? f.get("categoryId").getAsInt() : 0);
        // As the HTTP flashes: 0 is a flash, 1 a calendar item (FlashBean.isNews, FlashPageListAdapter's row types).
        b.addProperty("newsType", f.has("newsType") ? f.get("newsType").getAsInt() : 0);
        b.addProperty("status", 1);
        b.addProperty("noticeStatus", 1);
        b.addProperty("addTime", now);
        b.addProperty("releasedDate", now);
        b.addProperty("serverPushTime", now);
        b.addProperty("selectionStatus", 0);
        b.addProperty("hasOfficialDetail", 1);
        String json = HttpApi.GSON.toJson(b);
        boolean vipOnly = f.has("vipOnly") && f.get("vipOnly").getAsBoolean();
        for (String lang : langIds()) {
            if (!vipOnly) { pub.sendMore("N_" + lang); pub.send(json); }
            vipPub.sendMore("N_" + lang);
            vipPub.send(json);
        }
    }
}
