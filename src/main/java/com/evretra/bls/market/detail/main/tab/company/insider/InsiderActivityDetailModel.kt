/*
 * Requests one page of insider activity for a stock, 30 rows at a time, and reports the parsed
 * page or a failure back to the presenter. Results arrive asynchronously through the callback,
 * never as a return value.
 */
package com.evretra.bls.market.detail.main.tab.company.insider

import com.evretra.bls.market.detail.main.v2.bean.InsiderActivityBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class InsiderActivityDetailModel(private val presenter: InsiderActivityDetailMVP.IPresenter) : InsiderActivityDetailMVP.IModel {
    override fun p2mGetData(stockId: String, pageIndex: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getInsiderActivity, 2)
        param.addQuery("stockId", stockId)
        param.addQuery("pageIndex", pageIndex.toString())
        // Must match the 30 the presenter compares against to decide whether more pages exist.
        param.addQuery("pageSize", "30")
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A response that arrives but is not marked successful is reported as a non-server
                // error.
                if (returnModel.isSuccess) {
                    // The TypeToken keeps the generic argument, so Gson builds InsiderActivityBean
                    // items inside the page instead of untyped maps.
                    val bean: ApiPageBean<InsiderActivityBean> = BvGsonParse.getGSON().fromJson<ApiPageBean<InsiderActivityBean>>(returnModel.bodyMessage, object :
                        TypeToken<ApiPageBean<InsiderActivityBean>>() {}.type)
                    presenter.m2pGetDataSuccess(bean)
                } else {
                    presenter.m2pGetDataError(false)
                }
            }

            // Transport failures forward only the server-error flag; errCode and strErrMsg are
            // dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }
        })
    }
}
