/*
 * Handles the network response for subscribing to a strategy and turns it into view updates and
 * result callbacks. onSuccess first checks that the presenter's view is still attached, then
 * decides by subCode: success codes call resultCallback with true and show the success message,
 * "101BE04" also posts a bind-email event, "101BE01" does nothing, and any other code reports
 * failure. Server errors, thrown exceptions and onError all call errorCallback with null, hide
 * loading and show an error. createT builds a default instance by reflection for the empty-body
 * path.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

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
 * v2pSubscribeStrategy 的回调方法
 */
class SubscribeStrategyCallBack(private val basePresenter: ImpBasePresenter,
                                private val presenter: VipPloyBullDetailPresenter,
                                private val resultCallback: (Boolean?, Int) -> Unit,
                                private val errorCallback: (Boolean?, Int) -> Unit,
                                private val presenter2: VipPloyBullDetailPresenter
): CallBack {

    /**
     * The result comes from returnModel.subCode and returnModel.message; bodyMessage is read but
     * only parsed in the Gson branch.
     */
    override fun onSuccess(returnModel: ReturnModel) {

        // If the view has detached, the response is logged and dropped, so no callback or view
        // method runs afterwards.
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val bodyMessage = returnModel.bodyMessage

        // The whole ReturnModel is serialized for the info log before any branch runs, so the raw
        // response is logged even if later handling throws.
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")

        try {

            // The subject is String::class.java, so it matches the first branch, and the outcome
            // is decided from subCode and message alone.
            when (String::class.java) {

                String::class.java -> {
                    val resultCode = returnModel.subCode
                    val resultMessage = returnModel.message
                    // Loading is hidden before the subCode switch, so even the no-op "101BE01"
                    // case clears the spinner without invoking any callback.
                    presenter.view.p2vHideLoading()
                    // Example: subCode "1000000" gives resultCallback(true, 0) plus a success
                    // view; "9999999" gives resultCallback(null, 0) plus an error view with
                    // isServerError false.
                    when (resultCode) {
                        "101BE01" -> {
                            //不做处理
                        }
                        "1000000" ->{
                            //订阅成功
                            resultCallback.invoke(true, 0)
                            presenter.view.p2vShowSubscribeStrategySuccess(resultMessage)
                        }
                        "101BE04" ->{
                            //订阅成功，并发出绑定邮箱提示事件
                            resultCallback.invoke(true, 0)
                            presenter.view.p2vShowSubscribeStrategySuccess(resultMessage)
                            // The event text comes from a string resource, and EventBusUtil
                            // delivers it to whichever subscriber shows the bind-email prompt.
                            val event = SubscribeUnBindEmailEvent(BLResUtils.getString(R.string.vip_strategy_bind_email_dialog_msg))
                            EventBusUtil.post(event)
                        }
                        else -> {
                            //订阅失败
                            resultCallback.invoke(null, 0)
                            presenter.view.p2vShowSubscribeStrategyError(false, resultMessage)
                        }
                    }
                }

                else -> {
                    val type = SubscribeStrategyTypeToken().type
                    val t: String? =
                            if (bodyMessage == null) {
                                null
                            } else {
                                // The body is parsed with the String token, and a null body leaves
                                // t null so the later when-branches decide.
                                BvGsonParse.GSON.fromJson(StringReader(bodyMessage), type) as String?
                            }
                    when {
                        null != t -> {

                            val resultCode = returnModel.subCode
                            val resultMessage = returnModel.message
                            presenter.view.p2vHideLoading()
                            when (resultCode) {
                                "101BE01" -> {
                                    //不做处理
                                }
                                "1000000" ->{
                                    //订阅成功
                                    resultCallback.invoke(true, 0)
                                    presenter.view.p2vShowSubscribeStrategySuccess(resultMessage)
                                }
                                "101BE04" ->{
                                    //订阅成功，并发出绑定邮箱提示事件
                                    resultCallback.invoke(true, 0)
                                    presenter.view.p2vShowSubscribeStrategySuccess(resultMessage)
                                    val event = SubscribeUnBindEmailEvent(BLResUtils.getString(R.string.vip_strategy_bind_email_dialog_msg))
                                    EventBusUtil.post(event)
                                }
                                else -> {
                                    //订阅失败
                                    resultCallback.invoke(null, 0)
                                    presenter.view.p2vShowSubscribeStrategyError(false, resultMessage)
                                }
                            }
                        }
                        // With no parsed body and a non-zero code, the server's message is
                        // replaced by the generic server-error string, and errorCallback runs
                        // instead of resultCallback.
                        returnModel.code != 0 -> {
                            val errorMsg = BLResUtils.getString(
                                    com.evretra.bls.uilib.R.string.commonlib_server_err)
                            //服务器错误
                            errorCallback.invoke(null, 0)
                            presenter.view.p2vHideLoading()
                            presenter.view.p2vShowSubscribeStrategyError(true,errorMsg)

                        }
                        else -> {
                            val result: String = createT(String::class.java)
                            val resultCode = returnModel.subCode
                            val resultMessage = returnModel.message
                            presenter.view.p2vHideLoading()
                            when (resultCode) {
                                "1000000" ->{
                                    //订阅成功
                                    resultCallback.invoke(true, 0)
                                    presenter.view.p2vShowSubscribeStrategySuccess(resultMessage)
                                }
                                "101BE04" ->{
                                    //订阅成功，并发出绑定邮箱提示事件
                                    resultCallback.invoke(true, 0)
                                    presenter.view.p2vShowSubscribeStrategySuccess(resultMessage)
                                    val event = SubscribeUnBindEmailEvent(BLResUtils.getString(R.string.vip_strategy_bind_email_dialog_msg))
                                    EventBusUtil.post(event)
                                }
                                "101BE01" -> {
                                    //不做处理
                                }
                                else -> {
                                    //订阅失败
                                    resultCallback.invoke(null, 0)
                                    presenter.view.p2vShowSubscribeStrategyError(false, resultMessage)
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (e: Throwable){

            // Any Throwable from parsing, reflection or a view call ends here; the view gets
            // e.toString() as its message, with isServerError false.
            e.printStackTrace()
            val errorMsg = e.toString()
            errorCallback.invoke(null, 0)
            presenter.view.p2vHideLoading()
            presenter.view.p2vShowSubscribeStrategyError(false, errorMsg)
        }

    }

    /**
     * 根据 T 的 Class，创建一个 T 的实例对象
     */
    private fun <T : Any>createT(clazz: Class<T>): T {
        // newInstance needs an accessible no-arg constructor; for String it yields an empty
        // string.
        val message: T
        try {
            message = clazz.newInstance()
        }
        catch (e: Exception){
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
            // The reflection failure is rethrown as a plain Exception, which onSuccess's catch
            // turns into an error shown on the view.
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }

        return message
    }

    /**
     * Transport or server failures reported by the network layer pass their isServerError flag and
     * message straight to the view.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // errorCallback runs before loading is hidden and the error is shown, matching the order
        // used in onSuccess's error paths.
        errorCallback.invoke(null, 0)
        presenter.view.p2vHideLoading()
        presenter.view.p2vShowSubscribeStrategyError(isServerError, strErrMsg)
    }

    /**
     * Completion triggers no work; the check only logs when the view has already detached.
     */
    override fun onCompleted() {

        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
