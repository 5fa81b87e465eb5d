/*
 * A chart card for one financial statement, with a title, a sub-tab row, a period filter and
 * loading, empty and error states around the chart. The caller picks the report kind with one of
 * the init methods and then passes each StatementBean to setReportData. The bean is cached, so
 * picking a tab redraws the chart from it without a reload. The view never fetches data: a period
 * change or a retry goes out through reloadListener, and the caller answers with setReportData or
 * showError.
 */
package com.evretra.bls.market.detail.main.v2.view.finance

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketViewReportFromBinding
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.calendar.StatementBean
import com.evretra.bls.uilib.entity.market.PeriodType
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

/**
 * description:报表表格组件
 */
class ReportFromView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defAttr) {

    /**
     * Called with a period type value on retry, using the current periodType, and on a filter
     * change, using the chosen entry of PeriodType.getAllType().
     */
    var reloadListener: ((Int) -> Unit)? = null
    internal val binding = MarketViewReportFromBinding.inflate(LayoutInflater.from(context), this)

    private val chartPanel = ChartPanel(binding.chart)

    private var stateLayout: StateLayout? = null

    /**
     * Holds the last bean given to setReportData; until one arrives, tab selections do nothing
     * because of the null check.
     */
    private var cache: StatementBean? = null

    /**
     * Starts at 1 and changes only from the filter popup; the filter label at init is derived from
     * this value.
     */
    var periodType = 1
        private set

    init {
        // Wraps flChart, using a small custom layout for the empty state; retry shows loading and
        // then asks for a reload of the current period.
        stateLayout = StateLayout.Builder(binding.flChart).setCustomizeDataLayout(R.layout.uilib_layout_state_empty_small).setOnRetryClick {
            stateLayout?.showLoadingData()
            reloadListener?.invoke(periodType)
        }.create()

        binding.selectTab.adapterConflict(true)
        binding.selectTab.setOnSelectedListener {
            cache?.let { data ->
                val index = it.data as? Int ?: 0
                chartPanel.setReportData(dataList = data.getReport(index), dates = data.dates, title = data.getName(index))
                binding.legend.tvBar.text = data.getName(index)
            }
        }
        binding.tvFilter.text = PeriodType.getName(periodType)

        binding.ivFilter.setOnClickListener {
            // Forwards the icon click so that the icon and the label open the same popup.
            binding.tvFilter.performClick()
        }

        binding.tvFilter.setOnClickListener {
            val list = PeriodType.getAllType()
            // The popup preselects the current label, and its width is at least 130dp, or the
            // filter's measured width if that is larger.
            CommonSpinnerPopup.Builder(binding.tvFilter).setItems(list.map { PeriodType.getName(it) }).setSelected(binding.tvFilter.text.toString())
                .showDivide().setWidth(Math.max(ScreenUtil.dp2px(130f), binding.tvFilter.measuredWidth)).setGravity(Gravity.START or Gravity.TOP).setYOff(ScreenUtil.dp2px(2f)).setOnSelectedListener { index -> val t = this
                    // The period is stored before the reload so that a later retry requests the
                    // same period.
                    periodType = list[index]
                    binding.tvFilter.text = t
                    reloadListener?.invoke(list[index])
                }.also {
                    // Only in a small free-form window, the popup is scaled and its Y offset is
                    // multiplied by the same factor, so a scale of 0.5 halves the 2dp offset.
                    if (context is BaseActivity && context.isShowFreeFormState()) {
                        if (FreeFormHelp.getFreeFormSize().isSmallWindow) {
                            it.setScale(FreeFormHelp.getFreeFormSize().scale)
                            it.setYOff((it.yOff * FreeFormHelp.getFreeFormSize().scale).toInt())
                        }
                    }
                }.build().show()
        }
    }

    fun initProfitReport() {
        // Only the income statement makes the report view visible.
        binding.report.visibility = View.VISIBLE
        binding.title.text = BLResUtils.getString(R.string.market_finance_income_statement)
    }

    fun initBalanceSheetReport() {
        binding.title.text = BLResUtils.getString(R.string.market_finance_balance_sheet)
        // Hides the tab row, but setReportData shows it again whenever the bean has names.
        binding.selectTab.visibility = View.GONE
    }

    fun initCashFlowReport() {
        binding.title.text = BLResUtils.getString(R.string.market_finance_cash_flow_statement)
    }

    fun setReportData(bean: StatementBean) {
        // The error group is visible while data is shown and is hidden again by showError.
        binding.errorGroup.visibility = View.VISIBLE
        cache = bean
        binding.selectTab.visibility = if (bean.names.isNotEmpty()) View.VISIBLE else View.GONE
        // The first tab starts selected, and each tab carries its position as data, which the
        // selection listener reads back.
        binding.selectTab.setData(bean.names.mapIndexed { index, s ->
            TabSelectView.SelectTab(s, index == 0, index)
        })
        val bar = bean.getReport(0)
        // The empty state depends only on the first report, but the chart is still fed with it
        // either way.
        if (bar.isEmpty()) {
            stateLayout?.showCustomizeData()
        } else {
            stateLayout?.showContent()
        }
        chartPanel.setReportData(dataList = bar, dates = bean.dates, title = bean.getName(0))
        binding.legend.tvBar.text = bean.getName(0)
    }

    fun showError(isServerErr: Boolean) {
        // The server-error flag goes straight to the state layout, and the retry button there
        // triggers a reload.
        stateLayout?.showNoNetwork(isServerErr)
        binding.errorGroup.visibility = View.GONE
    }

    fun setSeeMoreClickListener(listener: View.OnClickListener) {
        binding.ivSeeMore.setOnClickListener(listener)
    }

}
