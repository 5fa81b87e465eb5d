/*
 * Handles the strategy overview reply: it parses bodyMessage into a TradingAccountBean through
 * StrategyOverviewTypeToken and reports the result to vipPresenter's view. Unlike the list
 * callbacks, it copies subCode and message onto vipPresenter as ployStatus and ployStatusMsg
 * before choosing a callback, so the presenter holds the latest strategy status. When the body is
 * missing, code 0 yields an empty TradingAccountBean and a nonzero code yields an error with the
 * shared server error text. Any exception thrown while handling becomes an error carrying its
 * text. Nothing reaches the view once presenter reports it detached.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log

import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingAccountBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

import java.io.StringReader

class StrategyOverviewCallBack(private val presenter: ImpBasePresenter,
                               private val vipPresenter: VipPloyBullDetailPresenter,
                               vipPresenterDZ: VipPloyBullDetailPresenter): CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val jsonBody = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {
            val bean = if (TradingAccountBean::class.java == String::class.java) {
                val body = returnModel.bodyMessage
                if (body == null)
                    throw NullPointerException("null cannot be cast to non-null type com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingAccountBean")
                body as TradingAccountBean
            } else {
                // The named token subclass supplies the Type. A null body skips parsing and leaves
                // bean null.
                val type = StrategyOverviewTypeToken().type
                val gson = BvGsonParse.GSON
                if (jsonBody == null) null else gson.fromJson<TradingAccountBean>(StringReader(jsonBody), type)
            }
            if (bean != null) {
                val ployStatus = returnModel.subCode//策略状态
                val ployStatusMsg = returnModel.message//策略状态
                // These are stored before dispatch, so the presenter keeps the status even when
                // the view receives an error. The nonzero-code and exception paths leave the
                // previous values in place.
                vipPresenter.ployStatus = ployStatus
                vipPresenter.ployStatusMsg = ployStatusMsg
                // For this request, 101C101 reaches the view as an error with the flag true, while
                // other non-success subCodes use false. Example: subCode 101C101 with message m
                // calls p2vGetStrategyOverviewInfoErrors(true, m).
                when {
                    ployStatus == "1000000"-> {
                        vipPresenter.view.p2vGetStrategyOverviewInfoSuccess(bean)
                    }
                    ployStatus == "101C101" -> {
                        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(true, ployStatusMsg)
                    }
                    else->{
                        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false, ployStatusMsg)
                    }
                }
            }else{
                // Here a nonzero code with no body passes false as the flag, unlike the monthly
                // report callback.
                if (returnModel.code != 0) {//出现业务错误
                    val ployStatusMsg = BLResUtils.getString(R.string.commonlib_server_err)
                    vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false, ployStatusMsg)
                    return
                }
                // This needs TradingAccountBean to have a no-arg constructor; otherwise createT
                // throws and the catch below reports it.
                val bean= createT<TradingAccountBean>(TradingAccountBean::class.java)
                val ployStatus = returnModel.subCode//策略状态
                val ployStatusMsg = returnModel.message//策略状态
                vipPresenter.ployStatus = ployStatus
                vipPresenter.ployStatusMsg = ployStatusMsg
                when {
                    ployStatus == "1000000"-> {
                        vipPresenter.view.p2vGetStrategyOverviewInfoSuccess(bean)
                    }
                    ployStatus == "101C101" -> {
                        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(true, ployStatusMsg)
                    }
                    else->{
                        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false, ployStatusMsg)
                    }
                }
            }

        } catch (throwable: Throwable) {
            // The exception text from toString becomes the error message, and ployStatus is not
            // updated on this path.
            throwable.printStackTrace()
            val strErrMsg = throwable.toString()
            vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false, strErrMsg)
        }
    }

    /**
     * Builds an instance through the no-arg constructor. A failure is logged and rethrown as a
     * plain Exception for the catch in onSuccess to report.
     */
    private fun <T> createT(entityClass: Class<T>): T {
        var t = null as T?
        try {
            t = entityClass.newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("doSafeApiCallBack", "createT fail: ${entityClass.name}")
            throw Exception("doSafeApiCallBack 的泛型参数 T 必须要有无参的构造器")
        }
        return t!!
    }

    /**
     * Always passes false as the first argument, whatever isServerError holds; errCode is not
     * passed on.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false, strErrMsg)
    }

    /**
     * Does nothing beyond the attach check and its log; the view is updated only from onSuccess or
     * onError.
     */
    override fun onCompleted() {
        if (!presenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
            return
        }
    }
}
