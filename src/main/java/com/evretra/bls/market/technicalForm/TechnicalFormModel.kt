/*
 * Makes the three network requests for the technical-form screen and reports each result back to
 * the presenter. The signal-detail and support/resistance requests count as successful only when
 * subCode equals the literal "1000000". They forward the raw body text and leave parsing to the
 * presenter. The indicator-form request judges success by whether the body parses into
 * MarketTechniqueDataBean, and it passes the parsed bean. The presenter is supplied at
 * construction and receives every callback.
 */
package com.evretra.bls.market.technicalForm

import android.text.TextUtils

import com.evretra.bls.market.detail.indicator.bean.MarketTechniqueDataBean
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.macrodata.api.MacroDataApi
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class TechnicalFormModel(val presenter: TechnicalFormMVP.IPresenter) : TechnicalFormMVP.IModel {

    /**
     * Sends period and symbol as query parameters. A reply whose subCode does not match goes to
     * the fail callback with the server's message.
     */
    override fun getIndicatorSignalDetail(period: Int, symbol: String) {
        val param = HttpRequestParam(
            CurLocales.instance().API.Market.getIndicatorSignalDetail,
            2
        )
        param.addQuery("period", period.toString())
        param.addQuery("symbol", symbol)
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    presenter.getIndicatorSignalDetailSuccess(returnModel.bodyMessage)
                } else {
                    presenter.getIndicatorSignalDetailFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getIndicatorSignalDetailFail(strErrMsg!!)
            }
        })
    }

    /**
     * Sends the already-mapped cycle value. The presenter converts its own period index before
     * calling here.
     */
    override fun getSupportResistanceCalc(cycle: Int, symbolId: String) {
        MacroDataApi.getSupportResistanceCalc(cycle, symbolId, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    presenter.getSupportResistanceCalcSuccess(returnModel.bodyMessage)
                } else {
                    presenter.getSupportResistanceCalcFail(returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                presenter.getSupportResistanceCalcFail(strErrMsg)
            }

        })
    }

    /**
     * The URL is the quote-analysis host, then a prefix derived from stockId, then
     * "/api/indicators". The parameters go in the request body.
     */
    override fun getIndicatorForm(stockId: String, symbol: String, period: Int) {
        val param = HttpRequestParam(
            CurLocales.instance().API
                .getCurHost().quoteAnalysisHost + "/" + Helper.quoteAnalysisPrefix(stockId) + "/api/indicators",
            1
        );
        param.addBody("symbol", symbol)
        param.addBody("period", period.toString())
        // market_type comes from MarketHelper's bean for this stockId. If no bean is found, the
        // value passed is null.
        param.addBody(
            "market_type",
            MarketHelper.getInstance().getDataBean(stockId)?.marketType
        )
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // The subCode is not checked here. Any body that parses to a non-null bean counts
                // as success.
                val bean = BLJsonUtils.fromJson(returnModel.bodyMessage, MarketTechniqueDataBean::class.java)
                if (bean != null) {
                    presenter.getIndicatorFormSuccess(bean)
                } else {
                    // A body that cannot be parsed is reported as a non-server error, with the
                    // reply's message.
                    presenter.getIndicatorFormFail(false, returnModel.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getIndicatorFormFail(isServerError, strErrMsg)
            }
        })
    }
}
