/*
 * Builds one styled text by appending words in order, each with its own foreground color.
 */
package com.evretra.bls.uilib.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

/**
 * description ：富文本构造者
 */
object RichTextBuilder {
    /**
     * 按照不同颜色构造富文本
     *
     * @param colors 不同文本的颜色
     * @param words  文本
     */
    fun montageColorSpan(colors: IntArray, vararg words: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        try {
            val length = colors.size
            var start = 0
            // The loop follows colors: extra words are dropped, and too few words throw, caught
            // below, returning the text so far. Colors of size two with ab and cde give spans 0 to
            // 2 and 2 to 5.
            for (i in 0 until length) {
                builder.append(words[i])
                builder.setSpan(ForegroundColorSpan(colors[i]), start, start + words[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = builder.length
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }
}
