/*
 * Handles the network result of the position-duration data request and turns it into a success or
 * error call on detailPresenter.view, or into no call. Each callback first checks
 * basePresenter.isAttach() and drops the result when detached. onSuccess parses the body with
 * Gson. When there is no body and code is 0, it builds a blank bean instead. It then picks the
 * view call by subCode.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.PositionDurationDataBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class PositionDurationDataCallBack(val basePresenter: ImpBasePresenter, val detailPresenter: VipPloyBullDetailPresenter, extra: VipPloyBullDetailPresenter) : CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {
            // A null body gives null here. Gson can also return null for a body holding JSON null,
            // and both cases take the fallback below.
            val parsed: PositionDurationDataBean? = if (bodyMessage == null) {
                null
            } else {
                BvGsonParse.GSON.fromJson(bodyMessage, object : com.google.gson.reflect.TypeToken<PositionDurationDataBean>() {}.type)
            }
            /**解析结果为空：服务端出错则报错，否则用无参构造器创建 */
            val tRet: PositionDurationDataBean = if (parsed != null) {
                parsed
            } else {
                // A nonzero code with nothing parsed counts as a server error, so the flag is true
                // and the generic text is sent. Returning skips the subCode check; for example,
                // code 500 with a null body gives error(true, server_err).
                if (returnModel.code != 0) {
                    detailPresenter.view.p2vGetPositionDurationDataError(true, BLResUtils.getString(R.string.commonlib_server_err))
                    return
                }
                // With code 0, a blank bean is built by reflection. If that fails, createT's
                // exception reaches the catch below.
                createT(PositionDurationDataBean::class.java)
            }

            val subCode = returnModel.subCode
            val message = returnModel.message

            /**1000000：数据获取成功 */
            if ("1000000" == subCode) {
                detailPresenter.view.p2vGetPositionDurationDataSuccess(tRet)
            }
            /**101C101：策略下架了 */
            else if ("101C101" == subCode) {
                LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
            }
            /**其余按错误处理 */
            else {
                detailPresenter.view.p2vGetPositionDurationDataError(false, message)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            detailPresenter.view.p2vGetPositionDurationDataError(false, "${e}")
        }
    }

    /**
     * Calls the class's no-argument constructor. Any reflective failure is logged and rethrown as
     * a plain Exception with a fixed message.
     */
    private fun <T> createT(clazz: Class<*>): T {
        try {
            return clazz.newInstance() as T
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${clazz.name}")
            val message = "doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器"
            throw Exception(message)
        }
    }

    /**
     * Forwards the server flag and message; errCode is not passed on.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        detailPresenter.view.p2vGetPositionDurationDataError(isServerError, strErrMsg)
    }

    /**
     * Only logs when detached and makes no view call.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
