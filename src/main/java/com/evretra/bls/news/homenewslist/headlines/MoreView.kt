/*
 * Hosts a headline "more" label: the view inflates its layout into itself and exposes the label's
 * text, size and colour. It starts invisible, so callers must change its visibility before it
 * shows.
 */
package com.evretra.bls.news.homenewslist.headlines

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evretra.bls.news.databinding.NewsItemHeadlineMoreBinding
import com.evretra.bls.uilib.utils.dp

class MoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: NewsItemHeadlineMoreBinding = NewsItemHeadlineMoreBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        // The dp helper converts the 24 and 12 values to pixels, so the horizontal padding scales
        // with screen density.
        setPadding(dp(24), 0, dp(12), 0)
        // INVISIBLE hides the view but still lets it take up space in the layout.
        visibility = INVISIBLE
    }

    var text: String
        get() = binding.tvMoreText.text.toString()
        set(value) {
            binding.tvMoreText.text = value
        }

    /**
     * The size is read as raw pixels, not sp, so callers must pass a value that is already
     * converted.
     */
    fun setTextSize(moreViewTextSize: Float) {
        binding.tvMoreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, moreViewTextSize)
    }

    fun setTextColor(moreViewTextColor: Int) {
        binding.tvMoreText.setTextColor(moreViewTextColor)
    }


}
