/*
 * Posts a strategy question through VipApi and turns the callback into one view result.
 * v2pSendAskContent shows loading first, and each success or error path hides it before reporting.
 * Every callback first checks isAttach and drops the response when the view is detached, leaving
 * loading untouched. On success, the response's subCode decides between p2vPostAskSuccess and
 * p2vPostAskFailure, and either call carries the server message.
 */
package com.evretra.bls.vip.vipmain_ploy_ask.send

import android.util.Log

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.module.vip.api.VipApi
import com.evretra.bls.uilib.widget.expression.chatinput.presenter.ImpBaseInputPresenter
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

import java.io.StringReader

/**
 *      策略提问输入框
 */
class VipPloyDetailAskInputPresenter(private val iView: VipPloyDetailAskInputContract.View) :
    ImpBaseInputPresenter(iView), VipPloyDetailAskInputContract.Presenter {

    override fun v2pSendAskContent(strategyId: String, content: String) {
        var sendStr = content
        // Must come before the request; the callback paths below hide it again.
        iView.p2vShowLoading()
        VipApi.postAddStrategyAsk(strategyId, sendStr, object : CallBack {

            override fun onSuccess(returnModel: ReturnModel) {
                // A detached view gets nothing, not even p2vHideLoading, and the response is
                // discarded.
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
                    return
                }

                val model = returnModel
                // Logs the whole response as JSON before any branch runs.
                LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
                try {
                    when (Any::class.java) {
                        String::class.java -> {
                            val data = model.bodyMessage as Any
                            val subCode: String
                            val message: String?
                            subCode = model.subCode
                            message = model.message
                            iView.p2vHideLoading()
                            if (subCode == "1000000") {
                                iView.p2vPostAskSuccess(message ?: return)
                            } else {
                                iView.p2vPostAskFailure(message ?: return)
                            }
                        }
                        else -> {
                            val type = object : TypeToken<Any>() {}.type
                            // The body is parsed as generic JSON; a missing body or a JSON null
                            // gives null and falls through to the code check below.
                            if ((model.bodyMessage?.let {
                                    BvGsonParse.GSON.fromJson<Any>(StringReader(it), type)
                                }) != null) {
                                val subCode: String
                                val message: String?
                                subCode = model.subCode
                                message = model.message
                                iView.p2vHideLoading()
                                // Only subCode "1000000" counts as success; any other value goes
                                // to failure. A null message returns early, so after loading is
                                // hidden the view gets no result.
                                if (subCode == "1000000") {
                                    iView.p2vPostAskSuccess(message ?: return)
                                } else {
                                    iView.p2vPostAskFailure(message ?: return)
                                }

                            } else {
                                val errMsg: String?
                                when (returnModel.code) {
                                    0 -> {
                                        createT(Any::class.java)
                                        val subCode: String
                                        val message: String?
                                        subCode = model.subCode
                                        message = model.message
                                        iView.p2vHideLoading()
                                        if (subCode == "1000000") {
                                            iView.p2vPostAskSuccess(message ?: return)
                                        } else {
                                            iView.p2vPostAskFailure(message ?: return)
                                        }

                                    }
                                    else -> {
                                        errMsg = BLResUtils.getString(R.string.commonlib_server_err)
                                        iView.p2vHideLoading()
                                        errMsg?.let {
                                            iView.p2vPostAskFailure(it)
                                        }
                                    }
                                }

                            }

                        }

                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    val err = e.toString()
                    // Anything thrown while parsing or notifying reaches the view as the
                    // throwable's toString, such as "java.lang.IllegalStateException: ...".
                    iView.p2vHideLoading()
                    err?.let {
                        iView.p2vPostAskFailure(it)
                    }

                }

            }

            // 泛型参数需有无参构造器
            private fun createT(clazz: Class<Any>): Any {
                try {
                    // Class.newInstance needs an accessible no-argument constructor; a failure is
                    // logged and rethrown as a plain Exception, which the catch in onSuccess then
                    // reports.
                    return clazz.newInstance()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("doSafeApiCallBack", "createT fail: " + clazz.name)
                    throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {

                // Same guard as in onSuccess: a detached view gets no callback at all.
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
                    return
                }

                // Loading is hidden even when strErrMsg is null, but in that case no failure
                // callback fires.
                iView.p2vHideLoading()
                strErrMsg?.let {
                    iView.p2vPostAskFailure(it)
                }
            }

            override fun onCompleted() {
                // Does nothing for an attached view; it only logs when the view is detached.
                if (!isAttach()) {
                    Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
                }
            }
        })
    }





}
