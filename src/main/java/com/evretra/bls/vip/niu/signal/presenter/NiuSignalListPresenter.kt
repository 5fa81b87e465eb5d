/*
 * Loads a paged account ranking and a separate VIP list through the model, and passes the results
 * to the view. Only one list request runs at a time: refresh and load-more return early while one
 * is in flight. A filter change that arrives during a request is held until that request's success
 * or failure callback has run. Refresh resets to page 1 and also fetches the VIP data. Each list
 * callback clears the busy flag and takes the page index the server reports before any held reload
 * starts.
 */
package com.evretra.bls.vip.niu.signal.presenter

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.vip.niu.signal.contract.NiuSignalListContract
import com.evretra.bls.vip.niu.signal.model.NiuSignalListBodyMessageBean
import com.evretra.bls.vip.niu.signal.model.NiuSignalListModel
import kotlin.math.max

class NiuSignalListPresenter(
    view: NiuSignalListContract.IView
) : ImpBasePresenter2<NiuSignalListContract.IView>(view), NiuSignalListContract.IPresenter {

    private val model by lazy {
        return@lazy NiuSignalListModel(this)
    }
    /**
     * Busy flag for list requests, set by v2pGetData and v2pGetDataMore and cleared only in
     * m2pGetDataSuccess or m2pGetDataFail; the VIP request does not touch it.
     */
    private var isGettingListData = false
    /** Set when the order or period changed while a list request was running. */
    private var needReloadList = false
    private var pageIndex = 1
    private var orderBy = 2 //默认账户权益增长
    private var period = 7 //默认7天

    override fun v2pGetData() {
        if (isGettingListData) return
        isGettingListData = true
        pageIndex = 1
        model.p2mGetData(orderBy, period, pageIndex)
        model.p2mGetVipData()
    }

    override fun v2pGetDataMore() {
        if (isGettingListData) return
        isGettingListData = true
        // The page is advanced before the request, so m2pGetDataFail has to step it back.
        pageIndex += 1
        model.p2mGetData(orderBy, period, pageIndex)
    }

    private fun reloadForFilterChange() {
        // Calling v2pGetData now would hit its busy guard and the new filter would be lost, so the
        // reload is only flagged.
        if (isGettingListData) needReloadList = true else v2pGetData()
    }

    override fun v2pSelectOrderBy(orderByIndex: Int) {
        // An index outside 0..2 keeps the previous orderBy but still reloads.
        when (orderByIndex) {
            0 -> {//账户权益增长
                orderBy = 2
            }
            1 -> {//净利润率排名
                orderBy = 8
            }
            2 -> {//最大权益回撤比率
                orderBy = 3
            }
        }
        reloadForFilterChange()
    }

    override fun v2pSelectPeriod(periodIndex: Int) {
        // As with order, an unknown index keeps the old period and still reloads.
        when (periodIndex) {
            0 -> {//近7交易日
                period = 7
            }
            1 -> {//近一月
                period = 1

            }
            2 -> {//近一年
                period = 4
            }
        }
        reloadForFilterChange()
    }

    override fun m2pGetDataSuccess(data: NiuSignalListBodyMessageBean) {
        isGettingListData = false
        // The server's page index replaces the local counter; a null index is treated as page 1,
        // so those results replace the list.
        pageIndex = data.pageIndex ?: 1

        if (pageIndex == 1) {
            view?.p2vShowData(data.items ?: listOf(), extraInfo = data.extraInfo)
        } else {
            //加载更多
            view?.p2vShowDataMore(
                data.items ?: listOf(),
                (data.items?.size ?: 0) >= 20
            )
        }
        reloadIfFilterChanged()
    }

    override fun m2pGetDataFail(isServerError: Boolean, message: String) {
        isGettingListData = false
        // Undoes the increment, never going below 1: a failed load of page 3 returns to 2, and a
        // failed refresh stays at 1.
        pageIndex = max(pageIndex - 1, 1)
        view?.p2vShowDataFail(isServerError, message)
        reloadIfFilterChanged()
    }

    /** Runs after the view has finished the refresh or load-more state of the outdated request. */
    private fun reloadIfFilterChanged() {
        if (needReloadList) {
            // The flag is cleared first, and isGettingListData is already false, so the v2pGetData
            // call below passes its guard.
            needReloadList = false
            v2pGetData()
        }
    }

    override fun m2pGetVipDataSuccess(data: NiuSignalListBodyMessageBean) {
        // VIP callbacks are independent of the list's busy state and paging.
        view?.p2vShowVipData(data.items ?: listOf())
    }

    override fun m2pGetVipDataFail(isServerError: Boolean, message: String) {
        view?.p2vShowVipDataFail()
    }

}
