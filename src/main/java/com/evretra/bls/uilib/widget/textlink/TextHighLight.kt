/*
 * Colours every case-insensitive occurrence of one or more keywords. All public overloads funnel
 * into highLight, which resolves the colour once and adds a ForegroundColorSpan per match. The
 * builder overloads expect text to hold the same characters as the builder, because positions
 * found in text are applied to the builder.
 */
package com.evretra.bls.uilib.widget.textlink

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLResUtils

/**
 * 搜索结果高亮: 文字中与关键词相同的部分 (不区分大小写, 每处都) 染色
 */
object TextHighLight {

    @JvmStatic
    fun matcherSearchContent(text: String?, keyword: String?): SpannableStringBuilder =
        matcherSearchContent(text, if (keyword == null) null else arrayOf(keyword))

    @JvmStatic
    @JvmOverloads
    fun matcherSearchContent(text: String?, keywords: Array<String>?, @ColorRes colorRes: Int = R.color.system_1): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text ?: "")
        highLight(builder, text, keywords, colorRes)
        return builder
    }

    /**
     * 在已有的 builder 上高亮, text 为 builder 的文字
     */
    @JvmStatic
    fun matcherSearchContent(builder: SpannableStringBuilder, text: String?, keyword: String?) {
        highLight(builder, text, if (keyword == null) null else arrayOf(keyword), R.color.system_1)
    }

    @JvmStatic
    fun matcherSearchContent(builder: SpannableStringBuilder, text: String?, keywords: Array<String>?) {
        highLight(builder, text, keywords, R.color.system_1)
    }

    private fun highLight(builder: SpannableStringBuilder, text: String?, keywords: Array<String>?, @ColorRes colorRes: Int) {
        if (text.isNullOrEmpty() || keywords.isNullOrEmpty()) return
        val color = BLResUtils.getColor(colorRes)
        for (keyword in keywords) {
            // An empty keyword is skipped because it would match at the same index forever.
            if (keyword.isEmpty()) continue
            var start = text.indexOf(keyword, ignoreCase = true)
            while (start >= 0) {
                val end = start + keyword.length
                // Matches that reach past the builder's end are dropped, since setSpan would throw
                // for them.
                if (end <= builder.length) {
                    builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Searching resumes at end, so matches never overlap: keyword "aa" in "aaa"
                // highlights only 0..2.
                start = text.indexOf(keyword, end, ignoreCase = true)
            }
        }
    }
}
