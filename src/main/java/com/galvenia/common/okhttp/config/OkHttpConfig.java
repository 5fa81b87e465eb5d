/*
 * Collects client settings in a Builder and makes a new OkHttpClient on each build() call. The
 * interceptors of the built client run in a fixed order: the header interceptor, then the added
 * interceptors in the order given, then the logging interceptor. Read, write and connect timeouts
 * default to ten seconds each.
 */
package com.galvenia.common.okhttp.config;

import android.util.Log;

import com.galvenia.common.okhttp.interfaces.BuildHeadersListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the OkHttpClients of the libraries: timeouts in seconds, headers asked from a
 * BuildHeadersListener for every request, extra interceptors in the order given, and with debug
 * on, request and response logging to logcat.
 */
public final class OkHttpConfig {

    private static final long DEFAULT_TIMEOUT = 10;

    private OkHttpConfig() {
    }

    public static class Builder {
        private BuildHeadersListener headersListener;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private long readTimeout = DEFAULT_TIMEOUT;
        private long writeTimeout = DEFAULT_TIMEOUT;
        private long connectTimeout = DEFAULT_TIMEOUT;
        private boolean debug;

        public Builder setHeaders(BuildHeadersListener listener) {
            this.headersListener = listener;
            return this;
        }

        /**
         * A null array is ignored, and null elements are kept here but skipped in build().
         * Repeated calls append, so interceptors add up rather than replace one another.
         */
        public Builder setAddInterceptor(Interceptor... interceptors) {
            if (interceptors != null) {
                Collections.addAll(this.interceptors, interceptors);
            }
            return this;
        }

        /** Seconds. */
        public Builder setReadTimeout(long seconds) {
            this.readTimeout = seconds;
            return this;
        }

        /** Seconds. */
        public Builder setWriteTimeout(long seconds) {
            this.writeTimeout = seconds;
            return this;
        }

        /** Seconds. */
        public Builder setConnectTimeout(long seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public OkHttpClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS);
            // The listener is captured once, so a later setHeaders on this Builder does not change
            // a client already built.
            final BuildHeadersListener listener = headersListener;
            if (listener != null) {
                builder.addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Called for each request; a null map, or an entry with a null key or value,
                    // is skipped. header() replaces any value already set under that name, so the
                    // listener's headers override the caller's.
                    Map<String, String> headers = listener.buildHeaders();
                    if (headers != null) {
                        for (Map.Entry<String, String> entry : headers.entrySet()) {
                            if (entry.getKey() != null && entry.getValue() != null) {
                                request.header(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    return chain.proceed(request.build());
                });
            }
            // Added after the header interceptor, so these interceptors see the request with the
            // listener's headers already set.
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
            if (debug) {
                // Added last among the interceptors, so it logs each request as changed by all the
                // interceptors before it; Level.BODY logs headers and bodies.
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> Log.d("OkHttp", message));
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            return builder.build();
        }
    }
}
