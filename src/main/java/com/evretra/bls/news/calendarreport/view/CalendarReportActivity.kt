package com.evretra.bls.news.calendarreport.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.evretra.bls.news.R
import com.galvenia.common.utils.BLResUtils
import com.view.text.span.ClickableSpan

/**
 * Returns the text without any span when spanContent is null or blank.
 */
fun String.clickSpan(spanContent: String?, onClick: () -> Unit): Spannable {
    if (spanContent.isNullOrBlank())
        return SpannableStringBuilder(this)
    val spanString: SpannableStringBuilder
    spanString = SpannableStringBuilder(this)
    // spanContent is compiled as a regular expression, not matched as literal text. Only its first
    // match becomes clickable.
    Regex(spanContent).find(this)?.groups?.firstOrNull()?.let {
        val span = ClickableSpan(
            BLResUtils.getColor(R.color.primary_p5),
            false
        )
        span.setOnClick(onClick = onClick)
        // range.last is inclusive, so +1 gives the exclusive end that setSpan expects.
        spanString.setSpan(span, it.range.first, it.range.last + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spanString
}
