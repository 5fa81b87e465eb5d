/*
 * Fills the market shortcut bar with a fixed set of five entries. Each entry pairs a string id, a
 * label, an icon and a click action that opens a page through PageJumpUtil. The list is built
 * once, on first access, and handed to the parent's setMenuData when the view is constructed.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.util.AttributeSet

import com.evretra.bls.market.R
import com.evretra.bls.market.widget.MarketShortcutView
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.PageJumpUtil

import kotlin.LazyThreadSafetyMode

class MarketCurrencyShortcutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MarketShortcutView(context, attrs, defStyleAttr) {

    /**
     * Lazy without synchronization, so it assumes access from the thread that constructs the view;
     * the first access is the init block below. The delegate must be declared above init, because
     * Kotlin runs property initializers and init blocks in source order.
     */
    private val defMenus: List<MarketShortcut> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf<MarketShortcut>().apply {
            // Ids run from "11" to "15" in the order entries are added, and that order is the
            // order handed to setMenuData.
            val marketPositionDataShort = MarketShortcut(
                "11",
                getString(R.string.market_position_data_short),
                R.drawable.ic_market_shortcut_holder_data
            ) {
                // Each action launches its page with no arguments, so nothing about the current
                // view or currency is passed along.
                PageJumpUtil.startCurrencyPositionDataActivity()
            }
            add(marketPositionDataShort)
            val digitalBigDynamicTitleShort = MarketShortcut(
                "12",
                getString(R.string.digital_big_dynamic_title_short),
                R.drawable.ic_market_shortcut_major_player
            ) {
                PageJumpUtil.startCurrencyMajorInvestorActivity()
            }
            add(digitalBigDynamicTitleShort)
            val fundingRateTitleShort = MarketShortcut(
                "13",
                getString(R.string.market_crypto_funding_rate_title_short),
                R.drawable.ic_market_shortcut_funding_rate
            ) {
                PageJumpUtil.startCurrencyFundingRateActivity()
            }
            add(fundingRateTitleShort)
            val digitalContractBasis = MarketShortcut(
                "14",
                getString(R.string.digital_contract_basis),
                R.drawable.ic_market_shortcut_basis
            ) {
                PageJumpUtil.startCurrencyContractBasisRiskActivity()
            }
            add(digitalContractBasis)
            val liquidationShort = MarketShortcut(
                "15",
                getString(R.string.markey_liquidation_short),
                R.drawable.ic_market_shortcut_liquidation_data
            ) {
                PageJumpUtil.startCurrencyLiquidationActivity()
            }
            add(liquidationShort)
        }
    }

    init {
        // This class sets the menus only here, once per construction, so the parent keeps the same
        // list for the life of the view.
        setMenuData(defMenus)
    }

}
