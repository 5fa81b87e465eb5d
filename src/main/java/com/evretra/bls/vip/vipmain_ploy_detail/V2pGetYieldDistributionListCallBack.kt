/*
 * Receives the result of the yield distribution list request and reports it to presenter.view,
 * either as a list of VipYieldCurveBean or as an error. onSuccess parses the JSON body with
 * V2pGetYieldDistributionListTypeToken and then branches on subCode. When there is no parsed body,
 * it falls back to the numeric code. A success writes 2 into the shared presenter.index before
 * calling the view. Each callback first checks basePresenter.isAttach() and drops the response
 * when that returns false.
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

class V2pGetYieldDistributionListCallBack (private  var basePresenter:ImpBasePresenter, val presenter: VipPloyDetailPresenter, vipPresenter: VipPloyDetailPresenter) : CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        // When the presenter is detached, the response is only logged, so the view is never called
        // for it.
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
                    presenter.index = 2
                    presenter.view.p2vGetYieldCurveListSuccess(bodyMess, presenter.index)
                    return
                }else if("101C101" == subCode){
                    LogUtil.i("=PLOY_OFF_THE_SHELF","策略被下架")
                    return
                }else{
                    presenter.view.p2vGetYieldCurveListError(false, message)
                    return
                }

            }
            // The TypeToken subclass keeps the element type, so Gson builds VipYieldCurveBean
            // objects rather than maps.
            type = V2pGetYieldDistributionListTypeToken().getType()
            val gsonParse = BvGsonParse.GSON
            var returnData:kotlin.collections.List<com.evretra.bls.uilib.entity.VipYieldCurveBean>? = null
            // A null body skips parsing, and Gson returns null for an empty body; malformed JSON
            // throws and lands in the catch block.
            if(bodyMessage == null) returnData = null else returnData = gsonParse.fromJson(StringReader(bodyMessage), type)
            if (returnData != null) {
                val subCode = returnModel.subCode
                val message = returnModel.message
                // Only subCode 1000000 counts as success and stores index 2; the start and end
                // date callbacks write 1 instead.
                if ("1000000" == subCode) {
                    presenter.index = 2
                    presenter.view.p2vGetYieldCurveListSuccess(returnData, presenter.index)
                    return
                }else if("101C101" == subCode){
                    LogUtil.i("=PLOY_OFF_THE_SHELF","策略被下架")
                    return
                }else {
                    presenter.view.p2vGetYieldCurveListError(false, message)
                    return
                }
            }
            val code = returnModel.code
            // This is reached only without a parsed body: a nonzero code, for example 5, reports
            // the common server error text with isServerError true.
            if (code != (0)) {
                val string = BLResUtils.getString(R.string.commonlib_server_err)
                presenter.view.p2vGetYieldCurveListError(true, string)
                return
            }
            // 无数据时用无参构造器创建默认值
            val t = ArrayList<VipYieldCurveBean>()
            val subCode = returnModel.subCode
            val message = returnModel.message
            // With code 0, the subCode rules run on an empty list, so a null body with subCode
            // 1000000 still shows success with no items.
            if ("1000000" == subCode) {
                presenter.index = 2
                presenter.view.p2vGetYieldCurveListSuccess(t as List<VipYieldCurveBean>, presenter.index)
                return
            }else if("101C101" == subCode){
                LogUtil.i("=PLOY_OFF_THE_SHELF","策略被下架")
                return
            } else {
                presenter.view.p2vGetYieldCurveListError(false, message)
                return
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Parse or cast failures reach the view as a non-server error that carries the
            // exception text.
            presenter.view.p2vGetYieldCurveListError(false, e.toString())
        }
    }

    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter!!.isAttach()) {
                Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
                return
        }
        presenter.view.p2vGetYieldCurveListError(isServerError, strErrMsg)
    }

    override fun onCompleted() {
        if (!basePresenter!!.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }


}
