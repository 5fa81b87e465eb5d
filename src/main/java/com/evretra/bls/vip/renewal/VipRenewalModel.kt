/*
 * Makes the two network calls for the renewal page and turns each outcome into exactly one
 * presenter callback. Loading reports empty when the body is null or empty, success with the
 * parsed bean otherwise, and failure when the server flags an error or the request itself fails.
 * Cancelling posts the order number and reports success or failure with the response message.
 */
package com.evretra.bls.vip.renewal

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class VipRenewalModel(private val presenter: VipRenewalMVP.IPresenter) : VipRenewalMVP.IModel {
    override fun p2mGetData() {
        RequestUtil.httpRequest(
            HttpRequestParam(CurLocales.instance().API.Mine.getRenewalManage, 2),
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    // Checked before the body, so a failed response is never reported as empty.
                    if (returnModel.isSuccess) {
                        if (returnModel.bodyMessage.isNullOrEmpty()) {
                            presenter.m2pGetDataEmpty()
                        } else {
                            val renewalBean = BLJsonUtils.fromJson(returnModel.bodyMessage, VipRenewalBean::class.java)
                            presenter.m2pGetDataSuccess(renewalBean)
                        }
                    } else {
                        // The server answered but reported failure, so this is passed on as not a
                        // server error, with the response message.
                        presenter.m2pGetDataFail(false, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // Falls back to the numeric code as text when no message is given: code 500
                    // with a null message yields "500".
                    presenter.m2pGetDataFail(isServerError, strErrMsg?:errCode.toString())
                }
            }
        )
    }

    override fun p2mCancelRenewal(orderNum: String) {
        val param = HttpRequestParam(CurLocales.instance().API.trade.cancel, 1).apply {
            addBody(
                mapOf("orderNum" to orderNum).toJson()
            )
        }
        RequestUtil.httpRequest(
            param,
            object : SimpleCallBack() {
                override fun onSuccess(returnModel: ReturnModel) {
                    if (returnModel.isSuccess) {
                        presenter.m2pCancelRenewalSuccess(returnModel.message)
                    } else {
                        presenter.m2pCancelRenewalFail(false, returnModel.message)
                    }
                }

                override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                    // Same fallback as loading: the error code as text when no message is present.
                    presenter.m2pCancelRenewalFail(isServerError, strErrMsg?:errCode.toString())
                }
            }
        )
    }
}
