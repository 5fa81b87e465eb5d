/*
 * Shows one earnings report: a header with a clickable symbol and estimate, published and previous
 * figures, a chart area that switches between bar, line and list fragments, a statement table and
 * an embedded data-impact fragment. bindView reads the CalendarReportJumpInfo extra, hands it to
 * the presenter, wires every control and adds the fragments. initDate then fires the detail, chart
 * and statement requests. Results come back through the p2v callbacks. Chart data is pushed into
 * both chart fragments at once, so switching mode only changes which one is visible. tabIndex,
 * chartIndex, formType and formPeriod hold the current selections and are read when requests are
 * built.
 */
package com.evretra.bls.news.calendarreport.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardataimpact.view.CalendarDetailDataImpactFragment
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodType
import com.evretra.bls.news.calendarreport.model.CalendarReportBean
import com.evretra.bls.news.calendarreport.model.CalendarReportDateBean
import com.evretra.bls.news.calendarreport.presenter.ImpCalendarReportPresenter
import com.evretra.bls.news.calendarreport.reportinterfaces.ICalendarReportView
import com.evretra.bls.news.calendartab.eventeffect.EventEffectSciHelper
import com.evretra.bls.news.databinding.NewsActivityCalendarReportBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.dialog.CommonSpinnerPopup
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.calendar.CalendarReportJumpInfo
import com.evretra.bls.uilib.entity.calendar.StatementDetailBean
import com.evretra.bls.uilib.entity.market.PeriodType
import com.evretra.bls.uilib.entity.market.TableTemplateBean
import com.evretra.bls.uilib.report.ItemStyle
import com.evretra.bls.uilib.report.TabAdapter
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.toStringWithUnit
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.TableHeaderTitle
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.utils.BLResUtils
import com.view.text.span.ClickableSpan
import java.math.BigDecimal
import java.util.Calendar

/**
 * Returns the receiver as a Spannable whose first literal occurrence of spanContent is clickable
 * in the primary_p5 color. A null or blank spanContent, or no match, gives plain text. Example:
 * "Report XYZ Q3".clickSpan("XYZ") matches range 7..9, and setSpan gets 7 and 10.
 */
fun String.clickSpan(spanContent: String?, onClick: () -> Unit): Spannable {
    if (spanContent.isNullOrBlank())
        return SpannableStringBuilder(this)
    val spanString: SpannableStringBuilder
    spanString = SpannableStringBuilder(this)
    // spanContent is matched as literal text. Only its first match becomes clickable.
    Regex.fromLiteral(spanContent).find(this)?.groups?.firstOrNull()?.let {
        val span = ClickableSpan(
            BLResUtils.getColor(R.color.primary_p5),
            false
        )
        span.setOnClick(onClick = onClick)
        // range.last is inclusive while setSpan's end is exclusive, hence the +1;
        // INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the span.
        spanString.setSpan(span, it.range.first, it.range.last + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return spanString
}

@SimpleRouterClassRegister(key = "news_calendar_report_activity", type = 0)
class CalendarReportActivity :
    BaseSwipeBackActivity(),
    ICalendarReportView {

    companion object {
        /**
         * Tab indices passed to presenter.v2pGetChartDates as fromListTabIndex.
         */
        const val TAB_REVENUE = 0
        const val TAB_INCOME = 1
        const val TAB_PROFIT = 2

        /**
         * Statement form codes passed as formType to presenter.v2pGetFromList.
         */
        const val FORM_PROFIT = 0
        const val FORM_ASSET = 1
        const val FORM_CASH = 2

        /**
         * Tags under which the chart and list fragments are added to fl_chart and later looked up.
         */
        private const val CHART_TAG = "chart_tag"
        private const val DATE_TAG = "date_tag"

        /**
         * Chart modes. CHART_BAR and CHART_LINE are also passed to
         * CalendarReportChartFragment.updateChart, which treats 0 as bar and any other value as
         * line, so these values must stay aligned.
         */
        private const val CHART_BAR = 0
        private const val CHART_LINE = 1
        private const val CHART_LIST = 2
    }

    /**
     * Created with this view; attachPresenter hands the same instance to the base class.
     */
    private val presenter = ImpCalendarReportPresenter(this)
    private lateinit var binding: NewsActivityCalendarReportBinding
    private lateinit var stateLayout: StateLayout
    private lateinit var chartSateLayout: StateLayout

    /**
     * Current tab selection; each click handler returns early when the value would not change.
     */
    private var tabIndex: Int = TAB_REVENUE
    private var chartIndex: Int = CHART_BAR
    /**
     * Mode currently shown in fl_chart; updateChart compares it with chartIndex to tell a mode
     * switch from a tab switch.
     */
    private var preChartShowIndex: Int = CHART_BAR
    private var formType: Int = FORM_PROFIT
    /**
     * Period code sent as formItemType; it is picked from PeriodType.getAllType() and labelled by
     * PeriodType.getName.
     */
    private var formPeriod = 1

    private lateinit var mAdapter: TabAdapter
    /**
     * Set by the detail success callback and null until then, which keeps doShare and showHeadView
     * from doing anything.
     */
    private var calendarReportBean: CalendarReportBean? = null

    /**
     * The data-impact fragment, either restored after recreation or newly created in
     * initDataImpactView; calls through it are skipped while it is null.
     */
    private var dataImpactContract: ICalendarDetailDataImpact.IFragmentContract? = null

    /**
     * Read from the action_data extra in bindView; every later use needs that step to have run.
     */
    private lateinit var info: CalendarReportJumpInfo

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun isInitSwipeBack(): Boolean {
        return false
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_calendar_report
    }

    override fun bindView(data: Any?, rootView: View) {
        binding = NewsActivityCalendarReportBinding.bind(rootView)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            doShare()
        }
        // Without extras, setup stops here, and only back and share have been wired.
        val bundle = intent.extras ?: return
        info = bundle.getSerializable("action_data") as CalendarReportJumpInfo
        // The presenter gets the jump info before initDate, at the end of bindView, issues the
        // first requests.
        presenter.v2pInitDate(info)

        // A full-page retry repeats all three initial requests through initDate.
        stateLayout = StateLayout.Builder(binding.nsvRoot)
            .setOnRetryClick {
                initDate()
            }.create()

        binding.nsvRoot.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= binding.clTop.height) {
                binding.clTopTitle.visibility = View.VISIBLE
            } else {
                binding.clTopTitle.visibility = View.GONE
            }
        })

        // The chart area has its own state layout; its retry shows the loading indicator and
        // reloads only the chart data.
        chartSateLayout = StateLayout.Builder(binding.flChart)
            .setOnRetryClick {
                p2vShowLoading()
                presenter.v2pGetCalendarEarningsChart()
            }.create()

        // A tab click leaves chartIndex unchanged, so updateChart takes its same-mode branch and
        // requests the new tab's dates; clicking the current tab does nothing.
        binding.tvTabRevenue.setOnClickListener {
            if (tabIndex == TAB_REVENUE) {
                return@setOnClickListener
            }
            tabIndex = TAB_REVENUE
            updateTab()
            updateChart()
        }
        binding.tvTabIncome.setOnClickListener {
            if (tabIndex == TAB_INCOME) {
                return@setOnClickListener
            }
            tabIndex = TAB_INCOME
            updateTab()
            updateChart()
        }
        binding.tvTabProfit.setOnClickListener {
            if (tabIndex == TAB_PROFIT) {
                return@setOnClickListener
            }
            tabIndex = TAB_PROFIT
            updateTab()
            updateChart()
        }

        // A mode click changes chartIndex, so updateChart swaps the visible fragment without a new
        // data request.
        binding.ivBar.setOnClickListener {
            if (chartIndex == CHART_BAR) {
                return@setOnClickListener
            }
            chartIndex = CHART_BAR
            updateChartIcon()
            updateChart()
        }
        binding.ivLineChart.setOnClickListener {
            if (chartIndex == CHART_LINE) {
                return@setOnClickListener
            }
            chartIndex = CHART_LINE
            updateChartIcon()
            updateChart()
        }
        binding.ivDatalist.setOnClickListener {
            if (chartIndex == CHART_LIST) {
                return@setOnClickListener
            }
            chartIndex = CHART_LIST
            updateChartIcon()
            updateChart()
        }

        binding.tvDateStart.setOnClickListener {
            onClickStartTime()
        }
        binding.tvDateEnd.setOnClickListener {
            onClickEndTime()
        }

        // Both fragments live in fl_chart together and only their visibility changes later, so
        // each keeps the data pushed by p2vGetChartDates.
        val fragment = CalendarReportChartFragment()
        val fragment2 = CalendarReportDateFragment()
        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        beginTransaction.add(R.id.fl_chart, fragment, CHART_TAG)
            .add(R.id.fl_chart, fragment2, DATE_TAG)
            .hide(fragment2)
            .show(fragment)
            .commit()

        // Kept invisible, still taking its space, until the first chart dates arrive in
        // p2vGetChartDates.
        binding.flChart.visibility = View.INVISIBLE


        // For this mainType the profit tab and the cash form button are hidden.
        if (info.mainType == "108") {
            binding.tvTabProfit.visibility = View.GONE
            binding.tvFormCash.visibility = View.GONE
        }

        // A form click restyles the buttons and refetches the statement with the current
        // formPeriod; clicking the current form is ignored.
        binding.tvFormProfit.setOnClickListener {
            if (formType == FORM_PROFIT) {
                return@setOnClickListener
            }
            formType = FORM_PROFIT
            updateFormTitle()
            getFormList()
        }
        binding.tvFormAsset.setOnClickListener {
            if (formType == FORM_ASSET) {
                return@setOnClickListener
            }
            formType = FORM_ASSET
            updateFormTitle()
            getFormList()
        }
        binding.tvFormCash.setOnClickListener {
            if (formType == FORM_CASH) {
                return@setOnClickListener
            }
            formType = FORM_CASH
            updateFormTitle()
            getFormList()
        }

        // TabAdapter receives the header row's RecyclerView and also serves as binding.table's
        // adapter.
        mAdapter = TabAdapter(binding.headerTitle.recycleView as RecyclerView)
        binding.table.adapter = mAdapter

        // The label starts from the initial formPeriod, so it matches the text the popup later
        // marks as selected.
        binding.tvFilter.text = PeriodType.getName(formPeriod)

        // The arrow icon opens the same popup by clicking the label.
        binding.ivFilter.setOnClickListener {
            binding.tvFilter.performClick()
        }
        binding.tvFilter.setOnClickListener {
            val items = PeriodType.getAllType()
            // The popup is 130 dp wide or as wide as the label's measured width, whichever is
            // larger; for example, 390 px against 300 px gives 390 px.
            CommonSpinnerPopup.Builder(binding.tvFilter)
                .setItems(items.map { PeriodType.getName(it) })
                .setSelected(binding.tvFilter.text.toString())
                .showDivide()
                .setWidth(
                    ScreenUtil.dp2px(130f).coerceAtLeast(binding.tvFilter.measuredWidth)
                )
                .setGravity(Gravity.TOP or Gravity.START)
                .setYOff(ScreenUtil.dp2px(2f))
                .setOnSelectedListener { i: Int ->
                    // the receiver is the selected item's text
                    formPeriod = items[i]
                    binding.tvFilter.text = this
                    // Index i maps back into items because the names were built from items in the
                    // same order; the statement for the new period is fetched at once.
                    getFormList()
                }.build().show()
        }

        // Right-hand cells are end-aligned and vertically centered; getLeftStyle returns null.
        binding.headerTitle.setTitleStyle(object : TableHeaderTitle.DefHeaderTitleStyle() {
            val right: ItemStyle = ItemStyle(
                gravity = Gravity.END or Gravity.CENTER_VERTICAL
            )

            override fun getRightStyle(position: Int): ItemStyle? {
                return right
            }

            override fun getLeftStyle(): ItemStyle? {
                return null
            }
        })

        // The inline and the pinned period controls all open the same popup.
        binding.tvSelectPeriod.setOnClickListener {
            selectPeriod()
        }
        binding.ivSelectPeriod.setOnClickListener {
            selectPeriod()
        }

        binding.tvTopSelectPeriod.setOnClickListener {
            selectPeriod()
        }
        binding.ivTopSelectPeriod.setOnClickListener {
            selectPeriod()
        }

        // The data-impact fragment is set up before initDate, so the deferred period-label read
        // finds dataImpactContract set.
        initDataImpactView()
        initDate()
    }

    /**
     * Flips both arrows and anchors the period popup on whichever period label is visible. The
     * first lambda restores the arrows, and the second copies the chosen item's text into both
     * labels so they stay in sync.
     */
    private fun selectPeriod() {
        binding.ivSelectPeriod.rotation = 180F
        binding.ivTopSelectPeriod.rotation = 180F
        dataImpactContract?.showSelectPeriodPop(
            if (binding.clTopTitle.visibility == View.VISIBLE) {
                binding.tvTopSelectPeriod
            } else {
                binding.tvSelectPeriod
            },
            {
                binding.ivSelectPeriod.rotation = 0F
                binding.ivTopSelectPeriod.rotation = 0F
            },
            {
                binding.tvSelectPeriod.text = it.text
                binding.tvTopSelectPeriod.text = it.text
            }
        )
    }

    /**
     * Looks for a fragment already in fcv_data_impact, as after recreation, and adds a new one
     * only when none is found, so the container never gets a second copy.
     */
    private fun initDataImpactView() {
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fcv_data_impact) as? CalendarDetailDataImpactFragment
        val fragment = restoredFragment ?: CalendarDetailDataImpactFragment.newInstance(
            1,
            symbol = this.info.symbol,
            marketType = this.info.marketType,
            stockId = this.info.stockId,
            mainType = this.info.mainType,
            releasedDate = this.info.releasedDate
        )
        dataImpactContract = fragment
        if (restoredFragment == null) supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fcv_data_impact, fragment)
            .commit()
    }

    /**
     * Resets all three form buttons to the normal style, then bolds and darkens the one matching
     * formType; any value other than profit or asset highlights cash.
     */
    private fun updateFormTitle() {
        binding.tvFormProfit.setTextColor(ContextCompat.getColor(this, R.color.font_2))
        binding.tvFormProfit.setStrokeColor(ContextCompat.getColor(this, R.color.gray_divider_1))
        binding.tvFormProfit.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        binding.tvFormAsset.setTextColor(ContextCompat.getColor(this, R.color.font_2))
        binding.tvFormAsset.setStrokeColor(ContextCompat.getColor(this, R.color.gray_divider_1))
        binding.tvFormAsset.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        binding.tvFormCash.setTextColor(ContextCompat.getColor(this, R.color.font_2))
        binding.tvFormCash.setStrokeColor(ContextCompat.getColor(this, R.color.gray_divider_1))
        binding.tvFormCash.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        if (formType == FORM_PROFIT) {
            binding.tvFormProfit.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvFormProfit.setStrokeColor(ContextCompat.getColor(this, R.color.color_5B616E))
            binding.tvFormProfit.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else if (formType == FORM_ASSET) {
            binding.tvFormAsset.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvFormAsset.setStrokeColor(ContextCompat.getColor(this, R.color.color_5B616E))
            binding.tvFormAsset.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            binding.tvFormCash.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvFormCash.setStrokeColor(ContextCompat.getColor(this, R.color.color_5B616E))
            binding.tvFormCash.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    private fun getFormList() {
        presenter.v2pGetFromList(formType, formPeriod)
    }

    private fun onClickEndTime() {
        presenter.v2pOnClickEndTime()
    }

    private fun onClickStartTime() {
        presenter.v2pOnClickStartTime()
    }

    /**
     * Same reset-then-highlight pattern for the chart icons; any chartIndex other than bar or line
     * selects the list icon.
     */
    private fun updateChartIcon() {
        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar)
        binding.ivLineChart.setImageResource(R.drawable.news_ic_chart_line)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist)

        if (chartIndex == CHART_BAR) {
            binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar_sel)
        } else if (chartIndex == CHART_LINE) {
            binding.ivLineChart.setImageResource(R.drawable.news_ic_chart_line_sel)
        } else {
            binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist_sel)
        }
    }

    /**
     * Same pattern for the tabs; a tabIndex other than revenue or income highlights profit.
     */
    private fun updateTab() {
        binding.tvTabRevenue.setTextColor(ContextCompat.getColor(this, R.color.font_2))
        binding.tvTabRevenue.setStrokeColor(ContextCompat.getColor(this, R.color.gray_divider))
        binding.tvTabRevenue.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        binding.tvTabIncome.setTextColor(ContextCompat.getColor(this, R.color.font_2))
        binding.tvTabIncome.setStrokeColor(ContextCompat.getColor(this, R.color.gray_divider))
        binding.tvTabIncome.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        binding.tvTabProfit.setTextColor(ContextCompat.getColor(this, R.color.font_2))
        binding.tvTabProfit.setStrokeColor(ContextCompat.getColor(this, R.color.gray_divider))
        binding.tvTabProfit.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)

        if (tabIndex == TAB_REVENUE) {
            binding.tvTabRevenue.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvTabRevenue.setStrokeColor(ContextCompat.getColor(this, R.color.color_5B616E))
            binding.tvTabRevenue.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else if (tabIndex == TAB_INCOME) {
            binding.tvTabIncome.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvTabIncome.setStrokeColor(ContextCompat.getColor(this, R.color.color_5B616E))
            binding.tvTabIncome.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        } else {
            binding.tvTabProfit.setTextColor(ContextCompat.getColor(this, R.color.font_1))
            binding.tvTabProfit.setStrokeColor(ContextCompat.getColor(this, R.color.color_5B616E))
            binding.tvTabProfit.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    /**
     * Both fragments must exist under these tags, since each lookup is cast without a null check.
     */
    private fun updateChart() {
        val chartFragment: CalendarReportChartFragment =
            supportFragmentManager.findFragmentByTag(CHART_TAG) as CalendarReportChartFragment
        val dateFragment: CalendarReportDateFragment =
            supportFragmentManager.findFragmentByTag(DATE_TAG) as CalendarReportDateFragment

        // An unchanged mode means a tab changed, so only the dates for the current tab are
        // refreshed.
        if (preChartShowIndex == chartIndex) {
            updateChartDates()
            return
        }

        // For bar or line, the chart fragment switches panels before it is shown. Its own
        // updateChart ignores a repeat, for example list back to bar when it already showed bar.
        if (chartIndex == CHART_BAR) {
            chartFragment.updateChart(CHART_BAR)
            supportFragmentManager.beginTransaction()
                .hide(dateFragment)
                .show(chartFragment)
                .commit()
        } else if (chartIndex == CHART_LINE) {
            chartFragment.updateChart(CHART_LINE)
            supportFragmentManager.beginTransaction()
                .hide(dateFragment)
                .show(chartFragment)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .hide(chartFragment)
                .show(dateFragment)
                .commit()
        }
        // Recorded only after a real switch, so the next call can tell the two cases apart.
        preChartShowIndex = chartIndex
    }

    /**
     * Issues the detail, chart and statement requests. The period-label read waits until the
     * activity is resumed and uses the fragment's current selection; with no contract, the text is
     * null.
     */
    private fun initDate() {
        presenter.v2pGetCalendarEarningsDetailById()
        presenter.v2pGetCalendarEarningsChart()
        getFormList()
        lifecycleScope.launchWhenResumed {
            binding.tvSelectPeriod.text = dataImpactContract?.getSelectPeriod()?.text
            binding.tvTopSelectPeriod.text = dataImpactContract?.getSelectPeriod()?.text
        }
    }

    /**
     * tabIndex is the only input; the result arrives in p2vGetChartDates.
     */
    private fun updateChartDates() {
        presenter.v2pGetChartDates(tabIndex)
    }

    /**
     * Does nothing until the details have loaded; shares the report title and path.
     */
    private fun doShare() {
        val bean = calendarReportBean ?: return
        val shareBean: ShareBean = ShareHelper.createCalendarReportDetailShare(
            bean.title,
            bean.path
        )
        AndroidShareUtils.Share(shareBean.getType(), shareBean)
    }

    /**
     * Stores the bean before rendering, because showHeadView and doShare read the field.
     */
    override fun p2vGetCalendarEarningsDetailByIdSuccessSuccess(calendarReportBean: CalendarReportBean) {
        stateLayout.showContent()
        this.calendarReportBean = calendarReportBean
        showHeadView()
    }

    private fun showHeadView() {
        val bean = calendarReportBean ?: return
        // LinkMovementMethod is needed for taps on the symbol span to reach its click handler.
        binding.tvName.movementMethod = LinkMovementMethod.getInstance()
        binding.tvName.text = bean.title.clickSpan(bean.symbol) {
            // Tapping the symbol opens its market detail page with the report's mainType, stockId,
            // symbol and marketType.
            val symbolBean = BaseStockBean()
            symbolBean.mainType = bean.mainType
            symbolBean.stockId = bean.stockId
            symbolBean.symbol = bean.symbol
            symbolBean.marketType = bean.marketType
            PageJumpUtil.startMarketDetail(symbolBean)
        }

        // With a utc value, the publish time gets a " (UTC…)" suffix built by
        // EventEffectSciHelper.utcToTimeZone; without one, nothing is appended.
        val utc = if (bean.utc != null) {
            " (UTC${
                EventEffectSciHelper.utcToTimeZone(
                    bean.utc.toFloat()
                )
            })"
        } else {
            ""
        }
        binding.tvPublishTime.text =
            getString(R.string.news_calendar_detail_announcement_time) + BLDateFormat.formatTime(
                bean.releaseDate,
                BLDateFormat.getFormatYMD()
            ) + utc
        binding.tvCurrency.text = presenter.v2pGetCurrency()
        // Each figure goes from Double? to BigDecimal? to toStringWithUnit; the six fields are the
        // estimate, published and previous values for revenue and EPS.
        binding.tvRevenueEstimate.text = bean.revenueForecast.getBigDecimal().toStringWithUnit()
        binding.tvEachEstimate.text = bean.epsForecast.getBigDecimal().toStringWithUnit()
        binding.tvRevenuePublish.text = bean.revenue.getBigDecimal().toStringWithUnit()
        binding.tvEachPublish.text = bean.eps.getBigDecimal().toStringWithUnit()
        binding.tvRevenuePre.text = bean.revenuePrevious.getBigDecimal().toStringWithUnit()
        binding.tvEachPre.text = bean.epsPrevious.getBigDecimal().toStringWithUnit()
    }

    /**
     * Null stays null. Otherwise BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
     * 0.1000000000000000055511151231257827...
     */
    private fun Double?.getBigDecimal(): BigDecimal? {
        if (this == null) {
            return null
        }
        return BigDecimal(this)
    }

    /**
     * A failed detail request covers the whole page with the no-network state, passing
     * isServerError on.
     */
    override fun p2vGetCalendarEarningsDetailByIdFail(isServerError: Boolean) {
        stateLayout.showNoNetwork(isServerError)
    }

    override fun p2vShowStartDate(dateStr: String) {
        binding.tvDateStart.text = dateStr
    }

    override fun p2vShowEndDate(dateStr: String) {
        binding.tvDateEnd.text = dateStr
    }

    /**
     * Chart success only marks the area ready; the series come from the date request made by
     * updateChartDates.
     */
    override fun p2vGetCalendarEarningsChartSuccess() {
        p2vHideLoading()
        chartSateLayout.showContent()
        updateChartDates()
    }

    /**
     * Wrapped in runOnUiThread, so it also works when called from a background thread; on the main
     * thread it runs at once.
     */
    override fun p2vShowChartEmpty() {
        runOnUiThread {
            p2vHideLoading()
            chartSateLayout.showEmptyData()
        }
    }

    /**
     * Chart failures show the no-network state in the chart area only.
     */
    override fun p2vCalendarEarningsChartFail(isServerError: Boolean) {
        p2vHideLoading()
        chartSateLayout.showNoNetwork(isServerError)
    }

    /**
     * The dialog opens on the current start date. checkValid lets the presenter reject dates, and
     * the chosen date goes back in milliseconds.
     */
    override fun p2vOpenStartTimeDialog(startDate: Long) {
        NewsSelectDateDialog(this).Builder()
            .setSelect(startDate)
            .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                override fun onCalendarDialogDismiss(calendar: Calendar) {
                    presenter.v2pSetStartDate(calendar.timeInMillis)
                }

                override fun checkValid(calendar: Calendar): Boolean {
                    return presenter.v2pStartTimeValid(calendar.timeInMillis)
                }
            }).show()
    }

    /**
     * Mirrors the start dialog for the end date.
     */
    override fun p2vOpenEndTimeDialog(endDate: Long) {
        NewsSelectDateDialog(this).Builder()
            .setSelect(endDate)
            .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                override fun onCalendarDialogDismiss(calendar: Calendar) {
                    presenter.v2pSetEndDate(calendar.timeInMillis)
                }

                override fun checkValid(calendar: Calendar): Boolean {
                    return presenter.v2pEndTimeValid(calendar.timeInMillis)
                }
            }).show()
    }

    /**
     * Makes fl_chart visible and pushes the same list to both fragments, so the bar, line and list
     * views all hold current data whichever is shown; runs on the UI thread.
     */
    override fun p2vGetChartDates(
        list: List<CalendarReportDateBean>,
        min: Float,
        max: Float,
        unit: String
    ) {
        runOnUiThread {
            binding.flChart.visibility = View.VISIBLE
            val chartFragment: Fragment? = supportFragmentManager.findFragmentByTag(CHART_TAG)
            if (chartFragment != null && chartFragment is CalendarReportChartFragment) {
                chartFragment.updateList(list, min, max, unit)
            }

            val dateFragment: Fragment? = supportFragmentManager.findFragmentByTag(DATE_TAG)
            if (dateFragment != null && dateFragment is CalendarReportDateFragment) {
                dateFragment.updateList(list)
            }
        }
    }

    /**
     * The field-name string heads the left column, and bean.dates become the column titles.
     */
    override fun p2vGetFromListSuccess(bean: StatementDetailBean) {
        binding.headerTitle.setTitle(getString(R.string.vip_table_field_name), bean.dates)
        mAdapter.submitData(bean)
    }

    /**
     * The first header becomes the left title and the rest become column titles; for example,
     * [Name, A, B] gives Name and [A, B]. headers must not be empty, since first() throws
     * otherwise.
     */
    override fun p2vGetViFromListSuccess(bean: TableTemplateBean) {
        binding.headerTitle.setTitle(
            bean.headers.first(),
            bean.headers.takeLast(bean.headers.size - 1)
        )
        mAdapter.submitData(bean)
    }

    override fun p2vGetFromListFail(isServerError: Boolean) {
        // 暂无处理
    }

    /**
     * Forwarded to the data-impact fragment; dropped if it is not set.
     */
    override fun p2vSetDataImpactDateRang(startTime: Long, endTime: Long) {
        dataImpactContract?.setDateRang(startTime, endTime)
    }

    /**
     * Period choices supplied through the data-impact contract: 3, 5 and 10 days, in that order.
     */
    override fun createEventPeriodList(): List<CalendarPeriodBean> =
        listOf(
            CalendarPeriodBean(CalendarPeriodType.DAY, 3),
            CalendarPeriodBean(CalendarPeriodType.DAY, 5),
            CalendarPeriodBean(CalendarPeriodType.DAY, 10),
        )

}
