/*
 * Handles the network response for the paged monthly report list and passes the result to the view
 * held by VipPloyBullDetailPresenter. Each entry point first checks basePresenter.isAttach and
 * drops the response when the view is detached. onSuccess parses the body string with Gson into an
 * ApiPageBean of TradingProfitReportVO and routes on subCode to the success or the error view
 * method. An empty body with code 0 falls back to a page created by reflection. A failure in
 * parsing or casting is caught and reported as a non-server error carrying the exception text.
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
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader

/**
 * Callback for the monthly report list; the body is parsed as a paged list of [TradingProfitReportVO].
 */
class VipPloyBullDetailReportMonthListCallBack(private val basePresenter: ImpBasePresenter,
                                          private val vipPresenter: VipPloyBullDetailPresenter,
                                          vipPresenter1: VipPloyBullDetailPresenter
) : CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        // When the view is detached the response is only logged and dropped, so no view method
        // runs after unbinding.
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val mRecord = returnModel.bodyMessage
        // The whole ReturnModel is serialised only for the info log below, and this happens for
        // every attached response before parsing.
        val json = BLJsonUtils.toJson(returnModel)
        LogUtil.i("doSafeApiCallBack", "returnModel: $json")
        try {
            var apiPageBean: ApiPageBean<TradingProfitReportVO>? = null
            var errMsg: String?
            if (ApiPageBean::class.java == String::class.java) {
                val o = returnModel.bodyMessage as Any?
                apiPageBean = o as ApiPageBean<TradingProfitReportVO>
                val subCode: String = returnModel.subCode
                errMsg = returnModel.message
                when (subCode) {
                    "1000000" -> {
                        vipPresenter.view.p2vGetReportMonthListByPageSuccess(apiPageBean)
                    }
                    "101C101" -> {
                        LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    }
                    else -> {
                        vipPresenter.view.p2vGetReportMonthListByPageError(false,errMsg)
                    }
                }
            } else {
                // The TypeToken supplies the generic type Gson uses to build the page; the result
                // is then cast to ApiPageBean<TradingProfitReportVO>.
                val type = VipPloyBullDetailReportMonthListTypeToken().type
                // A null body skips Gson and falls through to the code-0 fallback or to the
                // generic server error below.
                val o = if (mRecord == null) {
                    null
                } else {
                    BvGsonParse.GSON.fromJson<Any>(StringReader(mRecord), type)
                }
                if (o != null) {
                    val subCode: String = returnModel.subCode
                    errMsg = returnModel.message
                    apiPageBean = o as ApiPageBean<TradingProfitReportVO>


                    // Only subCode 1000000 reaches the success callback. 101C101 is logged and the
                    // view gets no callback at all. Any other subCode goes to the error method
                    // with false and the server message.
                    when (subCode) {
                        "1000000" -> {
                            vipPresenter.view.p2vGetReportMonthListByPageSuccess(apiPageBean)
                        }
                        "101C101" -> {
                            LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                        }
                        else -> {
                            vipPresenter.view.p2vGetReportMonthListByPageError(false,errMsg)
                        }
                    }

                    return
                }
                // Empty body with a successful code: fall back to a default instance
                if (returnModel.code == 0) {
                    // createT builds ApiPageBean through its no-arg constructor, so the view
                    // receives an empty page object rather than null; the same subCode routing
                    // still applies.
                    apiPageBean = createT(ApiPageBean::class.java) as ApiPageBean<TradingProfitReportVO>
                    val subCode: String = returnModel.subCode
                    errMsg = returnModel.message
                    when (subCode) {
                        "1000000" -> {
                            vipPresenter.view.p2vGetReportMonthListByPageSuccess(apiPageBean)
                        }
                        "101C101" -> {
                            LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                        }
                        else -> {
                            vipPresenter.view.p2vGetReportMonthListByPageError(false,errMsg)
                        }
                    }
                    return
                }
                // Reached when the body is null or parses to null and code is not 0, for example
                // code 1 with no body; this is reported with isServerError true and a localized
                // generic message.
                val userErrorMessage =
                    BLResUtils.getString(R.string.commonlib_server_err)
                vipPresenter.view.p2vGetReportMonthListByPageError(true,userErrorMessage)
            }
        } catch (e: Throwable) {
            // Catches Gson parse errors, ClassCastException from the unchecked casts and the
            // exception thrown by createT; the exception's toString becomes the message, with
            // isServerError false.
            e.printStackTrace()
            val message = e.toString()
            vipPresenter.view.p2vGetReportMonthListByPageError(false,message)
        }
    }

    /**
     * Creates clazz through its no-arg constructor. If that fails, the error is logged and
     * rethrown as a plain Exception, which the catch in onSuccess turns into a view error.
     */
    private fun createT(clazz: Class<*>): Any {
        try {
            return clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: " + clazz.name)
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }

    }

    /**
     * Passes transport-level failures to the view with the caller's isServerError flag unchanged;
     * errCode is not used.
     */
    override fun onError(isServerError: Boolean,errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        vipPresenter.view.p2vGetReportMonthListByPageError(isServerError,strErrMsg)
    }

    /**
     * Only logs when the view is detached; nothing else is done here on completion.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
