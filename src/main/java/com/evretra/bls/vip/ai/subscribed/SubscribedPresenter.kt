/*
 * Drives a paged list of subscribed strategies between a view and a SubscribedModel, and the model
 * reports its results back through this presenter's callbacks. getData shows loading and then
 * calls refresh, which resets the page to 1. loadMore advances the page before it asks for data. A
 * failed load rolls the page back, so the next loadMore asks for the same page again.
 */
package com.evretra.bls.vip.ai.subscribed

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.vip.ai.common.bean.SubscribedBean

class SubscribedPresenter(view: SubscribedMVPContract.IView) :
    ImpBasePresenter2<SubscribedMVPContract.IView>(view), SubscribedMVPContract.IPresenter {

    private val mode = SubscribedModel(this)

    /**
     * Page of the most recent request, starting at 1. The result callbacks read it to decide
     * between a first-page and a load-more result.
     */
    private var pageIndex = 1

    override fun refresh() {
        pageIndex = 1
        mode.getSubscribedData(pageIndex)
    }

    override fun getData() {
        view?.p2vShowLoading()
        refresh()
    }

    override fun loadMore() {
        // Pre-increments so the model receives the new page; getDataFail undoes this if the
        // request fails.
        mode.getSubscribedData(++pageIndex)
    }

    override fun unsubscribe(strategyId: String, position: Int) {
        mode.unsubscribe(strategyId, position)
    }

    override fun getDatsSuccess(list: List<SubscribedBean>, totalPage: Int) {
        view?.p2vHideLoading()
        if (pageIndex == 1) {
            // An empty first page, or one whose first item is not subscribed, is shown through
            // showPopularData instead.
            if (list.isNotEmpty() && list[0].subscribe) {
                view?.showData(list)
            } else {
                view?.showPopularData(list)
            }
        } else {
            view?.showLoadMoreData(list)
        }
        // For example, with totalPage 3 and pageIndex 3, load-more is disabled.
        view?.enableLoadMore(totalPage > pageIndex)
    }

    override fun getDataFail(isServerError: Boolean, strErrMsg: String?) {
        view?.p2vHideLoading()
        // Page 1 is never rolled back; a failed load of page 2 returns the index to 1.
        if (pageIndex > 1) {
            pageIndex--
        }
        view?.onError(isServerError, strErrMsg)
    }

    override fun unsubscribeSuccess(strategyId: String, position: Int) {
        view?.unsubscribeSuccess(strategyId, position)
    }

    override fun unsubscribeFail(msg: String?) {
        view?.p2vShowMessage(msg)
    }

    override fun subscribe(strategyId: String, position: Int) {
        mode.subscribe(strategyId, position)
    }

    override fun subscribeSuccess(position: Int) {
        view?.subscribeSuccess(position)
    }

    override fun subscribeFail(msg: String?) {
        view?.p2vShowMessage(msg)
    }
}
