/*
 * Handles the reply to a strategy's position-yield request by parsing the body into a list of
 * VipYieldCurveBean and passing it to the presenter's view. On subCode "1000000" it sets
 * presenter.index to 1 and then passes both the list and that index to the view. On "101C101" it
 * only logs that the strategy is off the shelf, and any other code reports an error. A missing
 * body with code 0 becomes an empty list rather than null, and a missing body with a nonzero code
 * is reported as a server error. Any throwable is reported with the server flag false.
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

/**
 * 持仓收益
 */
class YieldCurveCallBack(val basePresenter: ImpBasePresenter,val presenter: VipPloyDetailPresenter, callback: VipPloyDetailPresenter):CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉"); return }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: "+ BLJsonUtils.toJson(returnModel))
        try {
            var t: List<VipYieldCurveBean>?
            var subCode: String
            var subMsg: String? = null
            if (List::class.java == String::class.java) {
                t = returnModel.bodyMessage as List<VipYieldCurveBean> //泛型即 String
                subCode = returnModel.subCode
                subMsg = returnModel.message
                if(subCode=="1000000"){
                    presenter.index=1
                    presenter.view.p2vGetYieldCurveListSuccess(t,presenter.index)
                    return
                }
                if (subCode == "101C101") { // 策略不存在或已下架
                    LogUtil.i("=PLOY_OFF_THE_SHELF","策略被下架");
                    return
                }

                presenter.view.p2vGetYieldCurveListError(false, subMsg)
                return
            } else {
                val type = YieldCurveTypeToken().type
                // YieldCurveTypeToken keeps the list's element type, so Gson builds
                // VipYieldCurveBean objects rather than generic maps.
                t = if (bodyMessage == null) null else BvGsonParse.GSON.fromJson(StringReader(bodyMessage), type)
                if (t != null) {

                    subCode = returnModel.subCode
                    subMsg = returnModel.message
                    if(subCode=="1000000"){
                        // The index is set to 1 before the view reads it, so each successful reply
                        // restarts it at 1.
                        presenter.index=1
                        presenter.view.p2vGetYieldCurveListSuccess(t, presenter.index)
                        return
                    }
                    if (subCode == "101C101") { // 策略不存在或已下架
                        // This logs under its own tag and returns without calling the view at all.
                        LogUtil.i("=PLOY_OFF_THE_SHELF","策略被下架");
                        return
                    }
                    presenter.view.p2vGetYieldCurveListError(false, subMsg)
                    return
                } else {
                    // With no parsed list, a nonzero transport code is reported as a server error
                    // using the shared resource string.
                    if (returnModel.code != 0) {
                        val strErrMsg = BLResUtils.getString(R.string.commonlib_server_err)
                        presenter.view.p2vGetYieldCurveListError(true, strErrMsg)
                        return
                    }
                    // An empty ArrayList instead of null means a code-0 reply without a body
                    // passes an empty list to the success callback when subCode is "1000000".
                    t=ArrayList<VipYieldCurveBean>()
                }
                subCode = returnModel.subCode
                subMsg = returnModel.message
                if (subCode == "1000000") {
                    presenter.index=1
                    presenter.view.p2vGetYieldCurveListSuccess(t, presenter.index)
                    return
                }

                if (subCode == "101C101") { // 策略不存在或已下架
                    LogUtil.i("=PLOY_OFF_THE_SHELF","策略被下架");
                    return
                }

                presenter.view.p2vGetYieldCurveListError(false, subMsg)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val err = e.toString()
            presenter.view.p2vGetYieldCurveListError(false, err)
        }
    }
    /**
     * Forwards the transport's server flag and message; errCode is not passed on.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉"); return }
        presenter.view.p2vGetYieldCurveListError(isServerError, strErrMsg)
    }
    override fun onCompleted() {
        // Only logs when the view is detached; nothing else happens on completion.
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉") }
    }
}
