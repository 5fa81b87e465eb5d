/*
 * Handles the reply to a strategy kline request, parsed by Gson into a WinRate and passed to the
 * detail presenter's view. onSuccess drops the reply when the base presenter is detached.
 * Otherwise it parses bodyMessage through the matching TypeToken and chooses a view call from
 * subCode. Unlike the detail callback, it stores no status on the presenter. An empty parse falls
 * back on the transport code, and any throwable becomes a kline error.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploy_detail.entity.WinRate
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class VipPloyDetailPresenterV2pGetStrategyKlineByIdCallBack(private val basePresenter: ImpBasePresenter, private val ployPresenter: VipPloyDetailPresenter, extraPresenter: VipPloyDetailPresenter) : CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val json = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
        try {
            val subCode: String
                var message: String?
                var data: WinRate?
                if (WinRate::class.java == String::class.java) {
                    data = returnModel.bodyMessage as WinRate
                    subCode = returnModel.subCode
                    message = returnModel.message
                    if (subCode == "1000000") {
                        ployPresenter!!.view.p2vGetStrategyKlineByIdSuccess(data)
                    } else if (subCode == "101C101") {
                        // no action for this sub code
                    } else {
                        ployPresenter!!.view.p2vGetStrategyKlineByIdError(false, message)
                    }
                    return
                }

                val type = VipPloyDetailPresenterV2pGetStrategyKlineByIdTypeToken().type
                // A null result, which Gson gives for a null or blank body, skips to the code
                // check below.
                data = BvGsonParse.GSON.fromJson<WinRate>(json, type)
                if (data != null) {
                    subCode = returnModel.subCode
                    message = returnModel.message
                    // 1000000 hands the WinRate to the view, 101C101 makes no view call, so the
                    // view hears neither success nor error, and any other subCode shows message as
                    // a non-server error.
                    if (subCode == "1000000") {
                        ployPresenter!!.view.p2vGetStrategyKlineByIdSuccess(data)
                    } else if (subCode == "101C101") {
                        // no action for this sub code
                    } else {
                        ployPresenter!!.view.p2vGetStrategyKlineByIdError(false, message)
                    }
                    return
                }
                // A nonzero code with no parsed body is reported with the flag true and the shared
                // server-error string.
                if (returnModel.code != 0) {
                    val str = BLResUtils.getString(R.string.commonlib_server_err)
                    ployPresenter!!.view.p2vGetStrategyKlineByIdError(true, str)
                } else {
                    // Code 0 with no body yields a WinRate from its no-argument constructor, which
                    // still goes through the subCode choice, so 1000000 shows that default object.
                    data = createT(WinRate::class.java!!) as WinRate
                    subCode = returnModel.subCode
                    message = returnModel.message
                    if (subCode == "1000000") {
                        ployPresenter!!.view.p2vGetStrategyKlineByIdSuccess(data)
                    } else if (subCode == "101C101") {
                        // no action for this sub code
                    } else {
                        ployPresenter!!.view.p2vGetStrategyKlineByIdError(false, message)
                    }
                }
        } catch (e: Throwable) {
            // Parse failures and the exception from createT both reach the view with the flag
            // false and the exception's toString as text.
            e.printStackTrace()
            var str = e.toString()
            ployPresenter!!.view.p2vGetStrategyKlineByIdError(false, str)
        }

    }

    /**
     * Reflective instantiation. A missing no-argument constructor is logged with the class name
     * and rethrown, then caught in onSuccess.
     */
    private fun createT(tClass: Class<*>): Any? {
        try {
            return tClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: " + tClass.name)
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }

    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // Transport errors pass the caller's isServerError flag through unchanged.
        ployPresenter!!.view.p2vGetStrategyKlineByIdError(isServerError, strErrMsg)
    }

    /**
     * When detached this only logs. In both cases no view call is made.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }

}
