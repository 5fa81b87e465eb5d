/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache, not served by any registry): only the members
 * this app calls. Working replacement without a local proxy: getProxyUrl hands back the URL it is given,
 * so players stream straight from the source; nothing is cached on disk.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
        this(new Builder(context));
    }

    private HttpProxyCacheServer(Builder builder) {
    }

    /** No proxy runs, so the original URL is the one to play. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing is kept on disk, so no URL is ever fully cached. */
    public boolean isCached(String url) {
        return false;
    }

    /** Nothing is cached, so the listener is never called. */
    public void registerCacheListener(CacheListener cacheListener, String url) {
    }

    public void unregisterCacheListener(CacheListener cacheListener, String url) {
    }

    public void shutdown() {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder maxCacheFilesCount(int count) {
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
