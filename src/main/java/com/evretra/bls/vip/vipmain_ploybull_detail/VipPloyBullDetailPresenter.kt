/*
 * Presenter for a strategy detail screen that turns each view request into a call on one of two
 * models and hands back a callback object built from itself, so results reach the view only
 * through those callbacks. Detail, report, statistics and order data go through model, while
 * subscribe and unsubscribe go through subscriptionModel. Order paging keeps its state in
 * mCurOrderParams, whose pageIndex both decides whether a load counts as a refresh and is advanced
 * before each load-more request. doSafeApiCallBack builds a CallBack that drops results once the
 * view is detached, parses the body into T, and dispatches on subCode.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.vip.entity.OrderTypeBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.BullAccountInfoBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.DataStatisticsBean
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.PositionDurationDataBean
import com.evretra.bls.vip.vipmain_subscription.VipSubscriptionModel
import com.evretra.commonlib.entity.AttachBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader

class VipPloyBullDetailPresenter(val view: VipPloyBullDetailContract.View) :
    ImpBasePresenter(view), VipPloyBullDetailContract.Presenter {

    /**
     * Serves every request except subscribe and unsubscribe.
     */
    private val model = VipPloyBullDetailModel()
    private val subscriptionModel = VipSubscriptionModel()
    var attachBean: AttachBean? = null
    var ployStatus: String? = null
    var ployStatusMsg: String? = null

    override fun v2pGetStrategyOverviewInfo(strategyId: String) {
        model.p2mGetStrategyOverviewInfo(strategyId, StrategyOverviewCallBack(this, this, this))
    }

    override fun v2pUnsubscribeStrategy(
        strategyId: String,
        resultCallback: (isSuccess: Boolean?, unsubscribeEndTime: Int) -> Unit
    ) {
        // The callback hides the loading indicator. If the view detaches first, it does not run.
        view.p2vShowLoading()
        subscriptionModel.p2mUnsubscribeStrategy(strategyId,
            V2pUnsubscribeStrategyCallBack(this, this, resultCallback, resultCallback, this))
    }

    override fun v2pSubscribeStrategy(
        strategyId: String,
        resultCallback: (isSuccess: Boolean?, unsubscribeEndTime: Int) -> Unit
    ) {
        // No loading indicator here; the callback still hides it. unsubscribeEndTime is always 0.
        subscriptionModel.p2mSubscribeStrategy(strategyId,
            SubscribeStrategyCallBack(this, this, resultCallback, resultCallback, this))
    }

    override fun v2pGetReportList(strategyId: String, pageIndex: Int, reportType: Int) {
        // reportType 2 asks for 21 rows per page and any other type asks for 12, so reportType 1
        // with pageIndex 3 requests rows in pages of 12.
        val pageSize = if (reportType == 2) 21 else 12
        model.p2mGetReportList(strategyId,
            pageIndex,
            pageSize,
            reportType,
            ReportListCallBack(this, this, this))
    }

    override fun v2pGetReportMonthList(strategyId: String, pageIndex: Int, reportType: Int) {
        // Same endpoint and page sizes as v2pGetReportList; only the callback class that receives
        // the result differs.
        val pageSize = if (reportType == 2) 21 else 12
        model.p2mGetReportList(strategyId,
            pageIndex,
            pageSize,
            reportType,
            ReportMonthListCallBack(this, this, this))
    }

    override fun v2pGetDataStatistics(strategyId: String, period: Int) {
        // The server-error flag is passed on to the view unchanged, so the view can tell transport
        // failures from business rejections.
        model.p2mGetDataStatistics(strategyId,
            period,
            doSafeApiCallBack<DataStatisticsBean>(
                onResult = { data ->
                    view.p2vGetDataStatisticsSuccess(data)
                },
                onFailure = { isServerError, msg ->
                    view.p2vGetDataStatisticsError(isServerError, msg)
                }
            ))
    }

    override fun v2pGetTicketListByPage(paramsBean: OrderTypeBean) {
        model.p2mGetTicketListByPage(paramsBean, TicketListCallBack(this, this, paramsBean, this))
    }

    override fun v2pGetAccountInfo(strategyId: String) {
        // Unlike the statistics request, a failure here only shows the message, and the
        // isServerError flag is dropped.
        model.p2mGetAccountInfo(strategyId,
            doSafeApiCallBack<BullAccountInfoBean>(
                onResult = { data -> view.p2vGetAccountInfoSuccess(data) },
                onFailure = { _, msg -> view.p2vShowMessage(msg) }
            ))
    }

    override fun v2pGetVarietyDistribution(strategyId: String, period: Int) {
        model.p2mGetVarietyDistribution(strategyId,
            period,
            VarietyDistributionCallBack(this, this, this))

    }

    /**
     * Failures reach the view through p2vGetPositionDurationDataError.
     */
    override fun v2pGetPositionDurationData(strategyId: String, period: Int) {
        model.p2mGetPositionDurationData(strategyId,
            period,
            PositionDurationDataCallBack(this, this, this))
    }

    override fun v2pGetPositionDurationList(strategyId: String, period: Int, pageIndex: Long) {
        model.p2mGetPositionDurationList(strategyId,
            period,
            pageIndex,
            PositionDurationListCallBack(this, this, this))
    }

    /**
     * 当前查询的参数
     */
    var mCurOrderParams = OrderTypeBean()
    /**
     * Reads only mCurOrderParams, so a call to v2pGetTicketListByPage with another bean does not
     * change this result.
     */
    override fun v2pIsRefresh(): Boolean = mCurOrderParams.pageIndex == 1



    override fun v2pOrderLoadMore() {
        // The increment happens before the request, so pageIndex 1 becomes 2, page 2 is fetched,
        // and v2pIsRefresh now returns false.
        mCurOrderParams.pageIndex++
        v2pGetTicketListByPage(mCurOrderParams)
    }
}

/**
 * 仅在 V 层仍绑定时分发结果的网络回调，返回体按 [T] 解析；
 * subCode 为 1000000 时回调成功，101C101 表示策略已下架，其余按失败处理。
 */
private inline fun <reified T : Any> ImpBasePresenter.doSafeApiCallBack(
    crossinline onResult: (data: T) -> Unit,
    crossinline onFailure: (isServerError: Boolean, errMsg: String?) -> Unit
): CallBack {
    // The receiver is captured so the anonymous object's methods can call isAttach on the
    // presenter.
    val presenter = this
    return object : CallBack {
        override fun onSuccess(returnModel: ReturnModel) {
            // A detached view gets neither onResult nor onFailure; the response is only logged and
            // discarded.
            if (!presenter.isAttach()) {
                Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
                return
            }
            val bodyMessage = returnModel.bodyMessage
            LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
            try {
                val data: T
                // When T is String the raw body is handed on without any JSON parsing.
                if (T::class.java == String::class.java) {
                    data = returnModel.bodyMessage as T
                } else {
                    // Because T is reified, the token keeps generic arguments, so a T such as a
                    // List of beans parses into typed elements.
                    val type = object : TypeToken<T>() {}.type
                    val gson = BvGsonParse.GSON
                    // A null body, or a body whose JSON parses to null, leaves parsed as null and
                    // takes the branch below.
                    val parsed: T? = bodyMessage?.let { gson.fromJson<T>(StringReader(it), type) }
                    if (parsed != null) {
                        data = parsed
                    } else {
                        // With no parsed body, a non-zero code is reported as a server error with
                        // a generic message, while code 0 falls through to an empty default
                        // instance of T.
                        if (returnModel.code != 0) {
                            onFailure(true, BLResUtils.getString(R.string.commonlib_server_err))
                            return
                        }
                        // A T without a no-argument constructor makes createT throw, and the catch
                        // below turns that into onFailure(false, ...).
                        data = createT(T::class.java) as T
                    }
                }
                // subCode is checked only after parsing succeeds, so a malformed body is reported
                // as a failure whatever its subCode.
                val subCode: String = returnModel.subCode
                val message: String? = returnModel.message
                // For "101C101" no view callback runs at all, so the view receives neither data
                // nor an error.
                when (subCode) {
                    "1000000" -> onResult(data)
                    "101C101" -> LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    else -> onFailure(false, message)
                }
            } catch (e: Throwable) {
                // The catch also covers exceptions thrown inside the onResult and onFailure
                // lambdas, so a crash in the view's success handling comes back as onFailure
                // carrying the exception text.
                e.printStackTrace()
                onFailure(false, e.toString())
            }
        }

        private fun createT(clazz: Class<*>): Any {
            try {
                // newInstance calls the public no-argument constructor through reflection.
                return clazz.newInstance()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("doSafeApiCallBack", "createT fail: " + clazz.name)
                throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
            }
        }

        override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
            if (!presenter.isAttach()) {
                Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
                return
            }
            // Error callbacks get the same detach check as onSuccess before they are forwarded.
            onFailure(isServerError, strErrMsg)
        }

        /**
         * Only logs when detached; nothing is sent to the view on completion in either case.
         */
        override fun onCompleted() {
            if (!presenter.isAttach()) {
                Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            }
        }
    }
}
