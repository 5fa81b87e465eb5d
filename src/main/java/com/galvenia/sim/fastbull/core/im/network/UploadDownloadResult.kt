/*
 * Models the outcome of an upload or download: a final URL and path, an error, or byte-count
 * progress.
 */
package com.galvenia.sim.fastbull.core.im.network

import com.galvenia.sim.base.constant.SIMException

sealed class UploadDownloadResult {
    data class Success(val url:String, val path: String) : UploadDownloadResult()
    data class Failure(val error:SIMException): UploadDownloadResult()
    data class Progress(val total: Long, val current: Long) : UploadDownloadResult()
}
