/*
 * Holds one lazily built HttpProxyCacheServer that serves video URLs through a local caching
 * proxy. getInstance must run before any instance method, because it creates the static proxy that
 * they all use.
 */
package com.evretra.bls.uilib.utils;

import android.net.Uri;

import com.evretra.commonlib.utils.LogUtil;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.FileNameGenerator;
import com.galvenia.common.utils.BLAndroidUtils;

import java.io.File;

public class VideoCacheUtils {

    private static volatile VideoCacheUtils mInstance;
    private static HttpProxyCacheServer proxy;


    /**
     * Double-checked locking on the volatile mInstance. proxy is assigned inside the lock before
     * mInstance, so a thread that sees mInstance also sees the proxy.
     */
    public static VideoCacheUtils getInstance() {
        if (mInstance == null) {
            synchronized (VideoCacheUtils.class) {
                if (mInstance == null) {
                    // Keeps at most 10 cached files and at most 1024 * 1024 * 512 = 536,870,912
                    // bytes.
                    proxy = new HttpProxyCacheServer.Builder(BLAndroidUtils.app())
                            .maxCacheFilesCount(10)
                            .maxCacheSize(1024 * 1024 * 512L)
                            .build();
                    mInstance = new VideoCacheUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * mInstance stays set afterwards, so a later getInstance returns the same object and does not
     * build a new proxy.
     */
    public void shutDown() {
        proxy.shutdown();
    }

    /**
     * Each call makes sure one shared listener is registered for the URL. It only logs the file
     * and the percentage cached.
     */
    public void cacheListener(String videoUrl) {
        proxy.unregisterCacheListener(mCacheListener, videoUrl);
        proxy.registerCacheListener(mCacheListener, videoUrl);
    }

    private final CacheListener mCacheListener = new CacheListener() {
        @Override
        public void onCacheAvailable(File file, String url, int percentsAvailable) {
            LogUtil.debug(VideoCacheUtils.class, "file = " + file + "  cache = " + percentsAvailable);
        }
    };


    /**
     * Returns the address to hand to the player in place of the remote URL, so playback goes
     * through the cache.
     */
    public String getProxyUrl(String url) {
        return proxy.getProxyUrl(url);
    }

    class MyFileNameGenerator implements FileNameGenerator {
        @Override
        public String generate(String url) {
            // The cache file is named from the videoId query parameter; a URL without one gives
            // "null.mp4".
            return Uri.parse(url).getQueryParameter("videoId") + ".mp4";
        }
    }

}
