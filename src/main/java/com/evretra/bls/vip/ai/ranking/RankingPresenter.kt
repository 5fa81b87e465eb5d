/*
 * Holds the ranking type and current page index, and turns model results into view updates.
 * refresh resets to page 1 and loadMore advances the index before fetching. A result for page 1
 * replaces the list and later pages append, and load-more stays enabled while totalPage exceeds
 * the index. A failed later page rolls the index back, so the next loadMore asks for the same page
 * again.
 */
package com.evretra.bls.vip.ai.ranking

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class RankingPresenter(view: RankingMVPContract.IView) :
    ImpBasePresenter2<RankingMVPContract.IView>(view), RankingMVPContract.IPresenter {
    private val model: RankingModel = RankingModel(this)

    private var rankingType = RankingType.RANKING_WEEK
    private var pageIndex = 1

    override fun setRankingType(type: Int) {
        rankingType = type
    }

    override fun loadRankingList() {
        getView()?.p2vShowLoading()
        model.getRankingList(rankingType, pageIndex)
    }

    override fun loadMore() {
        // Pre-increment, so after page 1 this requests page 2.
        model.getRankingList(rankingType, ++pageIndex)
    }

    override fun refresh() {
        pageIndex = 1
        model.getRankingList(rankingType, pageIndex)
    }

    override fun getRankListSuccess(list: List<RankingBean>, totalPage: Int) {
        getView()?.p2vHideLoading()
        if (pageIndex == 1) {
            getView()?.showRankingData(list)
        } else {
            getView()?.showMoreRankingData(list)
        }
        getView()?.enableLoadMore(totalPage > pageIndex)
    }

    override fun getRankListFail(isServerError: Boolean, strErrMsg: String?) {
        if (pageIndex > 1) pageIndex--
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(strErrMsg)
        getView()?.onError(isServerError, strErrMsg)
    }
}
