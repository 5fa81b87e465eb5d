/*
 * Receives the image Uri from ShareCommonUtils.shareImg, or Uri.EMPTY when a download fails.
 */
package com.evretra.bls.uilib.widget.share

import android.net.Uri

interface DownImageCallback {
    fun callback(uri: Uri)
}
