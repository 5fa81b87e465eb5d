/*
 * Handles the network result of a strategy-subscribe request for VipPloyDetailPresenter, turning
 * the server's subCode into a call to resultCallback or errorResultCallback and into loading and
 * message calls on the presenter's view. Every entry point first checks basePresenter.isAttach()
 * and drops the result when the view is detached. SubCodes 1000000 and 101BE04 report the body as
 * a subscribed strategy id, and 101BE04 also posts a SubscribeUnBindEmailEvent; any other subCode
 * reports no subscription state. Transport errors and exceptions raised while handling a success
 * go to errorResultCallback(null, 0).
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.module.mine.event.SubscribeUnBindEmailEvent
import com.evretra.bls.vip.R
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader

/**
 * basePresenter is used only through isAttach(), while presenter supplies the view that gets every
 * visible outcome. resultCallback receives (true, id) or (null, 0), and errorResultCallback is
 * always invoked with (null, 0).
 */
class SubscribeStrategyCallBack(
        private val basePresenter: ImpBasePresenter,
        private val presenter: VipPloyDetailPresenter,
        val resultCallback: (isSubscribe: Boolean?, strategyId: Int) -> Unit,
        val errorResultCallback: (isSubscribe: Boolean?, strategyId: Int) -> Unit
) : CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        // When the view is detached, the result is dropped before any logging or parsing, so
        // neither callback nor the view is touched.
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        } else {
            val bodyMessage = returnModel.bodyMessage
            // The whole model is logged as JSON before the subCode check, so failed responses are
            // logged too.
            LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
            // The callbacks and view calls all run inside this try, so an exception thrown by
            // resultCallback or the view also ends in the catch below.
            try {
                //明确返回值类型为 String 直接返回
                if (String::class.java == String::class.java) {
                    // A null bodyMessage makes this cast throw, which leads to the catch and
                    // errorResultCallback rather than resultCallback.
                    val t = returnModel.bodyMessage as String
                    val subCode = returnModel.subCode
                    val message = returnModel.message
                    presenter.view.p2vHideLoading()
                    // subCode is matched as an exact string, and 101BE01 takes the same path as
                    // any unknown code.
                    when (subCode) {
                        "1000000" -> {
                            // The body text is the strategy id: "42" gives 42, while "abc" or
                            // "3000000000" (beyond Int range) gives 0, yet the outcome still
                            // counts as subscribed.
                            resultCallback.invoke(true, t.toIntOrNull() ?: 0)
                            presenter.view.p2vShowSubscribeStrategySuccess(message)
                        }
                        "101BE01" -> {
                            // null instead of false tells the caller that no subscription state
                            // came back, and the id is forced to 0.
                            resultCallback.invoke(null, 0)
                            // The false first argument sits where onError passes isServerError, so
                            // this failure is shown as a non-server error with the server's own
                            // message.
                            presenter.view.p2vShowSubscribeStrategyError(false, message)
                        }
                        "101BE04" -> {   //未绑定邮箱
                            // 101BE04 is handled as a subscription success, with the same id
                            // parsing as 1000000.
                            resultCallback.invoke(true, t.toIntOrNull() ?: 0)
                            presenter.view.p2vShowSubscribeStrategySuccess(message)

                            //订阅策略成功后，发出一个弹框确认框
                            val event =
                                    SubscribeUnBindEmailEvent(
                                            BLResUtils.getString(R.string.vip_strategy_bind_email_dialog_msg)
                                    )
                            // The bind-email prompt is posted only after the view has shown
                            // success, and it carries the localized
                            // vip_strategy_bind_email_dialog_msg text.
                            EventBusUtil.post(event)
                        }
                        else -> {
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowSubscribeStrategyError(false, message)
                        }
                    }
                    return
                }
                val type = SubscribeStrategyStringToken().type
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
                            resultCallback.invoke(true, t.toIntOrNull() ?: 0)
                            presenter.view.p2vShowSubscribeStrategySuccess(message)
                        }
                        "101BE01" -> {
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowSubscribeStrategyError(false, message)
                        }
                        "101BE04" -> {    //未绑定邮箱
                            resultCallback.invoke(true, t.toIntOrNull() ?: 0)
                            presenter.view.p2vShowSubscribeStrategySuccess(message)

                            //订阅策略成功后，发出一个弹框确认框
                            val event =
                                    SubscribeUnBindEmailEvent(
                                            BLResUtils.getString(R.string.vip_strategy_bind_email_dialog_msg)
                                    )
                            EventBusUtil.post(event)
                        }
                        else -> {
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowSubscribeStrategyError(false, message)
                        }
                    }
                } else {
                    // With no parsed body, a non-zero code reports the common server-error text
                    // through errorResultCallback and marks it as a server error.
                    if (returnModel.code != 0) {
                        // 服务器返回了错误的信息
                        val serverErrorMsg = BLResUtils.getString(com.evretra.bls.uilib.R.string.commonlib_server_err)
                        errorResultCallback.invoke(null, 0)
                        presenter.view.p2vHideLoading()
                        presenter.view.p2vShowSubscribeStrategyError(true, serverErrorMsg)
                    } else {
                        val created = createT<String>(String::class.java)
                        val subCode = returnModel.subCode
                        val message = returnModel.message
                        val t = created as String
                        presenter.view.p2vHideLoading()

                        when (subCode) {
                            "1000000" -> {
                                resultCallback.invoke(true, t.toIntOrNull() ?: 0)
                                presenter.view.p2vShowSubscribeStrategySuccess(message)
                            }
                            "101BE01" -> {
                                resultCallback.invoke(null, 0)
                                presenter.view.p2vShowSubscribeStrategyError(false, message)
                            }
                            "101BE04" -> { //未绑定邮箱
                                resultCallback.invoke(true, t.toIntOrNull() ?: 0)
                                presenter.view.p2vShowSubscribeStrategySuccess(message)

                                //订阅策略成功后，发出一个弹框确认框
                                val event =
                                        SubscribeUnBindEmailEvent(
                                                BLResUtils.getString(R.string.vip_strategy_bind_email_dialog_msg)
                                        )
                                EventBusUtil.post(event)
                            }
                            else -> {
                                resultCallback.invoke(null, 0)
                                presenter.view.p2vShowSubscribeStrategyError(false, message)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                val t1 = e.toString()
                // Any Throwable ends here, including one from resultCallback in the middle of a
                // success. The view then shows e.toString(), which is the exception class plus its
                // message, as a non-server error.
                errorResultCallback.invoke(null, 0)
                presenter.view.p2vHideLoading()
                presenter.view.p2vShowSubscribeStrategyError(false, t1)
            }
        }
    }

    /**
     * 通过 class 创建 T 的实体类
     * 要求：泛型 T 不能是基本类型
     */
    private fun <T> createT(clazz: Class<*>): T? {
        try {
            // newInstance calls the no-argument constructor. Any failure is logged with the class
            // name and rethrown as a plain Exception, which the catch in onSuccess then reports.
            return clazz.newInstance() as T
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        // This is the same detach guard as in onSuccess: a transport error that arrives after the
        // view is gone is only logged.
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        errorResultCallback.invoke(null, 0)
        presenter.view.p2vHideLoading()
        // isServerError and strErrMsg are passed on unchanged, after errorResultCallback(null, 0)
        // runs and loading is hidden.
        presenter.view.p2vShowSubscribeStrategyError(isServerError, strErrMsg)
    }

    override fun onCompleted() {
        // No view work happens on completion; this only logs when the view has already detached.
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
