/*
 * Holds the report's bar and line charts, which share one range seek bar, plus a bottom selector
 * panel. The activity pushes series with updateList and picks the panel with updateChart. The last
 * seek range is stored, so the newly shown panel is rescaled to it. Two rows toggle the published
 * and forecast series, with at least one staying on, and each checkbox change sends both flags to
 * both panels.
 */
package com.evretra.bls.news.calendarreport.view

import android.content.Context
import android.view.MotionEvent
import android.view.View

import com.evretra.bls.news.R
import com.evretra.bls.news.calendardetail.calendardetailchart.chart.CalendarReportBarChartPanel
import com.evretra.bls.news.calendardetail.calendardetailchart.chart.CalendarReportBottomChartPanel
import com.evretra.bls.news.calendardetail.calendardetailchart.chart.CalendarReportLineChartPanel
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean
import com.evretra.bls.news.databinding.NewsFragmentCalendarDetailChartBinding
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.utils.toast.ToastUtil

class CalendarReportChartFragment : BaseFragment() {
    private lateinit var binding: NewsFragmentCalendarDetailChartBinding
    /**
     * At least one of isPublish and isForecast stays true; onPublish and onForecast refuse to
     * clear the last one.
     */
    private var isPublish = true
    private var isForecast = false
    /**
     * Last seek-bar progress, starting at 0 and 100, reapplied when the chart type changes.
     */
    private var right = 100
    private var left = 0

    /**
     * 0 shows the bar panel and any other value shows the line panel, matching the activity's
     * CHART_BAR and CHART_LINE.
     */
    private var chartType = 0

    private lateinit var bottomChartPanel: CalendarReportBottomChartPanel
    private lateinit var barChartPanel: CalendarReportBarChartPanel
    private lateinit var lineChartPanel: CalendarReportLineChartPanel

    override fun getLayoutId() = R.layout.news_fragment_calendar_detail_chart

    override fun bindView(o: Any, rootView: View) {
        binding = NewsFragmentCalendarDetailChartBinding.bind(rootView)
        barChartPanel = CalendarReportBarChartPanel(
            binding.barChartNewCalendarDetail,
            binding.bidSbOverAll,
            mActivity as Context
        )
        lineChartPanel = CalendarReportLineChartPanel(
            binding.lineChartNewCalendarDetail,
            binding.bidSbOverAll,
            mActivity as Context
        )
        bottomChartPanel = CalendarReportBottomChartPanel(binding.barLineChartSelector)
        // The checkboxes are set before their listeners are attached, so this initial state
        // triggers no update.
        binding.cbDataPublish.isChecked = isPublish
        binding.cbDataForecast.isChecked = isForecast
        binding.llPublish.setOnClickListener {
            onPublish()
        }
        binding.llForecast.setOnClickListener {
            onForecast()
        }
        binding.cbDataPublish.setOnCheckedChangeListener { _, _ ->
            changeChartDate()
        }
        binding.cbDataForecast.setOnCheckedChangeListener { _, _ ->
            changeChartDate()
        }
        binding.bidSbOverAll.setOnSeekBarChangeListener { leftProgress: Int, rightProgress: Int, event: MotionEvent ->
            onSeekBarChange(leftProgress, rightProgress)
        }
    }

    /**
     * Scales only the visible panel; the hidden one is rescaled from left and right when it is
     * shown.
     */
    private fun onSeekBarChange(leftProgress: Int, rightProgress: Int) {
        left = leftProgress
        right = rightProgress
        if (chartType == 0)
            barChartPanel.scale(left, right)
        else
            lineChartPanel.scale(left, right)
    }

    /**
     * Both panels get the flags, so the hidden one is already up to date when shown.
     */
    private fun changeChartDate() {
        barChartPanel.changeType(isPublish, isForecast)
        lineChartPanel.setType(isPublish, isForecast)
    }

    private fun onForecast() {
        // Example: with publish off and forecast on, turning forecast off would hide both series,
        // so a toast is shown instead.
        if (!isPublish && isForecast) {
            ToastUtil.show(R.string.macrodata_data_pair_data_limit)
            return
        }
        isForecast = !isForecast
        binding.cbDataForecast.isChecked = isForecast
    }

    private fun onPublish() {
        if (!isForecast && isPublish) {
            ToastUtil.show(R.string.macrodata_data_pair_data_limit)
            return
        }
        isPublish = !isPublish
        binding.cbDataPublish.isChecked = isPublish
    }

    /**
     * The panels receive max before min, the reverse of this method's parameter order. An empty
     * unit leaves the previous label text.
     */
    fun updateList(beans: List<CalendarReportDateBean>, min: Float, max: Float, unit: String) {
        if (unit.isNotEmpty()) {
            binding.tvUnit.text =
                "(%s)".format(getString(R.string.news_unit_des) + getString(R.string.common_colon) + unit)
        }
        barChartPanel.setData(beans, max, min)
        lineChartPanel.setData(beans, max, min)
        bottomChartPanel.setData(beans)
    }

    //切换图表
    fun updateChart(_chartType: Int) {
        // A repeat of the current type is ignored, so no rescale happens.
        if (chartType == _chartType
        ) {
            return
        } else {
            chartType = _chartType
            if (chartType == 0) {
                showBarChart()
            } else {
                showLineChart()
            }
        }
    }

    private fun showLineChart() {
        // INVISIBLE keeps the hidden chart's layout space, so the area does not jump when
        // switching.
        binding.barChartNewCalendarDetail.visibility = View.INVISIBLE
        binding.lineChartNewCalendarDetail.visibility = View.VISIBLE
        lineChartPanel.scale(left, right)
    }

    private fun showBarChart() {
        binding.barChartNewCalendarDetail.visibility = View.VISIBLE
        binding.lineChartNewCalendarDetail.visibility = View.INVISIBLE
        barChartPanel.scale(left, right)
    }

    override fun attachPresenter(): IBasePresenter? {
        return null
    }
}
