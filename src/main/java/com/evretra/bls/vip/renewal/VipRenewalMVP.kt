/*
 * Declares the contract between screen, presenter and model for the renewal page. The activity
 * calls the v2p methods, the model reports through the m2p methods, and the view receives the p2v
 * callbacks.
 */
package com.evretra.bls.vip.renewal

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.base.mvp.IBaseView

interface VipRenewalMVP {
    interface IView : IBaseView {
        /**
         * Receives only the server-error flag, not the failure message that the presenter gets.
         */
        fun p2vGetDataFail(isServerError: Boolean)
        fun p2vGetDataSuccess(data: VipRenewalBean)
        fun p2vGetDataEmpty()
        /**
         * The view has no callback for a failed cancel.
         */
        fun p2vCancelRenewalSuccess()
    }

    interface IPresenter : IBasePresenter {
        fun v2pGetData()
        fun m2pGetDataFail(isServerError: Boolean, message: String)
        fun m2pGetDataSuccess(data: VipRenewalBean)
        fun m2pGetDataEmpty()
        fun v2pCancelRenewal(orderNum: String)
        fun m2pCancelRenewalFail(isServerError: Boolean, message: String)
        fun m2pCancelRenewalSuccess(message: String)
    }

    interface IModel : IBaseModel {
        fun p2mGetData()
        fun p2mCancelRenewal(orderNum: String)
    }
}
