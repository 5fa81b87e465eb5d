/*
 * Requests one page of distributing shareholders for a stock, parses the JSON body into an
 * ApiPageBean and reports the rows or a failure to the presenter.
 */
package com.evretra.bls.market.detail.main.tab.company.profile

import com.evretra.bls.market.detail.main.v2.view.company.CompanyDistShareholderBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 分配股东
 */
class ProfileDistShareholdersModel(
    private var presenter: ProfileDistShareholdersMVP.IPresenter
) : ProfileDistShareholdersMVP.IModel {

    override fun p2mGetData(stockId: String, pageIndex: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getDistShareholders, 2)
        with(param) {
            addQuery("stockId", stockId)
            addQuery("pageIndex", pageIndex.toString())
            // Must match the presenter's 20-row threshold: a full page of 20 rows enables
            // load-more, and fewer rows end it.
            addQuery("pageSize", "20")
        }

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // A failed result and an empty body are both reported as non-server errors.
                if (!returnModel.isSuccess) {
                    presenter.m2pGetDataError(false)
                    return
                }

                if (returnModel.bodyMessage.isNullOrEmpty()) {
                    presenter.m2pGetDataError(false)
                    return
                }

                val pageBean: ApiPageBean<CompanyDistShareholderBean> = BvGsonParse.getGSON().fromJson(
                    returnModel.bodyMessage,
                    object : TypeToken<ApiPageBean<CompanyDistShareholderBean>>(){}.type
                )
                // pageIndex comes from this call's argument, not from the response, so the
                // presenter learns which page the rows belong to.
                presenter.m2pGetDataSuccess(pageBean.pageDatas, pageIndex)
            }

            // errCode and strErrMsg are dropped, and only the server-error flag reaches the view.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetDataError(isServerError)
            }
        })
    }
}
