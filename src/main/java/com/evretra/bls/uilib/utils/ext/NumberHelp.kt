/*
 * Exposes the String.deleteZero extension as a static method for Java callers.
 */
package com.evretra.bls.uilib.utils.ext

object NumberHelp {
    @JvmStatic
    fun deleteZero(num: String): String {
        return num.deleteZero()
    }
}
