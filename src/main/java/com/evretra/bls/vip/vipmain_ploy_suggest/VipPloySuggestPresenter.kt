/*
 * Keeps the page number for the suggestion list and asks the model for each page, passing a
 * SuggestPageCallBack bound to itself. Refresh resets to page 1, load-more advances the index
 * before the request, and failures step it back through pRestorePageIndex.
 */
package com.evretra.bls.vip.vipmain_ploy_suggest

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter

class VipPloySuggestPresenter(
    internal val view: VipPloySuggestContract.View
) : ImpBasePresenter(view), VipPloySuggestContract.Presenter {

    private val model = VipPloySuggestModel()

    var currentPageIndex = 1

    override fun v2pIsRefresh(): Boolean {
        return currentPageIndex == 1
    }

    override fun v2pRefresh(strategyId: String) {
        currentPageIndex = 1
        v2pPostSuggestPage(strategyId)
    }

    override fun v2pLoadMore(strategyId: String) {
        currentPageIndex++
        v2pPostSuggestPage(strategyId)
    }

    override fun v2pPostSuggestPage(strategyId: String) {
        model.p2mPostSuggestPage(strategyId, currentPageIndex, SuggestPageCallBack(this, this))
    }

    override fun pRestorePageIndex() {
        // The index never drops below 1, so a failed refresh stays on page 1.
        currentPageIndex = Math.max(currentPageIndex - 1, 1)
    }
}
