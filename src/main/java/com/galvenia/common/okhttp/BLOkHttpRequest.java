/*
 * Holds a URL set through Builder and turns it into an OkHttp GET Request when
 * BLOkHttpUtils.execute calls toRequest.
 */
package com.galvenia.common.okhttp;

import okhttp3.Request;

/**
 * A GET request for BLOkHttpUtils, made with its Builder.
 */
public class BLOkHttpRequest {

    private final String url;

    private BLOkHttpRequest(Builder builder) {
        this.url = builder.url;
    }

    Request toRequest() {
        // Nothing checks the url at build(); OkHttp rejects a null or malformed one only here.
        return new Request.Builder().url(url).get().build();
    }

    public static class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public BLOkHttpRequest build() {
            return new BLOkHttpRequest(this);
        }
    }
}
