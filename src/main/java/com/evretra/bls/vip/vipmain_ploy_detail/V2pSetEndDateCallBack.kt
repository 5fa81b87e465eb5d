/*
 * Receives the end date request result and hands presenter.view either the returned
 * VipYieldCurveBean list or an error. The JSON body is parsed through V2pSetEndDateTypeToken. With
 * no body, the numeric code decides between a server error and an empty list. Only subCode 1000000
 * counts as success, which sets presenter.index to 1 before the view call. Every callback is
 * skipped while basePresenter is not attached.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.VipYieldCurveBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import java.io.StringReader
import java.lang.reflect.Type

class V2pSetEndDateCallBack (private  var basePresenter:ImpBasePresenter, private val presenter: VipPloyDetailPresenter, vipPresenter: VipPloyDetailPresenter) : CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        // When isAttach() is false, the response is dropped with a log line, which keeps calls off
        // the view.
        if (!basePresenter!!.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
        var type: Type? = null
        try {

            if (List::class.java == String::class.java) {  //   T  is  String:  直接对returnModel.getBodyMessage()强制类型转换

                var bodyMess = returnModel.bodyMessage as kotlin.collections.List<com.evretra.bls.uilib.entity.VipYieldCurveBean>

                val subCode = returnModel.subCode
                val message = returnModel.message

                if ("1000000" == subCode) {
                    presenter.index = 1
                    presenter.view.p2vGetYieldCurveListSuccess(bodyMess, presenter.index)
                    return
                } else {
                    presenter.view.p2vGetYieldCurveListError(false, message)
                    return
                }

            }
            type = V2pSetEndDateTypeToken().getType()
            val gsonParse = BvGsonParse.GSON
            var returnData:kotlin.collections.List<com.evretra.bls.uilib.entity.VipYieldCurveBean>? = null
            // Gson returns null for an empty body and throws on malformed JSON, which the catch
            // block turns into an error.
            if(bodyMessage == null) returnData = null else returnData = gsonParse.fromJson(StringReader(bodyMessage), type)
            if (returnData != null) {
                val subCode = returnModel.subCode
                val message = returnModel.message
                // Any subCode other than 1000000, including 101C101, takes the error path here
                // with the server message.
                if ("1000000" == subCode) {
                    presenter.index = 1
                    presenter.view.p2vGetYieldCurveListSuccess(returnData, presenter.index)
                    return
                } else {
                    presenter.view.p2vGetYieldCurveListError(false, message)
                    return
                }
            }
            val code = returnModel.code
            // This is reached only without a parsed list: a nonzero code, for example 3, shows the
            // shared server error string flagged as a server error.
            if (code != (0)) {
                val string = BLResUtils.getString(R.string.commonlib_server_err)
                presenter.view.p2vGetYieldCurveListError(true, string)
                return
            }
            // 无数据时用无参构造器创建默认值
            val t = ArrayList<VipYieldCurveBean>()
            val subCode = returnModel.subCode
            val message = returnModel.message
            // Code 0 with no body and subCode 1000000 gives a success with an empty list and index
            // 1.
            if ("1000000" == subCode) {
                presenter.index = 1
                presenter.view.p2vGetYieldCurveListSuccess(t as List<VipYieldCurveBean>, presenter.index)
                return
            } else {
                presenter.view.p2vGetYieldCurveListError(false, message)
                return
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            presenter.view.p2vGetYieldCurveListError(false, e.toString())
        }
    }

    /**
     * Forwards the server flag and message unchanged to the same error method that onSuccess uses.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter!!.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        presenter.view.p2vGetYieldCurveListError(isServerError, strErrMsg)
    }

    /**
     * Only writes a log line on detach; there is no completion work while attached.
     */
    override fun onCompleted() {
        if (!basePresenter!!.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }


}
