/*
 * Fetches one page of account notices over HTTP and reports the outcome to the presenter it was
 * built with. Each call sends the page index with a fixed page size, parses a successful body with
 * Gson into an AccountNoticeBean, and sends any other response or transport error to the failure
 * callback with its message.
 */
package com.evretra.bls.maincontainer.notice.accountnotice.model

import com.evretra.bls.maincontainer.notice.accountnotice.contract.AccountNoticeContract
import com.evretra.bls.uilib.entity.main.AccountNoticeBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpAccountNoticeModel(private val iPresenter: AccountNoticeContract.Presenter) :
    AccountNoticeContract.Model {
    override fun p2mGetAccountNotice(pageIndex: Int) {
        val param =
            HttpRequestParam(CurLocales.instance().API.niuUserApi.getAccountMessage, 2)
        param.addQuery("pageIndex", pageIndex.toString())
        // The page size is fixed here, so the view stops paging by comparing the server's
        // pageIndex with totalPages, not by counting rows.
        param.addQuery("pageSize", "20")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A response that arrives but fails the sub code check still counts as a failure,
                // carrying the server's message.
                if (returnModel.isSubCodeSuccess()) {
                    val bean = BvGsonParse.GSON.fromJson(
                        returnModel?.bodyMessage,
                        AccountNoticeBean::class.java
                    )
                    iPresenter.m2pGetAccountNoticeSuccess(bean)
                } else {
                    iPresenter.m2pGetAccountNoticeFail(returnModel?.message)
                }
            }

            // isServerError and errCode are dropped, so the presenter cannot tell server failures
            // from transport ones; only the message is passed on.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetAccountNoticeFail(strErrMsg)
            }
        })
    }
}
