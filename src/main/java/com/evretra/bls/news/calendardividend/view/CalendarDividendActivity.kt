/*
 * Shows one dividend event's detail screen. bindView reads a CalendarDividendJumpInfo from the
 * intent extras and hands it to ImpCalendarDividendPresenter. initDate then asks for the detail,
 * the chart and the distribution history, and the presenter answers through the p2v callbacks,
 * which fill the header, chart, chart titles and history table. The mainType "108" check picks the
 * header block in bindView and again picks which fields the detail callback fills. An embedded
 * CalendarDetailDataImpactFragment, held as dataImpactContract, owns the period picker and
 * receives the history predictions.
 */
package com.evretra.bls.news.calendardividend.view

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.bean.HistoryPredictBean
import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardataimpact.view.CalendarDetailDataImpactFragment
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodType
import com.evretra.bls.news.calendardividend.dividendinterfaces.ICalendarDividendView
import com.evretra.bls.news.calendardividend.model.ChartTitleBean
import com.evretra.bls.news.calendardividend.model.DividendChartBean
import com.evretra.bls.news.calendardividend.model.DividendDetailBean
import com.evretra.bls.news.calendardividend.model.HistoryTabInfo
import com.evretra.bls.news.calendardividend.presenter.ImpCalendarDividendPresenter
import com.evretra.bls.news.calendarreport.view.clickSpan
import com.evretra.bls.news.databinding.NewsActivityCalendarDividendBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.calendar.CalendarDividendJumpInfo
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.ext.deleteZero
import com.evretra.bls.uilib.utils.format.NumberUtils
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.uilib.widget.table.TableLayoutManager
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

/**
 * Callers reaching this screen through this key must put a CalendarDividendJumpInfo under
 * "action_data" in the extras, because bindView casts that entry directly.
 */
@SimpleRouterClassRegister(
    key = "news_calendar_dividend_activity",
    type = 0
)
class CalendarDividendActivity : BaseSwipeBackActivity(), ICalendarDividendView {

    /**
     * Assigned in bindView from the extras, and read later by initDataImpactView and the detail
     * callback, so it must be set before either runs.
     */
    private lateinit var info: CalendarDividendJumpInfo
    /**
     * Holds the last detail received; doShare does nothing while this is null.
     */
    private var mDividendDetailBean: DividendDetailBean? = null
    /**
     * Either the fragment restored by the FragmentManager or a new one; the safe calls skip any
     * use before initDataImpactView assigns it.
     */
    private var dataImpactContract: ICalendarDetailDataImpact.IFragmentContract? = null

    /**
     * Built during field initialisation with this activity as its view; attachPresenter returns
     * this same instance.
     */
    private val presenter: ImpCalendarDividendPresenter = ImpCalendarDividendPresenter(this)

    private lateinit var stateLayout: StateLayout

    override fun getLayoutId(): Int {
        return R.layout.news_activity_calendar_dividend
    }

    /**
     * The presenter calls this when the detail arrives. It switches the state layout to content,
     * keeps the bean for sharing, makes the name tappable, then fills the header variant that
     * bindView made visible.
     */
    override fun p2vGetCalendarDividendDetailByIdSuccess(dividendDetailBean: DividendDetailBean) {
        stateLayout.showContent()
        mDividendDetailBean = dividendDetailBean
        //上市公司信息
        binding.tvName.movementMethod = LinkMovementMethod.getInstance()
        var mainStockId = dividendDetailBean.symbol
        var name = dividendDetailBean.symbol + " " + dividendDetailBean.company
        binding.tvName.text =
            name.clickSpan(mainStockId) {
                PageJumpUtil.startMarketDetail(
                    BaseStockBean().apply {
                        mainType = dividendDetailBean.mainType
                        stockId = dividendDetailBean.stockId
                        symbol = dividendDetailBean.symbol
                        marketType = dividendDetailBean.marketType
                    }
                )
            }
        if (info.mainType == "108") {
            showViHeadView(dividendDetailBean)
        } else {
            showEnHeadView(dividendDetailBean)
        }
    }

    override fun p2vGetDistShareBonusSuccess(dates: List<HistoryPredictBean>) {
        dataImpactContract?.setDividendHistoryData(dates)
    }

    /**
     * Dates use the year-month-day format; a null cash amount shows market_value_default,
     * otherwise it is formatted to bean.precision with deleteZero applied.
     */
    private fun showViHeadView(bean: DividendDetailBean) {
        binding.tvViDividendDate.text =
            BLDateFormat.formatTime(bean.exEFFTime, BLDateFormat.getFormatYMD())
        binding.tvViDividend.text =
            if (bean.cashAmount == null) getString(R.string.market_value_default) else NumberUtils.formatStrict(
                bean.cashAmount,
                bean.precision
            ).deleteZero()
        binding.tvViYield.text =
            BLDateFormat.formatTime(bean.recordTime, BLDateFormat.getFormatYMD())
        binding.tvViPaymentDate.text =
            BLDateFormat.formatTime(bean.paymentTime, BLDateFormat.getFormatYMD())
    }

    @SuppressLint("SetTextI18n")
    private fun showEnHeadView(bean: DividendDetailBean) {
        // The English variant formats its dates the same way as the "108" variant and falls back
        // to market_value_default for each null amount.
        binding.tvPublishTime.text =
            BLDateFormat.formatTime(bean.declarationTime, BLDateFormat.getFormatYMD())
        binding.tvDividend.text =
            BLDateFormat.formatTime(bean.exEFFTime, BLDateFormat.getFormatYMD())
        binding.tvExDividend.text =
            if (bean.cashAmount == null) getString(R.string.market_value_default) else NumberUtils.formatStrict(
                bean.cashAmount,
                bean.precision
            ).deleteZero()
        binding.tvAnnualDividend.text =
            if (bean.annualDividend == null) getString(R.string.market_value_default) else NumberUtils.formatStrict(
                bean.annualDividend,
                bean.precision
            ).deleteZero()
        // The yield is not formatted by precision: 2.5 is shown as "2.5%".
        binding.tvYield.text =
            if (bean.dividendYield == null) getString(R.string.market_value_default) else "${bean.dividendYield}%"
        binding.tvPaymentDate.text =
            BLDateFormat.formatTime(bean.paymentTime, BLDateFormat.getFormatYMD())
    }

    /**
     * The retry action on this screen reruns initDate, which repeats all three requests.
     */
    override fun p2vShowError(serverError: Boolean) {
        stateLayout.showNoNetwork(serverError)
    }

    /**
     * Hides the chart and its title row together, because both describe the same empty result.
     */
    override fun p2vGetFinancialShareBonusEmpty() {
        binding.chart.visibility = View.GONE
        binding.rvChartTitles.visibility = View.GONE
    }

    override fun p2vShowDividendChartTitle(titles: MutableList<ChartTitleBean>) {
        binding.rvChartTitles.visibility = View.VISIBLE
        chartTitleAdapter.setDates(titles)
    }

    override fun p2vGetDividendChartSuccess(bean: DividendChartBean) {
        binding.chart.visibility = View.VISIBLE
        calendarHistoryPanel.setDates(bean)
    }

    override fun p2vGetDistShareBonusEmpty() {
        binding.rvHistory.visibility = View.GONE
    }

    /**
     * Attached to rvHistory in bindView and refilled by each history success callback.
     */
    private val historyTabAdapter: HistoryTabAdapter = HistoryTabAdapter(this)

    /**
     * Sizes the table to fit its rows exactly. With density 3 and rowCount 4 the height is
     * (32*3+0.5)*4 = 386 px, while header and row heights are each (96+0.5).toInt() = 96 px. The
     * first column stays fixed and the header scrolls with the rows.
     */
    override fun p2vGetDistShareBonusSuccess(
        beans: MutableList<HistoryTabInfo>,
        rowCount: Int,
        columnCount: Int
    ) {
        binding.rvHistory.visibility = View.VISIBLE
        // The cast requires rvHistory to sit directly in a ConstraintLayout, or it throws
        // ClassCastException.
        binding.rvHistory.layoutParams =
            (binding.rvHistory.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = ((32 * resources.displayMetrics.density + 0.5f) * rowCount).toInt()
            }
        binding.rvHistory.layoutManager =
            TableLayoutManager.Build(this).setColumnCount(columnCount).setFixColumnCount(1)
                .setFixHeader(false)
                .setHeadHeight(((32f * resources.displayMetrics.density) + 0.5).toInt())
                .setRowHeight(((32f * resources.displayMetrics.density) + 0.5).toInt())
                .build()
        historyTabAdapter.setDates(beans)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    /**
     * Supplies three day periods, of 3, 5 and 10 days.
     */
    override fun createEventPeriodList(): List<CalendarPeriodBean> {
        return listOf(
            CalendarPeriodBean(CalendarPeriodType.DAY, 3),
            CalendarPeriodBean(CalendarPeriodType.DAY, 5),
            CalendarPeriodBean(CalendarPeriodType.DAY, 10)
        )
    }

    /**
     * Sets binding first, because every later step and every callback goes through it.
     */
    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = NewsActivityCalendarDividendBinding.bind(rootView)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            doShare()
        }

        val bundle = intent.extras
        // Without extras only the back and share buttons are wired; info, stateLayout and
        // calendarHistoryPanel stay unset and no request is made.
        if (bundle == null) {
            return
        }
        // A missing or different value under "action_data" makes this cast throw.
        info = bundle.getSerializable("action_data") as CalendarDividendJumpInfo
        // The presenter is initialised before v2pGetCurrency and before the requests in initDate.
        presenter.v2pInit(info)

        binding.tvCurrency.text = presenter.v2pGetCurrency()

        if (info.mainType == "108") {
            binding.llEn.visibility = View.GONE
            binding.llVi.visibility = View.VISIBLE
        } else {
            binding.llEn.visibility = View.VISIBLE
            binding.llVi.visibility = View.GONE
        }

        // Wraps nsvRoot so that loading and error states replace the scrolling content.
        stateLayout =
            StateLayout.Builder(binding.nsvRoot).setOnRetryClick { initDate() }.create()
        // A sticky period title appears once the scroll passes the top block: if clTop is 600 px
        // tall, it shows from scrollY 600 onward.
        binding.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.clTopDateTitle.visibility =
                if (scrollY >= binding.clTop.height) View.VISIBLE else View.GONE
        })
        calendarHistoryPanel = CalendarHistoryPanel(binding.chart)
        binding.rvChartTitles.adapter = chartTitleAdapter

        // All four period views, in the inline title and the sticky one, open the same picker.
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
        binding.rvHistory.adapter = historyTabAdapter
        initDataImpactView()
        initDate()
    }

    /**
     * Both arrows flip while the popup is open, and the dismiss callback turns them back. The
     * popup is anchored to whichever title is visible, and the chosen period's text is written to
     * both titles so they stay in step.
     */
    private fun selectPeriod() {
        binding.ivSelectPeriod.rotation = 180f
        binding.ivTopSelectPeriod.rotation = 180f
        dataImpactContract?.showSelectPeriodPop(
            if (binding.clTopDateTitle.visibility == View.VISIBLE) binding.tvTopSelectPeriod else binding.tvSelectPeriod,
            {
                binding.ivSelectPeriod.rotation = 0f
                binding.ivTopSelectPeriod.rotation = 0f
            },
            { it: CalendarPeriodBean ->
                binding.tvSelectPeriod.text = it.text
                binding.tvTopSelectPeriod.text = it.text
            })

    }

    private fun initDataImpactView() {
        // After the activity is recreated, the FragmentManager has already restored the fragment,
        // so reusing it avoids adding a second copy to fcv_data_impact.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fcv_data_impact) as? CalendarDetailDataImpactFragment
        dataImpactContract = restoredFragment ?: CalendarDetailDataImpactFragment.newInstance(
            2,
            symbol = info.symbol,
            marketType = info.marketType,
            stockId = info.stockId,
            mainType = info.mainType,
            releasedDate = info.releasedDate
        )
        // The fragment is added only when a new one was created; reordering is allowed for this
        // transaction.
        if (restoredFragment == null) supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .add(R.id.fcv_data_impact, dataImpactContract as Fragment).commit()
    }

    /**
     * The detail request goes first. The period labels wait until the lifecycle is RESUMED, so the
     * fragment can report its selected period; the chart and history requests follow.
     */
    private fun initDate() {
        presenter.v2pGetCalendarDividendDetailById()
        // Period labels are filled in once the screen is resumed
        lifecycleScope.launchWhenResumed {
            binding.tvSelectPeriod.text = (dataImpactContract?.getSelectPeriod())?.text
            binding.tvTopSelectPeriod.text = (dataImpactContract?.getSelectPeriod())?.text
        }
        presenter.v2pGetFinancialShareBonus()
        presenter.v2pGetDistShareBonus()
    }

    private fun doShare() {
        mDividendDetailBean?.let {
            // The share title has the form company(symbol) - payment date, and it is shared with
            // the detail's path.
            val shareInfo = ShareHelper.createCalendarDividendDetailShare(
                "${it.company}(${it.symbol}) - ${
                    BLDateFormat.formatTime(
                        it.paymentTime,
                        BLDateFormat.getFormatYMD()
                    )
                }", it.path
            )
            AndroidShareUtils.Share(shareInfo.type, shareInfo)
        }
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    override fun isInitSwipeBack(): Boolean {
        return false
    }


    /**
     * Assigned at the start of bindView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: NewsActivityCalendarDividendBinding
    private lateinit var calendarHistoryPanel: CalendarHistoryPanel
    /**
     * Attached to rvChartTitles in bindView and filled by p2vShowDividendChartTitle.
     */
    private val chartTitleAdapter: ChartTitleAdapter = ChartTitleAdapter(this)

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
