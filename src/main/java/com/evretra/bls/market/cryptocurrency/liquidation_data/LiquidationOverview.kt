/*
 * Custom view showing a liquidation summary for a selectable period: a total, an exchange and a
 * symbol with their amounts, and a long/short split bar. The host calls init with a reload
 * callback. The view stores it and invokes it at once for the current period, and again whenever a
 * period is picked from the popup or refresh is called. The host is expected to answer with
 * setData, which switches the state layout to empty or content, or with showError. The period
 * field is shared state read by the popup, refresh and the tips text.
 */
package com.evretra.bls.market.cryptocurrency.liquidation_data

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.LiquidationOverviewBean
import com.evretra.bls.market.databinding.MarketViewCurrencyLiquidationOverviewBinding
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.insertSymbol
import com.evretra.bls.uilib.utils.market.MarketFormat
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

class LiquidationOverview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding = MarketViewCurrencyLiquidationOverviewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The current period code, which starts at 9; refresh and the popup's selected label both read
     * it.
     */
    private var period = 9

    // Period codes offered in the selector, named via CurrencyPeriod
    private val periods by lazy(LazyThreadSafetyMode.NONE) {
        // The order here is the popup's order, and the index the popup reports is mapped back to a
        // code through this list.
        mutableListOf(
            5,
            6,
            8,
            9,
        )
    }

    /**
     * Stays null until init runs, so calling refresh before init does nothing.
     */
    private var onReloadListener: ((Int) -> Unit)? = null

    init {
        binding.barItem.setDrawText(false)
        binding.barItem.setRadius(2.dp)

        // Gives the tips a label for the initial period before init; setPeriod rewrites it on
        // every change.
        binding.tvTips.text = context.getString(R.string.digital_liquidation_amount_recent, CurrencyPeriod.Companion.getName(period, true))
    }

    /**
     * Shows loading first and then calls setPeriod, so the reload callback fires once during init
     * with the current period.
     */
    fun init(onReloadListener: (period: Int) -> Unit) {
        this.onReloadListener = onReloadListener
        binding.stateLayout.showLoading()

        setPeriod(period, onReloadListener)

        // Builds a new popup on each click. Its width is the larger of 110dp and the period row's
        // measured width.
        binding.llPeriod.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llPeriod)
                .setItems(periods.map { CurrencyPeriod.Companion.getName(it, true) })
                .setSelected(CurrencyPeriod.Companion.getName(period, true))
                .setWidth(max(110f.dp, binding.llPeriod.measuredWidth))
                .setYOff(3.dp)
                .setOnSelectedListener { i -> setPeriod(periods[i], onReloadListener) }
                .setOnDismissListener {
                    binding.ivArrow.rotation = 0f
                }
                .build()
                .show()
            // Flips the arrow after showing the popup; the dismiss listener turns it back to 0.
            binding.ivArrow.rotation = 180f
        }

    }

    /**
     * Requests the current period again without changing labels or the state layout.
     */
    fun refresh() {
        onReloadListener?.invoke(period)
    }

    /**
     * Updates the field and both labels before invoking the callback, so the host sees the new
     * period already stored.
     */
    private fun setPeriod(period: Int, onReloadListener: (period: Int) -> Unit) {
        this.period = period
        binding.tvPeriod.text = CurrencyPeriod.Companion.getName(period, true)
        binding.tvTips.text = context.getString(R.string.digital_liquidation_amount_recent, CurrencyPeriod.Companion.getName(period, true))
        onReloadListener(period)
    }


    /**
     * A null bean shows the empty state and returns before any field is written, so earlier values
     * stay in the hidden content views.
     */
    fun setData(bean: LiquidationOverviewBean?) {
        if (bean == null) {
            binding.stateLayout.showEmpty()
            return
        } else {
            binding.stateLayout.showContent()
        }

        binding.tvTotal.text = MarketFormat.formatBigDataStr(bean.totalAmount?.toDouble()).insertSymbol()
        // A null or blank exchange or symbol falls back to "- -".
        binding.tvExchange.text = bean.exchange.takeIf { !it.isNullOrBlank() } ?: "- -"
        binding.tvExchangeAmount.text = MarketFormat.formatBigDataStr(bean.exchangeAmount?.toDouble()).insertSymbol()
        binding.tvCurrency.text = bean.symbol.takeIf { !it.isNullOrBlank() } ?: "- -"
        binding.tvCurrencyAmount.text = MarketFormat.formatBigDataStr(bean.symbolAmount?.toDouble()).insertSymbol()

        val bullRate = bean.bullRate
        val bearRate = bean.bearRate

        binding.barItem.setLeftColor(upColor)
        binding.barItem.setRightColor(downColor)

        // The bar's left share is bullRate, and the bear text is derived as 100 minus bullRate
        // rather than read from bearRate. For example, bullRate 62.5 gives a bear figure of
        // parseMarketDouble(37.5).
        if (bullRate != null) {
            binding.barItem.setLeftRate(bullRate.toFloat())
            // In right-to-left layouts the percent sign is placed before the number; the bear text
            // below is not switched this way.
            binding.tvBull.text = if (ScreenUtil.isRtl()) {
                "${
                    getString(
                        R.string.vip_strategy_long_order
                    )
                } %${MarketFormat.parseMarketDouble(bullRate)}"
            } else {
                "${
                    getString(
                        R.string.vip_strategy_long_order
                    )
                } ${MarketFormat.parseMarketDouble(bullRate)}%"
            }
            binding.tvBear.text = "${MarketFormat.parseMarketDouble(100.0 - bullRate)}% ${getString(R.string.vip_strategy_short_order)}"
        } else if (bearRate != null) {
            // When bullRate is missing, bearRate alone fills the bear text, and the bar's left
            // share is 0 with long shown as 0.00.
            binding.barItem.setLeftRate(0f)
            binding.tvBull.text = if (ScreenUtil.isRtl()) {
                "${
                    getString(
                        R.string.vip_strategy_long_order
                    )
                } %0.00"
            } else {
                "${
                    getString(
                        R.string.vip_strategy_long_order
                    )
                } 0.00%"
            }
            binding.tvBear.text = "${MarketFormat.parseMarketDouble(bearRate)}% ${getString(R.string.vip_strategy_short_order)}"
        } else {
            // With neither rate present, the left side is recoloured main_c3 and fills the whole
            // bar, and both labels show "- -".
            binding.barItem.setLeftColor(BLResUtils.getColor(R.color.main_c3))
            binding.barItem.setLeftRate(100f)
            binding.tvBull.text = "${getString(R.string.vip_strategy_long_order)} - -"
            binding.tvBear.text = "- - ${getString(R.string.vip_strategy_short_order)}"
        }

    }

    /**
     * Passes to the state layout whether the failure came from the server.
     */
    fun showError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
    }


}
