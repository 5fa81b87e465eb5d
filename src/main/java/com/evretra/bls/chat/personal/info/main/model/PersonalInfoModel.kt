/*
 * Performs the network calls behind the personal info screen and reports each outcome to the
 * presenter given at construction. Most requests judge success with isSubCodeSuccess, but the
 * image upload checks code == 0. On failure, each request passes on the server message, or on a
 * transport error the error text or its code. A successful avatar upload chains into p2mUpdateInfo
 * with the upload's body text, so its success arrives as a field update under the userHeadImage
 * key. Location and field updates share the modifyPersonalInfo endpoint and the m2pUpdateInfoFail
 * callback.
 */
package com.evretra.bls.chat.personal.info.main.model

import com.evretra.bls.chat.personal.common.bean.UserInfoDetailModel
import com.evretra.bls.chat.personal.info.location.PersonalLocationIpBean
import com.evretra.bls.chat.personal.info.main.contract.PersonalInfoContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.CommonApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * Keeps no per-request state, so overlapping calls each report on their own.
 */
class PersonalInfoModel(private val iPresenter: PersonalInfoContract.Presenter) : PersonalInfoContract.Model {
    override fun p2mGetUserInfo(uid:Long) {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getUserInfoByUserId, 2)
        param.addQuery("userId",uid.toString());
        param.addQuery("queryCollectionCnt","true");

        RequestUtil.httpRequest(param,object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel?) {
                // A failing sub-code is always reported with isServerError true, while onError
                // passes the flag it was given.
                if(returnModel.isSubCodeSuccess()) {
                    val data = BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, UserInfoDetailModel::class.java)

                    // Saves the expiry before the presenter is told, so anything it triggers
                    // already sees the new value; a missing expiry is stored as 0.
                    LoginUtil.saveUserMemberExpireTime(data.memberExpireTime ?: 0L);

                    iPresenter.m2pGetUserInfoSuccess(data);
                } else {
                    // A null returnModel gives empty text here.
                    iPresenter.m2pGetUserInfoFail(true,returnModel?.message ?: "");
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // When no error text is present, the code becomes the message, e.g. errCode 500 is
                // sent as "500".
                iPresenter.m2pGetUserInfoFail(isServerError,strErrMsg?:errCode.toString());
            }

        });
    }

    override fun p2mUpLoadAvatar(path: String) {
        CommonApi.upLoadImage(path,object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel?) {
                // Success here is judged by code == 0 alone, not by isSubCodeSuccess.
                if(returnModel != null && returnModel.code == 0) {
                    // Starts a second request; the presenter then hears
                    // m2pUpdateInfoSuccess("userHeadImage", body) and gets no separate avatar
                    // callback.
                    p2mUpdateInfo("userHeadImage",returnModel.bodyMessage);
                } else {
                    iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "");
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pUpdateInfoFail(strErrMsg?:errCode.toString());
            }

        })
    }

    override fun p2mUpdateLocation(bean: PersonalLocationIpBean) {
        val param = HttpRequestParam(CurLocales.instance().API.Mine.modifyPersonalInfo, 1)
        // The three keys are always sent: a null code becomes 0 and a null location becomes empty
        // text, e.g. a null provinceCode sends provinceCode 0.
        val map = mutableMapOf(
            "countryCode" to (bean.countryCode?:0),
            "provinceCode" to (bean.provinceCode?:0),
            "location" to (bean.location?:""),
                )
        // The cityCode key is added only when a value exists, so a null city is left out rather
        // than sent as 0.
        bean.cityCode?.let { map.put("cityCode",it) }

        param.addBody(map.toJson())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    // The presenter gets back the same bean that was sent, not data read from the
                    // response.
                    iPresenter.m2pUpdateLocationSuccess(bean)
                } else {
                    iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "")
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pUpdateInfoFail(strErrMsg?:errCode.toString())
            }
        });
    }

    override fun p2mUpdateInfo(key: String, value: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Mine.modifyPersonalInfo, 1);
        // The body is a one-entry map, so each call changes exactly one field.
        param.addBody(mapOf( key to value ).toJson());
        RequestUtil.httpRequest(param, object : SimpleCallBack() {

            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    // The key and value the caller sent are echoed back, so the presenter can tell
                    // which field changed.
                    iPresenter.m2pUpdateInfoSuccess(key,value)
                } else {
                    iPresenter.m2pUpdateInfoFail(returnModel?.message ?: "")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pUpdateInfoFail(strErrMsg?:errCode.toString())
            }

        });
    }

    override fun p2mGetTradeAge() {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getDataCollectionTypeList, 2)
        RequestUtil.httpRequest(param,object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel?) {
                if(returnModel.isSubCodeSuccess()) {
                    val data = BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, PersonalTradeInfoMainBean::class.java)
                    // Only tradeAgeList reaches the presenter, and a missing list becomes empty so
                    // the callback never gets null.
                    iPresenter.m2pGetTradeAgeSuccess(data.tradeAgeList?: listOf())
                } else {
                    iPresenter.m2pGetTradeAgeFail(returnModel?.message ?: "");
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetTradeAgeFail(strErrMsg?:errCode.toString());
            }
        });
    }
}
