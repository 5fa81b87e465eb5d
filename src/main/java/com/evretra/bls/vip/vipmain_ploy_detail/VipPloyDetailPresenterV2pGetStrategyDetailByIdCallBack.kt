/*
 * Handles the reply to a strategy detail request and passes the outcome to the detail presenter's
 * view. onSuccess drops the reply if the base presenter is detached. Otherwise it parses
 * bodyMessage with Gson through the matching TypeToken, stores subCode and message on
 * ployPresenter, and picks a view call from subCode. If parsing yields nothing, the transport code
 * decides between a server-error string and a reflectively built default bean. Any throwable on
 * that path becomes a detail error on the view.
 */
package com.evretra.bls.vip.vipmain_ploy_detail

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.uilib.entity.vip.VipPloyDetailBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class VipPloyDetailPresenterV2pGetStrategyDetailByIdCallBack(private val basePresenter: ImpBasePresenter, private val ployPresenter: VipPloyDetailPresenter, extraPresenter: VipPloyDetailPresenter) : CallBack {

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
                var data: VipPloyDetailBean?
                if (VipPloyDetailBean::class.java == String::class.java) {
                    data = returnModel.bodyMessage as VipPloyDetailBean
                    subCode = returnModel.subCode
                    message = returnModel.message
                    ployPresenter!!.ployStatus = subCode
                    ployPresenter!!.ployStatusMsg = message
                    if (subCode == "1000000") {
                        ployPresenter!!.view.p2vShowStrategyDetail(data)
                    }else if (subCode == "101C101"){
                        ployPresenter!!.view.p2vShowStrategyDetailError(true, message)
                    } else {
                        ployPresenter!!.view.p2vShowStrategyDetailError(false, message)
                    }
                    return
                }

                val type = VipPloyDetailPresenterV2pGetStrategyDetailByIdTypeToken().type
                // Gson returns null for a null or blank body, so such a reply skips the subCode
                // dispatch and falls through to the transport-code check below.
                data = BvGsonParse.GSON.fromJson<VipPloyDetailBean>(json, type)
                if (data != null) {
                    subCode = returnModel.subCode
                    message = returnModel.message
                    // Status is written to the presenter before the view call, so ployStatus and
                    // ployStatusMsg hold the latest outcome whichever branch the view receives.
                    ployPresenter!!.ployStatus = subCode
                    ployPresenter!!.ployStatusMsg = message
                    // subCode 1000000 shows the parsed bean, 101C101 shows message as an error
                    // with the flag true, and any other subCode, an empty one included, shows
                    // message with the flag false.
                    if (subCode == "1000000") {
                        ployPresenter!!.view.p2vShowStrategyDetail(data)
                    }else if (subCode == "101C101"){
                        ployPresenter!!.view.p2vShowStrategyDetailError(true, message)
                    } else {
                        ployPresenter!!.view.p2vShowStrategyDetailError(false, message)
                    }
                    return
                }
                // When the code is nonzero and there is no parsed body, the view gets the shared
                // server-error string with the flag false, and ployStatus and ployStatusMsg are
                // left as they were.
                if (returnModel.code != 0) {
                    val str = BLResUtils.getString(R.string.commonlib_server_err)
                    ployPresenter!!.view.p2vShowStrategyDetailError(false, str)
                } else {
                    // With code 0 and no body, a bean from the no-argument constructor goes
                    // through the same dispatch, so a 1000000 subCode still shows a
                    // default-constructed detail.
                    data = createT(VipPloyDetailBean::class.java!!) as VipPloyDetailBean
                    subCode = returnModel.subCode
                    message = returnModel.message
                    ployPresenter!!.ployStatus = subCode
                    ployPresenter!!.ployStatusMsg = message
                    if (subCode == "1000000") {
                        ployPresenter!!.view.p2vShowStrategyDetail(data)
                    }else if (subCode == "101C101"){
                        ployPresenter!!.view.p2vShowStrategyDetailError(true, message)
                    } else {
                        ployPresenter!!.view.p2vShowStrategyDetailError(false, message)
                    }
                }
        } catch (e: Throwable) {
            // Any throwable, including the one createT raises, ends as a non-server detail error
            // whose text is the exception's toString.
            e.printStackTrace()
            var str = e.toString()
            ployPresenter!!.view.p2vShowStrategyDetailError(false, str)
        }

    }

    /**
     * Instantiates through the no-argument constructor. On failure it logs the class name and
     * rethrows a plain Exception saying that constructor is required, which the catch in onSuccess
     * turns into a view error.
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
        // Transport failures reach the view with the flag fixed at false, whatever isServerError
        // holds.
        ployPresenter!!.view.p2vShowStrategyDetailError(false, strErrMsg)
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
