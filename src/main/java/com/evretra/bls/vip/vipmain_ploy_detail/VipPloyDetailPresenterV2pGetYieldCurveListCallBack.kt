/*
 * Handles the reply to a yield curve request, parsed by Gson into a list of VipYieldCurveBean for
 * the detail presenter's view. onSuccess drops the reply if the base presenter is detached.
 * Otherwise it parses bodyMessage with the list TypeToken and chooses a view call from subCode,
 * resetting the presenter's index on success. An empty parse falls back on the transport code, and
 * any throwable becomes a yield curve error.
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

class VipPloyDetailPresenterV2pGetYieldCurveListCallBack(private val basePresenter: ImpBasePresenter, private val ployPresenter: VipPloyDetailPresenter, extraPresenter: VipPloyDetailPresenter) : CallBack {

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
                var data: List<VipYieldCurveBean>?
                if (List::class.java == String::class.java) {
                    data = returnModel.bodyMessage as List<VipYieldCurveBean>
                    subCode = returnModel.subCode
                    message = returnModel.message
                    if (subCode == "1000000") {
                        ployPresenter!!.index = 1
                        ployPresenter!!.view.p2vGetYieldCurveListSuccess(data, ployPresenter!!.index)
                    } else if (subCode == "101C101") {
                        LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    } else {
                        ployPresenter!!.view.p2vGetYieldCurveListError(false, message)
                    }
                    return
                }

                val type = VipPloyDetailPresenterV2pGetYieldCurveListTypeToken().type
                // The TypeToken keeps the element type of the list. Gson returns null for a null
                // or blank body, which leads to the code check below.
                data = BvGsonParse.GSON.fromJson<List<VipYieldCurveBean>>(json, type)
                if (data != null) {
                    subCode = returnModel.subCode
                    message = returnModel.message
                    if (subCode == "1000000") {
                        // index is set to 1 before the view call and passed along, so every
                        // successful load shows the list with index 1.
                        ployPresenter!!.index = 1
                        ployPresenter!!.view.p2vGetYieldCurveListSuccess(data, ployPresenter!!.index)
                    } else if (subCode == "101C101") {
                        // For 101C101 the only effect is a log line saying the strategy was taken
                        // off the shelf. The view is not told.
                        LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    } else {
                        ployPresenter!!.view.p2vGetYieldCurveListError(false, message)
                    }
                    return
                }
                // A nonzero code with no parsed body shows the shared server-error string with the
                // flag true.
                if (returnModel.code != 0) {
                    val str = BLResUtils.getString(R.string.commonlib_server_err)
                    ployPresenter!!.view.p2vGetYieldCurveListError(true, str)
                } else {
                    // With code 0 and no parsed body, an empty list is handed on.
                    data = emptyList<VipYieldCurveBean>()
                    // For example, code 0, no body and subCode 1000000 give the view an empty list
                    // with index 1.
                    subCode = returnModel.subCode
                    message = returnModel.message
                    if (subCode == "1000000") {
                        ployPresenter!!.index = 1
                        ployPresenter!!.view.p2vGetYieldCurveListSuccess(data, ployPresenter!!.index)
                    } else if (subCode == "101C101") {
                        LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
                    } else {
                        ployPresenter!!.view.p2vGetYieldCurveListError(false, message)
                    }
                }
        } catch (e: Throwable) {
            // Any throwable becomes a non-server error on the view, with the exception's toString
            // as its text.
            e.printStackTrace()
            val str = e.toString()
            ployPresenter!!.view.p2vGetYieldCurveListError(false, str)
        }

    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        // Transport errors keep the caller's isServerError flag.
        ployPresenter!!.view.p2vGetYieldCurveListError(isServerError, strErrMsg)
    }

    /**
     * When detached this only logs. In both cases it makes no view call.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }

}
