/*
 * Attaches a MentionSpan over each match of MentionManager.mentionRex and swaps the match's first
 * and last character for MentionManager.placeHolder, so the text length stays the same. The
 * TextView path goes through the Spannable overload, which copies into a new
 * SpannableStringBuilder only if something matched. buildEditSpan edits the EditText's own text in
 * place within start..end.
 */
package com.evretra.bls.uilib.chat.manager

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.widget.EditText
import android.widget.TextView

object MentionSpanHelper {

    /**
     * 添加mention span范围0
     */
    fun setInputMentionSpan(spannable: Spannable, start: Int, end: Int) {
        // An empty or reversed range adds nothing, and id 0 makes the span's click do nothing.
        if (end > start) {
            val span = MentionSpan(0, null)
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 建立mention span
     * @param toId 通过accid获取id的映射表
     */
    fun buildMentionSpan(
        textView: TextView,
        toId: Map<String, Long> = mapOf(),
        toUserType: Map<String, Long> = mapOf(),
        mentionColor: Int? = null,
    ) {
        val spannable =
            if (textView.text is Spannable) buildMentionSpan(textView.text as Spannable,
                toId,
                toUserType,
                mentionColor) else buildMentionSpan(SpannableString.valueOf(textView.text),
                toId,
                toUserType,
                mentionColor)
        textView.text = spannable
    }

    /**
     * 建立mention span
     */
    fun buildMentionSpan(
        content: Spannable,
        toId: Map<String, Long>,
        toUserType: Map<String, Long>,
        mentionColor: Int?,
    ): Spannable {
        val str = content as CharSequence
        var sb: StringBuilder? = null
        MentionManager.mentionRex.findAll(str, 0).forEach {
            it.groups[0]?.let {
                // The matched text is the key into both maps; user type 2 gets a null id, so its
                // click opens nothing.
                val isAccount = toUserType[it.value]?.toInt() == 2
                val id = if (isAccount) null else toId[it.value]
                // The end is exclusive, so a match covering 3..7 gets a span over [3, 8); the span
                // is also set on the passed content itself.
                content.setSpan(MentionSpan(id, mentionColor),
                    it.range.first,
                    it.range.last + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                if (sb == null)
                    sb = StringBuilder(str)
                sb!!.setCharAt(it.range.first, MentionManager.placeHolder)
                sb!!.setCharAt(it.range.last, MentionManager.placeHolder)
            }
        }
        if (sb == null) {
            return content
        }
        val spannable = SpannableStringBuilder(sb!!)
        // setCharAt keeps the length, so every span, old and new, keeps its positions in the copy,
        // though all of them take INCLUSIVE_EXCLUSIVE flags.
        val spans = content.getSpans(0, content.length, Object::class.java)

        //将原有span复制到新的SpannableStringBuilder
        spans.forEach {
            spannable.setSpan(it,
                content.getSpanStart(it),
                content.getSpanEnd(it), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    fun buildEditSpan(
        content: EditText,
        toId: Map<String, Long>,
        start: Int,
        end: Int,
    ) {
        // Match ranges are relative to this substring, so start is added to each of them.
        val str = content.text.subSequence(start, end).toString()

        var offset: Int
        MentionManager.mentionRex.findAll(str, 0).forEach {

            //将匹配项首尾字符替换为placeHolder
            it.groups[0]?.let { group ->
                offset = group.range.first + start
                // One character replaces one, so the offsets of later matches stay valid.
                content.text.replace(offset, offset + 1, MentionManager.placeHolder.toString())
                offset = group.range.last + start
                content.text.replace(offset, offset + 1, MentionManager.placeHolder.toString())
                // group.value holds the text from before the replacement, so it still works as the
                // toId key; a missing key gives a null id.
                content.text.setSpan(MentionSpan(toId[group.value]),
                    group.range.first + start,
                    group.range.last + start + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
    }

}
