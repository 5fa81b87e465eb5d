/*
 * Sits between the stock screening view and ImpSelectStockModel, and keeps the market, the next
 * page index, the sort field and type, and the last indicator list. v2pGetStock resets paging to
 * page 1. v2pGetMoreStock reuses the stored indicators with the current page. Model callbacks are
 * applied only when their request's sort and page still match this state, and an accepted success
 * advances the page. It also forwards batch-add and filter save requests, and posts an event when
 * a filter is saved.
 */
package com.evretra.bls.market.filter.selectstock.presenter

import com.evretra.bls.market.filter.model.FilerStockBean
import com.evretra.bls.market.filter.selectindicators.entity.IndicatorSelectInfo
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean.ValueX
import com.evretra.bls.market.filter.selectstock.interfaces.ISelectStockPresenter
import com.evretra.bls.market.filter.selectstock.interfaces.ISelectStockView
import com.evretra.bls.market.filter.selectstock.model.AddSizerInfo
import com.evretra.bls.market.filter.selectstock.model.AddSizerSuccessEvent
import com.evretra.bls.market.filter.selectstock.model.AddStocksInfo
import com.evretra.bls.market.filter.selectstock.model.ImpSelectStockModel
import com.evretra.bls.market.filter.selectstock.model.StockListBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.commonlib.utils.EventBusUtil

class ImpSelectStockPresenter : ImpBasePresenter, ISelectStockPresenter {

    private val view: ISelectStockView

    private val model: ImpSelectStockModel

    constructor(view: ISelectStockView) : super(view) {
        this.view = view
        model = ImpSelectStockModel(this)
    }

    /**
     * This market id is used until v2pGetStock supplies one, and it is also sent by v2pAddSizer
     * and v2pUpdateSizer.
     */
    private var curMarketId = "106"
    /**
     * The next page to request only advances after an accepted success, so a failed page is
     * requested again by the next v2pGetMoreStock.
     */
    private var curPageIndex = 1
    private var fieldId: Int? = null
    private var sortType: Int? = null

    /**
     * Stays null until v2pGetStock runs, and while it is null v2pGetMoreStock does nothing.
     */
    private var dates: List<ValueX>? = null

    /**
     * Sends no request itself, but a sort change makes responses to earlier requests fail
     * compareSortInfo.
     */
    override fun v2pUpdateState(type: Int, id: Int) {
        if (type == 0) {
            sortType = null
            fieldId = null
        } else {
            sortType = replaceSortType(type)
            fieldId = id
        }
    }

    override fun v2pGetStock(marketId: String, selectIndicator: List<ValueX>) {
        this.dates = selectIndicator
        curMarketId = marketId
        curPageIndex = 1
        val info = IndicatorSelectInfo(curMarketId, selectIndicator, curPageIndex)
        buildSort(info)
        model.p2mGetStock(info)
    }

    private fun buildSort(info: IndicatorSelectInfo) {
        info.fieldNum = fieldId
        info.sortType = sortType
    }

    override fun v2pGetMoreStock() {
        dates?.let {
            val info = IndicatorSelectInfo(curMarketId, it, curPageIndex)
            buildSort(info)
            model.p2mGetStock(info)
        }
    }

    override fun m2pGetStockSuccess(dates: List<StockListBean.StockBean>, totalCount: Int, info: IndicatorSelectInfo) {
        // Drops stale responses: if page 2 was requested and v2pGetStock then reset curPageIndex
        // to 1, the late answer has pageIndex 2 and is ignored.
        if (compareSortInfo(info) && info.pageIndex == curPageIndex) {
            // Page 1 replaces the list and shows the total, while later pages are appended.
            if (curPageIndex == 1) {
                view.p2vSowTotalCount(totalCount)
                view.p2vGetStockSuccess(dates)
            } else {
                view.p2vGetMoreStockSuccess(dates)
            }
            curPageIndex++
        }
    }

    // Responses requested with other sort settings are ignored.
    private fun compareSortInfo(info: IndicatorSelectInfo): Boolean {
        // Both sides are nullable Ints, so an unsorted request matches an unsorted current state.
        if (info.fieldNum != fieldId || sortType != info.sortType) {
            return false
        }
        return true
    }

    override fun m2pGetStockFail(isServerError: Boolean, msg: String, info: IndicatorSelectInfo) {
        // The same stale check applies here, so only the current request's error is shown, and the
        // page index is left unchanged.
        if (compareSortInfo(info) && info.pageIndex == curPageIndex) {
            view.p2vShowMessage(msg)
            view.p2vShowError(isServerError)
        }
    }

    override fun m2pGetStockCompleted() {
        // Unlike success and failure, completion is forwarded without any stale check.
        view.p2vShowCompleted()
    }

    override fun v2pPostBatchAddMyStock(beans: List<StockListBean.StockBean>) {
        // Only selected beans' ids are sent, and an empty list is still posted when none are
        // selected.
        val dates: MutableList<String> = arrayListOf()
        beans.forEach {
            if (it.isSelect) {
                dates.add(it.stockId)
            }
        }
        model.p2mPostBatchAddMyStock(AddStocksInfo(dates))
    }

    override fun m2pAddStockSuccess() {
        view.p2vAddStockSuccess()
    }

    override fun m2pAddStockFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
    }

    override fun v2pAddSizer(type: Int, name: String, dates: List<ValueX>) {
        // No filter id is given here, while v2pUpdateSizer passes one to the same model call.
        val info = AddSizerInfo(type, name, dates, curMarketId)
        model.p2mAddSizer(info)
    }

    override fun m2pAddSizerSuccess(bean: FilerStockBean, isAdd: Boolean) {
        EventBusUtil.post(AddSizerSuccessEvent(isAdd, bean))
        view.p2vAddSizerSuccess()
    }

    override fun m2pAddSizerFail(isServerError: Boolean, msg: String) {
        view.p2vShowMessage(msg)
    }

    override fun v2pUpdateSizer(filterId: String, filterName: String, type: Int, selectIndicator: List<ValueX>) {
        val info = AddSizerInfo(type, filterName, selectIndicator, curMarketId, filterId)
        model.p2mAddSizer(info)
    }

    // Maps the view's sort type to the one sent with the request.
    private fun replaceSortType(type: Int): Int {
        // For example, 1 becomes 2, and any other value, including 2, becomes 1.
        return if (type == 1) {
            2
        } else {
            1
        }
    }

}
