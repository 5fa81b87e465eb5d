/*
 * Fills a rating detail view from one RatingBean: the title and time, a list of related stocks,
 * the rating organisation and analyst, the target and prior prices, the current price with its
 * percent gap to the target, and the prior and current ratings with their colours. The stock list
 * belongs to an internal AnnounceStockRvAdapter that is attached once in init. setData submits a
 * new list to it, while notifyChangePrice only redraws the rows already submitted.
 */
package com.evretra.bls.market.detail.main.tab.information.rating.detail

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewRatingDetailBinding
import com.evretra.bls.market.detail.main.tab.information.announce.detail.AnnounceStockRvAdapter
import com.evretra.bls.market.detail.main.tab.information.rating.RatingBean
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLResUtils

class MarketRatingDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout directly under this view.
     */
    private val binding = MarketViewRatingDetailBinding.inflate(LayoutInflater.from(context), this)
    private val stockAdapter = AnnounceStockRvAdapter()

    init {
        binding.rvStock.adapter = stockAdapter
    }



    fun setData(data: RatingBean) {
        binding.tvTitle.text = data.title
        binding.tvTime.text = TimeUtils.getStr(data.pubTime)
        stockAdapter.submitData(data.stockModelList)

        // A blank text field shows the placeholder "- -" instead of an empty label.
        binding.tvRatingOrg.text = if (data.analyst.isBlank()) "- -" else data.analyst
        binding.tvAnalyst.text = if (data.analystName.isBlank()) "- -" else data.analystName
        // The price and currency are joined with no separator, so "12.5" and "USD" show as
        // "12.5USD".
        binding.tvTargetPrice.text =
            if (data.adjustedPtCurrent.isBlank()) "- -" else data.adjustedPtCurrent + data.currency
        binding.tvLastPrice.text =
            if (data.adjustedPtPrior.isBlank()) "- -" else data.adjustedPtPrior + data.currency
        // The current price is formatted by NumberUtils.formatStrict with data.precision; when it
        // is null, "- -" is shown.
        binding.tvCurPrice.text = if (data.currentPrice == null) "- -" else NumberUtils.formatStrict(
            data.currentPrice,
            data.precision
        )
        // A missing current price shows the default value string resource rather than the literal
        // placeholder.
        if (data.currentPrice == null) {
            binding.tvChg.text = BLResUtils.getString(R.string.market_value_default)
        } else {
            try {
                // The change is (current − target) / target, so a current price of 90 with a
                // target of 100 gives −0.1, formatted as a percent with 2 decimals.
                val last = data.adjustedPtCurrent.toDouble()
                binding.tvChg.text =
                    NumberUtils.formatPercent((data.currentPrice - last) / last, 2)
            } catch (e: Exception) {
                binding.tvChg.text = BLResUtils.getString(R.string.market_value_default)
                LogUtil.printException(e)
            }
        }

        binding.tvLastRating.text = if (data.ratingPrior.isBlank()) "- -" else data.ratingPrior
        binding.tvCurRating.text = if (data.ratingCurrent.isBlank()) "- -" else data.ratingCurrent
        // The rating badges are tinted with colours taken from the bean, current and prior
        // separately.
        binding.tvCurRating.backgroundTintList = ColorStateList.valueOf(data.directionColor)
        binding.tvLastRating.backgroundTintList = ColorStateList.valueOf(data.directionPriorColor)
        binding.tvUpDown.text = data.upDownDesc

        // With no prior rating, only the current badge shows, as "- -" if it is blank too. A prior
        // rating without a current one shows only the prior badge. When both exist, the prior
        // badge, the connecting line, the up/down text and the current badge all show.
        if (data.ratingPrior.isBlank()) {
            binding.tvLastRating.visibility = View.GONE
            binding.ratingLine.visibility = View.GONE
            binding.tvUpDown.visibility = View.GONE
            binding.tvCurRating.visibility = View.VISIBLE
        } else {
            if (data.ratingCurrent.isBlank()) {
                binding.tvLastRating.visibility = View.VISIBLE
                binding.ratingLine.visibility = View.GONE
                binding.tvUpDown.visibility = View.GONE
                binding.tvCurRating.visibility = View.GONE
            } else {
                binding.tvLastRating.visibility = View.VISIBLE
                binding.ratingLine.visibility = View.VISIBLE
                binding.tvUpDown.visibility = View.VISIBLE
                binding.tvCurRating.visibility = View.VISIBLE
            }
        }
    }

    fun notifyChangePrice() {
        // This redraws every stock row from the list already submitted, without giving it new
        // data.
        stockAdapter.notifyDataSetChanged()
    }
}
