/*
 * Shows a bar chart of spot data with two bottom pickers, one for exchange and one for period.
 * Every picker choice, retry or refresh becomes one call to the selection listener with the
 * current exchange, the period and the fixed type 2. The owner answers by passing data to setData
 * or by calling showError. The bottom bar is hidden in every state except content. The exchange
 * list is rebuilt from each result that shows a chart.
 */
package com.evretra.bls.market.cryptocurrency.positiondata.dataspot.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.positiondata.bean.SpotDataBean
import com.evretra.bls.market.cryptocurrency.view.MarketBottomInfoDialog
import com.evretra.bls.market.databinding.MarketViewSpotBuyBinding
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import kotlin.math.max

class SpotDataBuyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the exchange name, the period value and the request type. While it is null, a
     * picker choice only updates the labels.
     */
    private var onSelectedListener: ((exchange: String, time: Int, type: Int) -> Unit)? = null

    private val binding =
        MarketViewSpotBuyBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Feeds the exchange picker. It stays empty until the first result that shows a chart arrives.
     */
    private val exchangeList = mutableListOf<String>()

    private var exchangeText = ""
    /**
     * The period picker shows the names of these values, but the value itself is what gets stored
     * in time and sent to the listener.
     */
    private var timeList = mutableListOf(2, 5, 9)
    var time = 5
    private var chartPanel: SpotBarChartPanel? = null

    init {
        init()
    }


    private fun init() {
        chartPanel = SpotBarChartPanel(binding.barChart)
        binding.llSelectBtcBottom.setOnClickListener {
            // The popup is at least 110dp wide, or as wide as the row if that is wider. The arrow
            // turns 180 degrees while the popup is open and goes back to 0 on dismiss.
            CommonSpinnerPopup.Builder(it).setItems(exchangeList)
                .setSelected(exchangeText)
                .setWidth(max(110f.dp(), binding.llSelectBtcBottom.measuredWidth))
                .setYOff(3.dp()).setGravity(Gravity.START or Gravity.TOP)
                .setOnSelectedListener { val item = this
                    binding.tvExchange.text = item
                    exchangeText = item
                    onSelectedListener?.invoke(
                        item, time, 2
                    )
                }.setOnDismissListener {
                    binding.iv1.rotation = 0f
                }.build().show()
            binding.iv1.rotation = 180f
        }

        binding.llSelectTimeBottom.setOnClickListener {
            CommonSpinnerPopup.Builder(it)
                .setItems(timeList.map {
                    CurrencyPeriod.getName(it)
                })
                .setSelected(CurrencyPeriod.getName(time))
                .setWidth(max(110f.dp(), binding.llSelectTimeBottom.measuredWidth))
                .setYOff(3.dp()).setGravity(Gravity.TOP)
                .setOnSelectedListener { index -> val item = this
                    binding.tvTimeBottom.text = item
                    // The picked index maps back into timeList because the names were built from
                    // it in the same order.
                    time = timeList[index]
                    onSelectedListener?.invoke(
                        exchangeText, time, 2
                    )
                }.setOnDismissListener {
                    binding.iv2.rotation = 0f
                }.build().show()
            binding.iv2.rotation = 180f
        }
        binding.stateLayout.setRetryListener {
            showLoading()
            onSelectedListener?.invoke(exchangeText, time, 2)
        }
        binding.ivDetail.setOnClickListener {
            MarketBottomInfoDialog(
                context,
                R.string.digital_position_data_active_trading_volume.getString(),
                R.string.market_crypto_active_trading_volume_tip.getString()
            ).show()
        }

    }

    fun setData(res: SpotDataBean?, currency: String) {
        // A null result, or one that should not show a chart, gives the empty state and leaves the
        // list, labels and chart untouched.
        if (res == null || !res.isShowChart()) {
            showEmpty()
            return
        }

        exchangeList.clear()

        exchangeList.addAll(res.exchanges.map {
            it.name
        })
        // The label keeps the stored exchange if it is still offered and otherwise shows the first
        // one. With no exchanges, it keeps its old text.
        if (exchangeList.isNotEmpty()) {
            binding.tvExchange.text =
                if (exchangeText in exchangeList) exchangeText else exchangeList.first().toString()
        }
        binding.llBottom.visibility = View.VISIBLE
        chartPanel?.setData(res, time, currency)

        showContent()
    }

    fun getOnSelectedListener(): ((exchange: String, time: Int, type: Int) -> Unit)? {
        return onSelectedListener
    }

    fun setOnSelectedListener(listener: ((exchange: String, time: Int, type: Int) -> Unit)?) {
        this.onSelectedListener = listener
    }

    fun showEmpty() {
        binding.stateLayout.showEmpty()
        binding.llBottom.visibility = View.GONE
    }

    fun showContent() {
        binding.stateLayout.showContent()
        binding.llBottom.visibility = View.VISIBLE
    }

    fun showLoading() {
        binding.stateLayout.showLoading()
        binding.llBottom.visibility = View.GONE
    }

    fun showError() {
        binding.stateLayout.showNetError()
        // After the network-error state is shown, the state view at that index gets 40dp of bottom
        // padding.
        binding.stateLayout.getStateView(6)?.setPaddingRelative(0, 0, 0, 40.dp())
        binding.llBottom.visibility = View.GONE
    }

    /**
     * It shows loading before asking again, so the owner only needs to reply through setData or
     * showError.
     */
    fun refresh() {
        showLoading()
        onSelectedListener?.invoke(exchangeText, time, 2)
    }


}
