/*
 * Runs the three network flows of the group authentication screen for its presenter: loading a
 * group's record, requesting an email verification code, and submitting the form with that code.
 * Each p2m method builds a request and sends it with a callback. The callback reports back through
 * the matching m2p success or error method. The presenter passed in is the only state kept.
 */
package com.evretra.bls.chat.group.authentication.model

import com.evretra.bls.chat.group.authentication.presenter.GroupAuthenticationMVP
import com.evretra.bls.uilib.entity.SliderReqBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class GroupAuthenticationModel(private val presenter: GroupAuthenticationMVP.IPresenter): GroupAuthenticationMVP.IModel {
    /**=================================================================================================================
     * 以下流程
     */

    /**
     * 流程：获取群认证信息
     */
    override fun p2mGetData(groupId: String?) {
        val reqParam =
            HttpRequestParam(CurLocales.instance().API.fxChatApi.getGroupAuthentication, 2)
        reqParam.addQuery("groupId", groupId)

        RequestUtil.httpRequest(reqParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {

                // Success needs both a successful sub-code and a non-empty body, so a successful
                // reply with no body is reported as an error with isServerError false.
                if (returnModel.isSubCodeSuccess && !returnModel.bodyMessage.isNullOrEmpty()) {

                    val mode = BLJsonUtils.fromJson(returnModel.bodyMessage, GroupAuthenticationResultBean::class.java)

                    presenter.m2pGetDataSuccess(mode)
                } else {
                    presenter.m2pGetDataError(false, returnModel.message)
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Transport or server failures forward the library's flag and message, and unlike
                // the save flow a null message is passed on unreplaced.
                presenter.m2pGetDataError(isServerError, strErrMsg)
            }
        })
    }

    /**
     * 流程：获取邮箱验证吗
     */
    override fun p2mGetVerifyCode(email: String, reqBean: SliderReqBean?) {
        MineApi.sendEmailMsg(email, 7, reqBean, object : SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                // This flow compares subCode with a fixed literal instead of using
                // isSubCodeSuccess as the other two flows do.
                if (StringUtil.isEquals(returnModel.subCode, "1000000")) {
                    presenter.m2pGetVerifyCodeSuccess()
                } else {
                    presenter.m2pGetVerifyCodeError(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.m2pGetVerifyCodeError(isServerError, strErrMsg)
            }
        })
    }

    /**
     * 流程：提交群认证信息
     */
    override fun p2mSaveData(
        groupId: String?,
        website: String,
        email: String,
        code: String,
        name: String,
        countryCode: String?,
        phoneNumber: String
    ) {
        val reqParam = HttpRequestParam(CurLocales.instance().API.fxChatApi.saveGroupAuthentication, 1)
        // If there is no login model or no chat uid, the safe-call chain yields null and toString
        // turns it into the text "null". Nullable groupId and countryCode stay null in the map.
        val mode = mapOf(
            "userId" to LoginUtil.getUiaMode()?.fxchatModel?.fxchatUid.toString(),
            "groupId" to groupId,
            "website" to website,
            "email" to email,
            "vcode" to code,
            "name" to name,
            "countryCode" to countryCode,
            "phoneNumber" to phoneNumber
        )
        // The form goes out as a JSON body, whereas the load flow sends the group id as a query
        // parameter.
        reqParam.addBody(mode.toJson())

        RequestUtil.httpRequest(reqParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Unlike loading, saving needs only the sub-code, and any body is ignored.
                if (returnModel.isSubCodeSuccess) {
                    presenter.m2pSaveDataSuccess()
                } else {
                    presenter.m2pSaveDataError(false, returnModel.message)
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // A null message falls back to the error code as text, so errCode 500 with no
                // message gives "500".
                presenter.m2pSaveDataError(isServerError, strErrMsg ?: "$errCode")
            }
        })
    }
}
