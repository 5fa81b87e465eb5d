/*
 * Handles the response to a paged strategy-question reply request and passes the result to the
 * view of a VipPloyDetailAskPresenter. Each callback first checks that the presenter is still
 * attached and drops the result if it is not. onSuccess parses bodyMessage with Gson into
 * ApiPageBean<VipPloyDetailAskBean>, treats subCode "1000000" as success and otherwise reports an
 * error through p2vShowStrategyAskReplyError.
 */
package com.evretra.bls.vip.vipmain_ploy_ask

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploy_ask.entity.VipPloyDetailAskBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader

/**
 * desc   : 策略问答回复分页请求的回调，V 层解绑后丢弃数据
 */
class StrategyAskReplyPageCallback : CallBack {

    /**
     * Used only for the isAttach check at the start of each callback.
     */
    private val basePresenter: ImpBasePresenter
    /**
     * Supplies the view that receives the list or the error.
     */
    private val owner: VipPloyDetailAskPresenter

    constructor(presenter: VipPloyDetailAskPresenter, viewPresenter: VipPloyDetailAskPresenter) {
        this.basePresenter = presenter
        this.owner = viewPresenter
    }


    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }

        val bodyMessage = returnModel.bodyMessage

        // Serializes the whole returnModel to JSON for logging before any parsing.
        LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
        try {
            var ash: ApiPageBean<VipPloyDetailAskBean>? = null
            val message: String?
            val code: String
            if (ApiPageBean::class.java as Class<*> == String::class.java) {
                ash = bodyMessage as ApiPageBean<VipPloyDetailAskBean>
                code = returnModel.subCode
                message = returnModel.message
                if (code == "1000000") {
                    owner.view.p2vShowStrategyAskReplyList(ash)
                    return
                }

            } else {
                // The TypeToken subclass keeps the full generic type, so Gson builds the page with
                // VipPloyDetailAskBean elements.
                val type = StrategyAskReplyPageTypeToken().type
                ash = if (bodyMessage == null) null else BvGsonParse.GSON.fromJson<ApiPageBean<VipPloyDetailAskBean>>(StringReader(bodyMessage), type)

                if (ash != null) {
                    code = returnModel.subCode
                    message = returnModel.message
                    if (code == "1000000") {
                        owner.view.p2vShowStrategyAskReplyList(ash)
                        return
                    }
                } else {
                    // A null body with a nonzero code is shown as a server error (isServerError
                    // true) using the common server-error string, without looking at subCode.
                    if (returnModel.code != 0) {
                        val err = BLResUtils.getString(R.string.commonlib_server_err)
                        owner.view.p2vShowStrategyAskReplyError(true, err)
                        return
                    }
                    // A null body with code 0 gets an empty ApiPageBean built reflectively, so a
                    // success subCode still hands the view a page object.
                    ash = createT(ApiPageBean::class.java) as ApiPageBean<VipPloyDetailAskBean>
                    code = returnModel.subCode
                    message = returnModel.message
                    if (code == "1000000") {
                        owner.view.p2vShowStrategyAskReplyList(ash)
                        return
                    }
                }
            }
            // Reached when parsing succeeded but subCode was not "1000000"; the server message,
            // possibly null, goes out with isServerError false.
            owner.view.p2vShowStrategyAskReplyError(false, message)
        } catch (e: Throwable) {
            // Parse failures and the exception from createT end here, reported with the
            // throwable's toString.
            e.printStackTrace()
            val err = e.toString()
            owner.view.p2vShowStrategyAskReplyError(false, err)
        }

    }

    /**
     * Any failure of the no-arg constructor is rethrown as a plain Exception, which onSuccess
     * catches.
     */
    private fun <T> createT(clazz: Class<T>): T? {
        var t: T? = null
        try {
            t = clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: " + clazz.name)
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }

        return t
    }

    /**
     * Forwards the error flag and message unchanged; errCode is not used.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        owner.view.p2vShowStrategyAskReplyError(isServerError, strErrMsg)
    }

    override fun onCompleted() {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
