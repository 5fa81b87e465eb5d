/*
 * Shows a major investor position chart with period and exchange pickers, and leaves loading to
 * the host through a callback. The host calls init to register the callback, which triggers the
 * first load before any exchange is known. Each later picker choice, retry, refresh or setCurrency
 * calls the callback again with the stored currency, exchange and period. The host passes results
 * to setData, which switches the state layout, adopts the first exchange list it receives and
 * forwards the data to the chart panel. setType swaps titles and the explanation dialog between
 * position quantity and holder count.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyExchangeBean
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorType
import com.evretra.bls.market.databinding.MarketViewMajorInvestorPositionBinding
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.ktx.expandTouchAreaAndClickListener
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.market.downColor
import com.evretra.bls.uilib.utils.market.upColor

class MajorInvestorPositionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        MarketViewMajorInvestorPositionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Built on first use, by setType or setData, and then kept for the view's lifetime.
     */
    private val panel by lazy(LazyThreadSafetyMode.NONE) { MajorInvestorPositionChartPanel(binding.chart) }

    private var exchange: String = ""
    private var currency = ""

    /**
     * Default period code; it matches one entry of periods, and its label comes from
     * CurrencyPeriod.getName.
     */
    private var period = 5

    /**
     * Filled only by the first setData that carries exchanges; setCurrency empties it again.
     */
    private var exchages = listOf<CurrencyExchangeBean>()

    /**
     * Period codes in spinner order; a popup index i maps back through periods[i].
     */
    private val periods = mutableListOf(2, 5, 6, 8, 9)

    init {
        // Placeholder until setData supplies an exchange list.
        binding.tvExchange.text = "- -"
        binding.tvPeriod.text = CurrencyPeriod.getName(period)
        binding.vBull.helper.setBackgroundColorNormal(upColor)
        binding.vBear.helper.setBackgroundColorNormal(downColor)
        // Retry re-requests with the current state; before init sets the listener, refresh invokes
        // nothing.
        binding.stateLayout.setRetryListener {
            binding.stateLayout.showLoading()
            refresh()
        }
    }

    private var onLoadListener: ((currency: String, exchange: String, period: Int) -> Unit)? = null

    /**
     * Must run before refresh, retry or setCurrency can load anything, because onLoadListener
     * stays null until here; it also attaches both picker click handlers.
     */
    fun init(
        c: String,
        onLoadListener: (currency: String, exchange: String, period: Int) -> Unit
    ) {
        this.currency = c
        this.onLoadListener = onLoadListener

        binding.stateLayout.showLoading()

        // First load, sent before any exchange has been picked.
        onLoadListener.invoke(currency, exchange, period)

        binding.llPeriod.setOnClickListener {
            CommonSpinnerPopup.Builder(binding.llPeriod)
                .setItems(periods.map { CurrencyPeriod.getName(it) })
                .setSelected(CurrencyPeriod.getName(period))
                .setWidth(dp(110.0f).coerceAtLeast(binding.llPeriod.measuredWidth))
                .setYOff(dp(3)).setGravity(Gravity.TOP)
                .setOnSelectedListener { i ->
                    binding.tvPeriod.text = this
                    period = periods[i]
                    onLoadListener.invoke(currency, exchange, period)
                }
                .setOnDismissListener {
                    binding.ivArrow.rotation = 0.0f
                }.build().show()
            // Arrow points up while the popup is open; the dismiss listener turns it back.
            binding.ivArrow.rotation = 180.0f
        }

        binding.llExchange.setOnClickListener {
            // Taps do nothing until the exchange list has arrived.
            if (exchages.isEmpty()) {
                return@setOnClickListener
            }
            CommonSpinnerPopup.Builder(binding.llExchange)
                .setItems(exchages.map { it.name })
                .setSelected(binding.tvExchange.text.toString())
                .setWidth(dp(110.0f).coerceAtLeast(binding.llExchange.measuredWidth))
                .setYOff(dp(3))
                .setOnSelectedListener { i ->
                    binding.tvExchange.text = this
                    // The type is the key sent to the loader, while the name is only displayed.
                    exchange = exchages[i].type
                    onLoadListener.invoke(currency, exchange, period)
                }
                .setOnDismissListener {
                    binding.ivArrowExchange.rotation = 0.0f
                }.build().show()
            binding.ivArrowExchange.rotation = 180.0f
        }
    }

    fun refresh() {
        onLoadListener?.invoke(currency, exchange, period)
    }


    fun setCurrency(currency: String) {
        this.currency = currency
        // Clearing the list lets the next setData re-pick the first exchange for the new currency.
        // This load passes an empty exchange, like the first load in init.
        exchages = arrayListOf()
        exchange = ""
        onLoadListener?.invoke(currency, exchange, period)
    }

    // Type 2 shows position quantity, any other type shows number of holders
    fun setType(type: Int) {
        if (type == MajorInvestorType.POSITION) {
            binding.tvTitle.text = context.getString(R.string.digital_big_dynamic_position_quanlity)
            binding.tvRateTitle.text =
                context.getString(R.string.digital_big_dynamic_long_short_rate)
            val up = context.getString(R.string.digital_big_dynamic_long_proportion)
            val down = context.getString(R.string.digital_big_dynamic_short_proportion)
            val avg = context.getString(R.string.digital_big_dynamic_long_short_rate)
            panel.setTitle(up, down, avg)
            binding.ivExplain.expandTouchAreaAndClickListener {
                MarketBottomInfoDialog(
                    context,
                    context.getString(R.string.digital_big_dynamic_position_quanlity),
                    context.getString(R.string.digital_big_dynamic_position_quanlity_desc)
                ).show()
            }
        } else {
            binding.tvTitle.text =
                context.getString(R.string.digital_big_dynamic_number_of_holding)
            binding.tvRateTitle.text =
                context.getString(R.string.digital_long_short_people_rate)
            val up = context.getString(R.string.digital_long_people_proportion)
            val down = context.getString(R.string.digital_short_people_proportion)
            val avg = context.getString(R.string.digital_long_short_people_rate)
            panel.setTitle(up, down, avg)
            binding.ivExplain.expandTouchAreaAndClickListener {
                MarketBottomInfoDialog(
                    context,
                    context.getString(R.string.digital_big_dynamic_number_of_holding),
                    context.getString(R.string.digital_big_dynamic_number_of_holding_desc)
                ).show()
            }
        }
    }


    fun setData(data: MajorInvestorPositionBean?) {
        // Null data, null values or an empty list all lead to the empty state.
        if (data?.values?.isNotEmpty() == true) {
            showContent()
        } else {
            showEmpty()
        }

        // Exchanges are adopted only while none are stored, so later responses keep the user's
        // choice. Example: the first response lists A and B, so A is selected; the user picks B;
        // the next response still lists A and B, but B stays.
        if (!data?.exchanges.isNullOrEmpty() && exchages.isEmpty()) {
            exchages = data?.exchanges!!
            // This changes the selection without a reload; the new exchange is sent with the next
            // request.
            exchange = exchages.first().type
            binding.tvExchange.text = exchages.first().name
        }
        // Called in every case, even with null or empty data, and passes the current period as
        // well.
        panel.setData(data, period)
    }


    /**
     * Only forwards the flag to the chart panel.
     */
    fun setPercentage(percentage: Boolean) {
        panel.setPercentage(percentage)
    }

    fun showLoading() {
        binding.stateLayout.showLoading()
    }

    private fun showContent() {
        binding.stateLayout.showContent()
        // The bottom row is shown only with content and hidden in the empty and error states.
        binding.llBottom.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        binding.stateLayout.showEmpty()
        binding.llBottom.visibility = View.GONE
    }

    fun showError(isServerError: Boolean) {
        // isServerError is passed through to the state layout, which picks the error display.
        binding.stateLayout.showNetError(isServerError)
        binding.llBottom.visibility = View.GONE
    }
}
