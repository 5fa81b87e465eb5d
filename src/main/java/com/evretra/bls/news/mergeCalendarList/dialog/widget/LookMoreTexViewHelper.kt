/*
 * Shows long text in a TextView in one of two states: collapsed to about three lines ending in
 * "..." with a load-more tag, or in full with a fold tag. Each tag's callback switches to the
 * other state. setText measures the text with a StaticLayout at textViewWidth, then calls expand
 * or collapse depending on isExpand. collapse reuses the endIndex that the measurement set.
 */
package com.evretra.bls.news.mergeCalendarList.dialog.widget

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView
import com.evretra.bls.news.R
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.getString
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import com.view.text.addTag
import com.view.text.config.TagConfig
import com.view.text.config.Type

class LookMoreTexViewHelper(val textView: TextView, var textViewWidth: Int = 0) {
    init {
        // A width of 0 falls back to the screen width minus 40dp, so the text is still measured at
        // a wrap width instead of 0.
        this@LookMoreTexViewHelper.textViewWidth = if (textViewWidth == 0) {
            ScreenUtil.getWidth() - ScreenUtil.dp2px(40f)
        } else {
            textViewWidth
        }
    }

    /**
     * Kept across setText calls, so new content opens in whichever state the last tag callback
     * left.
     */
    private var isExpand: Boolean = false

    /**
     * Cut offset for the collapsed text. It is only set once calcLineCount has passed both the
     * length check and the line check.
     */
    private var endIndex = 0

    fun setText(content: String?) {
        calcLineCount(content)
    }

    private fun calcLineCount(content: String?) {//可用于自定义TextView获取行数
        // Content under 60 characters is shown as it is, with no tag, even if it would wrap past
        // three lines.
        if (content == null || content.length < 60){//少于某字不展示加载更多
            textView.text = content
            return
        }
        val staticLayout = StaticLayout(content, 0, content.length, textView.paint,
            textViewWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        if (staticLayout.lineCount<=3){
            textView.text = content
            return
        }
        endIndex = staticLayout.getLineEnd(2)

        var s = "..." + textView.getString(R.string.common_load_more)
        // Backs off by the suffix length so the cut text, "..." and the tag fit in three lines.
        // For example, a third line ending at 150 with a 10-character suffix gives 140, clamped at
        // 0.
        endIndex = (endIndex - s.length).coerceAtLeast(0)
        if (isExpand){
            expand(content)
        }else{
            collapse(content)
        }
    }


    private fun expand(content: String){
        textView.text = content
        val config = TagConfig(Type.TEXT)
        config.position = if (textView.text.isNotEmpty()) textView.text.length else 0
        val text = BLResUtils.getString(R.string.news_fold)
        config.text = text
        config.padding = 0
        config.marginBottom = ScreenUtil.dp2px(0.90f)
        config.marginLeft = ScreenUtil.dp2px(4f)
        config.backgroundColor = textView.getColor(R.color.transparent)
        config.textColor = textView.getColor(R.color.color_01E0AF)
        config.textSize = textView.textSize
        textView.addTag(config) {
            // Resets the flag before redrawing, so a later setText also opens collapsed.
            isExpand = false
            collapse(content)
        }
    }

    private fun collapse(content: String){
        textView.text = content.substring(0, endIndex) + "..."
        val config = TagConfig(Type.TEXT)
        config.position = if (textView.text.isNotEmpty()) textView.text.length else 0
        config.text = textView.getString(R.string.common_load_more)
        config.padding = 0
        config.marginBottom = ScreenUtil.dp2px(0.90f)
        config.marginLeft = ScreenUtil.dp2px(4f)
        config.backgroundColor = BLResUtils.getColor(R.color.transparent)
        config.textColor = BLResUtils.getColor(R.color.color_01E0AF)
        config.textSize = textView.textSize
        textView.addTag(config) {
            isExpand = true
            expand(content)
        }
    }
}
