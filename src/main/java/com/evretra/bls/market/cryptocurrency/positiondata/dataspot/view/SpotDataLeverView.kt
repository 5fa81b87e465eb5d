/*
 * A LinearLayout that shows a line chart of the leverage long/short ratio for `currency`, with two
 * dropdowns for exchange and period. Choosing either updates its label and calls
 * `onSelectedListener` with the current exchange, the period and 1, which asks the host to load
 * data. The host then hands the result to `setData`, which refills the exchange list and either
 * draws through `SpotLineChartPanel` or switches `stateLayout` to empty. Retry and `refresh` show
 * the loading state and then ask again with the current choices.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.market.cryptocurrency.view.MarketBottomInfoDialog
import com.evretra.bls.market.databinding.MarketViewSpotLeverBinding
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import kotlin.math.max

class SpotDataLeverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = MarketViewSpotLeverBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Filled only by `setData`, so the exchange popup has no items until the first result arrives.
     */
    private val exchangeList = mutableListOf<String>()
    var currency = ""
    private var exchangeText = ""
    /**
     * A period value that is passed to `CurrencyPeriod`. The default of 5 is one of the entries in
     * `periodList`, so the time popup can mark it as selected.
     */
    var time = 5
    /**
     * Popup rows map back to values here by index, so picking the third row sets `time` to 9.
     */
    private var periodList = mutableListOf(2, 5, 9)
    private var chartPanel: SpotLineChartPanel? = SpotLineChartPanel(binding.lineChart)

    /**
     * Arguments are the exchange name, the period and a type; every call in this view passes 1 as
     * the type.
     */
    var onSelectedListener: ((symbol: String,
                               time: Int,
                               type: Int
        ) -> Unit)? = null

    init {
        binding.llSelectBtcTop.setOnClickListener {
            // The popup is at least 110dp wide, or as wide as the tapped row if that row measured
            // wider.
            CommonSpinnerPopup.Builder(binding.llSelectBtcTop)
                .setItems(exchangeList)
                .setSelected(exchangeText)
                .setWidth(max(dp(110f), binding.llSelectBtcTop.measuredWidth))
                .setYOff(dp(3))
                .setGravity(Gravity.START or Gravity.TOP)
                .setOnSelectedListener { index -> val text = this
                    // The lambda's receiver is taken as the chosen item's text, and it becomes
                    // both the label and the remembered exchange.
                    binding.tvExchange.text = text
                    exchangeText = text
                    onSelectedListener?.invoke(text, time, 1)
                }
                .setOnDismissListener {
                    binding.iv1.rotation = 0F
                }.build().show()
            // Turned after `show()` and set back to 0 by the dismiss listener, so the icon stays
            // turned only while the popup is open.
            binding.iv1.rotation = 180F
        }

        binding.llSelectTimeTop.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llSelectTimeTop)
                .setItems(periodList.map { CurrencyPeriod.getName(it) })
                .setSelected(CurrencyPeriod.getName(time))
                .setWidth(max(dp(110f), binding.llSelectTimeTop.measuredWidth))
                .setYOff(dp(3))
                .setGravity(Gravity.TOP)
                .setOnSelectedListener { index -> val text = this
                    binding.tvTimeTop.text = text
                    // For example, index 0 sets `time` to 2, which is then sent to the listener
                    // with the unchanged `exchangeText`.
                    time = periodList[index]
                    onSelectedListener?.invoke(exchangeText, time, 1)
                }
                .setOnDismissListener {
                    binding.iv2.rotation = 0F
                }.build().show()
            binding.iv2.rotation = 180F
        }

        binding.stateLayout.setRetryListener(retry = {
            showLoading()
            onSelectedListener?.invoke(exchangeText, time, 1)
        })

        binding.ivDetail.setOnClickListener {
            // The tip's placeholders are filled in; for currency "BTC", `%s` becomes "BTC/USDT",
            // `{1}` becomes "USDT" and `{2}` becomes "BTC".
            MarketBottomInfoDialog(context,
                getString(R.string.digital_position_data_leverage_long_short_ratio),
                getString(R.string.market_crypto_leverage_long_short_ratio_tip)
                    .replace("%s", "$currency/USDT")
                    .replace("{1}", "USDT")
                    .replace("{2}", currency)
            )
                .show()
        }
    }


    fun setData(result: SpotDataBean?) {
        if (result != null) {
            exchangeList.clear()
            exchangeList.addAll(result.exchanges.map { it.name })
            // The label keeps `exchangeText` if the new list still has it, otherwise it shows the
            // first name; `exchangeText` itself is not changed here. An empty list leaves the
            // label as it was.
            if (exchangeList.isNotEmpty()) {
                binding.tvExchange.text =
                    if (exchangeText in exchangeList) exchangeText else exchangeList.first()
            }
            if (result.isShowChart()) {
                chartPanel?.setChartData(result, time)
                showContent()
            } else {
                showEmpty()
            }
        } else {
            showEmpty()
        }
    }

    fun showEmpty() {
        binding.stateLayout.showEmpty()
    }

    fun showContent() {
        binding.stateLayout.showContent()
    }

    fun showLoading() {
        binding.stateLayout.showLoading()
    }

    fun showError() {
        binding.stateLayout.showNetError()
        // After the error view is shown, the view returned for 6 gets 40dp of bottom padding.
        binding.stateLayout.getStateView(6)?.setPaddingRelative(0, 0, 0, dp(40))
    }

    fun refresh() {
        showLoading()
        onSelectedListener?.invoke(exchangeText, time, 1)
    }
}
