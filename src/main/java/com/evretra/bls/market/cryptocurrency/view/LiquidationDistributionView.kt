/*
 * Shows a pie chart of liquidation amounts per exchange, with a three-column color legend and
 * pickers for period and currency. The host calls init once with a load callback. The view then
 * calls that callback with the current currency and period at init, when either picker changes and
 * on refresh. The host answers with setData, showError or showEmpty. The currency and period
 * fields are the shared query state, and every request reads them. getColors gives pie slice i and
 * legend entry i the same color.
 */
package com.evretra.bls.market.cryptocurrency.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.CurrencyPeriod
import com.evretra.bls.market.cryptocurrency.bean.LiquidationDistributionBean
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.positiondata.view.SymbolDialog
import com.evretra.bls.market.databinding.MarketItemLiquidationDistributionChartLegendBinding
import com.evretra.bls.market.databinding.MarketViewCurrencyLiquidationDistributionBinding
import com.evretra.bls.uilib.adapter.BindingAdapter
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.insertSymbol
import com.evretra.bls.uilib.utils.market.MarketFormat.formatBigDataStr
import com.evretra.bls.uilib.widget.XPieData
import com.galvenia.common.utils.BLResUtils
import kotlin.math.max

/**
 * Usable from XML through the overloads generated by JvmOverloads.
 */
class LiquidationDistributionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The generated binding is inflated with this view as its parent, so its views belong to this
     * layout.
     */
    private val binding =
        MarketViewCurrencyLiquidationDistributionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until init runs, so refresh and setCurrency called earlier send no request.
     */
    private var onLoadListener: ((String, Int) -> Unit)? = null
    private val chart = binding.chart
    private var period = 9
    private var currency = ""

    /**
     * Holds one legend chip: the label text and the slice color it matches.
     */
    class BottomLegend(val text: String, val color: Int)
    class BottomLegendRvAdapter :
        BindingAdapter<BottomLegend, MarketItemLiquidationDistributionChartLegendBinding>() {

        override fun binding(parent: ViewGroup): MarketItemLiquidationDistributionChartLegendBinding {
            return MarketItemLiquidationDistributionChartLegendBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBind(
            holder: BindingViewHolder<MarketItemLiquidationDistributionChartLegendBinding>,
            position: Int,
            item: BottomLegend,
            payloads: List<Any>
        ) {
            holder.binding.apply {
                tvTitle.text = item.text
                // Paints the chip's circle with the same color as the matching pie slice.
                vCircle.helper.setBackgroundColorNormal(item.color)
            }
        }


    }

    /**
     * Kotlin runs property initializers and init blocks in source order. This field must sit above
     * the init block, or it would still be null when the RecyclerView adapter is assigned there.
     */
    private val adapter = BottomLegendRvAdapter()

    init {
        binding.run {
            rvLegend.run {
                // Legend entries are laid out three per row.
                layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 3)
                // The qualifier is needed because inside rvLegend.run the bare name adapter would
                // mean the RecyclerView's own property.
                adapter = this@LiquidationDistributionView.adapter
            }
        }
    }

    /**
     * These are the only period values the picker offers. Each one is turned into its label by
     * CurrencyPeriod.getName.
     */
    private val periods = mutableListOf(5, 6, 8, 9)

    fun init(
        optionalCurrency: Boolean = true,
        c: String = "",
        onLoadListener: (String, Int) -> Unit
    ) {
        // An empty or blank currency is kept as it is and shown with the
        // market_unrestricted_currency text.
        currency = c
        this.onLoadListener = onLoadListener
        //下拉选币
        binding.run {
            llCurrency.visibility = if (optionalCurrency) VISIBLE else GONE

            tvPeriod.text = CurrencyPeriod.getName(period, true)
            tvCurrency.text = currency.ifBlank { context.getString(R.string.market_unrestricted_currency) }

            stateLayout.showLoading()
            // The first request is made here, right after the loading state is shown. Later
            // requests from the pickers do not show loading again.
            onLoadListener(currency, period)

            llPeriod.singleOnClick {
                CommonSpinnerPopup.Builder(llPeriod)
                    .setItems(periods.map { CurrencyPeriod.getName(it, true) })
                    .setSelected(CurrencyPeriod.getName(period, true))
                    .setWidth(
                        max(
                            110f.dp,
                            llPeriod.measuredWidth
                        )
                    )
                    .setGravity(Gravity.TOP)
                    .setOnSelectedListener { position ->
                        tvPeriod.text = this
                        // The position is mapped back through periods, which is the same order
                        // used to build the items in setItems.
                        period = periods[position]
                        onLoadListener(currency, period)
                    }
                    .setOnDismissListener {
                        binding.ivArrow.rotation = 0f
                    }
                    .build().show()
                // The arrow flips after the popup opens, and the dismiss listener turns it back to
                // 0.
                binding.ivArrow.rotation = 180f
            }
            llCurrency.singleOnClick {
                SymbolDialog(
                    context,
                    CryptoCurrencyManager.getCurrencyList().toMutableList(),
                    currency,
                    true
                ) { _, data ->
                    setCurrency(data.symbol ?: "")
                }.show()
            }
        }
    }

    fun refresh() {
        onLoadListener?.invoke(currency, period)
    }

    fun setCurrency(currency: String) {
        // The qualifier is needed because the parameter has the same name as the field. The
        // request goes out before the label is updated.
        this@LiquidationDistributionView.currency = currency
        onLoadListener?.invoke(currency, period)
        binding.tvCurrency.text = currency.ifBlank { context.getString(R.string.market_unrestricted_currency) }
    }

    fun setData(dataList: List<LiquidationDistributionBean>) {
        // With no entries, the empty state is shown and the legend is hidden. The chart is not
        // given new data.
        if (dataList.isEmpty()) {
            showEmpty()
            return
        }

        binding.rvLegend.visibility = VISIBLE
        binding.stateLayout.showContent()

        val colors = getColors(dataList.size)
        val pieDatas =
            dataList.mapIndexed { index, bean ->
                XPieData(
                    bean.amount?.toDouble() ?: 0.0,
                    colors[index],
                    formatBigDataStr(bean.amount?.toDouble()).insertSymbol()
                )
            }
        chart.setData(pieDatas)

        val bottomLegendList =
            dataList.mapIndexed { index, bean ->
                BottomLegend(bean.exchange, colors[index])
            }
        // The legend list is built in the same index order as the slices, so each chip matches its
        // slice color.
        adapter.submitData(bottomLegendList)
    }

    fun showError(isServerError: Boolean) {
        binding.stateLayout.showNetError(isServerError)
        binding.rvLegend.visibility = GONE
        // The legend is cleared so chips from an earlier result do not come back when it is shown
        // again.
        adapter.clear()
    }

    fun showEmpty() {
        binding.stateLayout.showEmpty()
        // Extra vertical padding goes on the state view at index 1. If there is no such view,
        // nothing changes.
        binding.stateLayout.getStateView(1)?.setPaddingRelative(
            0, 30.dp,
            0, 20.dp
        )
        binding.rvLegend.visibility = GONE
        adapter.clear()

    }

    private fun getColors(length: Int): List<Int> {
        val colorId = intArrayOf(
            BLResUtils.getColor(R.color.chart_1),
            BLResUtils.getColor(R.color.chart_2),
            BLResUtils.getColor(R.color.chart_3),
            BLResUtils.getColor(R.color.chart_4),
            BLResUtils.getColor(R.color.chart_5),
            BLResUtils.getColor(R.color.chart_6),
            BLResUtils.getColor(R.color.chart_7),
            BLResUtils.getColor(R.color.chart_8),
            BLResUtils.getColor(R.color.chart_9),
            BLResUtils.getColor(R.color.chart_10),
            BLResUtils.getColor(R.color.chart_11),
            BLResUtils.getColor(R.color.chart_12),
            BLResUtils.getColor(R.color.chart_13),
            BLResUtils.getColor(R.color.chart_14),
            BLResUtils.getColor(R.color.chart_15),
            BLResUtils.getColor(R.color.chart_16),
            BLResUtils.getColor(R.color.chart_17),
            BLResUtils.getColor(R.color.chart_18),
            BLResUtils.getColor(R.color.chart_19),
            BLResUtils.getColor(R.color.chart_20),
            BLResUtils.getColor(R.color.chart_21),
        )
        // Takes the first `length` palette colors, so pie slice i and legend entry i share a
        // color. For example, 3 entries get chart_1, chart_2 and chart_3. Past 21 entries the
        // palette starts again from chart_1.
        return List(length) { colorId[it % colorId.size] }
    }
}
