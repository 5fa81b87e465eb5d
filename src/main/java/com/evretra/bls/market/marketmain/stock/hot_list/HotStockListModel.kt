/*
 * Fetches the first page of at most five stocks for a market and type, then reports them to the
 * presenter. The sort fields are added to the query only when they are non-null. The reply is
 * parsed into an ApiPageBean of StockBean. A failed reply or a network error gives the presenter
 * an empty list instead, and in every case sortBy is passed back as the code.
 */
package com.evretra.bls.market.marketmain.stock.hot_list

import android.text.TextUtils
import com.evretra.bls.market.marketmain.stock.bean.StockBean
import com.evretra.bls.market.utils.asyncSnapshot
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.xutils.http.HttpRequestParam

class HotStockListModel(
    private val presenter: HotStockListContract.IPresenter
) : HotStockListContract.IModel {

    override fun getHomeStocksByType(marketId: String, type: String?, sortBy: String?, sortOrder: Int?) {
        val param = HttpRequestParam(
            CurLocales.instance().API.Market.getHomeStocksByType,
            2
        )

        param.addQuery("marketId", marketId)

        param.addQuery("type", type)

        if (sortBy != null) {
            param.addQuery("sortBy", sortBy)
        }

        if (sortOrder != null) {
            param.addQuery("sortOrder", sortOrder.toString())
        }

        param.addQuery("pageIndex", "1")
        param.addQuery("pageSize", "5")

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only this subCode causes the body to be parsed; any other subCode sends an empty
                // list.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {

                    val type = object : TypeToken<ApiPageBean<StockBean>>() {}.type
                    val bean: ApiPageBean<StockBean> =
                        BvGsonParse.getGSON().fromJson(returnModel.bodyMessage, type)

                    presenter.getHotStockListResult(bean.pageDatas, sortBy)

                    // This runs only after the presenter already has the list, and it receives the
                    // stock ids of the returned page.
                    asyncSnapshot(bean.pageDatas.map { it.stockId })

                } else {
                    presenter.getHotStockListResult(mutableListOf(), sortBy)
                }
            }

            // Network or server errors also reach the view, as an empty list with the same sortBy.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getHotStockListResult(mutableListOf(), sortBy)
            }
        })
    }
}
