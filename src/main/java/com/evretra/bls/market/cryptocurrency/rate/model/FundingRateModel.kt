/*
 * Sends the funding-rate queries for real-time and history data through RequestUtil and reports
 * every outcome to the presenter given in the constructor. Each callback parses the body and calls
 * that presenter's matching m2p method. A successful response with a null or empty body becomes an
 * empty result, not a failure. An unsuccessful response reports failure with isServerError false,
 * and a transport error passes the library's flag through.
 */
package com.evretra.bls.market.cryptocurrency.rate.model

import com.evretra.bls.market.cryptocurrency.rate.contract.FundingRateContract
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class FundingRateModel(private val presenter: FundingRateContract.IPresenter): FundingRateContract.IModel {


    override fun p2mGetRealData(currency: String, type: Int, contract: Int) {
        val httpRequest = HttpRequestParam(CurLocales.instance().API.Market.getFundingRateReal, 2)
        httpRequest.addQuery("currency", currency)
        // The Int parameters are sent as their decimal text, so type 1 is sent as "1".
        httpRequest.addQuery("type", "$type")
        httpRequest.addQuery("contract", "$contract")
        RequestUtil.httpRequest(httpRequest, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isSuccess){
                    // listType is true only when the body has text; a null or empty body skips
                    // parsing.
                    val listType = !returnModel.bodyMessage.isNullOrEmpty()
                    if( listType ){
                        val list = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, FundingRateRealBean::class.java)
                        presenter.m2pGetRealDataSuccess(list!!)
                    } else {
                        presenter.m2pGetRealDataSuccess(listOf())
                    }

                } else {
                    // A response the server marks as unsuccessful is reported as not a server
                    // error, with the server's own message.
                    presenter.m2pGetRealDataFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // If no message is given, the error code becomes the message, so errCode 500 with
                // a null message passes "500".
                presenter.m2pGetRealDataFail(isServerError, strErrMsg ?: errCode.toString())

            }
        })
    }

    override fun p2mGetHistoryData(currency: String, exchange: String, contract: Int, period: Int) {
        val httpRequest = HttpRequestParam(CurLocales.instance().API.Market.getFundingRateHistory, 2)
        httpRequest.addQuery("currency", currency)
        httpRequest.addQuery("exchange", exchange)
        httpRequest.addQuery("contract", "$contract")
        httpRequest.addQuery("period", "$period")
        // Only page 1 with up to 500 records is ever requested, so history beyond 500 entries is
        // not fetched.
        httpRequest.addQuery("pageIndex", "1")
        httpRequest.addQuery("pageSize", "500")

        RequestUtil.httpRequest(httpRequest, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if(returnModel.isSuccess){
                    val listType = !returnModel.bodyMessage.isNullOrEmpty()
                    if( listType ){
                        // The TypeToken keeps the generic argument at runtime, so Gson builds
                        // FundingRateHistoryBean items instead of untyped maps.
                        val data = BvGsonParse.GSON.fromJson<ApiPageBean<FundingRateHistoryBean>>(
                            returnModel.bodyMessage,
                            object : TypeToken<ApiPageBean<FundingRateHistoryBean>>() {}.type
                        )
                        presenter.m2pGetHistoryDataSuccess(data!!)
                    } else {
                        // An empty body is reported as an empty page: index 1, with zero size,
                        // count and pages.
                        presenter.m2pGetHistoryDataSuccess(ApiPageBean(pageIndex = 1, pageSize = 0, totalCount = 0, totalPage = 0))
                    }

                } else {
                    presenter.m2pGetHistoryDataFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.m2pGetHistoryDataFail(isServerError, strErrMsg ?: errCode.toString())
            }
        })
    }
}
