/*
 * Adds expression image spans and mention spans to text just typed into an input. updateInput
 * takes the text-change range and passes it to both span builders, so only the inserted slice is
 * scanned. Earlier text keeps whatever spans it already has.
 */
package com.evretra.bls.chat.chat.bottompanel

import android.text.Spannable
import android.text.Spanned
import android.widget.EditText

import com.evretra.bls.chat.common.expression.ExpressionItemImageSpan
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.uilib.chat.manager.MentionSpanHelper
import com.evretra.commonlib.utils.ScreenUtil

/**
 * 输入文本中提及和表情相关 Span 的识别和创建
 */
object RichInputHelper {

    /**
     * The lazy match takes the shortest text from "[/" to the next "]", so two tokens typed
     * together give two matches.
     */
    val emojiRex = Regex("\\[/.*?\\]")
    /**
     * Worked out once, when the object is first used, and shared by every emoji span.
     */
    val emojiSize = ScreenUtil.dp2px(20f)

    /**
     * 文本变化时调用：为新输入的部分设置表情 Span 和提及 Span。
     */
    fun updateInput(editText: EditText?, s: CharSequence, start: Int, before: Int, count: Int) {
        // When count is zero, only text was removed, so there is nothing new to decorate.
        if (editText == null || count <= 0) return
        val editable = editText.text
        updateSpanEmoji(editable, start, count)
        updateSpanMention(editText, start, count)
    }

    fun updateSpanEmoji(spannable: Spannable, start: Int, count: Int) {
        // Matches are found inside the slice and then shifted by start. For "a[/x]" inserted at
        // 10, the match 1..4 becomes span 11..15.
        val input = spannable.subSequence(start, start + count).toString()
        val results = emojiRex.findAll(input).toList()
        results.forEach { result ->
            val group0 = result.groups[0]
            if (group0 != null) {
                val item = ExpressionManager.contentToExpressionMap[group0.value]
                // Tokens with no entry in the expression map are left as plain text.
                if (item != null) {
                    val lastItemSpan = ExpressionItemImageSpan(item, emojiSize)
                    // range.last is inclusive, so +1 turns it into the exclusive end that setSpan
                    // expects.
                    spannable.setSpan(lastItemSpan, start + group0.range.first, start + group0.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    fun updateSpanMention(spannable: EditText, start: Int, count: Int) {
        // Passes an empty map and the half-open range [start, start+count).
        MentionSpanHelper.buildEditSpan(spannable, emptyMap(), start, start + count)
    }
}
