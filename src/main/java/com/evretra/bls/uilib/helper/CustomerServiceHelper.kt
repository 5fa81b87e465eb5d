/*
 * Opens a peer-to-peer chat with the first customer-service account that the server recommends for
 * the current user. chatWithCustomService passes a success callback and an empty failure callback
 * to getCustomService. A failed or empty lookup therefore does nothing visible.
 */
package com.evretra.bls.uilib.helper

import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.entity.RecommendAdminUserBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import com.galvenia.sim.base.constant.SIMSessionType

object CustomerServiceHelper {
    fun chatWithCustomService() {
        getCustomService({
            // Only the first recommended account is used; an empty list opens no chat.
            it.firstOrNull()?.let {
                PageJumpUtil.openCustomChatActivity(
                    it.couldUserId, SIMSessionType.P2P, it.nickName
                )
            }
        }, {})
    }

    private fun getCustomService(
        onSuccess: (List<RecommendAdminUserBean>) -> Unit,
        onFail: (String?) -> Unit,
    ) {
        val params = HttpRequestParam(
            CurLocales.instance().API.fxChatApi.getCustomService,
            2
        )
        // The user id is sent as a query parameter so the server can pick accounts for this user.
        params.addQuery("userId", FXUserHelper.getUserId().toString())
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel.isSubCodeSuccess()) {
                    val list = BLJsonUtils.fromJsonToList(
                        returnModel?.bodyMessage, RecommendAdminUserBean::class.java
                    )
                    onSuccess.invoke(list)
                } else {
                    // A non-success sub-code passes the response message on to onFail, the same
                    // path that transport errors take.
                    onFail.invoke(returnModel?.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                onFail.invoke(strErrMsg)
            }
        })
    }
}
