/*
 * Drives the news list, keeping stockId, routeBean and a time cursor as paging state between
 * calls. v2pInitData stores the query and resets the cursor, v2pGetDataMore reuses the stored
 * values, and each non-empty result moves the cursor to its last item's pubTime. First-load errors
 * replace the list with an error state, while load-more errors only show a message.
 */
package com.evretra.bls.market.detailf10.page.news.presenter

import com.evretra.bls.market.detailf10.bean.MarketF10RouteBean
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsModel
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsPageBodyBean
import com.evretra.bls.market.detailf10.page.news.model.MarketF10NewsPageDataBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.utils.DateUtils

class MarketF10NewsPresenter :ImpBasePresenter2<MarketF10NewsMVP.IView>,
    MarketF10NewsMVP.IPresenter {

    constructor(view: MarketF10NewsMVP.IView) : super(view)

    /**
     * The model is built with a reference to this presenter.
     */
    val model = MarketF10NewsModel(this)

    private var stockId:String=  ""
    private  var routeBean: MarketF10RouteBean = MarketF10RouteBean()
    /**
     * Paging cursor: it starts at the current time and then follows the pubTime of the last loaded
     * item.
     */
    private var lastTimeStamp = DateUtils.getMills()


    override fun v2pInitData(stockId: String, routeBean: MarketF10RouteBean) {
        this.stockId = stockId
        this.routeBean = routeBean
        // Resetting the cursor makes a reload start from the newest items instead of continuing an
        // earlier paging position.
        lastTimeStamp = DateUtils.getMills()
        model.p2mGetData(stockId, routeBean,lastTimeStamp)
    }

    override fun v2pGetDataMore() {
        model.p2mGetDataMore(stockId, routeBean, lastTimeStamp)
    }

    override fun m2pGetDataSuccess(data: MarketF10NewsPageBodyBean) {
        getView()?.p2vHideLoading()
        val dataList = data.pageDatas ?: emptyList()
        if (dataList.isNotEmpty()) {
            getView()?.p2vShowData(dataList, data.method, data.methodPath)
            // The next page starts from here. For example, if the last item has pubTime 1500, the
            // next request sends 1500, and a null pubTime becomes 0.
            lastTimeStamp = dataList.last().pubTime ?: 0
        } else {
            getView()?.p2vShowEmpty()
        }
    }

    override fun m2pGetDataEmpty() {
        getView()?.p2vHideLoading()
        getView()?.p2vShowEmpty()
    }

    override fun m2pGetDataError(isServerError: Boolean, errorMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
        getView()?.p2vShowError(isServerError)
    }

    override fun m2pGetDataMoreSuccess(dataList: List<MarketF10NewsPageDataBean>) {
        getView()?.p2vHideLoading()

        if (dataList.isNotEmpty()) {
            // An empty page leaves the cursor unchanged. With 19 items, the check below gives
            // enableMore false.
            lastTimeStamp = dataList.last().pubTime ?: 0
        }
        // more pages are only expected after a full page of 20 items
        getView()?.p2vShowDataMore(dataList, dataList.size >= 20)
    }

    /**
     * No error state is shown here, so rows that are already loaded stay visible.
     */
    override fun m2pGetDataMoreError(isServerError: Boolean, errorMsg: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(errorMsg)
    }

}
