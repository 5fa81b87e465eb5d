/*
 * Shares one lazily built caching proxy, mapping remote video URLs to proxy URLs and reporting
 * whether they are cached.
 */
package com.evretra.bls.uilib.helper

import com.danikula.videocache.HttpProxyCacheServer
import com.galvenia.common.utils.BLAndroidUtils

object VideoProxyCacheHelper {

    /**
     * Built on first call with the app context; later calls reuse this server.
     */
    private val cacheProxy by lazy {
        HttpProxyCacheServer(BLAndroidUtils.app())
    }

    fun getProxyUrl(url: String): String {
        return cacheProxy.getProxyUrl(url)
    }

    fun isCached(url: String): Boolean {
        return cacheProxy.isCached(url)
    }

}
