/*
 * Handles the network response for a variety-distribution request and passes a
 * TradingDataDistributionBean or an error to the presenter's view. onSuccess drops the response if
 * the view has detached, logs it, parses bodyMessage with Gson, then branches on whether parsing
 * gave a bean and on subCode. A missing body with code 0 still produces a default bean from
 * createT, while a non-zero code shows the generic server error. No loading state is touched and
 * no callbacks are invoked; everything goes to the view's success or error methods.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingDataDistributionBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

import java.io.StringReader

/**
 * v2pGetVarietyDistribution 的回调方法
 */
class VarietyDistributionCallBack(
        private val basePresenter: ImpBasePresenter,
        private val presenter: VipPloyBullDetailPresenter,
        private val presenter2: VipPloyBullDetailPresenter
): CallBack {
    /**
     * Only the view's distribution methods are called, so no loading indicator is hidden on any
     * path.
     */
    override fun onSuccess(returnModel: ReturnModel) {

        // A detached view means the response is logged and discarded.
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val bodyMessage = returnModel.bodyMessage

        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")

        try {

            // The bean class is compared with String::class.java; since they differ, the response
            // goes through the Gson-parsing else branch.
            when (TradingDataDistributionBean::class.java as Class<*>) {

                String::class.java -> {
                    val t = bodyMessage as TradingDataDistributionBean
                    val resultMessage = returnModel.message
                    when (returnModel.subCode) {
                        "1000000" -> {
                            presenter.view.p2vGetVarietyDistributionSuccess(t)
                        }
                        "101C101" -> {
                            LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                        }
                        else -> {
                            presenter.view.p2vGetVarietyDistributionError(false, resultMessage)
                        }
                    }
                }

                else -> {
                    // An anonymous TypeToken subclass captures the bean type so Gson knows the
                    // target type.
                    val type = object : TypeToken<TradingDataDistributionBean>() {}.type
                    val t: TradingDataDistributionBean? =
                            if (bodyMessage == null) {
                                null
                            } else {
                                BvGsonParse.GSON.fromJson(StringReader(bodyMessage), type) as TradingDataDistributionBean?
                            }
                    when {
                        // A parsed bean is sent to the view only for "1000000"; other codes show
                        // the server message as a non-server error.
                        null != t -> {
                            val resultMessage = returnModel.message
                            when (returnModel.subCode) {
                                "1000000" -> {
                                    presenter.view.p2vGetVarietyDistributionSuccess(t)
                                }
                                "101C101" -> {
                                    // "101C101" is only logged, and the view receives neither
                                    // success nor error.
                                    LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                                }
                                else -> {
                                    presenter.view.p2vGetVarietyDistributionError(false, resultMessage)

                                }
                            }
                        }
                        // A null bean with a non-zero code shows the generic server-error string
                        // with isServerError true, ignoring subCode.
                        returnModel.code != 0 ->
                            presenter.view.p2vGetVarietyDistributionError(true, BLResUtils.getString(
                                    R.string.commonlib_server_err
                            ))

                        else -> {
                            // Example: bodyMessage null, code 0 and subCode "1000000" send the
                            // view a bean built by its no-arg constructor, with default field
                            // values.
                            val result: TradingDataDistributionBean = createT(TradingDataDistributionBean::class.java)
                            val resultMessage = returnModel.message
                            when (returnModel.subCode) {
                                "1000000" -> {
                                    presenter.view.p2vGetVarietyDistributionSuccess(result)
                                }
                                "101C101" -> {
                                    LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                                }
                                else -> {

                                    presenter.view.p2vGetVarietyDistributionError(false, resultMessage)
                                }
                            }

                        }
                    }
                }
            }
        }
        catch (e: Throwable){

            // Parsing or reflection failures reach the view as e.toString(), marked as non-server
            // errors.
            e.printStackTrace()

            presenter.view.p2vGetVarietyDistributionError(false, e.toString())
        }

    }

    /**
     * 根据 T 的 Class，创建一个 T 的实例对象
     */
    private fun <T : Any>createT(clazz: Class<T>): T {
        val message: T
        try {
            // Reflection needs a public no-arg constructor on the bean, or the wrapped exception
            // below is thrown.
            message = clazz.newInstance()
        }
        catch (e: Exception){
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
            // This Exception propagates to onSuccess's catch, which reports it to the view.
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }

        return message
    }

    /**
     * Network-layer failures go straight to the view with their server flag and message, after the
     * same detach check.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }

        presenter.view.p2vGetVarietyDistributionError(isServerError, strErrMsg)
    }

    /**
     * Completion does nothing beyond logging when the view has detached.
     */
    override fun onCompleted() {

        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
