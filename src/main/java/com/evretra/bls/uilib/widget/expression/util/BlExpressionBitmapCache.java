/*
 * Keeps expression bitmaps in a static in-memory LRU cache keyed by name. init must run before
 * putBmp, getBmp, removeBmp or cleanMemoryCCache, because they use the cache field directly.
 */
package com.evretra.bls.uilib.widget.expression.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.LruCache;

import java.lang.ref.SoftReference;

public class BlExpressionBitmapCache {

    private static android.os.Handler threadHandler;
    private static HandlerThread handlerThread;
    private static android.util.LruCache<String, Bitmap> mMemoryCache;

    public static void init() {
        // Later calls keep the existing cache and thread.
        if (mMemoryCache != null)
            return;
        long maxMemory = Runtime.getRuntime().maxMemory();
        // The limit is one sixty-fourth of the heap cap, counted in bytes because sizeOf returns
        // byte counts. For example, a 256 MB heap gives a 4 MB cache, and least recently used
        // entries are evicted beyond that.
        int mCacheSize = (int) (maxMemory / 64);
        mMemoryCache = new LruCache<String, Bitmap>(mCacheSize) {
            //必须重写此方法，来测量Bitmap的大小
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                if (bitmap == null)
                    return 0;
                return bitmap.getByteCount();
            }
        };
        handlerThread = new HandlerThread("HeadUtil");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    private static boolean checkBitmap(SoftReference<Bitmap> bitmapSoftReference) {
        return bitmapSoftReference != null && bitmapSoftReference.get() != null && !bitmapSoftReference.get().isRecycled();
    }


    /**
     * 加入缓存
     *
     * @param fileName - 缓存键
     * @param bmp      - 要缓存的图片
     */
    public static void putBmp(String fileName, Bitmap bmp) {
        // An existing entry for the key wins over the new bitmap, and null bitmaps are never
        // stored. The lookup also marks that existing entry as recently used.
        if ((getBmp(fileName) == null) && bmp != null) {
            mMemoryCache.put(fileName, bmp);
        }
    }

    /**
     * 取出指定缓存
     *
     * @param fileName - 缓存键
     * @return - 缓存的图片，没有时为null
     */
    public static Bitmap getBmp(String fileName) {
        Bitmap bitmap = mMemoryCache.get(fileName);
        if (bitmap == null)
            return null;
        return bitmap;
    }

    /**
     * 移除指定缓存
     *
     * @param fileName - 缓存键
     */
    public static void removeBmp(String fileName) {
        mMemoryCache.remove(fileName);
    }


    /**
     * 清空内存缓存
     */
    public static void cleanMemoryCCache() {
        try {
            mMemoryCache.evictAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
