/*
 * Stand-in for AndroidVideoCache (com.danikula:videocache, not served by any registry): only the members
 * this app calls. Callback for how much of a URL is cached.
 */
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
