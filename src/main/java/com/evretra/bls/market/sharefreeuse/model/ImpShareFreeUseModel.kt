/*
 * Performs the two network requests behind the chart-share screen and reports each outcome to the
 * presenter given at construction. Both methods build an HttpRequestParam with the current user id
 * as a query parameter and pass it to RequestUtil with a callback. Each callback invocation turns
 * into one m2p success or error call. No state is kept between requests.
 */
package com.evretra.bls.market.sharefreeuse.model

import com.evretra.bls.market.sharefreeuse.bean.MyChartShareBean
import com.evretra.bls.market.sharefreeuse.contract.ShareFreeUseContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.xutils.http.HttpRequestParam

class ImpShareFreeUseModel(private val iPresenter: ShareFreeUseContract.Presenter) :
    ShareFreeUseContract.Model {

    override fun p2mGetMyChartShare() {
        val param =
            HttpRequestParam(CurLocales.instance().API.Mine.getMyChartShare, 2)
        param.addQuery("uid", LoginUtil.getUserId().toString())
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // A reply that reaches onSuccess still counts as an error unless isSubCodeSuccess
                // accepts it, so both failure paths end at the same m2p error callback.
                val success = returnModel.isSubCodeSuccess()
                if (success) {
                    val body = returnModel?.bodyMessage
                    // The reply's bodyMessage is parsed with the shared Gson instance into a
                    // MyChartShareBean before it goes to the presenter.
                    val bean = BvGsonParse.GSON.fromJson(body, MyChartShareBean::class.java)
                    iPresenter.m2pGetMyChartShareSuccess(bean)
                } else {
                    iPresenter.m2pGetMyChartShareError()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pGetMyChartShareError()
            }
        })
    }

    override fun p2mPostUserChartShare() {
        val param =
            HttpRequestParam(
                CurLocales.instance().API.Mine.postUserChartShare,
                1,
            )
        param.addQuery("uid", LoginUtil.getUserId().toString())
        // The body is a single-entry map under the plate key, serialized to JSON and sent together
        // with the uid query parameter.
        val map = mapOf("plate" to "1").toJson()

        param.addBody(map)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                // Only success triggers m2pPostUserChartShareSuccess, and the activity answers
                // that by reloading the share status.
                val success = returnModel.isSubCodeSuccess()
                if (success) {
                    iPresenter.m2pPostUserChartShareSuccess()
                } else {
                    iPresenter.m2pPostUserChartShareError()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.m2pPostUserChartShareError()
            }
        })
    }

}
