/*
 * Handles the result of a strategy-unsubscribe request for VipPloyDetailPresenter. Each entry
 * point first checks basePresenter.isAttach() and drops the result when the view is detached. In
 * onSuccess, subCode 1000000 reports resultCallback(false, 0) and the view's unsubscribe success,
 * while every other subCode reports (null, 0). Transport errors and exceptions raised during
 * handling go to errorResultCallback(null, 0). Every failure shows the fixed
 * vip_subscription_cancel_fail text.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.R
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import java.io.StringReader

/**
 * The strategyId passed to either callback is always 0 here. Only the Boolean carries the outcome:
 * false means unsubscribed and null means no state.
 */
class UnsubscribeStrategyCallBack(
        private val basePresenter: ImpBasePresenter,
        private val presenter: VipPloyDetailPresenter,
        val resultCallback: (isSubscribe: Boolean?, strategyId: Int) -> Unit,
        val errorResultCallback: (isSubscribe: Boolean?, strategyId: Int) -> Unit
) : CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        // With the view detached, nothing beyond this log runs, and neither callback is invoked.
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        } else {
            val bodyMessage = returnModel.bodyMessage
            LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
            try {
                //明确返回值类型为 String 直接返回
                if (String::class.java == String::class.java) {
                    // The cast still runs here, so a null bodyMessage throws and is reported
                    // through the catch as a failed cancellation.
                    val t = returnModel.bodyMessage as String
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    presenter.view.p2vHideLoading()
                    // Only 1000000 counts as unsubscribed. 101BE01 and unknown codes share a
                    // failure path that shows the fixed cancel-fail text instead of
                    // returnModel.message.
                    when (subCode) {
                        "1000000" -> {
                            // false marks the strategy as no longer subscribed, and the id is
                            // always 0.
                            resultCallback.invoke(false, 0)
                            presenter.view.p2vShowUnsubscribeStrategySuccess()
                        }
                        "101BE01" -> {
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                        }
                        else -> {
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                        }
                    }
                    return
                }
                val type = UnsubscribeStrategyStringToken().type
                val gson = BvGsonParse.GSON

                val obj: Any? = if (bodyMessage == null) null else gson.fromJson(
                        StringReader(bodyMessage!!),
                        type
                )
                if (obj != null) {
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    val t = obj as String
                    presenter.view.p2vHideLoading()

                    when (subCode) {
                        "1000000" -> {
                            resultCallback.invoke(false, 0)
                            presenter.view.p2vShowUnsubscribeStrategySuccess()
                        }
                        "101BE01" -> {
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                        }
                        else -> {
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                        }
                    }
                } else {
                    // A non-zero code with no parsed body is marked as a server error, yet the
                    // text shown is still the cancel-fail string.
                    if (returnModel.code != 0) {
                        // 服务器返回了错误的信息
                        val serverErrorMsg = BLResUtils.getString(com.evretra.bls.uilib.R.string.commonlib_server_err)
                        errorResultCallback.invoke(null, 0)
                        presenter.view.p2vHideLoading()
                        presenter.view.p2vShowUnsubscribeStrategyError(true, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                    } else {
                        val created = createT<String>(String::class.java)
                        val subCode = returnModel.subCode
                        val message = returnModel.message
                        val t = created as String
                        presenter.view.p2vHideLoading()

                        when (subCode) {
                            "1000000" -> {
                                resultCallback.invoke(false, 0)
                                presenter.view.p2vShowUnsubscribeStrategySuccess()
                            }
                            "101BE01" -> {
                                resultCallback.invoke(null, 0)
                                presenter.view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                            }
                            else -> {
                                resultCallback.invoke(null, 0)
                                presenter.view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable lands here, including one thrown by resultCallback. The stack
                // trace is printed, while the view still gets the fixed cancel-fail string as a
                // non-server error.
                e.printStackTrace()
                val t1 = e.toString()
                errorResultCallback.invoke(null, 0)
                presenter.view.p2vHideLoading()
                presenter.view.p2vShowUnsubscribeStrategyError(false, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
            }
        }
    }

    /**
     * 通过 class 创建 T 的实体类
     * 要求：泛型 T 不能是基本类型
     */
    private fun <T> createT(clazz: Class<*>): T? {
        try {
            // This calls the no-argument constructor by reflection. A failure is logged and
            // rethrown as a plain Exception, which the catch in onSuccess reports.
            return clazz.newInstance() as T
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // A transport error that arrives after the view has detached is only logged.
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        errorResultCallback.invoke(null, 0)
        presenter.view.p2vHideLoading()
        // isServerError is passed on, while strErrMsg is replaced by the fixed cancel-fail text.
        presenter.view.p2vShowUnsubscribeStrategyError(isServerError, BLStringUtils.getString(R.string.vip_subscription_cancel_fail))
    }

    override fun onCompleted() {
        // This only logs when the view has detached; an attached view gets no call on completion.
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
