package com.evretra.bls.uilib.utils.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-call request headers, added by RequestUtil after the default ones. A null value is skipped.
 */
public class HeaderParam {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public HeaderParam addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
