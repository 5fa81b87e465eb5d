/*
 * Turns the industry indicator responses into one list for the view: getSizerField hands the
 * request to IndustryModel, which answers through one of the m2p methods below, and each answer
 * reaches the view only if the view is still non-null.
 */
package com.evretra.bls.market.filter.industry

import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorChildBean
import com.evretra.bls.market.filter.selectindicators.entity.StockIndicatorParentBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.ktx.mapReduceList

class IndustryPresenter(view: IndustryContract.IView) : ImpBasePresenter2<IndustryContract.IView>(view), IndustryContract.IPresenter {
    private val model = IndustryModel(this)


    override fun getSizerField(type: Int, marketId: String) {
        model.getSizerField(type, marketId)
    }


    override fun m2pGetCommonSizerFieldSuccess(dataList: MutableList<StockIndicatorChildBean>) {
        view?.showIndustryList(dataList.mapReduceList { it.values })
    }

    /**
     * Descends through secondLevels before values, so both success paths end at the same values
     * level before reaching showIndustryList.
     */
    override fun m2pGetMajorSizerFieldSuccess(dataList: MutableList<StockIndicatorParentBean>) {
        view?.showIndustryList(
            dataList.mapReduceList { it.secondLevels }.mapReduceList { it.values })
    }

    override fun m2pGetSizerFieldFail(type: Int, msg: String, isServerError: Boolean) {
        view?.showError(isServerError)
    }

}
