/*
 * Shows one profit report list both as a table and as a bar chart, with two icons that switch
 * between them. A day, week and month tab row passes the selected index to mOnDateChangedListener.
 * setDataToUI fills the adapter and the chart together, or shows the empty layout in both
 * containers when the list is null or empty.
 */
package com.evretra.bls.chat.personal.accounthome.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.databinding.ChatViewIncomeAnalysisBinding
import com.evretra.bls.chat.personal.accounthome.bean.TradingProfitReportBean
import com.evretra.bls.chat.personal.accounthome.bean.ProfitItem
import com.evretra.bls.uilib.ktx.getColor
import com.evretra.bls.uilib.ktx.setViewHeight
import com.evretra.bls.uilib.utils.dp
import com.evretra.bls.uilib.utils.ext.getString
import com.evretra.bls.uilib.utils.time.TimeUtils
import com.evretra.bls.uilib.widget.recyclerview.RecyclerViewStopScrollListener
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.tab.SingleTabSelectView

/**
 * 收益分析
 * 图表
 */
class IncomeAnalysisView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding: ChatViewIncomeAnalysisBinding = ChatViewIncomeAnalysisBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter = AnalysisAdapter()

    private var tableStateLayout: StateLayout? = null
    private var chartStateLayout: StateLayout? = null

    var mOnDateChangedListener: OnDateChangedListener? = null

    init {
        // These wrap the table and chart containers so that each can switch between its content
        // and the chart_empty layout.
        tableStateLayout = StateLayout.Builder(binding.layoutTable)
            .setEmptyLayout(R.layout.chart_empty)
            .create()

        chartStateLayout = StateLayout.Builder(binding.layoutChart)
            .setEmptyLayout(R.layout.chart_empty)
            .create()

        binding.rvTable.layoutManager = LinearLayoutManager(context)
        binding.rvTable.adapter = adapter

        binding.rvTable.addOnScrollListener(RecyclerViewStopScrollListener())
        binding.rvTimes.addItemDecoration(SingleTabSelectView.SimpleItemDecoration())
        binding.rvTimes.setTextSize(13f)
        binding.rvTimes.normalColor = getColor(R.color.main_c2)
        // Each tab carries its Int index (0 day, 1 week, 2 month), with day selected first. The
        // cast in the listener depends on that.
        binding.rvTimes.setData(
            mutableListOf(
                SingleTabSelectView.SelectTab(getString(R.string.fx_niu_day), true, 0),
                SingleTabSelectView.SelectTab(getString(R.string.fx_niu_weekly), false, 1),
                SingleTabSelectView.SelectTab(getString(R.string.fx_niu_month), false, 2))
        )
        binding.rvTimes.onSelectedListener = {
            mOnDateChangedListener?.onDateChanged(it.data as Int)
        }

        binding.ivBar.setOnClickListener {
            onClickBar()
        }

        binding.ivDatalist.setOnClickListener {
            onClickData()
        }
    }

    fun setDataToUI(accountList: List<TradingProfitReportBean>?) {
        if (!accountList.isNullOrEmpty()) {
            tableStateLayout?.showContent()
            chartStateLayout?.showContent()

            // The rows are 56 dp tall and the height is capped at five rows: 3 items give 168 dp,
            // and 8 items give 280 dp with the rest scrolling.
            if (accountList.size < 5) {
                binding.rvTable.setViewHeight(dp(56) * accountList.size)
            } else {
                binding.rvTable.setViewHeight(dp(56) * 5)
            }

            adapter.submitData(accountList)
            binding.llTableTitle.visibility = View.VISIBLE
            // The currency in the title comes from the first item; if it is null, an empty string
            // is used.
            binding.textView2.text = getString(R.string.fxchat_chat_group_niu_profit_and_loss, accountList.getOrNull(0)?.currency ?: "")

            // The chart gets the list reversed, so its leftmost bar is the table's last row. The
            // start and end dates are turned into timestamps for the chart's date formatting.
            binding.vIncomeAnalysisChart.setData(
                accountList.reversed().map { bean ->
                    ProfitItem(bean.startTime,
                        bean.lots,
                        bean.profit,
                        bean.ticketCnt,
                        bean.currency,
                        TimeUtils.convertDateToTimestamp(bean.startTime),
                        TimeUtils.convertDateToTimestamp(bean.endTime),
                        bean.deposit,
                        bean.withdrawal,
                    )
                }
            )
        } else {
            tableStateLayout?.showEmptyData()
            chartStateLayout?.showEmptyData()
        }
    }

    /**
     * Shows the chart, hides the table and swaps the icons to their selected and unselected
     * states. onClickData does the reverse.
     */
    private fun onClickBar() {
        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar_sel)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist)

        binding.layoutTable.visibility = View.GONE
        binding.layoutChart.visibility = View.VISIBLE
    }

    private fun onClickData() {
        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist_sel)

        binding.layoutTable.visibility = View.VISIBLE
        binding.layoutChart.visibility = View.GONE
    }

    /**
     * The index is the selected tab's data value: 0 for day, 1 for week, 2 for month.
     */
    interface OnDateChangedListener {
        fun onDateChanged(index: Int)
    }
}
