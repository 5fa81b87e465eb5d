package com.evretra.bls.uilib.chat.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.StringRes
import com.evretra.bls.uilib.utils.id2String

object SpannableUtil {
    /***
     * 根据格式字符串将字符串转为SpannableString
     * @param resId 格式化字符串id
     * @param formatArgs 替换%s的CharSequence数组 个数必须和resId里需要替换的格式个数对应
     * @return SpannableStringBuilder
     */
    fun getCharSequence(@StringRes resId: Int, vararg formatArgs: CharSequence): CharSequence {
        val str = resId.id2String()
        val cs = SpannableStringBuilder(str)
        // Only the literal %s is matched, so positional forms like %1$s stay untouched. Fewer
        // arguments than placeholders throws IndexOutOfBounds, and extra arguments are ignored.
        val results = "%s".toRegex().findAll(str).toList()
        //需要从后往前覆盖(SpannableStringBuilder会更新interval，如果从前向后更新，后面的更新依赖的interval就会不对)
        for ((index, result) in results.withIndex().reversed()) {
            val range = result.range
            // The regex range is inclusive but replace takes an exclusive end. A %s at index 3 has
            // range 3..4, so the call is replace(3, 5).
            cs.replace(range.first, range.last + 1, formatArgs[index])
        }
        return cs
    }

    /**
     * A text to find in the content and the span to set on it.
     */
    data class SpannableInfo(val content: String, val span: Any)

    /**
     * Sets each span on the first occurrence of its text in content (a span object can cover only
     * one range); texts not found are skipped.
     */
    fun matcherContent(content: String, spans: List<SpannableInfo>): CharSequence {
        val builder = SpannableStringBuilder(content)
        for (info in spans) {
            val start = content.indexOf(info.content)
            if (info.content.isEmpty() || start < 0) continue
            builder.setSpan(info.span, start, start + info.content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
