/*
 * Shows comment text through the expression utility and, when images exist, adds a placeholder
 * string after the content. If the content plus placeholder would exceed maxLines at the given
 * width, the content is cut on its last allowed line and ended with "...". That cut result is
 * cached per content string.
 */
package com.evretra.bls.market.detail.comment.view

import android.content.Context
import android.text.DynamicLayout
import android.text.Layout
import android.util.AttributeSet
import com.evretra.bls.market.R
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.module.news.entity.ImageInfo
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.expression.util.BlExpressionUtil

class ContentAndImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GoogleTextView(context, attrs, defStyleAttr) {

    /**
     * Maps raw content to its cut form ending in "..."; only cut results are stored.
     */
    private val cacheDates = mutableMapOf<String, String>()

    fun showContent(content: String) {
        // Size passed is lineHeight / 1.1 truncated, e.g. 44 gives 40.
        text = BlExpressionUtil.getInstance().getContentView(content, lineHeight.div(1.1).toInt())
    }

    fun showContentWithImage(content: String, images: List<ImageInfo>, width: Int) {
        if (images.isEmpty()) {
            showContent(content)
        } else {
            showContent(calculateText(content, width))
        }
    }


    /**
     * 计算行数，超出最大行数时截断内容并添加省略号
     */
    private fun calculateText(content: String, width: Int): String {
        val strHold: String = getString(R.string.news_comment_image_placeholder)

        // 缓存
        if (cacheDates.containsKey(content)) {
            return cacheDates[content] + strHold
        }

        // 最大行数
        val maxLines = maxLines
        // Layout is null before the first layout pass, so extra spacing then falls back to 0.
        val spacingAdd = layout?.spacingAdd ?: 0f
        val fullLayout = DynamicLayout(content + strHold, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, spacingAdd, false)
        // 实际行数
        val lineCount = fullLayout.lineCount
        if (lineCount <= maxLines) {
            return content + strHold
        }

        // 需要折叠的情况
        val tempLayout = DynamicLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, spacingAdd, false)

        // Width left on the last line once "..." and the placeholder are reserved.
        val maxWidth: Float = width - paint.measureText("..." + strHold)

        var start = tempLayout.getLineStart(maxLines - 1)
        var end = tempLayout.getLineEnd(maxLines - 1)
        // Trailing newlines are dropped so only visible characters are measured.
        while (start < end && content[end - 1] == '\n') {
            end--
        }
        if (start < end) {
            var textWidths = paint.measureText(content, start, end)
            // Removes one character per pass until the last line fits, stopping if the line
            // becomes empty.
            while (textWidths > maxWidth) {
                end--
                if (start == end) {
                    break
                } else {
                    textWidths = paint.measureText(content, start, end)
                }
            }
        }

        val contentFold = content.substring(0, end)
        val contentTemp = "$contentFold..."
        cacheDates[content] = contentTemp
        return contentTemp + strHold
    }


}
