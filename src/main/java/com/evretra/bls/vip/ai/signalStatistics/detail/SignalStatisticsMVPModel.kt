/*
 * Fetches strategy performance and monthly statistics over HTTP and the best-account list through
 * a Flutter API channel, handing each result to the presenter passed in the constructor. Every
 * call is asynchronous and returns nothing, so results reach the caller only through the
 * presenter's callback methods. For both HTTP calls a response counts as success only when its
 * subCode is "1000000". Otherwise performance reports a failure, while monthly statistics falls
 * back to null and the account list falls back to an empty list.
 */
package com.evretra.bls.vip.ai.signalStatistics.detail

import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.OnChannelResult
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.bls.vip.ai.common.bean.BestAccountBean
import com.evretra.bls.vip.ai.common.bean.MonthlyStatisticsBean
import com.evretra.bls.vip.ai.common.bean.StrategyPerformanceBean
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLNetWorkInfoUtils
import com.galvenia.common.utils.BLStringUtils
import com.galvenia.common.xutils.http.HttpRequestParam
import org.xutils.x
import java.util.Calendar

/**
 * The presenter is the only receiver of results, so it must be ready to take callbacks as soon as
 * a request starts.
 */
class SignalStatisticsMVPModel(val presenter: SignalStatisticsMVPContract.IPresenter) :
    SignalStatisticsMVPContract.IModel {

    override fun getStrategyPerformance(strategyId: String?) {
        val param =
            HttpRequestParam(
                CurLocales.instance().API.MacroDataAPI.getStrategyPerformance,
                2
            )
        // Any non-null id is sent, blank included, unlike getMonthlyStatistics, which skips blank
        // ids.
        strategyId?.apply {
            param.addQuery("strategyId", this)
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.subCode == "1000000") {
                    val bean = BLJsonUtils.fromJson(
                        returnModel.bodyMessage,
                        StrategyPerformanceBean::class.java
                    )
                    presenter.getPerformanceSuccess(bean)
                } else {
                    // A non-success subCode is reported as a server error carrying the response
                    // message.
                    presenter.getPerformanceFail(true, returnModel!!.message)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                // Transport failures pass the library's server-error flag and message through
                // unchanged.
                presenter.getPerformanceFail(isServerError, strErrMsg)
            }

        })
    }

    override fun getMonthlyStatistics(year: Int, month: Int, strategyId: String?) {
        val param =
            HttpRequestParam(
                CurLocales.instance().API.MacroDataAPI.getMonthlyStatistics,
                2
            )
        // Time range from the first millisecond to the last millisecond of the given month
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        // Calendar.MONTH is 0-based, so month 3 becomes 2, and the instant is built in the
        // device's default time zone.
        cal.set(Calendar.MONTH, month - 1)
        // The day must be forced to 1; otherwise today's day of month would carry over into the
        // start time.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val startTime = cal.timeInMillis
        // Setting MONTH to the 1-based value moves to the first instant of the next month; for
        // month 3 that is the 1st of April, and subtracting 1 ms gives the last millisecond of
        // March. For month 12 the lenient Calendar rolls into January of the next year.
        cal.set(Calendar.MONTH, month)
        val endTime = cal.timeInMillis - 1
        param.addQuery("startTime", startTime.toString())
        param.addQuery("endTime", endTime.toString())
        // Null or blank ids are left out, so the query covers all strategies.
        if (strategyId.isNullOrBlank().not()) {
            param.addQuery("strategyId", strategyId!!)
        }
        RequestUtil.httpRequest(param, object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel?) {
                if (returnModel != null && returnModel.subCode == "1000000") {
                    presenter.getMonthlyStatisticsSuccess(
                        BLJsonUtils.fromJson(
                            returnModel.bodyMessage,
                            MonthlyStatisticsBean::class.java
                        )
                    )
                } else {
                    // Non-success codes and transport errors both reach the presenter as null, so
                    // the view cannot tell them apart.
                    presenter.getMonthlyStatisticsSuccess(null)
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
                presenter.getMonthlyStatisticsSuccess(null)
            }

        })
    }

    override fun getBestAccountList() {
        BlsFlutter.getFlutterBoostBinding().apiChannel.getBestAccountList(5,
            object : OnChannelResult<String>() {
                override fun onSuccess(result: String) {
                    try {
                        // The channel returns the whole response as a JSON string; only its body
                        // is checked here, and subCode is not.
                        var returnModel: ReturnModel? =
                            BLJsonUtils.fromJson(result, ReturnModel::class.java)
                        // A missing or blank body counts as "no accounts" rather than an error.
                        if (returnModel?.bodyMessage.isNullOrBlank()) {
                            presenter.getBestAccountListCallback(mutableListOf(), null)
                        } else {
                            val beans: List<BestAccountBean>? = BLJsonUtils.fromJsonToList(
                                returnModel?.bodyMessage,
                                BestAccountBean::class.java
                            )
                            // Any parse failure here or above falls into the catch, which also
                            // yields an empty list with no message.
                            presenter.getBestAccountListCallback(beans!!, null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        presenter.getBestAccountListCallback(mutableListOf(), null)
                    }
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {

                    // The message depends on connectivity at the moment of failure: connected
                    // gives the server-error string, otherwise the network-error string.
                    presenter.getBestAccountListCallback(
                        mutableListOf(),
                        if (BLNetWorkInfoUtils.isNetworkConnected(x.app())
                        ) {
                            BLStringUtils.getString(com.evretra.commonlib.R.string.commonlib_server_err)
                        } else {
                            BLStringUtils.getString(com.evretra.commonlib.R.string.commonlib_network_err)
                        })
                }
            })
    }
}
