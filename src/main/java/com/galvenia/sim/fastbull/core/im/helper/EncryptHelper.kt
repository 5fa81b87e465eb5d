package com.galvenia.sim.fastbull.core.im.helper

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * IM 加解密 (HTTP bodies marked "im-decry: 1", socket encryptData, bucket info).
 * AES/CBC/PKCS5Padding over UTF-8 text, Base64 without line wraps, with the same key and IV
 * as SocketWorker's token encryption (and the same padding of key/IV text to 16 bytes as BLAesUtils).
 */
object EncryptHelper {

    private const val KEY = "YOUR_AES_KEY"
    private const val IV = "YOUR_AES_IV"

    private fun key(): SecretKeySpec = SecretKeySpec(KEY.padEnd(16, '0').toByteArray(StandardCharsets.UTF_8), "AES")

    private fun iv(): IvParameterSpec = IvParameterSpec(IV.padEnd(16, '0').take(16).toByteArray(StandardCharsets.UTF_8))

    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key(), iv())
        return Base64.encodeToString(cipher.doFinal(content.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(content: String?): String {
        if (content.isNullOrBlank()) {
            return ""
        }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key(), iv())
        return String(cipher.doFinal(Base64.decode(content.trim(), Base64.NO_WRAP)), StandardCharsets.UTF_8)
    }
}
