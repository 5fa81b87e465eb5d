/*
 * Sends the two major-investor HTTP requests and reports each outcome to the presenter. Each
 * method builds an HttpRequestParam from the current locale's market API entry, adds its query
 * values and runs it through RequestUtil with a SimpleCallBack. When a reply's subCode matches the
 * expected value, bodyMessage is parsed into a bean. Any other subCode is still reported as
 * success, but with a null bean. Transport and server failures go to the Error callbacks.
 */
package com.evretra.bls.market.cryptocurrency.major_investor

import android.text.TextUtils
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentListBean
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class MajorInvestorModel(private val presenter: MajorInvestorContract.IPresenter):
    MajorInvestorContract.IModel {
    override fun getLargeEmotion(currency: String, type: Int) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getLargeEmotion,
            2)
        param.addQuery("currency", currency)
        // The numeric type is sent as a string query value, so 1 becomes "1".
        param.addQuery("type", type.toString())

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MajorInvestorSentimentListBean::class.java)
                    presenter.getLargeEmotionSuccess(bean)
                } else {
                    presenter.getLargeEmotionSuccess(null)
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getLargeEmotionError(isServerError)
            }
        })
    }

    override fun getLargeHoldings(currency: String, type: Int, period: Int, exchange: String) {
        val param = HttpRequestParam(CurLocales.instance().API.Market.getLargeHoldings,
            2)
        param.addQuery("currency", currency)
        param.addQuery("exchange", exchange)
        param.addQuery("type", type.toString())
        param.addQuery("period", period.toString())
        // Asks for up to 500 records in a single page; this code requests only that first page.
        param.addQuery("pageSize", "500")

        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MajorInvestorPositionBean::class.java)
                    // type is captured from the call, so overlapping POSITION and PEOPLE requests
                    // each send their answer to the right panel.
                    presenter.getLargeHoldingsSuccess(bean, type)
                } else {
                    presenter.getLargeHoldingsSuccess(null, type)
                }
            }
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Only isServerError is passed on; errCode and strErrMsg are dropped here.
                presenter.getLargeHoldingsError(isServerError, type)
            }
        })
    }



}
