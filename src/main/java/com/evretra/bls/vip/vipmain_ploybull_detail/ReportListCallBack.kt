/*
 * Handles the network result of the paged report-list request and turns it into a success or error
 * call on detailPresenter.view, or into no call. Every callback first checks
 * basePresenter.isAttach() and drops the result when detached. onSuccess parses an
 * ApiPageBean<TradingProfitReportVO> via ReportListTypeToken. With no body and code 0, it builds a
 * blank page through createT and then branches on subCode.
 */
package com.evretra.bls.vip.vipmain_ploybull_detail

import android.util.Log
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter
import com.evretra.bls.vip.vipmain_ploybull_detail.entity.TradingProfitReportVO
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.net.CallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.LogUtil
import com.evretra.commonlib.utils.json.BvGsonParse
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils

class ReportListCallBack(val basePresenter: ImpBasePresenter, val detailPresenter: VipPloyBullDetailPresenter, extra: VipPloyBullDetailPresenter) : CallBack {

    override fun onSuccess(returnModel: ReturnModel) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onSuccess：数据丢掉")
            return
        }
        val bodyMessage = returnModel.bodyMessage
        LogUtil.i("doSafeApiCallBack", "returnModel: ${BLJsonUtils.toJson(returnModel)}")
        try {
            val parsed: ApiPageBean<TradingProfitReportVO>? = if (bodyMessage == null) {
                null
            } else {
                // ReportListTypeToken keeps the page's element type at runtime, so Gson builds
                // TradingProfitReportVO items.
                BvGsonParse.GSON.fromJson(bodyMessage, ReportListTypeToken().type)
            }
            /**解析结果为空：服务端出错则报错，否则用无参构造器创建 */
            val tRet: ApiPageBean<TradingProfitReportVO> = if (parsed != null) {
                parsed
            } else {
                // A nonzero code with nothing parsed is a server error (flag true) with the
                // generic text. For example, code 500 with a null body gives error(true,
                // server_err), and subCode is skipped.
                if (returnModel.code != 0) {
                    detailPresenter.view.p2vGetReportListByPageError(true, BLResUtils.getString(R.string.commonlib_server_err))
                    return
                }
                // Reflection gets the raw ApiPageBean class, so the blank page holds whatever its
                // no-argument constructor sets.
                createT(ApiPageBean::class.java)
            }

            val subCode = returnModel.subCode
            val message = returnModel.message

            /**1000000：数据获取成功 */
            if ("1000000" == subCode) {
                detailPresenter.view.p2vGetReportListByPageSuccess(tRet)
            }
            /**101C101：策略下架了 */
            else if ("101C101" == subCode) {
                LogUtil.i("=PLOY_OFF_THE_SHELF", "策略被下架")
            }
            /**其余按错误处理 */
            else {
                detailPresenter.view.p2vGetReportListByPageError(false, message)
            }
        } catch (e: Throwable) {
            // Parse errors, createT failures and exceptions thrown by the view's success call all
            // arrive here as a non-server error with the exception's toString().
            e.printStackTrace()
            detailPresenter.view.p2vGetReportListByPageError(false, "${e}")
        }
    }

    /**
     * Instantiates via the no-argument constructor. A failure is logged and rethrown as a plain
     * Exception with a fixed message.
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
     * Passes on the server flag and message but not errCode.
     */
    override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String?) {
        if (!basePresenter.isAttach()) {
            Log.e("doSafeApiCallBack", "V 层已经解绑，onError：数据丢掉")
            return
        }
        detailPresenter.view.p2vGetReportListByPageError(isServerError, strErrMsg)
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
