/*
 * Carries nullable capture metadata; isVideo is true only when type is 1, so null counts as not a
 * video.
 */
package com.evretra.bls.uilib.flutter.bean

data class FXCameraResultInfo(
    val duration: Long?,
    val audioLocalPath: String?,
    val width: Int?,
    val height: Int?,
    val displayName: String?,
    private val type: Int?
) {
    fun isVideo() = type != null && type == 1
}
