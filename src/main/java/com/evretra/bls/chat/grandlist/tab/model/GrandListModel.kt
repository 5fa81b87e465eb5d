/*
 * Builds the report list request for one page and turns the reply into presenter callbacks. A
 * reply whose sub-code counts as success is parsed with Gson into a NiuPageBean of GrandItemBean
 * and passed on as items, page index and total pages. Any other reply, or a transport error, goes
 * to m2pGetDataFail.
 */
package com.evretra.bls.chat.grandlist.tab.model

import com.evretra.bls.chat.grandlist.tab.contract.GrandListContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.niu.bean.NiuPageBean
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class GrandListModel(private val presenter: GrandListContract.Presenter): GrandListContract.Model {

    override fun p2mGetData(reportType: Int, accountId: String, pageIndex: Int) {
        val httpRequestParam =
            HttpRequestParam(CurLocales.instance().API.tradingDataApi.getReportList, 2)
        httpRequestParam.addQuery("reportType", reportType.toString())
        httpRequestParam.addQuery("accountId", accountId.toString())
        httpRequestParam.addQuery("pageIndex", pageIndex.toString())
        // Page size is fixed at 20 rows per request.
        httpRequestParam.addQuery("pageSize", "20")

        RequestUtil.httpRequest(httpRequestParam, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (returnModel.isSubCodeSuccess()) {

                    val dataModel = BvGsonParse.GSON.fromJson<NiuPageBean<GrandItemBean>>(
                        returnModel.getBodyMessage(),
                        object : TypeToken<NiuPageBean<GrandItemBean>>() {}.type
                    )

                    // When pageIndex or totalPages is missing, each falls back to 1, so a reply
                    // with neither is treated as a single final first page.
                    presenter.m2pGetDataSuccess(dataModel.items,
                                                dataModel.pageIndex ?: 1,
                                                dataModel.totalPages ?: 1)
                } else {
                    // A reply that arrived but failed the sub-code check is reported as not a
                    // server error.
                    presenter.m2pGetDataFail(false, returnModel.message)
                }
            }

            override fun onError(isServerErr: Boolean, errCode: Int, strErrMsg: String?) {
                // Uses the error code as the text when no message is given.
                presenter.m2pGetDataFail(isServerErr, strErrMsg ?: errCode.toString())
            }
        })
    }
}
