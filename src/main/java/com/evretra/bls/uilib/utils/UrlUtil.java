/*
 * Splits a URL at "?" into a base and a map of query parameters, and joins them back with
 * toUrlString. Values are stored and written raw, without decoding or encoding.
 */
package com.evretra.bls.uilib.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static UrlEntity parse(String url) {
        UrlEntity urlEntity = new UrlEntity();
        // Null or blank input gives an entity whose baseUrl is null and whose params map is empty.
        if (url == null) return urlEntity;
        url = url.trim();
        if ("".equals(url)) return urlEntity;

        // Only the text between the first and second "?" is read as the query. A trailing "?" with
        // nothing after it yields one element, so it returns with no params.
        String[] arr = url.split("\\?");
        urlEntity.baseUrl = arr[0];
        if (arr.length == 1) return urlEntity;

        String[] arrParams = arr[1].split("&");
        urlEntity.params = new HashMap<>();
        for (String param : arrParams) {
            // A pair without '=' or with an empty value is skipped. "a=b=c" stores "b=c", a repeated
            // key keeps its last value, and nothing is URL-decoded.
            String[] keyValue = param.split("=", 2);
            if (keyValue.length > 1 && !keyValue[1].isEmpty()) {
                urlEntity.params.put(keyValue[0], keyValue[1]);
            }
        }
        return urlEntity;
    }

    public static String getParamsByKey(String url, String key) {
        // Returns null when the key is absent or its value was empty.
        return parse(url).params.get(key);
    }


    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;

        public UrlEntity() {
            params = new HashMap<>();
        }

        public String toUrlString() {
            // With no params, only baseUrl is returned, which is null for an entity parsed from
            // blank input.
            if (params.isEmpty()) return baseUrl;
            StringBuilder url = new StringBuilder(baseUrl).append("?");
            int index = 0;
            // Order follows HashMap iteration, not the original query. index counts every key,
            // including those skipped for an empty value, and that count decides where "&" goes.
            for (String key : params.keySet()) {
                if (!TextUtils.isEmpty(params.get(key))) {
                    url.append(key).append("=").append(params.get(key));
                    if (index != params.keySet().size() - 1) {
                        url.append("&");
                    }
                }
                index++;
            }
            return url.toString();

        }

        public String getParam(String key) {
            return params.get(key);
        }
    }
}
