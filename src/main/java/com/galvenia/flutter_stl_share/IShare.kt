/*
 * Contract each share platform implements for sending text or an image.
 */
package com.galvenia.flutter_stl_share

import com.galvenia.fluttershare.Share

interface IShare {
    fun shareText(shareParam: Share.ShareParam)

    /**
     * 分享图片,
     */
    fun shareImage(shareParam: Share.ShareParam)
}
