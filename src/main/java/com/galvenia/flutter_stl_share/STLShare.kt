/*
 * Dispatches share requests to the handler registered for the request's platform. Only the system
 * platform has an entry, so a request naming any other platform does nothing.
 */
package com.galvenia.flutter_stl_share

import com.galvenia.flutter_stl_share.platform.SystemShare
import com.galvenia.fluttershare.Share

object STLShare {
    /**
     * 平台及其回调映射
     */
    private val platformShare = mapOf<Share.SharePlatform, IShare>(
        Share.SharePlatform.system to SystemShare(),
    )

    /**
     * share text
     */
    fun shareText(shareParam: Share.ShareParam) {
        platformShare[shareParam.platform]?.shareText(shareParam)
    }

    fun shareImage(shareParam: Share.ShareParam) {
        platformShare[shareParam.platform]?.shareImage(shareParam)
    }
}
