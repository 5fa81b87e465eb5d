/*
 * Market calendar fragment that acts as the view side of an MVP pair, creating its presenter at
 * construction. Once the view exists, it reads an action string, a release-date list and a symbol
 * list from its arguments and hands them to the presenter. The presenter then switches a state
 * layout around the chart surface between loading, network error, empty and content, and feeds
 * K-line data into a CalendarKChartPanel. Time and type selections that arrive through
 * transferData are passed on to the presenter.
 */
package com.evretra.bls.market.marketCalendarEvent

import android.os.Bundle
import android.view.View
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentCalendarEventBinding
import com.evretra.bls.market.entity.MarketKDataBean
import com.evretra.bls.market.marketCalendarEvent.interfaces.MarketCalendarEventMVP
import com.evretra.bls.market.marketCalendarEvent.presenter.ImpMarketCalendarEventPresenter
import com.evretra.bls.market.marketcalendar.view.CalendarKChartPanel
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.entity.calendar.Symbol
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.scichart.charting.visuals.SciChartSurface
import java.util.Date

/**
 * 行情日历
 */
@SimpleRouterClassRegister(
    key = "MARKET_CALENDAR_EVENT_KEY",
    type = 1
)
class MarketCalendarEventFragment : BaseFragment(), MarketCalendarEventMVP.IView {
    lateinit var binding: MarketFragmentCalendarEventBinding
    /**
     * This stays null until onViewCreated, and p2vResetData dereferences it with !!, so the
     * presenter must not deliver data before then.
     */
    private var chartPanel: CalendarKChartPanel? = null
    lateinit var stateLayout: StateLayout

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_calendar_event
    }

    /**
     * The presenter is built with this fragment as its view before any view exists, so its view
     * calls must wait until after onViewCreated.
     */
    private val iPresenter: MarketCalendarEventMVP.IPresenter = ImpMarketCalendarEventPresenter(this)

    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }

    override fun bindView(o: Any, rootView: View) {
        binding = MarketFragmentCalendarEventBinding.bind(rootView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarketHelper.getInstance().init()
        arguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chart panel needs both the fragment and the chart surface, which is cast to
        // SciChartSurface here.
        chartPanel = CalendarKChartPanel(this, binding.surface as SciChartSurface)

        //数据状态 初始化
        stateLayout = StateLayout.Builder(binding.surface)
            .setLoadingLayout(R.layout.uilib_layout_state_loading)
            .setStyle(1)
            .setOnRetryClick {
                // Retry shows the loading state again and asks the presenter to refresh.
                stateLayout.showLoadingData()
                iPresenter.v2pRefreshData()
            }
            .create()
        // Loading is shown before the initial data goes to the presenter, so the surface is
        // covered until content, empty data or an error is reported.
        stateLayout.showLoadingData()


        // requireArguments throws if the fragment has no arguments, and all three values are read
        // under the keys shown.
        var string = requireArguments().getString("action_data")
        var list = requireArguments().getSerializable("releasedDateList") as List<Long>
        var slist = requireArguments().getSerializable("symbolList") as List<Symbol>
        iPresenter.v2pSetInitData(string, list, slist)

    }

    fun setTime(time: Long) {
        iPresenter.v2pOnSelectTime(time)
    }


    override fun p2vShowLoading() {
        stateLayout.showLoadingData()
    }

    /**
     * This is a no-op, so the layout changes only through the other p2v calls.
     */
    override fun p2vHideLoading() {
    }

    override fun p2vShowNetErr(isServerError: Boolean) {
        stateLayout.showNoNetwork(isServerError)
    }

    override fun p2vShowEmptyData() {
        stateLayout.showEmptyData()
    }

    override fun p2vResetData(kDataBean: MarketKDataBean, pointNum: Int, minPosition: Int, maxPosition: Int) {
        //取消暂无状态网络 错误状态 等各类通用状态
        stateLayout.showContent()

        //展示数据
        chartPanel!!.resetData(kDataBean, pointNum)
        chartPanel!!.setRange(minPosition, maxPosition)


    }

    /**
     * The value is dispatched by runtime type: a Long counts as a selected time and a String as a
     * selected type. Any other value, including null, is ignored.
     */
    override fun transferData(data: Any?) {
        if (data is Long) {
        setTime(data)
        }
        if (data is String) {
            iPresenter.v2pOnSelectType(data)
        }
    }

    /**
     * Values are shown on the chart, while the paging and current-value callbacks below do
     * nothing.
     */
    override fun isShowValueOnChart(): Boolean {
        return true
    }

    override fun loadPre(date: Date, showRange: Int) {
    }

    override fun loadNext(date: Date, showRange: Int) {
    }

    override fun showCurValue(
        fromClick: Boolean,
        date: Date,
        open: String,
        high: String,
        low: String,
        close: String
    ) {
    }
}
