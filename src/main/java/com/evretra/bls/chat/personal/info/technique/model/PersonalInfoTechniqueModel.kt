/*
 * Runs the two network calls behind the technique contract and reports each outcome back to the
 * presenter it was built with. p2mGetData queries a global list with typeId 10 and parses the body
 * as a page of PersonalInfoEnumBean, while p2mUpdateInfo posts both technique strings as one JSON
 * body. Each response is split into success or failure by the sub-code check, and transport errors
 * arrive through onError, so each branch ends in one presenter callback.
 */
package com.evretra.bls.chat.personal.info.technique.model

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoEnumBean
import com.evretra.bls.chat.personal.info.technique.contract.PersonalInfoTechniqueContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class   PersonalInfoTechniqueModel(private val iPresenter: PersonalInfoTechniqueContract.Presenter) : PersonalInfoTechniqueContract.Model {
    override fun p2mGetData() {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.getGlobalListById,2)
        httpRequestParam.addQuery("typeId","10")
        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                val subCodeSuccess = returnModel.isSubCodeSuccess()
                if (subCodeSuccess){
                    // Parses bodyMessage as an ApiPageBean, and only its pageDatas is handed on,
                    // copied into a mutable list.
                    val responseBean = BvGsonParse.GSON.fromJson<ApiPageBean<PersonalInfoEnumBean>>(returnModel?.bodyMessage, object: TypeToken<ApiPageBean<PersonalInfoEnumBean>>(){}.type)
                    iPresenter.m2pGetDataSuccess(responseBean.pageDatas.toMutableList())
                }else{
                    // A failed sub-code counts as a server error here, and a null message becomes
                    // the text "null", which the presenter drops anyway.
                    iPresenter.m2pGetDataFail(true, returnModel?.message.toString())
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // With no error text the error code is sent as text, so code 500 becomes "500".
                iPresenter.m2pGetDataFail(isServerError, strErrMsg?:errCode.toString())
            }
        })

    }

    override fun p2mUpdateInfo(tradingTechnique: String,userTradingTechnique: String) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.Mine.modifyPersonalInfo,1)
        val mapOf = mapOf(
            "tradingTechnique" to tradingTechnique,
            "userTradingTechnique" to userTradingTechnique
        )
        // Both fields go into one JSON object, keyed by the same names as the parameters.
        httpRequestParam.addBody(mapOf.toJson())
        RequestUtil.httpRequest(httpRequestParam,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                val subCodeSuccess = returnModel.isSubCodeSuccess()
                if (subCodeSuccess){
                    iPresenter.m2pUpdateInfoSuccess()
                }else{
                    // If returnModel or its message is null, empty text is passed.
                    iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pUpdateInfoFail(strErrMsg?:errCode.toString())
            }
        })
    }


}
