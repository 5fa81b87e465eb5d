/*
 * Declares the view, presenter and model roles for the broker detail screen as three nested
 * interfaces. The presenter's v2p methods start requests, the model's p2m methods send them, and
 * the presenter's m2p methods take the results and pass them to the view's p2v methods. Each
 * request has a success and an error path at every step.
 */
package com.evretra.bls.mine.broker

import com.evretra.bls.uilib.base.mvp.IBaseModel
import com.evretra.bls.uilib.base.mvp.IBaseView
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.commonlib.net.ReturnModel
import org.json.JSONException

interface BrokerDetailContract {

    interface View: IBaseView {
        fun p2vSyncBeeMarketsSuccess()
        fun p2vSyncBeeMarketsError(msg : String)
        fun p2vQuerySdkBrokerSuccess(bean: SdkBrokerDetailInfoBean)
        fun p2vQuerySdkBrokerError()
        /**
         * Only the unbind callbacks have empty default bodies, so a view may ignore unbind results
         * but must implement the other four callbacks.
         */
        fun p2vUnbindSuccess(){}
        fun p2vUnbindError(){}
    }

    interface Presenter {
        fun v2pUnbindAccount()
        fun m2pUnbindSuccess(returnModel: ReturnModel?)
        fun m2pUnbindError(isServerError: Boolean, errCode: Int, strErrMsg: String?)

        /**
         * The sync call can throw because the model parses data as a JSON object before any
         * request is sent.
         */
        @Throws(JSONException::class)
        fun v2pSyncBeeMarkets(data: String)
        fun m2pSyncBeeMarketsSuccess(returnModel: ReturnModel?)
        fun m2pSyncBeeMarketsError(isServerError: Boolean, errCode: Int, strErrMsg: String?)

        fun v2pQuerySdkBrokerDetail();
        fun m2pQuerySdkBrokerSuccess(returnModel: ReturnModel?)
        fun m2pQuerySdkBrokerDetailError(isServerError: Boolean, errCode: Int, strErrMsg: String?)
    }

    interface Model: IBaseModel {
        fun p2mUnbindAccount()
        fun p2mUnbindThirdPartAccount(brokerId: Long)
        fun p2mQuerySdkBrokerDetail(brokerId: Long)
        @Throws(JSONException::class)
        fun p2mSyncBeeMarkets(data: String)
    }

}
