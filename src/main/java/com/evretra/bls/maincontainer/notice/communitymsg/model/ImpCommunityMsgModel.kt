/*
 * Fetches one page of system notifications over HTTP and reports the outcome to the presenter
 * given at construction. The request carries the page index and a fixed page size as query
 * parameters. A reply counts as success only when its sub code passes, and then its body is parsed
 * into a CommunityMsgBean. Sub-code failures and transport errors both end in
 * m2pGetNotificationListFail, the first with the reply's message and the second with the error
 * text.
 */
package com.evretra.bls.maincontainer.notice.communitymsg.model

import com.evretra.bls.maincontainer.notice.communitymsg.contract.CommunityMsgContract
import com.evretra.bls.uilib.entity.main.CommunityMsgBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpCommunityMsgModel(
    private val iPresenter: CommunityMsgContract.Presenter
) : CommunityMsgContract.Model {

    override fun p2mGetNotificationList(pageIndex:Int) {
        val httpRequestParam = HttpRequestParam(CurLocales.instance().API.niuUserApi.getSystemMessage, 2)
        httpRequestParam.addQuery("pageIndex", pageIndex.toString())
        httpRequestParam.addQuery("pageSize", "20")


        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                val subCodeSuccess = returnModel.isSubCodeSuccess()
                if (subCodeSuccess) {
                    val bean = BvGsonParse.GSON.fromJson(returnModel?.bodyMessage, CommunityMsgBean::class.java)
                    iPresenter.m2pGetNotificationListSuccess(bean)
                } else {
                    iPresenter.m2pGetNotificationListFail(returnModel?.message)
                }
            }

            // isServerError and errCode are dropped, so only the message reaches the presenter.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetNotificationListFail(strErrMsg)
            }
        })
    }
}
