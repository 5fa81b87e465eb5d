/*
 * Drives paged loading of the stock list detail screen and keeps its query state. v2pInit stores
 * the market and stock type and takes the first child category as the default sort. The setters
 * change the category and sort, and v2pGetStockListFirst and v2pGetStockListNext send page
 * requests through the model using that state. Replies for any page other than curIndex are
 * dropped, and resultIndex records the last page delivered.
 */
package com.evretra.bls.market.marketmain.stock.listdetail

import com.evretra.bls.market.entity.MarketStockListBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeBean
import com.evretra.bls.market.marketmain.stock.bean.StockTypeChildBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class StockListDetailPresenter(iView: StockListDetailMVP.IView) :
        ImpBasePresenter2<StockListDetailMVP.IView>(iView),
        StockListDetailMVP.IPresenter {
    val model = StockListDetailModel(this)
    /**
     * curIndex is the page last requested, counting from 1; resultIndex is the last page delivered
     * to the view, and is 0 before any page arrives.
     */
    var curIndex = 1
    var resultIndex = 0
    var pageSize = 20
    /**
     * curOrderBy goes to the model as sortOrder, and curSortBy goes as sortBy.
     */
    var curOrderBy: Int? = null
    var curSortBy: Int? = null
    var marketId: String? = null
    var curCategory: StockTypeChildBean? = null
    var stockTypeBean: StockTypeBean? = null

    override fun v2pGetStockType(marketId: String) {
        this.model.p2mGetStockType(marketId)
    }

    override fun m2pGetStockTypeSuccess(data: List<StockTypeBean>) {
        view?.p2vGetStockTypeSuccess(data)
    }

    override fun m2pGetStockTypeFail(msg: String?) {
        view?.p2vGetStockTypeFail(msg)
    }

    override fun getHotStockListSuccess(
            marketId: String,
            category: StockTypeChildBean?,
            sortBy: Int?, sortOrder: Int?, pageIndex: Int,
            data: MutableList<MarketStockListBean>
    ) {
        // A page answered after another page was requested is stale and dropped.
        if (pageIndex != curIndex) {
            return
        }
        resultIndex = curIndex
        view?.p2vGetStockListSuccess(
            marketId,
            curIndex == 1,
            category,
            sortBy,
            sortOrder,
            data
        )
    }

    /**
     * Failures carry no page, so they are reported against curIndex. resultIndex stays behind, so
     * v2pGetStockListNext does nothing until v2pGetStockListFirst restarts the listing.
     */
    override fun getHotStockListFail(message: String?) {
        view?.p2vGetStockListFail(curIndex == 1, message)
    }

    override fun v2pGetStockListFirst() {
        curIndex = 1
        resultIndex = 0
        // A missing marketId is sent as an empty string, and a missing or non-numeric type code is
        // sent as 0.
        this.model.p2mGetStockByType(
            marketId ?: "",
            stockTypeBean?.code?.toIntOrNull() ?: 0,
            curCategory,
            curSortBy,
            curOrderBy,
            curIndex,
            pageSize
        )
    }

    override fun v2pGetStockListNext() {
        // Blocks a next request while the current page is unanswered. With curIndex 2 and
        // resultIndex 1 nothing is sent; once page 2 arrives, resultIndex becomes 2 and page 3 may
        // follow.
        if (resultIndex < curIndex) {
            return
        }
        curIndex++
        this.model.p2mGetStockByType(
            marketId ?: "",
            stockTypeBean?.code?.toIntOrNull() ?: 0,
            curCategory,
            curSortBy,
            curOrderBy,
            curIndex,
            pageSize
        )
    }

    override fun v2pSetCurrentSortType(sortType: Int?, orderType: Int?) {
        // When orderType is 2, the passed sortType is ignored and the sort falls back to the
        // current category's code and type.
        if (orderType != 2) {
            curSortBy = sortType
            curOrderBy = orderType
        } else {
            this.curSortBy = curCategory?.code?.toIntOrNull()
            this.curOrderBy = curCategory?.type
        }
    }

    override fun v2pSetCurrentCategory(category: StockTypeChildBean?) {
        curCategory = category
        this.curSortBy = curCategory?.code?.toIntOrNull()
        this.curOrderBy = curCategory?.type
    }

    override fun v2pInit(marketId: String?, stockTypeBean: StockTypeBean?) {
        this.marketId = marketId
        this.stockTypeBean = stockTypeBean

        // With no stock type or an empty children list, the sort fields keep their earlier values.
        stockTypeBean?.childrenList?.firstOrNull()?.let {
            this.curSortBy = it.code.toIntOrNull()
            this.curOrderBy = it.type
        }
    }
}
