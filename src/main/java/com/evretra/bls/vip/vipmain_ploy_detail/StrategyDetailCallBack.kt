/*
 * Handles the reply to a strategy's detail request by parsing the body into a VipPloyDetailBean
 * and showing either the bean or an error on the presenter's view. Each path that reads subCode
 * first stores it, along with the reply message, in the presenter's ployStatus and ployStatusMsg.
 * Only after that is the view called. "1000000" shows the detail, "101C101" reports an error with
 * the first flag true, and any other code reports an error with the flag false. A missing body
 * with a nonzero code, a network error and any thrown exception are also reported with the flag
 * false.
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
import java.io.StringReader

/**
 * 获取策略详情页面
 */
class StrategyDetailCallBack(val basePresenter: ImpBasePresenter,val presenter: VipPloyDetailPresenter,callback: VipPloyDetailPresenter):CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉"); return }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: "+ BLJsonUtils.toJson(returnModel))
        try {
            var t: VipPloyDetailBean?
            var subCode: String
            var subMsg: String? = null
            if (VipPloyDetailBean::class.java == String::class.java) {
                t = returnModel.bodyMessage as VipPloyDetailBean //泛型即 String
                subCode = returnModel.subCode
                subMsg = returnModel.message
                presenter.ployStatus=subCode
                presenter.ployStatusMsg=subMsg

                if(subCode=="1000000"){
                    presenter.view.p2vShowStrategyDetail(t)
                    return
                }
                if (subCode == "101C101") { // 策略不存在或已下架
                    presenter.view.p2vShowStrategyDetailError(true, subMsg)
                    return

                }
                presenter.view.p2vShowStrategyDetailError(false, subMsg)
                return
            } else {
                val type = StrategyDetailTypeToken().type
                // A null body skips Gson and leads to the else branch; a body holding JSON null
                // also parses to null.
                t = if (bodyMessage == null) null else BvGsonParse.GSON.fromJson(StringReader(bodyMessage), type)
                if (t != null) {
                    subCode = returnModel.subCode
                    subMsg = returnModel.message
                    // The status is written before branching, so the presenter holds it even when
                    // the view then receives an error.
                    presenter.ployStatus=subCode
                    presenter.ployStatusMsg=subMsg

                    if(subCode=="1000000"){
                        presenter.view.p2vShowStrategyDetail(t)
                        return
                    }
                    // In this class the first argument is true only for this subCode; every other
                    // error path here passes false.
                    if (subCode == "101C101") { // 策略不存在或已下架
                        presenter.view.p2vShowStrategyDetailError(true, subMsg)
                        return
                    }
                    presenter.view.p2vShowStrategyDetailError(false, subMsg)
                    return
                } else {
                    // A nonzero code with no body returns before ployStatus is written, so the
                    // presenter keeps whatever status it held before.
                    if (returnModel.code != 0) {
                        val strErrMsg = BLResUtils.getString(R.string.commonlib_server_err)
                        presenter.view.p2vShowStrategyDetailError(false, strErrMsg)
                        return
                    }
                    // Code 0 with no body continues with a bean built by createT, so the subCode
                    // checks below still run and the success callback never gets null.
                    t=createT(VipPloyDetailBean::class.java) as VipPloyDetailBean
                }
                subCode = returnModel.subCode
                subMsg = returnModel.message
                presenter.ployStatus=subCode
                presenter.ployStatusMsg=subMsg
                if (subCode == "1000000") {
                    presenter.view.p2vShowStrategyDetail(t)
                    return
                }

                if (subCode == "101C101") { // 策略不存在或已下架
                    presenter.view.p2vShowStrategyDetailError(true, subMsg)
                    return
                }

                presenter.view.p2vShowStrategyDetailError(false, subMsg)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            val err = e.toString()
            presenter.view.p2vShowStrategyDetailError(false, err)
        }
    }
    /**
     * Requires a no-arg constructor. Otherwise it logs the class name and throws, and the catch in
     * onSuccess turns that into a view error.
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
     * The view gets false whatever isServerError is, and errCode is dropped.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉"); return }
        presenter.view.p2vShowStrategyDetailError(false, strErrMsg)
    }
    override fun onCompleted() {
        // Only logs when the view is detached; there is no completion work.
        if (!basePresenter.isAttach) { Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉") }
    }
}
