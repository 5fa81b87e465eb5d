/*
 * Fetches stock statistics from MarketApi and reports either the parsed result or a failure to the
 * presenter given in the constructor. The two methods differ only in which MarketApi endpoint they
 * call. Both treat subCode "1000000" as success and parse bodyMessage into a StockStatisticsBean.
 */
package com.evretra.bls.market.detail.main.v2.statistical

import android.text.TextUtils
import com.evretra.bls.market.detail.main.v2.bean.StockStatisticsBean
import com.evretra.bls.uilib.module.market.api.MarketApi
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils

class StatisticsModel(private val mStatisticsPresenter: StatisticsMVP.IPresenter) : StatisticsMVP.IModel {
    /**
     * 获取统计信息
     */
    override fun getStockStatistics(stockId: String) {
        MarketApi.getStockStatistics(stockId, object : SimpleCallBack() {
            override fun onSuccess(model: ReturnModel) {
                // Any other subCode counts as a failure with isServerError false and no message,
                // even though the call itself completed.
                if (TextUtils.equals(model.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(model.bodyMessage, StockStatisticsBean::class.java)
                    // If fromJson returns null, the !! throws here instead of reporting a failure.
                    mStatisticsPresenter.getStockStatisticsSuccess(bean!!)
                } else {
                    mStatisticsPresenter.getStockStatisticsFail(false, null)
                }
            }

            // Server and transport errors pass their flag and message straight through, and
            // errCode is dropped.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                mStatisticsPresenter.getStockStatisticsFail(isServerError, strErrMsg)
            }
        })
    }

    /**
     * 获取其他统计信息
     */
    override fun getStockStatisticsCommon(stockId: String) {
        MarketApi.getStockStatisticsCommon(stockId, object : SimpleCallBack() {
            override fun onSuccess(model: ReturnModel) {
                if (TextUtils.equals(model.subCode, "1000000")) {
                    val bean = BLJsonUtils.fromJson(model.bodyMessage, StockStatisticsBean::class.java)
                    mStatisticsPresenter.getStockStatisticsSuccess(bean!!)
                } else {
                    mStatisticsPresenter.getStockStatisticsFail(false, null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                mStatisticsPresenter.getStockStatisticsFail(isServerError, strErrMsg)
            }
        })
    }
}
