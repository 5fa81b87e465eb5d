/*
 * Drives a screen with two signal lists, each with its own query bean. The main list goes through
 * AiSignalLastModel with query (positionType 1, page 1 of up to 1000 rows). The closed list goes
 * through AiSignalLastModel2 with queryClose (positionType 2, pages of 20). loadData and refresh
 * request only the main list, and each main-list success calls loadClose, so the closed list
 * reloads from page 1 after every main success and never after a failure. Paging and the time
 * filters act only on queryClose, while the symbol filter writes to both.
 */
package com.evretra.bls.vip.ai.common

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.module.market.event.MarketZeroSubEvent
import com.evretra.bls.vip.R
import com.evretra.bls.vip.signal.history.entity.PageBean
import com.galvenia.common.utils.BLStringUtils
import org.greenrobot.eventbus.EventBus

class AiSignalLastPresenter2(view: AiSignalLastContract2.IView) : ImpBasePresenter2<AiSignalLastContract2.IView>(view), AiSignalLastContract2.IPresenter {
    /**
     * This only delegates to the inherited setFilterType, and neither query bean is changed here.
     */
    override fun setFilterType(integer: Int?) {
        super.setFilterType(integer)
    }

    /**
     * Serves the main list and the symbol list, while modelClose serves only the closed list.
     */
    val model = AiSignalLastModel(this)

    private val modelClose = AiSignalLastModel2(this)

    private val query = GetSignalListQueryBean(1)
    private val queryClose = GetSignalListQueryBean(1)


    override fun loadData(strategyId: String?) {
        view?.p2vShowLoading()
        query.positionType = 1
        query.pageSize = 1000
        query.strategyId = strategyId

        // Only the strategy is copied to queryClose here; loadClose sets its type and paging.
        queryClose.strategyId = strategyId
        refresh()
    }


    override fun refresh() {
        // This refetches only the main list, and the closed list follows through
        // getListDataSuccess.
        query.pageIndex = 1
        query.positionType = 1
        query.pageSize = 1000
        model.getListData(query)

    }


    override fun loadClose() {
        // Every call restarts at page 1 with 20 rows and drops any page reached through loadMore.
        queryClose.positionType = 2
        queryClose.pageIndex = 1
        queryClose.pageSize = 20
        modelClose.getCloseListData(queryClose)
    }


    override fun loadMore() {
        // getCloseListDataFail undoes this step. For example, a failed page 4 leaves pageIndex at
        // 3.
        queryClose.pageIndex++
        modelClose.getCloseListData(queryClose)
    }

    override fun setFilterSymbol(symbol: String) {
        if (symbol == BLStringUtils.getString(R.string.signal_filter_all)) {
            query.symbol = null
            queryClose.symbol = null
        } else {
            query.symbol = symbol
            queryClose.symbol = symbol
        }
        // refresh reloads the main list and its success reloads the closed list, so both pick up
        // the new symbol.
        refresh()
    }

    override fun getListDataSuccess(dataBean: PageBean<SignalModelBean>) {
        view?.p2vHideLoading()
        // This always replaces the list, because the main query is always page 1. Loading is
        // hidden before loadClose, which shows no loading of its own.
        view?.showData(dataBean.pageDatas)
        loadClose()
    }


    override fun getListDataFail(isServerError: Boolean, msg: String?) {
        view?.let {
            it.p2vHideLoading()
            it.p2vShowMessage(msg)
            it.onError(isServerError)
        }
    }

    override fun getCloseListDataSuccess(dataBean: PageBean<SignalModelBean>) {

        // queryClose's page index decides this, not the reply's. showMoreData appends closed pages
        // after the first.
        if (queryClose.pageIndex == 1) {
            view?.showCloseData(dataBean.pageDatas)
        } else {
            view?.showMoreData(dataBean.pageDatas)
        }

        // Load-more follows only the closed list, because loadMore pages only queryClose.
        view?.enableLoadMore(!dataBean.isNoMoreData())
    }

    /**
     * This hides loading, shows the message and steps a failed later page back. Unlike
     * getListDataFail, it does not call onError.
     */
    override fun getCloseListDataFail(isServerError: Boolean, msg: String?) {
        if (queryClose.pageIndex > 1) {
            queryClose.pageIndex--
        }
        view?.let {
            it.p2vHideLoading()
            it.p2vShowMessage(msg)
        }
    }

    override fun getSymbolList() {
        model.getSymbolList()
    }

    override fun getSymbolListSuccess(symbolList: ArrayList<String>) {
        view!!.getSymbolListSuccess(symbolList)
    }


    override fun setStartTime(time: Long) {
        // The time filters apply only to queryClose and are first sent on the next loadClose or
        // loadMore.
        queryClose.startTime = time
    }

    override fun setEndTime(time: Long) {
        queryClose.endTime = time
    }

    override fun getStartTime(): Long? {
        return queryClose.startTime
    }

    override fun getEndTime(): Long? {
        return queryClose.endTime
    }

    override fun checkEndTimeValid(time: Long): Boolean {
        var isValid = true
        // A start after the end is rejected, e.g. start 1000 with end 900, while equal times and
        // an unset start pass.
        if (queryClose.startTime != null && queryClose.startTime!! > time) {
            isValid = false
        }

        if (!isValid) {
            view?.p2vShowMessage(BLStringUtils.getString(R.string.uilib_end_time_limit_str))
        }
        return isValid
    }

    override fun checkStartTimeValid(time: Long): Boolean {
        var isValid = true
        // A start later than a set end is rejected and shown as a message.
        if (queryClose.endTime != null && queryClose.endTime!! < time) {
            isValid = false
        }

        if (!isValid) {
            view?.p2vShowMessage(BLStringUtils.getString(R.string.uilib_start_time_limit_str))
        }
        return isValid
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
