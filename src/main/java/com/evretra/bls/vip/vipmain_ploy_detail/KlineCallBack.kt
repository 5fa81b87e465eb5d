/*
 * Handles the reply to a strategy's K-line win-rate request and passes the result to the
 * presenter's view. onSuccess first drops the reply if the base presenter reports the view
 * detached. It then parses bodyMessage with Gson into a WinRate through KlineTypeToken and chooses
 * a view call by subCode: success on "1000000", nothing on "101C101", and an error for any other
 * code. A missing body with a nonzero code becomes a server error, while a missing body with code
 * 0 gets a WinRate built by createT. Any throwable raised along the way reaches the view as an
 * error carrying its toString().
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
import java.io.StringReader

/**
 * 获取策略 K 线胜率数据
 */
class KlineCallBack(val basePresenter: ImpBasePresenter,val presenter: VipPloyDetailPresenter,callback: VipPloyDetailPresenter):CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        // The attach check comes before any parsing, so no data reaches a view that has been
        // unbound; onError and onCompleted repeat the same guard.
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉"); return }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: "+ BLJsonUtils.toJson(returnModel))
        try {
            var t: WinRate?
            var subCode: String
            var subMsg: String? = null
            if (WinRate::class.java == String::class.java) {
                t = returnModel.bodyMessage as WinRate //泛型即 String
                subCode = returnModel.subCode
                subMsg = returnModel.message
                if(subCode=="1000000"){
                    presenter.view.p2vGetStrategyKlineByIdSuccess(t)
                    return
                }
                if (subCode == "101C101") { // 策略不存在或已下架
                    return
                }

                presenter.view.p2vGetStrategyKlineByIdError(false, subMsg)
                return
            } else {
                val type = KlineTypeToken().type
                // A null body skips Gson and leads to the else branch below; a body holding JSON
                // null also parses to null here.
                t = if (bodyMessage == null) null else BvGsonParse.GSON.fromJson(StringReader(bodyMessage), type)
                if (t != null) {
                    subCode = returnModel.subCode
                    subMsg = returnModel.message
                    if(subCode=="1000000"){
                        presenter.view.p2vGetStrategyKlineByIdSuccess(t)
                        return
                    }
                    // This subCode ends the call with no view callback, so the view gets neither
                    // success nor error for an off-shelf strategy.
                    if (subCode == "101C101") { // 策略不存在或已下架
                        return
                    }
                    presenter.view.p2vGetStrategyKlineByIdError(false, subMsg)
                    return
                } else {
                    // With no parsed body, a nonzero transport code is reported with the server
                    // flag true and the shared server-error string instead of the reply's own
                    // message.
                    if (returnModel.code != 0) {
                        val strErrMsg = BLResUtils.getString(R.string.commonlib_server_err)
                        presenter.view.p2vGetStrategyKlineByIdError(true, strErrMsg)
                        return
                    }

                    // Code 0 with no body still goes through the subCode checks below, using a
                    // freshly constructed WinRate so the success callback gets an object rather
                    // than null.
                    t=createT(WinRate::class.java) as WinRate


                }
                subCode = returnModel.subCode
                subMsg = returnModel.message
                if (subCode == "1000000") {
                    presenter.view.p2vGetStrategyKlineByIdSuccess(t)
                    return
                }

                if (subCode == "101C101") { // 策略不存在或已下架

                    return
                }

                presenter.view.p2vGetStrategyKlineByIdError(false, subMsg)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val err = e.toString()
            presenter.view.p2vGetStrategyKlineByIdError(false, err)
        }
    }
    /**
     * Builds the instance through the no-arg constructor by reflection. On failure it logs the
     * class name and throws a plain Exception, which the catch in onSuccess sends to the view.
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
     * The transport's server flag and message are forwarded unchanged; errCode is not passed on.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉"); return }
        presenter.view.p2vGetStrategyKlineByIdError(isServerError, strErrMsg)
    }
    override fun onCompleted() {
        // Only logs when the view is detached; nothing else happens on completion.
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉") }
    }
}
