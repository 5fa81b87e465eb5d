/*
 * Replacement server for tests and the start command: one HTTP request as the handlers see it
 * (method, normalised path, query, headers, body, multipart files) and the reply they build.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> headers;
    final byte[] body;
    final List<Upload> uploads = new ArrayList<>();
    final Map<String, String> form = new LinkedHashMap<>();
    /** The base URL of this server as the client reached it, e.g. http://127.0.0.1:8123 */
    final String base;
    /** The signed-in user (0 = none), set after the sign check. */
    int uid;

    static final class Upload {
        final String name, fileName, contentType;
        final byte[] data;
        Upload(String name, String fileName, String contentType, byte[] data) {
            this.name = name; this.fileName = fileName; this.contentType = contentType; this.data = data;
        }
    }

    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();
        static Reply json(String s) { Reply r = new Reply(); r.body = s.getBytes(StandardCharsets.UTF_8); return r; }
        static Reply bytes(String type, byte[] b) { Reply r = new Reply(); r.contentType = type; r.body = b; return r; }
        static Reply status(int code, String text) { Reply r = json(text); r.status = code; r.contentType = "text/plain; charset=utf-8"; return r; }
    }

    Req(String method, String path, Map<String, String> query, Map<String, String> headers, byte[] body, String base) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body == null ? new byte[0] : body;
        this.base = base;
    }

    String header(String name) { return headers.get(name.toLowerCase()); }

    String q(String name) { return query.get(name); }

    String q(String name, String def) { String v = query.get(name); return v == null || v.isEmpty() ? def : v; }

    int qi(String name, int def) {
        try { return Integer.parseInt(query.get(name)); } catch (Exception e) { return def; }
    }

    long ql(String name, long def) {
        try { return Long.parseLong(query.get(name)); } catch (Exception e) { return def; }
    }

    String bodyText() { return new String(body, StandardCharsets.UTF_8); }

    /** The body as JSON (object, array or string); null when it is not JSON. */
    JsonElement bodyJson() {
        String t = bodyText().trim();
        if (t.isEmpty()) return null;
        try { return JsonParser.parseString(t); } catch (Exception e) { return null; }
    }

    JsonObject bodyObject() {
        JsonElement e = bodyJson();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A parameter from the query, the form, or a JSON body object, in that order. */
    String param(String name) {
        String v = query.get(name);
        if (v != null) return v;
        v = form.get(name);
        if (v != null) return v;
        JsonObject o = bodyObject();
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }
}
