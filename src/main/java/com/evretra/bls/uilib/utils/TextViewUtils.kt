/*
 * Formats text for a TextView in two ways: one wraps every URL-like match in a clickable, colored
 * span, and the other shortens a file name that runs past a line limit while keeping its last
 * characters and its extension. Both write the result straight into the view. The shortening also
 * returns the string it set.
 */
package com.evretra.bls.uilib.utils

import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.evretra.bls.uilib.R
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLResUtils
import java.util.regex.Pattern

object TextViewUtilsKt {

    fun setContentHttpPattern(tv: TextView, string: CharSequence) {
        val span = SpannableString(string)
        val pattern = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#\$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#\$%^&*+?:_/=<>]*)?)", Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(string)
        var start = 0
        // Each search resumes at the previous match end, so matches never overlap, and every span
        // covers exactly the matched characters.
        while (matcher.find(start)) {
            start = matcher.end()
            val group = matcher.group()
            span.setSpan(UrlClickSpan(group, BLResUtils.getColor(R.color.color_00C89C)), start - group.length, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = span
        // Without this movement method, taps on the spans would not reach UrlClickSpan.onClick.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 获取折叠后的到达指定行数后的文件名
     * @param maxWidth TextView允许的最大的宽度
     * @param maxLine TextView允许的最大行数
     * @param ellipsisText TextView折叠后出现的"..."样式
     * @param lastWordCount TextView折叠的这部分后的字符数(除扩展名)
     */
    fun getEllipsisFileName(textView: TextView, fileName: String?, maxWidth: Int, maxLine: Int, ellipsisText: String = "...", lastWordCount: Int = 4): String {
        if (fileName.isNullOrEmpty()) {
            textView.text = ""
            return ""
        }

        // Lays out the full name at maxWidth with the view's paint and spacing. If the view has no
        // layout yet, the extra spacing is 0.
        val staticLayout = DynamicLayout(fileName, textView.paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, textView.lineSpacingMultiplier, textView.layout?.spacingAdd ?: 0f, false)
        if (staticLayout.lineCount <= maxLine) {
            textView.text = fileName
            return fileName
        }
        // The extension gets its dot back, so "report.pdf" gives ".pdf" and a bare name "report",
        // and a name with no extension keeps its full length.
        val fileExtension = BLFileUtils.getFileExtension(fileName).let { if (it.isNullOrEmpty()) "" else ".$it" }
        val fileNameWithoutExtension = fileName.substring(0, fileName.length - fileExtension.length)
        val maxLineStart = staticLayout.getLineStart(maxLine - 1)
        val maxLineEnd = staticLayout.getLineEnd(maxLine - 1)
        val realEnd = Math.min(maxLineEnd, fileNameWithoutExtension.length)
        // The tail is taken from the bare name, so with the default of 4, "quarterly_report.pdf"
        // keeps "port" before ".pdf".
        val lastWord = fileNameWithoutExtension.substring(fileNameWithoutExtension.length - lastWordCount, fileNameWithoutExtension.length)
        val ellipsisWidth = textView.paint.measureText(ellipsisText + lastWord + fileExtension)
        val realWidth = maxWidth - ellipsisWidth
        var end = realEnd
        // Drops characters from the end of the last allowed line until that line plus the
        // ellipsis, tail and extension fit in maxWidth, stopping at the line start.
        while (textView.paint.measureText(fileNameWithoutExtension, maxLineStart, end) > realWidth && maxLineStart < end) {
            --end
        }
        // Everything before the last allowed line is kept whole.
        val preLastN = fileNameWithoutExtension.substring(0, end)
        val ellipsisFileName = preLastN + ellipsisText + lastWord + fileExtension
        textView.text = ellipsisFileName
        return ellipsisFileName
    }
}
