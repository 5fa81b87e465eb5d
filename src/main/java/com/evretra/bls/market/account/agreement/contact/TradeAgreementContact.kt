/*
 * Declares the three-way contract for the trading-account agreement screen: the view asks the
 * presenter to create an account or load broker details, the presenter forwards each request to
 * the model, and the model reports each network outcome back to the presenter, which pushes
 * results on to the view.
 */
package com.evretra.bls.market.account.agreement.contact

import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.commonlib.net.ReturnModel

interface TradeAgreementContact {
    /**
     * Both callbacks have empty default bodies, so a view implements only the results it actually
     * shows.
     */
    interface View : IBaseView {

        fun p2vCreateAccountSuccess(bean: TradeAccountCreateSuccessBean) {}


        fun p2vGetBrokerDetailSuccess(brokerInfo: SdkBrokerDetailInfoBean) {}

    }

    interface Presenter : IBasePresenter {

        fun v2pCreateAccount(param: TradeAccountCreateBean)
        fun m2pCreateAccountSuccess(returnModel: ReturnModel?)
        fun m2pCreateAccountError(isServerError: Boolean, errCode: Int, strErrMsg: String?)


        fun v2pGetBrokerDetail(brokerId: Long?)

        fun m2pGetBrokerDetailSuccess(returnModel: ReturnModel)

        fun m2pGetBrokerDetailFail(errorMsg: String)

    }

    interface Model : IBaseModel {
        fun p2mCreateAccount(param: TradeAccountCreateBean)

        fun p2mGetBrokerDetail(brokerId: Long)

    }
}
