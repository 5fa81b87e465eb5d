/*
 * One rating row: a name, a progress bar and a percent label, all tinted in one colour. setAllData
 * takes a fraction between 0 and 1 plus a colour resource id.
 */
package com.evretra.bls.market.detail.main.v2.view.rating

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evretra.bls.market.databinding.MarketViewRatingProgressBinding
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.galvenia.common.utils.BLResUtils

class RatingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding : MarketViewRatingProgressBinding


    init {
        binding = MarketViewRatingProgressBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun setViewColor(color: Int) {
        // The same resolved colour tints the indeterminate drawable, the progress tint and the
        // name text.
        binding.vProgress.indeterminateDrawable.setColorFilter(BLResUtils.getColor(color), PorterDuff.Mode.SRC_IN)
        binding.vProgress.progressTintList =ColorStateList.valueOf(BLResUtils.getColor(color))
        binding.tvName.setTextColor(BLResUtils.getColor(color))
    }

    private fun setName(name: String) {
        binding.tvName.text = name
    }

    fun setAllData(name: String, progress: Double, color: Int) {
        setViewColor(color)
        // Truncated, not rounded: 0.4567 becomes 45.67 and then 45, while the text shows 45.67%.
        binding.vProgress.progress = (progress * 100).toInt()
        // The text is the same share in percent, to two places: 0.4567 reads 45.67%.
        binding.tvPercent.text = NumberUtils.formatPercent(progress, 2)
        setName(name)
    }
}
