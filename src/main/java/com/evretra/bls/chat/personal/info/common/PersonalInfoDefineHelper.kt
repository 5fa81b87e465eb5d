/*
 * Holds the user's self-defined profile data and syncs it with the server. getDefineInfo replaces
 * info with the server copy and then calls the given callback. saveDefineInfo posts the four
 * trading fields currently in info, together with the user id. Callers are expected to load, edit
 * info, and then save, since saving sends whatever info holds at that moment.
 */
package com.evretra.bls.chat.personal.info.common

import com.evretra.bls.chat.personal.info.common.bean.PersonalInfoDefineBean
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

class PersonalInfoDefineHelper {

    /**
     * Starts as an empty bean until getDefineInfo succeeds, so a save before that sends the empty
     * defaults.
     */
    var info = PersonalInfoDefineBean()

    /**
     * 获取自定义信息
     */
    fun getDefineInfo(successCallback: () -> Unit) {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.getUserSelfDefineInfo, 2)
        param.addQuery("userId", FXUserHelper.getUserId().toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    // The whole bean is swapped out rather than merged, so edits made to info
                    // before the reply arrives are lost.
                    info = BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, PersonalInfoDefineBean::class.java)
                    // The callback runs only on sub-code success; a failed sub code neither calls
                    // it nor shows a toast.
                    successCallback.invoke()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Falls back to the numeric code when there is no message, e.g. errCode 500 with a
                // null message shows "500".
                ToastUtil.show(strErrMsg ?: errCode.toString())
            }

        })
    }

    /**
     * 保存自定义信息
     */
    fun saveDefineInfo() {
        val param = HttpRequestParam(CurLocales.instance().API.fxChatApi.saveUserSelfDefineInfo, 3)
        // Only these five keys are sent; any other fields of info are not included in the save.
        param.addBody(
            mapOf(
                "userId" to FXUserHelper.getUserId(),
                "userOccupation" to info.userOccupation,
                "userTradingMarket" to info.userTradingMarket,
                "userTradingVariety" to info.userTradingVariety,
                "userTradingTech" to info.userTradingTech
            ).toJson()
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            // A successful save needs no follow-up here; failures only surface as a toast.
            override fun onSuccess(returnModel: ReturnModel?) {
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                ToastUtil.show(strErrMsg ?: errCode.toString())
            }
        })
    }
}
