/*
 * Passes view requests for a report and account details straight to ImpGrandDetailModel and relays
 * model results back to the view. The report arrives already parsed, while account details are
 * checked and parsed here before the view sees them. Each call to the view goes through the
 * nullable view, so a result is dropped when the view is null.
 */
package com.evretra.bls.chat.granddetail.presenter

import com.evretra.bls.chat.granddetail.contract.GrandDetailContract
import com.evretra.bls.chat.granddetail.model.ImpGrandDetailModel
import com.evretra.bls.chat.personal.tradingaccount.bean.TradingAccountItemInfoBean
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.evretra.bls.uilib.entity.AccountProfitReportItemBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.galvenia.spush.core.utils.fromJson

class ImpGrandDetailPresenter(view: GrandDetailContract.View): ImpBasePresenter2<GrandDetailContract.View>(view), GrandDetailContract.Presenter {

    /**
     * The model keeps this presenter as its callback target, so its m2p methods receive every
     * result.
     */
    private val iModel: GrandDetailContract.Model = ImpGrandDetailModel(this)


    override fun v2pGetReportItem(accountId: String, reportType: Int, datetime: String) {
        iModel.p2mGetReportItem(accountId, reportType, datetime)
    }

    /**
     * 获取带单员信息
     */
    override fun v2pGetAccountMsg(accountId: String) {
        iModel.p2mGetAccountMsg(accountId)
    }

    override fun m2pGetReportItemResult(isSuccess: Boolean, bean: AccountProfitReportItemBean?, msg: String?) {
        view?.p2vGetReportItemResult(isSuccess, bean, msg)
    }

    override fun m2pGetAccountMsgSuccess(returnModel: ReturnModel?) {
        // Success needs both a passing sub-code and a non-null body; otherwise the view gets the
        // response's own message, or null if returnModel itself is null.
        if (returnModel?.isSubCodeSuccess() == true && returnModel.bodyMessage != null) {
            val result = returnModel.bodyMessage!!.fromJson(TradingAccountItemInfoBean::class.java)
            view?.p2vGetAccountMsgSuccess(result)
        } else {
            view?.p2vGetAccountMsgFailure(returnModel?.message)
        }
    }

    override fun m2pGetAccountMsgFailure(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // Only the error text reaches the view; the server flag and code are dropped.
        view?.p2vGetAccountMsgFailure(strErrMsg)
    }

}
