/*
 * Fetches one page of the closed signal list and hands the result back to the presenter.
 * getCloseListData always sends pageIndex, pageSize and latest=1, adds each filter from the query
 * bean only when it is non-null, and fires the request through RequestUtil. The callback sends
 * transport errors, and any reply whose subCode is not "1000000", to getCloseListDataFail. Any
 * other reply's body is parsed into a PageBean of SignalModelBean for getCloseListDataSuccess.
 */
package com.evretra.bls.vip.ai.common

import android.text.TextUtils
import com.evretra.bls.uilib.entity.vip.SignalModelBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.vip.signal.history.entity.PageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class AiSignalLastModel2(val iPresenter: AiSignalLastContract2.IPresenter) : AiSignalLastContract2.IModel {
    override fun getCloseListData(queryBean: GetSignalListQueryBean) {
        var param = HttpRequestParam(CurLocales.instance().API.MacroDataAPI.getSignalList, 2)

        param.addQuery("pageIndex", queryBean.pageIndex.toString())
        param.addQuery("pageSize", queryBean.pageSize.toString())


        param.addQuery("latest","1")

        // A null filter is left out of the request, so clearing a field on the query bean drops
        // that filter from the next call.
        if (queryBean.positionType != null) {
            param.addQuery("positionType", queryBean.positionType!!.toString())
        }

        if (queryBean.strategyId != null) {
            param.addQuery("strategyId", queryBean.strategyId)
        }

        if (queryBean.startTime != null) {
            param.addQuery("startTime", queryBean.startTime!!.toString())
        }

        if (queryBean.endTime != null) {
            param.addQuery("endTime", queryBean.endTime.toString())
        }

        if (queryBean.symbol != null) {
            param.addQuery("symbol", queryBean.symbol.toString())
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                iPresenter.getCloseListDataFail(isServerError, strErrMsg)
            }

            override fun onSuccess(returnModel: ReturnModel) {
                // TextUtils.equals accepts null, so a missing subCode counts as failure and passes
                // the reply's message on with isServerError false.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // SignalModelBean items for pageDatas instead of untyped maps.
                    var data: PageBean<SignalModelBean>? = Gson().fromJson<PageBean<SignalModelBean>>(returnModel.bodyMessage, object : TypeToken<PageBean<SignalModelBean>>() {}.type)
                    iPresenter.getCloseListDataSuccess(data!!)
                } else {
                    iPresenter.getCloseListDataFail(false, returnModel.message)
                }
            }
        })
    }
}
