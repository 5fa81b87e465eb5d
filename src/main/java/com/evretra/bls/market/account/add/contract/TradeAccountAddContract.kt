/*
 * Defines the MVP contract for adding a trade account, with two flows: loading the server list and
 * submitting the new account. The view triggers v2p calls, the presenter forwards them as p2m
 * calls, and the model answers through the m2p success or fail callbacks. The presenter then
 * pushes results to the view through p2v calls.
 */
package com.evretra.bls.market.account.add.contract

import com.evretra.bls.market.account.add.model.TradeAccountAddBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.market.account.server.model.TradeServerNT4Bean
import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface TradeAccountAddContract {
    interface IPresenter : IBasePresenter {
        fun v2pGetServerData()
        fun v2pAdd(paramBean: TradeAccountAddBean)

        fun m2pGetServerDataSuccess(list: List<TradeServerNT4Bean>)
        /**
         * isServerError comes straight from the request error, and is false when the response
         * arrived but its sub-code was not a success.
         */
        fun m2pGetServerDataFail(isServerError: Boolean, message: String)
        fun m2pAddSuccess(data: TradeAccountCreateSuccessBean)
        fun m2pAddFail(message: String)
        
    }

    interface IModel : IBaseModel {
        fun p2mGetServerData()
        fun p2mAdd(paramBean: TradeAccountAddBean)

    }

    interface IView : IBaseView {
        fun p2vGetServerDataSuccess(list: List<TradeServerNT4Bean>)
        /**
         * The view gets only a Long id, so the presenter reduces the TradeAccountCreateSuccessBean
         * to it.
         */
        fun p2vAddSuccess(accountId: Long)
        
    }
}
