/*
 * Every call except getValuefromJson goes through the single static engine in sJsonParse, so
 * replacing it with setJsonParse changes parsing for all callers at once. getValuefromJson reads
 * with org.json instead. The default engine writes null as "", and its list reader returns null
 * rather than an empty list for empty or non-array text.
 */
package com.galvenia.common.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON helpers over a replaceable BaseJsonParse. Until setJsonParse is called a plain Gson is used.
 */
public class BLJsonUtils {

    private static BaseJsonParse sJsonParse = new GsonParse();

    public static void setJsonParse(BaseJsonParse jsonParse) {
        // A null engine is ignored, so the previous engine stays in place.
        if (jsonParse != null) {
            sJsonParse = jsonParse;
        }
    }

    public static String toJson(Object src) {
        return sJsonParse.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return sJsonParse.fromJson(json, clazz);
    }

    public static <T> List<T> fromJsonToList(String json, Class<T> clazz) {
        return sJsonParse.fromJsonToList(json, clazz);
    }

    /**
     * The value under key in a JSON object text, as a string; null when the text is not an object
     * or has no such key.
     */
    public static String getValuefromJson(String json, String key) {
        if (json == null || json.isEmpty() || key == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has(key) || object.isNull(key)) {
                return null;
            }
            // optString gives the value as text, so {"n":5} with key n yields "5", and a nested
            // object yields its JSON text.
            return object.optString(key);
        } catch (Exception e) {
            return null;
        }
    }

    private static class GsonParse extends BaseJsonParse {
        private final Gson gson = new Gson();

        @Override
        public String toJson(Object src) {
            return src == null ? "" : gson.toJson(src);
        }

        @Override
        public <T> T fromJson(String result, Class<T> clazz) {
            return gson.fromJson(result, clazz);
        }

        @Override
        public <T> List<T> fromJsonToList(String result, Class<T> clazz) {
            if (result == null || result.isEmpty()) {
                return null;
            }
            // Malformed text throws from the parser here; only empty or non-array text returns
            // null.
            JsonElement element = JsonParser.parseString(result);
            if (!element.isJsonArray()) {
                return null;
            }
            List<T> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                // Each element is converted on its own with clazz, so [{"a":1},{"a":2}] gives a
                // two-item list.
                list.add(gson.fromJson(item, clazz));
            }
            return list;
        }
    }
}
