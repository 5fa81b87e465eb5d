/*
 * Loads short-interest rows page by page for one stock. It asks ShortInterestModel for a page and
 * passes the model's success or failure callback on to the view. pageIndex holds the next page to
 * request and moves forward on each request. getShortInterest must run before loadMore so that
 * mStockId is set.
 */
package com.evretra.bls.market.detail.main.tab.company.short_interest

import com.evretra.bls.market.detail.main.v2.bean.ShortInterestBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ShortInterestPresenter(view: ShortInterestMVP.IView) : ImpBasePresenter2<ShortInterestMVP.IView>(view), ShortInterestMVP.IPresenter {
    private val model: ShortInterestModel = ShortInterestModel(this)

    private var pageIndex = 1

    private var mStockId = ""


    override fun getShortInterest(stockId: String) {
        mStockId = stockId
        getView()?.p2vShowLoading()

        // A fresh load always starts from the first page
        pageIndex = 1
        // The post-increment requests page 1 and leaves pageIndex at 2, ready for the next
        // loadMore.
        model.getShortInterest(stockId, pageIndex++)
    }


    override fun loadMore() {
        model.getShortInterest(mStockId, pageIndex++)
    }

    override fun getShortInterestSuccess(list: List<ShortInterestBean>, index: Int, hasMore: Boolean) {
        getView()?.p2vHideLoading()

        // index is the page number the model reports back, so only page 1 goes to
        // showShortInterestData.
        if (index == 1) {
            getView()?.showShortInterestData(list)
        } else {
            getView()?.showShortInterestMoreData(list)
        }
        getView()?.enableMore(hasMore)
    }

    override fun getShortInterestFail(isServerError: Boolean, strErrMsg: String?) {
        // The failed page was not loaded, so request it again next time
        pageIndex--
        getView()?.p2vHideLoading()
        getView()?.showError(isServerError)
    }

}
