/*
 * Shows an analyst rating card: setData fills the average target price and its change, sizes a
 * buy, hold and sell bar by layout weight, and colors a direction label. The state layout switches
 * among empty, content, error and loading. A retry tap shows loading before calling the supplied
 * callback, so the caller should follow with setData or showError.
 */
package com.evretra.bls.market.detail.main.v2.view.finance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewFinanceAnalystRatingBinding
import com.evretra.bls.market.detailf10.bean.F10RatingBean
import com.evretra.bls.market.utils.parseMarketDouble
import com.evretra.bls.market.utils.parseMarketLocalizedPercent
import com.evretra.bls.uilib.ktx.expandTouchAreaAndClickListener
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor

class FinanceAnalystRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: MarketViewFinanceAnalystRatingBinding =
        MarketViewFinanceAnalystRatingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The buy and sell segments and their tip markers get the market up and down colors once, at
     * construction; hold is not recolored here.
     */
    init {
        binding.vBuy.setBackgroundColor(upColor)
        binding.vTipsBuy.helper.setBackgroundColorNormal(upColor)
        binding.vSell.setBackgroundColor(downColor)
        binding.vTipsSell.helper.setBackgroundColorNormal(downColor)
    }

    fun setData(data: F10RatingBean?) {
        // A null bean only switches to the empty state, leaving earlier text and weights as they
        // were.
        if (data == null) {
            binding.stateLayout.showEmpty()
            return
        }
        binding.stateLayout.showContent()

        binding.tvAvgPrice.text = parseMarketDouble(data.targetMeanPrice?.toDouble(), data.precision)
        binding.tvAvgChg.text = parseMarketLocalizedPercent(data.chgRate)
        binding.tvAvgChg.withUpDownColor(data.chgRate)

        val buyRate = data.buyRate
        val sellRate = data.sellRate
        binding.vBuy.layoutParams = (binding.vBuy.layoutParams as LinearLayout.LayoutParams).apply { weight = buyRate }
        // Hold takes the remainder, so buy 0.6 and sell 0.1 give hold 0.3 and the three weights
        // sum to 1.
        binding.vHold.layoutParams = (binding.vHold.layoutParams as LinearLayout.LayoutParams).apply { weight = 1 - sellRate - buyRate }
        binding.vSell.layoutParams = (binding.vSell.layoutParams as LinearLayout.LayoutParams).apply { weight = sellRate }

        binding.tvTradeDirection.text = data.direction
        // Codes 3 and 4 use the down color, 2 neutral, 0 and 1 up, and any other value falls back
        // to down.
        val color = when (data.text) {
            "4", "3" -> downColor
            "2" -> getColor(R.color.quote_neutral)
            "0", "1" -> upColor
            else -> downColor
        }
        binding.tvTradeDirection.setTextColor(color)
    }

    fun showError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }

    fun setMoreClickClickListener(listener: View.OnClickListener) {
        binding.ivSeeMore.expandTouchAreaAndClickListener(listener = listener)
    }

    /**
     * 重试回调
     */
    fun setRetryListener(retry: (() -> Unit)?) {
        // With a null callback the tap still switches to loading, and nothing else runs.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            retry?.invoke()
        }
    }
}
