/*
 * Mediates the agreement screen by forwarding view requests to a TradeAgreementModel it owns, then
 * parsing model responses and telling the view what to show. Account creation is guarded by a flag
 * that is set before the request and cleared on both success and error. Loading is shown and
 * hidden around that request only; the broker-detail request shows no loading.
 */
package com.evretra.bls.market.account.agreement.presenter

import com.evretra.bls.market.account.agreement.contact.TradeAgreementContact
import com.evretra.bls.market.account.agreement.model.TradeAgreementModel
import com.evretra.bls.market.account.create.model.TradeAccountCreateBean
import com.evretra.bls.market.account.create.model.TradeAccountCreateSuccessBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.market.SdkBrokerDetailInfoBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.common.json.BLJsonUtils

class TradeAgreementPresenter(view: TradeAgreementContact.View) :
    ImpBasePresenter2<TradeAgreementContact.View>(view),
    TradeAgreementContact.Presenter {

    private val model = TradeAgreementModel(this)

    /**
     * True from the moment a create request is sent until its success or error callback arrives;
     * while it is true, further create calls are dropped.
     */
    private var isCreating = false

    override fun v2pCreateAccount(param: TradeAccountCreateBean) {
        if (isCreating) return
        isCreating = true
        view?.p2vShowLoading()
        model.p2mCreateAccount(param)
    }

    override fun m2pCreateAccountSuccess(returnModel: ReturnModel?) {
        view?.p2vHideLoading()
        isCreating = false
        // A response whose sub-code is not successful is shown as its message rather than parsed.
        if (returnModel.isSubCodeSuccess()) {
            val fromJson: TradeAccountCreateSuccessBean = BLJsonUtils.fromJson(
                returnModel?.bodyMessage,
                TradeAccountCreateSuccessBean::class.java
            )
            view?.p2vCreateAccountSuccess(fromJson)
        } else {
            view?.p2vShowMessage(returnModel?.message)
        }
    }

    override fun m2pCreateAccountError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        isCreating = false
        view?.p2vHideLoading()
        view?.p2vShowMessage(strErrMsg)
    }


    override fun v2pGetBrokerDetail(brokerId: Long?) {
        // A null broker id is ignored, so the view gets neither a result nor a message.
        if (brokerId != null) {
            model.p2mGetBrokerDetail(brokerId)
        }
    }

    override fun m2pGetBrokerDetailSuccess(returnModel: ReturnModel) {
        val bodyMessage = returnModel.bodyMessage
        if (bodyMessage != null) {
            val tutorialList = BLJsonUtils.fromJsonToList(
                bodyMessage,
                SdkBrokerDetailInfoBean::class.java
            )
            // Only the first broker in the parsed list reaches the view; a null body or an empty
            // list produces no callback at all.
            if (tutorialList.isNotEmpty()) {
                val tutorial = tutorialList.first()
                view?.p2vGetBrokerDetailSuccess(tutorial)
            }
        }
    }

    override fun m2pGetBrokerDetailFail(errorMsg: String) {
        view?.p2vShowMessage(errorMsg)
    }
}
