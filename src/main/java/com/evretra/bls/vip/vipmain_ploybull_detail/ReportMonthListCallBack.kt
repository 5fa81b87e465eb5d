/*
 * Handles the reply to the paged monthly trading profit report request and sends the outcome to
 * the view held by vipPresenter. If presenter reports the view as detached, onSuccess drops the
 * reply. Otherwise it parses bodyMessage into an ApiPageBean of TradingProfitReportVO, or builds
 * an empty page when the body is missing and code is 0. The subCode then picks the success
 * callback, a log-only case or the error callback. Any exception thrown while parsing or
 * dispatching becomes an error callback carrying the exception text.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

import java.io.StringReader

/**
 * presenter is consulted only for its attach state, and every view callback goes through
 * vipPresenter.view.
 */
class ReportMonthListCallBack(private val presenter: ImpBasePresenter,
                              private val vipPresenter: VipPloyBullDetailPresenter,
                              vipPresenterDZ: VipPloyBullDetailPresenter): CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        // This check comes first so that no view method runs once the view has been detached.
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val jsonBody = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {
            val bean = if (ApiPageBean::class.java == String::class.java) {
                val body = returnModel.bodyMessage
                if (body == null)
                    throw NullPointerException("null cannot be cast to non-null type com.evretra.commonlib.entity.ApiPageBean<com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO>")
                body as ApiPageBean<TradingProfitReportVO>
            } else {
                // An anonymous TypeToken subclass keeps the generic argument TradingProfitReportVO
                // past erasure, so Gson builds typed items rather than plain maps. A null body
                // skips parsing and leaves bean null.
                val type = object: TypeToken<ApiPageBean<TradingProfitReportVO>>(){}.type
                val gson = BvGsonParse.GSON
                if (jsonBody == null) null else gson.fromJson<ApiPageBean<TradingProfitReportVO>>(StringReader(jsonBody), type)
            }
            if (bean != null) {
                val ployStatus = returnModel.subCode//策略状态
                val ployStatusMsg = returnModel.message//策略状态
                // Only subCode 1000000 reaches the success callback. For 101C101 the view gets no
                // callback at all, only a log line. Any other subCode passes message to the error
                // callback with the flag false.
                when {
                    ployStatus == "1000000"-> {
                        vipPresenter.view.p2vGetReportMonthListByPageSuccess(bean)
                    }
                    ployStatus == "101C101" -> LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    else -> {
                        vipPresenter.view.p2vGetReportMonthListByPageError(false, ployStatusMsg)
                    }
                }
            }else{
                // A missing body with a nonzero code is reported with the flag true and the shared
                // server error string; the server's own message is not used.
                if (returnModel.code != 0) {//出现业务错误
                    val ployStatusMsg = BLResUtils.getString(R.string.commonlib_server_err)
                    vipPresenter.view.p2vGetReportMonthListByPageError(true, ployStatusMsg)
                    return
                }
                // With code 0 and no body, an empty page from the no-arg constructor takes its
                // place, so the same subCode dispatch still runs.
                val bean= createT(ApiPageBean::class.java) as ApiPageBean<TradingProfitReportVO>
                val ployStatus = returnModel.subCode//策略状态
                val ployStatusMsg = returnModel.message//策略状态
                when {
                    ployStatus == "1000000"-> {
                        vipPresenter.view.p2vGetReportMonthListByPageSuccess(bean)
                    }
                    ployStatus == "101C101" -> LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    else -> {
                        vipPresenter.view.p2vGetReportMonthListByPageError(false, ployStatusMsg)
                    }
                }
            }

        } catch (throwable: Throwable) {
            // Failures in parsing, reflection or the view callbacks all land here. toString gives
            // the exception class name followed by its message, and that text is shown as the
            // error.
            throwable.printStackTrace()
            val strErrMsg = throwable.toString()
            vipPresenter.view.p2vGetReportMonthListByPageError(false, strErrMsg)
        }
    }

    /**
     * Builds an instance through the no-arg constructor. Any failure is logged and rethrown as a
     * plain Exception, which the catch in onSuccess turns into an error callback.
     */
    private fun <T> createT(entityClass: Class<T>): T {
        var t = null as T?
        try {
            t = entityClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${entityClass.name}")
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
        return t!!
    }

    /**
     * Forwards transport errors to the view with isServerError unchanged; errCode is not passed
     * on.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        vipPresenter.view.p2vGetReportMonthListByPageError(isServerError, strErrMsg)
    }

    /**
     * Does nothing beyond the attach check and its log; all view updates happen in onSuccess or
     * onError.
     */
    override fun onCompleted() {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
