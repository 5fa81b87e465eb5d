/*
 * Encrypts an account password with a key and IV pair chosen from the current CurLocales
 * environment.
 */
package com.evretra.bls.market.account.common

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.locales.type.EnvironmentEnum
import com.galvenia.common.utils.BLAesUtils

object TradeAccountEncryptUtils {

    private const val DEBUG_KEY = "debug-key-16char"
    private const val DEBUG_IV = "debug-iv-16chars"
    private const val RELEASE_KEY = "release-key-16ch"
    private const val RELEASE_IV = "release-iv-16chr"
    fun aesAccountPassword(content: String): String {
        try {
            val key: String
            val iv: String
            // Only EnvironmentEnum.RELEASE selects the release pair, and every other environment
            // falls back to the debug pair.
            if (CurLocales.instance().curEnvironment == EnvironmentEnum.RELEASE) {
                key = RELEASE_KEY
                iv = RELEASE_IV
            } else {
                key = DEBUG_KEY
                iv = DEBUG_IV
            }
            return BLAesUtils.AesCbcNoPadding.aesCbcNoPaddingEncrypt(content, key, iv)
        } catch (e: Exception) {
            return ""
        }
    }
}
