/*
 * Truncates a TextView's text to fit its maxLines and appends a suffix, optionally colouring part
 * of that suffix and making it clickable. Callers set the main text, the suffix, the colour range
 * and an optional scene root, then call collapse. If the view has no width yet, the work is posted
 * to run later. applyCollapse measures candidate strings with StaticLayout, using the view's
 * paint, width and spacing. It binary searches for the longest prefix that still fits with the
 * suffix attached. Text that already fits is shown unchanged.
 */
package com.evretra.bls.uilib.widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * 给 TextView 加折叠后缀: 收起时正文截到 TextView 的 maxLines 行, 末尾接上 [suffix] ("...更多" 之类),
 * 后缀中 [suffixColor] 指定的一段着色并可点击. 正文放得下时不加后缀.
 */
class TextViewSuffixWrapper(val textView: TextView) {

    /**
     * Kept apart from textView.text, because the shown text may be a truncated copy.
     */
    private var mainContent: CharSequence = ""

    /** 收起时接在正文后面的文字 */
    var suffix: CharSequence? = null

    /** 展开/收起时的过渡动画, 设置了 sceneRoot 才生效 */
    var transition: Transition? = AutoTransition()

    private var sceneRoot: ViewGroup? = null
    private var colorStart = 0
    private var colorEnd = 0
    private var colorRes = 0
    private var onSuffixClick: ((View) -> Unit)? = null

    fun setMainContent(content: CharSequence) {
        mainContent = content
    }

    fun setSceneRoot(root: ViewGroup) {
        sceneRoot = root
    }

    /**
     * 后缀中 [start, end) 这段用 colorRes 着色, 点击时回调 onClick
     */
    fun suffixColor(start: Int, end: Int, colorRes: Int, onClick: ((View) -> Unit)? = null) {
        // Offsets are relative to the suffix start and are clamped when applied, so out-of-range
        // values shrink the span instead of failing.
        colorStart = start
        colorEnd = end
        this.colorRes = colorRes
        onSuffixClick = onClick
    }

    /**
     * 收起显示
     */
    fun collapse(animate: Boolean = true) {
        if (textView.width <= 0) {
            // Width is zero before the first layout, so measurement waits for a posted run.
            textView.post { applyCollapse(animate) }
        } else {
            applyCollapse(animate)
        }
    }

    private fun applyCollapse(animate: Boolean) {
        val root = sceneRoot
        if (animate && root != null) {
            // Captures the current layout so the text change below animates; skipped when no root
            // is set.
            TransitionManager.beginDelayedTransition(root, transition)
        }
        val width = textView.width - textView.compoundPaddingLeft - textView.compoundPaddingRight
        val maxLines = textView.maxLines
        val suffixText = suffix
        // Unlimited maxLines (Int.MAX_VALUE), a missing width or an empty suffix leave nothing to
        // truncate, so the full text is shown.
        if (width <= 0 || maxLines <= 0 || maxLines == Int.MAX_VALUE || suffixText.isNullOrEmpty()) {
            textView.text = mainContent
            return
        }
        val paint: TextPaint = textView.paint
        if (layoutLines(mainContent, paint, width) <= maxLines) {
            textView.text = mainContent
            return
        }
        // 二分找出正文能保留的最长长度
        var low = 0
        var high = mainContent.length
        while (low < high) {
            // Searches for the largest prefix length whose text plus suffix fits. Rounding the
            // midpoint up makes low = mid always advance, so the loop ends. If even the suffix
            // alone overflows, low ends at 0.
            val mid = (low + high + 1) / 2
            val candidate = SpannableStringBuilder(mainContent.subSequence(0, mid)).append(suffixText)
            if (layoutLines(candidate, paint, width) <= maxLines) low = mid else high = mid - 1
        }
        val builder = SpannableStringBuilder(mainContent.subSequence(0, low))
        val suffixStart = builder.length
        builder.append(suffixText)
        // For a 7-character suffix after a 40-character prefix with colour range [3, 7), the span
        // covers 43 to 47.
        val start = (suffixStart + colorStart).coerceIn(suffixStart, builder.length)
        val end = (suffixStart + colorEnd).coerceIn(start, builder.length)
        if (colorRes != 0 && end > start) {
            val color = ContextCompat.getColor(textView.context, colorRes)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onSuffixClick?.invoke(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A link movement method is needed for the ClickableSpan to receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = builder
    }

    /**
     * Uses the TextView's paint, width, line spacing and padding setting, so the count matches the
     * lines the view would show.
     */
    private fun layoutLines(text: CharSequence, paint: TextPaint, width: Int): Int =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build().lineCount
}
