/*
 * Fetches technical pattern signals and the list of available pattern type codes from the quote
 * analysis service, and passes the results to the presenter. The signal request parses the
 * response body on a background task, reverses each pattern's candle arrays in place, and then
 * posts success or failure back to the main thread. The type list request converts the returned
 * strings to integers. Network errors from both requests go straight to the presenter's failure or
 * callback method.
 */
package com.evretra.bls.market.detail.indicator_more

import com.evretra.bls.market.detail.indicator.IndicatorTypeEnum
import com.evretra.bls.market.detail.indicator.bean.PeriodDataBean
import com.evretra.bls.market.detail.main.v2.Helper
import com.evretra.bls.market.utils.MarketHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.xutils.http.HttpRequestParam

class MarketFormMVPModel(private val presenter: MarketFormPresenter):MarketFormMVP.IModel {


    override fun getTechnicalForm(stockId: String, symbol:String?, period: Int, type:Int) {
        val param = HttpRequestParam(
            CurLocales.instance().API.curHost.quoteAnalysisHost+"/"+Helper.quoteAnalysisPrefix(stockId)+"/api/signal"
        , 1)
        param.addBody("symbol", symbol)
        param.addBody("period",period.toString())
        param.addBody("type",type.toString())
        // No data bean may be cached for this stock, in which case market_type is given null.
        val bean=MarketHelper.getInstance().getDataBean(stockId)
        param.addBody("market_type",bean?.marketType)
        RequestUtil.httpRequest(param,object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Parsing and reversal run off the main thread, and the presenter is only called
                // from posted main-thread blocks, so its view updates run on the UI thread.
                SimpleTask.runInBackground {
                    try {
                        val lists :MutableList<PeriodDataBean> = BLJsonUtils.fromJsonToList(returnModel.bodyMessage,PeriodDataBean::class.java)
                        // Flattening merges the patterns of every period so that each one is
                        // processed once.
                        lists.flatMap {
                            it.data
                        }.forEach {
                            (it.data?.kData?.startTime as? MutableList)?.reverse()
                            (it.data?.kData?.endTime as? MutableList)?.reverse()
                            (it.data?.kData?.open as? MutableList)?.reverse()
                            (it.data?.kData?.high as? MutableList)?.reverse()
                            (it.data?.kData?.low as? MutableList)?.reverse()
                            (it.data?.kData?.close as? MutableList)?.reverse()
                            (it.data?.kData?.pivot as? MutableList)?.reverse()
                        }
                        SimpleTask.post2MainUIThread {
                            presenter.getTechnicalFormSuccess(lists)
                        }
                    }catch (e: java.lang.Exception){
                        // A parse or reversal exception is reported as a non-server failure with
                        // no message.
                        e.printStackTrace()
                        SimpleTask.post2MainUIThread {
                            presenter.getTechnicalFormFail(false,null)
                        }
                    }
                }

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getTechnicalFormFail(isServerError,strErrMsg)
            }
        })
    }

    override fun getTypeList(stockId: String?,signal :IndicatorTypeEnum) {
        val param = HttpRequestParam(
            CurLocales.instance().API.curHost.quoteAnalysisHost + "/" + Helper.quoteAnalysisPrefix(
                stockId
            ) + "/api/list", 1
        )
        // Only CHART_SIGNAL maps to "chart". Every other enum value requests "candle".
        param.addBody("signal",if(signal ==IndicatorTypeEnum.CHART_SIGNAL)"chart" else "candle")
        val bean=MarketHelper.getInstance().getDataBean(stockId)
        param.addBody("market_type",bean?.marketType)
        RequestUtil.httpRequest(param,object :SimpleCallBack(){
            override fun onSuccess(returnModel: ReturnModel) {
                val lists: List<String> = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, String::class.java)
                // Entries that are not integers are dropped. For example, ["3", "x", "12"] becomes
                // [3, 12].
                presenter.getTypeListCallback(lists.mapNotNull { it.toIntOrNull() })

            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // On error the presenter still gets a list, so the view shows only the "all" entry
                // instead of nothing.
                presenter.getTypeListCallback(mutableListOf())
            }
        })
    }
}
