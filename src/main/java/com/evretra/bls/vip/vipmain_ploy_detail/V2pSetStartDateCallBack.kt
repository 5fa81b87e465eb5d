/*
 * Receives the start date request result and reports it to presenter.view, using the same success
 * and error methods as the yield list callbacks. onSuccess parses the body with
 * V2pSetStartDateTypeToken and dispatches on subCode when a list comes back. Otherwise it checks
 * the numeric code and falls back to an empty list. A success writes 1 into presenter.index and
 * passes that value on to the view.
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

class V2pSetStartDateCallBack (private  var basePresenter:ImpBasePresenter, val presenter: VipPloyDetailPresenter, vipPresenter: VipPloyDetailPresenter) : CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        // When isAttach() is false, the response is logged and dropped before any parsing.
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: " + BLJsonUtils.toJson(returnModel))
        var type: Type? = null
        try {

            if (List::class.java == String::class.java) {  //   T  is  String:  直接对returnModel.getBodyMessage()强制类型转换
                val bodyMess = returnModel.bodyMessage as List<VipYieldCurveBean>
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
            // Gson needs the TypeToken's captured List<VipYieldCurveBean> type; a plain List class
            // would lose the element type.
            type = V2pSetStartDateTypeToken().getType()
            val gsonParse = BvGsonParse.GSON
            var returnData:List<VipYieldCurveBean>? = null
            // A null or empty body leaves returnData null and falls through to the code check
            // below.
            if(bodyMessage == null) returnData = null else returnData = gsonParse.fromJson(StringReader(bodyMessage), type)
            if (returnData != null) {
                val subCode = returnModel.subCode
                val message = returnModel.message
                // subCode 1000000 stores index 1 and then shows the list; every other subCode
                // shows the server message as an error.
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
            // A nonzero code with no list always means a server error, shown with the common
            // resource text.
            if (code != (0)) {
                val string = BLResUtils.getString(R.string.commonlib_server_err)
                presenter.view.p2vGetYieldCurveListError(true, string)
                return
            }
            // 无数据时用无参构造器创建默认值
            val t = ArrayList<VipYieldCurveBean>()
            val subCode = returnModel.subCode
            val message = returnModel.message
            // For example, code 0 with a null body and subCode 1000000 yields an empty list with
            // index 1; code 0 with any other subCode shows its message as an error.
            if ("1000000" == subCode) {
                presenter.index = 1
                presenter.view.p2vGetYieldCurveListSuccess(t as List<VipYieldCurveBean>, presenter.index)
                return
            } else {
                presenter.view.p2vGetYieldCurveListError(false, message)
                return
            }
        } catch (e: Throwable) {
            // Any throwable, such as Gson's JsonSyntaxException, becomes an error with
            // isServerError false.
            e.printStackTrace()
            presenter.view.p2vGetYieldCurveListError(false, e.toString())
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        presenter.view.p2vGetYieldCurveListError(isServerError, strErrMsg)
    }

    override fun onCompleted() {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }


}
