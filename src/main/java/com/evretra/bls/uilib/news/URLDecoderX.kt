/*
 * Decodes escaped text by gathering consecutive %XX bytes and turning each run into text with the
 * given charset in one step. This keeps a multi-byte character split over several escapes whole.
 */
package com.evretra.bls.uilib.news

import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/**
 * 宽松的 URL 解码: '+' 为空格, "%XX" 为一个字节; 不完整或非十六进制的 '%' 原样保留, 不抛异常.
 */
object URLDecoderX {

    @JvmStatic
    fun decode(s: String, charset: Charset): String {
        // Text with nothing to decode is returned as the same instance.
        if (s.indexOf('%') < 0 && s.indexOf('+') < 0) return s
        val out = StringBuilder(s.length)
        val bytes = ByteArrayOutputStream()
        var i = 0
        while (i < s.length) {
            val c = s[i]
            // A '%' is decoded only when two hex digits follow it. A '%' with fewer than two
            // characters after it, as in "a%4", stays literal.
            if (c == '%' && i + 2 < s.length &&
                Character.digit(s[i + 1], 16) >= 0 && Character.digit(s[i + 2], 16) >= 0) {
                // The high digit times 16 plus the low one: "%2F" gives 2*16+15 = 47.
                bytes.write(Character.digit(s[i + 1], 16) * 16 + Character.digit(s[i + 2], 16))
                i += 3
                continue
            }
            // A plain character ends a byte run, so that run is decoded before the character is
            // appended.
            if (bytes.size() > 0) {
                out.append(String(bytes.toByteArray(), charset))
                bytes.reset()
            }
            out.append(if (c == '+') ' ' else c)
            i++
        }
        // A trailing run, as in "a%C3%A9", is decoded here.
        if (bytes.size() > 0) out.append(String(bytes.toByteArray(), charset))
        return out.toString()
    }
}
