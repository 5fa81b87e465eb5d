/*
 * Fetches the signed-in user's interests from the chat API and reports the outcome to the
 * presenter this model was built with. p2mGetMyInterest builds a request that carries the user id
 * as a query parameter and sends it through RequestUtil. The anonymous callback then calls either
 * the presenter's success method or its failure method.
 */
package com.evretra.bls.chat.personal.info.preference.model

import com.evretra.bls.chat.personal.about.bean.InterestBean
import com.evretra.bls.chat.personal.info.preference.contract.PersonalInfoPreferenceContract
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class PersonalInfoPreferenceModel(
    private val iPresenter: PersonalInfoPreferenceContract.Presenter
) : PersonalInfoPreferenceContract.Model {

    override fun p2mGetMyInterest() {
        val url = CurLocales.instance().API.fxChatApi.getMyInterest
        // request method code 2
        val param = HttpRequestParam(url, 2)
        // The id is sent as text, so whatever FXUserHelper.userId holds is passed through
        // toString.
        param.addQuery("userId", FXUserHelper.userId.toString())

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // Only a reply that passes isSubCodeSuccess is parsed into InterestBean objects.
                // Any other reply is reported as a server-side failure, with its message or an
                // empty string.
                if (returnModel.isSubCodeSuccess()) {
                    val thingList =
                        BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, InterestBean::class.java)
                    iPresenter.m2pGetMyInterestSuccess(thingList)
                } else {
                    iPresenter.m2pGetMyInterestFail(true, returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Transport errors keep their own server flag. When no message text is given, the
                // numeric error code itself becomes the message.
                iPresenter.m2pGetMyInterestFail(isServerError, strErrMsg ?: errCode.toString())
            }

        })

    }

}
