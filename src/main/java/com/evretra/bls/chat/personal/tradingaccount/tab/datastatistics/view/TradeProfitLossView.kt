/*
 * Shows a profit and loss breakdown per variety, either as a scrollable table or as a chart, and
 * two icon buttons switch between them. updateData builds both views from the same
 * profitDistributionList. The table gets a header row plus one row per item, and the chart gets
 * one ProfitAndLossItem per item. An empty list puts both state layouts into their empty state
 * instead. The click handlers only swap which state layout is visible and which icon looks
 * selected, so the hidden view keeps its data.
 */
package com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatViewTradeProfitLossBinding
import com.evretra.bls.chat.personal.tradingaccount.tab.datastatistics.model.VarietyDistributionBean
import com.evretra.bls.uilib.account.ProfitAndLossItem
import com.evretra.bls.uilib.utils.ext.getColor
import com.evretra.bls.uilib.utils.ext.getFormattedAmount
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.market.MarketUiHelper
import com.evretra.bls.uilib.widget.table.TableData

class TradeProfitLossView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child during
     * construction.
     */
    private val binding: ChatViewTradeProfitLossBinding =
        ChatViewTradeProfitLossBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivBar.setOnClickListener { onClickBar() }
        binding.ivDatalist.setOnClickListener { onClickData() }
    }

    fun showEmpty() {
        binding.tableStateLayout.showEmpty()
        binding.chartStateLayout.showEmpty()
    }

    fun updateData(bean: VarietyDistributionBean) {
        // The early return leaves the table and chart holding whatever data they had before; only
        // the state layouts change to empty.
        if (bean.profitDistributionList.isEmpty()) {
            binding.tableStateLayout.showEmpty()
            binding.chartStateLayout.showEmpty()
            return
        }
        binding.tableStateLayout.showContent()
        binding.chartStateLayout.showContent()
        val currency = bean.currency
        // Row 0 is the header; each later row lines up with one entry of profitDistributionList,
        // in list order.
        val tableDatas = buildList<TableData> {
            // The currency is formatted into the three amount column titles, and every header cell
            // uses main_c3.
            val rowTitle =
                TableData(
                    listOf(
                        getString(R.string.vip_table_varieties),
                        getString(R.string.fxchat_chat_group_niu_profit_and_loss, currency),
                        getString(R.string.niu_profit_long_position, currency),
                        getString(R.string.niu_profit_short_position, currency)
                    ),
                    listOf(
                        getColor(R.color.main_c3),
                        getColor(R.color.main_c3),
                        getColor(R.color.main_c3),
                        getColor(R.color.main_c3)
                    )
                )
            add(rowTitle)
            // The variety cell is always main_c1, while each amount cell is colored by
            // showChangeColor from its own value.
            addAll(bean.profitDistributionList.map {
                TableData(
                    listOf(
                        it.variety,
                        it.netProfit.getFormattedAmount(),
                        it.buyTicketProfit.getFormattedAmount(),
                        it.sellTicketProfit.getFormattedAmount()
                    ),
                    listOf(
                        getColor(R.color.main_c1),
                        MarketUiHelper.getInstance().showChangeColor(it.netProfit),
                        MarketUiHelper.getInstance().showChangeColor(it.buyTicketProfit),
                        MarketUiHelper.getInstance().showChangeColor(it.sellTicketProfit),
                    )
                )
            })
        }
        binding.viewScrollableTable.setTableData(tableDatas)

        // The chart is fed from the same list in the same order as the table rows, with the
        // currency attached to each item.
        binding.chart.setData(
            bean.profitDistributionList.map {
                ProfitAndLossItem(
                    it.startTime,
                    it.endTime,
                    it.variety,
                    it.netProfit,
                    currency,
                    it.buyTicketProfit,
                    it.sellTicketProfit
                )
            },
            false
        )
    }

    /**
     * Switching only changes visibility, never the empty or content state that updateData set; the
     * starting visibility comes from the layout file.
     */
    private fun onClickData() {
        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist_sel)
        binding.tableStateLayout.visibility = View.VISIBLE
        binding.chartStateLayout.visibility = View.GONE
    }

    private fun onClickBar() {
        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar_sel)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist)
        binding.tableStateLayout.visibility = View.GONE
        binding.chartStateLayout.visibility = View.VISIBLE
    }
}
