/*
 * Sends signal-list and symbol-list requests and reports the results to the presenter given in the
 * constructor. Each method builds an HttpRequestParam, sends it through RequestUtil, and treats a
 * response as successful only when subCode equals "1000000". getListData parses the body with Gson
 * into a page of SignalModelBean. getSymbolList parses a JSON array into strings.
 */
package com.evretra.bls.vip.ai.common

import android.text.TextUtils
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.vip.ai.last.sub.AiSignalLastContract
import com.evretra.bls.vip.signal.history.entity.PageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam
import org.json.JSONArray

class AiSignalLastModel(private val iPresenter: AiSignalLastContract.IPresenter) :
    AiSignalLastContract.IModel {

    /**
     * pageIndex, pageSize and latest=1 are always sent. Each remaining filter is added only when
     * it is non-null, so a query with only symbol set sends no strategyId, time range or
     * positionType.
     */
    override fun getListData(queryBean: GetSignalListQueryBean) {
        val param = HttpRequestParam(
            CurLocales.instance().API.MacroDataAPI.getSignalList, 2
        )

        param.addQuery("pageIndex", queryBean.pageIndex.toString())
        param.addQuery("pageSize", queryBean.pageSize.toString())
        param.addQuery("latest", "1") // 最新信号

        queryBean.positionType?.apply { param.addQuery("positionType", this.toString()) }
        queryBean.strategyId?.apply { param.addQuery("strategyId", this) }
        queryBean.startTime?.apply { param.addQuery("startTime", this.toString()) }
        queryBean.endTime?.apply { param.addQuery("endTime", this.toString()) }
        queryBean.symbol?.apply { param.addQuery("symbol", this.toString()) }

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Any other subCode is reported as a non-server failure carrying the response's
                // own message.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The anonymous TypeToken keeps the generic argument, so Gson builds
                    // SignalModelBean items rather than untyped maps.
                    val pageBean = Gson().fromJson<PageBean<SignalModelBean>>(
                        returnModel.bodyMessage,
                        object : TypeToken<PageBean<SignalModelBean>>() {}.type
                    )

                    iPresenter.getListDataSuccess(pageBean!!)
                } else {
                    iPresenter.getListDataFail(false, returnModel.message)
                }
            }

            // Only isServerError and the message reach the presenter; errCode is not passed on.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.getListDataFail(isServerError, strErrMsg)
            }
        })
    }

    /**
     * 获取品种数据
     */
    override fun getSymbolList() {
        val param = HttpRequestParam(
            CurLocales.instance().API.MacroDataAPI.getSymbolList, 2
        )

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val jsonArray = JSONArray(returnModel.bodyMessage!!)
                    val symbolList = ArrayList<String>()

                    // Each element is taken through toString, so mixed entries such as ["EURUSD",
                    // 5] become "EURUSD" and "5".
                    for (i in 0 until jsonArray.length()) {
                        symbolList.add(jsonArray.get(i).toString())
                    }

                    iPresenter.getSymbolListSuccess(symbolList)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {}
        })
    }

}
