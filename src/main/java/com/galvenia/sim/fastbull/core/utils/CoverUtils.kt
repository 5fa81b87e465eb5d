/*
 * Converts string sub-codes into integer SIM error codes.
 */
package com.galvenia.sim.fastbull.core.utils

internal object CoverUtils {

    const val SUBCODE_IP_FORBIDDEN = "0780003"

    fun toSIMErrorCode(subCode: String?): Int {
        // A null or unrecognised sub-code gives -1.
        return when (subCode) {
            // <editor-fold desc="IM错误码">
            SUBCODE_IP_FORBIDDEN -> 780003
            // </editor-fold>
            else -> -1
        }
    }

}
