/*
 * Handles the server reply to a strategy unsubscribe request made by the detail presenter. Each
 * callback first checks that the base presenter is still attached, and drops the reply if it is
 * not. A reply that arrives is read as a raw string. Its subCode then chooses between the success
 * screen and the cancel-failure message on the detail presenter's view, and resultCallback is told
 * which outcome occurred. Transport errors and any exception while handling the reply go through
 * errorCallback instead, and show the same failure message after the loading indicator is hidden.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.R
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import java.io.StringReader
import java.lang.reflect.Type

/**
 * 专为：[VipPloyBullDetailPresenter.v2pUnsubscribeStrategy] 创建
 */
class V2pUnsubscribeStrategyCallBack(
    private var basePresenter: ImpBasePresenter,
    private var detailPresenter: VipPloyBullDetailPresenter,
    private var resultCallback: (success: Boolean?, code: Int) -> Unit,
    private var errorCallback: (success: Boolean?, code: Int) -> Unit,
    detailPresenter1: VipPloyBullDetailPresenter
) :
    CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        // When the view has been detached, nothing is shown or reported, and neither callback
        // lambda runs.
        if (!basePresenter.isAttach) {
            Log.e(
                "doSafeApiCallBack",
                "V 层已经解绑，onSuccess：数据丢掉"
            )
            return
        }


        val bodyMessage: String? = returnModel.bodyMessage
        // The whole model is logged as JSON before the body is read, so replies that later fail
        // still appear in the log.
        LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))


        try {
            var t: String? = null
            // The condition compares a class with itself, so the body is only cast. A null body
            // makes the cast throw, and control jumps to the catch block.
            t = if (String::class.java == String::class.java) {
                bodyMessage as String

            } else {
                val type: Type = object : TypeToken<String>() {}.type
                val gson: Gson = BvGsonParse.GSON
                val parsed: String? = if (bodyMessage == null) {
                    null
                } else {
                    gson.fromJson<String>(StringReader(bodyMessage), type)
                }
                if (parsed != null) {
                    parsed
                } else {
                    //没有数据且返回错误码
                    if (returnModel.code != 0) {
                        BLResUtils.getString(com.evretra.bls.uilib.R.string.commonlib_server_err)
                        errorCallback(null, 0)
                        detailPresenter.view.p2vHideLoading()
                        //解约策略错误
                        detailPresenter.view.p2vShowUnsubscribeStrategyError(
                            true,
                            BLStringUtils.getString(R.string.vip_subscription_cancel_fail)
                        )
                        return
                    }
                    //没有数据则通过无参构造器创建
                    createT(String::class.java) as String
                }
            }


            val subCode: String = returnModel.subCode
            val message: String? = returnModel.message

            // Loading is hidden before branching, so every subCode outcome leaves the indicator
            // closed.
            detailPresenter.view.p2vHideLoading()

            // Only subCode "1000000" counts as success, and resultCallback then gets false as its
            // first argument. Every failure below passes null, and the code argument is always 0.
            if (subCode == "1000000") {
                resultCallback(false, 0)
                //成功
                detailPresenter.view.p2vShowUnsubscribeStrategySuccess()
            } else if (subCode == "101BE01") {
                resultCallback(null, 0)
                //解约策略错误
                detailPresenter.view.p2vShowUnsubscribeStrategyError(
                    false,
                    BLStringUtils.getString(R.string.vip_subscription_cancel_fail)
                )
            } else {
                resultCallback(null, 0)
                //解约策略错误
                detailPresenter.view.p2vShowUnsubscribeStrategyError(
                    false,
                    BLStringUtils.getString(R.string.vip_subscription_cancel_fail)
                )
            }

        } catch (e: Throwable) {
            // Any throwable, including a null body, ends in the same failure UI. It reports
            // through errorCallback rather than resultCallback and passes isServerError = false.
            e.printStackTrace()
            e.toString()
            errorCallback(null, 0)
            detailPresenter.view.p2vHideLoading()
            //解约策略错误
            detailPresenter.view.p2vShowUnsubscribeStrategyError(
                false,
                BLStringUtils.getString(R.string.vip_subscription_cancel_fail)
            )
        }
    }

    /**
     * Builds an instance through the class's no-argument constructor. Any reflection failure is
     * logged with the class name and rethrown as a plain Exception, which the surrounding catch in
     * onSuccess turns into the failure UI.
     */
    private fun createT(clazz: Class<*>): Any {
        try {
            return clazz.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
    }


    /**
     * Reached instead of onSuccess when the request fails. After the attach check, it calls
     * errorCallback with (null, 0), the same arguments the catch path uses.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) {
            Log.e(
                "doSafeApiCallBack",
                "V 层已经解绑，onError：数据丢掉"
            )
            return
        }
        // Network failures report through errorCallback and pass isServerError straight through
        // to the error view.
        errorCallback(null, 0)
        detailPresenter.view.p2vHideLoading()
        //解约策略错误
        detailPresenter.view.p2vShowUnsubscribeStrategyError(
            isServerError,
            BLStringUtils.getString(R.string.vip_subscription_cancel_fail)
        )
    }

    /**
     * Only the attach check runs here. Completion triggers no view change or callback, because
     * onSuccess and onError already hide the loading indicator.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach) {
            Log.e(
                "doSafeApiCallBack",
                "V 层已经解绑，onCompleted：数据丢掉"
            )
            return
        }
    }
}
