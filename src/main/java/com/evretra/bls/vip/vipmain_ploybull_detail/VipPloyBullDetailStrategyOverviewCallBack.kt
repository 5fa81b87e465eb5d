/*
 * Handles the strategy overview response by parsing the body into a TradingAccountBean and
 * reporting it to the view held by VipPloyBullDetailPresenter. Before each subCode dispatch,
 * subCode and the server message are stored in vipPresenter.ployStatus and ployStatusMsg, so other
 * presenter code can read the strategy state afterwards. The generic server-error and exception
 * paths leave those two fields untouched. Unlike the list callbacks, subCode 101C101 goes to the
 * error view method with true, and other non-success codes pass false. Every entry point does
 * nothing when basePresenter reports the view detached.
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

/**
 * vipPresenter supplies both the view and the ployStatus fields written on each routed response;
 * basePresenter is read only for isAttach.
 */
class VipPloyBullDetailStrategyOverviewCallBack(private val basePresenter: ImpBasePresenter,
                                          private val vipPresenter: VipPloyBullDetailPresenter,
                                          vipPresenter1: VipPloyBullDetailPresenter
) : CallBack {
    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val mRecord = returnModel.bodyMessage
        val json = BLJsonUtils.toJson(returnModel)
        LogUtil.i("doSafeApiCallBack", "returnModel: $json")
        try {
            var tradingAccountBean: TradingAccountBean? = null
            var subCode: String
            var errMsg: String?
            if (TradingAccountBean::class.java == String::class.java) {
                val o = returnModel.bodyMessage as Any?
                tradingAccountBean = o as TradingAccountBean
                subCode = returnModel.subCode
                errMsg = returnModel.message
                vipPresenter.ployStatus = subCode
                vipPresenter.ployStatusMsg = errMsg
                when (subCode) {
                    "1000000" -> {
                        vipPresenter.view.p2vGetStrategyOverviewInfoSuccess(tradingAccountBean)
                    }
                    "101C101" -> {
                        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(true,errMsg)
                    }
                    else -> {
                        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false,errMsg)
                    }
                }
            } else {
                // VipPloyBullDetailStrategyOverviewTypeToken resolves to TradingAccountBean, so
                // Gson builds that object directly from the body string.
                val type = VipPloyBullDetailStrategyOverviewTypeToken().type
                val o = if (mRecord == null) {
                    null
                } else {
                    BvGsonParse.GSON.fromJson<Any>(StringReader(mRecord), type)
                }
                if (o != null) {
                    subCode = returnModel.subCode
                    errMsg = returnModel.message
                    tradingAccountBean = o as TradingAccountBean

                    // These fields are stored before dispatch, so presenter state already reflects
                    // this response when the view callback runs.
                    vipPresenter.ployStatus = subCode
                    vipPresenter.ployStatusMsg = errMsg
                    // For example, subCode 101C101 with message m calls
                    // p2vGetStrategyOverviewInfoErrors(true, m), while subCode 2000000 would call
                    // it with false and m.
                    when (subCode) {
                        "1000000" -> {
                            vipPresenter.view.p2vGetStrategyOverviewInfoSuccess(tradingAccountBean)
                        }
                        "101C101" -> {
                            vipPresenter.view.p2vGetStrategyOverviewInfoErrors(true,errMsg)
                        }
                        else -> {
                            vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false,errMsg)
                        }
                    }

                    return
                }
                // Empty body with a successful code: fall back to a default instance
                if (returnModel.code == 0) {
                    // The default TradingAccountBean comes from its no-arg constructor, so its
                    // fields hold whatever that constructor sets.
                    tradingAccountBean = createT(TradingAccountBean::class.java) as TradingAccountBean
                    subCode = returnModel.subCode
                    errMsg = returnModel.message

                    vipPresenter.ployStatus = subCode
                    vipPresenter.ployStatusMsg = errMsg
                    when (subCode) {
                        "1000000" -> {
                            vipPresenter.view.p2vGetStrategyOverviewInfoSuccess(tradingAccountBean)
                        }
                        "101C101" -> {
                            vipPresenter.view.p2vGetStrategyOverviewInfoErrors(true,errMsg)
                        }
                        else -> {
                            vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false,errMsg)
                        }
                    }
                    return
                }
                // The body is null or parses to null and code is not 0. Unlike the month list
                // callback, this path reports with false, not true.
                errMsg = BLResUtils.getString(R.string.commonlib_server_err)
                vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false,errMsg)
            }
        } catch (e: Throwable) {
            // Exceptions from Gson, the cast, createT or a view callback end here; a parse failure
            // happens before ployStatus is written, so the earlier status stays.
            e.printStackTrace()
            val message = e.toString()
            vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false,message)
        }
    }

    /**
     * Creates clazz through its no-arg constructor and turns any failure into a logged Exception,
     * which onSuccess catches.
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
     * Always passes false as the first argument regardless of isServerError, and ignores errCode.
     */
    override fun onError(isServerError: Boolean,errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        vipPresenter.view.p2vGetStrategyOverviewInfoErrors(false,strErrMsg)
    }

    /**
     * Only logs when the view is detached; there is no other completion work.
     */
    override fun onCompleted() {
        if (!basePresenter.isAttach) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onCompleted：数据丢掉")
        }
    }
}
