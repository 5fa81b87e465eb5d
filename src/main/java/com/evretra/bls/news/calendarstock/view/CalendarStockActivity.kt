/*
 * Shows the detail page for one stock split. bindView reads a CalendarStockJumpInfo from the
 * intent extras and gives it to the presenter. It then attaches a
 * CalendarDetailDataImpactFragment, or reuses the restored one, and requests the split details.
 * Results come back through the ICalendarStockView callbacks: success fills the header and history
 * list, passes the detail to the fragment and keeps it for sharing, while failure shows the state
 * layout's error view. info must be assigned before initDataImpactView and initDate run, because
 * both read it directly or through the presenter.
 */
package com.evretra.bls.news.calendarstock.view

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.evretra.bls.news.R
import com.evretra.bls.news.calendardataimpact.contract.ICalendarDetailDataImpact
import com.evretra.bls.news.calendardataimpact.view.CalendarDetailDataImpactFragment
import com.evretra.bls.news.calendardate.model.CalendarPeriodBean
import com.evretra.bls.news.calendardate.model.CalendarPeriodType
import com.evretra.bls.news.calendarreport.view.clickSpan
import com.evretra.bls.news.calendarstock.model.CalendarStockDetail
import com.evretra.bls.news.calendarstock.presenter.ImpCalendarStockPresenter
import com.evretra.bls.news.calendarstock.stockinterfaces.ICalendarStockView
import com.evretra.bls.news.databinding.NewsActivityCalendarStockBinding
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.BaseStockBean
import com.evretra.bls.uilib.entity.calendar.CalendarStockJumpInfo
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.BLDateFormat
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

//分股
@SimpleRouterClassRegister(key = "news_calendar_stock_activity", type = 0)
class CalendarStockActivity : BaseSwipeBackActivity(), ICalendarStockView {

    private lateinit var binding: NewsActivityCalendarStockBinding

    private val presenter = ImpCalendarStockPresenter(this)
    /**
     * Null until initDataImpactView runs, and every use goes through ?., so period and detail
     * calls do nothing before that.
     */
    private var dataImpactContract: ICalendarDetailDataImpact.IFragmentContract? = null

    private val calendarHistoryAdapter = CalendarHistoryAdapter(this)

    override fun getLayoutId() = R.layout.news_activity_calendar_stock
    private lateinit var info: CalendarStockJumpInfo
    private lateinit var stateLayout: StateLayout

    override fun bindView(savedInstanceState: Any?, rootView: View) {
        binding = NewsActivityCalendarStockBinding.bind(rootView)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivShare.setOnClickListener { doShare() }
        //初始化数据
        val extras = intent.extras ?: return
        info = extras.getSerializable("action_data") as CalendarStockJumpInfo
        presenter.v2pInit(info)
        // The retry button re-runs initDate, which reissues the detail request.
        stateLayout =
            StateLayout.Builder(binding.nsvRoot).setOnRetryClick { initDate() }.create()
        // The sticky top date bar appears once the scroll reaches the bottom of clTop; with clTop
        // 300px tall, scrollY 300 shows it and 299 hides it.
        binding.nsvRoot.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.clTopDateTitle.visibility =if(scrollY >= binding.clTop.height) View.VISIBLE else View.GONE
        })
        // Setting the layout manager and adapter only when no layout manager exists keeps an
        // already configured list from being reset.
        if (binding.rvList.layoutManager == null) {
            binding.rvList.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(this)
            binding.rvList.adapter = calendarHistoryAdapter
        }
        binding.tvSelectPeriod.setOnClickListener { selectPeriod() }
        binding.ivSelectPeriod.setOnClickListener { selectPeriod() }
        binding.tvTopSelectPeriod.setOnClickListener { selectPeriod() }
        binding.ivTopSelectPeriod.setOnClickListener { selectPeriod() }
        initDataImpactView()
        initDate()
    }

    //选择日期
    private fun selectPeriod() {
        // Both arrows flip while the period popup is open; the first lambda turns them back, and
        // the second copies the chosen period's text into both labels.
        binding.ivSelectPeriod.rotation =180f
        binding.ivTopSelectPeriod.rotation =180f
        // The popup anchors to whichever period label is on screen: the sticky top one when that
        // bar is visible, otherwise the in-page one.
        dataImpactContract?.showSelectPeriodPop(if(binding.clTopDateTitle.visibility == View.VISIBLE)
            binding.tvTopSelectPeriod else binding.tvSelectPeriod,{
            binding.ivSelectPeriod.rotation =0f
            binding.ivTopSelectPeriod.rotation =0f
        }){
            binding.tvSelectPeriod.text= it.text
            binding.tvTopSelectPeriod.text= it.text
        }
    }

    private fun initDataImpactView() {
        val symbol = info.symbol
        val stockId = info.stockId
        val mainType = info.mainType
        val marketType = info.marketType
        // After recreation the fragment manager restores the fragment in fcv_data_impact, so the
        // restored instance is reused and a new one is added only when none exists, which avoids
        // stacking two copies.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.fcv_data_impact) as? CalendarDetailDataImpactFragment
        val fragment = restoredFragment ?: CalendarDetailDataImpactFragment.newInstance(
            3,
            null,
            symbol,
            marketType,
            stockId,
            mainType,
            info.releasedDate
        )
        dataImpactContract = fragment
        if (restoredFragment == null) supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fcv_data_impact, fragment)
            .commit()

    }

    /**
     * Used both for the first load and as the retry action.
     */
    private fun initDate() {
        presenter.v2pGetSplitSharesDetail()
        // The labels are filled from the fragment's selected period only once the activity is
        // resumed, so the fragment's value is read at that point rather than during bindView.
        lifecycleScope.launchWhenResumed {
            binding.tvSelectPeriod.text = dataImpactContract?.getSelectPeriod()?.text
            binding.tvTopSelectPeriod.text = dataImpactContract?.getSelectPeriod()?.text
        }
    }

    /**
     * Null until the first successful load; doShare depends on it.
     */
    private var mCalendarStockDetail: CalendarStockDetail? = null
    override fun p2vGetSplitSharesDetailSuccess(bean: CalendarStockDetail) {
        stateLayout.showContent()
        mCalendarStockDetail = bean
        showHeadView(bean)
        dataImpactContract?.setSplitSharesDetail(bean)
    }

    private fun showHeadView(calendarStockDetail: CalendarStockDetail) {
        // LinkMovementMethod is needed for the clickable span on tvName to receive taps.
        binding.tvName.movementMethod = LinkMovementMethod.getInstance()
        binding.tvName.text = (calendarStockDetail.symbol + " " + calendarStockDetail.company).clickSpan(
                calendarStockDetail.symbol
            ) {
                // The tap builds a BaseStockBean from the loaded detail's ids and opens that
                // stock's market detail page.
                val marketBean = BaseStockBean()
                marketBean.mainType = calendarStockDetail.mainType
                marketBean.stockId = calendarStockDetail.stockId
                marketBean.symbol = calendarStockDetail.symbol
                marketBean.marketType = calendarStockDetail.marketType
                PageJumpUtil.startMarketDetail(marketBean)
            }

        binding.tvCurrency.text = presenter.v2pGetCurrency()
        binding.tvSplitRatio.text = calendarStockDetail.splitRatio
        binding.tvSplittingDate.text = BLDateFormat.formatTime(
            calendarStockDetail.splitTime,
            BLDateFormat.formatYMD
        )

        // An empty history hides the second title row and the list and shows the empty view;
        // otherwise the adapter receives the list.
        if (calendarStockDetail.historyList.isEmpty()) { //没有数据时
            binding.llTitle2.visibility = View.GONE
            binding.rvList.visibility = View.GONE
            binding.clEmpty.root.visibility = View.VISIBLE
        } else { //有数据时
            binding.llTitle2.visibility = View.VISIBLE
            binding.rvList.visibility = View.VISIBLE
            binding.clEmpty.root.visibility = View.GONE
            calendarHistoryAdapter.setDates(calendarStockDetail.historyList)
        }

    }

    override fun p2vShowError(serverError: Boolean) {
        stateLayout.showNoNetwork(serverError)
    }

    override fun attachPresenter(): IBasePresenter = presenter

    /**
     * Offers 3, 5 and 10 day periods to choose from.
     */
    override fun createEventPeriodList() = listOf(
        CalendarPeriodBean(CalendarPeriodType.DAY, 3),
        CalendarPeriodBean(CalendarPeriodType.DAY, 5),
        CalendarPeriodBean(CalendarPeriodType.DAY, 10)
    )

    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off while the page is in the free-form window state.
        if (isShowFreeFormState()) return false
        return super.isInitSwipeBack()
    }

    override fun canShowSmallWindow() = true


    private fun doShare() {
        // Sharing does nothing until details have loaded.
        if (mCalendarStockDetail == null) return
        val info = mCalendarStockDetail!!

        // The title joins company, symbol in brackets, the split date and the ratio; for company
        // C, symbol S and ratio 2:1 it reads "C(S) - <date>2:1", with no space between the date
        // and the ratio.
        val bean = ShareHelper.createCalendarStockDetailShare(
            info.company + "(" + info.symbol + ") - " + BLDateFormat.formatTime(
                info.splitTime,
                BLDateFormat.formatYMD
            ) + info.splitRatio,
            info.path
        )
        AndroidShareUtils.Share(bean.type, bean)

    }
}
