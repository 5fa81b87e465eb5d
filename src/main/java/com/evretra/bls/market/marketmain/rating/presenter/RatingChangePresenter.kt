/*
 * Keeps the current query and a pubTime cursor: v2pGetData resets the cursor and loads page one,
 * v2pGetDataMore asks for the page after lastTime, and each m2p callback clears the in-flight flag
 * before updating the view.
 */
package com.evretra.bls.market.marketmain.rating.presenter

import com.evretra.bls.market.marketmain.rating.model.RatingChangeBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class RatingChangePresenter(view: RatingChangeMVP.IView) : ImpBasePresenter2<RatingChangeMVP.IView>(view), RatingChangeMVP.IPresenter {

    private var isNoMore = false

    private var isRequestMore = false
    private var lastTime = 0L
    val model = RatingChangeModel(this)
    private var marketId = ""
    private var status = ""
    private var keyword = ""

    override fun v2pGetData(marketId: String, status: String, keyword: String) {
        this.marketId = marketId
        this.status = status
        this.keyword = keyword
        lastTime = 0L
        isNoMore = false

        model.p2mGetData(marketId, status, keyword, 0L, true)
    }

    override fun v2pGetDataMore() {
        // Skips the call while a load is in flight or after a short page.
        if (isRequestMore || isNoMore) return

        isRequestMore = true
        model.p2mGetData(marketId, status, keyword, lastTime, false)
    }

    override fun m2pGetDataSuccess(dataList: List<RatingChangeBean>, isFirst: Boolean) {
        isRequestMore = false

        getView()?.p2vHideLoading()
        if (isFirst){
            getView()?.p2vShowData(dataList)
        } else {
            // Pages hold 20 items, so e.g. 7 items ends paging while 20 keeps it on.
            isNoMore = dataList.size <20
            getView()?.p2vShowDataMore(dataList, !isNoMore)
        }

        // The last item's pubTime becomes the next cursor; a null pubTime keeps the old one.
        dataList.last().pubTime?.let {
            lastTime = it
        }
    }

    override fun m2pGetDataFail(isServerError: Boolean, message: String, isFirst: Boolean) {
        isRequestMore = false

        getView()?.p2vShowMessage(message)
        getView()?.p2vHideLoading()
        // A failed load-more only shows a message and keeps the list already shown.
        if (isFirst){
            getView()?.p2vShowFail(isServerError)
        }
    }

    override fun m2pGetDataEmpty(isFirst: Boolean) {
        isRequestMore = false

        getView()?.p2vHideLoading()
        if (isFirst){
            getView()?.p2vShowEmpty()
        }
    }

}
