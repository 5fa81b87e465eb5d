/*
 * Carries a result code with optional message and extra text.
 */
package com.evretra.bls.uilib.flutter.channels

data class ShareResult(
    val code: Int,
    val msg: String?,
    val ext: String?
) {
    /**
     * Only code 0 counts as success; any other value, negative included, is failure.
     */
    val isSuccess: Boolean
        get() = code == 0
}
