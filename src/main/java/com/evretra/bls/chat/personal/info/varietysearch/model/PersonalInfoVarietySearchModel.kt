/*
 * Sends the search keyword to the trade-type search endpoint and turns the result into presenter
 * calls: a parsed bean list on success, or a failure with a server-error flag and message text.
 */
package com.evretra.bls.chat.personal.info.varietysearch.model

import com.evretra.bls.chat.personal.info.varietysearch.contract.PersonalInfoVarietySearchContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class PersonalInfoVarietySearchModel constructor(private val iPresenter: PersonalInfoVarietySearchContract.Presenter) :
    PersonalInfoVarietySearchContract.Model {

    override fun p2mGetSearchData(keyword: String) {
        val param = HttpRequestParam(

            CurLocales.instance().API.fxChatApi.getTradeTypeBySearch,
            2
        )
        // The keyword is sent as given, with no trimming or empty check before the request.
        param.addQuery("keyword",keyword)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // isSubCodeSuccess is called on a nullable ReturnModel, so a null returnModel is
                // handled inside that extension rather than here.
                val subCodeSuccess = returnModel.isSubCodeSuccess()
                if (subCodeSuccess) {
                    // The presenter receives the list exactly as it is parsed from the body; the
                    // presenter fills in pinYin afterwards.
                    val list = BLJsonUtils.fromJsonToList(
                        returnModel?.bodyMessage,
                        PersonalInfoVarietySearchBean::class.java
                    )
                    iPresenter.m2pGetSearchDataSuccess(list)
                } else {
                    // Sub-code failures are always reported as server errors; a null message
                    // becomes empty text.
                    iPresenter.m2pGetSearchDataFail(true, returnModel?.message ?: "")
                }
            }

            // Errors keep the caller's server-error flag; when there is no message text, the
            // numeric code becomes the text, so errCode 404 is reported as "404".
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetSearchDataFail(
                    isServerError,
                    strErrMsg ?: errCode.toString()
                )
            }
        })
    }
}
