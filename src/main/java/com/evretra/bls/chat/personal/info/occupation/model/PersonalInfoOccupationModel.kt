/*
 * Runs the two network calls behind the occupation screen: one fetches the profession type list
 * and one posts the chosen occupation fields. Each call builds an HttpRequestParam, hands it to
 * RequestUtil with a SimpleCallBack, and reports the outcome only to the presenter given in the
 * constructor. Results come back later through those callbacks, so the presenter must be able to
 * accept m2p calls at any time after a request starts.
 */
package com.evretra.bls.chat.personal.info.occupation.model

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.chat.personal.info.occupation.contract.PersonalInfoOccupationContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Its only state is the presenter it reports to, so each call starts its own request and shares
 * nothing with earlier ones.
 */
class PersonalInfoOccupationModel(private val iPresenter: PersonalInfoOccupationContract.Presenter) : PersonalInfoOccupationContract.Model {

    override fun p2mGetData() {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getAllProfessionType, 2)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    // The parsed list goes straight to the presenter, which splits it by
                    // enumTypeId. Parsing expects bodyMessage to hold a JSON array of
                    // PersonalInfoEnumBean.
                    val list = BLJsonUtils.fromJsonToList(returnModel?.bodyMessage, PersonalInfoEnumBean::class.java)
                    iPresenter.m2pGetDataSuccess(list)
                } else {
                    // A reply that arrives but fails the sub-code check counts as a server error.
                    // If returnModel is null, the message becomes empty text.
                    iPresenter.m2pGetDataFail(true, returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A transport failure keeps the callback's own server-error flag. With no message
                // text, the error code is shown as text instead, so code 404 becomes the message
                // "404".
                iPresenter.m2pGetDataFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }

    override fun p2mUpdateInfo(occupation: String, userOccupation: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Mine.modifyPersonalInfo, 1)
        // Both values are sent in one JSON object under the keys occupation and userOccupation.
        val map = mapOf("occupation" to occupation, "userOccupation" to userOccupation)
        param.addBody(map.toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    iPresenter.m2pUpdateInfoSuccess()
                } else {
                    // Update failures carry only a message. Unlike the fetch path, they have no
                    // server-error flag, so the presenter can only hide loading and show the text.
                    iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pUpdateInfoFail(strErrMsg ?: errCode.toString())
            }
        })
    }
}
