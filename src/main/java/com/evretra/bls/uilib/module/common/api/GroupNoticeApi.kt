/*
 * Requests the newcomer notice of a group, sending groupId and the logged-in user's fxchat uid as
 * query parameters.
 */
package com.evretra.bls.uilib.module.common.api

import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.CallBack
import com.galvenia.common.xutils.http.HttpRequestParam

object GroupNoticeApi {

    @JvmStatic
    fun getToNewcomer(groupId: String, callBack: BlsCallBack) {
        val fxchatModel = LoginUtil.getCurUser().getUiaModel()?.fxchatModel
        // Without a fxchat model nothing is sent and callBack is never called, so callers get no
        // response at all.
        if (null != fxchatModel) {
            val mHttpRequestParam = HttpRequestParam(CurLocales.instance().API.groupNoticeApi.getToNewcomer, 2)
            mHttpRequestParam.addQuery("groupId", groupId)
            mHttpRequestParam.addQuery("userId", fxchatModel!!.fxchatUid.toString())
            RequestUtil.httpRequest(mHttpRequestParam, callBack as CallBack)
        }
    }

}
