/*
 * Shows one economic calendar entry. The screen has a header with the title, release time and
 * consensus, actual and previous values. Below it is a chart area that switches between bar, line
 * and data-list fragments, a data-impact fragment with hot symbols and a period picker, and a list
 * of related indicators. The activity is the view for ImpCalendarDatePresenter: bindView reads the
 * CalendarDataBean from the intent and hands it to the presenter, then initDate starts the detail,
 * history and related-list requests. Results come back through the p2v callbacks. The header reads
 * calendarExplainBean, and the chart fragments in fl_chart are looked up by tag.
 */
package com.evretra.bls.news.calendardate.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardataimpact.view.CalendarDetailDataImpactFragment
import com.evretra.bls.news.calendardataimpact.view.HotSymbolAdapter
import com.evretra.bls.news.calendardate.dateinterfaces.ICalendarDateView
import com.evretra.bls.news.calendardate.model.CalendarIndicatorBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodType
import com.evretra.bls.news.calendardate.presenter.ImpCalendarDatePresenter
import com.evretra.bls.news.calendardetail.calendardetailchart.view.CalendarDetailChartFragment
import com.evretra.bls.news.calendardetail.calendardetaildata.view.CalendarDetailDataFragment
import com.evretra.bls.news.databinding.NewsActivityCalendarDateBinding
import com.evretra.bls.news.entity.CalendarDataBean
import com.evretra.bls.news.entity.CalendarExplainBean
import com.evretra.bls.news.entity.CalendarHistoryBean
import com.evretra.bls.news.utils.CalendarDataHelper
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.UnitUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.EllipsisTextView
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone
import kotlin.collections.listOf

@SimpleRouterClassRegister(key = "CALENDAR_DATE_ACTIVITY", type = 0)
class CalendarDateActivity : BaseSwipeBackActivity() , ICalendarDateView {
    companion object {
        private const val TAB_CHART_BAR = 0
        private const val TAB_CHART_LINE = 1
        private const val TAB_DATA = 2
        /**
         * Indexed by the TAB_ constants, so those must stay 0 to 2. The bar and line tabs share
         * the tag "TAB_CHART", so one CalendarDetailChartFragment serves both and only its chart
         * type changes; the data tab has its own fragment.
         */
        private val tags = arrayOf("TAB_CHART", "TAB_CHART", "TAB_DATA")

        @JvmStatic
        fun openSelf(ctx: Context, bean: CalendarDataBean) {
            val intent = Intent(ctx, CalendarDateActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("action_data", bean)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swipe-back is turned off for this screen after the base setup; isInitSwipeBack
        // separately skips the swipe-back setup in free-form state.
        setSwipeBackEnable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.news_activity_calendar_date
    }

    private val presenter: ImpCalendarDatePresenter = ImpCalendarDatePresenter(this)
    private lateinit var binding: NewsActivityCalendarDateBinding
    private lateinit var bean: CalendarDataBean
    /**
     * Stays null until the first detail success. p2vGetCalendarDetailFail uses it to show the
     * error page only when nothing was loaded, and doShare does nothing while it is null.
     */
    private var calendarExplainBean: CalendarExplainBean? = null
    private lateinit var stateLayout: StateLayout
    private lateinit var chartSateLayout: StateLayout
    private var dataImpactContract: ICalendarDetailDataImpact.IFragmentContract? = null
    private val adapter = IndicatorAdapter(this)
    private var curFragment: Fragment? = null
    /**
     * Starts at -1 so the first showFragment call never matches the current tab and always builds
     * a fragment.
     */
    private var curTab = -1
    /**
     * Holds the latest history list so that a data-list fragment created after the query still
     * gets the rows through its arguments.
     */
    private val chartDates: MutableList<CalendarHistoryBean> = mutableListOf()
    private val hotSymbolAdapter: HotSymbolAdapter = HotSymbolAdapter()
    override fun p2vGetCalendarDetailSuccess(bean: CalendarExplainBean) {
        calendarExplainBean = bean
        stateLayout.showContent()
        showHeadView()
    }

    private fun showHeadView() {
        calendarExplainBean?.let { bean ->
            binding.tvName.text = bean.title
            val tz = TimeZone.getDefault()
            var tzStr = tz.getDisplayName(false, TimeZone.SHORT)
            // When the short zone name is GMT-based, the label is shown as UTC, e.g. "GMT+08:00"
            // becomes "UTC+08:00".
            tzStr = tzStr.replace("GMT", "UTC")
            binding.tvPublishTime.text = "${getString(R.string.news_calendar_detail_announcement_time)}${
                BLDateFormat.formatTime(
                    bean.calenderDetailModel.releasedDate,
                    BLDateFormat.getFormatYMD()
                )
            } ($tzStr)"
            // The let parameter shadows the field, so the intent bean is reached with this.bean;
            // the scale comes from that bean, not from the fetched detail.
            val curBean = this.bean
            val indicator = CalendarDataHelper.getScale(curBean)
            binding.tvCurrency.text = "${getString(R.string.uilib_unit_des)}: ${if (TextUtils.isEmpty(bean.unit)) getString(R.string.market_value_default) else bean.unit}"
            val strUnit = UnitUtil.getUnitByScale(indicator)
            val consensusText = CalendarDataHelper.getTextByScale(bean.calenderDetailModel.consensus, indicator)
            // When the scaled value comes back as the placeholder text, the unit is left off, so
            // the placeholder never gets a unit suffix. The same rule applies to actual and
            // previous below.
            if (consensusText == getString(R.string.news_calendar_value_default)){
                binding.tvRevenueEstimate.text = consensusText
            }else{
                binding.tvRevenueEstimate.text = consensusText + strUnit
            }

            val actualText = CalendarDataHelper.getTextByScale(bean.calenderDetailModel.actual, indicator)
            if (actualText == getString(R.string.news_calendar_value_default)){
                binding.tvRevenuePublish.text = actualText
            }else{
                binding.tvRevenuePublish.text = actualText + strUnit
            }
            val previousText = CalendarDataHelper.getTextByScale(
                bean.calenderDetailModel.checkPrevious(),
                indicator
            )
            // An empty previous value hides the revised tag. Otherwise the tag shows only when
            // revised is non-empty.
            val isEmpty = previousText == getString(R.string.news_calendar_value_default)
            if (isEmpty){
                binding.tvRevenuePre.text = previousText
                binding.tvPreviousTag.visibility = View.GONE
            }else{
                binding.tvPreviousTag.visibility =
                    if (bean.calenderDetailModel.revised.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvRevenuePre.text = previousText + strUnit
            }
            if (bean.paraphrase.isNullOrEmpty()) {
                binding.tvExplain.visibility = View.GONE
            } else {
                binding.tvExplain.visibility = View.VISIBLE
                // The text view shows two lines with an interpretation prefix, and its "more"
                // action opens MoreExplainDialog with the full paraphrase.
                binding.tvExplain.setOnMoreListener(object : EllipsisTextView.OnMoreListener {
                    override fun onMoreClick() {
                        MoreExplainDialog(
                            this@CalendarDateActivity,
                            bean.paraphrase
                        ).show()
                    }
                })
                val des = "${getString(R.string.news_calendar_interpretation)}：${bean.paraphrase}"
                binding.tvExplain.setExpandText(des,2)
            }
        }
    }

    override fun p2vGetCalendarDetailFail(isServerError: Boolean) {
        // Failures after a successful load keep the existing header instead of replacing it with
        // the error page.
        if (calendarExplainBean == null) stateLayout.showNoNetwork(isServerError)
    }

    override fun p2vQueryEmptyDate() {
        chartSateLayout.showEmptyData()
    }

    override fun p2vShowStartDate(startTime: String) {
        binding.tvDateStart.text = startTime
    }

    override fun p2vShowEndDate(endTime: String) {
        binding.tvDateEnd.text = endTime
    }

    override fun p2vQuerySuccess(
        dates: List<CalendarHistoryBean>,
        times: List<Long>,
        max: Float,
        min: Float,
        unit: String
    ) {
        // The body runs on the UI thread whichever thread delivers the result. The chart unit is
        // the scale unit followed by the entry's own unit.
        runOnUiThread {
            p2vHideLoading()
            chartSateLayout.showContent()
            refreshFragmentData(dates, times, max, min,"${unit}${bean.unit}")
        }
    }

    override fun p2vQueryDataFail(serverError: Boolean) {
        p2vHideLoading()
        chartSateLayout.showNoNetwork(serverError)
    }

    override fun p2vOpenStartTimeDialog(startTime: Long) {
        // checkValid lets the presenter reject a picked time before the dialog accepts it; the
        // accepted time is passed to v2pSetStartDate.
        NewsSelectDateDialog(this).Builder().setSelect(startTime)
            .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                override fun onCalendarDialogDismiss(calendar: Calendar) {
                    presenter.v2pSetStartDate(calendar.timeInMillis)
                }

                override fun checkValid(calendar: Calendar): Boolean {
                    return presenter.v2pStartTimeValid(calendar.timeInMillis)
                }
            }).show()
    }

    override fun p2vOpenEndTimeDialog(endTime: Long) {
        // Same flow as the start dialog, but validated by v2pEndTimeValid and stored by
        // v2pSetEndDate.
        NewsSelectDateDialog(this).Builder().setSelect(endTime)
            .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                override fun onCalendarDialogDismiss(calendar: Calendar) {
                    presenter.v2pSetEndDate(calendar.timeInMillis)
                }

                override fun checkValid(calendar: Calendar): Boolean {
                    return presenter.v2pEndTimeValid(calendar.timeInMillis)
                }
            }).show()
    }

    override fun p2vGetRefCalendarListByIdSuccess(dates: List<CalendarIndicatorBean>) {
        // An empty list leaves tvIndicator visibility and the adapter as they were.
        if(dates.isNotEmpty()){
            binding.tvIndicator.visibility=View.VISIBLE
            adapter.setDates(dates)
        }
    }

    override fun p2vSetDataImpactDateRang(startTime: Long, endTime: Long) {
        // Does nothing until initDataImpactView has set the contract.
        dataImpactContract?.setDateRang(startTime, endTime)
    }


    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    private fun refreshFragmentData(
        dates: List<CalendarHistoryBean>,
        times: List<Long>,
        max: Float,
        min: Float,
        symbol: String
    ) {
        // Copies the rows so that a data-list fragment created later by createFragment receives
        // the current history.
        this.chartDates.clear()
        this.chartDates.addAll(dates)
        // Only fragments already added under a tag are updated; tabs never opened are skipped.
        for (tag in tags) {
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                if (fragment is CalendarDetailChartFragment) {
                    fragment.setData(dates, max, min,symbol)
                } else if (fragment is CalendarDetailDataFragment) {
                    fragment.p2vShowData(dates)
                }
            }
        }
    }

    override fun bindView(data: Any?, inflateView: View) {
        binding = NewsActivityCalendarDateBinding.bind(inflateView)
        val extra=intent.extras
        // A missing extras bundle or a non-CalendarDataBean payload closes the screen before the
        // presenter or any view is set up.
        if (extra == null) {
            finish()
            return
        }
        val obj = extra.getSerializable("action_data")
        if (obj == null || obj !is CalendarDataBean) {
            finish()
            return
        }
        this.bean=obj
        // The presenter gets the bean before any request is made. initDataImpactView must run
        // after this.bean is set because it reads unscrambleId and releasedDate from it.
        this.presenter.v2pInitDate(obj)
        initDataImpactView()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            doShare()
        }
        binding.tvDateStart.setOnClickListener {
            onClickStartTime()
        }
        binding.tvDateEnd.setOnClickListener {
            onClickEndTime()
        }
        binding.ivBar.setOnClickListener {
            onClickBar()
        }
        binding.ivLineChart.setOnClickListener {
            onClickLine()
        }
        binding.ivDatalist.setOnClickListener {
            onClickData()
        }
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

        // Retrying the main error page reruns all three requests through initDate.
        stateLayout = StateLayout.Builder(binding.nsvRoot).setOnRetryClick {
            initDate()
        }.create()
        // Show the pinned top title once the header has scrolled out of view
        binding.nsvRoot.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.llTopTitle.visibility = if (scrollY >= binding.clTop.height) View.VISIBLE else View.GONE
        })
        // Retrying the chart area only re-queries the history data and shows the loading state
        // meanwhile.
        chartSateLayout = StateLayout.Builder(binding.flChart).setOnRetryClick {
            p2vShowLoading()
            presenter.v2pQueryData()
        }.create()
        // The null check keeps the adapter and click listener from being set up twice if bindView
        // runs again on the same views.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager = LinearLayoutManager(this)
            binding.rvList.adapter = adapter
            adapter.setOnItemClickListener(object : IndicatorAdapter.OnItemClickListener {
                override fun onItemClick(bean: CalendarIndicatorBean) {
                    // Builds a minimal bean from the related indicator, with its numeric
                    // calendarId turned into a string, and opens it as a new screen.
                    val bean1 = CalendarDataBean()
                    bean1.calendarId = bean.calendarId.toString()
                    bean1.title = bean.title
                    bean1.releasedDate = bean.releasedDate
                    bean1.unscrambleId = bean.unscrambleId
                    openSelf(this@CalendarDateActivity, bean1)
                }
            })
        }
        // Selects the bar tab before the requests start, so the chart fragment already exists when
        // p2vQuerySuccess arrives.
        onClickBar()
        initDate()
    }

    override fun isInitSwipeBack(): Boolean {
        if(isShowFreeFormState())return false
        return super.isInitSwipeBack()
    }

    private fun selectPeriod() {
        // Both arrows flip while the popup is open. The first callback resets them on dismiss, and
        // the second copies the chosen period text to both labels. The popup anchors to the pinned
        // label when the top title is showing.
        binding.ivSelectPeriod.rotation = 180F
        binding.ivTopSelectPeriod.rotation = 180F
        dataImpactContract?.let {
            it.showSelectPeriodPop(
                if (binding.llTopTitle.visibility == View.VISIBLE) binding.tvTopSelectPeriod  else binding.tvSelectPeriod,
                {
                    binding.ivSelectPeriod.rotation = 0F
                    binding.ivTopSelectPeriod.rotation =0F
                },
                {
                    binding.tvSelectPeriod.text = it.text
                    binding.tvTopSelectPeriod.text = it.text
                })
        }
    }

    private fun initDataImpactView() {
        // Reuses a fragment the FragmentManager restored after recreation and adds a new one only
        // when none exists, so the container never holds two.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fcv_data_impact) as? CalendarDetailDataImpactFragment
        val dataImpactFragment = restoredFragment ?: CalendarDetailDataImpactFragment.newInstance(0, bean.unscrambleId, releasedDate = bean.releasedDate)
        dataImpactContract = dataImpactFragment
        if (restoredFragment == null) supportFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fcv_data_impact, dataImpactFragment)
            .commit()
        // One adapter backs both symbol lists, so the header list and the pinned list share one
        // selection, which is forwarded to the data-impact fragment.
        binding.rvSymbol.adapter = hotSymbolAdapter
        binding.rvTopSymbol.adapter = hotSymbolAdapter
        hotSymbolAdapter.setOnSelectPositionChangeListener { position ->
            dataImpactFragment.onSelectSymbolChange(position)
        }
    }

    /**
     * Answers the view contract from the shared adapter's current selection.
     */
    override fun getSelectHotSymbolPosition(): Int {
        return hotSymbolAdapter.curSelectPosition
    }

    /**
     * Each tab click shows its fragment and swaps the three icons so only the chosen one uses its
     * selected drawable.
     */
    private fun onClickData() {
        showFragment(TAB_DATA)
        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar)
        binding.ivLineChart.setImageResource(R.drawable.news_ic_chart_line)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist_sel)
    }

    private fun onClickLine() {
        showFragment(TAB_CHART_LINE)

        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar)
        binding.ivLineChart.setImageResource(R.drawable.news_ic_chart_line_sel)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist)
    }

    private fun onClickBar() {
        showFragment(TAB_CHART_BAR)

        binding.ivBar.setImageResource(R.drawable.news_ic_chart_bar_sel)
        binding.ivLineChart.setImageResource(R.drawable.news_ic_chart_line)
        binding.ivDatalist.setImageResource(R.drawable.news_ic_chart_datalist)
    }

    /**
     * Switching bar to line finds the shared chart fragment as the current one, so only
     * setChart(1) runs with no transaction. Switching line to data finds no "TAB_DATA" fragment,
     * so the chart is hidden and a new data fragment is added. Switching data back to bar finds
     * the chart and calls setChart(0) before showing it.
     */
    private fun showFragment(tab: Int) {
        if (tab == curTab) return
        val tag = tags[tab]
        var target = supportFragmentManager.findFragmentByTag(tag)
        if (target == curFragment && curFragment != null) {
            if (curTab != tab) {
                if (curFragment is CalendarDetailChartFragment) {
                    (curFragment as CalendarDetailChartFragment).setChart(tab)
                }
            }
            curTab = tab
            return
        }
        val fragmentManager = supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        curFragment?.let {
            ft.hide(it)
        }
        if (target == null) {
            target = createFragment(tab)
            ft.add(R.id.fl_chart, target, tag).commit()
        } else {
            if (target is CalendarDetailChartFragment) {
                target.setChart(tab)
            }
            ft.show(target).commit()
        }
        curFragment = target
        curTab = tab
    }

    /**
     * Bar and line both get a chart fragment with an empty action_tag and the tab as chart type.
     * The data tab gets a data fragment whose arguments carry chartDates, so it shows the rows
     * loaded before its creation.
     */
    private fun createFragment(tab: Int): Fragment {
        val bundle = Bundle()
        val fragment: Fragment
        if (tab == TAB_CHART_BAR || tab == TAB_CHART_LINE) {
            fragment = CalendarDetailChartFragment()
            bundle.putString("action_tag", "")
            fragment.setArguments(bundle)
            fragment.setChart(tab)
        } else {
            fragment = CalendarDetailDataFragment()
            bundle.putSerializable("action_tag", this.chartDates as Serializable)
            fragment.setArguments(bundle)
        }
        return fragment
    }


    private fun onClickEndTime() {
        presenter.v2pOnClickEndTime()
    }

    private fun onClickStartTime() {
        presenter.v2pOnClickStartTime()
    }

    /**
     * Starts the detail, history and related-list requests together. The period labels are filled
     * from the data-impact fragment only once the activity is resumed, because the coroutine
     * suspends until then.
     */
    private fun initDate() {
        presenter.v2pGetCalendarDetail()
        presenter.v2pQueryData()
        presenter.v2pGetRefCalendarListById()
        lifecycleScope.launchWhenResumed {
            binding.tvSelectPeriod.text = dataImpactContract?.getSelectPeriod()?.text
            binding.tvTopSelectPeriod.text = dataImpactContract?.getSelectPeriod()?.text
        }
    }

    private fun doShare() {
        // Sharing is ignored until the detail has loaded. Null actual, previous or consensus
        // values are sent as the placeholder text, and clTop is the view passed to the share call.
        if (calendarExplainBean == null) return
        val shareBean = ShareHelper.createCalendarDetailShare(
            calendarExplainBean!!.title,
            calendarExplainBean!!.calenderDetailModel.calendarId,
            bean.website.toString(),
            calendarExplainBean!!.calenderDetailModel.actual
                ?: getString(R.string.news_calendar_value_default),
            calendarExplainBean!!.calenderDetailModel.previous
                ?: getString(R.string.news_calendar_value_default),
            calendarExplainBean!!.calenderDetailModel.consensus
                ?: getString(R.string.news_calendar_value_default)
        )
        AndroidShareUtils.Share(shareBean.type, true, binding.clTop, shareBean)
    }

    override fun setHotSymbolList(data: List<BaseStockBean>) {
        hotSymbolAdapter.submitData(data)
    }

    override fun createEventPeriodList(): List<CalendarPeriodBean> {
        // Period choices offered by the data-impact picker, in order: 4 hours, 1 hour, 30, 15 and
        // 5 minutes.
        return listOf(CalendarPeriodBean(CalendarPeriodType.HOUR, 4), CalendarPeriodBean(CalendarPeriodType.HOUR, 1), CalendarPeriodBean(CalendarPeriodType.MINUTE, 30), CalendarPeriodBean(CalendarPeriodType.MINUTE, 15), CalendarPeriodBean(CalendarPeriodType.MINUTE, 5))
    }

    override fun canShowSmallWindow(): Boolean {
        // Always allows this screen to be shown in a small window.
        return true
    }


}
