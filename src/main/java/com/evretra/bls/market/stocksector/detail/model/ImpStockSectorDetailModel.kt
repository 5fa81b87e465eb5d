/*
 * Sends the two sector detail HTTP requests and reports each outcome to the presenter passed in at
 * construction. Each method builds an HttpRequestParam from the current locale's Market API path
 * and adds query parameters. It then hands the request to RequestUtil with a SimpleCallBack whose
 * success and error branches forward to the matching m2p method. No state is kept between calls,
 * so every call issues a fresh request.
 */
package com.evretra.bls.market.stocksector.detail.model

import com.evretra.bls.market.stocksector.detail.contract.StockSectorDetailContract
import com.evretra.bls.market.widget.QuoteField
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.xutils.http.HttpRequestParam

/**
 * 板块详情 接口
 */
open class ImpStockSectorDetailModel(val iPresenter: StockSectorDetailContract.IPresenter) : StockSectorDetailContract.IModel {

    /**
     * 获取版块详情板块详情
     */
    override fun p2mGetSectionDetail(marketId: String, sectionId: String, sort: Int) {
        val params = HttpRequestParam(CurLocales.instance().API.Market.getSectionDetail, 2)
        params.addQuery("marketId", marketId)
        params.addQuery("sectionId", sectionId)
        params.addQuery("sort", sort.toString())
        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                iPresenter.m2pGetSectionDetailSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetSectionDetailFail(isServerError, errCode, strErrMsg)
            }
        })
    }

    /**
     * 调用接口获取板块热点
     */
    override fun v2pGetStocksByType(marketId: String, sectionId: String, sortType: Int?, isUpToDown: Boolean?, pageIndex: Int) {
        val params = HttpRequestParam(CurLocales.instance().API.Market.getSectionStocks, 2)
        params.addQuery("marketId", marketId)
        params.addQuery("sectionId", sectionId)
        // When sortType is null, no sortBy parameter is sent. Otherwise the value sent is the
        // result of QuoteField.convert, not the raw sortType.
        if (sortType != null)
            params.addQuery("sortBy", QuoteField.convert(sortType).toString())
        // The page size is fixed at 20 rows per request.
        params.addQuery("pageSize", "20")
        params.addQuery("pageIndex", pageIndex.toString())
        if (isUpToDown != null)
            // isUpToDown true sends sortOrder "0" and false sends "1". A null value sends no
            // sortOrder at all.
            params.addQuery("sortOrder", if (isUpToDown) "0" else "1")

        RequestUtil.httpRequest(params, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                iPresenter.m2pGetStocksByTypeSuccess(returnModel)
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                iPresenter.m2pGetStocksByTypeFail(isServerError, errCode, strErrMsg)
            }
        })
    }
}
