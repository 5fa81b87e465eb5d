/*
 * Cuts a text to a line limit and ends it with an ellipsis and a tappable expand label.
 * setExpandText reads the view width. If layout has not run yet, it waits for a posted callback.
 * showContent then lays out the text with DynamicLayout, trims the last kept line so the suffix
 * fits, and wires a ClickableSpan to the OnMoreListener.
 */
package com.evretra.bls.uilib.widget

import android.content.Context
import android.graphics.Color
import android.text.DynamicLayout
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.ktx.getString

class EllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GoogleTextView(context, attrs) {
    /**
     * Holds the width available for the text. showContent subtracts the padding from it in place,
     * so it must be read again from getWidth() before each showContent call.
     */
    private var width = 0
    private var mOnMoreListener: OnMoreListener? = null
    private var ellipsisText = "..."
    private val space = " "
    private var mExpandName = ""
    private var mExpandColor = 0

    init {
        mExpandName = getString(R.string.common_show_more)
        mExpandColor = ContextCompat.getColor(context, R.color.theme_c3)
    }

    fun setOnMoreListener(onMoreListener: OnMoreListener) {
        mOnMoreListener = onMoreListener
    }

    fun setExpandInfo(expandName: String, expandColor: Int): EllipsisTextView {
        mExpandName = expandName
        mExpandColor = expandColor
        return this
    }

    fun setExpandText(content: String, maxLine: Int) {
        width = getWidth()
        // A width of 0 means the view has not been measured yet. The posted block runs after the
        // pending layout pass, so it reads the real width.
        if (width == 0) {
            post {
                width = getWidth()
                showContent(content, maxLine)
            }
            return
        }
        showContent(content, maxLine)
    }

    private fun showContent(content: String, maxLine: Int) {
        width -= paddingStart
        width -= paddingEnd
        val layout = DynamicLayout(
            content,
            paint,
            width,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            if (getLayout() == null) 0f else getLayout().spacingAdd,
            false
        )
        // Only text longer than maxLine lines is cut; shorter text is shown as is. maxLine must be
        // at least 1, because maxLine - 1 is used as a line index.
        if (layout.lineCount > maxLine) {
            var subIndex = layout.getLineEnd(maxLine - 1) //最大行数的结束索引值
            var start = layout.getLineStart(maxLine - 1) //最大行数开始索引值
            //计算最大行数控件剩余的宽度
            val textWidth = width - paint.measureText(ellipsisText + space + space + mExpandName)
            //相比较textWidth，计算出最后一行最大可容纳的字符长度
            while (paint.measureText(content.substring(start, subIndex)) > textWidth) {
                // Removes one character at a time until the last line plus the suffix fits. For
                // example, with a width of 300 and a suffix of 80, characters are dropped until
                // the line measures 220 or less.
                subIndex--
            }
            // Strips trailing newlines so the ellipsis stays on the last kept line instead of
            // starting a new one.
            while (subIndex > start && content[subIndex - 1] == '\n'
            ) {
                subIndex--
            }
            val subString = content.substring(0, subIndex) + ellipsisText + space + space + mExpandName
            val spannable: Spannable = SpannableStringBuilder(subString)
            // The span starts after the ellipsis and covers the two spaces and the label. For
            // example, with subIndex 50 and an ellipsis length of 3, it runs from 53 to the end.
            spannable.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = mExpandColor //展开文字颜色
                }

                override fun onClick(widget: View) {
                    if (mOnMoreListener != null) {
                        mOnMoreListener!!.onMoreClick()
                    }
                }
            }, (subIndex + ellipsisText.length), spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
            // highlight hides the press background.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = spannable
        } else {
            text = content
        }
    }

    interface OnMoreListener {
        fun onMoreClick()
    }
}
