/*
 * Builds a bottom-sheet dialog listing a trade symbol's initial and maintenance margins. The
 * constructor inflates the layout and hands it to the base class through getBinding. The init
 * block then appends a header row and, for each of six order kinds, a title plus a three-column
 * value row to llContent.
 */
package com.evretra.bls.market.marketmocktrading.symbolinfo

import android.content.Context
import android.view.LayoutInflater

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketDialogMarginRatioBinding
import com.evretra.bls.market.marketmocktrading.bean.TradeSymbol
import com.evretra.bls.uilib.base.bottomsheetdialog.BaseBottomSheetDialog
import com.evretra.bls.uilib.ktx.addTextView
import com.evretra.bls.uilib.ktx.addTripleTextView
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.ext.safeToString

class MarginRatioDialog(context: Context, tradeSymbol: TradeSymbol?) :
    BaseBottomSheetDialog(context) {

    /**
     * Inflated once at construction with no parent view; the init block and getBinding both use
     * this same instance.
     */
    private val binding: MarketDialogMarginRatioBinding =
        MarketDialogMarginRatioBinding.inflate(LayoutInflater.from(context))

    override fun getBinding(): MarketDialogMarginRatioBinding {
        return binding
    }

    init {
        // Rows are appended in call order, so this sequence fixes the on-screen order: market buy
        // and sell, then limit, then stop.
        binding.llContent.run {
            // The three header labels line up with the value columns below: order type, initial
            // margin, maintenance margin.
            addTripleTextView(
                getString(R.string.market_trade_type),
                getString(R.string.market_trade_info_initialMargin),
                getString(R.string.market_trade_info_maintenanceMargin),
                contentTextColor = getColor(R.color.main_c1),
                contentTextSize = 12f
            )
            addTextView("Buy",textSize = 24, marginTop = 20, isBold = true)

            // The threshold label is resource text after a fixed >0.00 prefix and is not computed
            // from the symbol; it is rebuilt before each row.
            var content = ">0.00${getString(R.string.fx_niu_common_number_of_hand_unit)}"
            // The row is added even when the symbol or its market section is null; the null is
            // passed to safeToString rather than skipped.
            addTripleTextView(
                content,
                tradeSymbol?.market?.initBuy.safeToString(),
                tradeSymbol?.market?.maintenanceBuy.safeToString(),
                8
            )
            addTextView("Sell",textSize = 24, marginTop = 20, isBold = true)
            content = ">0.00${getString(R.string.fx_niu_common_number_of_hand_unit)}"
            addTripleTextView(
                content,
                tradeSymbol?.market?.initSell.safeToString(),
                tradeSymbol?.market?.maintenanceSell.safeToString(),
                8
            )
            // Limit rows read from the symbol's limit section and stop rows from its stop section,
            // using the same buy and sell field names.
            addTextView("Buy Limit",textSize = 24, marginTop = 20, isBold = true)
            content = ">0.00${getString(R.string.fx_niu_common_number_of_hand_unit)}"
            addTripleTextView(content, tradeSymbol?.limit?.initBuy.safeToString(),tradeSymbol?.limit?.maintenanceBuy.safeToString() , 8)
            addTextView("Sell Limit",textSize = 24, marginTop = 20, isBold = true)
            content = ">0.00${getString(R.string.fx_niu_common_number_of_hand_unit)}"
            addTripleTextView(content, tradeSymbol?.limit?.initSell.safeToString(),tradeSymbol?.limit?.maintenanceSell.safeToString() , 8)

            addTextView("Buy Stop",textSize = 24, marginTop = 20, isBold = true)
            content = ">0.00${getString(R.string.fx_niu_common_number_of_hand_unit)}"
            addTripleTextView(content, tradeSymbol?.stop?.initBuy.safeToString(),tradeSymbol?.stop?.maintenanceBuy.safeToString() , 8)
            addTextView("Sell Stop",textSize = 24, marginTop = 20, isBold = true)
            content = ">0.00${getString(R.string.fx_niu_common_number_of_hand_unit)}"
            addTripleTextView(content, tradeSymbol?.stop?.initSell.safeToString(),tradeSymbol?.stop?.maintenanceSell.safeToString() , 8)

        }
    }

}
