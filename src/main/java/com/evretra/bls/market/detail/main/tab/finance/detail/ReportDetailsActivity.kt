/*
 * Shows one financial statement (profit, balance sheet or cash flow) for a stock in a table with a
 * period filter. bindView reads the stock id, period and statement kind from the intent, wires the
 * three anchor tabs, then calls loadData, which clicks the current anchor. That click highlights
 * the anchor, asks the presenter for that statement and records the kind. The presenter answers
 * through showReport or showError, which swap the state layout, fill or clear the table and end
 * pull-to-refresh. Retry, pull-to-refresh and a new period choice all reload through loadData.
 */
package com.evretra.bls.market.detail.main.tab.finance.detail

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityFinanceReportDetailBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.freeform.FreeFormHelp
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.entity.market.PeriodType
import com.evretra.bls.uilib.report.ItemStyle
import com.evretra.bls.uilib.report.TabAdapter
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.GoogleTextView
import com.evretra.bls.uilib.widget.TableHeaderTitle
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils

import kotlin.math.max

@SimpleRouterClassRegister(key = "MARKET_FINANCE_REPORT_DETAIL_ACTIVITY", type = 0)
class ReportDetailsActivity : BaseSwipeBackActivity(), ReportDetailsMVP.IView {
    /**
     * Built with this activity as its view and handed to the base class through attachPresenter.
     */
    private val presenter = ReportDetailsPresenter(this)
    private lateinit var mAdapter: TabAdapter

    lateinit var binding: MarketActivityFinanceReportDetailBinding

    /**
     * Period key shown in the filter and sent with every report request; it stays 1 unless the
     * "action_tag" extra or a popup choice replaces it.
     */
    var periodType = 1

    // 1: profit, 2: balance sheet, 3: cash flow
    private var type = 1
    /**
     * Sent unchanged to the presenter; stays empty when the "action_data" extra is missing.
     */
    private var stockId = ""
    private var stateLayout: StateLayout? = null

    override fun attachPresenter(): IBasePresenter = presenter

    override fun getLayoutId(): Int = R.layout.market_activity_finance_report_detail

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = MarketActivityFinanceReportDetailBinding.bind(rootView)
        ActionBar.Builder(this, binding.flActionbar)
            .setTitle(getString(R.string.market_financial_statement))
            .create()

        stateLayout = StateLayout.Builder(binding.smartRefresh)
            .setOnRetryClick { loadData() }
            .create()

        mAdapter = TabAdapter(binding.headerTitle.recycleView as RecyclerView)
        binding.table.adapter = mAdapter

        binding.tvFilter.text = PeriodType.getName(periodType)
        binding.ivFilter.setOnClickListener { binding.tvFilter.performClick() }
        binding.tvFilter.setOnClickListener {
            // The popup reports only a position, so its labels are built from keys in the same
            // order and the index is mapped back through keys.
            val keys = PeriodType.getAllType()
            CommonSpinnerPopup.Builder(binding.tvFilter)
                .setItems(keys.map { PeriodType.getName(it) })
                .setSelected(binding.tvFilter.text.toString())
                .showDivide()
                .setWidth(max(ScreenUtil.dp2px(130f), binding.tvFilter.measuredWidth))
                .setGravity(Gravity.TOP or Gravity.START)
                .setYOff(ScreenUtil.dp2px(2f))
                .setOnSelectedListener { index ->
                    periodType = keys[index]
                    binding.tvFilter.text = this
                    loadData()
                }.apply {
                    // In a small free-form window the popup is anchored top-end and its size and
                    // vertical offset are scaled by the window scale, so a 6px offset at scale 0.5
                    // becomes 3px.
                    if (isShowFreeFormState() && FreeFormHelp.getFreeFormSize().isSmallWindow) {
                        //小窗口模式下 需要调整位置 偏移量等
                        gravity = Gravity.TOP or Gravity.END
                        scale = FreeFormHelp.getFreeFormSize().scale
                        yOff = (yOff * FreeFormHelp.getFreeFormSize().scale).toInt()

                    }
                }
                .build()
                .show()
        }
        binding.headerTitle.setTitleStyle(object : TableHeaderTitle.DefHeaderTitleStyle() {
            val right: ItemStyle =
                ItemStyle(gravity = Gravity.END or Gravity.CENTER_VERTICAL)

            // Every right-hand column shares this one end-aligned ItemStyle instance.
            override fun getRightStyle(position: Int): ItemStyle = right
            override fun getLeftStyle(): ItemStyle? = null
        })


        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setOnRefreshListener { loadData() }

        // Anchor listeners must exist before loadData runs, because loadData works only by
        // clicking them.
        initAnchor()
        stockId = intent.getStringExtra("action_data") ?: ""
        periodType = intent.getIntExtra("action_tag", periodType)
        // Set again because periodType may have been replaced by the intent extra after the first
        // assignment.
        binding.tvFilter.text = PeriodType.getName(periodType)
        type = intent.getIntExtra("action_flag", 1)

        loadData()
    }

    /**
     * A type outside 1 to 3 requests nothing and shows the empty state.
     */
    fun loadData() {
        when (type) {
            1 -> binding.anchorProfit.performClick()
            2 -> binding.anchorBalanceSheet.performClick()
            3 -> binding.anchorCashFlow.performClick()
            else -> stateLayout?.showEmptyData()
        }
    }

    private fun initAnchor() {
        binding.anchorProfit.setOnClickListener {
            anchorSelected(binding.anchorProfit, true)
            anchorSelected(binding.anchorBalanceSheet, false)
            anchorSelected(binding.anchorCashFlow, false)
            presenter.getProfitReport(stockId, periodType)
            // Recording the type here makes a later retry, refresh or period change reload the
            // statement last chosen.
            type = 1
        }

        binding.anchorBalanceSheet.setOnClickListener {
            anchorSelected(binding.anchorProfit, false)
            anchorSelected(binding.anchorBalanceSheet, true)
            anchorSelected(binding.anchorCashFlow, false)
            presenter.getBalanceSheetReport(stockId, periodType)
            type = 2
        }

        binding.anchorCashFlow.setOnClickListener {
            anchorSelected(binding.anchorProfit, false)
            anchorSelected(binding.anchorBalanceSheet, false)
            anchorSelected(binding.anchorCashFlow, true)
            presenter.getCashFlowReport(stockId, periodType)
            type = 3
        }
    }

    /**
     * The selected anchor gets bold text, the main color and the 01E0AF tint; the others get the
     * plain font color and the grey tint.
     */
    private fun anchorSelected(tv: GoogleTextView, select: Boolean) {
        tv.bold = select
        tv.setTextColor(ContextCompat.getColor(this, if (select) R.color.fixed_main_c1 else R.color.font_34))
        if (select) {
            tv.backgroundTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.color_01E0AF))
        } else {
            tv.backgroundTintList = ColorStateList.valueOf(BLResUtils.getColor(R.color.grey_1))
        }
    }

    override fun showReport(bean: StatementDetailBean) {
        stateLayout?.showContent()
        binding.headerTitle.setTitle(getString(R.string.vip_table_field_name), bean.dates)
        mAdapter.submitData(bean)
        binding.smartRefresh.finishRefresh()
        // Content is shown and the header and adapter are filled first, so a bean with no values
        // still leaves its dates in place behind the empty state.
        if (bean.values.isEmpty()) {
            stateLayout?.showEmptyData()
        }
    }

    override fun showError(isServerError: Boolean, errorMsg: String?) {
        stateLayout?.showNoNetwork(isServerError)
        // An empty list clears the rows of the previous report.
        mAdapter.submitData(arrayListOf())
        binding.smartRefresh.finishRefresh(false)
    }

    /**
     * Swipe-back is off in free-form state; otherwise the base class decides.
     */
    override fun isInitSwipeBack(): Boolean {
        if (isShowFreeFormState()) {
            return false
        }
        return super.isInitSwipeBack()
    }

    override fun canShowSmallWindow(): Boolean = true
}
