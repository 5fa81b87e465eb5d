/*
 * Relays between the view and the ExecutiveDetailModel it creates. Load requests go straight to
 * the model, and each model result is forwarded to the matching view method.
 */
package com.evretra.bls.market.detail.main.tab.company.executive

import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2

class ExecutiveDetailPresenter(view: ExecutiveDetailMVP.IView)
    : ImpBasePresenter2<ExecutiveDetailMVP.IView>(view), ExecutiveDetailMVP.IPresenter {

    private val model = ExecutiveDetailModel(this)

    override fun v2pInitData(stockId: String) {
        model.p2mGetData(stockId)
    }

    override fun m2pGetDataSuccess(dataList: List<CompanyExecutiveBean>) {
        // If getView() returns null, the result is dropped without reaching any view.
        getView()?.p2vShowData(dataList)
    }

    override fun m2pGetDataError(isServerError: Boolean) {
        getView()?.p2vShowError(isServerError)
    }

    override fun m2pGetDataEmpty() {
        getView()?.p2vShowEmpty()
    }

}
