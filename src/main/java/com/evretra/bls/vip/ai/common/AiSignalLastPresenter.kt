/*
 * Drives a paged, filterable signal list around one mutable GetSignalListQueryBean. The filter
 * setters edit that bean in place, and refresh and loadMore pass it to the model. Results come
 * back through getListDataSuccess or getListDataFail. A success either replaces or appends to the
 * view's list and turns load-more on or off. A success also posts a market subscription for
 * entries with positionType 1 that are not flagged isNiuSignal.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import com.evretra.bls.vip.R
import com.evretra.bls.vip.ai.last.sub.AiSignalLastContract
import com.evretra.bls.vip.signal.history.entity.PageBean
import com.galvenia.common.utils.BLStringUtils
import org.greenrobot.eventbus.EventBus

class AiSignalLastPresenter(view: AiSignalLastContract.IView) : ImpBasePresenter2<AiSignalLastContract.IView>(view), AiSignalLastContract.IPresenter {

    /**
     * setModel replaces this, and every later refresh, loadMore and getSymbolList call goes to the
     * replacement.
     */
    private var model: AiSignalLastContract.IModel = AiSignalLastModel(this)

    fun setModel(model: AiSignalLastContract.IModel) {
        this.model = model
    }

    fun getModel(): AiSignalLastContract.IModel {
        return model
    }

    /**
     * Setters change this bean in place, and the changes are only sent on the next refresh or
     * loadMore.
     */
    private val query = GetSignalListQueryBean(1)

    override fun loadData(strategyId: String?) {
        view?.p2vShowLoading()
        query.strategyId=strategyId
        refresh()
    }

    override fun refresh() {
        query.pageIndex = 1
        model.getListData(query)
    }

    override fun loadMore() {
        // The page is advanced before the request, and getListDataFail undoes it. For example, if
        // page 3 fails, pageIndex returns to 2 so the next loadMore asks for page 3 again.
        query.pageIndex++
        model.getListData(query)
    }

    /**
     * This only stores the value, unlike setFilterSymbol, which refreshes at once.
     */
    override fun setStartTime(time: Long) {
        query.startTime = time
    }

    override fun setEndTime(time: Long) {
        query.endTime = time
    }

    override fun setFilterType(type: Int?) {
        query.positionType = type
    }

    override fun setFilterSymbol(symbol: String) {
        // The localized "all" label clears the symbol filter instead of being stored as a symbol.
        if (symbol == BLStringUtils.getString(R.string.signal_filter_all)) {
            query.symbol = null
        } else {
            query.symbol = symbol
        }
        refresh()
    }

    override fun getListDataSuccess(dataBean: PageBean<SignalModelBean>) {
        view?.p2vHideLoading()
        // The page index in the reply decides this, not the query. Page 1 replaces the list and
        // any other page appends.
        if (dataBean.pageIndex == 1) {
            view?.showData(dataBean.pageDatas)
        } else {
            view?.showMoreData(dataBean.pageDatas)
        }

        val subList = dataBean.pageDatas.filter {
            !it.isNiuSignal
        }
        subMarket(subList)

        // Load-more stays on only while the reply reports more data.
        view?.enableLoadMore(!dataBean.isNoMoreData())
    }


    override fun getListDataFail(isServerError: Boolean, msg: String?) {
        // Only later pages are rolled back, so pageIndex never drops below 1.
        if (query.pageIndex > 1) {
            query.pageIndex--
        }
        view?.let {
            it.p2vHideLoading()
            it.p2vShowMessage(msg)
            it.onError(isServerError)
        }
    }

    override fun getStartTime(): Long? {
        return query.startTime
    }

    override fun getEndTime(): Long? {
        return query.endTime
    }

    override fun checkEndTimeValid(time: Long): Boolean {
        var isValid = true
        // This rejects an end time before a set start time. For example, start 1000 with end 900
        // fails, equal times pass, and an unset start accepts any end.
        if (query.startTime != null && query.startTime!! > time) {
            isValid = false
        }

        if (!isValid) {
            view?.p2vShowMessage(BLStringUtils.getString(R.string.uilib_end_time_limit_str))
        }
        return isValid
    }

    override fun checkStartTimeValid(time: Long): Boolean {
        var isValid = true
        // This mirrors checkEndTimeValid: a start after a set end time is rejected and shown as a
        // message.
        if (query.endTime != null && query.endTime!! < time) {
            isValid = false
        }

        if (!isValid) {
            view?.p2vShowMessage(BLStringUtils.getString(R.string.uilib_start_time_limit_str))
        }
        return isValid
    }

    override fun getSymbolList() {
        model.getSymbolList()
    }

    override fun getSymbolListSuccess(symbolList: ArrayList<String>) {
        view!!.getSymbolListSuccess(symbolList)
    }

    override fun subMarket(dataBeans: List<SignalModelBean>) {
        // Nothing is posted when no entry has positionType 1.
        val stockIdList = dataBeans.filter {
            it.positionType == 1
        }.map {
            it.stockId
        }
        if (stockIdList.isNotEmpty()) {
            EventBus.getDefault().post(MarketZeroSubEvent(stockIdList, true))
        }
    }
}
