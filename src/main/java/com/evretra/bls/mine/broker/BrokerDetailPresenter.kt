/*
 * Turns view actions into model requests and model results into view updates for one broker, which
 * brokerId identifies. brokerId starts at 0, so it must be set before any request. Unbinding picks
 * one of two model endpoints, and the detail query filters the returned list down to this broker.
 * Account sync is wrapped in show and hide loading calls. A reply counts as success only when
 * isSubCodeSuccess accepts it; otherwise the view gets the error callback.
 */
package com.evretra.bls.mine.broker

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils
import org.json.JSONException

public class BrokerDetailPresenter(view: BrokerDetailContract.View) :
    ImpBasePresenter2<BrokerDetailContract.View>(view),
    BrokerDetailContract.Presenter {

    private val model = BrokerDetailModel(this)
    var brokerId = 0L

    override fun v2pUnbindAccount() {

        // Broker 2 uses the unbind endpoint that takes no id. Any other value, including the
        // default 0, goes to the third-party endpoint with the id.
        if (brokerId == 2L) {
            model.p2mUnbindAccount()
        } else {
            model.p2mUnbindThirdPartAccount(brokerId)
        }
    }

    override fun m2pUnbindSuccess(returnModel: ReturnModel?) {
        // A null reply and a reply that fails isSubCodeSuccess both end in p2vUnbindError.
        returnModel?.let {
            if (isSubCodeSuccess(it)) {
                view?.p2vUnbindSuccess()
            } else {
                view?.p2vUnbindError()
            }
        } ?: run {
            view?.p2vUnbindError()
        }
    }

    override fun m2pUnbindError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        view?.p2vUnbindError()
    }

    override fun v2pQuerySdkBrokerDetail() {
        model.p2mQuerySdkBrokerDetail(brokerId)
    }

    override fun m2pQuerySdkBrokerSuccess(returnModel: ReturnModel?) {
        if (isSubCodeSuccess(returnModel)) {
            // bodyMessage is parsed into a list of SdkBrokerDetailInfoBean entries, which are then
            // matched against brokerId.
            val typeList: List<SdkBrokerDetailInfoBean> = BLJsonUtils.fromJsonToList(
                returnModel?.bodyMessage,
                SdkBrokerDetailInfoBean::class.java
            )
            // The view gets one success call per matching entry. If nothing matches, error is
            // called.
            var matched = false
            for (info in typeList) {
                if (brokerId == info.brokerId) {
                    matched = true
                    view?.p2vQuerySdkBrokerSuccess(info)
                }
            }
            if (!matched) {
                view?.p2vQuerySdkBrokerError()
            }
        } else {
            // The server message is shown before the error callback, and it is null when
            // returnModel is null.
            view?.p2vShowMessage(returnModel?.message)
            view?.p2vQuerySdkBrokerError()
        }
    }

    override fun m2pQuerySdkBrokerDetailError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        view?.p2vShowMessage(strErrMsg)
        view?.p2vQuerySdkBrokerError()
    }

    @Throws(JSONException::class)
    override fun v2pSyncBeeMarkets(data: String) {
        view?.p2vShowLoading()
        model.p2mSyncBeeMarkets(data)
    }

    override fun m2pSyncBeeMarketsSuccess(returnModel: ReturnModel?) {
        // Loading is hidden first on every reply path, which matches p2vShowLoading in
        // v2pSyncBeeMarkets.
        view?.p2vHideLoading()
        if (isSubCodeSuccess(returnModel)) {
            view?.p2vSyncBeeMarketsSuccess()
        } else {
            // A null message becomes the text "null" here, while the transport error path passes
            // an empty string.
            view?.p2vSyncBeeMarketsError(returnModel?.message.toString())
        }
    }

    override fun m2pSyncBeeMarketsError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        view?.p2vHideLoading()
        view?.p2vSyncBeeMarketsError(strErrMsg.orEmpty())
    }

}
