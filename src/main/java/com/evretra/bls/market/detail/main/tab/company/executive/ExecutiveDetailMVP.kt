/*
 * Declares the contracts for the executive-detail MVP loop. The view calls v2pInitData, and the
 * presenter asks the model through p2mGetData. The model reports back through an m2p method, and
 * the presenter forwards each result to the matching p2v view method.
 */
package com.evretra.bls.market.detail.main.tab.company.executive

import com.evretra.bls.market.detail.main.v2.view.company.CompanyExecutiveBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ExecutiveDetailMVP {

    interface IView : IBaseView {
        fun p2vShowData(dataList: List<CompanyExecutiveBean>)
        fun p2vShowError(isServerError: Boolean)
        fun p2vShowEmpty()
    }

    interface IPresenter : IBasePresenter {
        fun v2pInitData(stockId: String)
        fun m2pGetDataSuccess(dataList: List<CompanyExecutiveBean>)
        fun m2pGetDataError(isServerError: Boolean)
        fun m2pGetDataEmpty()
    }

    interface IModel : IBaseModel {
        fun p2mGetData(stockId: String)
    }
}
