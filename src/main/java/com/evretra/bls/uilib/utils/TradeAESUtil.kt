/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using the key and IV constants, and
 * returns the result as single-line Base64 text. The two private helpers first turn the key and IV
 * strings into specs: each pads the string with '0' characters up to 16, the IV helper also cuts
 * it to 16, and both then take UTF-8 bytes. Any failure inside encryption returns null instead of
 * throwing.
 */
package com.evretra.bls.uilib.utils

import android.util.Base64
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object TradeAESUtil {
    private const val AES_CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding"
    private const val AES = "AES"
    private val UTF8: Charset = StandardCharsets.UTF_8

    /**
     * These public constants are the key and IV used by every encryption call.
     */
    const val CT4TradeKey = "PLACEHOLDER_TRADE_AES_KEY_32BYTE"
    const val CT4TradeIV = "0000000000000000"

    /**
     * AES加密，使用 CBC模式,填充方式为pkcs5padding。
     *
     */
    fun aesCbcPKCS5PaddingEncrypt(srcContent: String): String? {
        // These are built outside the try block; null input cannot make them fail, because each
        // helper turns null into an empty string first.
        val key = createBitsKey(CT4TradeKey)
        val iv = create128BitsIV(CT4TradeIV)
        return try {
            val cipher = Cipher.getInstance(AES_CBC_PKCS5_PADDING)
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            val byteContent: ByteArray = srcContent.toByteArray(UTF8)
            // NO_WRAP keeps the output free of line breaks. Base64 output is ASCII, so
            // String(result) reads it the same in any default charset.
            val result: ByteArray =
                Base64.encode(cipher.doFinal(byteContent), Base64.NO_WRAP)
            String(result)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Pads to at least 16 characters but never cuts. For example, "abc" becomes "abc" followed by
     * thirteen '0' characters, giving a 16-byte AES-128 key, while a 20-character key stays 20
     * bytes and init rejects it. The count is in characters, so non-ASCII text gives more bytes.
     */
    private fun createBitsKey(key: String?): SecretKeySpec? {
        var key = key
        key = key ?: ""
        // 密钥不足16字节时补0
        val strBuff = StringBuffer(16)
        strBuff.append(key)
        while (strBuff.length < 16) {
            strBuff.append("0")
        }
        key = strBuff.toString()
        val keyByte = key.toByteArray(StandardCharsets.UTF_8)
        return SecretKeySpec(keyByte, AES)
    }

    /**
     * Pads or cuts to exactly 16 characters, the block size CBC needs. For example, a 20-character
     * string keeps only its first 16.
     */
    private fun create128BitsIV(iv: String?): IvParameterSpec? {
        var iv = iv
        iv = iv ?: ""
        // 初始化向量IV补0或截断为16字节
        val strBuff = StringBuffer(16)
        strBuff.append(iv)
        while (strBuff.length < 16) {
            strBuff.append("0")
        }
        if (strBuff.length > 16) {
            strBuff.setLength(16)
        }
        iv = strBuff.toString()
        val ivByte = iv.toByteArray(StandardCharsets.UTF_8)
        return IvParameterSpec(ivByte)
    }
}
