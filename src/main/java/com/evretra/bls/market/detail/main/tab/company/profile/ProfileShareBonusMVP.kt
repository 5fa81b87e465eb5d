/*
 * Declares the three roles of the dividend screen. The view calls v2p on the presenter, and the
 * presenter calls p2m on the model. The model answers with m2p, and the presenter forwards each
 * answer to the matching p2v method.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import com.evretra.bls.market.detail.main.v2.bean.CompanyShareBonusBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface ProfileShareBonusMVP {
    interface IModel : IBaseModel {
        fun p2mGetData(stockId: String)
    }

    interface IView : IBaseView {
        fun p2vShowData(dataList: MutableList<CompanyShareBonusBean>)
        fun p2vShowError(isServerError: Boolean)
        fun p2vShowEmpty()
    }

    interface IPresenter : IBasePresenter {
        fun v2pInitData(stockId: String)
        fun m2pGetDataSuccess(dataList: MutableList<CompanyShareBonusBean>)
        fun m2pGetDataError(isServerError: Boolean)
        fun m2pGetDataEmpty()
    }
}
