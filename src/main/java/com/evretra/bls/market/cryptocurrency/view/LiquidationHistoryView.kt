/*
 * A LinearLayout that shows a liquidation history chart with period, exchange and currency
 * selectors above it. `init` stores a load callback and calls it at once. The callback runs again
 * on every selector change, on retry, on `refresh` and on `setCurrency`, each time with the
 * current currency, exchange and period. The caller then hands results back through `setData` or
 * `showError`, which switch the state layout and the bottom legend row. Before `init`, the
 * callback is null, so `refresh` and `setCurrency` load nothing.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyExchangeBean
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.ExchangeType
import com.evretra.bls.market.cryptocurrency.bean.LiquidationHistoryBean
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.positiondata.view.SymbolDialog
import com.evretra.bls.market.databinding.MarketViewCurrencyLiquidationHistoryBinding
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.ktx.getString
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.upColor
import com.evretra.bls.uilib.utils.market.downColor
import kotlin.LazyThreadSafetyMode
import kotlin.math.max

/**
 * 行情 - 加密货币清算历史图表
 */
class LiquidationHistoryView : LinearLayout {

    private val binding: MarketViewCurrencyLiquidationHistoryBinding =
        MarketViewCurrencyLiquidationHistoryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on first use by `setPrecision` or `setData`; `NONE` means no locking, so access must
     * stay on one thread.
     */
    private val panel by lazy(LazyThreadSafetyMode.NONE) { LiquidationHistoryChartPanel(binding.chart) }

    /**
     * Null until `init`; `refresh` and `setCurrency` use a safe call, so they load nothing before
     * then.
     */
    private var onLoadListener: ((currency: String, exchange: String, intervals: Int) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        // Colours the bull and bear legend swatches with the market's up and down colours.
        binding.vBull.helper.setBackgroundColorNormal(upColor)
        binding.vBear.helper.setBackgroundColorNormal(downColor)
    }

    /**
     *  测量图表按最新价的精度
     */
    fun setPrecision(precision: Int) {
        panel.setPrecision(precision)
    }

    /** 当前选择的周期 */
    private var period = 9

    /** 当前选择的交易所 */
    private var exchange = ""

    /** 当前选择的币种 */
    private var currency = ""

    fun init(
        optionalCurrency: Boolean = true,
        c: String = "",
        onLoadListener: (currency: String, exchange: String, intervals: Int) -> Unit
    ) {
        // A blank currency means no currency filter: the selector shows the unrestricted label and
        // the legend shows "- -".
        this.currency = c
        binding.llCurrency.isVisible = optionalCurrency


        this.onLoadListener = onLoadListener

        binding.tvPeriod.text = CurrencyPeriod.getName(period)
        binding.tvCurrency.text =
            this.currency.ifBlank { getString(R.string.market_unrestricted_currency) }
        if (this.currency.isBlank()) {
            binding.tvLegendCurrency.text = "- -"
        } else {
            binding.tvLegendCurrency.text =
                "${this.currency} ${getString(R.string.vip_strategy_order_price)}"
        }
        // The loading state stays until the caller answers with `setData` or `showError`.
        binding.stateLayout.showLoading()

        // The first request fires inside `init`, with exchange still blank, meaning every
        // exchange.
        onLoadListener.invoke(this@LiquidationHistoryView.currency, exchange, period)

        // The lambda reads the fields when retry is tapped, so it reloads the latest selection.
        binding.stateLayout.setRetryListener { onLoadListener.invoke(this@LiquidationHistoryView.currency, exchange, period) }

        binding.llPeriod.singleOnClick {
            // The popup index maps back through `items[i]`, so picking the seventh entry sets
            // period 8.
            val items = mutableListOf(1, 2, 3, 4, 5, 6, 8, 9)
            CommonSpinnerPopup.Builder(binding.llPeriod)
                .setItems(items.map { CurrencyPeriod.getName(it) })
                .setSelected(CurrencyPeriod.getName(period))
                .setWidth(max(dp(110f), binding.llPeriod.measuredWidth))
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { i -> val s = this
                    // The listener's receiver is the chosen label, written straight into the
                    // period text.
                    binding.tvPeriod.text = s
                    period = items[i]
                    onLoadListener.invoke(this@LiquidationHistoryView.currency, exchange, period)
                }
                .setOnDismissListener {
                    // The arrow flips to 180 while the popup is open and returns to 0 here when it
                    // closes.
                    binding.ivArrow.rotation = 0f
                }
                .build()
                .show()
            binding.ivArrow.rotation = 180f
        }

        binding.llExchange.singleOnClick {
            val items = CryptoCurrencyManager.getExchangeNames(ExchangeType.LIQUIDATION).toMutableList()
            // Index 0 holds an entry with an empty name, so choosing it sets exchange back to "",
            // meaning no exchange filter.
            items.add(0, CurrencyExchangeBean("", getString(R.string.market_unrestricted_exchange)))

            // The current choice is highlighted by matching the label text shown now.
            CommonSpinnerPopup.Builder(binding.llExchange)
                .setItems(items.map { it.i18nName })
                .setSelected(binding.tvExchange.text.toString())
                .setWidth(max(dp(110f), binding.llExchange.measuredWidth))
                .setYOff(dp(3))
                .setOnSelectedListener { i -> val s = this
                    binding.tvExchange.text = s
                    exchange = items[i].name
                    onLoadListener.invoke(this@LiquidationHistoryView.currency, exchange, period)
                }
                .setOnDismissListener {
                    binding.ivArrowExchange.rotation = 0f
                }
                .build()
                .show()
            binding.ivArrowExchange.rotation = 180f
        }

        binding.llCurrency.singleOnClick {
            SymbolDialog(context,
                CryptoCurrencyManager.getCurrencyList().toMutableList(),
                this.currency,
                true,
                { _, data ->
                    setPrecision(data.precision)
                    // A null symbol becomes "", which this view treats as unrestricted; precision
                    // is set before `setCurrency` starts the reload.
                    setCurrency(data.symbol ?: "")
                }).show()
        }
    }

    fun refresh() {
        // Reloads with the current selection; does nothing if `init` has not run.
        onLoadListener?.invoke(currency, exchange, period)
    }

    fun setCurrency(currency: String) {
        this.currency = currency
        // The request fires before the labels update; the labels change whether or not a listener
        // exists.
        onLoadListener?.invoke(currency, exchange, period)
        binding.tvCurrency.text =
            currency.ifBlank { getString(R.string.market_unrestricted_currency) }
        binding.tvLegendCurrency.text = if (currency.isBlank()) {
            "- -"
        } else {
            "$currency ${getString(R.string.vip_strategy_order_price)}"
        }
    }

    /**设置图表数据 */
    fun setData(dataList: List<LiquidationHistoryBean>) {
        // An empty list shows the empty state and hides the bottom row; the list still goes to the
        // panel either way.
        if (dataList.isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
        // The panel gets the period held at the time of this call, together with the data.
        panel.setData(dataList, period)
    }

    private fun showContent() {
        binding.stateLayout.showContent()
        binding.llBottom.visibility = VISIBLE
    }

    private fun showEmpty() {
        binding.stateLayout.showEmpty()
        binding.llBottom.visibility = GONE
    }

    fun showError(isServerError: Boolean) {
        // An error hides the bottom legend row, as the empty state does.
        binding.stateLayout.showNetError(isServerError)
        binding.llBottom.visibility = GONE
    }

}
