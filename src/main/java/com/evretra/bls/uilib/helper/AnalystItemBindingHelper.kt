/*
 * Fills one analyst article row either from a MarketNewsBean or from its raw fields; the bean
 * overload only forwards to the field overload. The row has two panels, and a call always shows
 * exactly one of them: llStatus with the animation for orders that are not closed, or llProfitLoss
 * for a closed order. The wording and tag colours come from TagHelper, and the rise, fall and flat
 * colours come from UpDownColorHelper.
 */
package com.evretra.bls.uilib.helper

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.market.db.MarketNewsBean
import com.evretra.bls.uilib.widget.news.TagHelper
import com.galvenia.common.utils.BLStringUtils

/**
 * Binds the shared views of an analyst article row: the title, the symbol with its trade
 * direction (1 buy, 2 sell, in the rise / fall colour), the order state (1 pending, 2 open with
 * the running animation, 3 closed, else expired) and, for a closed order, the result and points
 * (successStatus above 0 a gain, below 0 a loss).
 */
class AnalystItemBindingHelper(
    private val tvTitle: TextView,
    private val tvTradeDirection: TextView,
    private val tvStatus: TextView,
    private val tvProfitStatus: TextView,
    private val tvPoint: TextView,
    private val ivGif: LottieAnimationView,
    private val llStatus: LinearLayout,
    private val llProfitLoss: LinearLayout
) {

    fun bindData(data: MarketNewsBean) {
        // The arguments are passed in the parameter order of the overload below, with stockName
        // coming before point.
        bindData(data.title, data.tradeDirection, data.tradeStatus, data.successStatus, data.stockName, data.point)
    }

    fun bindData(title: String?, tradeDirection: Int?, tradeStatus: Int, successStatus: Int, stockName: String?, point: Int) {
        // A null title becomes an empty string, and surrounding whitespace is trimmed off.
        tvTitle.text = title?.trim() ?: ""

        val colors = UpDownColorHelper.instance
        when (tradeDirection) {
            1 -> {
                // listOfNotNull drops a null stockName, so the label is then only the buy word.
                // For example, stockName "EURUSD" gives "EURUSD", a space and the buy text.
                tvTradeDirection.text = listOfNotNull(stockName, BLStringUtils.getString(R.string.forex_signal_buy)).joinToString(" ")
                tvTradeDirection.setTextColor(colors.upColor)
                tvTradeDirection.visibility = View.VISIBLE
            }
            2 -> {
                tvTradeDirection.text = listOfNotNull(stockName, BLStringUtils.getString(R.string.forex_signal_sell)).joinToString(" ")
                tvTradeDirection.setTextColor(colors.downColor)
                tvTradeDirection.visibility = View.VISIBLE
            }
            else -> {
                // With no known direction, only the symbol is shown, and the view is hidden when
                // the symbol is null or empty.
                tvTradeDirection.text = stockName ?: ""
                tvTradeDirection.visibility = if (stockName.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        if (tradeStatus == 3) {
            llStatus.visibility = View.GONE
            // The animation is stopped here as well, because a row that was open before would
            // otherwise keep playing it inside the hidden panel.
            ivGif.cancelAnimation()
            llProfitLoss.visibility = View.VISIBLE
            tvProfitStatus.text = TagHelper.getTagText(tradeStatus, successStatus, point)
            // The sign comes from successStatus, not from point. successStatus -1 with point 30
            // shows "-30", and successStatus 0 shows an unsigned "30".
            tvPoint.text = when {
                successStatus > 0 -> "+$point"
                successStatus < 0 -> "-$point"
                else -> point.toString()
            }
            // The colour also follows the sign of successStatus: the rise colour above 0, the fall
            // colour below 0 and the flat colour at 0.
            tvPoint.setTextColor(colors.getValueColor(successStatus.toFloat()))
        } else {
            llProfitLoss.visibility = View.GONE
            llStatus.visibility = View.VISIBLE
            tvStatus.text = TagHelper.getTagText(tradeStatus, successStatus, point)
            tvStatus.setTextColor(TagHelper.getTagTextColor(tradeStatus, successStatus))
            // Only an open order (status 2) shows and plays the animation; pending and expired
            // orders cancel it and hide it.
            if (tradeStatus == 2) {
                ivGif.visibility = View.VISIBLE
                ivGif.playAnimation()
            } else {
                ivGif.cancelAnimation()
                ivGif.visibility = View.GONE
            }
        }
    }
}
